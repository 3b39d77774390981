/*
 * Abstract data-binding base for the create-report layout. It holds final, non-null references to
 * the layout's cards, inputs, image views, labels, list, scroll view and toolbar, plus the
 * fragment handler and view model that layout expressions read. A concrete subclass passes the
 * inflated views to the constructor in its fixed parameter order and implements setHandler and
 * setViewModel for the handler and view model.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.android.qluework.polisi110.ui.createreport.CreateReportFragment;
import app.android.qluework.polisi110.ui.createreport.CreateReportViewModel;

public abstract class CreateReportBinding extends ViewDataBinding {

    /**
     * Current fragment handler; protected so the subclass setter can store it, and null until one
     * is set.
     */
    protected CreateReportFragment mHandler;

    /**
     * Current view model, following the same rule as mHandler: null until a subclass sets it.
     */
    protected CreateReportViewModel mViewModel;

    @NonNull
    public final CardView cardPrimary;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final CardView cardSecondary;

    @NonNull
    public final EditText titleInput;

    @NonNull
    public final EditText descriptionInput;

    @NonNull
    public final CardView cardTertiary;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final CardView cardQuaternary;

    /**
     * Each of the nine numbered image fields is a separate view, assigned in parameter order
     * imageView1 to imageView9.
     */
    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final ImageView imageView8;

    @NonNull
    public final ImageView imageView9;

    @NonNull
    public final CardView cardExtra1;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so this one
     * field shows or hides a set of views together.
     */
    @NonNull
    public final Group fieldGroup;

    @NonNull
    public final CardView cardFooter;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final CardView cardBody;

    @NonNull
    public final TextView textLabel1;

    @NonNull
    public final TextView textLabel2;

    @NonNull
    public final TextView textLabel3;

    @NonNull
    public final TextView textLabel4;

    @NonNull
    public final TextView textLabel5;

    @NonNull
    public final TextView textLabel6;

    @NonNull
    public final TextView textLabel7;

    @NonNull
    public final TextView textLabel8;

    @NonNull
    public final CardView cardActions;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView textFooter;

    @NonNull
    public final View divider;
    
    /**
     * Arguments are matched by position only. Two parameters of the same type that a caller swaps
     * still compile but bind the wrong views, for example titleInput and descriptionInput (both
     * EditText) or any two of the numbered image views or labels. The first three arguments go to
     * ViewDataBinding unchanged.
     */
    protected CreateReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardPrimary, AppBarLayout appBar, Button submitButton, LinearLayout contentLayout,
        CardView cardSecondary, EditText titleInput, EditText descriptionInput,
        CardView cardTertiary, FrameLayout frameContainer, CardView cardQuaternary,
        ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
        ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8,
        ImageView imageView9, CardView cardExtra1, Group fieldGroup, CardView cardFooter,
        RecyclerView recyclerView, ScrollView scrollView, CardView cardBody, TextView textLabel1,
        TextView textLabel2, TextView textLabel3, TextView textLabel4, TextView textLabel5,
        TextView textLabel6, TextView textLabel7, TextView textLabel8, CardView cardActions,
        Toolbar toolbar, TextView textFooter, View divider) {
        // The base constructor runs first, then each final field is assigned exactly once, as Java
        // requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardPrimary = cardPrimary;
        this.appBar = appBar;
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.cardSecondary = cardSecondary;
        this.titleInput = titleInput;
        this.descriptionInput = descriptionInput;
        this.cardTertiary = cardTertiary;
        this.frameContainer = frameContainer;
        this.cardQuaternary = cardQuaternary;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.cardExtra1 = cardExtra1;
        this.fieldGroup = fieldGroup;
        this.cardFooter = cardFooter;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.cardBody = cardBody;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.textLabel5 = textLabel5;
        this.textLabel6 = textLabel6;
        this.textLabel7 = textLabel7;
        this.textLabel8 = textLabel8;
        this.cardActions = cardActions;
        this.toolbar = toolbar;
        this.textFooter = textFooter;
        this.divider = divider;
    }

    /**
     * The annotation allows null; the concrete subclass decides how a null handler is applied.
     */
    public abstract void setHandler(@Nullable CreateReportFragment handler);

    /**
     * The annotation also allows null here, and the concrete subclass decides how a null view
     * model is applied.
     */
    public abstract void setViewModel(@Nullable CreateReportViewModel viewModel);

}
