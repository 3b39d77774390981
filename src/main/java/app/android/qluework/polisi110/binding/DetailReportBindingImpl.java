/*
 * Binds a DetailReportViewModel to the report detail screen. While the model's loading flag is
 * set, shimmer placeholders show and the content views hide; once it clears, the content shows
 * with reporter and officer details taken from the current Issue. setDetailReport, invalidateAll
 * and the two observable callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Bit 0x1 marks the issue observable, 0x2 the loading observable, 0x4 a new view model
 * and 0x8 a full invalidate; 0x10 and 0x20 are set only on a local copy during a pass.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.android.qluework.polisi110.BR;
import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding2.ViewBindings;
import app.android.qluework.polisi110.data.local.db.model.label.Label;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.data.remote.model.reports.Progress;
import app.android.qluework.polisi110.data.remote.model.user.User;
import app.android.qluework.polisi110.ui.detailreport.DetailReportViewModel;
import app.android.qluework.polisi110.utils.view.CustomViewPager;
import app.android.qluework.polisi110.utils.view.circlepageindicator.CirclePageIndicator;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DetailReportBindingImpl extends DetailReportBinding {
    /**
     * No included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings-array slots 32 to 39 for views that carry an id but no binding
     * expression; mapBindings puts each view it finds at its slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar, 32);
        sViewsWithIds.put(R.id.toolbar_layout, 33);
        sViewsWithIds.put(R.id.wait_user, 34);
        sViewsWithIds.put(R.id.toolbar, 35);
        sViewsWithIds.put(R.id.scrollView, 36);
        sViewsWithIds.put(R.id.tv_history, 37);
        sViewsWithIds.put(R.id.view, 38);
        sViewsWithIds.put(R.id.view2, 39);
    }

    /**
     * Root view of the layout, slot 0 of the bindings array; the superclass constructor does not
     * take it, so this class keeps it.
     */
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    /**
     * separatorTop, separatorBottom and divider (slots 13, 15 and 31) are likewise held here, and
     * only executeBindings toggles them.
     */
    private final View separatorTop;
    private final View separatorBottom;
    private final View divider;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8. After
     * construction, every read and write here happens under synchronized(this).
     */
    private long dirtyFlags = -1L;

    public DetailReportBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 40 slots (0 to 39), matching the highest index the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 lies inside every mask executeBindings tests (0xc, 0xd,
            // 0xe, 0xf), so the next pass recomputes every view.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean success = true;
        switch (variableId) {
            // 22 is the only variable this binding accepts; any other id leaves the binding
            // untouched and returns false, so the caller can tell the variable did not apply.
            case 22:
                setDetailReport((DetailReportViewModel) variable);
                break;
            default:
                success = false;
                break;
        }
        return success;
    }

    @Override
    public void setDetailReport(@Nullable DetailReportViewModel detailReport) {
        this.mViewModel = detailReport;
        synchronized (this) {
            // 0x4 falls in masks 0xc, 0xd and 0xe, so a new view model refreshes the seek
            // listener, the issue-derived text and the loading visibility together.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        // Only schedules a pass; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String roomLabel = null;
        User reporter = null;
        int progressesSize = 0;
        User nurse = null;
        Label label = null;
        String detailReportIssueIssueRoomNurseUsername = null;
        String detailReportIssueIssueReporterAvatar = null;
        String officerName = null;
        String nursePosition = null;
        String reporterPosition = null;
        boolean progressesSizeGtOne = false;
        List<Progress> detailReportIssueIssueProgresses = null;
        String roomLabelReporterAvatar = null;
        String detailReportIssueIssueReporterUsername = null;
        String reporterName = null;
        Progress detailReportIssueIssueNurse = null;
        Issue detailReportIssueIssue = null;
        ObservableField<Issue> detailReportIssue = null;
        ObservableBoolean detailReportLoading = null;
        SeekBar.OnSeekBarChangeListener detailReportLoadingLoadingGetValueIvSeekVisibleGoneProgressSeekBarListenerProgressSeekBarListener = null;
        boolean detailReportIssueIssueExecutable = false;
        Progress detailReportIssueIssueProgressesProgress = null;
        boolean detailReportLoadingLoading = false;
        boolean notLoading = false;
        boolean detailReportLoadingLoadingGetValueDetailReportLoadingLoadingGetValueIvViewVisibleGoneIvShimmerVisibleGone = false;
        long dirtyFlags;
        // Takes and clears the bits in one locked step. A change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DetailReportViewModel detailReport = this.mViewModel;

        // Any of the four input bits starts the data-reading phase; nothing inside this block
        // writes to views.
        if ((dirtyFlags & 0xfL) != 0) {

            // The listener is rebuilt only when the view model is replaced or everything is
            // invalidated (0xc), not when issue or loading change; a null view model leaves it
            // null.
            if (((dirtyFlags & 0xcL) != 0)
                    && (detailReport != null)) {
                // read detailReport.createSeekBarListener()
                detailReportLoadingLoadingGetValueIvSeekVisibleGoneProgressSeekBarListenerProgressSeekBarListener = detailReport.createSeekBarListener();
            }

            // Issue-derived values are recomputed for 0x1, 0x4 or 0x8. Each step checks the
            // previous object for null, so a missing view model, issue, progress or user leaves
            // the later values null, and the views receive null text and image URLs.
            if ((dirtyFlags & 0xdL) != 0) {
                if ((detailReport != null)) {
                    // read detailReport.issue
                    detailReportIssue = detailReport.issue;
                }
                // Ties local slot 0 to the current issue observable, so a set() on it comes back
                // through onFieldChange as bit 0x1; the call is made even when the observable is
                // null.
                updateRegistration(0, detailReportIssue);
                if (detailReportIssue != null) {
                    // read detailReport.issue.get()
                    detailReportIssueIssue = detailReportIssue.get();
                }

                // getProgresses() supplies the count and the reporter, which is the user of the
                // first entry; getProgress() supplies the user whose details fill avatar,
                // titleText and subtitleText.
                if ((detailReportIssueIssue) != null) {
                    // read detailReport.issue.get().getProgresses()
                    detailReportIssueIssueProgresses = detailReportIssueIssue.getProgresses();
                    // read detailReport.issue.get().getProgress()
                    detailReportIssueIssueNurse = detailReportIssueIssue.getProgress();
                    // read detailReport.issue.get().getLabel()
                    label = detailReportIssueIssue.getLabel();
                }

                // An empty progress list leaves the first progress null.
                if ((detailReportIssueIssueProgresses) != null) {
                    // read detailReport.issue.get().getProgresses().get(0)
                    if (!detailReportIssueIssueProgresses.isEmpty()) {
                        detailReportIssueIssueProgressesProgress = detailReportIssueIssueProgresses.get(0);
                    }

                    // read detailReport.issue.get().getProgresses().size()
                    progressesSize = detailReportIssueIssueProgresses.size();
                }
                if ((detailReportIssueIssueNurse) != null) {
                    // read detailReport.issue.get().getProgress().getUser()
                    nurse = detailReportIssueIssueNurse.getUser();
                }
                if ((label) != null) {
                    // read detailReport.issue.get().getLabel().getName()
                    roomLabel = label.getName();
                }
                // Example: progresses [p0, p1, p2] give reporter = p0's user and size 3. p0's user
                // avatar goes to avatarImage, its username to sourceText and its position into
                // reporterName.
                if ((detailReportIssueIssueProgressesProgress) != null) {
                    // read detailReport.issue.get().getProgresses().get(0).getUser()
                    reporter = detailReportIssueIssueProgressesProgress.getUser();
                }
                // A null list leaves the size at 0. contentDetailLayout is shown only with two or
                // more progresses.
                if ((progressesSize) > (1)) {
                    progressesSizeGtOne = true;
                }

                // The getProgress() user's avatar goes to avatar, its username to titleText and
                // its position into officerName; if that progress or its user is null, all three
                // stay null.
                if ((nurse) != null) {
                    // read detailReport.issue.get().getProgress().getUser().getPosition()
                    nursePosition = nurse.getPosition();
                    // read detailReport.issue.get().getProgress().getUser().getAvatar()
                    roomLabelReporterAvatar = nurse.getAvatar();
                    // read detailReport.issue.get().getProgress().getUser().getUsername()
                    detailReportIssueIssueRoomNurseUsername = nurse.getUsername();
                }
                if ((reporter) != null) {
                    // read detailReport.issue.get().getProgresses().get(0).getUser().getAvatar()
                    detailReportIssueIssueReporterAvatar = reporter.getAvatar();
                    // read detailReport.issue.get().getProgresses().get(0).getUser().getPosition()
                    reporterPosition = reporter.getPosition();
                    // read detailReport.issue.get().getProgresses().get(0).getUser().getUsername()
                    detailReportIssueIssueReporterUsername = reporter.getUsername();
                }
                // subtitleText gets the officer_name resource filled with the getProgress() user's
                // position, and officerText gets reporter_name filled with the first progress
                // user's position. Both are formatted even when the position is null.
                officerName = String.format(this.subtitleText.getResources().getString(R.string.officer_name), nursePosition);
                reporterName = String.format(this.officerText.getResources().getString(R.string.reporter_name), reporterPosition);
            }

            // The loading flag is read on every pass that reaches here, not only for bit 0x2,
            // because notLoading feeds both the visibility writes and the statusText decision.
            if ((detailReport != null)) {
                // read detailReport.loading
                detailReportLoading = detailReport.loading;
            }
            updateRegistration(1, detailReportLoading);
            if (detailReportLoading != null) {
                // read detailReport.loading.get()
                detailReportLoadingLoading = detailReportLoading.get();
            }
            // With no view model or no loading observable, the flag stays false, so notLoading is
            // true and the content views show rather than the shimmers.
            if (!detailReportLoadingLoading) {
                notLoading = true;
            }
            // Records the outcome in the local copy only: 0x20 for not loading, 0x10 for loading.
            // The field is untouched, so these bits never count as pending.
            if ((dirtyFlags & 0xfL) != 0) {
                if (notLoading) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        // isExecutable() is only read while not loading
        if ((dirtyFlags & 0x20L) != 0) {

            // The issue is fetched again here because a pass triggered only by bit 0x2 skips the
            // 0xd block, which leaves detailReportIssueIssue null. Example: loading goes from true
            // to false with dirtyFlags 0x2; this block reads the current issue so statusText can
            // show.
            if ((detailReport) != null) {
                // read detailReport.issue
                detailReportIssue = detailReport.issue;
            }
            // Re-registers slot 0 with the same observable, so issue changes stay tracked on
            // passes that skipped the 0xd block.
            updateRegistration(0, detailReportIssue);
            if (detailReportIssue != null) {
                // read detailReport.issue.get()
                detailReportIssueIssue = detailReportIssue.get();
            }

            if ((detailReportIssueIssue) != null) {
                // read detailReport.issue.get().isExecutable()
                detailReportIssueIssueExecutable = detailReportIssueIssue.isExecutable();
            }
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // statusText shows only when not loading and the issue reports isExecutable();
            // loading, a null issue or false from isExecutable() all give false.
            detailReportLoadingLoadingGetValueDetailReportLoadingLoadingGetValueIvViewVisibleGoneIvShimmerVisibleGone = notLoading ? detailReportIssueIssueExecutable : false;
        }
        // Runs for 0x2, 0x4 or 0x8. The content views take notLoading and the shimmer, line and
        // separator views take the loading value, so the two groups get opposite values.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindings.setVisible(this.cardView, notLoading);
            ViewBindings.setVisibleOrHidden(this.avatarImage, notLoading);
            ViewBindings.setVisibleOrHidden(this.avatar, notLoading);
            ViewBindings.setVisible(this.dateText, notLoading);
            ViewBindings.setVisible(this.descriptionText, notLoading);
            ViewBindings.setVisibleOrHidden(this.processText, notLoading);
            ViewBindings.setVisible(this.headerView, notLoading);
            ViewBindings.setVisible(this.footerView, notLoading);
            ViewBindings.setVisible(this.shimmerLayout, detailReportLoadingLoading);
            ViewBindings.setVisible(this.shimmerLayoutCardview, detailReportLoadingLoading);
            ViewBindings.setVisible(this.lineView, detailReportLoadingLoading);
            ViewBindings.setVisible(this.dividerView, detailReportLoadingLoading);
            ViewBindings.setVisible(this.shimmerLayout1, detailReportLoadingLoading);
            ViewBindings.setVisible(this.shimmerLayout2, detailReportLoadingLoading);
            ViewBindings.setVisible(this.shimmerLayout3, detailReportLoadingLoading);
            ViewBindings.setVisible(this.separatorTop, detailReportLoadingLoading);
            ViewBindings.setVisible(this.separatorBottom, detailReportLoadingLoading);
            ViewBindings.setVisible(this.divider, notLoading);
            ViewBindings.setVisible(this.carouselIndicators, notLoading);
            ViewBindings.setVisibleOrHidden(this.audioPlayerSeekBar, notLoading);
            ViewBindings.setVisibleOrHidden(this.priorityText, notLoading);
            ViewBindings.setVisibleOrHidden(this.actionText, notLoading);
            ViewBindings.setVisible(this.typeText, notLoading);
            ViewBindings.setVisibleOrHidden(this.sourceText, notLoading);
            ViewBindings.setVisibleOrHidden(this.titleText, notLoading);
            ViewBindings.setVisibleOrHidden(this.timeIndex, notLoading);
            ViewBindings.setVisibleOrHidden(this.officerText, notLoading);
            ViewBindings.setVisibleOrHidden(this.subtitleText, notLoading);
            ViewBindings.setVisible(this.viewPager, notLoading);
        }
        // Writes the values gathered in the 0xd block; when the issue is null, the image and text
        // adapters receive null.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindings.loadImage(this.avatarImage, detailReportIssueIssueReporterAvatar);
            ViewBindings.loadImage(this.avatar, roomLabelReporterAvatar);
            ViewBindings.setVisible(this.contentDetailLayout, progressesSizeGtOne);
            TextViewBindingAdapter.setText(this.typeText, roomLabel);
            TextViewBindingAdapter.setText(this.sourceText, detailReportIssueIssueReporterUsername);
            TextViewBindingAdapter.setText(this.titleText, detailReportIssueIssueRoomNurseUsername);
            TextViewBindingAdapter.setText(this.officerText, reporterName);
            TextViewBindingAdapter.setText(this.subtitleText, officerName);
        }
        // Applied only for 0x4 or 0x8, the same bits that rebuilt the listener above.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindings.setSeekListener(this.audioPlayerSeekBar, detailReportLoadingLoadingGetValueIvSeekVisibleGoneProgressSeekBarListenerProgressSeekBarListener);
        }
        // statusText uses the combined loading-and-executable value computed above.
        if ((dirtyFlags & 0xfL) != 0) {
            ViewBindings.setVisibleOrHidden(this.statusText, detailReportLoadingLoadingGetValueDetailReportLoadingLoadingGetValueIvViewVisibleGoneIvShimmerVisibleGone);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit remains, including bits set after the last pass took its snapshot.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private DetailReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observable slots: 0 for issue, 1 for loading. Views are cast
        // from the bindings array by slot; slots 32 to 39 are the ones filled through
        // sViewsWithIds.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[32]
                , (CardView) bindings[30]
                , (CircleImageView) bindings[1]
                , (CircleImageView) bindings[5]
                , (TextView) bindings[26]
                , (TextView) bindings[29]
                , (TextView) bindings[9]
                , (View) bindings[25]
                , (View) bindings[28]
                , (ShimmerFrameLayout) bindings[10]
                , (ShimmerFrameLayout) bindings[8]
                , (View) bindings[12]
                , (View) bindings[14]
                , (ShimmerFrameLayout) bindings[17]
                , (ShimmerFrameLayout) bindings[21]
                , (ShimmerFrameLayout) bindings[19]
                , (CirclePageIndicator) bindings[24]
                , (ConstraintLayout) bindings[4]
                , (SeekBar) bindings[16]
                , (NestedScrollView) bindings[36]
                , (TextView) bindings[18]
                , (TextView) bindings[20]
                , (Toolbar) bindings[35]
                , (CollapsingToolbarLayout) bindings[33]
                , (TextView) bindings[27]
                , (TextView) bindings[11]
                , (TextView) bindings[37]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[22]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (View) bindings[38]
                , (View) bindings[39]
                , (CustomViewPager) bindings[23]
                , (ConstraintLayout) bindings[34]

        );
        // Clears the tags mapBindings used to locate each bound view.
        this.cardView.setTag(null);
        this.avatarImage.setTag(null);
        this.avatar.setTag(null);
        this.dateText.setTag(null);
        this.descriptionText.setTag(null);
        this.processText.setTag(null);
        this.headerView.setTag(null);
        this.footerView.setTag(null);
        this.shimmerLayout.setTag(null);
        this.shimmerLayoutCardview.setTag(null);
        this.lineView.setTag(null);
        this.dividerView.setTag(null);
        this.shimmerLayout1.setTag(null);
        this.shimmerLayout2.setTag(null);
        this.shimmerLayout3.setTag(null);
        // The root and three views the superclass constructor does not take are stored in this
        // class's own final fields.
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.separatorTop = (View) bindings[13];
        this.separatorTop.setTag(null);
        this.separatorBottom = (View) bindings[15];
        this.separatorBottom.setTag(null);
        this.divider = (View) bindings[31];
        this.divider.setTag(null);
        this.carouselIndicators.setTag(null);
        this.contentDetailLayout.setTag(null);
        this.audioPlayerSeekBar.setTag(null);
        this.priorityText.setTag(null);
        this.actionText.setTag(null);
        this.typeText.setTag(null);
        this.statusText.setTag(null);
        this.sourceText.setTag(null);
        this.titleText.setTag(null);
        this.timeIndex.setTag(null);
        this.officerText.setTag(null);
        this.subtitleText.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Sets 0x8 so the first pass binds every view from the current state, even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls: 0 is issue, 1 is loading. Returning true
        // asks the library to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onIssueChanged((ObservableField<Issue>) object, fieldId);
            case 1:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onIssueChanged(ObservableField<Issue> field, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all), which set() on the observable reports, marks
            // bit 0x1; any other property id returns false and leaves the bits alone.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x01L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableBoolean field, int fieldId) {
        switch (fieldId) {
            // Follows the same rule for the loading observable, marking bit 0x2.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x02L;
                }
                return true;
            }
        }
        return false;
    }
}
