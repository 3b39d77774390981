/*
 * Turns Android layout resource ids into data-binding objects for this app's layouts, and tags
 * back into layout ids. The work runs through static tables: layoutIdMap turns an R.layout id into
 * a local number from 1 to 71, and getDataBinder switches on that number and checks the root
 * view's tag string before it builds the one binding class fixed for that layout. getLayoutId goes
 * the other way, from a tag such as "layout/activity_login_0" to its R.layout id. The tables are
 * filled once in static initialisers and only read afterwards; collectDependencies adds the
 * base-adapters mapper, and convertBrIdToString knows a single variable id.
 */
package app.android.qluework.polisi110;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.android.qluework.polisi110.binding.LoginBinding;
import app.android.qluework.polisi110.binding.TitleTextBinding;
import app.android.qluework.polisi110.binding.FragmentCreateReportBinding;
import app.android.qluework.polisi110.binding.ActivityMainBinding;
import app.android.qluework.polisi110.binding.ItemSelectedContactBindingImpl;
import app.android.qluework.polisi110.binding.PasswordFormBinding;
import app.android.qluework.polisi110.binding.LocationBinding;
import app.android.qluework.polisi110.binding.IssueCardBinding;
import app.android.qluework.polisi110.binding.GalleryBinding;
import app.android.qluework.polisi110.binding.MediaBinding;
import app.android.qluework.polisi110.binding.IssueProgressBinding;
import app.android.qluework.polisi110.binding.SettingsBinding;
import app.android.qluework.polisi110.binding.LabelItemBinding;
import app.android.qluework.polisi110.binding.ListBinding;
import app.android.qluework.polisi110.binding.ItemDetailBinding;
import app.android.qluework.polisi110.binding.AccountDetailBinding;
import app.android.qluework.polisi110.binding.BottomNavBinding;
import app.android.qluework.polisi110.binding.ContactItemBinding;
import app.android.qluework.polisi110.binding.ChatActivityBinding;
import app.android.qluework.polisi110.binding.DialogBinding;
import app.android.qluework.polisi110.binding.ViewMediaItemBinding;
import app.android.qluework.polisi110.binding.SettingSwitchesBinding;
import app.android.qluework.polisi110.binding.LogoutDialogBinding;
import app.android.qluework.polisi110.binding.PlaybackItemBinding;
import app.android.qluework.polisi110.binding.MainListBinding;
import app.android.qluework.polisi110.binding.GroupInfoLogoutBinding;
import app.android.qluework.polisi110.binding.ChatItemBinding;
import app.android.qluework.polisi110.binding.SettingLogoutBinding;
import app.android.qluework.polisi110.binding.CommentItemBinding;
import app.android.qluework.polisi110.binding.ReportFilterBindingImpl;
import app.android.qluework.polisi110.binding.CommentItemBindingImpl;
import app.android.qluework.polisi110.binding.HistoryFilterBindingImpl;
import app.android.qluework.polisi110.binding.ShimmerUserItemBinding;
import app.android.qluework.polisi110.binding.DetailReportCardBinding;
import app.android.qluework.polisi110.binding.AddGroupBinding;
import app.android.qluework.polisi110.binding.ConstraintRootBinding;
import app.android.qluework.polisi110.binding.FolderMediaBindingImpl;
import app.android.qluework.polisi110.binding.ConstraintBindingImpl;
import app.android.qluework.polisi110.binding.VideoItemBindingImpl;
import app.android.qluework.polisi110.binding.LoginBindingImpl;
import app.android.qluework.polisi110.binding.GalleryItemBindingImpl;
import app.android.qluework.polisi110.binding.ChatRoomBindingImpl;
import app.android.qluework.polisi110.binding.LoginOptionsBindingImpl;
import app.android.qluework.polisi110.binding.LabelItemBindingImpl;
import app.android.qluework.polisi110.binding.CommentBinding;
import app.android.qluework.polisi110.binding.FilterBinding;
import app.android.qluework.polisi110.binding.LocationShimmerBinding;
import app.android.qluework.polisi110.binding.CreateGroupBinding;
import app.android.qluework.polisi110.binding.AboutBindingImpl;
import app.android.qluework.polisi110.binding.ChatGroupInfoBindingImpl;
import app.android.qluework.polisi110.binding.DetailContactBindingImpl;
import app.android.qluework.polisi110.binding.ProfileInfoBinding;
import app.android.qluework.polisi110.binding.DetailReportBindingImpl;
import app.android.qluework.polisi110.binding.ProfileSettingBinding;
import app.android.qluework.polisi110.binding.ItemInfoBinding;
import app.android.qluework.polisi110.binding.GroupInfoBindingImpl;
import app.android.qluework.polisi110.binding.CameraRecordBinding;
import app.android.qluework.polisi110.binding.ShimmerItemBinding;
import app.android.qluework.polisi110.binding.FollowUpReportBinding;
import app.android.qluework.polisi110.binding.MediaStatusBinding;
import app.android.qluework.polisi110.binding.IssueItemBinding;
import app.android.qluework.polisi110.binding.ImageViewerBindingImpl;
import app.android.qluework.polisi110.binding.IssueItemBindingImpl;
import app.android.qluework.polisi110.binding.ChatRoomFragmentBindingImpl;
import app.android.qluework.polisi110.binding.LabelFragmentBinding;
import app.android.qluework.polisi110.binding.ReportShimmerBindingImpl;
import app.android.qluework.polisi110.binding.TaskStatusBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three things must agree for every layout: its put in layoutIdMap, its tag key in
 * InnerLayoutIdLookup, and its case in getDataBinder. A layout left out of layoutIdMap or the
 * switch makes getDataBinder return null. One left out of the tag table makes getLayoutId return
 * 0. A tag spelled differently in the two places resolves to a layout id and is then rejected with
 * IllegalArgumentException.
 */
