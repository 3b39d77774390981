/*
 * Supplies ViewModel instances to a ViewModelProvider by mapping each requested class to a getter
 * on the injected ViewModelComponent. The component is given once at construction and kept for the
 * factory's life, and create reads it on every call. create tests the requested class by identity
 * against a fixed list of thirty classes. It returns the matching getter's result, and any class
 * not in the list ends in an IllegalArgumentException.
 */
package app.android.qluework.polisi110;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.android.qluework.polisi110.di.component.ViewModelComponent;
import app.android.qluework.polisi110.chat.presenter.ReportListViewModel;
import app.android.qluework.polisi110.chat.presenter.filter.ReportFilterViewModel;
import app.android.qluework.polisi110.chat.sort.SortViewModel;
import app.android.qluework.polisi110.chat.task.TaskListViewModel;
import app.android.qluework.polisi110.contact.model.ContactChatViewModel;
import app.android.qluework.polisi110.notification.NotificationViewModel;
import app.android.qluework.polisi110.profile.ProfileViewModel;
import app.android.qluework.polisi110.ui.changedefaultpass.ChangeDefaultPassViewModel;
import app.android.qluework.polisi110.ui.chat.addgroup.AddGroupViewModel;
import app.android.qluework.polisi110.ui.chat.chatroom.comments.ChatRoomViewModel;
import app.android.qluework.polisi110.ui.chat.creategroup.CreateGroupViewModel;
import app.android.qluework.polisi110.ui.chat.detailcontact.DetailContactViewModel;
import app.android.qluework.polisi110.ui.chat.groupinfo.GroupInfoViewModel;
import app.android.qluework.polisi110.ui.chat.tab.ChatListViewModel;
import app.android.qluework.polisi110.ui.chat.videocall.CallViewModel;
import app.android.qluework.polisi110.ui.comment.CommentViewModel;
import app.android.qluework.polisi110.ui.createreport.CreateReportViewModel;
import app.android.qluework.polisi110.ui.detailreport.DetailReportViewModel;
import app.android.qluework.polisi110.ui.detailreport.followup.FollowUpViewModel;
import app.android.qluework.polisi110.ui.label.LabelViewModel;
import app.android.qluework.polisi110.ui.login.LoginViewModel;
import app.android.qluework.polisi110.ui.main.MainViewModel;
import app.android.qluework.polisi110.ui.setting.account.AccountViewModel;
import app.android.qluework.polisi110.ui.setting.body.EditPasswordViewModel;
import app.android.qluework.polisi110.ui.setting.logout.LogoutViewModel;
import app.android.qluework.polisi110.ui.setting.notification.NotificationSettingViewModel;
import app.android.qluework.polisi110.ui.splashscreen.SplashViewModel;
import app.android.qluework.polisi110.ui.task.filter.FilterViewModel;
import app.android.qluework.polisi110.ui.viewmedia.ViewMediaViewModel;

/**
 * Only the classes tested in create are supported, so a new view model needs both a getter on the
 * component and its own test there.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Final and set once; the factory builds nothing itself and hands every request to this
     * component.
     */
    private final ViewModelComponent component;

    public ViewModelFactory(ViewModelComponent component) {
        this.component = component;
    }

    /**
     * Matching uses == rather than isAssignableFrom, so a subclass of a listed view model is not
     * matched and falls through to the exception. Each class appears only once, so the order of
     * the tests does not change the result.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Example: ProfileViewModel.class passes this first test and returns the component's
        // ProfileViewModel at once. The (T) casts are unchecked and erased, so a getter of the
        // wrong type would only fail with ClassCastException where the caller uses the result.
        if (modelClass == ProfileViewModel.class) return (T) component.getProfileViewModel();
        if (modelClass == CreateReportViewModel.class) return (T) component.getCreateReportViewModel();
        if (modelClass == CreateGroupViewModel.class) return (T) component.getCreateGroupViewModel();
        if (modelClass == LabelViewModel.class) return (T) component.getLabelViewModel();
        if (modelClass == CommentViewModel.class) return (T) component.getCommentViewModel();
        if (modelClass == CallViewModel.class) return (T) component.getCallViewModel();
        if (modelClass == DetailReportViewModel.class) return (T) component.getDetailReportViewModel();
        if (modelClass == ReportFilterViewModel.class) return (T) component.getReportFilterViewModel();
        if (modelClass == AccountViewModel.class) return (T) component.getAccountViewModel();
        if (modelClass == ChatListViewModel.class) return (T) component.getChatListViewModel();
        if (modelClass == ChangeDefaultPassViewModel.class) return (T) component.getChangeDefaultPassViewModel();
        if (modelClass == SortViewModel.class) return (T) component.getSortViewModel();
        if (modelClass == EditPasswordViewModel.class) return (T) component.getEditPasswordViewModel();
        if (modelClass == SplashViewModel.class) return (T) component.getSplashViewModel();
        if (modelClass == LoginViewModel.class) return (T) component.getLoginViewModel();
        // Fully qualified because the imported ChatRoomViewModel is the one in the comments
        // package, which is matched further down and mapped to getChatRoomViewModel. This one maps
        // to getChatRoomActivityViewModel.
        if (modelClass == app.android.qluework.polisi110.ui.chat.chatroom.ChatRoomViewModel.class) return (T) component.getChatRoomActivityViewModel();
        if (modelClass == FollowUpViewModel.class) return (T) component.getFollowUpViewModel();
        if (modelClass == MainViewModel.class) return (T) component.getMainViewModel();
        if (modelClass == FilterViewModel.class) return (T) component.getFilterViewModel();
        if (modelClass == ViewMediaViewModel.class) return (T) component.getViewMediaViewModel();
        if (modelClass == ChatRoomViewModel.class) return (T) component.getChatRoomViewModel();
        if (modelClass == TaskListViewModel.class) return (T) component.getTaskListViewModel();
        if (modelClass == AddGroupViewModel.class) return (T) component.getAddGroupViewModel();
        if (modelClass == ContactChatViewModel.class) return (T) component.getContactChatViewModel();
        if (modelClass == DetailContactViewModel.class) return (T) component.getDetailContactViewModel();
        if (modelClass == NotificationViewModel.class) return (T) component.getNotificationViewModel();
        if (modelClass == GroupInfoViewModel.class) return (T) component.getGroupInfoViewModel();
        if (modelClass == NotificationSettingViewModel.class) return (T) component.getNotificationSettingViewModel();
        if (modelClass == ReportListViewModel.class) return (T) component.getReportListViewModel();
        if (modelClass == LogoutViewModel.class) return (T) component.getLogoutViewModel();
        // Reached for any class not listed. A null modelClass also ends up here, since every ==
        // test fails, and getName then throws NullPointerException instead.
        throw new IllegalArgumentException("Unknown ViewModel class " + modelClass.getName());
    }
}
