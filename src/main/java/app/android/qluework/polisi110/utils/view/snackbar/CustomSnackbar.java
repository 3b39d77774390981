/*
 * Shows a Material snackbar whose content is a custom layout with an icon and a text. make
 * inflates that layout, attaches a callback that fades it in and out, and returns the bar. show
 * and showWithoutImage each build a bar, fill in the text, set or hide the icon and display it.
 * The setters look up their child view on every call and return the bar for chaining.
 */
package app.android.qluework.polisi110.utils.view.snackbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import app.android.qluework.polisi110.R;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.ContentViewCallback;

public class CustomSnackbar extends BaseTransientBottomBar<CustomSnackbar> {
    /**
     * Private, so bars are only built through make, which prepares the content and its callback.
     */
    private CustomSnackbar(ViewGroup parent, View content, ContentViewCallback contentViewCallback) {
        super(parent, content, contentViewCallback);
    }

    public static void show(ViewGroup parent, CharSequence text, @DrawableRes int iconId) {
        CustomSnackbar make = CustomSnackbar.make(parent, BaseTransientBottomBar.LENGTH_INDEFINITE);
        make.setText2(text);
        make.setImage(iconId);
        make.show();
    }

    public static void showWithoutImage(ViewGroup parent, CharSequence text) {
        CustomSnackbar make = CustomSnackbar.make(parent, BaseTransientBottomBar.LENGTH_INDEFINITE);
        make.setText2(text);
        make.hideImage();
        make.show();
    }

    public static CustomSnackbar make(ViewGroup parent, int duration) {
        //獲取LayoutInflater的实例
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the base bar places the content in its own view; the
        // parent still supplies the layout parameters.
        View content = inflater.inflate(R.layout.custom_snackbar, parent, false);
        ContentViewCallback contentViewCallback = new ContentCallback(content);
        CustomSnackbar customSnackbar = new CustomSnackbar(parent, content, contentViewCallback);
        // Clears the bar's own padding so the custom content reaches its edges.
        customSnackbar.getView().setPadding(0, 0, 0, 0);
        // Each bar made here lasts 3000 ms unless setDuration is called again before show.
        customSnackbar.setDuration(3000);
        return customSnackbar;
    }

    public CustomSnackbar setImage(@DrawableRes int iconId) {
        ((ImageView) getView().findViewById(R.id.snackbar_image)).setImageResource(iconId);
        return this;
    }

    /**
     * GONE takes the icon out of the layout, not just out of sight.
     */
    public CustomSnackbar hideImage() {
        ((ImageView) getView().findViewById(R.id.snackbar_image)).setVisibility(View.GONE);
        return this;
    }

    public CustomSnackbar setText2(CharSequence text) {
        ((TextView) getView().findViewById(R.id.snackbar_text)).setText(text);
        return this;
    }

    /**
     * Fades the content when the bar slides in or out, using the delay and duration the bar passes
     * in.
     */
    private static class ContentCallback implements ContentViewCallback {
        private View view;

        public ContentCallback(View view) {
            this.view = view;
        }

        @Override
        public void animateContentIn(int delay, int duration) {
            // Starts from fully transparent so the fade is visible even if the content was shown
            // before. The animator starts on its own after the delay, without a start call.
            ViewCompat.setAlpha(view, 0f);
            ViewPropertyAnimatorCompat contentAnimator = ViewCompat.animate(view);
            contentAnimator.alpha(1f);
            contentAnimator.setDuration(duration);
            contentAnimator.setStartDelay(delay);
        }

        @Override
        public void animateContentOut(int delay, int duration) {
            // Resets to opaque before fading to transparent, with the same timing the bar
            // supplies.
            ViewCompat.setAlpha(view, 1f);
            ViewPropertyAnimatorCompat contentAnimator = ViewCompat.animate(view);
            contentAnimator.alpha(0f);
            contentAnimator.setDuration(duration);
            contentAnimator.setStartDelay(delay);
        }

    }
}
