/*
 * Steps through five layouts, one per tap, and then opens the main screen. currentStep and
 * isAnimationDone are shared with ShowcaseClickListener and ShowcaseAnimationListener. A tap
 * starts a fade, the listener advances the step at the fade's midpoint, and showCurrentStep swaps
 * the layout while it is invisible.
 */
package app.android.qluework.polisi110.ui.showcase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.ui.main.MainActivity;

public class ShowcaseActivity extends AppCompatActivity {

    private final int taskStep = 0;
    private final int reportStep = 1;
    private final int postStep = 2;
    private final int notifStep = 3;
    private final int profileStep = 4;
    private final int finishStep = 5;

    /**
     * Starts at taskStep; only ShowcaseAnimationListener advances it, by one per fade.
     */
    int currentStep = 0;

    /**
     * Click gate: false while a fade runs, so a tap in mid-animation cannot skip a step.
     */
    boolean isAnimationDone = true;

    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_showcase);

        frameLayout = (FrameLayout) findViewById(R.id.frame_layout);

        // Fades from opaque to transparent in 300 ms, then, through one reverse repeat, back to
        // opaque: 600 ms per tap, with the repeat point at full transparency.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(300);
        alphaAnimation.setRepeatCount(1);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setAnimationListener(new ShowcaseAnimationListener(this));


        frameLayout.setOnClickListener(new ShowcaseClickListener(this, alphaAnimation));

        // Preferences.setNotShowingShowcase is called only on first creation, not when the
        // activity is recreated from saved state.
        if (savedInstanceState == null) {
            Preferences.setNotShowingShowcase();
        }
        showCurrentStep();
    }

    final void showCurrentStep() {

        View ViewToShow = null;
        switch (currentStep) {
            case taskStep:
                ViewToShow = LayoutInflater.from(this).inflate(R.layout.fragment_showcase_task, null, false);
                break;
            case reportStep:
                ViewToShow = LayoutInflater.from(this).inflate(R.layout.fragment_showcase_report, null, false);
                break;
            case postStep:
                ViewToShow = LayoutInflater.from(this).inflate(R.layout.fragment_showcase_post, null, false);
                break;
            case notifStep:
                ViewToShow = LayoutInflater.from(this).inflate(R.layout.fragment_showcase_notif, null, false);
                break;
            case profileStep:
                ViewToShow = LayoutInflater.from(this).inflate(R.layout.fragment_showcase_profile, null, false);
                break;
            // Reached after the tap on the profile step: it opens MainActivity and finishes.
            // ViewToShow stays null, so the frame is left as it is. A step past finishStep matches
            // no case and changes nothing.
            case finishStep:
                finishToMain();
                break;
        }
        if (ViewToShow != null) {
            frameLayout.removeAllViews();
            frameLayout.addView(ViewToShow);
        }
    }

    private void finishToMain() {
        MainActivity.launch(this);
        finish();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ShowcaseActivity.class));
    }
}
