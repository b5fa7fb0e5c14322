/*
 * Keeps a home-screen prayer-times widget current by chaining asynchronous Retrofit calls: an
 * app-update check, the widget settings, the athan timetable and, when the settings name one, a
 * donation campaign. Each callback starts the next step, and every path ends in updateWidget.
 * Results build up in one static WidgetPayloadModel shared by every receiver instance and widget
 * id, so fields a run does not overwrite keep their earlier values. Widget settings and timetable
 * are cached as Gson JSON in SharedPreferences and reused when a fetch fails; with no cache the
 * widget shows an error and retries after a minute. Refreshes start from onUpdate, the custom
 * ACTION_UPDATE broadcast or an options change with a new mode, and updateWidget reschedules
 * through WidgetNotification.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.api.APIInterface;
import com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.api.RetrofitClient;
import com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models.AthanModel;
import com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models.CampaignModel;
import com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models.NextPrayerModel;
import com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models.TodayPrayersModel;
import com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models.TranslationModel;
import com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models.UpdateModel;
import com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models.WidgetModel;
import com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models.WidgetPayloadModel;
import com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Implementation of App Widget functionality.
 */
public class MasjidappWidget extends AppWidgetProvider {
  /**
   * Custom broadcast action; when onReceive sees it, it refreshes every placed instance of this
   * provider, not just one id.
   */
  public static final String ACTION_UPDATE = "com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.MasjidappWidget.AUTO_UPDATE";
  /**
   * Compared with R.string.mode on options-changed broadcasts; a refresh runs only when the two
   * differ, and the field is then set to the current mode.
   */
  private String storedMode = "";
  /**
   * Preferences file that holds the cached JSON under the keys "WidgetData" and "AthanData".
   */
  private static final String SHARED_PREFS_NAME = "UserDataPrefs";

  /**
   * Starts as a color resource id, but the fetch callbacks replace it with a parsed color int from
   * the theme; updateWidget computes its own highlight color and does not read this field.
   */
  private int universeColor = R.color.widget_universe;

  public int getUniverseColor() {
    return this.universeColor;
  }

  public void setUniverseColor(int universeColor) {
    this.universeColor = universeColor;
  }

  private Boolean alreadyAdded = false;

  public Boolean getAlreadyAdded() {
    return this.alreadyAdded;
  }

  public void setAlreadyAdded(Boolean alreadyAdded) {
    this.alreadyAdded = alreadyAdded;
  }

  /**
   * Static, so the payload outlives the receiver object that filled it and is shared by all widget
   * ids; concurrent refresh chains for several ids write into this same object.
   */
  private static WidgetPayloadModel widgetPayload;

  /**
   * Instance accessor for the static payload; every instance sees the same value.
   */
  public WidgetPayloadModel getWidgetPayload() {
    return MasjidappWidget.widgetPayload;
  }

  public void setWidgetPayload(WidgetPayloadModel widgetPayload) {
    MasjidappWidget.widgetPayload = widgetPayload;
  }

  /**
   * Builds a fresh API proxy from the Retrofit instance on every call; each fetch step calls this
   * itself.
   */
  private APIInterface getApiInterface(Context context) {
    return RetrofitClient.getRetrofitInstance(context).create(APIInterface.class);
  }

  /**
   * Serializes data as dataClass with Gson and stores the JSON string under key; apply() updates
   * the in-memory copy at once and writes to disk in the background.
   */
  private <T> void saveDataToUserDefaults(Context context, T data, Class<T> dataClass, String key) {
    SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    Gson gson = new Gson();
    String json = gson.toJson(data, dataClass);
    editor.putString(key, json);
    editor.apply();
  }

  /**
   * Returns null when nothing is stored under key, because getString falls back to null and Gson
   * turns a null string into null; the fetch callbacks treat that null as "no cache".
   */
  private <T> T loadDataFromUserDefaults(Context context, Class<T> dataClass, String key) {
    SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    String json = sharedPreferences.getString(key, null);
    Gson gson = new Gson();
    return gson.fromJson(json, dataClass);
  }

