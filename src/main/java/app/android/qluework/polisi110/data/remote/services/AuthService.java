/*
 * Retrofit declarations for login and the latest-version check. Login takes the Authorization
 * header as an argument and emits one response as a Single, while the version check needs no
 * arguments and returns an Observable.
 */
package app.android.qluework.polisi110.data.remote.services;

import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.model.appversion.Version;
import app.android.qluework.polisi110.data.remote.model.auth.LoginBody;
import app.android.qluework.polisi110.data.remote.model.auth.LoginData;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AuthService {

  @POST("v2/users/login") Single<ApiResponse<LoginData>> login(
      @Header("Authorization") String authorization, @Body LoginBody loginBody);

  @GET("latest_version") Observable<ApiResponse<Version>> getLatestVersion();

}
