package app.android.qluework.polisi110.notification;

import androidx.recyclerview.widget.DiffUtil;

import app.android.qluework.polisi110.data.local.db.model.notification.Notification;

import java.util.List;

/**
 * Compares the adapter's current list (old side) with a new list. It must be built and diffed
 * before the adapter replaces its contents, because getOldListSize() reads adapter.notifications.
 */
class NotificationDiffCallback extends DiffUtil.Callback{
    final NotificationAdapter adapter;
    /**
     * This list is raw, so each element is cast to Notification when read.
     */
    final List newList;


    NotificationDiffCallback(NotificationAdapter adapterNew, List newListNew){
        this.adapter = adapterNew;
        this.newList = newListNew;
    }

    // size of the incoming list
    @Override
    public int getNewListSize() {
        return newList.size();
    }

    // size of the list the adapter currently shows
    @Override
    public int getOldListSize() {
        return adapter.notifications.size();
    }

    // items match when both exist and their hash codes are equal
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Notification itemNew  = (Notification) newList.get(newItemPosition);
        Notification itemOld  = adapter.notifications.get(oldItemPosition);
        return itemOld != null && itemNew != null  && itemNew.hashCode() == itemOld.hashCode();
    }

    // items match when both exist and share the same id reference
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Notification itemNew = (Notification) newList.get(newItemPosition);
        Notification itemOld = adapter.notifications.get(oldItemPosition);
        // Null entries are loading placeholders. They never match any item, placeholder or real.
        if(itemOld == null || itemNew == null){
            return false;
        }else if(itemOld.getId() == itemNew.getId()){
            return true;
        }
        return false;
    }
}
