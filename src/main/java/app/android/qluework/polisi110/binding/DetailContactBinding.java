/*
 * Holds the views of a contact-detail screen as public final fields, plus a protected slot for a
 * DetailContactViewModel. The views are the app bar, toolbar, avatar, edit button, the detail
 * texts with their labels, and the divider lines. The constructor stores each view once.
 * DetailContactBindingImpl supplies the views from its mapped array and writes the model slot in
 * setDetailContact.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DetailContactBinding extends ViewDataBinding {
    /**
     * Protected, so the implementation and same-package classes can read it. It is null until a
     * model is set, and the implementation's bind and click code checks for that.
     */
    @androidx.annotation.Nullable
    protected app.android.qluework.polisi110.ui.chat.detailcontact.DetailContactViewModel mDetailContact;

    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @androidx.annotation.NonNull
    public final android.view.View background;
    @androidx.annotation.NonNull
    public final android.widget.Button editButton;
    @androidx.annotation.NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    /**
     * The four lines, the labels textView26 to textView28, divisionLabel, appBarLayout, background
     * and toolbar are located by id and never written by DetailContactBindingImpl.
     */
    @androidx.annotation.NonNull
    public final android.view.View line1;
    @androidx.annotation.NonNull
    public final android.view.View line2;
    @androidx.annotation.NonNull
    public final android.view.View line3;
    @androidx.annotation.NonNull
    public final android.view.View line4;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @androidx.annotation.NonNull
    public final android.widget.TextView divisionLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView divisionText;
    @androidx.annotation.NonNull
    public final android.widget.TextView textView28;
    @androidx.annotation.NonNull
    public final android.widget.TextView emailText;
    @androidx.annotation.NonNull
    public final android.widget.TextView nameText;
    @androidx.annotation.NonNull
    public final android.widget.TextView textView26;
    @androidx.annotation.NonNull
    public final android.widget.TextView positionText;
    @androidx.annotation.NonNull
    public final android.widget.TextView textView27;
    @androidx.annotation.NonNull
    public final android.widget.TextView levelText;
    /**
     * Arguments are passed by position, and nine of them are TextViews. A subclass call that swaps
     * two of them still compiles but binds the wrong views, so the order here must match the
     * subclass's argument list.
     */
    protected DetailContactBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , android.view.View background
        , android.widget.Button editButton
        , de.hdodenhof.circleimageview.CircleImageView avatar
        , android.view.View line1
        , android.view.View line2
        , android.view.View line3
        , android.view.View line4
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView divisionLabel
        , android.widget.TextView divisionText
        , android.widget.TextView textView28
        , android.widget.TextView emailText
        , android.widget.TextView nameText
        , android.widget.TextView textView26
        , android.widget.TextView positionText
        , android.widget.TextView textView27
        , android.widget.TextView levelText
    ) {
        // _localFieldCount sizes the observable registration slots; DetailContactBindingImpl
        // passes 7.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.background = background;
        this.editButton = editButton;
        this.avatar = avatar;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.toolbar = toolbar;
        this.divisionLabel = divisionLabel;
        this.divisionText = divisionText;
        this.textView28 = textView28;
        this.emailText = emailText;
        this.nameText = nameText;
        this.textView26 = textView26;
        this.positionText = positionText;
        this.textView27 = textView27;
        this.levelText = levelText;
    }
    public abstract void setDetailContact(@androidx.annotation.Nullable app.android.qluework.polisi110.ui.chat.detailcontact.DetailContactViewModel DetailContact);
}
