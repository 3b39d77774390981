/*
 * Binds one Comment to a comment row: setComment stores the comment, sets a dirty bit and requests
 * a rebind, and executeBindings later reads the comment and its user and writes avatar, date,
 * description, position and username into the views. The comment field and mDirtyFlags, the latter
 * guarded by synchronized(this), are the state shared between setters and the rebind pass. Bit 0x1
 * marks a new comment and bit 0x2 a full refresh. Slots 6 to 8 of the view array are located by id
 * and handed to the base class, but executeBindings never writes them.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding2.ViewBindings;
import app.android.qluework.polisi110.data.remote.model.reports.Comment;
import app.android.qluework.polisi110.data.remote.model.user.User;

public class CommentItemBindingImpl extends CommentLoadMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id rather than by binding tag; their slots 6, 7 and 8
        // become iconDelete, divider and progressBar in the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_delete, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.progress, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root at 0, bound views at 1 to 5 and id-only views at 6 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked because Comment is read as a plain object, which is
        // why onFieldChange returns false. Argument order must match the base constructor: slot 1
        // is the avatar, 5 the date, 4 the description, 3 the position and 2 the username.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (View) bindings[7]
            , (ProgressBar) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.imageAvatar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textDate.setTag(null);
        this.textDescription.setTag(null);
        this.textPosition.setTag(null);
        this.textUsername.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough because executeBindings tests the mask 0x3, which covers
                // both this bit and the comment bit.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (24 == variableId) {
                setComment((Comment) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable Comment Comment) {
        this.comment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared in one locked step, so a setComment that arrives during
        // binding sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String commentUserPosition = null;
        java.lang.String commentUserUsername = null;
        java.lang.String commentUserAvatar = null;
        java.lang.String commentDescription = null;
        long commentDate = 0L;
        Comment comment = this.comment;
        User commentUser = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null comment every value keeps its default, so both texts are set to null,
            // the date to 0 and the avatar loader gets a null avatar, which clears the row.
            if (comment != null) {
                // read comment.description
                commentDescription = comment.getDescription();
                // read comment.date
                commentDate = comment.getDate();
                // read comment.user
                commentUser = comment.getUser();
            }


                // A comment without a user still shows its description and date, while position,
                // avatar and username stay null.
                if (commentUser != null) {
                    // read comment.user.position
                    commentUserPosition = commentUser.getPosition();
                    // read comment.user.avatar
                    commentUserAvatar = commentUser.getAvatar();
                    // read comment.user.username
                    commentUserUsername = commentUser.getUsername();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.loadImageWithPlaceholder(this.imageAvatar, commentUserAvatar);
            ViewBindings.setDateTime(this.textDate, commentDate);
            TextViewBindingAdapter.setText(this.textDescription, commentDescription);
            ViewBindings.setStatusWithLabel(this.textPosition, commentUserPosition);
            TextViewBindingAdapter.setText(this.textUsername, commentUserUsername);
        }
    }
}
