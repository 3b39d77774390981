/*
 * Retrofit declarations for report lists and details, tasks, file upload, progress and comment
 * threads, labels, statistics, notification updates and storage credentials. Several endpoints
 * come in pairs: an Rx form and a Call form on the same path, for callers that execute or enqueue
 * the request themselves. Company and report ids go into the URL path, and filters and paging go
 * into query parameters.
 */
package app.android.qluework.polisi110.data.remote.services;

import app.android.qluework.polisi110.data.local.db.model.label.Label;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.model.Statistics;
import app.android.qluework.polisi110.data.remote.model.UpdateNotification;
import app.android.qluework.polisi110.data.remote.model.files.AwsCredentials;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.data.remote.model.reports.Comment;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.data.remote.model.reports.PostReport;
import app.android.qluework.polisi110.data.remote.model.reports.Progress;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IssueService {

  /**
   * The path ends in reports_ as written. Retrofit drops a query parameter whose value is null, so
   * each filter here can be left out by passing null, including the boxed isMini.
   */
  @GET("v2/companies/{company_id}/reports_") Observable<ApiResponse<List<Issue>>> getIssueList(
      @Path("company_id") String companyID, @Query("after_id") String afterID,
      @Query("results_size") String resultSize, @Query("source") String source,
      @Query("progress_status") String progressStatus, @Query("sort_by") String shortBy,
      @Query("mini") Boolean isMini);

  @GET("v2/companies/{company_id}/reports_/{report_id}") Observable<ApiResponse<Issue>> getReportDetail(
      @Path("company_id") String companyID, @Path("report_id") String rID);

  /**
   * Lists the reports a user responds to, with the same paging and filters as getIssueList plus
   * the free-text q.
   */
  @GET("v2/companies/{company_id}/users/{user_id}/responds") Observable<ApiResponse<List<Issue>>> getTaskList(
      @Path("company_id") String companyID, @Path("user_id") String userID,
      @Query("after_id") String afterID, @Query("results_size") String resultSize,
      @Query("source") String source, @Query("progress_status") String progressStatus,
      @Query("q") String q, @Query("sort_by") String shortBy, @Query("mini") Boolean isMini);

  /**
   * The two credential methods hit the same endpoint and differ only in their return type.
   */
  @GET("aws/credentials") Observable<ApiResponse<AwsCredentials>> awsCredentials();
  @GET("aws/credentials") Call<ApiResponse<AwsCredentials>> callAwsCredentials();

  /**
   * The same POST body is used in Rx and Call forms. The response body type is the raw
   * ApiResponse, so no payload type is declared.
   */
  @POST("v2/companies/{company_id}/reports") Observable<ApiResponse> postReport(@Path("company_id") String companyID,
      @Body PostReport postReport);

  @POST("v2/companies/{company_id}/reports") Call<ApiResponse> callPostReport(@Path("company_id") String companyID,
      @Body PostReport postReport);

  /**
   * Each MultipartBody.Part in the list becomes one form part. The server answers with a list of
   * Files, one per upload in these declarations.
   */
  @Multipart @POST("v2/files") Call<ApiResponse<List<Files>>> callUploadFile(
      @Part List<MultipartBody.Part> files);

  @Multipart @POST("v2/files") Observable<ApiResponse<List<Files>>> uploadFile(
      @Part List<MultipartBody.Part> files);

  @GET("v2/companies/{company_id}/users/{user_id}/statistics") Observable<ApiResponse<Statistics>> getUserStatistics(
      @Path("company_id") String companyID, @Path("user_id") String userID);

  /**
   * This uses reports/ rather than reports_/, unlike the list and detail calls.
   */
  @GET("v2/companies/{company_id}/reports/{report_id}/progresses") Observable<ApiResponse<List<Progress>>> progressList(
      @Path("company_id") String companyID, @Path("report_id") String reportID);

  /**
   * Comments are paged by after_id, the same cursor style as the report lists.
   */
  @GET("v2/companies/{company_id}/reports/{report_id}/comments_") Observable<ApiResponse<List<Comment>>> getComments(
      @Path("company_id") String companyID, @Path("report_id") String reportID,
      @Query("after_id") String afterID);

  /**
   * Progress and Comment models act both as request body and as response payload.
   */
  @POST("v2/companies/{company_id}/reports/{report_id}/progresses") Observable<ApiResponse<Progress>> postProgress(
      @Path("company_id") String companyID, @Path("report_id") String reportID,
      @Body Progress progressBody);

  @POST("v2/companies/{company_id}/reports/{report_id}/comments") Observable<ApiResponse<Comment>> postComment(
      @Path("company_id") String companyID, @Path("report_id") String reportID,
      @Body Comment commentBody);

  /**
   * Returns a Single, so it emits one label list or one error, filtered by q within a division.
   */
  @GET("v2/companies/{company_id}/divisions/{division_id}/labels") Single<ApiResponse<List<Label>>> getLabelList(
      @Path("company_id") String companyID, @Path("division_id") String divisionID,
      @Query("q") String q);

  /**
   * A PUT with an UpdateNotification body returns the updated object of the same type.
   */
  @PUT("v2/companies/{company_id}/notifications") Observable<ApiResponse<UpdateNotification>> updateNotification(
      @Path("company_id") String companyID, @Body UpdateNotification body);

}
