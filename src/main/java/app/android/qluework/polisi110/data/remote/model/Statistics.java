/*
 * Holds three report_* values from JSON, each kept as a String. Nothing here parses them, so a
 * caller that needs numbers must convert them. The caller must also handle null, which any field
 * holds when its key is absent.
 */
package app.android.qluework.polisi110.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class Statistics {
    /**
     * A conversion such as Integer.parseInt throws NumberFormatException when this is null or not
     * numeric, for example "" or "12a".
     */
    @SerializedName("report_complete")
    private String reportComplete;

    @SerializedName("report_process")
    private String reportProcess;

    @SerializedName("report_wait")
    private String reportWait;

    public String getReportComplete() {
        return reportComplete;
    }

    public String getReportProcess() {
        return reportProcess;
    }

    public String getReportWait() {
        return reportWait;
    }

    public void setReportComplete(String reportComplete) {
        this.reportComplete = reportComplete;
    }

    public void setReportProcess(String reportProcess) {
        this.reportProcess = reportProcess;
    }

    public void setReportWait(String reportWait) {
        this.reportWait = reportWait;
    }
}
