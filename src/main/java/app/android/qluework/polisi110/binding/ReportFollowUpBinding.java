/*
 * Holds the views of a report follow-up layout along with two variables, a FollowUpViewModel and
 * an Issue. The views are text and buttons, guidelines, a media pager with page indicator, audio
 * controls and an editable description. A concrete subclass implements the two setters to store
 * the variables and bind them. This class only keeps the views, which the constructor receives
 * positionally, in final public fields so the subclass and callers reach them directly.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.ui.detailreport.followup.FollowUpViewModel;
import app.android.qluework.polisi110.utils.view.CustomEditText;
import app.android.qluework.polisi110.utils.view.circlepageindicator.CirclePageIndicator;

public abstract class ReportFollowUpBinding extends ViewDataBinding {

    /**
     * Both variables stay null until the subclass setters store them. There is no other path that
     * sets them here.
     */
    protected FollowUpViewModel followUpModel;
    protected Issue issue;
    public final TextView actionButton;
    public final TextView cameraButton;
    public final FrameLayout container;
    public final CardView cardView;
    public final CustomEditText descriptionEdit;
    /**
     * The five Guideline fields are ConstraintLayout anchors that draw nothing. They are kept like
     * any other view so their positions can be read or changed through the binding.
     */
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final Guideline guidelineTop;
    public final Guideline guidelineBottom;
    public final Guideline guidelineCenter;
    public final ImageView photoView;
    public final CardView audioCard;
    public final ImageView closeIcon;
    public final ImageView pauseIcon;
    public final ImageView playIcon;
    public final TextView mediaButton;
    public final TextView cancelButton;
    public final TextView submitButton;
    public final CirclePageIndicator pageIndicator;
    public final SeekBar audioSeekBar;
    public final TextView dateText;
    public final TextView descriptionText;
    public final TextView durationText;
    public final TextView statusText;
    public final TextView titleText;
    public final ViewPager mediaPager;

    /**
     * Twenty-six views follow the three values passed to ViewDataBinding. The order is positional,
     * so passing two views of the same type in swapped order, such as titleText and statusText,
     * would store each in the other's field without any error.
     */
    protected ReportFollowUpBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionButton, TextView cameraButton, FrameLayout container, CardView cardView, CustomEditText descriptionEdit, Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop, Guideline guidelineBottom, Guideline guidelineCenter, ImageView photoView, CardView audioCard, ImageView closeIcon, ImageView pauseIcon, ImageView playIcon, TextView mediaButton, TextView cancelButton, TextView submitButton, CirclePageIndicator pageIndicator, SeekBar audioSeekBar, TextView dateText, TextView descriptionText, TextView durationText, TextView statusText, TextView titleText, ViewPager mediaPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.cameraButton = cameraButton;
        this.container = container;
        this.cardView = cardView;
        this.descriptionEdit = descriptionEdit;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineCenter = guidelineCenter;
        this.photoView = photoView;
        this.audioCard = audioCard;
        this.closeIcon = closeIcon;
        this.pauseIcon = pauseIcon;
        this.playIcon = playIcon;
        this.mediaButton = mediaButton;
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.pageIndicator = pageIndicator;
        this.audioSeekBar = audioSeekBar;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.durationText = durationText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.mediaPager = mediaPager;
    }

    /**
     * The subclass decides how the model is stored and which views it refreshes. This class only
     * declares the setter.
     */
    public abstract void setFollowUpModel(FollowUpViewModel followUpModel);

    /**
     * Set independently of the model; neither setter here depends on the other having run.
     */
    public abstract void setIssue(Issue issue);
}
