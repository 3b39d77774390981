/*
 * Declares the view references and the model slot that the create-group screen's binding works
 * with, leaving the model setter to a subclass. A subclass passes in the already located views and
 * its count of observable slots. ViewDataBinding uses that count to size its observer
 * registrations.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.android.qluework.polisi110.ui.chat.creategroup.CreateGroupViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All view fields are final and set once, in the constructor, from the subclass's mapped views.
 */
public abstract class CreateGroupBaseBinding extends ViewDataBinding {

  @NonNull
    public final View bgTop;
  @NonNull
    public final AppCompatEditText etGroupName;
  @NonNull
    public final CircleImageView avatar;
  @NonNull
    public final ImageView icon;
  @NonNull
    public final View line;
  @NonNull
    public final RecyclerView memberList;
  @NonNull
    public final Toolbar toolbar;
  @NonNull
    public final TextView countText;
  @NonNull
    public final TextView memberText;

    /**
     * The subclass's setViewModel stores the model here and reads it back in its bind pass and
     * click handling.
     */
    @Nullable
    protected CreateGroupViewModel viewModel;

    /**
     * The views must already be found by the subclass, and this constructor only stores them.
     * _localFieldCount must match the number of observable slots the subclass registers.
     */
    protected CreateGroupBaseBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View bgTop, AppCompatEditText etGroupName, CircleImageView avatar,
            ImageView icon, View line, RecyclerView memberList, Toolbar toolbar,
            TextView countText, TextView memberText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgTop = bgTop;
        this.etGroupName = etGroupName;
        this.avatar = avatar;
        this.icon = icon;
        this.line = line;
        this.memberList = memberList;
        this.toolbar = toolbar;
        this.countText = countText;
        this.memberText = memberText;
    }

    /**
     * An implementation is expected to store the model and request a rebind so the views follow
     * it.
     */
    public abstract void setViewModel(@Nullable CreateGroupViewModel viewModel);

}
