/*
 * Declares the Retrofit GET endpoints, relative to the base URL that RetrofitClient sets. Each
 * method returns a Call of a model type and sends the caller's value as the Cache-Control request
 * header. The update and widget endpoints share the same id, version and platform query
 * parameters, while the campaign and athan endpoints take only a path id.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.api;

import com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models.AthanModel;
import com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models.CampaignModel;
import com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models.UpdateModel;
import com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models.WidgetModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface APIInterface {
  @GET("a/update/{id}") Call<UpdateModel> getUpdate(@Path("id") String id, @Query("versionName") String name, @Query("version") String version, @Query("platform") String platform, @Query("type") String type, @Header("Cache-Control") String cacheControl);
  @GET("a/widget/{id}") Call<WidgetModel> getWidget(@Path("id") String id, @Query("versionName") String name, @Query("version") String version, @Query("platform") String platform, @Query("type") String type, @Header("Cache-Control") String cacheControl);
  /**
   * campaignId fills the {id} path segment.
   */
  @GET("d/campaign/{id}") Call<CampaignModel> getCampaign(@Path("id") String campaignId, @Header("Cache-Control") String cacheControl);
  /**
   * organizationId fills the {id} path segment.
   */
  @GET("az/athan/{id}") Call<AthanModel> getAthan(@Path("id") String organizationId, @Header("Cache-Control") String cacheControl);
}