public class PolisiKuDataBinderMapper extends DataBinderMapper {
  /**
   * Local ids are numbered from 1 with no gaps, in alphabetical order of layout file name. 0 is
   * kept unused because SparseIntArray.get answers 0 for an absent key, and getDataBinder reads 0
   * as a layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYADDMEMBERCHAT = 1;

  private static final int LAYOUT_ACTIVITYCHANGEDEFAULTPASS = 2;

  private static final int LAYOUT_ACTIVITYCHAT = 3;

  private static final int LAYOUT_ACTIVITYCHATROOM = 4;

  private static final int LAYOUT_ACTIVITYCOMMENT = 5;

  private static final int LAYOUT_ACTIVITYCREATEGROUP = 6;

  private static final int LAYOUT_ACTIVITYDETAILCONTACT = 7;

  private static final int LAYOUT_ACTIVITYDETAILREPORT = 8;

  private static final int LAYOUT_ACTIVITYEDITGROUP = 9;

  private static final int LAYOUT_ACTIVITYFOLLOWUP = 10;

  private static final int LAYOUT_ACTIVITYIMAGES = 11;

  private static final int LAYOUT_ACTIVITYLABEL = 12;

  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYMAPS = 15;

  private static final int LAYOUT_ACTIVITYMEDIA = 16;

  private static final int LAYOUT_ACTIVITYSTREAMRTC = 17;

  private static final int LAYOUT_ACTIVITYVIEWMEDIA = 18;

  /**
   * Ids 1 to 18 are the activity_ layouts and 19 is bottom_navigation. The numbers are only used
   * inside this class, so renumbering after inserting a layout changes nothing outside it, as long
   * as the constant, its put and its case are all updated together.
   */
  private static final int LAYOUT_BOTTOMNAVIGATION = 19;

  private static final int LAYOUT_DIALOGATTEMPTALERT = 20;

  private static final int LAYOUT_DIALOGBACKNAV = 21;

  private static final int LAYOUT_DIALOGCONFIRMLEAVEGROUP = 22;

  private static final int LAYOUT_DIALOGCONFIRMLOGOUT = 23;

  private static final int LAYOUT_DIALOGFILTERREPORT = 24;

  private static final int LAYOUT_DIALOGFILTERTASK = 25;

  private static final int LAYOUT_DIALOGLOADING = 26;

  private static final int LAYOUT_DIALOGLOADINGCHAT = 27;

  private static final int LAYOUT_DIALOGOTHERLOGIN = 28;

  private static final int LAYOUT_DIALOGSENDREPORT = 29;

  private static final int LAYOUT_DIALOGSORT = 30;

  /**
   * Fragment layouts take ids 31 to 45 and item layouts 46 to 70, still in alphabetical order of
   * file name.
   */
  private static final int LAYOUT_FRAGMENTABOUTAPP = 31;

  private static final int LAYOUT_FRAGMENTACCOUNT = 32;

  private static final int LAYOUT_FRAGMENTCAMERA = 33;

  private static final int LAYOUT_FRAGMENTCHAT = 34;

  private static final int LAYOUT_FRAGMENTCHATROOM = 35;

  private static final int LAYOUT_FRAGMENTCONTACTCHAT = 36;

  private static final int LAYOUT_FRAGMENTCREATEREPORT = 37;

  private static final int LAYOUT_FRAGMENTEDITPASSWORD = 38;

  private static final int LAYOUT_FRAGMENTGALLERY = 39;

  private static final int LAYOUT_FRAGMENTMAINSETTING = 40;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 41;

  private static final int LAYOUT_FRAGMENTPROFILE = 42;

  private static final int LAYOUT_FRAGMENTREPORT = 43;

  private static final int LAYOUT_FRAGMENTSETNOTIFICATION = 44;

