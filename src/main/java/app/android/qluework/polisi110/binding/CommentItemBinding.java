/*
 * Binds one comment row to a plain Comment object. Nothing inside the Comment is observed, so the
 * row refreshes only when setComment or invalidateAll sets a dirty bit. executeBindings then reads
 * the description and date, plus the user's position, avatar and username, and writes them to the
 * five bound views.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.data.remote.model.reports.Comment;

@SuppressWarnings("unchecked")
public class CommentItemBinding extends BaseCommentItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The delete icon and divider have ids but no bindings. These entries make mapBindings place
     * them at indices 6 and 7, so the base class can expose them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_delete, 6);
        sViewsWithIds.put(R.id.line, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CommentItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are 8 slots: 0 root, 1 avatar, 2 username, 3 position, 4 description, 5 date, 6
        // delete icon, 7 divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, because no observable is ever registered here.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                );
        this.avatarView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateView.setTag(null);
        this.descriptionView.setTag(null);
        this.positionView.setTag(null);
        this.usernameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches the 0x3 mask, which forces one full bind.
                mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts only variable id 24; any other id returns false.
            if (24 == variableId) {
                setComment((Comment) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setComment(Comment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setComment arriving during the
        // bind is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Comment comment = mComment;
        java.lang.String userAvatar = null;
        java.lang.String userPosition = null;
        java.lang.String commentDescription = null;
        long commentDate = 0;
        java.lang.String userUsername = null;
        app.android.qluework.polisi110.data.remote.model.user.User user = null;

        // 0x3 is comment 0x1 | invalidateAll 0x2. Both cases re-read every value, because the row
        // has a single dirty group.
        if ((dirtyFlags & 0x3L) != 0) {
                if (comment != null) {
                    // read comment.description
                    commentDescription = comment.getDescription();
                    // read comment.date
                    commentDate = comment.getDate();
                    // read comment.user
                    user = comment.getUser();
                }

                // user stays null when the comment is null or has no user, which leaves position,
                // avatar and username null. With a null comment the date stays 0.
                if (user != null) {
                    // read comment.user.position
                    userPosition = user.getPosition();
                    // read comment.user.avatar
                    userAvatar = user.getAvatar();
                    // read comment.user.username
                    userUsername = user.getUsername();
                }
        }
        // Every bound view is written on each pass, nulls included, so values from a previously
        // bound comment are overwritten as well.
        if ((dirtyFlags & 0x3L) != 0) {
            app.android.qluework.polisi110.binding2.ViewBindings.loadImageWithPlaceholder(this.avatarView, userAvatar);
            app.android.qluework.polisi110.binding2.ViewBindings.setDateTime(this.dateView, commentDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, commentDescription);
            app.android.qluework.polisi110.binding2.ViewBindings.setStatusWithLabel(this.positionView, userPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameView, userUsername);
        }
    }
    /**
     * The constructor's invalidateAll replaces these all-ones bits with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: comment
        0x2L: invalidateAll
    */
}
