/*
 * Builds the report, task, comment, progress, label, statistics and file-upload requests sent
 * through IssueService. Most methods read the company id, and sometimes the user or division id,
 * from the profile stored in Preferences at call time, so that profile must already hold a
 * division and a company. postNewProgress and postNewReport chain uploadFiles into postProgress or
 * postReport, copying the file list from the upload reply into the outgoing body.
 */
package app.android.qluework.polisi110.data.remote.repositories;

import app.android.qluework.polisi110.common.SchedulerUtils;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.common.util.FilePartFactory;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.local.db.model.label.Label;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.model.Statistics;
import app.android.qluework.polisi110.data.remote.model.UpdateNotification;
import app.android.qluework.polisi110.data.remote.model.auth.Company;
import app.android.qluework.polisi110.data.remote.model.files.AwsCredentials;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.data.remote.model.reports.Comment;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.data.remote.model.reports.PostReport;
import app.android.qluework.polisi110.data.remote.model.reports.Progress;
import app.android.qluework.polisi110.data.remote.services.IssueService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class IssueRepository {

    private IssueService issueService;

    public IssueRepository(IssueService issueService) {
        this.issueService = issueService;
    }

    public Observable<ApiResponse<AwsCredentials>> awsCredentials(){
        return issueService.awsCredentials();
    }

    public Observable<ApiResponse<List<Comment>>> getComments(String reportId, String pageNumber) {
        String companyId = Preferences.getProfile().getDivision().getCompany().getId();

        return issueService.getComments(companyId, reportId, pageNumber)
                .compose(SchedulerUtils.observableSchedulers());
    }

    public Observable<ApiResponse<Statistics>> getIssueStatistics() {
        final String companyId = Preferences.getProfile().getDivision().getCompany().getId();
        // Statistics are scoped to both the company and the signed-in user's own id.
        final String userId = Preferences.getProfile().getId();

        return issueService.getUserStatistics(companyId, userId)
                .compose(SchedulerUtils.observableSchedulers());
    }

    public Single<ApiResponse<List<Label>>> getLabelList(String divisionQuery) {
        final Company company = Preferences.getProfile().getDivision().getCompany();

        // The company id, the profile's own division id and the caller's divisionQuery are passed
        // in that order.
        return issueService.getLabelList(company.getId(), Preferences.getProfile().getDivisionId(), divisionQuery)
                .compose(SchedulerUtils.singleSchedulers());
    }

    public Observable<ApiResponse<List<Progress>>> getProgressList(String reportId) {
        final Company company = Preferences.getProfile().getDivision().getCompany();

        // This method sets its threads inline: it subscribes on the RxJava io scheduler and
        // delivers results on the Android main thread.
        return issueService.progressList(company.getId(), reportId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ApiResponse<Issue>> getReportDetail(String reportId) {
        final Company company = Preferences.getProfile().getDivision().getCompany();

        return issueService.getReportDetail(company.getId(), reportId)
                .compose(SchedulerUtils.observableSchedulers());
    }

    public Observable<ApiResponse<List<Issue>>> getReportList(String pageNumber, String query, String labelId, String status) {
        final Company company = Preferences.getProfile().getDivision().getCompany();
        // queryMeFlag is fixed to true and the page size to AppConstants.pageSizeSmall, so callers
        // choose only the page, search text, label and status.
        final boolean queryMeFlag = true;
        final String pageSize = AppConstants.pageSizeSmall;

        return issueService.getIssueList(company.getId(), pageNumber, pageSize, query, labelId, status, queryMeFlag)
                .compose(SchedulerUtils.observableSchedulers());
    }

    /**
     * The filter order differs from getReportList, which takes labelId before status. Here
     * division, status and labelId are forwarded in the order received, after userId, the page
     * number, the fixed small page size and the query.
     */
    public Observable<ApiResponse<List<Issue>>> getTaskList(String pageNumber, String query, String division, String status, String labelId) {
        final Company company = Preferences.getProfile().getDivision().getCompany();
        final boolean queryMeFlag = true;
        final String userId = Preferences.getProfile().getId();
        final String pageSize = AppConstants.pageSizeSmall;

        return issueService.getTaskList(company.getId(), userId, pageNumber, pageSize, query, division, status, labelId, queryMeFlag)
                .compose(SchedulerUtils.observableSchedulers());
    }

    public Observable<ApiResponse<Comment>> postComment(String issueId, String comment) {
        String companyId = Preferences.getProfile().getDivision().getCompany().getId();
        // The comment text travels as the description of a new Comment object, and no other field
        // of that object is set here.
        Comment commentRequest = new Comment();
        commentRequest.setDescription(comment);

        return issueService.postComment(companyId, issueId, commentRequest)
                .compose(SchedulerUtils.observableSchedulers());
    }

    /**
     * When files is non-empty, the upload runs first and its reply data overwrites the caller's
     * Progress file list before postProgress runs. An upload error ends the stream without
     * posting. With an empty list the progress is posted as it is.
     */
    public Observable<ApiResponse<Progress>> postNewProgress(List<Files> files, String reportId, Progress progress){
        if (files.size()>0){
            return uploadFiles(files)
                    .flatMap(r->{
                        progress.setFiles(r.getData());
                        return postProgress(reportId, progress);});
        } else {
            return postProgress(reportId, progress);
        }
    }

    public Observable<ApiResponse> postNewReport(List<Files> files, PostReport postReport) {
        // Only the first element is checked, so files must hold at least one entry. A null first
        // entry skips the upload and posts the report directly; otherwise the uploaded file list
        // is written into postReport before posting.
        if (files.get(0)!=null)
            return uploadFiles(files)
                    .flatMap(r->{
                        postReport.setFiles(r.getData());
                        return postReport(postReport);
                    });
        else
            return postReport(postReport);
    }

    public Observable<ApiResponse<Progress>> postProgress(String reportId, Progress progress) {
        final Company company = Preferences.getProfile().getDivision().getCompany();

        return issueService.postProgress(company.getId(), reportId, progress)
                .compose(SchedulerUtils.observableSchedulers());
    }

    public Observable<ApiResponse> postReport(PostReport postReport) {
        final Company company = Preferences.getProfile().getDivision().getCompany();

        return issueService.postReport(company.getId(), postReport)
                .compose(SchedulerUtils.observableSchedulers());
    }

    /**
     * No company id is read from the profile here; the request is addressed by the given id alone.
     */
    public Observable<ApiResponse<UpdateNotification>> updateNotificationStatus(String id, UpdateNotification updateNotification) {
        return issueService.updateNotification(id, updateNotification)
                .compose(SchedulerUtils.observableSchedulers());
    }

    public Observable<ApiResponse<List<Files>>> uploadFiles(List<Files> files){
        // createFileParts turns the Files list into the parts of one uploadFile request. The
        // List<Files> in the reply is what postNewProgress and postNewReport copy into their
        // bodies.
        return issueService.uploadFile(FilePartFactory.createFileParts(files))
                .compose(SchedulerUtils.observableSchedulers());
    }

}
