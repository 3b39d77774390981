package app.android.qluework.polisi110;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.data.remote.model.reports.PostReport;
import app.android.qluework.polisi110.data.remote.model.reports.Progress;
import app.android.qluework.polisi110.data.remote.repositories.IssueRepository;
import app.android.qluework.polisi110.ui.main.MainActivity;

import com.google.gson.Gson;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;

/** Reports as other users make them (E7 through the app's IssueRepository), and the main screen. */
public final class Reports {

    private Reports() {
    }

    /** Signs in as the user and posts a report of the label; answers the report the server keeps. */
    public static Issue post(String email, String password, String labelId, String description) {
        Host.signIn(email, password);
        PostReport report = new PostReport();
        report.setLabelId(labelId);
        report.setDescription(description);
        report.setPlace("Jl. Merdeka");
        report.setAddress("Jl. Merdeka 1, Jakarta");
        report.setLat(-6.2);
        report.setLng(106.8);
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Object data = new IssueRepository(PolisiKuInternalApp.getAppComponent().getIssueService())
                .postReport(report).blockingFirst().getData();
        RxAndroidPlugins.reset();
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(data), Issue.class);
    }

    /** Signs in as the user and follows the report up (E12) to the status. */
    public static void followUp(String email, String password, String reportId, String status, String description) {
        Host.signIn(email, password);
        Progress progress = new Progress();
        progress.setType(status);
        progress.setDescription(description);
        progress.setLat(-6.2);
        progress.setLng(106.8);
        progress.setFiles(new ArrayList<>());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        new IssueRepository(PolisiKuInternalApp.getAppComponent().getIssueService()).postProgress(reportId, progress).blockingFirst();
        RxAndroidPlugins.reset();
    }

    /** Signs in as the user and comments on the report (E13). */
    public static void comment(String email, String password, String reportId, String text) {
        Host.signIn(email, password);
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        new IssueRepository(PolisiKuInternalApp.getAppComponent().getIssueService()).postComment(reportId, text).blockingFirst();
        RxAndroidPlugins.reset();
    }

    /** The report as the server now holds it (E4), read with the signed-in session. */
    public static Issue get(String reportId) {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Issue report = new IssueRepository(PolisiKuInternalApp.getAppComponent().getIssueService()).getReportDetail(reportId).blockingFirst().getData();
        RxAndroidPlugins.reset();
        return report;
    }

    /** Signs in and opens the main screen (its tasks tab), as a finished login does. */
    public static MainActivity openMain(String email, String password) throws Exception {
        Host.signIn(email, password);
        MainActivity.launch(RuntimeEnvironment.getApplication());
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return (MainActivity) Host.follow(Host.launch(main));
    }
}
