/*
 * Wraps the UserService calls for chat membership, passwords, contacts, notifications, account
 * edits, location tracking, call rejection, logout and token refresh. Most methods forward their
 * arguments and compose the returned stream with a SchedulerUtils transformer. A few read the
 * company and user id from the profile stored in Preferences, which must hold a division and a
 * company when they run. createGroupChat returns the service stream with no transformer, and
 * refreshToken returns a Retrofit Call that the caller runs itself.
 */
package app.android.qluework.polisi110.data.remote.repositories;

import app.android.qluework.polisi110.common.SchedulerUtils;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.local.db.model.notification.Notification;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.model.RejectCallBody;
import app.android.qluework.polisi110.data.remote.model.auth.Company;
import app.android.qluework.polisi110.data.remote.model.auth.Token;
import app.android.qluework.polisi110.data.remote.model.chat.AddRemoveMember;
import app.android.qluework.polisi110.data.remote.model.chat.SystemEventMessage;
import app.android.qluework.polisi110.data.remote.model.tracking.TrackingBody;
import app.android.qluework.polisi110.data.remote.model.user.PostUserAccount;
import app.android.qluework.polisi110.data.remote.model.user.SenderEntity;
import app.android.qluework.polisi110.data.remote.model.user.User;
import app.android.qluework.polisi110.data.remote.services.UserService;
import app.android.qluework.polisi110.ui.setting.body.ChangePasswordRequest;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.Call;

public class UserRepository {

    private UserService userService;

    public UserRepository(UserService userService) {
        this.userService = userService;
    }

    public Observable<ApiResponse> addMember(String issueId, String companyId, AddRemoveMember messages){
        return userService.addMember(issueId, companyId, messages)
                .compose(SchedulerUtils.observableSchedulers());
    }

    public Observable<ApiResponse> changeDefaultPass(String id, String password){
        // Only the password field of the request body is set; the user id is passed to the service
        // as a separate argument.
        ChangePasswordRequest dataPassword = new ChangePasswordRequest();
        dataPassword.setPassword(password);
        return userService.changeDefaultPass(id, dataPassword)
                .compose(SchedulerUtils.observableSchedulers());
    }

    public Observable<ApiResponse<SenderEntity>> changePasswordUser(String userId, String companyId, ChangePasswordRequest request) {
        return userService.changePassword(userId, companyId, request)
                .compose(SchedulerUtils.observableSchedulers());
    }

    public Observable<ApiResponse> createGroupChat(String companyId, SystemEventMessage systemEventMessages){
        return userService.postSystemEvent(companyId, systemEventMessages);
    }

    public Single<ApiResponse<List<User>>> getContactChat(final String companyId, int page, String query) {
        // The role list is a fixed comma-separated string and the page size is
        // AppConstants.pageSizeLarge. The query is passed twice, filling two separate search
        // parameters of the service call.
        return userService.getChatContact(companyId, "manager,reporter,executor,admin,administrator", AppConstants.pageSizeLarge, page, query, query)
                .compose(SchedulerUtils.singleSchedulers());
    }

    public Observable<ApiResponse<List<Notification>>> getNotification(String pageNumber) {
        // Notifications are scoped to the profile's company and fetched in pages of
        // AppConstants.pageSizeLarge.
        Company company = Preferences.getProfile().getDivision().getCompany();

        return userService.getNotification(company.getId(), pageNumber, AppConstants.pageSizeLarge)
                .compose(SchedulerUtils.observableSchedulers());
    }

    public Observable<ApiResponse<User>> getUserCompany(String companyId, String userName) {
        return userService.getUserCompany(companyId, userName)
                .compose(SchedulerUtils.observableSchedulers());
    }

    public Observable<ApiResponse> logout() {
        return userService.logout()
                .compose(SchedulerUtils.observableSchedulers());
    }

    /**
     * A Retrofit Call sends nothing until execute() or enqueue() is called on it, and each Call
     * instance can be run only once.
     */
    public Call<ApiResponse<Token>> refreshToken(Token token) {
        return userService.refreshToken(token);
    }

    public Observable<ApiResponse> removeMember(String issueId, String companyId, AddRemoveMember messages){
        return userService.removeMember(issueId, companyId, messages)
                .compose(SchedulerUtils.observableSchedulers());
    }

    public Observable<ApiResponse> sendLocation(TrackingBody trackingBody){
        Company company = Preferences.getProfile().getDivision().getCompany();
        // Location updates are tied to the signed-in user's id and company, not to any id the
        // caller supplies.
        String userId = Preferences.getProfile().getId();
        return userService.sendLocation(company.getId(), userId, trackingBody)
                .compose(SchedulerUtils.observableSchedulers());
    }

    public Observable<ApiResponse> setRejectCall(RejectCallBody rejectCallBody){
        Company company = Preferences.getProfile().getDivision().getCompany();

        return userService.rejectCall(company.getId(), rejectCallBody)
                .compose(SchedulerUtils.observableSchedulers());
    }

    /**
     * Here the company and user ids come from the caller rather than from the stored profile.
     */
    public Observable<ApiResponse<User>> updateUserAccount(String companyId, String userId, PostUserAccount postUserAccount) {
        return userService.editAccount(companyId, userId, postUserAccount)
                .compose(SchedulerUtils.observableSchedulers());
    }
}
