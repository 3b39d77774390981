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

import e.a.a.b.b_2;
import e.a.p;
import e.a.y;

import java.util.List;

public class IssueRepository {

    private IssueService issueService;

    public IssueRepository(IssueService issueService) {
        this.issueService = issueService;
    }

    public p<ApiResponse<AwsCredentials>> awsCredentials(){
        return issueService.awsCredentials();
    }

    public p<ApiResponse<List<Comment>>> getComments(String reportId, String pageNumber) {
        String companyId = Preferences.getProfile().getDivision().getCompany().getId();

        return issueService.getComments(companyId, reportId, pageNumber)
                .compose(SchedulerUtils.observableSchedulers());
    }

    public p<ApiResponse<Statistics>> getIssueStatistics() {
        final String companyId = Preferences.getProfile().getDivision().getCompany().getId();
        final String userId = Preferences.getProfile().getId();

        return issueService.getUserStatistics(companyId, userId)
                .compose(SchedulerUtils.observableSchedulers());
    }

    public y<ApiResponse<List<Label>>> getLabelList(String divisionQuery) {
        final Company company = Preferences.getProfile().getDivision().getCompany();

        return issueService.getLabelList(company.getId(), Preferences.getProfile().getDivisionId(), divisionQuery)
                .a(SchedulerUtils.singleSchedulers());
    }

    public p<ApiResponse<List<Progress>>> getProgressList(String reportId) {
        final Company company = Preferences.getProfile().getDivision().getCompany();

        return issueService.progressList(company.getId(), reportId)
                .subscribeOn(e.a.h.b_2.b())
                .observeOn(b_2.a());
    }

    public p<ApiResponse<Issue>> getReportDetail(String reportId) {
        final Company company = Preferences.getProfile().getDivision().getCompany();

        return issueService.getReportDetail(company.getId(), reportId)
                .compose(SchedulerUtils.observableSchedulers());
    }

    public p<ApiResponse<List<Issue>>> getReportList(String pageNumber, String query, String labelId, String status) {
        final Company company = Preferences.getProfile().getDivision().getCompany();
        final boolean queryMeFlag = true;
        final String pageSize = AppConstants.pageSizeSmall;

        return issueService.getIssueList(company.getId(), pageNumber, pageSize, query, labelId, status, queryMeFlag)
                .compose(SchedulerUtils.observableSchedulers());
    }

    public p<ApiResponse<List<Issue>>> getTaskList(String pageNumber, String query, String division, String status, String labelId) {
        final Company company = Preferences.getProfile().getDivision().getCompany();
        final boolean queryMeFlag = true;
        final String userId = Preferences.getProfile().getId();
        final String pageSize = AppConstants.pageSizeSmall;

        return issueService.getTaskList(company.getId(), userId, pageNumber, pageSize, query, division, status, labelId, queryMeFlag)
                .compose(SchedulerUtils.observableSchedulers());
    }

    public p<ApiResponse<Comment>> postComment(String issueId, String comment) {
        String companyId = Preferences.getProfile().getDivision().getCompany().getId();
        Comment commentRequest = new Comment();
        commentRequest.setDescription(comment);

        return issueService.postComment(companyId, issueId, commentRequest)
                .compose(SchedulerUtils.observableSchedulers());
    }

    public p<ApiResponse<Progress>> postNewProgress(List<Files> files, String reportId, Progress progress){
        if (files.size()>0){
            return uploadFiles(files)
                    .flatMap(r->{
                        progress.setFiles(r.getData());
                        return postProgress(reportId, progress);});
        } else {
            return postProgress(reportId, progress);
        }
    }

    public p<ApiResponse> postNewReport(List<Files> files, PostReport postReport) {
        if (files.get(0)!=null)
            return uploadFiles(files)
                    .flatMap(r->{
                        postReport.setFiles(r.getData());
                        return postReport(postReport);
                    });
        else
            return postReport(postReport);
    }

    public p<ApiResponse<Progress>> postProgress(String reportId, Progress progress) {
        final Company company = Preferences.getProfile().getDivision().getCompany();

        return issueService.postProgress(company.getId(), reportId, progress)
                .compose(SchedulerUtils.observableSchedulers());
    }

    public p<ApiResponse> postReport(PostReport postReport) {
        final Company company = Preferences.getProfile().getDivision().getCompany();

        return issueService.postReport(company.getId(), postReport)
                .compose(SchedulerUtils.observableSchedulers());
    }

    public p<ApiResponse<UpdateNotification>> updateNotificationStatus(String id, UpdateNotification updateNotification) {
        return issueService.updateNotification(id, updateNotification)
                .compose(SchedulerUtils.observableSchedulers());
    }

    public p<ApiResponse<List<Files>>> uploadFiles(List<Files> files){
        return issueService.uploadFile(FilePartFactory.createFileParts(files))
                .compose(SchedulerUtils.observableSchedulers());
    }

}
