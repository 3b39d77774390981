/*
 * Holds the views of a group-member row: avatar, icon, name and description, each stored once as a
 * final field by the constructor. It also keeps a protected slot for the member model, which
 * ChatGroupInfoBindingImpl.setGroupInfo fills.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ChatGroupInfoBinding extends ViewDataBinding {
    @androidx.annotation.Nullable
    protected app.android.qluework.polisi110.ui.chat.groupinfo.MemberItemViewModel mGroupInfo;

    @androidx.annotation.NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    @androidx.annotation.NonNull
    public final android.widget.ImageView icon;
    @androidx.annotation.NonNull
    public final android.widget.TextView nameText;
    @androidx.annotation.NonNull
    public final android.widget.TextView descriptionText;
    /**
     * Views are passed by position, and nameText and descriptionText share a type. A subclass call
     * that swaps them still compiles but binds the wrong views.
     */
    protected ChatGroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView avatar
        , android.widget.ImageView icon
        , android.widget.TextView nameText
        , android.widget.TextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.icon = icon;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
    }
    public abstract void setGroupInfo(@androidx.annotation.Nullable app.android.qluework.polisi110.ui.chat.groupinfo.MemberItemViewModel GroupInfo);
}
