/*
 * Compound view that inflates a data-bound layout into itself and gives callers its image and
 * label frame. All three constructors call initViews, which must run before any other method
 * because every method reads the binding. Callers can set a title and an enabled flag. They can
 * also set a status icon whose circle colour follows the issue's progress type, and show or hide
 * the label icon.
 */
package app.android.qluework.polisi110.utils.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.PlaybackItemBaseBinding;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.utils.glide.GlideImageLoader;

public class CustomVideoView extends ConstraintLayout {
    private Context context;
    private PlaybackItemBaseBinding binding;

    public CustomVideoView(Context context) {
        super(context, null);
        initViews(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initViews(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(final Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated layout becomes this view's child and the binding
        // wraps it.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_quack_video, this, true);
        binding.playbackView.setFocusable(false);
    }

    public void bindTitle(final Boolean isEnabled, final String title) {
        // Data binding applies these values on its next pass, not immediately.
        binding.setLabel(title);
        binding.setEnabled(isEnabled);
    }

    public ImageView getImageView() {
        return binding.playbackView;
    }

    public FrameLayout getLabel() {
        return binding.frameView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Shows the image again each time the view is attached, undoing any earlier hiding.
        binding.playbackView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setLabelIcon(Issue issue) {
        // The issue, its label and its progress must be non-null. The white filter tints the
        // loaded icon whatever its own colours are.
        GlideImageLoader.loadImage(context, issue.getLabel().getIcon(), binding.pictureView);
        binding.pictureView.setColorFilter(Color.WHITE);
        // Waiting issues get a red circle and in-process issues a wheat one. Every other type,
        // including unknown ones, gets green, and getType() must not be null because equals is
        // called on it.
        if (issue.getProgress().getType().equals(AppConstants.waitStatus)) {
            binding.frameView.setBackgroundResource(R.drawable.circle_solid_red);
        } else if (issue.getProgress().getType().equals(AppConstants.processStatus)) {
            binding.frameView.setBackgroundResource(R.drawable.circle_solid_wheat);
        } else {
            binding.frameView.setBackgroundResource(R.drawable.circle_solid_green);
        }
    }

    public void setVisibilityVideo(boolean isVisible) {
        // INVISIBLE rather than GONE keeps the icon's space in the layout while it is hidden.
        binding.labelIconView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }
}
