/*
 * Reads one company_id value from JSON. With no setter, only Gson or reflection fills it.
 */
package app.android.qluework.polisi110.data.local.model;

import com.google.gson.annotations.SerializedName;

public class CompanyPostProtect {

    @SerializedName("company_id")
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }
}
