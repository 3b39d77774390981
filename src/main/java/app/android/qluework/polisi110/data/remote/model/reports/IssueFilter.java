/*
 * Plain holder of two string lists, status and source, each replaced wholesale by its setter; it
 * has no Gson annotations and is not Parcelable.
 */
package app.android.qluework.polisi110.data.remote.model.reports;

import java.util.List;

public class IssueFilter {

    private List<String> status;

    private List<String> source;


    public List<String> getSource() {
        return source;
    }

    public List<String> getStatus() {
        return status;
    }

    public void setSource(List<String> source) {
        this.source = source;
    }

    public void setStatus(List<String> status) {
        this.status = status;
    }
}