  private static final int LAYOUT_FRAGMENTTASK = 45;

  private static final int LAYOUT_ITEMCHATLIST = 46;

  private static final int LAYOUT_ITEMCOMMENT = 47;

  private static final int LAYOUT_ITEMCOMMENTLOADMORE = 48;

  private static final int LAYOUT_ITEMCOMMENTSHIMMER = 49;

  private static final int LAYOUT_ITEMFOLLOWUP = 50;

  private static final int LAYOUT_ITEMGALLERY = 51;

  private static final int LAYOUT_ITEMIMAGE = 52;

  private static final int LAYOUT_ITEMIMAGES = 53;

  private static final int LAYOUT_ITEMLABEL = 54;

  private static final int LAYOUT_ITEMLABELSHIMMER = 55;

  private static final int LAYOUT_ITEMMEMBERGROUP = 56;

  private static final int LAYOUT_ITEMNOTIFICATION = 57;

  private static final int LAYOUT_ITEMNOTIFICATIONLOADMORE = 58;

  private static final int LAYOUT_ITEMNOTIFICATIONSHIMMER = 59;

  private static final int LAYOUT_ITEMREPORT = 60;

  private static final int LAYOUT_ITEMREPORTLOADMORE = 61;

  private static final int LAYOUT_ITEMREPORTSHIMMER = 62;

  private static final int LAYOUT_ITEMSECTION = 63;

  private static final int LAYOUT_ITEMSELECTEDCONTACT = 64;

  private static final int LAYOUT_ITEMTASK = 65;

  private static final int LAYOUT_ITEMTASKLOADMORE = 66;

  private static final int LAYOUT_ITEMTASKSHIMMER = 67;

  private static final int LAYOUT_ITEMUSERCONTACT = 68;

  private static final int LAYOUT_ITEMUSERCONTACTSELECTED = 69;

  private static final int LAYOUT_ITEMVIEWMEDIA = 70;

  /**
   * The highest id, 71, equals the number of layouts. It matches the initial capacities given to
   * layoutIdMap and InnerLayoutIdLookup.sKeys, though those capacities only pre-size the tables
   * and do not cap how many entries they can hold.
   */
  private static final int LAYOUT_VIEWQUACKVIDEO = 71;

