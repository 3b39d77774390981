/*
 * Hands out the Retrofit.Builder from NetworkModule.provideRetrofitBuilder, calling the module on
 * every get and throwing NullPointerException on null. ServiceModule sets the client on this
 * builder and builds from it, so any base URL must already be set.
 */
package app.android.qluework.polisi110.di;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  public RetrofitBuilderFactory(NetworkModule module) {
    this.module = module;
  }

  public static RetrofitBuilderFactory create(NetworkModule module) {
    return new RetrofitBuilderFactory(module);
  }

  public static Retrofit.Builder provideRetrofitBuilder(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder(module);
  }
}
