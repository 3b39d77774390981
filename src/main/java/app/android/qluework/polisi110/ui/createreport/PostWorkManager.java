/*
 * Runs as a WorkManager worker that sends reports queued in Preferences. doWork loads the queue,
 * and uploadQueuedReports handles each report in order with blocking Retrofit calls. For reports
 * with media, it fetches fresh S3 credentials, compresses large files, uploads them and attaches
 * their links. A successful post removes a queue entry and is counted, while an unsuccessful post
 * or an IOException stops the loop. The work succeeds only when every queued report was counted.
 */
package app.android.qluework.polisi110.ui.createreport;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.android.qluework.polisi110.PolisiKuInternalApp;
import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.common.FileUtils;
import app.android.qluework.polisi110.common.ImageCompressor;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.model.auth.Company;
import app.android.qluework.polisi110.data.remote.model.files.AwsCredentials;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.data.remote.model.reports.PostReport;
import app.android.qluework.polisi110.data.remote.services.IssueService;

import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class PostWorkManager extends Worker {

    /**
     * The number of reports posted in this run; doWork compares it with the queue size.
     */
    private Integer successCount = 0;
    Boolean isUploading = false;
    AwsCredentials awsCredentials = new AwsCredentials();

    /**
     * Taken from the application component when the worker is constructed.
     */
    IssueService issueService = PolisiKuInternalApp.getAppComponent().getIssueService();

    public PostWorkManager(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    private void uploadQueuedReports(List<PostReport> reportList) {
        // The company id of the current profile is used for every queued report.
        Company company = Preferences.getProfile().getDivision().getCompany();
        for (int i = 0; i < reportList.size(); i++) {
            PostReport report = reportList.get(i);
            try {
                if (report.getMediaData() != null) {
                    Response<ApiResponse<AwsCredentials>> response = issueService.callAwsCredentials().execute();
                    // If the credentials request fails, this report is skipped without stopping
                    // the loop; it is not counted, so the run ends in failure.
                    if (response.isSuccessful()) {
                        awsCredentials = response.body().getData();

                        ArrayList<Files> files = new ArrayList<>();

                        for (int j = 0; j < report.getMediaData().size(); j++) {
                            Files media = report.getMediaData().get(j);
                            // Images and videos share the 5000 KB threshold here, so a 4000 KB
                            // image is uploaded uncompressed.
                            if (media.getType().equals("video") && media.getSize() > 5000)
                                compressVideo(media);
                            else if (media.getType().equals("image") && media.getSize() > 5000)
                                compressImage(media);
                            uploadToS3(media);

                            // Only URL and type are sent for each file.
                            Files f = new Files();
                            f.setUrl(media.getUrl());
                            f.setType(media.getType());
                            files.add(f);
                        }

                        report.setFiles(files);
                        Response<ApiResponse> r = issueService.callPostReport(company.getId(), report).execute();
                        // An HTTP error or a status other than the success constant stops the
                        // whole loop. deleteQueueReport is not called for this report or any later
                        // one.
                        if (!r.isSuccessful())
                            break;
                        else {
                            ApiResponse body = r.body();
                            if (body == null || !body.getStatus().equalsIgnoreCase(AppConstants.successMessage)) {
                                break;
                            }
                        }

                        // Called once for each report that posts successfully.
                        Preferences.deleteQueueReport();
                        successCount++;
                    }
                } else {
                    // A report without media is posted directly, with no credentials request.
                    Response<ApiResponse> r = issueService.callPostReport(company.getId(), report).execute();
                    if (!r.isSuccessful())
                        break;
                    else {
                        ApiResponse body = r.body();
                        if (body == null || !body.getStatus().equalsIgnoreCase(AppConstants.successMessage)) {
                            break;
                        }
                    }

                    Preferences.deleteQueueReport();
                    successCount++;
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A network IOException ends the run for all remaining reports.
                break;
            }
        }
    }

    void compressImage(Files file) {
        // Makes a single compression pass, with no retry toward a target size.
        File temp = new File(file.getFile());
        String destinationPath = FileUtils.getStorageDirectory(getApplicationContext(),
                "/PolisiKuInternal/photoData").getPath() + File.separator +
                String.format("%s-img-%s.jpeg",
                        getApplicationContext().getString(R.string.app_name),
                        System.currentTimeMillis());

        File compressedFile = null;
        try {
            compressedFile = ImageCompressor.compressImage(temp, 1280.0f, 1280.0f, 90, destinationPath);
            // The size is in KB by integer division of the written file's length.
            String filePath = String.valueOf(new File(destinationPath).length() / 1024);
            file.setSize(Integer.parseInt(filePath));
            file.setFile(compressedFile.getPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void compressVideo(Files media) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        int width;
        int height;
        int bitRate;
        try {
            // Any missing metadata key makes parseInt throw, and the exception leaves this method.
            mediaMetadataRetriever.setDataSource(media.getFile());
            width = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            bitRate = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String destinationPath = FileUtils.getStorageDirectory(getApplicationContext(), "/PolisiKuInternal/videos").getPath() +
                File.separator + String.format("FieldDesk-compress-video-%s.mp4", System.currentTimeMillis());

        c.h.a.a_2 compressor = new c.h.a.a_2();

        // Passes height and width scaled to 70% and bitrate to 5%, height first, the same as the
        // create-report screen does.
        compressor.a(media.getFile(), destinationPath, Math.round(height * 0.7f), Math.round(width * 0.7f), Math.round(bitRate * 0.05f), null);

        String filePath = String.valueOf(new File(destinationPath).length() / 1024);
        media.setSize(Integer.parseInt(filePath));
        media.setFile(destinationPath);
    }

    @Override
    public Result doWork() {
        List<PostReport> reportList = Preferences.getAllQueueReport();
        int size = reportList.size();

        // Runs synchronously on the worker's thread; successCount is final when it returns.
        uploadQueuedReports(reportList);

        // Example: with 3 queued and 2 posted before a failure, 2 != 3 gives failure. An empty
        // queue gives 0 == 0 and succeeds.
        if (successCount == size) {
            return Result.success();
        } else {
            return Result.failure();
        }
    }

    private void uploadToS3(Files media) {
        File file = new File(media.getFile());

        // Uses the credentials from the latest callAwsCredentials response, with no session token.
        BasicSessionCredentials awsCredentials = new BasicSessionCredentials(
                this.awsCredentials.getAwsAccessKey(),
                this.awsCredentials.getAwsSecretKey(),
                null);

        AmazonS3 s3 = new AmazonS3Client(
                awsCredentials);

        s3.setRegion(Region.getRegion(Regions.AP_SOUTHEAST_1));
        s3.setEndpoint(Preferences.getS3Endpoint());
        s3.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        // A blocking upload keyed by the file's name. The returned link is the server's media
        // prefix plus that name.
        s3.putObject("media-polda",
                media.getName(),
                file);

        media.setUrl(this.awsCredentials.getAwsMediaLink() + media.getName());
    }
}
