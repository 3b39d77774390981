/*
 * Holds the views of the maps screen as public final fields: the map frame, the address and
 * coordinate texts, the bottom sheet and the root. It also holds the Issue variable, which a
 * concrete subclass binds through setIssue. The constructor only stores what the subclass located
 * and does no binding itself.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.data.remote.model.reports.Issue;

public abstract class ActivityMapsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mapFrame;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final FrameLayout bottomSheet;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView latitudeText;
    @NonNull
    public final TextView longitudeText;
    // variables
    protected Issue issue;
    // methods
    public abstract void setIssue(@Nullable Issue Issue);

    /**
     * localFieldCount sizes the base class's table of observed fields. The view arguments arrive
     * already cast from the subclass's mapped bindings array.
     */
    protected ActivityMapsBinding(Object localFieldNone, View view, int localFieldCount
            , FrameLayout mapFrame
            , TextView addressText
            , FrameLayout bottomSheet
            , ConstraintLayout rootLayout
            , TextView latitudeText
            , TextView longitudeText
    ) {
        super(localFieldNone, view, localFieldCount);
        this.mapFrame = mapFrame;
        this.addressText = addressText;
        this.bottomSheet = bottomSheet;
        this.rootLayout = rootLayout;
        this.latitudeText = latitudeText;
        this.longitudeText = longitudeText;
    }
}
