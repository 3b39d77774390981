/*
 * Adds the app's own binding mapper to this merged mapper when it is constructed.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.android.qluework.polisi110.PolisiKuDataBinderMapper());
  }
}
