/*
 * Gson model for the version answer: an android object holding version_code. Both levels are null
 * when their keys are absent, and versionCode is boxed so a missing code stays null rather than 0.
 */
package app.android.qluework.polisi110.data.remote.model.appversion;

import com.google.gson.annotations.SerializedName;

/**
 * The latest released version, per platform.
 */
public class Version {

    @SerializedName("android")
    private Android android;

    public Android getAndroid() {
        return android;
    }

    public static class Android {

        @SerializedName("version_code")
        private Integer versionCode;

        public Integer getVersionCode() {
            return versionCode;
        }
    }
}
