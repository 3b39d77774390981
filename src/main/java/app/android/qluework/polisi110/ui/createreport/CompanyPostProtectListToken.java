/*
 * Gson type token that captures the generic type List<CompanyPostProtect> for deserializing JSON
 * arrays, and keeps the view model that created it.
 */
package app.android.qluework.polisi110.ui.createreport;

import app.android.qluework.polisi110.data.local.model.CompanyPostProtect;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class CompanyPostProtectListToken extends TypeToken<List<CompanyPostProtect>> {
    final CreateReportViewModel owner;
    CompanyPostProtectListToken(CreateReportViewModel createReportViewModel) {
        super();
        owner = createReportViewModel;
    }
}
