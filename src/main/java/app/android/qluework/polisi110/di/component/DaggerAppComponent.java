/*
 * Wires the app's object graph with Dagger. One root component builds the network, database,
 * repository and view-model providers once, then passes them to activities, fragments, one service
 * and a token authenticator through per-class subcomponents. Construction runs from the builder
 * through the private constructor into initialize, which assigns every root provider in dependency
 * order. Providers wrapped in DoubleCheck are cached, so each built component has one OkHttp
 * builder, one database, one set of repositories and one ViewModelProvider.Factory. Activities,
 * fragments and FcmReceiverService are injected through class-keyed maps inside
 * DispatchingAndroidInjector instances, which are rebuilt on each request, while view models are
 * created fresh per call but share the cached repositories.
 */
package app.android.qluework.polisi110.di.component;

import android.app.Activity;
import android.app.Application;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.android.qluework.polisi110.PolisiKuAppMembersInjector;
import app.android.qluework.polisi110.PolisiKuInternalApp;
import app.android.qluework.polisi110.data.local.db.LocalDatabase;
import app.android.qluework.polisi110.data.local.db.LocalRepository;
import app.android.qluework.polisi110.data.local.db.LocalRepository_Factory;
import app.android.qluework.polisi110.data.local.db.dao.LabelDao;
import app.android.qluework.polisi110.data.local.db.dao.NotificationReportDao;
import app.android.qluework.polisi110.data.local.db.dao.PostCounterDao;
import app.android.qluework.polisi110.data.local.db.dao.UserDao;
import app.android.qluework.polisi110.data.remote.repositories.AuthRepository;
import app.android.qluework.polisi110.data.remote.repositories.AuthRepository_Factory;
import app.android.qluework.polisi110.data.remote.repositories.IssueRepository;
import app.android.qluework.polisi110.data.remote.repositories.IssueRepository_Factory;
import app.android.qluework.polisi110.data.remote.repositories.UserRepository;
import app.android.qluework.polisi110.data.remote.repositories.UserRepository_Factory;
import app.android.qluework.polisi110.data.remote.repositories.chat.ChatRoomRepository;
import app.android.qluework.polisi110.data.remote.repositories.chat.ChatUserRepository;
import app.android.qluework.polisi110.data.remote.services.AuthService;
import app.android.qluework.polisi110.data.remote.services.IssueService;
import app.android.qluework.polisi110.data.remote.services.UserService;
import app.android.qluework.polisi110.di.AppModule;
import app.android.qluework.polisi110.di.AuthServiceFactory;
import app.android.qluework.polisi110.di.AuthenticatedOkHttpClientFactory;
import app.android.qluework.polisi110.di.CertificatePinnerFactory;
import app.android.qluework.polisi110.di.ChatRepositoryModule;
import app.android.qluework.polisi110.di.ChatRoomRepositoryFactory;
import app.android.qluework.polisi110.di.ChatUserRepositoryFactory;
import app.android.qluework.polisi110.di.DatabaseModule;
import app.android.qluework.polisi110.di.FcmReceiverServiceSubcomponent;
import app.android.qluework.polisi110.di.FusedLocationClientFactory;
import app.android.qluework.polisi110.di.HostnameVerifierFactory;
import app.android.qluework.polisi110.di.IssueServiceFactory;
import app.android.qluework.polisi110.di.LabelDaoFactory;
import app.android.qluework.polisi110.di.LocalDatabaseFactory;
import app.android.qluework.polisi110.di.NetworkModule;
import app.android.qluework.polisi110.di.NotificationReportDaoFactory;
import app.android.qluework.polisi110.di.OkHttpClientBuilderFactory;
import app.android.qluework.polisi110.di.OkHttpClientFactory;
import app.android.qluework.polisi110.di.PostCounterDaoFactory;
import app.android.qluework.polisi110.di.RetrofitBuilderFactory;
import app.android.qluework.polisi110.di.ServiceModule;
import app.android.qluework.polisi110.di.SslSocketFactoryFactory;
import app.android.qluework.polisi110.di.UserDaoFactory;
import app.android.qluework.polisi110.di.UserServiceFactory;
import app.android.qluework.polisi110.di.ViewModelFactoryProviderFactory;
import app.android.qluework.polisi110.di.activity.AddMemberChatActivitySubcomponent;
import app.android.qluework.polisi110.di.activity.ChangeDefaultPassActivitySubcomponent;
import app.android.qluework.polisi110.di.activity.ChatActivitySubcomponent;
import app.android.qluework.polisi110.di.activity.ChatRoomActivitySubcomponent;
import app.android.qluework.polisi110.di.activity.CommentActivitySubcomponent;
import app.android.qluework.polisi110.di.activity.CreateGroupActivitySubcomponent;
import app.android.qluework.polisi110.di.activity.DetailContactActivitySubcomponent;
import app.android.qluework.polisi110.di.activity.DetailReportActivitySubcomponent;
import app.android.qluework.polisi110.di.activity.FollowUpActivitySubcomponent;
import app.android.qluework.polisi110.di.activity.GroupInfoActivitySubcomponent;
import app.android.qluework.polisi110.di.activity.ImagesActivitySubcomponent;
import app.android.qluework.polisi110.di.activity.LabelActivitySubcomponent;
import app.android.qluework.polisi110.di.activity.LoginActivitySubcomponent;
import app.android.qluework.polisi110.di.activity.MainActivitySubcomponent;
import app.android.qluework.polisi110.di.activity.MapsActivitySubcomponent;
import app.android.qluework.polisi110.di.activity.MediaActivitySubcomponent;
import app.android.qluework.polisi110.di.activity.SettingActivitySubcomponent;
import app.android.qluework.polisi110.di.activity.ShowcaseActivitySubcomponent;
import app.android.qluework.polisi110.di.activity.SplashActivitySubcomponent;
import app.android.qluework.polisi110.di.activity.StreamRtcActivitySubcomponent;
import app.android.qluework.polisi110.di.activity.ViewMediaActivitySubcomponent;
import app.android.qluework.polisi110.di.module.fragment.ChatFragmentSubcomponent;
import app.android.qluework.polisi110.di.module.fragment.ChatListFragmentSubcomponent;
import app.android.qluework.polisi110.di.module.fragment.ContactChatFragmentSubcomponent;
import app.android.qluework.polisi110.di.module.fragment.CreateReportFragmentSubcomponent;
import app.android.qluework.polisi110.di.module.fragment.FeatureFragmentSubcomponent;
import app.android.qluework.polisi110.di.module.fragment.HistoryFragmentSubcomponent;
import app.android.qluework.polisi110.di.module.fragment.MediaFragmentSubcomponent;
import app.android.qluework.polisi110.di.module.fragment.ProfileFragmentSubcomponent;
import app.android.qluework.polisi110.di.module.fragment.ReportFragmentSubcomponent;
import app.android.qluework.polisi110.di.module.fragment.SettingAboutSubcomponent;
import app.android.qluework.polisi110.di.module.fragment.SettingDetailSubcomponent;
import app.android.qluework.polisi110.di.module.fragment.SettingHelpSubcomponent;
import app.android.qluework.polisi110.di.module.fragment.SettingLanguageSubcomponent;
import app.android.qluework.polisi110.di.module.fragment.SettingsSubcomponent;
import app.android.qluework.polisi110.di.module.fragment.SortDialogSubcomponent;
import app.android.qluework.polisi110.di.module.fragment.ReportFilterDialogSubcomponent;
import app.android.qluework.polisi110.di.module.fragment.FilterDialogFragmentSubcomponent;
import app.android.qluework.polisi110.fcm.FcmReceiverService;
import app.android.qluework.polisi110.fcm.FcmServiceInjector;
import app.android.qluework.polisi110.contact.model.ContactChatFragment;
import app.android.qluework.polisi110.contact.model.ContactChatFragment_MembersInjector;
import app.android.qluework.polisi110.contact.model.ContactChatViewModel;
import app.android.qluework.polisi110.ui.chat.tab.ChatListFragment;
import app.android.qluework.polisi110.ui.chat.tab.ChatListFragmentMembersInjector;
import app.android.qluework.polisi110.ui.chat.tab.ChatListViewModel;
import app.android.qluework.polisi110.notification.NotificationFragment;
import app.android.qluework.polisi110.notification.NotificationFragment_MembersInjector;
import app.android.qluework.polisi110.notification.NotificationViewModel;
import app.android.qluework.polisi110.profile.ProfileFragment;
import app.android.qluework.polisi110.profile.ProfileFragmentInjector;
import app.android.qluework.polisi110.profile.ProfileViewModel;
import app.android.qluework.polisi110.chat.presenter.ReportListFragment;
import app.android.qluework.polisi110.chat.presenter.ReportListFragmentInjector;
import app.android.qluework.polisi110.chat.presenter.ReportListViewModel;
import app.android.qluework.polisi110.chat.presenter.filter.ReportFilterDialog;
import app.android.qluework.polisi110.chat.presenter.filter.ReportFilterDialogMembersInjector;
import app.android.qluework.polisi110.chat.presenter.filter.ReportFilterViewModel;
import app.android.qluework.polisi110.chat.sort.SortDialog;
import app.android.qluework.polisi110.chat.sort.SortDialogMembersInjector;
import app.android.qluework.polisi110.chat.sort.SortViewModel;
import app.android.qluework.polisi110.chat.task.TaskListFragment;
import app.android.qluework.polisi110.chat.task.TaskListFragmentMembersInjector;
import app.android.qluework.polisi110.chat.task.TaskListViewModel;
import app.android.qluework.polisi110.ui.task.filter.FilterDialogFragment;
import app.android.qluework.polisi110.ui.task.filter.FilterDialogFragmentMembersInjector;
import app.android.qluework.polisi110.ui.task.filter.FilterViewModel;
import app.android.qluework.polisi110.common.util.TokenAuthenticator;
import app.android.qluework.polisi110.common.util.TokenAuthenticator_MembersInjector;
import app.android.qluework.polisi110.ui.changedefaultpass.ChangeDefaultPassActivity;
import app.android.qluework.polisi110.ui.changedefaultpass.ChangeDefaultPassMembersInjector;
import app.android.qluework.polisi110.ui.changedefaultpass.ChangeDefaultPassViewModel;
import app.android.qluework.polisi110.ui.chat.addgroup.AddGroupViewModel;
import app.android.qluework.polisi110.ui.chat.addgroup.AddMemberChatActivity;
import app.android.qluework.polisi110.ui.chat.addgroup.AddMemberChatMembersInjector;
import app.android.qluework.polisi110.ui.chat.chat.ChatActivity;
import app.android.qluework.polisi110.ui.chat.chat.ChatActivityInjector;
import app.android.qluework.polisi110.ui.chat.chatroom.ChatRoomActivity;
import app.android.qluework.polisi110.ui.chat.chatroom.ChatRoomActivityInjector;
import app.android.qluework.polisi110.ui.chat.chatroom.comments.ChatRoomFragment;
import app.android.qluework.polisi110.ui.chat.chatroom.comments.ChatRoomFragmentMembersInjector;
import app.android.qluework.polisi110.ui.chat.chatroom.comments.ChatRoomViewModel;
import app.android.qluework.polisi110.ui.chat.creategroup.CreateGroupActivity;
import app.android.qluework.polisi110.ui.chat.creategroup.CreateGroupActivityMembersInjector;
import app.android.qluework.polisi110.ui.chat.creategroup.CreateGroupViewModel;
import app.android.qluework.polisi110.ui.chat.detailcontact.DetailContactActivity;
import app.android.qluework.polisi110.ui.chat.detailcontact.DetailContactActivityMembersInjector;
import app.android.qluework.polisi110.ui.chat.detailcontact.DetailContactViewModel;
import app.android.qluework.polisi110.ui.chat.groupinfo.GroupInfoActivity;
import app.android.qluework.polisi110.ui.chat.groupinfo.GroupInfoActivityMembersInjector;
import app.android.qluework.polisi110.ui.chat.groupinfo.GroupInfoViewModel;
import app.android.qluework.polisi110.ui.chat.videocall.CallViewModel;
import app.android.qluework.polisi110.ui.chat.videocall.StreamRtcActivity;
import app.android.qluework.polisi110.ui.chat.videocall.StreamRtcActivityMembersInjector;
import app.android.qluework.polisi110.ui.comment.CommentActivity;
import app.android.qluework.polisi110.ui.comment.CommentActivity_MembersInjector;
import app.android.qluework.polisi110.ui.comment.CommentViewModel;
import app.android.qluework.polisi110.ui.createreport.CreateReportFragment;
import app.android.qluework.polisi110.ui.createreport.CreateReportFragment_MembersInjector;
import app.android.qluework.polisi110.ui.createreport.CreateReportViewModel;
import app.android.qluework.polisi110.ui.detailreport.DetailReportActivity;
import app.android.qluework.polisi110.ui.detailreport.DetailReportMembersInjector;
import app.android.qluework.polisi110.ui.detailreport.DetailReportViewModel;
import app.android.qluework.polisi110.ui.detailreport.MapsActivity;
import app.android.qluework.polisi110.ui.detailreport.MapsActivityMembersInjector;
import app.android.qluework.polisi110.ui.detailreport.followup.FollowUpActivity;
import app.android.qluework.polisi110.ui.detailreport.followup.FollowUpInjector;
import app.android.qluework.polisi110.ui.detailreport.followup.FollowUpViewModel;
import app.android.qluework.polisi110.ui.label.LabelActivity;
import app.android.qluework.polisi110.ui.label.LabelActivityMembersInjector;
import app.android.qluework.polisi110.ui.label.LabelViewModel;
import app.android.qluework.polisi110.ui.login.LoginActivity;
import app.android.qluework.polisi110.ui.login.LoginActivityMembersInjector;
import app.android.qluework.polisi110.ui.login.LoginViewModel;
import app.android.qluework.polisi110.ui.main.MainActivity;
import app.android.qluework.polisi110.ui.main.MainActivityMembersInjector;
import app.android.qluework.polisi110.ui.main.MainViewModel;
import app.android.qluework.polisi110.ui.media.MediaActivity;
import app.android.qluework.polisi110.ui.media.MediaActivityMembersInjector;
import app.android.qluework.polisi110.ui.media.folder.FolderFragment;
import app.android.qluework.polisi110.ui.media.gallery.images.ImagesActivity;
import app.android.qluework.polisi110.ui.setting.SettingActivity;
import app.android.qluework.polisi110.ui.setting.SettingActivityMembersInjector;
import app.android.qluework.polisi110.ui.setting.account.AccountFragment;
import app.android.qluework.polisi110.ui.setting.account.AccountFragmentMembersInjector;
import app.android.qluework.polisi110.ui.setting.account.AccountViewModel;
import app.android.qluework.polisi110.ui.setting.logout.LogoutDialogFragment;
import app.android.qluework.polisi110.ui.setting.logout.LogoutDialogFragmentMembersInjector;
import app.android.qluework.polisi110.ui.setting.logout.LogoutViewModel;
import app.android.qluework.polisi110.ui.setting.mainsetting.MainSettingFragment;
import app.android.qluework.polisi110.ui.setting.notification.NotificationSettingFragment;
import app.android.qluework.polisi110.ui.setting.notification.NotificationSettingFragmentInjector;
import app.android.qluework.polisi110.ui.setting.notification.NotificationSettingViewModel;
import app.android.qluework.polisi110.ui.setting.body.EditPasswordFragment;
import app.android.qluework.polisi110.ui.setting.body.EditPasswordFragmentMembersInjector;
import app.android.qluework.polisi110.ui.setting.body.EditPasswordViewModel;
import app.android.qluework.polisi110.ui.showcase.ShowcaseActivity;
import app.android.qluework.polisi110.ui.splashscreen.SplashActivity;
import app.android.qluework.polisi110.ui.splashscreen.SplashActivityInjector;
import app.android.qluework.polisi110.ui.splashscreen.SplashViewModel;
import app.android.qluework.polisi110.ui.viewmedia.ViewMediaActivity;
import app.android.qluework.polisi110.ui.viewmedia.ViewMediaActivityMembersInjector;
import app.android.qluework.polisi110.ui.viewmedia.ViewMediaViewModel;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The unchecked and rawtypes suppression is needed for the injector maps. Each builder-provider
 * field is typed to one subcomponent Builder, but the map value type is
 * Provider<AndroidInjector.Factory<?>>, so every entry is cast to raw Provider. Every provider
 * field below is assigned once, inside initialize, and nothing in this class reassigns it
 * afterwards. Code outside the class can only get an instance through builder(), because the
 * constructor is private.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements ApplicationComponent {
  // Each field named like this holds a provider of a subcomponent builder, created in initialize
  // around a reference to this component. The class-keyed maps store the provider objects
  // themselves. A builder is drawn from one only when a dispatcher injects an instance whose exact
  // class matches that entry.
  private Provider<AddMemberChatActivitySubcomponent.Builder> addMemberChatActivityInjectorFactory;

  // Cached auth repository built on authService. authService goes through the plain okHttpClient,
  // not the authenticated one. The splash, login and main view models read it.
  private Provider<AuthRepository> authRepository;

  private Provider<AuthService> authService;

  private Provider<ChangeDefaultPassActivitySubcomponent.Builder> changeDefaultPassActivityInjectorFactory;

  private Provider<ChatActivitySubcomponent.Builder> chatActivityInjectorFactory;

  private Provider<ChatRoomActivitySubcomponent.Builder> chatRoomActivityInjectorFactory;

  // Built from the chat repository module alone, with no network or database provider from this
  // component. The create-group, chat-list and detail-contact view models share this one instance.
  private Provider<ChatRoomRepository> chatRoomRepository;

  private Provider<CommentActivitySubcomponent.Builder> commentActivityInjectorFactory;

  private Provider<CreateGroupActivitySubcomponent.Builder> createGroupActivityInjectorFactory;

  private Provider<DetailContactActivitySubcomponent.Builder> detailContactActivityInjectorFactory;

  private Provider<DetailReportActivitySubcomponent.Builder> detailReportActivityInjectorFactory;

  // Builder provider for the one Service handled here. It sits in the same class-keyed map as the
  // activity entries, which the service dispatcher reuses.
  private Provider<FcmReceiverServiceSubcomponent.Builder> fcmReceiverServiceInjectorFactory;

  private Provider<FollowUpActivitySubcomponent.Builder> followUpActivityInjectorFactory;

  // One location client, built from the application. MainActivity, MapsActivity, FollowUpActivity
  // and the CreateReportFragment subcomponents under both MainActivity and MediaActivity all
  // receive this same cached instance.
  private Provider<FusedLocationProviderClient> fusedLocationClient;

  private Provider<GroupInfoActivitySubcomponent.Builder> groupInfoActivityInjectorFactory;

  private Provider<HostnameVerifier> hostnameVerifier;

  private Provider<ImagesActivitySubcomponent.Builder> imagesActivityInjectorFactory;

  private Provider<IssueRepository> issueRepository;

  // Issue API built on authenticatedOkHttpClient and retrofitBuilder. getIssueService returns it
  // directly, and issueRepository wraps the same cached instance.
  private Provider<IssueService> issueService;

  private Provider<LabelActivitySubcomponent.Builder> labelActivityInjectorFactory;

  private Provider<LabelDao> labelDao;

  // Single cached database. All four DAO providers read this provider, so every DAO comes from the
  // same database object.
  private Provider<LocalDatabase> localDatabase;

  // Combines the four DAOs. Six view models receive it, and it is also injected straight into
  // ChatRoomActivity, LoginActivity and FcmReceiverService, all sharing one cached instance.
  private Provider<LocalRepository> localRepository;

  private Provider<LoginActivitySubcomponent.Builder> loginActivityInjectorFactory;

  private Provider<MainActivitySubcomponent.Builder> mainActivityInjectorFactory;

  private Provider<MapsActivitySubcomponent.Builder> mapsActivityInjectorFactory;

  private Provider<MediaActivitySubcomponent.Builder> mediaActivityInjectorFactory;

  private Provider<NotificationReportDao> notificationReportDao;

  // Second OkHttp client, given only to authService. It is produced from the same cached
  // okHttpClientBuilder as authenticatedOkHttpClient, but it is a separate provider and a separate
  // client.
  private Provider<OkHttpClient> okHttpClient;

  private Provider<PostCounterDao> postCounterDao;

  private Provider<SettingActivitySubcomponent.Builder> settingActivityInjectorFactory;

  private Provider<ShowcaseActivitySubcomponent.Builder> showcaseActivityInjectorFactory;

  private Provider<SplashActivitySubcomponent.Builder> splashActivityInjectorFactory;

  private Provider<SSLSocketFactory> sslSocketFactory;

  private Provider<StreamRtcActivitySubcomponent.Builder> streamRtcActivityInjectorFactory;

  private Provider<UserDao> userDao;

  // Shared user repository over userService. Besides many view models, it is returned by
  // getUserRepository and injected into TokenAuthenticator, and all three paths see the same
  // cached object.
  private Provider<UserRepository> userRepository;

  private Provider<UserService> userService;

  // The one cached ViewModelProvider.Factory. Every activity and fragment injection in this file
  // that sets a view-model factory passes the value of this provider. It is built from
  // viewModelComponentBuilderProvider.
  private Provider<ViewModelProvider.Factory> viewModelFactory;

  // Supplies builders for the view-model component. viewModelFactory takes it at creation, so this
  // field has to be set before that line in initialize.
  private Provider<ViewModelComponent.Builder> viewModelComponentBuilderProvider;

  private Provider<ViewMediaActivitySubcomponent.Builder> viewMediaActivityInjectorFactory;

  // Wraps the application as a Provider for the factories that need one: the OkHttp builder, the
  // local database and the location client.
  private Provider<Application> applicationProvider;

  private Provider<CertificatePinner> certificatePinner;

  // Cached builder that both OkHttp client providers receive. Both clients therefore start from
  // one builder object, which itself is made from the certificate pinner, hostname verifier, SSL
  // socket factory and application.
  private Provider<OkHttpClient.Builder> okHttpClientBuilder;

  private Provider<OkHttpClient> authenticatedOkHttpClient;

  // Retrofit builder created from the network module alone. Each service factory pairs this same
  // cached builder with its own client.
  private Provider<Retrofit.Builder> retrofitBuilder;

  // Made from the chat repository module alone. MainViewModel is the only view model here that
  // receives it.
  private Provider<ChatUserRepository> chatUserRepository;

  // Plain reference to the application passed to the builder. The view models and
  // TokenAuthenticator use this field directly rather than going through applicationProvider.
  private final Application application;

  // Called only from DaggerAppComponentBuilder.build, which passes newly constructed modules. All
  // provider wiring is delegated to initialize.
  private DaggerAppComponent(AppModule appModuleParam, ServiceModule serviceModuleParam,
      NetworkModule networkModuleParam, DatabaseModule databaseModuleParam,
      ChatRepositoryModule chatRepositoryModuleParam, Application applicationParam) {
    this.application = applicationParam;
    // Running initialize inside the constructor means that no getter, inject method or map builder
    // can ever see a provider field that is still null.
    initialize(appModuleParam, serviceModuleParam, networkModuleParam, databaseModuleParam, chatRepositoryModuleParam, applicationParam);

  }

  // Entry point for creating the component. Call setApplication with a non-null Application, then
  // build; build fails if the application was never supplied.
  public static ApplicationComponent.Builder builder() {
    return new DaggerAppComponentBuilder();
  }

  // Creates a new dispatcher around a newly built map on every call. The dispatcher looks up the
  // exact runtime class of the instance it injects, and throws if no entry matches instead of
  // silently skipping injection.
  private DispatchingAndroidInjector<Activity> getActivityInjector() {
    // The second map is keyed by class-name strings. It is empty here, so lookups go through the
    // Class-keyed map only.
    return DispatchingAndroidInjector_Factory.newInstance(mapOfActivityInjectors(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Reuses the same 22-entry map that the activity dispatcher gets. FcmReceiverService is among
  // its keys, so a service of exactly that class is resolved through
  // fcmReceiverServiceInjectorFactory.
  private DispatchingAndroidInjector<Service> getServiceInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfActivityInjectors(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Keys are exact classes, and no supertype walk is done. A subclass of a listed activity would
  // therefore find no entry. The argument 22 is the expected-size hint for MapBuilder, and it
  // matches the 22 put calls below.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfActivityInjectors() {
    // Adding an activity means adding a field, assigning its builder provider in initialize and
    // putting an entry here. The fragment maps in the Chat, ChatRoom, Main, Media and Setting
    // subcomponents copy these same 22 entries, so each of them needs the new entry too, with its
    // size hint kept in step.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(22).put(AddMemberChatActivity.class, (Provider) addMemberChatActivityInjectorFactory).put(ChangeDefaultPassActivity.class, (Provider) changeDefaultPassActivityInjectorFactory).put(ChatActivity.class, (Provider) chatActivityInjectorFactory).put(ChatRoomActivity.class, (Provider) chatRoomActivityInjectorFactory).put(CommentActivity.class, (Provider) commentActivityInjectorFactory).put(CreateGroupActivity.class, (Provider) createGroupActivityInjectorFactory).put(DetailContactActivity.class, (Provider) detailContactActivityInjectorFactory).put(DetailReportActivity.class, (Provider) detailReportActivityInjectorFactory).put(FollowUpActivity.class, (Provider) followUpActivityInjectorFactory).put(GroupInfoActivity.class, (Provider) groupInfoActivityInjectorFactory).put(ImagesActivity.class, (Provider) imagesActivityInjectorFactory).put(MainActivity.class, (Provider) mainActivityInjectorFactory).put(MapsActivity.class, (Provider) mapsActivityInjectorFactory).put(MediaActivity.class, (Provider) mediaActivityInjectorFactory).put(LoginActivity.class, (Provider) loginActivityInjectorFactory).put(ShowcaseActivity.class, (Provider) showcaseActivityInjectorFactory).put(StreamRtcActivity.class, (Provider) streamRtcActivityInjectorFactory).put(SettingActivity.class, (Provider) settingActivityInjectorFactory).put(SplashActivity.class, (Provider) splashActivityInjectorFactory).put(LabelActivity.class, (Provider) labelActivityInjectorFactory).put(ViewMediaActivity.class, (Provider) viewMediaActivityInjectorFactory).put(FcmReceiverService.class, (Provider) fcmReceiverServiceInjectorFactory).build();
  }

  // Order matters because each create call receives the current value of the fields it names. For
  // example, okHttpClientBuilder takes certificatePinner, hostnameVerifierProvider and
  // sslSocketFactoryProvider, so those three are assigned first; moving its line above them would
  // pass null. The same dependency holds for the DAOs after localDatabase, localRepository after
  // the DAOs, each service after its client and retrofitBuilder, and viewModelFactory after
  // viewModelComponentBuilderProvider.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final ServiceModule serviceModuleParam,
      final NetworkModule networkModuleParam, final DatabaseModule databaseModuleParam,
      final ChatRepositoryModule chatRepositoryModuleParam, final Application applicationParam) {
    // Exposes the application, already null-checked by the builder, as a Provider for the
    // factories below.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck.provider runs the wrapped factory on the first get call and returns that same
    // object on every later call. It locks on first use, so concurrent first calls still produce a
    // single instance.
    this.certificatePinner = DoubleCheck.provider(CertificatePinnerFactory.create(networkModuleParam));
    // Kept in a local variable as well as in the field, so that the OkHttp builder factory a few
    // lines down receives it directly. Both references point to the same cached provider.
    Provider<HostnameVerifier> hostnameVerifierProvider = DoubleCheck.provider(HostnameVerifierFactory.create(networkModuleParam));
    this.hostnameVerifier = hostnameVerifierProvider;
    Provider<SSLSocketFactory> sslSocketFactoryProvider = DoubleCheck.provider(SslSocketFactoryFactory.create(networkModuleParam));
    this.sslSocketFactory = sslSocketFactoryProvider;
    // Joins the network module, application, certificate pinner, hostname verifier and SSL socket
    // factory into one cached OkHttpClient.Builder. The two client providers further down share
    // it.
    this.okHttpClientBuilder = DoubleCheck.provider(OkHttpClientBuilderFactory.create(networkModuleParam, applicationProvider, certificatePinner, hostnameVerifierProvider, sslSocketFactoryProvider));
    // This client goes to IssueService and UserService. The okHttpClient assigned near the end is
    // a second client from the same builder, and it goes only to AuthService.
    this.authenticatedOkHttpClient = DoubleCheck.provider(AuthenticatedOkHttpClientFactory.create(networkModuleParam, okHttpClientBuilder));
    // Takes no client. Each service factory supplies its own client together with this builder.
    this.retrofitBuilder = DoubleCheck.provider(RetrofitBuilderFactory.create(networkModuleParam));
    // Needs authenticatedOkHttpClient and retrofitBuilder, which is why it comes after both of
    // them.
    this.issueService = DoubleCheck.provider(IssueServiceFactory.create(serviceModuleParam, authenticatedOkHttpClient, retrofitBuilder));
    // Each activity builder provider takes only this component. They are read whenever
    // mapOfActivityInjectors or a subcomponent's fragment map is built, which can only happen
    // after initialize returns.
    this.addMemberChatActivityInjectorFactory = new AddMemberChatActivityBuilderProvider(this);
    this.changeDefaultPassActivityInjectorFactory = new ChangeDefaultPassActivityBuilderProvider(this);
    this.chatActivityInjectorFactory = new ChatActivityBuilderProvider(this);
    this.chatRoomActivityInjectorFactory = new ChatRoomActivityBuilderProvider(this);
    this.commentActivityInjectorFactory = new CommentActivityBuilderProvider(this);
    this.createGroupActivityInjectorFactory = new CreateGroupActivityBuilderProvider(this);
    this.detailContactActivityInjectorFactory = new DetailContactActivityBuilderProvider(this);
    this.detailReportActivityInjectorFactory = new DetailReportActivityBuilderProvider(this);
    this.followUpActivityInjectorFactory = new FollowUpActivityBuilderProvider(this);
    this.groupInfoActivityInjectorFactory = new GroupInfoActivityBuilderProvider(this);
    this.imagesActivityInjectorFactory = new ImagesActivityBuilderProvider(this);
    this.mainActivityInjectorFactory = new MainActivityBuilderProvider(this);
    this.mapsActivityInjectorFactory = new MapsActivityBuilderProvider(this);
    this.mediaActivityInjectorFactory = new MediaActivityBuilderProvider(this);
    this.loginActivityInjectorFactory = new LoginActivityBuilderProvider(this);
    this.showcaseActivityInjectorFactory = new ShowcaseActivityBuilderProvider(this);
    this.streamRtcActivityInjectorFactory = new StreamRtcActivityBuilderProvider(this);
    this.settingActivityInjectorFactory = new SettingActivityBuilderProvider(this);
    this.splashActivityInjectorFactory = new SplashActivityBuilderProvider(this);
    this.labelActivityInjectorFactory = new LabelActivityBuilderProvider(this);
    this.viewMediaActivityInjectorFactory = new ViewMediaActivityBuilderProvider(this);
    // The FCM service gets a builder provider in the same way as the activities, and it is keyed
    // in the same map.
    this.fcmReceiverServiceInjectorFactory = new FcmReceiverServiceBuilderProvider(this);
    // Must come before the four DAO providers, each of which receives this provider.
    this.localDatabase = DoubleCheck.provider(LocalDatabaseFactory.create(databaseModuleParam, applicationProvider));
    this.notificationReportDao = DoubleCheck.provider(NotificationReportDaoFactory.create(databaseModuleParam, localDatabase));
    this.userDao = DoubleCheck.provider(UserDaoFactory.create(databaseModuleParam, localDatabase));
    this.labelDao = DoubleCheck.provider(LabelDaoFactory.create(databaseModuleParam, localDatabase));
    this.postCounterDao = DoubleCheck.provider(PostCounterDaoFactory.create(databaseModuleParam, localDatabase));
    // Needs all four DAO providers assigned above. The argument order is notification reports,
    // users, labels and post counters.
    this.localRepository = DoubleCheck.provider(LocalRepository_Factory.create(notificationReportDao, userDao, labelDao, postCounterDao));
    // Built on the authenticated client, like issueService. userRepository on the next line
    // depends on it.
    this.userService = DoubleCheck.provider(UserServiceFactory.create(serviceModuleParam, authenticatedOkHttpClient, retrofitBuilder));
    this.userRepository = DoubleCheck.provider(UserRepository_Factory.create(userService));
    // Must come before viewModelFactory, because that factory receives this provider when it is
    // created.
    this.viewModelComponentBuilderProvider = new ViewModelComponentBuilderProvider(this);
    // From here on, every injectViewModelFactory call in this file gets this single cached
    // factory.
    this.viewModelFactory = DoubleCheck.provider(ViewModelFactoryProviderFactory.create(appModuleParam, viewModelComponentBuilderProvider));
    // Depends on applicationProvider, which was set at the top of initialize.
    this.fusedLocationClient = DoubleCheck.provider(FusedLocationClientFactory.create(appModuleParam, applicationProvider));
    this.issueRepository = DoubleCheck.provider(IssueRepository_Factory.create(issueService));
    // Depends only on the chat module, so no earlier provider has to be set before it.
    this.chatRoomRepository = DoubleCheck.provider(ChatRoomRepositoryFactory.create(chatRepositoryModuleParam));
    // Second client taken from the cached okHttpClientBuilder, separate from
    // authenticatedOkHttpClient. It must come after okHttpClientBuilder and before authService.
    this.okHttpClient = DoubleCheck.provider(OkHttpClientFactory.create(networkModuleParam, okHttpClientBuilder));
    // AuthService is the only service in this component built on the plain client rather than the
    // authenticated one.
    this.authService = DoubleCheck.provider(AuthServiceFactory.create(serviceModuleParam, okHttpClient, retrofitBuilder));
    this.authRepository = DoubleCheck.provider(AuthRepository_Factory.create(authService));
    // Like chatRoomRepository, it needs only the chat module and could sit anywhere in initialize.
    this.chatUserRepository = DoubleCheck.provider(ChatUserRepositoryFactory.create(chatRepositoryModuleParam));
  }

  // Returns the cached IssueService, so repeated calls give the same object.
  @Override
  public IssueService getIssueService() {
    return issueService.get();
  }

  // Returns the cached repository, which is the same instance TokenAuthenticator and the view
  // models receive.
  @Override
  public UserRepository getUserRepository() {
    return userRepository.get();
  }

  // The only path in this file that sets the app's activity and service dispatchers. Activity or
  // service injection through the app depends on this call having run first.
  @Override
  public void inject(PolisiKuInternalApp app) {
    injectApplication(app);
  }

  // Delegates to injectUserRepository. That method fills both the authenticator's user repository
  // and its application, not only the repository.
  @Override
  public void injectGroup(TokenAuthenticator tokenAuthenticator) {
    injectUserRepository(tokenAuthenticator);
  }

  // Builds two separate dispatcher instances, each over its own newly built copy of the same
  // 22-entry map.
  private PolisiKuInternalApp injectApplication(PolisiKuInternalApp instance) {
    PolisiKuAppMembersInjector.injectActivityInjector(instance, getActivityInjector());
    PolisiKuAppMembersInjector.injectServiceInjector(instance, getServiceInjector());
    return instance;
  }

  // Passes the shared cached userRepository and the raw application field. The authenticator
  // therefore sees the same repository object that getUserRepository returns.
  private TokenAuthenticator injectUserRepository(TokenAuthenticator instance) {
    TokenAuthenticator_MembersInjector.injectUserRepository(instance, userRepository.get());
    TokenAuthenticator_MembersInjector.injectApplication(instance, application);
    return instance;
  }

  // Collects only the application. The five modules cannot be configured from outside and are
  // created fresh in build.
  private static final class DaggerAppComponentBuilder implements ApplicationComponent.Builder {
    private Application application;

    @Override
    public DaggerAppComponentBuilder setApplication(Application application) {
      // A null argument fails here with NullPointerException. Calling this again replaces the
      // application set earlier.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // Throws IllegalStateException when setApplication was never called before build.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build call creates new modules and a new component. Two components built this way
      // have independent caches, including separate databases and OkHttp builders.
      return new DaggerAppComponent(new AppModule(), new ServiceModule(), new NetworkModule(), new DatabaseModule(), new ChatRepositoryModule(), application);
    }
  }

  // Each build call returns a new ViewModelComponentImpl, which holds no fields. Everything it
  // reaches lives in the enclosing component's cached providers.
  final class ViewModelComponentBuilderImpl implements ViewModelComponent.Builder {
    @Override
    public ViewModelComponent build() {
      return new ViewModelComponentImpl();
    }
  }

  // Every getter constructs a new view model on each call and fills it from the enclosing
  // component's cached repositories or its application. View models are never shared by this
  // class, but the repositories inside them are. Reuse across configuration changes belongs to the
  // ViewModelProvider and its store, not to this class.
  private final class ViewModelComponentImpl implements ViewModelComponent {
    @Override
    public ProfileViewModel getProfileViewModel() {
      // Needs only the cached issue repository.
      return new ProfileViewModel(DaggerAppComponent.this.issueRepository.get());
    }

    @Override
    public CreateReportViewModel getCreateReportViewModel() {
      // The constructor takes the application first, then the issue repository, then the local
      // repository.
      return new CreateReportViewModel(application, DaggerAppComponent.this.issueRepository.get(), DaggerAppComponent.this.localRepository.get());
    }

    @Override
    public CreateGroupViewModel getCreateGroupViewModel() {
      // One of the few view models that takes three repositories: user, issue and chat room.
      return new CreateGroupViewModel(DaggerAppComponent.this.userRepository.get(), DaggerAppComponent.this.issueRepository.get(), DaggerAppComponent.this.chatRoomRepository.get());
    }

    @Override
    public LabelViewModel getLabelViewModel() {
      return new LabelViewModel(DaggerAppComponent.this.localRepository.get());
    }

    @Override
    public CommentViewModel getCommentViewModel() {
      return new CommentViewModel(DaggerAppComponent.this.issueRepository.get(), DaggerAppComponent.this.localRepository.get());
    }

    @Override
    public CallViewModel getCallViewModel() {
      // Receives only the user repository.
      return new CallViewModel(DaggerAppComponent.this.userRepository.get());
    }

    @Override
    public DetailReportViewModel getDetailReportViewModel() {
      return new DetailReportViewModel(DaggerAppComponent.this.issueRepository.get(), DaggerAppComponent.this.localRepository.get());
    }

    @Override
    public ReportFilterViewModel getReportFilterViewModel() {
      // No constructor arguments, so each call yields an independent instance with nothing shared
      // from this component. SortViewModel, FilterViewModel, the comments-package
      // ChatRoomViewModel and the login-form view model are built the same way.
      return new ReportFilterViewModel();
    }

    @Override
    public AccountViewModel getAccountViewModel() {
      // Takes the application, then the user repository, then the issue repository.
      return new AccountViewModel(application, DaggerAppComponent.this.userRepository.get(), DaggerAppComponent.this.issueRepository.get());
    }

    @Override
    public ChatListViewModel getChatListViewModel() {
      // Reads the shared chatRoomRepository together with the application.
      return new ChatListViewModel(application, DaggerAppComponent.this.chatRoomRepository.get());
    }

    @Override
    public ChangeDefaultPassViewModel getChangeDefaultPassViewModel() {
      return new ChangeDefaultPassViewModel(application, DaggerAppComponent.this.userRepository.get());
    }

    @Override
    public SortViewModel getSortViewModel() {
      return new SortViewModel();
    }

    @Override
    public EditPasswordViewModel getEditPasswordViewModel() {
      return new EditPasswordViewModel(DaggerAppComponent.this.userRepository.get());
    }

    @Override
    public SplashViewModel getSplashViewModel() {
      // Depends only on authRepository, which reaches the server through the plain OkHttp client.
      return new SplashViewModel(DaggerAppComponent.this.authRepository.get());
    }

    @Override
    public LoginViewModel getLoginViewModel() {
      // Takes four inputs in this order: application, local repository, auth repository, issue
      // repository.
      return new LoginViewModel(application, DaggerAppComponent.this.localRepository.get(), DaggerAppComponent.this.authRepository.get(), DaggerAppComponent.this.issueRepository.get());
    }

    @Override
    public app.android.qluework.polisi110.ui.chat.chatroom.ChatRoomViewModel getChatRoomActivityViewModel() {
      return new app.android.qluework.polisi110.ui.chat.chatroom.ChatRoomViewModel(application);
    }

    @Override
    public FollowUpViewModel getFollowUpViewModel() {
      return new FollowUpViewModel(application, DaggerAppComponent.this.issueRepository.get());
    }

    @Override
    public app.android.qluework.polisi110.ui.login.viewmodel.LoginViewModel getLoginFormViewModel() {
      return new app.android.qluework.polisi110.ui.login.viewmodel.LoginViewModel();
    }

    @Override
    public MainViewModel getMainViewModel() {
      // The only consumer of chatUserRepository, together with the auth and user repositories.
      return new MainViewModel(DaggerAppComponent.this.authRepository.get(), DaggerAppComponent.this.userRepository.get(), DaggerAppComponent.this.chatUserRepository.get());
    }

    @Override
    public FilterViewModel getFilterViewModel() {
      return new FilterViewModel();
    }

    @Override
    public ViewMediaViewModel getViewMediaViewModel() {
      // Takes only the application.
      return new ViewMediaViewModel(application);
    }

    @Override
    public ChatRoomViewModel getChatRoomViewModel() {
      // The comments-package ChatRoomViewModel, constructed without arguments.
      return new ChatRoomViewModel();
    }

    @Override
    public TaskListViewModel getTaskListViewModel() {
      // The argument order here is repository first and application second, unlike most view
      // models in this class.
      return new TaskListViewModel(DaggerAppComponent.this.issueRepository.get(), application);
    }

    @Override
    public AddGroupViewModel getAddGroupViewModel() {
      return new AddGroupViewModel(application, DaggerAppComponent.this.userRepository.get());
    }

    @Override
    public ContactChatViewModel getContactChatViewModel() {
      return new ContactChatViewModel(application, DaggerAppComponent.this.userRepository.get());
    }

    @Override
    public DetailContactViewModel getDetailContactViewModel() {
      return new DetailContactViewModel(DaggerAppComponent.this.userRepository.get(), DaggerAppComponent.this.chatRoomRepository.get());
    }

    @Override
    public NotificationViewModel getNotificationViewModel() {
      return new NotificationViewModel(DaggerAppComponent.this.userRepository.get(), application);
    }

    @Override
    public GroupInfoViewModel getGroupInfoViewModel() {
      return new GroupInfoViewModel(DaggerAppComponent.this.userRepository.get(), DaggerAppComponent.this.issueRepository.get());
    }

    @Override
    public NotificationSettingViewModel getNotificationSettingViewModel() {
      return new NotificationSettingViewModel(DaggerAppComponent.this.userRepository.get());
    }

    @Override
    public ReportListViewModel getReportListViewModel() {
      // Same argument shape as TaskListViewModel: issue repository, then application.
      return new ReportListViewModel(DaggerAppComponent.this.issueRepository.get(), application);
    }

    @Override
    public LogoutViewModel getLogoutViewModel() {
      // Needs both the user repository and the local repository.
      return new LogoutViewModel(DaggerAppComponent.this.userRepository.get(), DaggerAppComponent.this.localRepository.get());
    }
  }

  // Every subcomponent builder in this file follows this pattern. create throws
  // NullPointerException on a null instance and returns a new subcomponent on each call.
  final class AddMemberChatActivitySubcomponentBuilderImpl implements AddMemberChatActivitySubcomponent.Builder {
    @Override
    public AddMemberChatActivitySubcomponent create(AddMemberChatActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AddMemberChatActivitySubcomponentImpl(instance);
    }
  }

  // The constructor argument is not stored. inject reads only the enclosing component's
  // viewModelFactory.
  private final class AddMemberChatActivitySubcomponentImpl implements AddMemberChatActivitySubcomponent {
    private AddMemberChatActivitySubcomponentImpl(AddMemberChatActivity activity) {

    }

    @Override
    public void inject(AddMemberChatActivity instance) {
      injectAddMemberChatActivity(instance);
    }

    private AddMemberChatActivity injectAddMemberChatActivity(AddMemberChatActivity instance) {
      AddMemberChatMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
      return instance;
    }
  }

  final class ChangeDefaultPassActivitySubcomponentBuilderImpl implements ChangeDefaultPassActivitySubcomponent.Builder {
    @Override
    public ChangeDefaultPassActivitySubcomponent create(ChangeDefaultPassActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ChangeDefaultPassActivitySubcomponentImpl(instance);
    }
  }

  private final class ChangeDefaultPassActivitySubcomponentImpl implements ChangeDefaultPassActivitySubcomponent {
    private ChangeDefaultPassActivitySubcomponentImpl(ChangeDefaultPassActivity activity) {

    }

    @Override
    public void inject(ChangeDefaultPassActivity instance) {
      injectChangeDefaultPassActivity(instance);
    }

    private ChangeDefaultPassActivity injectChangeDefaultPassActivity(
        ChangeDefaultPassActivity instance) {
      ChangeDefaultPassMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
      return instance;
    }
  }

  // Per-ChatActivity subcomponent. It owns three fragment builder providers and builds the
  // fragment dispatcher that ChatActivity receives. Through that dispatcher, ContactChatFragment,
  // ChatListFragment and ChatRoomFragment instances are injected.
  final class ChatActivitySubcomponentImpl implements ChatActivitySubcomponent {
    private Provider<ContactChatFragmentSubcomponent.Builder> contactChatFragmentInjectorFactory;

    private Provider<ChatListFragmentSubcomponent.Builder> chatListFragmentInjectorFactory;

    /**
     * Despite the name, this provider serves ChatRoomFragment, through a ChatFragmentSubcomponent
     * builder.
     */
    private Provider<ChatFragmentSubcomponent.Builder> chatFragmentInjectorFactory;

    private ChatActivitySubcomponentImpl(ChatActivity activity) {
      initialize(activity);

    }

    /**
     * Combines the 22 application-level entries with this subcomponent's three fragment entries,
     * which gives the size hint of 25. Fragments are matched by their exact class.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfFragmentInjectors() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(25).put(AddMemberChatActivity.class, (Provider) addMemberChatActivityInjectorFactory).put(ChangeDefaultPassActivity.class, (Provider) changeDefaultPassActivityInjectorFactory).put(ChatActivity.class, (Provider) chatActivityInjectorFactory).put(ChatRoomActivity.class, (Provider) chatRoomActivityInjectorFactory).put(CommentActivity.class, (Provider) commentActivityInjectorFactory).put(CreateGroupActivity.class, (Provider) createGroupActivityInjectorFactory).put(DetailContactActivity.class, (Provider) detailContactActivityInjectorFactory).put(DetailReportActivity.class, (Provider) detailReportActivityInjectorFactory).put(FollowUpActivity.class, (Provider) followUpActivityInjectorFactory).put(GroupInfoActivity.class, (Provider) groupInfoActivityInjectorFactory).put(ImagesActivity.class, (Provider) imagesActivityInjectorFactory).put(MainActivity.class, (Provider) mainActivityInjectorFactory).put(MapsActivity.class, (Provider) mapsActivityInjectorFactory).put(MediaActivity.class, (Provider) mediaActivityInjectorFactory).put(LoginActivity.class, (Provider) loginActivityInjectorFactory).put(ShowcaseActivity.class, (Provider) showcaseActivityInjectorFactory).put(StreamRtcActivity.class, (Provider) streamRtcActivityInjectorFactory).put(SettingActivity.class, (Provider) settingActivityInjectorFactory).put(SplashActivity.class, (Provider) splashActivityInjectorFactory).put(LabelActivity.class, (Provider) labelActivityInjectorFactory).put(ViewMediaActivity.class, (Provider) viewMediaActivityInjectorFactory).put(FcmReceiverService.class, (Provider) fcmReceiverServiceInjectorFactory).put(ContactChatFragment.class, (Provider) contactChatFragmentInjectorFactory).put(ChatListFragment.class, (Provider) chatListFragmentInjectorFactory).put(ChatRoomFragment.class, (Provider) chatFragmentInjectorFactory).build();
    }

    /**
     * Builds a new map and a new dispatcher on each call.
     */
    private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfFragmentInjectors(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChatActivity activity) {
      this.contactChatFragmentInjectorFactory = new ChatActivityContactChatFragmentBuilderProvider(this);
      this.chatListFragmentInjectorFactory = new ChatActivityChatListFragmentBuilderProvider(this);
      this.chatFragmentInjectorFactory = new ChatActivityChatRoomFragmentBuilderProvider(this);
    }

    @Override
    public void inject(ChatActivity instance) {
      injectChatActivity(instance);
    }

    private ChatActivity injectChatActivity(ChatActivity instance) {
      // ChatActivity receives only the fragment dispatcher. No view-model factory is injected into
      // it here.
      ChatActivityInjector.injectFragmentInjector(instance, getFragmentInjector());
      return instance;
    }

    /**
     * Fragment subcomponent nested under ChatActivity. It stores nothing from the fragment and
     * injects the root component's shared viewModelFactory.
     */
    private final class ContactChatFragmentImpl implements ContactChatFragmentSubcomponent {
      private ContactChatFragmentImpl(ContactChatFragment fragment) {

      }

      @Override
      public void inject(ContactChatFragment instance) {
        injectContactChatFragment(instance);
      }

      private ContactChatFragment injectContactChatFragment(ContactChatFragment instance) {
        ContactChatFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        return instance;
      }
    }

    /**
     * Returns a new fragment subcomponent per fragment, and fails fast on null.
     */
    final class ContactChatFragmentSubcomponentBuilderImpl implements ContactChatFragmentSubcomponent.Builder {
      @Override
      public ContactChatFragmentSubcomponent create(ContactChatFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ContactChatFragmentImpl(instance);
      }
    }

    private final class ChatListFragmentImpl implements ChatListFragmentSubcomponent {
      private ChatListFragmentImpl(ChatListFragment fragment) {

      }

      @Override
      public void inject(ChatListFragment instance) {
        injectChatListFragment(instance);
      }

      private ChatListFragment injectChatListFragment(ChatListFragment instance) {
        ChatListFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        return instance;
      }
    }

    final class ChatListFragmentSubcomponentBuilderImpl implements ChatListFragmentSubcomponent.Builder {
      @Override
      public ChatListFragmentSubcomponent create(ChatListFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ChatListFragmentImpl(instance);
      }
    }

    /**
     * Named after ChatFragmentSubcomponent, but it injects ChatRoomFragment from the comments
     * package through ChatRoomFragmentMembersInjector.
     */
    private final class ChatFragmentImpl implements ChatFragmentSubcomponent {
      private ChatFragmentImpl(ChatRoomFragment fragment) {

      }

      @Override
      public void inject(ChatRoomFragment instance) {
        injectChatFragment(instance);
      }

      private ChatRoomFragment injectChatFragment(ChatRoomFragment instance) {
        ChatRoomFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        return instance;
      }
    }

    final class ChatFragmentSubcomponentBuilderImpl implements ChatFragmentSubcomponent.Builder {
      @Override
      public ChatFragmentSubcomponent create(ChatRoomFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ChatFragmentImpl(instance);
      }
    }
  }

  // Creates a separate subcomponent for each ChatActivity instance, so each activity's fragment
  // dispatcher belongs to its own subcomponent.
  final class ChatActivitySubcomponentBuilderImpl implements ChatActivitySubcomponent.Builder {
    @Override
    public ChatActivitySubcomponent create(ChatActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ChatActivitySubcomponentImpl(instance);
    }
  }

  // Same fragment set and map layout as ChatActivitySubcomponentImpl, but with its own nested
  // classes and builder providers. Changing how one of these fragments is injected means changing
  // both copies.
  final class ChatRoomActivitySubcomponentImpl implements ChatRoomActivitySubcomponent {
    private Provider<ContactChatFragmentSubcomponent.Builder> contactChatFragmentInjectorFactory;

    private Provider<ChatListFragmentSubcomponent.Builder> chatListFragmentInjectorFactory;

    private Provider<ChatFragmentSubcomponent.Builder> chatFragmentInjectorFactory;

    private ChatRoomActivitySubcomponentImpl(ChatRoomActivity activity) {
      initialize(activity);

    }

    /**
     * Same 25 entries as the ChatActivity map. The two lists need to stay in step.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfFragmentInjectors() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(25).put(AddMemberChatActivity.class, (Provider) addMemberChatActivityInjectorFactory).put(ChangeDefaultPassActivity.class, (Provider) changeDefaultPassActivityInjectorFactory).put(ChatActivity.class, (Provider) chatActivityInjectorFactory).put(ChatRoomActivity.class, (Provider) chatRoomActivityInjectorFactory).put(CommentActivity.class, (Provider) commentActivityInjectorFactory).put(CreateGroupActivity.class, (Provider) createGroupActivityInjectorFactory).put(DetailContactActivity.class, (Provider) detailContactActivityInjectorFactory).put(DetailReportActivity.class, (Provider) detailReportActivityInjectorFactory).put(FollowUpActivity.class, (Provider) followUpActivityInjectorFactory).put(GroupInfoActivity.class, (Provider) groupInfoActivityInjectorFactory).put(ImagesActivity.class, (Provider) imagesActivityInjectorFactory).put(MainActivity.class, (Provider) mainActivityInjectorFactory).put(MapsActivity.class, (Provider) mapsActivityInjectorFactory).put(MediaActivity.class, (Provider) mediaActivityInjectorFactory).put(LoginActivity.class, (Provider) loginActivityInjectorFactory).put(ShowcaseActivity.class, (Provider) showcaseActivityInjectorFactory).put(StreamRtcActivity.class, (Provider) streamRtcActivityInjectorFactory).put(SettingActivity.class, (Provider) settingActivityInjectorFactory).put(SplashActivity.class, (Provider) splashActivityInjectorFactory).put(LabelActivity.class, (Provider) labelActivityInjectorFactory).put(ViewMediaActivity.class, (Provider) viewMediaActivityInjectorFactory).put(FcmReceiverService.class, (Provider) fcmReceiverServiceInjectorFactory).put(ContactChatFragment.class, (Provider) contactChatFragmentInjectorFactory).put(ChatListFragment.class, (Provider) chatListFragmentInjectorFactory).put(ChatRoomFragment.class, (Provider) chatFragmentInjectorFactory).build();
    }

    private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfFragmentInjectors(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChatRoomActivity activity) {
      this.contactChatFragmentInjectorFactory = new ChatRoomActivityContactChatFragmentBuilderProvider(this);
      this.chatListFragmentInjectorFactory = new ChatRoomActivityChatListFragmentBuilderProvider(this);
      this.chatFragmentInjectorFactory = new ChatRoomActivityChatRoomFragmentBuilderProvider(this);
    }

    @Override
    public void inject(ChatRoomActivity instance) {
      injectChatRoomActivity(instance);
    }

    /**
     * Unlike ChatActivity, ChatRoomActivity also receives the shared view-model factory and the
     * cached LocalRepository, besides the fragment dispatcher.
     */
    private ChatRoomActivity injectChatRoomActivity(ChatRoomActivity instance) {
      ChatRoomActivityInjector.injectViewModelFactory(instance, viewModelFactory.get());
      ChatRoomActivityInjector.injectFragmentInjector(instance, getFragmentInjector());
      ChatRoomActivityInjector.injectRepository(instance, localRepository.get());
      return instance;
    }

    /**
     * A copy of the ContactChatFragmentImpl under ChatActivitySubcomponentImpl. Both inject the
     * same shared factory.
     */
    private final class ContactChatFragmentImpl implements ContactChatFragmentSubcomponent {
      private ContactChatFragmentImpl(ContactChatFragment fragment) {

      }

      @Override
      public void inject(ContactChatFragment instance) {
        injectContactChatFragment(instance);
      }

      private ContactChatFragment injectContactChatFragment(ContactChatFragment instance) {
        ContactChatFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        return instance;
      }
    }

    final class ContactChatFragmentSubcomponentBuilderImpl implements ContactChatFragmentSubcomponent.Builder {
      @Override
      public ContactChatFragmentSubcomponent create(ContactChatFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ContactChatFragmentImpl(instance);
      }
    }

    private final class ChatListFragmentImpl implements ChatListFragmentSubcomponent {
      private ChatListFragmentImpl(ChatListFragment fragment) {

      }

      @Override
      public void inject(ChatListFragment instance) {
        injectChatListFragment(instance);
      }

      private ChatListFragment injectChatListFragment(ChatListFragment instance) {
        ChatListFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        return instance;
      }
    }

    final class ChatListFragmentSubcomponentBuilderImpl implements ChatListFragmentSubcomponent.Builder {
      @Override
      public ChatListFragmentSubcomponent create(ChatListFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ChatListFragmentImpl(instance);
      }
    }

    private final class ChatFragmentImpl implements ChatFragmentSubcomponent {
      private ChatFragmentImpl(ChatRoomFragment fragment) {

      }

      @Override
      public void inject(ChatRoomFragment instance) {
        injectChatFragment(instance);
      }

      private ChatRoomFragment injectChatFragment(ChatRoomFragment instance) {
        ChatRoomFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        return instance;
      }
    }

    final class ChatFragmentSubcomponentBuilderImpl implements ChatFragmentSubcomponent.Builder {
      @Override
      public ChatFragmentSubcomponent create(ChatRoomFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ChatFragmentImpl(instance);
      }
    }
  }

  // A new ChatRoomActivity subcomponent per activity, with its own three fragment builder
  // providers.
  final class ChatRoomActivitySubcomponentBuilderImpl implements ChatRoomActivitySubcomponent.Builder {
    @Override
    public ChatRoomActivitySubcomponent create(ChatRoomActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ChatRoomActivitySubcomponentImpl(instance);
    }
  }

  final class CommentActivitySubcomponentBuilderImpl implements CommentActivitySubcomponent.Builder {
    @Override
    public CommentActivitySubcomponent create(CommentActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CommentActivitySubcomponentImpl(instance);
    }
  }

  private final class CommentActivitySubcomponentImpl implements CommentActivitySubcomponent {
    private CommentActivitySubcomponentImpl(CommentActivity activity) {

    }

    @Override
    public void inject(CommentActivity instance) {
      injectCommentActivity(instance);
    }

    /**
     * CommentActivity receives only the shared view-model factory.
     */
    private CommentActivity injectCommentActivity(CommentActivity instance) {
      CommentActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
      return instance;
    }
  }

  final class CreateGroupActivitySubcomponentBuilderImpl implements CreateGroupActivitySubcomponent.Builder {
    @Override
    public CreateGroupActivitySubcomponent create(CreateGroupActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CreateGroupActivitySubcomponentImpl(instance);
    }
  }

  private final class CreateGroupActivitySubcomponentImpl implements CreateGroupActivitySubcomponent {
    private CreateGroupActivitySubcomponentImpl(CreateGroupActivity activity) {

    }

    @Override
    public void inject(CreateGroupActivity instance) {
      injectCreateGroupActivity(instance);
    }

    private CreateGroupActivity injectCreateGroupActivity(CreateGroupActivity instance) {
      CreateGroupActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
      return instance;
    }
  }

  final class DetailContactActivitySubcomponentBuilderImpl implements DetailContactActivitySubcomponent.Builder {
    @Override
    public DetailContactActivitySubcomponent create(DetailContactActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DetailContactActivitySubcomponentImpl(instance);
    }
  }

  private final class DetailContactActivitySubcomponentImpl implements DetailContactActivitySubcomponent {
    private DetailContactActivitySubcomponentImpl(DetailContactActivity activity) {

    }

    @Override
    public void inject(DetailContactActivity instance) {
      injectDetailContactActivity(instance);
    }

    private DetailContactActivity injectDetailContactActivity(DetailContactActivity instance) {
      DetailContactActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
      return instance;
    }
  }

  final class DetailReportActivitySubcomponentBuilderImpl implements DetailReportActivitySubcomponent.Builder {
    @Override
    public DetailReportActivitySubcomponent create(DetailReportActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DetailReportActivitySubcomponentImpl(instance);
    }
  }

  private final class DetailReportActivitySubcomponentImpl implements DetailReportActivitySubcomponent {
    private DetailReportActivitySubcomponentImpl(DetailReportActivity activity) {

    }

    @Override
    public void inject(DetailReportActivity instance) {
      injectDetailReportActivity(instance);
    }

    private DetailReportActivity injectDetailReportActivity(DetailReportActivity instance) {
      DetailReportMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
      return instance;
    }
  }

  final class FcmReceiverServiceSubcomponentBuilderImpl implements FcmReceiverServiceSubcomponent.Builder {
    @Override
    public FcmReceiverServiceSubcomponent create(FcmReceiverService instance) {
      Preconditions.checkNotNull(instance);
      return new FcmReceiverServiceSubcomponentImpl(instance);
    }
  }

  // Service-level subcomponent for FcmReceiverService. It stores nothing from the service it was
  // created for.
  private final class FcmReceiverServiceSubcomponentImpl implements FcmReceiverServiceSubcomponent {
    private FcmReceiverServiceSubcomponentImpl(FcmReceiverService service) {

    }

    @Override
    public void inject(FcmReceiverService instance) {
      injectFcmReceiverService(instance);
    }

    private FcmReceiverService injectFcmReceiverService(FcmReceiverService instance) {
      // The service receives the cached LocalRepository, the same instance that LoginActivity and
      // ChatRoomActivity get.
      FcmServiceInjector.injectLocalRepository(instance, localRepository.get());
      return instance;
    }
  }

  final class FollowUpActivitySubcomponentBuilderImpl implements FollowUpActivitySubcomponent.Builder {
    @Override
    public FollowUpActivitySubcomponent create(FollowUpActivity instance) {
      Preconditions.checkNotNull(instance);
      return new FollowUpActivitySubcomponentImpl(instance);
    }
  }

  private final class FollowUpActivitySubcomponentImpl implements FollowUpActivitySubcomponent {
    private FollowUpActivitySubcomponentImpl(FollowUpActivity activity) {

    }

    @Override
    public void inject(FollowUpActivity instance) {
      injectFollowUpActivity(instance);
    }

    /**
     * Both values come from cached providers, so this activity shares its factory and location
     * client with every other screen that receives them.
     */
    private FollowUpActivity injectFollowUpActivity(FollowUpActivity instance) {
      FollowUpInjector.injectViewModelFactory(instance, viewModelFactory.get());
      FollowUpInjector.injectFusedLocationClient(instance, fusedLocationClient.get());
      return instance;
    }
  }

  final class GroupInfoActivitySubcomponentBuilderImpl implements GroupInfoActivitySubcomponent.Builder {
    @Override
    public GroupInfoActivitySubcomponent create(GroupInfoActivity instance) {
      Preconditions.checkNotNull(instance);
      return new GroupInfoActivitySubcomponentImpl(instance);
    }
  }

  private final class GroupInfoActivitySubcomponentImpl implements GroupInfoActivitySubcomponent {
    private GroupInfoActivitySubcomponentImpl(GroupInfoActivity activity) {

    }

    @Override
    public void inject(GroupInfoActivity instance) {
      injectGroupInfoActivity(instance);
    }

    private GroupInfoActivity injectGroupInfoActivity(GroupInfoActivity instance) {
      GroupInfoActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
      return instance;
    }
  }

  final class ImagesActivitySubcomponentBuilderImpl implements ImagesActivitySubcomponent.Builder {
    @Override
    public ImagesActivitySubcomponent create(ImagesActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ImagesActivitySubcomponentImpl(instance);
    }
  }

  // Listed in the activity maps, but its inject method sets nothing. Injecting an ImagesActivity
  // therefore succeeds without changing any of its fields.
  private final class ImagesActivitySubcomponentImpl implements ImagesActivitySubcomponent {
    private ImagesActivitySubcomponentImpl(ImagesActivity activity) {

    }

    @Override
    public void inject(ImagesActivity instance) {
    }
  }

  final class LabelActivitySubcomponentBuilderImpl implements LabelActivitySubcomponent.Builder {
    @Override
    public LabelActivitySubcomponent create(LabelActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LabelActivitySubcomponentImpl(instance);
    }
  }

  private final class LabelActivitySubcomponentImpl implements LabelActivitySubcomponent {
    private LabelActivitySubcomponentImpl(LabelActivity activity) {

    }

    @Override
    public void inject(LabelActivity instance) {
      injectLabelActivity(instance);
    }

    private LabelActivity injectLabelActivity(LabelActivity instance) {
      LabelActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
      return instance;
    }
  }

  final class LoginActivitySubcomponentBuilderImpl implements LoginActivitySubcomponent.Builder {
    @Override
    public LoginActivitySubcomponent create(LoginActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LoginActivitySubcomponentImpl(instance);
    }
  }

  private final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivity activity) {

    }

    @Override
    public void inject(LoginActivity instance) {
      injectLoginActivity(instance);
    }

    /**
     * LoginActivity receives the LocalRepository directly, in addition to the view-model factory.
     * LoginViewModel gets the same cached repository through its own constructor.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
      LoginActivityMembersInjector.injectLocalRepository(instance, localRepository.get());
      return instance;
    }
  }

  // Creates a new MainActivitySubcomponentImpl per MainActivity, and with it nine new fragment
  // builder providers.
  final class MainActivitySubcomponentBuilderImpl implements MainActivitySubcomponent.Builder {
    @Override
    public MainActivitySubcomponent create(MainActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MainActivitySubcomponentImpl(instance);
    }
  }

  // Per-MainActivity subcomponent with nine fragment builder providers. The field names follow the
  // fragments they serve, not the subcomponent types, so folderFragmentInjectorFactory holds a
  // MediaFragmentSubcomponent builder.
  final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private Provider<CreateReportFragmentSubcomponent.Builder> createReportFragmentInjectorFactory;

    private Provider<MediaFragmentSubcomponent.Builder> folderFragmentInjectorFactory;

    private Provider<ProfileFragmentSubcomponent.Builder> profileFragmentInjectorFactory;

    private Provider<FeatureFragmentSubcomponent.Builder> notificationFragmentInjectorFactory;

    private Provider<HistoryFragmentSubcomponent.Builder> taskListFragmentInjectorFactory;

    private Provider<ReportFragmentSubcomponent.Builder> reportListFragmentInjectorFactory;

    private Provider<SortDialogSubcomponent.Builder> sortDialogInjectorFactory;

    private Provider<ReportFilterDialogSubcomponent.Builder> reportFilterDialogInjectorFactory;

    private Provider<FilterDialogFragmentSubcomponent.Builder> filterDialogFragmentInjectorFactory;

    private MainActivitySubcomponentImpl(MainActivity activity) {
      initialize(activity);

    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfFragmentInjectors() {
      // 22 shared entries plus six fragments and the three dialogs the lists open make 31.
      // NotificationFragment uses a FeatureFragmentSubcomponent, TaskListFragment a
      // HistoryFragmentSubcomponent, and ReportListFragment a ReportFragmentSubcomponent.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(31).put(AddMemberChatActivity.class, (Provider) addMemberChatActivityInjectorFactory).put(ChangeDefaultPassActivity.class, (Provider) changeDefaultPassActivityInjectorFactory).put(ChatActivity.class, (Provider) chatActivityInjectorFactory).put(ChatRoomActivity.class, (Provider) chatRoomActivityInjectorFactory).put(CommentActivity.class, (Provider) commentActivityInjectorFactory).put(CreateGroupActivity.class, (Provider) createGroupActivityInjectorFactory).put(DetailContactActivity.class, (Provider) detailContactActivityInjectorFactory).put(DetailReportActivity.class, (Provider) detailReportActivityInjectorFactory).put(FollowUpActivity.class, (Provider) followUpActivityInjectorFactory).put(GroupInfoActivity.class, (Provider) groupInfoActivityInjectorFactory).put(ImagesActivity.class, (Provider) imagesActivityInjectorFactory).put(MainActivity.class, (Provider) mainActivityInjectorFactory).put(MapsActivity.class, (Provider) mapsActivityInjectorFactory).put(MediaActivity.class, (Provider) mediaActivityInjectorFactory).put(LoginActivity.class, (Provider) loginActivityInjectorFactory).put(ShowcaseActivity.class, (Provider) showcaseActivityInjectorFactory).put(StreamRtcActivity.class, (Provider) streamRtcActivityInjectorFactory).put(SettingActivity.class, (Provider) settingActivityInjectorFactory).put(SplashActivity.class, (Provider) splashActivityInjectorFactory).put(LabelActivity.class, (Provider) labelActivityInjectorFactory).put(ViewMediaActivity.class, (Provider) viewMediaActivityInjectorFactory).put(FcmReceiverService.class, (Provider) fcmReceiverServiceInjectorFactory).put(CreateReportFragment.class, (Provider) createReportFragmentInjectorFactory).put(FolderFragment.class, (Provider) folderFragmentInjectorFactory).put(ProfileFragment.class, (Provider) profileFragmentInjectorFactory).put(NotificationFragment.class, (Provider) notificationFragmentInjectorFactory).put(TaskListFragment.class, (Provider) taskListFragmentInjectorFactory).put(ReportListFragment.class, (Provider) reportListFragmentInjectorFactory).put(SortDialog.class, (Provider) sortDialogInjectorFactory).put(ReportFilterDialog.class, (Provider) reportFilterDialogInjectorFactory).put(FilterDialogFragment.class, (Provider) filterDialogFragmentInjectorFactory).build();
    }

    private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfFragmentInjectors(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The activity argument is not used. All nine providers capture this subcomponent, and they
     * are assigned before injectMainActivity builds the fragment map.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity activity) {
      this.createReportFragmentInjectorFactory = new MainCreateReportFragmentBuilderProvider(this);
      this.folderFragmentInjectorFactory = new MainFolderFragmentBuilderProvider(this);
      this.profileFragmentInjectorFactory = new MainProfileFragmentBuilderProvider(this);
      this.notificationFragmentInjectorFactory = new MainNotificationFragmentBuilderProvider(this);
      this.taskListFragmentInjectorFactory = new MainTaskListFragmentBuilderProvider(this);
      this.reportListFragmentInjectorFactory = new MainReportListFragmentBuilderProvider(this);
      this.sortDialogInjectorFactory = new MainSortDialogBuilderProvider(this);
      this.reportFilterDialogInjectorFactory = new MainReportFilterDialogBuilderProvider(this);
      this.filterDialogFragmentInjectorFactory = new MainFilterDialogFragmentBuilderProvider(this);
    }

    @Override
    public void inject(MainActivity instance) {
      injectMainActivity(instance);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // The fragment dispatcher is built on each injection of a MainActivity. The shared
      // view-model factory and the cached location client are then set after it.
      MainActivityMembersInjector.injectFragmentInjector(instance, getFragmentInjector());
      MainActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
      MainActivityMembersInjector.injectLocationClient(instance, fusedLocationClient.get());
      return instance;
    }

    /**
     * Injects the same values as the CreateReportFragmentImpl under MediaActivitySubcomponentImpl:
     * the view-model factory and the location client.
     */
    private final class CreateReportFragmentImpl implements CreateReportFragmentSubcomponent {
      private CreateReportFragmentImpl(CreateReportFragment fragment) {

      }

      @Override
      public void inject(CreateReportFragment instance) {
        injectCreateReportFragment(instance);
      }

      private CreateReportFragment injectCreateReportFragment(CreateReportFragment instance) {
        CreateReportFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        CreateReportFragment_MembersInjector.injectLocationClient(instance, fusedLocationClient.get());
        return instance;
      }
    }

    final class CreateReportFragmentSubcomponentBuilderImpl implements CreateReportFragmentSubcomponent.Builder {
      @Override
      public CreateReportFragmentSubcomponent create(CreateReportFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CreateReportFragmentImpl(instance);
      }
    }

    /**
     * FolderFragment gets nothing injected. Its map entry lets the dispatcher find a factory for
     * it instead of failing the lookup.
     */
    private final class FolderFragmentImpl implements MediaFragmentSubcomponent {
      private FolderFragmentImpl(FolderFragment fragment) {

      }

      @Override
      public void inject(FolderFragment instance) {
      }
    }

    final class FolderFragmentSubcomponentBuilderImpl implements MediaFragmentSubcomponent.Builder {
      @Override
      public MediaFragmentSubcomponent create(FolderFragment instance) {
        Preconditions.checkNotNull(instance);
        return new FolderFragmentImpl(instance);
      }
    }

    private final class ProfileFragmentImpl implements ProfileFragmentSubcomponent {
      private ProfileFragmentImpl(ProfileFragment fragment) {

      }

      @Override
      public void inject(ProfileFragment instance) {
        injectProfileFragment(instance);
      }

      private ProfileFragment injectProfileFragment(ProfileFragment instance) {
        ProfileFragmentInjector.injectViewModelFactory(instance, viewModelFactory.get());
        return instance;
      }
    }

    final class ProfileFragmentSubcomponentBuilderImpl implements ProfileFragmentSubcomponent.Builder {
      @Override
      public ProfileFragmentSubcomponent create(ProfileFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ProfileFragmentImpl(instance);
      }
    }

    private final class NotificationFragmentImpl implements FeatureFragmentSubcomponent {
      private NotificationFragmentImpl(NotificationFragment fragment) {

      }

      @Override
      public void inject(NotificationFragment instance) {
        injectNotificationFragment(instance);
      }

      private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
        NotificationFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        return instance;
      }
    }

    final class NotificationFragmentSubcomponentBuilderImpl implements FeatureFragmentSubcomponent.Builder {
      @Override
      public FeatureFragmentSubcomponent create(NotificationFragment instance) {
        Preconditions.checkNotNull(instance);
        return new NotificationFragmentImpl(instance);
      }
    }

    private final class TaskListFragmentImpl implements HistoryFragmentSubcomponent {
      private TaskListFragmentImpl(TaskListFragment fragment) {

      }

      @Override
      public void inject(TaskListFragment instance) {
        injectTaskListFragment(instance);
      }

      private TaskListFragment injectTaskListFragment(TaskListFragment instance) {
        TaskListFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        return instance;
      }
    }

    final class TaskListFragmentSubcomponentBuilderImpl implements HistoryFragmentSubcomponent.Builder {
      @Override
      public HistoryFragmentSubcomponent create(TaskListFragment instance) {
        Preconditions.checkNotNull(instance);
        return new TaskListFragmentImpl(instance);
      }
    }

    /**
     * Despite the MainDetail name, it serves ReportListFragment through
     * ReportFragmentSubcomponent, using ReportListFragmentInjector.
     */
    private final class MainDetailFragmentImpl implements ReportFragmentSubcomponent {
      private MainDetailFragmentImpl(ReportListFragment fragment) {

      }

      @Override
      public void inject(ReportListFragment instance) {
        injectMainDetailFragment(instance);
      }

      private ReportListFragment injectMainDetailFragment(ReportListFragment instance) {
        ReportListFragmentInjector.injectViewModelFactory(instance, viewModelFactory.get());
        return instance;
      }
    }

    final class MainDetailFragmentSubcomponentBuilderImpl implements ReportFragmentSubcomponent.Builder {
      @Override
      public ReportFragmentSubcomponent create(ReportListFragment instance) {
        Preconditions.checkNotNull(instance);
        return new MainDetailFragmentImpl(instance);
      }
    }

    /**
     * The three dialogs registered here (SortDialog, ReportFilterDialog and FilterDialogFragment)
     * each receive only the shared view-model factory.
     */
    private final class SortDialogImpl implements SortDialogSubcomponent {
      private SortDialogImpl(SortDialog fragment) {

      }

      @Override
      public void inject(SortDialog instance) {
        injectSortDialog(instance);
      }

      private SortDialog injectSortDialog(SortDialog instance) {
        SortDialogMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        return instance;
      }
    }

    final class SortDialogSubcomponentBuilderImpl implements SortDialogSubcomponent.Builder {
      @Override
      public SortDialogSubcomponent create(SortDialog instance) {
        Preconditions.checkNotNull(instance);
        return new SortDialogImpl(instance);
      }
    }

    private final class ReportFilterDialogImpl implements ReportFilterDialogSubcomponent {
      private ReportFilterDialogImpl(ReportFilterDialog fragment) {

      }

      @Override
      public void inject(ReportFilterDialog instance) {
        injectReportFilterDialog(instance);
      }

      private ReportFilterDialog injectReportFilterDialog(ReportFilterDialog instance) {
        ReportFilterDialogMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        return instance;
      }
    }

    final class ReportFilterDialogSubcomponentBuilderImpl implements ReportFilterDialogSubcomponent.Builder {
      @Override
      public ReportFilterDialogSubcomponent create(ReportFilterDialog instance) {
        Preconditions.checkNotNull(instance);
        return new ReportFilterDialogImpl(instance);
      }
    }

    private final class FilterDialogFragmentImpl implements FilterDialogFragmentSubcomponent {
      private FilterDialogFragmentImpl(FilterDialogFragment fragment) {

      }

      @Override
      public void inject(FilterDialogFragment instance) {
        injectFilterDialogFragment(instance);
      }

      private FilterDialogFragment injectFilterDialogFragment(FilterDialogFragment instance) {
        FilterDialogFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        return instance;
      }
    }

    final class FilterDialogFragmentSubcomponentBuilderImpl implements FilterDialogFragmentSubcomponent.Builder {
      @Override
      public FilterDialogFragmentSubcomponent create(FilterDialogFragment instance) {
        Preconditions.checkNotNull(instance);
        return new FilterDialogFragmentImpl(instance);
      }
    }
  }

  final class MapsActivitySubcomponentBuilderImpl implements MapsActivitySubcomponent.Builder {
    @Override
    public MapsActivitySubcomponent create(MapsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MapsActivitySubcomponentImpl(instance);
    }
  }

  // MapsActivity receives only the cached location client. No view-model factory is set for it.
  private final class MapsActivitySubcomponentImpl implements MapsActivitySubcomponent {
    private MapsActivitySubcomponentImpl(MapsActivity activity) {

    }

    @Override
    public void inject(MapsActivity instance) {
      injectMapsActivity(instance);
    }

    private MapsActivity injectMapsActivity(MapsActivity instance) {
      MapsActivityMembersInjector.injectLocationClient(instance, fusedLocationClient.get());
      return instance;
    }
  }

  // Subcomponent for MediaActivity with two fragments, CreateReportFragment and FolderFragment.
  // Its nested classes are separate from those under MainActivity but inject the same way.
  final class MediaActivitySubcomponentImpl implements MediaActivitySubcomponent {
    private Provider<CreateReportFragmentSubcomponent.Builder> createReportFragmentInjectorFactory;

    private Provider<MediaFragmentSubcomponent.Builder> folderFragmentInjectorFactory;

    private MediaActivitySubcomponentImpl(MediaActivity activity) {
      initialize(activity);

    }

    /**
     * The 22 application-level entries plus two fragment entries give the size hint of 24.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfFragmentInjectors() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(24).put(AddMemberChatActivity.class, (Provider) addMemberChatActivityInjectorFactory).put(ChangeDefaultPassActivity.class, (Provider) changeDefaultPassActivityInjectorFactory).put(ChatActivity.class, (Provider) chatActivityInjectorFactory).put(ChatRoomActivity.class, (Provider) chatRoomActivityInjectorFactory).put(CommentActivity.class, (Provider) commentActivityInjectorFactory).put(CreateGroupActivity.class, (Provider) createGroupActivityInjectorFactory).put(DetailContactActivity.class, (Provider) detailContactActivityInjectorFactory).put(DetailReportActivity.class, (Provider) detailReportActivityInjectorFactory).put(FollowUpActivity.class, (Provider) followUpActivityInjectorFactory).put(GroupInfoActivity.class, (Provider) groupInfoActivityInjectorFactory).put(ImagesActivity.class, (Provider) imagesActivityInjectorFactory).put(MainActivity.class, (Provider) mainActivityInjectorFactory).put(MapsActivity.class, (Provider) mapsActivityInjectorFactory).put(MediaActivity.class, (Provider) mediaActivityInjectorFactory).put(LoginActivity.class, (Provider) loginActivityInjectorFactory).put(ShowcaseActivity.class, (Provider) showcaseActivityInjectorFactory).put(StreamRtcActivity.class, (Provider) streamRtcActivityInjectorFactory).put(SettingActivity.class, (Provider) settingActivityInjectorFactory).put(SplashActivity.class, (Provider) splashActivityInjectorFactory).put(LabelActivity.class, (Provider) labelActivityInjectorFactory).put(ViewMediaActivity.class, (Provider) viewMediaActivityInjectorFactory).put(FcmReceiverService.class, (Provider) fcmReceiverServiceInjectorFactory).put(CreateReportFragment.class, (Provider) createReportFragmentInjectorFactory).put(FolderFragment.class, (Provider) folderFragmentInjectorFactory).build();
    }

    private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfFragmentInjectors(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MediaActivity activity) {
      this.createReportFragmentInjectorFactory = new MediaCreateReportFragmentBuilderProvider(this);
      this.folderFragmentInjectorFactory = new MediaFolderFragmentBuilderProvider(this);
    }

    @Override
    public void inject(MediaActivity instance) {
      injectMediaActivity(instance);
    }

    /**
     * The view-model factory is set first, then a newly built fragment dispatcher.
     */
    private MediaActivity injectMediaActivity(MediaActivity instance) {
      MediaActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
      MediaActivityMembersInjector.injectFragmentInjector(instance, getFragmentInjector());
      return instance;
    }

    private final class CreateReportFragmentImpl implements CreateReportFragmentSubcomponent {
      private CreateReportFragmentImpl(CreateReportFragment fragment) {

      }

      @Override
      public void inject(CreateReportFragment instance) {
        injectCreateReportFragment(instance);
      }

      private CreateReportFragment injectCreateReportFragment(CreateReportFragment instance) {
        CreateReportFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        CreateReportFragment_MembersInjector.injectLocationClient(instance, fusedLocationClient.get());
        return instance;
      }
    }

    final class CreateReportFragmentSubcomponentBuilderImpl implements CreateReportFragmentSubcomponent.Builder {
      @Override
      public CreateReportFragmentSubcomponent create(CreateReportFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CreateReportFragmentImpl(instance);
      }
    }

    /**
     * As under MainActivity, FolderFragment is registered but gets nothing injected.
     */
    private final class FolderFragmentImpl implements MediaFragmentSubcomponent {
      private FolderFragmentImpl(FolderFragment fragment) {

      }

      @Override
      public void inject(FolderFragment instance) {
      }
    }

    final class FolderFragmentSubcomponentBuilderImpl implements MediaFragmentSubcomponent.Builder {
      @Override
      public MediaFragmentSubcomponent create(FolderFragment instance) {
        Preconditions.checkNotNull(instance);
        return new FolderFragmentImpl(instance);
      }
    }
  }

  // A new MediaActivity subcomponent per activity.
  final class MediaActivitySubcomponentBuilderImpl implements MediaActivitySubcomponent.Builder {
    @Override
    public MediaActivitySubcomponent create(MediaActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MediaActivitySubcomponentImpl(instance);
    }
  }

  // Settings subcomponent. Field names follow the fragments rather than the subcomponent types:
  // MainSettingFragment uses SettingAboutSubcomponent, EditPasswordFragment uses
  // SettingDetailSubcomponent, NotificationSettingFragment uses SettingHelpSubcomponent,
  // AccountFragment uses SettingsSubcomponent, and LogoutDialogFragment uses
  // SettingLanguageSubcomponent.
  final class SettingActivitySubcomponentImpl implements SettingActivitySubcomponent {
    private Provider<SettingAboutSubcomponent.Builder> mainSettingFragmentInjectorFactory;

    private Provider<SettingDetailSubcomponent.Builder> editPasswordFragmentInjectorFactory;

    private Provider<SettingHelpSubcomponent.Builder> notificationSettingFragmentInjectorFactory;

    private Provider<SettingsSubcomponent.Builder> accountFragmentInjectorFactory;

    /**
     * This provider is the one keyed to LogoutDialogFragment in the map below.
     */
    private Provider<SettingLanguageSubcomponent.Builder> settingDialogFragmentInjectorFactory;

    private SettingActivitySubcomponentImpl(SettingActivity activity) {
      initialize(activity);

    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfFragmentInjectors() {
      // The 22 application-level entries plus five settings fragments give the size hint of 27.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(27).put(AddMemberChatActivity.class, (Provider) addMemberChatActivityInjectorFactory).put(ChangeDefaultPassActivity.class, (Provider) changeDefaultPassActivityInjectorFactory).put(ChatActivity.class, (Provider) chatActivityInjectorFactory).put(ChatRoomActivity.class, (Provider) chatRoomActivityInjectorFactory).put(CommentActivity.class, (Provider) commentActivityInjectorFactory).put(CreateGroupActivity.class, (Provider) createGroupActivityInjectorFactory).put(DetailContactActivity.class, (Provider) detailContactActivityInjectorFactory).put(DetailReportActivity.class, (Provider) detailReportActivityInjectorFactory).put(FollowUpActivity.class, (Provider) followUpActivityInjectorFactory).put(GroupInfoActivity.class, (Provider) groupInfoActivityInjectorFactory).put(ImagesActivity.class, (Provider) imagesActivityInjectorFactory).put(MainActivity.class, (Provider) mainActivityInjectorFactory).put(MapsActivity.class, (Provider) mapsActivityInjectorFactory).put(MediaActivity.class, (Provider) mediaActivityInjectorFactory).put(LoginActivity.class, (Provider) loginActivityInjectorFactory).put(ShowcaseActivity.class, (Provider) showcaseActivityInjectorFactory).put(StreamRtcActivity.class, (Provider) streamRtcActivityInjectorFactory).put(SettingActivity.class, (Provider) settingActivityInjectorFactory).put(SplashActivity.class, (Provider) splashActivityInjectorFactory).put(LabelActivity.class, (Provider) labelActivityInjectorFactory).put(ViewMediaActivity.class, (Provider) viewMediaActivityInjectorFactory).put(FcmReceiverService.class, (Provider) fcmReceiverServiceInjectorFactory).put(MainSettingFragment.class, (Provider) mainSettingFragmentInjectorFactory).put(EditPasswordFragment.class, (Provider) editPasswordFragmentInjectorFactory).put(NotificationSettingFragment.class, (Provider) notificationSettingFragmentInjectorFactory).put(AccountFragment.class, (Provider) accountFragmentInjectorFactory).put(LogoutDialogFragment.class, (Provider) settingDialogFragmentInjectorFactory).build();
    }

    private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfFragmentInjectors(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingActivity activity) {
      this.mainSettingFragmentInjectorFactory = new SettingMainSettingFragmentBuilderProvider(this);
      this.editPasswordFragmentInjectorFactory = new SettingEditPasswordFragmentBuilderProvider(this);
      this.notificationSettingFragmentInjectorFactory = new SettingNotificationSettingFragmentBuilderProvider(this);
      this.accountFragmentInjectorFactory = new SettingAccountFragmentBuilderProvider(this);
      this.settingDialogFragmentInjectorFactory = new SettingLogoutDialogFragmentBuilderProvider(this);
    }

    @Override
    public void inject(SettingActivity instance) {
      injectSettingActivity(instance);
    }

    /**
     * SettingActivity receives only the fragment dispatcher. Its fragments get the view-model
     * factory through their own subcomponents.
     */
    private SettingActivity injectSettingActivity(SettingActivity instance) {
      SettingActivityMembersInjector.injectFragmentInjector(instance, getFragmentInjector());
      return instance;
    }

    /**
     * MainSettingFragment is registered, but its inject method sets nothing.
     */
    private final class MainSettingFragmentImpl implements SettingAboutSubcomponent {
      private MainSettingFragmentImpl(MainSettingFragment fragment) {

      }

      @Override
      public void inject(MainSettingFragment instance) {
      }
    }

    final class MainSettingFragmentSubcomponentBuilderImpl implements SettingAboutSubcomponent.Builder {
      @Override
      public SettingAboutSubcomponent create(MainSettingFragment instance) {
        Preconditions.checkNotNull(instance);
        return new MainSettingFragmentImpl(instance);
      }
    }

    private final class EditPasswordFragmentImpl implements SettingDetailSubcomponent {
      private EditPasswordFragmentImpl(EditPasswordFragment fragment) {

      }

      @Override
      public void inject(EditPasswordFragment instance) {
        injectEditPasswordFragment(instance);
      }

      private EditPasswordFragment injectEditPasswordFragment(EditPasswordFragment instance) {
        EditPasswordFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        return instance;
      }
    }

    final class EditPasswordFragmentSubcomponentBuilderImpl implements SettingDetailSubcomponent.Builder {
      @Override
      public SettingDetailSubcomponent create(EditPasswordFragment instance) {
        Preconditions.checkNotNull(instance);
        return new EditPasswordFragmentImpl(instance);
      }
    }

    private final class NotificationSettingFragmentImpl implements SettingHelpSubcomponent {
      private NotificationSettingFragmentImpl(NotificationSettingFragment fragment) {

      }

      @Override
      public void inject(NotificationSettingFragment instance) {
        injectNotificationSettingFragment(instance);
      }

      private NotificationSettingFragment injectNotificationSettingFragment(
          NotificationSettingFragment instance) {
        NotificationSettingFragmentInjector.injectViewModelFactory(instance, viewModelFactory.get());
        return instance;
      }
    }

    final class NotificationSettingFragmentSubcomponentBuilderImpl implements SettingHelpSubcomponent.Builder {
      @Override
      public SettingHelpSubcomponent create(NotificationSettingFragment instance) {
        Preconditions.checkNotNull(instance);
        return new NotificationSettingFragmentImpl(instance);
      }
    }

    private final class AccountFragmentImpl implements SettingsSubcomponent {
      private AccountFragmentImpl(AccountFragment fragment) {

      }

      @Override
      public void inject(AccountFragment instance) {
        injectAccountFragment(instance);
      }

      private AccountFragment injectAccountFragment(AccountFragment instance) {
        AccountFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        return instance;
      }
    }

    final class AccountFragmentSubcomponentBuilderImpl implements SettingsSubcomponent.Builder {
      @Override
      public SettingsSubcomponent create(AccountFragment instance) {
        Preconditions.checkNotNull(instance);
        return new AccountFragmentImpl(instance);
      }
    }

    /**
     * Named SettingDialog, but it serves LogoutDialogFragment through SettingLanguageSubcomponent.
     */
    private final class SettingDialogFragmentImpl implements SettingLanguageSubcomponent {
      private SettingDialogFragmentImpl(LogoutDialogFragment fragment) {

      }

      @Override
      public void inject(LogoutDialogFragment instance) {
        injectSettingDialogFragment(instance);
      }

      private LogoutDialogFragment injectSettingDialogFragment(LogoutDialogFragment instance) {
        LogoutDialogFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        return instance;
      }
    }

    final class SettingDialogFragmentSubcomponentBuilderImpl implements SettingLanguageSubcomponent.Builder {
      @Override
      public SettingLanguageSubcomponent create(LogoutDialogFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SettingDialogFragmentImpl(instance);
      }
    }
  }

  // A new SettingActivity subcomponent per activity, with five new fragment builder providers.
  final class SettingActivitySubcomponentBuilderImpl implements SettingActivitySubcomponent.Builder {
    @Override
    public SettingActivitySubcomponent create(SettingActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SettingActivitySubcomponentImpl(instance);
    }
  }

  final class ShowcaseActivitySubcomponentBuilderImpl implements ShowcaseActivitySubcomponent.Builder {
    @Override
    public ShowcaseActivitySubcomponent create(ShowcaseActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ShowcaseActivitySubcomponentImpl(instance);
    }
  }

  // ShowcaseActivity is registered so that dispatching finds it, but nothing is injected into it.
  private final class ShowcaseActivitySubcomponentImpl implements ShowcaseActivitySubcomponent {
    private ShowcaseActivitySubcomponentImpl(ShowcaseActivity activity) {

    }

    @Override
    public void inject(ShowcaseActivity instance) {
    }
  }

  final class SplashActivitySubcomponentBuilderImpl implements SplashActivitySubcomponent.Builder {
    @Override
    public SplashActivitySubcomponent create(SplashActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SplashActivitySubcomponentImpl(instance);
    }
  }

  // SplashActivity receives only the shared factory. SplashViewModel, built through that factory,
  // takes the cached authRepository.
  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity activity) {

    }

    @Override
    public void inject(SplashActivity instance) {
      injectSplashActivity(instance);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivityInjector.injectViewModelFactory(instance, viewModelFactory.get());
      return instance;
    }
  }

  final class StreamRtcActivitySubcomponentBuilderImpl implements StreamRtcActivitySubcomponent.Builder {
    @Override
    public StreamRtcActivitySubcomponent create(StreamRtcActivity instance) {
      Preconditions.checkNotNull(instance);
      return new StreamRtcActivitySubcomponentImpl(instance);
    }
  }

  // StreamRtcActivity receives only the shared view-model factory. CallViewModel is built with the
  // cached user repository.
  private final class StreamRtcActivitySubcomponentImpl implements StreamRtcActivitySubcomponent {
    private StreamRtcActivitySubcomponentImpl(StreamRtcActivity activity) {

    }

    @Override
    public void inject(StreamRtcActivity instance) {
      injectStreamRtcActivity(instance);
    }

    private StreamRtcActivity injectStreamRtcActivity(StreamRtcActivity instance) {
      StreamRtcActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
      return instance;
    }
  }

  final class ViewMediaActivitySubcomponentBuilderImpl implements ViewMediaActivitySubcomponent.Builder {
    @Override
    public ViewMediaActivitySubcomponent create(ViewMediaActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ViewMediaActivitySubcomponentImpl(instance);
    }
  }

  // ViewMediaActivity receives only the shared factory. ViewMediaViewModel takes nothing but the
  // application.
  private final class ViewMediaActivitySubcomponentImpl implements ViewMediaActivitySubcomponent {
    private ViewMediaActivitySubcomponentImpl(ViewMediaActivity activity) {

    }

    @Override
    public void inject(ViewMediaActivity instance) {
      injectViewMediaActivity(instance);
    }

    private ViewMediaActivity injectViewMediaActivity(ViewMediaActivity instance) {
      ViewMediaActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
      return instance;
    }
  }
}
