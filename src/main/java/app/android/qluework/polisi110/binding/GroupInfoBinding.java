/*
 * Abstract data binding for the group info screen that holds one final reference per bound view:
 * the app bar, background, search input, avatar, add and back buttons, divider, progress bar,
 * member list, empty-state layout, and the title, subtitle and count texts. A subclass passes the
 * inflated views into the constructor, which stores each one as given. The subclass must also
 * implement setGroupInfo to supply the GroupInfoViewModel.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.android.qluework.polisi110.ui.chat.groupinfo.GroupInfoViewModel;

public abstract class GroupInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final AppCompatEditText searchInput;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final ImageView addButton;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final View divider;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView memberList;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView countText;
    /**
     * Current view model, written by subclasses; it is null until one is set.
     */
    @Bindable
    protected GroupInfoViewModel groupInfo;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register;
     * the views are assigned to the matching final fields.
     */
    protected GroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, View backgroundView, AppCompatEditText searchInput, CircleImageView avatarImage, ImageView addButton, ImageView backButton, View divider, ProgressBar progressBar, RecyclerView memberList, RelativeLayout emptyLayout, TextView titleText, TextView subtitleText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backgroundView = backgroundView;
        this.searchInput = searchInput;
        this.avatarImage = avatarImage;
        this.addButton = addButton;
        this.backButton = backButton;
        this.divider = divider;
        this.progressBar = progressBar;
        this.memberList = memberList;
        this.emptyLayout = emptyLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

    public abstract void setGroupInfo(@Nullable GroupInfoViewModel groupInfo);
}
