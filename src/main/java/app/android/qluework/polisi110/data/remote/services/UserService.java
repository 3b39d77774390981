/*
 * Retrofit declarations for user profiles, chat contacts, Qiscus room members and events,
 * notifications, passwords, token refresh, call rejection and location sending. Most calls are
 * scoped by company id and often user id in the path. Most return Observables, getChatContact
 * returns a Single, and refreshToken uses a Call.
 */
package app.android.qluework.polisi110.data.remote.services;

import app.android.qluework.polisi110.data.local.db.model.notification.Notification;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.model.RejectCallBody;
import app.android.qluework.polisi110.data.remote.model.auth.Token;
import app.android.qluework.polisi110.data.remote.model.chat.AddRemoveMember;
import app.android.qluework.polisi110.data.remote.model.chat.SystemEventMessage;
import app.android.qluework.polisi110.data.remote.model.tracking.TrackingBody;
import app.android.qluework.polisi110.data.remote.model.user.PostUserAccount;
import app.android.qluework.polisi110.data.remote.model.user.SenderEntity;
import app.android.qluework.polisi110.data.remote.model.user.User;
import app.android.qluework.polisi110.ui.setting.body.ChangePasswordRequest;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserService {

  @GET("v2/companies/{company_id}/users/{user_id}") Observable<ApiResponse<User>> getUserCompany(@Path("company_id") String companyID,
      @Path("user_id") String userID);

  /**
   * The sort_by and first_timer queries are fixed in the path string, and Retrofit adds the others
   * after them. page is a primitive int, so it is always sent, while null strings are left out.
   */
  @GET("v2/companies/{company_id}/users?sort_by=name,asc&first_timer=false") Single<ApiResponse<List<User>>> getChatContact(
      @Path("company_id") String companyID, @Query("user_level_code_name") String userLevelCodeName,
      @Query("results_size") String resultSize, @Query("page") int page,
      @Query("email") String email, @Query("name") String name);

  /**
   * Adding and removing room participants use the same path and the same AddRemoveMember body,
   * with POST and DELETE.
   */
  @POST("v2/companies/{company_id}/qiscus/rooms/{room_id}/participants") Observable<ApiResponse> addMember(@Path("company_id") String companyID,
      @Path("room_id") String roomID, @Body AddRemoveMember body);

  @HTTP(method = "DELETE", path = "v2/companies/{company_id}/qiscus/rooms/{room_id}/participants", hasBody = true)
  Observable<ApiResponse> removeMember(@Path("company_id") String companyID, @Path("room_id") String roomID,
      @Body AddRemoveMember body);

  @POST("v2/companies/{company_id}/qiscus/post_system_event_message") Observable<ApiResponse> postSystemEvent(
      @Path("company_id") String companyID, @Body SystemEventMessage eventMessage);

  @GET("v2/companies/{company_id}/notifications") Observable<ApiResponse<List<Notification>>> getNotification(
      @Path("company_id") String companyID, @Query("after_id") String afterID,
      @Query("results_size") String resultSize);

  /**
   * Takes no arguments, so anything identifying the user must come from outside this declaration.
   */
  @POST("v2/users/logout") Observable<ApiResponse> logout();

  /**
   * This password change is keyed by user id only, while changePassword below also takes the
   * company id. Both send ChangePasswordRequest and return a SenderEntity.
   */
  @PUT("v2/users/{user_id}/change_password_default") Observable<ApiResponse<SenderEntity>> changeDefaultPass(
      @Path("user_id") String userID, @Body ChangePasswordRequest body);

  @PUT("v2/companies/{company_id}/users/{user_id}/password") Observable<ApiResponse<SenderEntity>> changePassword(
      @Path("company_id") String companyID, @Path("user_id") String userID,
      @Body ChangePasswordRequest body);

  @PUT("v2/companies/{company_id}/users/{user_id}") Observable<ApiResponse<User>> editAccount(@Path("company_id") String companyID,
      @Path("user_id") String userID, @Body PostUserAccount postUserAccount);

  /**
   * A Call rather than an Observable, so the caller runs it directly. The Token body is sent and a
   * new Token is returned.
   */
  @POST("v2/auth/refresh_token") Call<ApiResponse<Token>> refreshToken(@Body Token token);

  @POST("v2/companies/{company_id}/qiscus/reject_call") Observable<ApiResponse> rejectCall(@Path("company_id") String companyID,
      @Body RejectCallBody body);

  /**
   * Posts a TrackingBody for one user. The response carries no typed payload.
   */
  @POST("v2/companies/{company_id}/users/{user_id}/send_locations") Observable<ApiResponse> sendLocation(@Path("company_id") String companyID,
      @Path("user_id") String userID, @Body TrackingBody body);

}
