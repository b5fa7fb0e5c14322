/*
 * Lazily builds one Retrofit instance and keeps it in a static field, so every later call returns
 * the same object. Its OkHttp client caches responses on disk and adds an API key and the device's
 * ANDROID_ID as headers to each request.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.api;

import android.content.Context;
import android.provider.Settings;

import com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.R;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

  /**
   * Null until the first getRetrofitInstance call and reused after that.
   */
  private static Retrofit retrofit;

  public static Retrofit getRetrofitInstance(final Context context) {

    // These values are read on every call, but only those from the first call are captured in the
    // client; the cached instance ignores later ones.
    final String apiUrl = context.getString(R.string.api_url);
    final String API_KEY = context.getString(R.string.api_key);
    final String DEVICE_ID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

    if (retrofit == null) {
      File httpCacheDirectory = new File(context.getCacheDir(), "http-cache");
      // The disk cache is capped at 10 × 1024 × 1024 = 10,485,760 bytes (10 MiB), in an
      // "http-cache" folder under the app cache directory.
      Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);

      OkHttpClient client = new OkHttpClient.Builder().cache(cache).addInterceptor(new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
          // addHeader appends, so a request that already carries these headers sends them twice.
          Request requestWithAuthHeaders = chain.request().newBuilder().addHeader("apikey", API_KEY).addHeader("x-device", DEVICE_ID).build();
          return chain.proceed(requestWithAuthHeaders);
        }
      }).build();

      retrofit = new Retrofit.Builder().baseUrl(apiUrl).addConverterFactory(GsonConverterFactory.create()).client(client).build();
    }
    return retrofit;
  }
}