  /**
   * Keyed by generated R.layout resource ids and valued by the local constants above.
   * getDataBinder consults it before anything else, so a layout absent here is answered with null
   * whatever cases the switch contains.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(71);

  static {
    // Runs once when the class is initialised, before any lookup can happen, in the same order as
    // the constants. A repeated key would silently replace the earlier value, so each resource id
    // is put exactly once.
    layoutIdMap.put(R.layout.activity_add_member_chat, LAYOUT_ACTIVITYADDMEMBERCHAT);
    layoutIdMap.put(R.layout.activity_change_default_pass, LAYOUT_ACTIVITYCHANGEDEFAULTPASS);
    layoutIdMap.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    layoutIdMap.put(R.layout.activity_chat_room, LAYOUT_ACTIVITYCHATROOM);
    layoutIdMap.put(R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    layoutIdMap.put(R.layout.activity_create_group, LAYOUT_ACTIVITYCREATEGROUP);
    layoutIdMap.put(R.layout.activity_detail_contact, LAYOUT_ACTIVITYDETAILCONTACT);
    layoutIdMap.put(R.layout.activity_detail_report, LAYOUT_ACTIVITYDETAILREPORT);
    layoutIdMap.put(R.layout.activity_edit_group, LAYOUT_ACTIVITYEDITGROUP);
    layoutIdMap.put(R.layout.activity_follow_up, LAYOUT_ACTIVITYFOLLOWUP);
    layoutIdMap.put(R.layout.activity_images, LAYOUT_ACTIVITYIMAGES);
    layoutIdMap.put(R.layout.activity_label, LAYOUT_ACTIVITYLABEL);
    layoutIdMap.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // Example entry: the resource id of activity_main becomes 14, and getDataBinder's case for 14
    // returns an ActivityMainBinding.
    layoutIdMap.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIdMap.put(R.layout.activity_maps, LAYOUT_ACTIVITYMAPS);
    layoutIdMap.put(R.layout.activity_media, LAYOUT_ACTIVITYMEDIA);
    layoutIdMap.put(R.layout.activity_stream_rtc, LAYOUT_ACTIVITYSTREAMRTC);
    layoutIdMap.put(R.layout.activity_viewmedia, LAYOUT_ACTIVITYVIEWMEDIA);
    layoutIdMap.put(R.layout.bottom_navigation, LAYOUT_BOTTOMNAVIGATION);
    layoutIdMap.put(R.layout.dialog_attempt_alert, LAYOUT_DIALOGATTEMPTALERT);
    layoutIdMap.put(R.layout.dialog_back_nav, LAYOUT_DIALOGBACKNAV);
    layoutIdMap.put(R.layout.dialog_confirm_leave_group, LAYOUT_DIALOGCONFIRMLEAVEGROUP);
    layoutIdMap.put(R.layout.dialog_confirm_logout, LAYOUT_DIALOGCONFIRMLOGOUT);
    layoutIdMap.put(R.layout.dialog_filter_report, LAYOUT_DIALOGFILTERREPORT);
    layoutIdMap.put(R.layout.dialog_filter_task, LAYOUT_DIALOGFILTERTASK);
    layoutIdMap.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    layoutIdMap.put(R.layout.dialog_loading_chat, LAYOUT_DIALOGLOADINGCHAT);
    layoutIdMap.put(R.layout.dialog_other_login, LAYOUT_DIALOGOTHERLOGIN);
    layoutIdMap.put(R.layout.dialog_send_report, LAYOUT_DIALOGSENDREPORT);
    layoutIdMap.put(R.layout.dialog_sort, LAYOUT_DIALOGSORT);
    layoutIdMap.put(R.layout.fragment_about_app, LAYOUT_FRAGMENTABOUTAPP);
    layoutIdMap.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    layoutIdMap.put(R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    layoutIdMap.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    layoutIdMap.put(R.layout.fragment_chat_room, LAYOUT_FRAGMENTCHATROOM);
    layoutIdMap.put(R.layout.fragment_contact_chat, LAYOUT_FRAGMENTCONTACTCHAT);
    layoutIdMap.put(R.layout.fragment_create_report, LAYOUT_FRAGMENTCREATEREPORT);
    layoutIdMap.put(R.layout.fragment_edit_password, LAYOUT_FRAGMENTEDITPASSWORD);
    layoutIdMap.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    layoutIdMap.put(R.layout.fragment_main_setting, LAYOUT_FRAGMENTMAINSETTING);
    layoutIdMap.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    layoutIdMap.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    // These entries only link resource id to local id; which binding class a layout receives is
    // decided solely in the switch. For instance, fragment_report's 43 leads to the case that
    // returns ChatActivityBinding.
    layoutIdMap.put(R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
    layoutIdMap.put(R.layout.fragment_set_notification, LAYOUT_FRAGMENTSETNOTIFICATION);
    layoutIdMap.put(R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
    layoutIdMap.put(R.layout.item_chat_list, LAYOUT_ITEMCHATLIST);
    layoutIdMap.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    layoutIdMap.put(R.layout.item_comment_load_more, LAYOUT_ITEMCOMMENTLOADMORE);
    layoutIdMap.put(R.layout.item_comment_shimmer, LAYOUT_ITEMCOMMENTSHIMMER);
    layoutIdMap.put(R.layout.item_followup, LAYOUT_ITEMFOLLOWUP);
    layoutIdMap.put(R.layout.item_gallery, LAYOUT_ITEMGALLERY);
    layoutIdMap.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    layoutIdMap.put(R.layout.item_images, LAYOUT_ITEMIMAGES);
    layoutIdMap.put(R.layout.item_label, LAYOUT_ITEMLABEL);
    layoutIdMap.put(R.layout.item_label_shimmer, LAYOUT_ITEMLABELSHIMMER);
    layoutIdMap.put(R.layout.item_member_group, LAYOUT_ITEMMEMBERGROUP);
    layoutIdMap.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    layoutIdMap.put(R.layout.item_notification_loadmore, LAYOUT_ITEMNOTIFICATIONLOADMORE);
    layoutIdMap.put(R.layout.item_notification_shimmer, LAYOUT_ITEMNOTIFICATIONSHIMMER);
    layoutIdMap.put(R.layout.item_report, LAYOUT_ITEMREPORT);
    layoutIdMap.put(R.layout.item_report_load_more, LAYOUT_ITEMREPORTLOADMORE);
    layoutIdMap.put(R.layout.item_report_shimmer, LAYOUT_ITEMREPORTSHIMMER);
    layoutIdMap.put(R.layout.item_section, LAYOUT_ITEMSECTION);
    layoutIdMap.put(R.layout.item_selected_contact, LAYOUT_ITEMSELECTEDCONTACT);
    layoutIdMap.put(R.layout.item_task, LAYOUT_ITEMTASK);
    layoutIdMap.put(R.layout.item_task_load_more, LAYOUT_ITEMTASKLOADMORE);
    layoutIdMap.put(R.layout.item_task_shimmer, LAYOUT_ITEMTASKSHIMMER);
    layoutIdMap.put(R.layout.item_user_contact, LAYOUT_ITEMUSERCONTACT);
    layoutIdMap.put(R.layout.item_user_contact_selected, LAYOUT_ITEMUSERCONTACTSELECTED);
    layoutIdMap.put(R.layout.item_view_media, LAYOUT_ITEMVIEWMEDIA);
    // Last of the 71 puts, one for each constant from 1 to 71. A constant given no put here could
    // never be reached in the switch, because its layout would already have been turned away as
    // unknown.
    layoutIdMap.put(R.layout.view_quack_video, LAYOUT_VIEWQUACKVIDEO);
  }

  /**
   * Callers pass the root view of an inflated layout together with its R.layout id. Trace for the
   * login screen: R.layout.activity_login gives local id 13, the view's tag must equal
   * "layout/activity_login_0", and a new LoginBinding is built over that view with the given
   * component. An unmapped id returns null; a mapped id with a null or different tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Absent keys come back as 0 from SparseIntArray, which is how any layout id not listed here
    // skips the whole block and reaches the null at the end.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Stored values run from 1 to 71, so this test is true exactly for the registered layouts.
    if(localizedLayoutId > 0) {
      // The tag is the string that data binding writes on a layout's root view. It is read only
      // once the layout is known to be one of these, so views from unlisted layouts are never
      // required to carry a tag.
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag is a hard failure here, not a null result.
      // Callers therefore cannot fall back to another mapper for such a view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every one of the 71 constants has a case, and each case either returns a binding or
      // throws, so no case falls into the next one. Control can only leave the switch without a
      // result for a local id that has no case, which the current tables never produce.
      switch(localizedLayoutId) {
        // Each case calls equals on the string literal rather than on the tag. A non-String tag,
        // or a String with any other text or suffix, therefore just fails the test and reaches the
        // throw, without a ClassCastException or NullPointerException.
        case  LAYOUT_ACTIVITYADDMEMBERCHAT: {
          if ("layout/activity_add_member_chat_0".equals(tag)) {
            // A new binding object is constructed on every call. Nothing is cached, so two calls
            // for the same view produce two separate instances.
            return new AddGroupBinding(component, view);
          }
          // The message names the layout and repeats the received tag. This is how a tag that
          // differs between a layout file and this table shows up at run time.
          throw new IllegalArgumentException("The tag for activity_add_member_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEDEFAULTPASS: {
          if ("layout/activity_change_default_pass_0".equals(tag)) {
            // Written with its full package name because this class is not among the imports. The
            // same holds for the activity_chat, activity_stream_rtc and activity_viewmedia cases.
            return new app.android.qluework.polisi110.binding.ChangePassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_default_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new app.android.qluework.polisi110.binding.ChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATROOM: {
          if ("layout/activity_chat_room_0".equals(tag)) {
            return new ChatRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENT: {
          if ("layout/activity_comment_0".equals(tag)) {
            return new CommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEGROUP: {
          if ("layout/activity_create_group_0".equals(tag)) {
            return new CreateGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_group is invalid. Received: " + tag);
        }
        // As in every case, this literal must equal the key that InnerLayoutIdLookup holds for the
        // same layout: the layout file name wrapped as "layout/<name>_0".
        case  LAYOUT_ACTIVITYDETAILCONTACT: {
          if ("layout/activity_detail_contact_0".equals(tag)) {
            return new DetailContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILREPORT: {
          if ("layout/activity_detail_report_0".equals(tag)) {
            return new DetailReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITGROUP: {
          if ("layout/activity_edit_group_0".equals(tag)) {
            return new GroupInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWUP: {
          if ("layout/activity_follow_up_0".equals(tag)) {
            return new FollowUpReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGES: {
          if ("layout/activity_images_0".equals(tag)) {
            return new ImageViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLABEL: {
          if ("layout/activity_label_0".equals(tag)) {
            return new LabelFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_label is invalid. Received: " + tag);
        }
        // Worked trace: getLayoutId("layout/activity_login_0") yields R.layout.activity_login.
        // layoutIdMap turns that into 13, and this case accepts the same tag and returns a
        // LoginBinding.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPS: {
          if ("layout/activity_maps_0".equals(tag)) {
            return new LocationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDIA: {
          if ("layout/activity_media_0".equals(tag)) {
            return new MediaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTREAMRTC: {
          if ("layout/activity_stream_rtc_0".equals(tag)) {
            return new app.android.qluework.polisi110.binding.CallBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stream_rtc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWMEDIA: {
          if ("layout/activity_viewmedia_0".equals(tag)) {
            return new app.android.qluework.polisi110.binding.ViewMediaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_viewmedia is invalid. Received: " + tag);
        }
        // bottom_navigation, id 19, is the only layout between the activity and dialog groups, and
        // it goes through the same tag check.
        case  LAYOUT_BOTTOMNAVIGATION: {
          if ("layout/bottom_navigation_0".equals(tag)) {
            return new BottomNavBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_navigation is invalid. Received: " + tag);
        }
        // Dialog layouts start here at id 20 and run to dialog_sort at 30. The class each one
        // returns is fixed only by its own case, so changing the class here changes what every
        // inflation of that dialog receives.
        case  LAYOUT_DIALOGATTEMPTALERT: {
          if ("layout/dialog_attempt_alert_0".equals(tag)) {
            return new DialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_attempt_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBACKNAV: {
          if ("layout/dialog_back_nav_0".equals(tag)) {
            return new LogoutDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_back_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMLEAVEGROUP: {
          if ("layout/dialog_confirm_leave_group_0".equals(tag)) {
            return new GroupInfoLogoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_leave_group is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMLOGOUT: {
          if ("layout/dialog_confirm_logout_0".equals(tag)) {
            return new SettingLogoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILTERREPORT: {
          if ("layout/dialog_filter_report_0".equals(tag)) {
            return new ReportFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_filter_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILTERTASK: {
          if ("layout/dialog_filter_task_0".equals(tag)) {
            return new HistoryFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_filter_task is invalid. Received: " + tag);
        }
        // dialog_loading and dialog_loading_chat get different binding classes,
        // ConstraintRootBinding and ConstraintBindingImpl. Code that handles both loading dialogs
        // has to expect a different type for each layout.
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new ConstraintRootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADINGCHAT: {
          if ("layout/dialog_loading_chat_0".equals(tag)) {
            return new ConstraintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOTHERLOGIN: {
          if ("layout/dialog_other_login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_other_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSENDREPORT: {
          if ("layout/dialog_send_report_0".equals(tag)) {
            return new LoginOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_send_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSORT: {
          if ("layout/dialog_sort_0".equals(tag)) {
            return new FilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sort is invalid. Received: " + tag);
        }
        // Fragment layouts, ids 31 to 45, start here. A fragment view inflated through data
        // binding reaches this method with its root view in the same way an activity layout does.
        case  LAYOUT_FRAGMENTABOUTAPP: {
          if ("layout/fragment_about_app_0".equals(tag)) {
            return new AboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new ProfileSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERA: {
          if ("layout/fragment_camera_0".equals(tag)) {
            return new CameraRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new MediaStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATROOM: {
          if ("layout/fragment_chat_room_0".equals(tag)) {
            return new ChatRoomFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTCHAT: {
          if ("layout/fragment_contact_chat_0".equals(tag)) {
            return new TaskStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEREPORT: {
          if ("layout/fragment_create_report_0".equals(tag)) {
            return new FragmentCreateReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPASSWORD: {
          if ("layout/fragment_edit_password_0".equals(tag)) {
            return new PasswordFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERY: {
          if ("layout/fragment_gallery_0".equals(tag)) {
            return new GalleryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINSETTING: {
          if ("layout/fragment_main_setting_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new ListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new AccountDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORT: {
          if ("layout/fragment_report_0".equals(tag)) {
            return new ChatActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETNOTIFICATION: {
          if ("layout/fragment_set_notification_0".equals(tag)) {
            return new SettingSwitchesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASK: {
          if ("layout/fragment_task_0".equals(tag)) {
            return new MainListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
        }
        // Item layouts, ids 46 to 70, start here. This method runs on each inflation of an item,
        // and each call builds a fresh binding for that item's view.
        case  LAYOUT_ITEMCHATLIST: {
          if ("layout/item_chat_list_0".equals(tag)) {
            return new ChatItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            return new CommentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        // The load-more and shimmer variants of an item are separate layouts with their own local
        // ids and binding classes, so each needs its own case, put and tag entry.
        case  LAYOUT_ITEMCOMMENTLOADMORE: {
          if ("layout/item_comment_load_more_0".equals(tag)) {
            return new CommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_load_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTSHIMMER: {
          if ("layout/item_comment_shimmer_0".equals(tag)) {
            return new ShimmerUserItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWUP: {
          if ("layout/item_followup_0".equals(tag)) {
            return new DetailReportCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_followup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGALLERY: {
          if ("layout/item_gallery_0".equals(tag)) {
            return new FolderMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new VideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGES: {
          if ("layout/item_images_0".equals(tag)) {
            return new GalleryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLABEL: {
          if ("layout/item_label_0".equals(tag)) {
            return new LabelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLABELSHIMMER: {
          if ("layout/item_label_shimmer_0".equals(tag)) {
            return new LocationShimmerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_label_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERGROUP: {
          if ("layout/item_member_group_0".equals(tag)) {
            return new ChatGroupInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_group is invalid. Received: " + tag);
        }
        // item_notification, item_notification_loadmore and item_notification_shimmer take ids 57
        // to 59. The loadmore tag has no underscore inside "loadmore", unlike the comment, report
        // and task "load_more" tags, so each literal must be copied exactly.
        case  LAYOUT_ITEMNOTIFICATION: {
          if ("layout/item_notification_0".equals(tag)) {
            return new ProfileInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONLOADMORE: {
          if ("layout/item_notification_loadmore_0".equals(tag)) {
            return new ItemInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_loadmore is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONSHIMMER: {
          if ("layout/item_notification_shimmer_0".equals(tag)) {
            return new ShimmerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORT: {
          if ("layout/item_report_0".equals(tag)) {
            return new IssueItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report is invalid. Received: " + tag);
        }
        // item_report uses IssueItemBinding and item_report_load_more uses IssueItemBindingImpl.
        // The item_task pair further down likewise uses IssueCardBinding and IssueProgressBinding;
        // keep each pair in its own case.
        case  LAYOUT_ITEMREPORTLOADMORE: {
          if ("layout/item_report_load_more_0".equals(tag)) {
            return new IssueItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_load_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTSHIMMER: {
          if ("layout/item_report_shimmer_0".equals(tag)) {
            return new ReportShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTION: {
          if ("layout/item_section_0".equals(tag)) {
            return new TitleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTEDCONTACT: {
          if ("layout/item_selected_contact_0".equals(tag)) {
            return new ItemSelectedContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selected_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASK: {
          if ("layout/item_task_0".equals(tag)) {
            return new IssueCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKLOADMORE: {
          if ("layout/item_task_load_more_0".equals(tag)) {
            return new IssueProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_load_more is invalid. Received: " + tag);
        }
        // item_task_shimmer returns LabelItemBinding, which no other case returns. item_label
        // itself uses LabelItemBindingImpl.
        case  LAYOUT_ITEMTASKSHIMMER: {
          if ("layout/item_task_shimmer_0".equals(tag)) {
            return new LabelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERCONTACT: {
          if ("layout/item_user_contact_0".equals(tag)) {
            return new ItemDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERCONTACTSELECTED: {
          if ("layout/item_user_contact_selected_0".equals(tag)) {
            return new ContactItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_contact_selected is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWMEDIA: {
          if ("layout/item_view_media_0".equals(tag)) {
            return new ViewMediaItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_media is invalid. Received: " + tag);
        }
        // Last case, id 71. There is no default branch, so an id added to layoutIdMap without a
        // case here would pass the check above, skip the switch and reach the null return below.
        case  LAYOUT_VIEWQUACKVIDEO: {
          if ("layout/view_quack_video_0".equals(tag)) {
            return new PlaybackItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_quack_video is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layoutId missing from layoutIdMap, since each of the 71 cases either
    // returns or throws.
    return null;
  }

  /**
   * Overload for a layout inflated as several root views. A null or empty array returns null at
   * once. For a registered layout it only requires the first view to carry a tag. This overload
   * has no switch, so every call that gets past its checks returns null, and any layout here must
   * be bound through the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null and empty arrays are answered before any table is touched, so views[0] below always
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that survives the checks ends here with null, whether or not its layout is
    // registered, because this overload constructs no binding.
    return null;
  }

  /**
   * Inverse of the tag check: turns a root-view tag such as "layout/activity_login_0" into
   * R.layout.activity_login. A null tag, or a tag not in the table, gives 0. Passed on to
   * getDataBinder, 0 finds no entry in layoutIdMap and yields null.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This line is the first access to InnerLayoutIdLookup, so it initialises that class. Its
    // 71-entry HashMap is therefore built on the first getLayoutId call rather than when the
    // mapper class itself loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields a null Integer. The explicit check turns it into 0 instead of letting
    // auto-unboxing throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get gives null for a missing key, so every id except 0 returns null, and that null
   * is passed straight back. Id 0 returns "_all", the name of data binding's BR._all id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on: exactly one, the base-adapters DataBinderMapperImpl.
   * The list and the mapper inside it are created afresh on every call, and no other mapper is
   * added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder for variable-id names. Its single entry means this mapper can name no binding
   * variable other than id 0.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The table is filled once, when the holder class is first used by convertBrIdToString.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource table used by getLayoutId. Its keys must stay identical to the tag literals in
   * getDataBinder's cases. A tag found here but spelled differently in a case would resolve to a
   * layout id and then be rejected with IllegalArgumentException.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(71);

    static {
      // Filled once on first use, with one key per layout and the same alphabetical order as
      // layoutIdMap. HashMap.put would let a repeated tag overwrite an earlier one, so every key
      // is distinct.
      sKeys.put("layout/activity_add_member_chat_0", R.layout.activity_add_member_chat);
      sKeys.put("layout/activity_change_default_pass_0", R.layout.activity_change_default_pass);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_chat_room_0", R.layout.activity_chat_room);
      sKeys.put("layout/activity_comment_0", R.layout.activity_comment);
      sKeys.put("layout/activity_create_group_0", R.layout.activity_create_group);
      sKeys.put("layout/activity_detail_contact_0", R.layout.activity_detail_contact);
      sKeys.put("layout/activity_detail_report_0", R.layout.activity_detail_report);
      sKeys.put("layout/activity_edit_group_0", R.layout.activity_edit_group);
      sKeys.put("layout/activity_follow_up_0", R.layout.activity_follow_up);
      sKeys.put("layout/activity_images_0", R.layout.activity_images);
      sKeys.put("layout/activity_label_0", R.layout.activity_label);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      // Example: "layout/activity_main_0" maps back to R.layout.activity_main, which layoutIdMap
      // then turns into 14.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_maps_0", R.layout.activity_maps);
      sKeys.put("layout/activity_media_0", R.layout.activity_media);
      sKeys.put("layout/activity_stream_rtc_0", R.layout.activity_stream_rtc);
      sKeys.put("layout/activity_viewmedia_0", R.layout.activity_viewmedia);
      sKeys.put("layout/bottom_navigation_0", R.layout.bottom_navigation);
      sKeys.put("layout/dialog_attempt_alert_0", R.layout.dialog_attempt_alert);
      sKeys.put("layout/dialog_back_nav_0", R.layout.dialog_back_nav);
      sKeys.put("layout/dialog_confirm_leave_group_0", R.layout.dialog_confirm_leave_group);
      sKeys.put("layout/dialog_confirm_logout_0", R.layout.dialog_confirm_logout);
      sKeys.put("layout/dialog_filter_report_0", R.layout.dialog_filter_report);
      sKeys.put("layout/dialog_filter_task_0", R.layout.dialog_filter_task);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_loading_chat_0", R.layout.dialog_loading_chat);
      sKeys.put("layout/dialog_other_login_0", R.layout.dialog_other_login);
      sKeys.put("layout/dialog_send_report_0", R.layout.dialog_send_report);
      sKeys.put("layout/dialog_sort_0", R.layout.dialog_sort);
      sKeys.put("layout/fragment_about_app_0", R.layout.fragment_about_app);
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_camera_0", R.layout.fragment_camera);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_chat_room_0", R.layout.fragment_chat_room);
      sKeys.put("layout/fragment_contact_chat_0", R.layout.fragment_contact_chat);
      sKeys.put("layout/fragment_create_report_0", R.layout.fragment_create_report);
      sKeys.put("layout/fragment_edit_password_0", R.layout.fragment_edit_password);
      sKeys.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
      sKeys.put("layout/fragment_main_setting_0", R.layout.fragment_main_setting);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_report_0", R.layout.fragment_report);
      sKeys.put("layout/fragment_set_notification_0", R.layout.fragment_set_notification);
      sKeys.put("layout/fragment_task_0", R.layout.fragment_task);
      sKeys.put("layout/item_chat_list_0", R.layout.item_chat_list);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_comment_load_more_0", R.layout.item_comment_load_more);
      sKeys.put("layout/item_comment_shimmer_0", R.layout.item_comment_shimmer);
      sKeys.put("layout/item_followup_0", R.layout.item_followup);
      sKeys.put("layout/item_gallery_0", R.layout.item_gallery);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      sKeys.put("layout/item_images_0", R.layout.item_images);
      sKeys.put("layout/item_label_0", R.layout.item_label);
      sKeys.put("layout/item_label_shimmer_0", R.layout.item_label_shimmer);
      sKeys.put("layout/item_member_group_0", R.layout.item_member_group);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_notification_loadmore_0", R.layout.item_notification_loadmore);
      sKeys.put("layout/item_notification_shimmer_0", R.layout.item_notification_shimmer);
      sKeys.put("layout/item_report_0", R.layout.item_report);
      sKeys.put("layout/item_report_load_more_0", R.layout.item_report_load_more);
      sKeys.put("layout/item_report_shimmer_0", R.layout.item_report_shimmer);
      sKeys.put("layout/item_section_0", R.layout.item_section);
      sKeys.put("layout/item_selected_contact_0", R.layout.item_selected_contact);
      sKeys.put("layout/item_task_0", R.layout.item_task);
      sKeys.put("layout/item_task_load_more_0", R.layout.item_task_load_more);
      sKeys.put("layout/item_task_shimmer_0", R.layout.item_task_shimmer);
      sKeys.put("layout/item_user_contact_0", R.layout.item_user_contact);
      sKeys.put("layout/item_user_contact_selected_0", R.layout.item_user_contact_selected);
      sKeys.put("layout/item_view_media_0", R.layout.item_view_media);
      // Last of the 71 keys, one per local constant. A layout given a constant, a put and a case
      // but no key here would make getLayoutId return 0 for its tag.
      sKeys.put("layout/view_quack_video_0", R.layout.view_quack_video);
    }
  }
}
