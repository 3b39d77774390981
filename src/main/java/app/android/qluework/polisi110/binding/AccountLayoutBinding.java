/*
 * Declares the views and the ProfileViewModel variable of the account screen, leaving view lookup
 * and value binding to a subclass such as AccountDetailBinding. The subclass passes its mapped
 * views through the constructor, whose parameter order fixes which array slot lands in which
 * field. The subclass also stores the model in viewModel through setViewModel.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.profile.ProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AccountLayoutBinding extends ViewDataBinding {

    /**
     * Assigned in AccountDetailBinding.setViewModel; null until a model is set.
     */
    protected ProfileViewModel viewModel;

    /**
     * localFieldCount is the number of observable slots the subclass registers, 5 for
     * AccountDetailBinding.
     */
    protected AccountLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout containerLayout, FrameLayout frameLayout, ImageView iconImage, CircleImageView profileImage, TextView tvDone, TextView completeCountText, TextView tvMyAccountTitle, TextView tvProcess, TextView processCountText, TextView tvWait, TextView waitingCountText) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.frameLayout = frameLayout;
        this.iconImage = iconImage;
        this.profileImage = profileImage;
        this.tvDone = tvDone;
        this.completeCountText = completeCountText;
        this.tvMyAccountTitle = tvMyAccountTitle;
        this.tvProcess = tvProcess;
        this.processCountText = processCountText;
        this.tvWait = tvWait;
        this.waitingCountText = waitingCountText;
    }

    public final LinearLayout containerLayout;

    public final FrameLayout frameLayout;

    public final ImageView iconImage;

    public final CircleImageView profileImage;

    public final TextView tvDone;

    public final TextView completeCountText;

    public final TextView tvMyAccountTitle;

    public final TextView tvProcess;

    public final TextView processCountText;

    public final TextView tvWait;

    public final TextView waitingCountText;

    /**
     * In AccountDetailBinding this stores the model, marks it dirty and schedules a rebind; null
     * is accepted.
     */
    public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

}
