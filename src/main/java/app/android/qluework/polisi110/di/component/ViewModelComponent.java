/*
 * Lists one no-argument getter for each view model the dependency graph can build, so whoever
 * holds a ViewModelComponent can obtain fully wired instances by type. The component is made
 * through its Builder, which accepts no modules or instances, so build() alone is enough.
 * ViewModelComponentBuilderProvider obtains a new Builder from the app component each time it is
 * asked, which makes the app component's bindings the source of every view model's dependencies.
 */
package app.android.qluework.polisi110.di.component;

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

public interface ViewModelComponent {
  /**
   * Because no getter takes arguments, every constructor dependency of these view models has to be
   * bound in the graph and cannot be passed in by the caller.
   */
  ProfileViewModel getProfileViewModel();
  CreateReportViewModel getCreateReportViewModel();
  CreateGroupViewModel getCreateGroupViewModel();
  LabelViewModel getLabelViewModel();
  CommentViewModel getCommentViewModel();
  CallViewModel getCallViewModel();
  DetailReportViewModel getDetailReportViewModel();
  ReportFilterViewModel getReportFilterViewModel();
  AccountViewModel getAccountViewModel();
  ChatListViewModel getChatListViewModel();
  ChangeDefaultPassViewModel getChangeDefaultPassViewModel();
  SortViewModel getSortViewModel();
  EditPasswordViewModel getEditPasswordViewModel();
  SplashViewModel getSplashViewModel();
  LoginViewModel getLoginViewModel();
  /**
   * Fully qualified because two classes share the ChatRoomViewModel name: this one, from the
   * chatroom package, is the one ChatRoomActivity uses.
   */
  app.android.qluework.polisi110.ui.chat.chatroom.ChatRoomViewModel getChatRoomActivityViewModel();
  FollowUpViewModel getFollowUpViewModel();
  /**
   * Also fully qualified: this LoginViewModel comes from login.viewmodel and is a different class
   * from the one getLoginViewModel returns.
   */
  app.android.qluework.polisi110.ui.login.viewmodel.LoginViewModel getLoginFormViewModel();
  MainViewModel getMainViewModel();
  FilterViewModel getFilterViewModel();
  ViewMediaViewModel getViewMediaViewModel();
  /**
   * Returns the comments-package ChatRoomViewModel imported above, not the chatroom-package class
   * returned by getChatRoomActivityViewModel.
   */
  ChatRoomViewModel getChatRoomViewModel();
  TaskListViewModel getTaskListViewModel();
  AddGroupViewModel getAddGroupViewModel();
  ContactChatViewModel getContactChatViewModel();
  DetailContactViewModel getDetailContactViewModel();
  NotificationViewModel getNotificationViewModel();
  GroupInfoViewModel getGroupInfoViewModel();
  NotificationSettingViewModel getNotificationSettingViewModel();
  ReportListViewModel getReportListViewModel();
  LogoutViewModel getLogoutViewModel();

  /**
   * build() is the only method, so creating the component needs no setup calls first.
   */
  interface Builder {
    ViewModelComponent build();
  }
}