  /**
   * Called with the ids to refresh; each id gets its own full chain of network calls.
   */
  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    // There may be multiple widgets active, so update all of them
    for (int appWidgetId : appWidgetIds) {
      // Each chain finishes asynchronously, so the loop returns before any widget is redrawn.
      retrieveData(context, appWidgetManager, appWidgetId);
    }
  }

  /**
   * Entry point of one refresh; every chain goes update check, widget settings, athan, optional
   * campaign, then render.
   */
  private void retrieveData(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
    // Created once and reused by later refreshes, so fields set on earlier runs stay until they
    // are overwritten. The error flag is cleared, so that each refresh tries the server anew.
    if (widgetPayload == null) {
      setWidgetPayload(new WidgetPayloadModel());
    }
    widgetPayload.setError(false);

    retrieveUpdateData(context, appWidgetManager, appWidgetId);
  }

  /**
   * First step: sends the app id, version, source and platform strings with a ten-minute
   * cache-control value; a mandatory update skips every other fetch, because updateWidget then
   * only needs the update URL.
   */
  private void retrieveUpdateData(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
    APIInterface apiInterface = getApiInterface(context);
    Call<UpdateModel> call = apiInterface.getUpdate(
        context.getString(R.string.app_id),
        context.getString(R.string.app_version),
        context.getString(R.string.app_source),
        "android",
        "android-medium",
        "public, max-age=600"
        );
    call.enqueue(new Callback<UpdateModel>() {
      @Override
      public void onResponse(Call<UpdateModel> call, Response<UpdateModel> response) {
        // A non-success status gives a null body, which clears any earlier update from the
        // payload, so no update banner or block is shown and the chain goes on.
        UpdateModel update = response.body();
        widgetPayload.setUpdate(update);

        if (update != null && update.getMandatory()) {
          // App update is mandatory
          updateWidget(context, appWidgetManager, appWidgetId);
        } else {
          // App update not mandatory or no update required
          retrieveWidgetData(context, appWidgetManager, appWidgetId);
        }
      }

      @Override
      public void onFailure(Call<UpdateModel> call, Throwable t) {
        // On a network failure the update from an earlier run stays in the payload, so its banner
        // or mandatory block can still appear.
        retrieveWidgetData(context, appWidgetManager, appWidgetId);
      }
    });
  }

  /**
   * Any mode string other than exactly "dark" is treated as light.
   */
  private boolean isDarkMode(Context context) {
    return context.getString(R.string.mode).equals("dark");
  }

  /**
   * Second step: loads the widget settings (organization, theme, translations, announcement,
   * campaign id), falling back to the cached copy; with neither, the chain stops at the error
   * view.
   */
  private void retrieveWidgetData(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
    APIInterface apiInterface = getApiInterface(context);
    Call<WidgetModel> call = apiInterface.getWidget(
        context.getString(R.string.app_id),
        context.getString(R.string.app_version),
        context.getString(R.string.app_source),
        "android",
        "android-medium",
        "public, max-age=600"
        );
    call.enqueue(new Callback<WidgetModel>() {
      @Override
      public void onResponse(Call<WidgetModel> call, Response<WidgetModel> response) {
        WidgetModel widget = response.body();
        if (widget == null) {
          // A non-success status has no body: handled as a failed fetch, so the cache is kept.
          onFailure(call, new HttpException(response));
          return;
        }
        // Cached before use so that a later failed fetch can still render with these settings.
        saveDataToUserDefaults(context, widget, WidgetModel.class, "WidgetData");
        widgetPayload.setWidget(widget);

        // Color.parseColor expects a form such as "#RRGGBB" and throws on text it cannot read.
        if (isDarkMode(context)) {
          setUniverseColor(Color.parseColor(widget.getTheme().getDark().getUniverse()));
        } else {
          setUniverseColor(Color.parseColor(widget.getTheme().getLight().getUniverse()));
        }

        // The athan request needs the organization id, so it can only start once the payload holds
        // widget settings.
        retrieveAthanData(context, appWidgetManager, appWidgetId);
      }

      @Override
      public void onFailure(Call<WidgetModel> call, Throwable t) {
        // Last successfully fetched settings, or null when none was ever saved.
        WidgetModel widget = loadDataFromUserDefaults(context, WidgetModel.class, "WidgetData");
        if (widget != null) {
          widgetPayload.setWidget(widget);

          if (isDarkMode(context)) {
            setUniverseColor(Color.parseColor(widget.getTheme().getDark().getUniverse()));
          } else {
            setUniverseColor(Color.parseColor(widget.getTheme().getLight().getUniverse()));
          }

          retrieveAthanData(context, appWidgetManager, appWidgetId);
        } else {
          // Sets the flag that makes updateWidget show the error view and retry in a minute.
          widgetPayload.setError(true);
          updateWidget(context, appWidgetManager, appWidgetId);
        }
      }
    });
  }

  /**
   * Third step: fetches the organization's timetable by the id from the widget settings; both
   * callers set the widget first, so getWidget() is non-null here.
   */
  private void retrieveAthanData(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
    APIInterface apiInterface = getApiInterface(context);
    Call<AthanModel> call = apiInterface.getAthan(
        widgetPayload.getWidget().getOrganization().getId(),
        "public, max-age=600"
        );
    call.enqueue(new Callback<AthanModel>() {
      @Override
      public void onResponse(Call<AthanModel> call, Response<AthanModel> response) {
        AthanModel athan = response.body();
        if (athan == null) {
          // A non-success status has no body: handled as a failed fetch, so the cache is kept.
          onFailure(call, new HttpException(response));
          return;
        }
        // Cached under its own key, separate from the widget settings, so either can be reused
        // without the other.
        saveDataToUserDefaults(context, athan, AthanModel.class, "AthanData");
        widgetPayload.setAthan(athan);

        // The widget's campaign value is the identifier passed to getCampaign; without it the
        // campaign fetch is skipped.
        if (widgetPayload.getWidget().getCampaign() == null) {
          // No campaign in widget data, so none from an earlier run is shown
          widgetPayload.setCampaign(null);
          updateWidget(context, appWidgetManager, appWidgetId);
        } else {
          // There's a campaign in widget data
          retrieveDonationsData(context, appWidgetManager, appWidgetId);
        }
      }

      @Override
      public void onFailure(Call<AthanModel> call, Throwable t) {
        // Timetable from the last successful fetch; without one the prayer rows cannot be filled,
        // so the error view is shown.
        AthanModel athan = loadDataFromUserDefaults(context, AthanModel.class, "AthanData");
        if (athan != null) {
          widgetPayload.setAthan(athan);

          if (widgetPayload.getWidget().getCampaign() == null) {
            // No campaign in widget data, so none from an earlier run is shown
            widgetPayload.setCampaign(null);
            updateWidget(context, appWidgetManager, appWidgetId);
          } else {
            // There's a campaign in widget data
            retrieveDonationsData(context, appWidgetManager, appWidgetId);
          }
        } else {
          widgetPayload.setError(true);
          updateWidget(context, appWidgetManager, appWidgetId);
        }
      }
    });
  }

  /**
   * Last step: fetches the campaign named in the widget settings; whatever the outcome, the widget
   * is rendered.
   */
  private void retrieveDonationsData(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
    APIInterface apiInterface = getApiInterface(context);
    Call<CampaignModel> call = apiInterface.getCampaign(
        widgetPayload.getWidget().getCampaign(),
        "public, max-age=600"
        );
    call.enqueue(new Callback<CampaignModel>() {
      @Override
      public void onResponse(Call<CampaignModel> call, Response<CampaignModel> response) {
        CampaignModel campaign = response.body();
        // A non-success status stores null, which hides both the donation and the announcement,
        // since showAnnouncement also needs a campaign.
        widgetPayload.setCampaign(campaign);
        updateWidget(context, appWidgetManager, appWidgetId);
      }

      @Override
      public void onFailure(Call<CampaignModel> call, Throwable t) {
        // The campaign from an earlier run, if any, stays in the payload and is still shown.
        updateWidget(context, appWidgetManager, appWidgetId);
      }
    });
  }

  /**
   * Renders one of three states, in order of precedence: server error, mandatory update, or the
   * prayer timetable with at most one message panel.
   */
  private void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
    if (widgetPayload.getError()) {
      // Server error
      RemoteViews errorViews = new RemoteViews(context.getPackageName(), R.layout.masjidapp_widget);
      errorViews.setViewVisibility(R.id.view_server_error, View.VISIBLE);
      errorViews.setViewVisibility(R.id.view_prayers, View.GONE);
      // In the error state the organization-name view carries the error text.
      errorViews.setTextViewText(R.id.appwidget_organization_name, "Server error...");
      appWidgetManager.updateAppWidget(appWidgetId, errorViews);
      // Retry in one minute
      WidgetNotification.clearWidgetUpdate(context);
      WidgetNotification.scheduleWidgetUpdate(context, 60 * 1000L);
    } else {
      // Reached only without an error flag; a mandatory update replaces the timetable with a
      // tappable notice.
      if (widgetPayload.getUpdate() != null && widgetPayload.getUpdate().getMandatory()) {
        // Update mandatory
        RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.masjidapp_widget);
        updateViews.setViewVisibility(R.id.view_server_error, View.VISIBLE);
        updateViews.setViewVisibility(R.id.view_prayers, View.GONE);
        updateViews.setTextViewText(R.id.appwidget_error_text, context.getString(R.string.appwidget_update_message));
        // Tapping the notice opens the update URL in whatever app handles ACTION_VIEW for it.
        PendingIntent updateIntent = PendingIntent.getActivity(
            context,
            0,
            new Intent(Intent.ACTION_VIEW, Uri.parse(widgetPayload.getUpdate().getUrl())),
            PendingIntent.FLAG_IMMUTABLE
            );
        updateViews.setOnClickPendingIntent(R.id.view_server_error, updateIntent);
        appWidgetManager.updateAppWidget(appWidgetId, updateViews);
      } else {
        // Built from the cached or fetched timetable and translations; getAthan() gives the next
        // athan as an ISO string, or null when there is none.
        NextPrayerModel nextPrayer = new NextPrayerModel(widgetPayload.getAthan().getTimetable(), widgetPayload.getWidget().getTranslation());
        long countdown;
        if (nextPrayer.getAthan() != null) {
          // Milliseconds until the next athan: at 12:20 with an athan at 12:30 this gives 600,000
          // ms.
          countdown = getCountdown(nextPrayer.getAthan());
        } else {
          // With no next athan, the countdown falls back to the regular 15 minutes.
          countdown = WidgetNotification.DELAY;
        }

        // Reschedule earlier when the next prayer comes before the regular 15-minute update
        if (WidgetNotification.DELAY > countdown) {
          WidgetNotification.clearWidgetUpdate(context);
          WidgetNotification.scheduleWidgetUpdate(context, countdown);
        }

        // Initialize alternating views.
        // Update view is always shown if required.
        // Announcement and donation alternate every other minute.
        Calendar rightNow = Calendar.getInstance();
        int minute = rightNow.get(Calendar.MINUTE);

        // Texts and click targets are filled first; the colors and panel visibility set below are
        // applied to that same object.
        RemoteViews views = refreshCommonViews(context, new RemoteViews(context.getPackageName(), R.layout.masjidapp_widget), minute);

        // Minute logic
        boolean showUpdate = (widgetPayload.getUpdate() != null) && (widgetPayload.getUpdate().getUrl() != null);
        boolean showAnnouncement = (!showUpdate) && (minute % 2 == 0) && (widgetPayload.getCampaign() != null) && (widgetPayload.getWidget().getAnnouncement() != null);
        boolean showDonation = (!showUpdate) && (!showAnnouncement) && (widgetPayload.getCampaign() != null);

        // Theme selection
        int universe = Color.parseColor(widgetPayload.getWidget().getTheme().getDark().getUniverse());
        int universeLight = Color.parseColor(widgetPayload.getWidget().getTheme().getLight().getUniverse());

        int universeColor = (!isDarkMode(context)) ? universeLight : universe;

        // Set next prayer view
        views.setTextViewText(R.id.appwidget_next_prayer_name, nextPrayer.getLabel());
        // This view receives the next athan's clock time from DateUtils, not a remaining duration.
        views.setTextViewText(R.id.appwidget_next_prayer_countdown, DateUtils.convertIsoToTime(nextPrayer.getAthan()));

        // Row view ids are found by name: "fajr" resolves fajr_prayer_name, fajr_prayer_athan and
        // fajr_prayer_iqamah.
        List<String> prayerNames = new ArrayList<String>();
        prayerNames.add("fajr");
        prayerNames.add("sunrise");
        prayerNames.add("dhuhr");
        prayerNames.add("asr");
        prayerNames.add("maghrib");
        prayerNames.add("isha");

        // Every row first gets the default palette so that only the row picked below ends up
        // highlighted.
        for (int i = 0; i < prayerNames.size(); i++) {
          String name = prayerNames.get(i);
          int nameId = context.getResources().getIdentifier(name + "_prayer_name", "id", context.getPackageName());
          int timeId = context.getResources().getIdentifier(name + "_prayer_athan", "id", context.getPackageName());
          int iqamahId = context.getResources().getIdentifier(name + "_prayer_iqamah", "id", context.getPackageName());

          views.setInt(nameId, "setTextColor", ContextCompat.getColor(context, R.color.widget_secondary));
          views.setInt(timeId, "setTextColor", ContextCompat.getColor(context, R.color.widget_primary));
          views.setInt(iqamahId, "setTextColor", ContextCompat.getColor(context, R.color.widget_secondary));
          views.setInt(iqamahId, "setBackgroundColor", ContextCompat.getColor(context, R.color.widget_border));
        }

        // Jumuah times are drawn in the dhuhr row by refreshCommonViews, so a next Jumuah
        // highlights that row.
        String nextPrayerType = (nextPrayer.getType().equals("jumuah")) ? "dhuhr" : nextPrayer.getType();

        int nextNameId = context.getResources().getIdentifier(nextPrayerType + "_prayer_name", "id", context.getPackageName());
        int nextTimeId = context.getResources().getIdentifier(nextPrayerType + "_prayer_athan", "id", context.getPackageName());
        int nextIqamahId = context.getResources().getIdentifier(nextPrayerType + "_prayer_iqamah", "id", context.getPackageName());

        views.setInt(nextNameId, "setTextColor", universeColor);
        views.setInt(nextTimeId, "setTextColor", universeColor);
        // Inverted style for the next iqamah: background-colored text on a fill of the theme
        // color.
        views.setInt(nextIqamahId, "setTextColor", ContextCompat.getColor(context, R.color.widget_background));
        views.setInt(nextIqamahId, "setBackgroundColor", universeColor);

        // Dark mode puts theme-colored text on black; light mode puts white text on a
        // theme-colored fill.
        if (isDarkMode(context)) {
          views.setInt(R.id.appwidget_next_prayer_name, "setTextColor", universeColor);
          views.setInt(R.id.widget_next_prayer_layout, "setBackgroundColor", ContextCompat.getColor(context, R.color.widget_black));
          views.setInt(R.id.appwidget_arabesque, "setBackgroundColor", ContextCompat.getColor(context, R.color.widget_black));
        } else {
          views.setInt(R.id.appwidget_next_prayer_name, "setTextColor", ContextCompat.getColor(context, R.color.widget_white));
          views.setInt(R.id.widget_next_prayer_layout, "setBackgroundColor", universeColor);
          views.setInt(R.id.appwidget_arabesque, "setBackgroundColor", universeColor);
        }

        // Reset layouts
        views.setViewVisibility(R.id.appwidget_announcement_layout, View.GONE);
        views.setViewVisibility(R.id.appwidget_donation_layout, View.GONE);
        views.setViewVisibility(R.id.appwidget_update_layout, View.GONE);
        // Only hide views here; 'view_server_error' and 'view_prayers' mutually exclusively managed elsewhere

        // Make visible only relevant message layout
        if (showUpdate) {
          views.setViewVisibility(R.id.appwidget_update_layout, View.VISIBLE);
        } else if (showAnnouncement) {
          views.setViewVisibility(R.id.appwidget_announcement_layout, View.VISIBLE);
        } else if (showDonation) {
          views.setViewVisibility(R.id.appwidget_donation_layout, View.VISIBLE);
        }

        // Updates a particular AppWidget based on appWidgetId.
        appWidgetManager.updateAppWidget(appWidgetId, views);
      }
    }
  }


  /**
   * Difference in milliseconds between the parsed ISO time and now; it is negative once that time
   * has passed.
   */
  private long getCountdown(String next) {
    Date today = new Date();
    Date then = DateUtils.convertIsoToDate(next);

    // in milliseconds
    return then.getTime() - today.getTime();
  }

  /**
   * Splits a duration into hours, minutes and seconds, with hours wrapping at 24: 3,725,000 ms
   * gives "01:02:05".
   */
  private String formatCountdown(long timeMillis) {
    int seconds = (int) (timeMillis / 1000) % 60;
    int minutes = (int) ((timeMillis / (1000 * 60)) % 60);
    int hours   = (int) ((timeMillis / (1000 * 60 * 60)) % 24);

    return String.format("%02d:%02d:%02d", hours, minutes, seconds);
  }

  /**
   * Fills the parts shared by every timetable render: switches from the error view to the prayer
   * view, writes organization name, names, athan and iqamah times, and the content of the chosen
   * message panel; returns the same object it was given.
   */
  private RemoteViews refreshCommonViews(Context context, RemoteViews views, int minute) {
    // Set common views
    // Hide error view
    views.setViewVisibility(R.id.view_server_error, View.GONE);
    views.setViewVisibility(R.id.view_prayers, View.VISIBLE);

    // Organization name
    views.setTextViewText(R.id.appwidget_organization_name, widgetPayload.getWidget().getOrganization().getName());

    // Prayer times
    NextPrayerModel nextPrayer = new NextPrayerModel(widgetPayload.getAthan().getTimetable(), widgetPayload.getWidget().getTranslation());

    // Row labels come from the widget's translations, so names follow the server settings.
    TranslationModel translation = widgetPayload.getWidget().getTranslation();
    TodayPrayersModel todayPrayers = new TodayPrayersModel(widgetPayload.getAthan().getTimetable());

    views.setTextViewText(R.id.fajr_prayer_name, translation.getFajr());
    views.setTextViewText(R.id.fajr_prayer_athan, DateUtils.convertIsoToTime(todayPrayers.getPrayers().getFajr()));
    views.setTextViewText(R.id.fajr_prayer_iqamah, DateUtils.convertIsoToTime(todayPrayers.getPrayers().getIqamah().getFajr()));

    views.setTextViewText(R.id.sunrise_prayer_name, translation.getSunrise());
    views.setTextViewText(R.id.sunrise_prayer_athan, DateUtils.convertIsoToTime(todayPrayers.getPrayers().getSunrise()));
    // Sunrise has no iqamah, so a placeholder is shown.
    views.setTextViewText(R.id.sunrise_prayer_iqamah, "--:--");

    // When today has Jumuah sessions the dhuhr row shows one of them instead of dhuhr.
    if (todayPrayers.getPrayers().getJumuah() != null
        && todayPrayers.getPrayers().getJumuah().size() > 0) {
      // The next prayer's index picks the session, and 0 is used when it has none; with two
      // sessions and index 1 the row reads the Jumuah label plus " 2" and uses the second athan
      // and iqamah.
      int jumuahIndex = nextPrayer.getIndex() != null ? nextPrayer.getIndex() : 0;
      // Number the Jumuah only when there are several sessions
      views.setTextViewText(R.id.dhuhr_prayer_name, (todayPrayers.getPrayers().getJumuah().size() > 1) ? translation.getJumuah() + " " + (jumuahIndex + 1) : translation.getJumuah());
      views.setTextViewText(R.id.dhuhr_prayer_athan, DateUtils.convertIsoToTime(todayPrayers.getPrayers().getJumuah().get(jumuahIndex)));
      views.setTextViewText(R.id.dhuhr_prayer_iqamah, DateUtils.convertIsoToTime(todayPrayers.getPrayers().getIqamah().getJumuah().get(jumuahIndex)));
    } else {
      views.setTextViewText(R.id.dhuhr_prayer_name, translation.getDhuhr());
      views.setTextViewText(R.id.dhuhr_prayer_athan, DateUtils.convertIsoToTime(todayPrayers.getPrayers().getDhuhr()));
      views.setTextViewText(R.id.dhuhr_prayer_iqamah, DateUtils.convertIsoToTime(todayPrayers.getPrayers().getIqamah().getDhuhr()));
    }

    views.setTextViewText(R.id.asr_prayer_name, translation.getAsr());
    views.setTextViewText(R.id.asr_prayer_athan, DateUtils.convertIsoToTime(todayPrayers.getPrayers().getAsr()));
    views.setTextViewText(R.id.asr_prayer_iqamah, DateUtils.convertIsoToTime(todayPrayers.getPrayers().getIqamah().getAsr()));

    views.setTextViewText(R.id.maghrib_prayer_name, translation.getMaghrib());
    views.setTextViewText(R.id.maghrib_prayer_athan, DateUtils.convertIsoToTime(todayPrayers.getPrayers().getMaghrib()));
    views.setTextViewText(R.id.maghrib_prayer_iqamah, DateUtils.convertIsoToTime(todayPrayers.getPrayers().getIqamah().getMaghrib()));

    views.setTextViewText(R.id.isha_prayer_name, translation.getIsha());
    views.setTextViewText(R.id.isha_prayer_athan, DateUtils.convertIsoToTime(todayPrayers.getPrayers().getIsha()));
    views.setTextViewText(R.id.isha_prayer_iqamah, DateUtils.convertIsoToTime(todayPrayers.getPrayers().getIqamah().getIsha()));

    // Minute logic
    boolean showUpdate = (widgetPayload.getUpdate() != null) && (widgetPayload.getUpdate().getUrl() != null);
    boolean showAnnouncement = (!showUpdate) && (minute % 2 == 0) && (widgetPayload.getCampaign() != null) && (widgetPayload.getWidget().getAnnouncement() != null);
    boolean showDonation = (!showUpdate) && (!showAnnouncement) && (widgetPayload.getCampaign() != null);

    // Deploy update and donations info, in case they are selected
    if (showUpdate) {
      // Update message
      PendingIntent updateIntent = PendingIntent.getActivity(
          context,
          0,
          new Intent(Intent.ACTION_VIEW, Uri.parse(widgetPayload.getUpdate().getUrl())),
          PendingIntent.FLAG_IMMUTABLE
          );
      views.setTextViewText(R.id.appwidget_update_text, translation.getNeedUpdate());
      views.setOnClickPendingIntent(R.id.appwidget_update_layout, updateIntent);
    } else if (showAnnouncement) {
      // Announcement message
      views.setTextViewText(R.id.appwidget_announcement_text, widgetPayload.getWidget().getAnnouncement());
    } else if (showDonation) {
      // Donation campaign
      views.setTextViewText(R.id.appwidget_donation_text, widgetPayload.getCampaign().getTitle());
      views.setTextViewText(R.id.appwidget_donation_target, widgetPayload.getCampaign().getFormattedTarget());
      // Progress bar maximum is the campaign target and its progress is the donations total.
      views.setProgressBar(R.id.appwidget_donation_progress, widgetPayload.getCampaign().getTarget(), widgetPayload.getCampaign().getDonations().getTotal(), false);

      // Donation link is the donations base, the organization slug and the campaign slug joined
      // with "/".
      String donationUrl = context.getString(R.string.donations_base) + "/" + widgetPayload.getWidget().getOrganization().getSlug() + "/" + widgetPayload.getCampaign().getSlug();
      // All intents here use request code 0; they still differ as pending intents because their
      // data URIs differ.
      PendingIntent donateIntent = PendingIntent.getActivity(
          context,
          0,
          new Intent(Intent.ACTION_VIEW, Uri.parse(donationUrl)),
          PendingIntent.FLAG_IMMUTABLE
          );
      views.setOnClickPendingIntent(R.id.appwidget_donation_layout, donateIntent);
    }

    return views;
  }

  /**
   * Handles the custom refresh action and options changes itself, then passes every broadcast to
   * the superclass for its standard dispatch.
   */
  @Override
  public void onReceive(Context context, Intent intent) {
    Log.d("RECEIVEX", intent.getAction());
    final String action = intent.getAction();
    if (ACTION_UPDATE.equals(action)) {
      // Get all ids
      AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
      ComponentName thisWidget = new ComponentName(context, MasjidappWidget.class);
      // Refreshes all instances of this provider, whatever the intent names.
      int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
      for (int appWidgetId : appWidgetIds) {
        retrieveData(context, appWidgetManager, appWidgetId);
      }

    }

    // Options changes only trigger a refresh when the mode resource no longer matches the stored
    // mode.
    if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)) {
      if (!context.getString(R.string.mode).equals(storedMode)) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, MasjidappWidget.class));
        for (int appWidgetId : ids) {
          retrieveData(context, appWidgetManager, appWidgetId);
        }
        // Recorded as soon as the refreshes are started; they complete asynchronously.
        storedMode = context.getString(R.string.mode);
      }
    }
    // Called last so that the standard widget broadcasts, including this options change, still
    // reach their usual callbacks.
    super.onReceive(context, intent);
  }

  @Override
  public void onDeleted(Context context, int[] appWidgetIds) {
    // When the user deletes the last widget, cancel the scheduled updates; other placed widgets
    // keep them.
    super.onDeleted(context, appWidgetIds);
    if (AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, MasjidappWidget.class)).length == 0) {
      WidgetNotification.clearWidgetUpdate(context);
    }
  }

  @Override
  public void onEnabled(Context context) {
    // Enter relevant functionality for when the first widget is created
    super.onEnabled(context);
    // The first placed widget starts the regular 15-minute refresh.
    WidgetNotification.scheduleWidgetUpdate(context, WidgetNotification.DELAY);
  }

  @Override
  public void onDisabled(Context context) {
    // Enter relevant functionality for when the last widget is disabled
    super.onDisabled(context);
    // The last instance is gone, so the scheduled refresh is cleared.
    WidgetNotification.clearWidgetUpdate(context);
  }


}
