/*
 * RecyclerView adapter for the selectable member list, with a loading row type alongside contact
 * rows. It keeps its own copy of the members and builds a new UserItemViewModel with the current
 * search keyword on every bind. Each row tap goes to a listener by adapter position.
 * maxSelectable, pushed from the activity's selected-count observer, decides whether tapping an
 * unselected row may select it.
 */
package app.android.qluework.polisi110.ui.chat.addgroup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.ProfileHeaderBinding;
import app.android.qluework.polisi110.contact.model.UserItemViewModel;
import app.android.qluework.polisi110.data.remote.model.user.User;

import java.util.ArrayList;
import java.util.List;

public class MemberSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final int TYPE_ITEM = 1;
  private final int TYPE_LOADING = 2;
  /**
   * setMembers copies into this list instead of keeping the caller's list.
   */
  private List<User> members = new ArrayList<>();
  private final ItemRemoveListener selectionListener;
  private String keyword = "";

  public void setMaxSelectable(int maxSelectable) {
    this.maxSelectable = maxSelectable;
  }

  /**
   * Holds the current selected count; while it is below 19, an unselected row may be selected.
   */
  private int maxSelectable = 0;

  public MemberSelectAdapter(ItemRemoveListener selectionListener) {
    this.selectionListener = selectionListener;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == TYPE_LOADING) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_loading, parent, false);
      return new LoadingViewHolder(view);
    } else {
      ProfileHeaderBinding binding =
          DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_user_contact_selected, parent, false);
      return new ContactViewHolder(binding);
    }
  }

  public void setMembers(List<User> members) {
    // The first fill of an empty list animates as an insert of the whole range; any later update,
    // including one to an empty list, replaces the contents and redraws every row. For example, 0
    // items then 20 inserts positions 0 to 19, while 20 items then 25 triggers a full refresh.
    if (this.members.isEmpty() && !members.isEmpty()) {
      this.members.addAll(members);
      notifyItemRangeInserted(0, members.size());
    } else {
      this.members.clear();
      this.members.addAll(members);
      notifyDataSetChanged();
    }
  }

  @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof ContactViewHolder) {
      ((ContactViewHolder) holder).bind(members.get(position), selectionListener);
    }
  }

  /**
   * Redraws every row so that each rebind builds its item view model with the new keyword.
   */
  public void setSearchKeyword(String keyword) {
    this.keyword = keyword;
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    return members.size();
  }

  @Override public int getItemViewType(int position) {
    User contactDataModel = members.get(position);
    // an id of "-1" marks the loading row
    boolean loading = contactDataModel.getId().equals("-1");
    return loading ? TYPE_LOADING : TYPE_ITEM;
  }

  class LoadingViewHolder extends RecyclerView.ViewHolder {
    public LoadingViewHolder(View itemView) {
      super(itemView);
    }
  }

  class ContactViewHolder extends RecyclerView.ViewHolder {
    private final ProfileHeaderBinding binding;

    public ContactViewHolder(ProfileHeaderBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public void bind(User contactDataModel, ItemRemoveListener selectionListener) {
      UserItemViewModel itemViewModel = new UserItemViewModel(contactDataModel, keyword);
      binding.setViewModel(itemViewModel);
      // Applies the bindings now so a recycled row does not show the previous user's values until
      // the next frame.
      binding.executePendingBindings();

      // Every branch reports the tap to the listener by current adapter position; they differ only
      // in the selected state set locally. For example, with maxSelectable at 19, tapping an
      // unselected row sets selected to false and still calls the listener.
      itemView.setOnClickListener(view -> {
        if (contactDataModel.getSelected()) {
          binding.getViewModel().selected.set(!contactDataModel.getSelected());
          selectionListener.onItemRemoved(getAdapterPosition());
        } else if (maxSelectable < 19) {
          binding.getViewModel().selected.set(!contactDataModel.getSelected());
          selectionListener.onItemRemoved(getAdapterPosition());
        } else {
          binding.getViewModel().selected.set(false);
          selectionListener.onItemRemoved(getAdapterPosition());
        }
      });
    }
  }
}
