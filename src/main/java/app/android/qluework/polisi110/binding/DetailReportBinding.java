/*
 * Holds the views of a report-detail screen as public final fields, plus a protected slot for a
 * DetailReportViewModel. The views include the app bar and collapsing toolbar, a card, avatars,
 * header and footer areas, shimmer containers, a pager with a circle indicator, a seek bar and a
 * set of report texts. The constructor only stores each view once. Reading the model and writing
 * the views is up to subclasses, which implement setDetailReport and must pass the views in the
 * constructor's order.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DetailReportBinding extends ViewDataBinding {
    /**
     * Protected, so subclasses and same-package classes can read it. Nothing in this class writes
     * it, so it stays null until a subclass assigns it.
     */
    @androidx.annotation.Nullable
    protected app.android.qluework.polisi110.ui.detailreport.DetailReportViewModel mViewModel;

    /**
     * Every field is final and assigned exactly once in the constructor, so references that
     * callers hold stay valid for the binding's whole life.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView cardView;
    @androidx.annotation.NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    @androidx.annotation.NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView dateText;
    @androidx.annotation.NonNull
    public final android.view.View lineView;
    @androidx.annotation.NonNull
    public final android.view.View dividerView;
    @androidx.annotation.NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @androidx.annotation.NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayoutCardview;
    @androidx.annotation.NonNull
    public final android.view.View footerView;
    @androidx.annotation.NonNull
    public final android.view.View headerView;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout1;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout2;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout3;
    /**
     * CirclePageIndicator is one of the app's own view classes; this holder keeps only the
     * reference and sets up nothing on it.
     */
    @androidx.annotation.NonNull
    public final app.android.qluework.polisi110.utils.view.circlepageindicator.CirclePageIndicator carouselIndicators;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentDetailLayout;
    @androidx.annotation.NonNull
    public final android.widget.SeekBar audioPlayerSeekBar;
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView contentLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView descriptionText;
    @androidx.annotation.NonNull
    public final android.widget.TextView timeIndex;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView statusText;
    @androidx.annotation.NonNull
    public final android.widget.TextView priorityText;
    @androidx.annotation.NonNull
    public final android.widget.TextView categoryText;
    @androidx.annotation.NonNull
    public final android.widget.TextView typeText;
    @androidx.annotation.NonNull
    public final android.widget.TextView sourceText;
    @androidx.annotation.NonNull
    public final android.widget.TextView officerText;
    @androidx.annotation.NonNull
    public final android.widget.TextView processText;
    @androidx.annotation.NonNull
    public final android.widget.TextView actionText;
    @androidx.annotation.NonNull
    public final android.view.View headerDivider;
    @androidx.annotation.NonNull
    public final android.view.View footerDivider;
    /**
     * CustomViewPager is also an app class. No link to the indicator above is made here.
     */
    @androidx.annotation.NonNull
    public final app.android.qluework.polisi110.utils.view.CustomViewPager viewPager;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerContent;
    /**
     * Parameters are passed by position and map one-to-one onto the fields in declaration order.
     * Among them are thirteen TextViews and six plain Views, so a subclass call with two
     * same-typed arguments swapped compiles yet binds the wrong views.
     */
    protected DetailReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.cardview.widget.CardView cardView
        , de.hdodenhof.circleimageview.CircleImageView avatar
        , de.hdodenhof.circleimageview.CircleImageView avatarImage
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView dateText
        , android.view.View lineView
        , android.view.View dividerView
        , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
        , com.facebook.shimmer.ShimmerFrameLayout shimmerLayoutCardview
        , android.view.View footerView
        , android.view.View headerView
        , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout1
        , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout2
        , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout3
        , app.android.qluework.polisi110.utils.view.circlepageindicator.CirclePageIndicator carouselIndicators
        , androidx.constraintlayout.widget.ConstraintLayout contentDetailLayout
        , android.widget.SeekBar audioPlayerSeekBar
        , androidx.core.widget.NestedScrollView contentLayout
        , android.widget.TextView descriptionText
        , android.widget.TextView timeIndex
        , androidx.appcompat.widget.Toolbar toolbar
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout
        , android.widget.TextView statusText
        , android.widget.TextView priorityText
        , android.widget.TextView categoryText
        , android.widget.TextView typeText
        , android.widget.TextView sourceText
        , android.widget.TextView officerText
        , android.widget.TextView processText
        , android.widget.TextView actionText
        , android.view.View headerDivider
        , android.view.View footerDivider
        , app.android.qluework.polisi110.utils.view.CustomViewPager viewPager
        , androidx.constraintlayout.widget.ConstraintLayout footerContent
    ) {
        // _localFieldCount sizes the observable registration slots kept by the base class. It must
        // exceed every slot index a subclass passes to updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        // Annotations are not checked at runtime, so a null argument is stored as is.
        this.appBarLayout = appBarLayout;
        this.cardView = cardView;
        this.avatar = avatar;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.lineView = lineView;
        this.dividerView = dividerView;
        this.shimmerLayout = shimmerLayout;
        this.shimmerLayoutCardview = shimmerLayoutCardview;
        this.footerView = footerView;
        this.headerView = headerView;
        this.shimmerLayout1 = shimmerLayout1;
        this.shimmerLayout2 = shimmerLayout2;
        this.shimmerLayout3 = shimmerLayout3;
        this.carouselIndicators = carouselIndicators;
        this.contentDetailLayout = contentDetailLayout;
        this.audioPlayerSeekBar = audioPlayerSeekBar;
        this.contentLayout = contentLayout;
        this.descriptionText = descriptionText;
        this.timeIndex = timeIndex;
        this.toolbar = toolbar;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.statusText = statusText;
        this.priorityText = priorityText;
        this.categoryText = categoryText;
        this.typeText = typeText;
        this.sourceText = sourceText;
        this.officerText = officerText;
        this.processText = processText;
        this.actionText = actionText;
        this.headerDivider = headerDivider;
        this.footerDivider = footerDivider;
        this.viewPager = viewPager;
        this.footerContent = footerContent;
    }
    /**
     * Takes the same DetailReportViewModel type as mViewModel. The parameter is nullable, so
     * implementations must accept a null model.
     */
    public abstract void setDetailReport(@androidx.annotation.Nullable app.android.qluework.polisi110.ui.detailreport.DetailReportViewModel DetailReport);
}
