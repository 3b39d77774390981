/*
 * Copies the current text of the owning binding's searchInput view into groupInfo.groupName each
 * time the bound text changes. The listener keeps the GroupInfoBindingImpl it was built with and
 * reads binding.groupInfo again on every call, so it follows a view model that is swapped in
 * later.
 */
package app.android.qluework.polisi110.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.android.qluework.polisi110.ui.chat.groupinfo.GroupInfoViewModel;

class GroupNameListener implements InverseBindingListener {
    final GroupInfoBindingImpl binding;

    GroupNameListener(GroupInfoBindingImpl binding) {
        this.binding = binding;
    }

    // Writes the edited text back into groupInfo.groupName
    @Override
    public void onChange() {
        String groupNameText = TextViewBindingAdapter.getTextString(binding.searchInput);
        // groupInfo.groupName != null
        boolean groupInfoGroupNameJavaLangObjectNull = false;
        // groupInfo
        GroupInfoViewModel groupInfo = binding.groupInfo;
        // groupInfo.groupName
        ObservableField<String> groupInfoGroupName = null;
        // groupInfo != null
        boolean groupInfoJavaLangObjectNull = false;

        groupInfoJavaLangObjectNull = (groupInfo) != (null);
        // A null view model or a null groupName field drops the edit: nothing is stored and no
        // error is raised.
        if (groupInfoJavaLangObjectNull) {

            groupInfoGroupName = groupInfo.groupName;

            groupInfoGroupNameJavaLangObjectNull = (groupInfoGroupName) != (null);
            if (groupInfoGroupNameJavaLangObjectNull) {

                groupInfoGroupName.set(groupNameText);
            }
        }
    }
}
