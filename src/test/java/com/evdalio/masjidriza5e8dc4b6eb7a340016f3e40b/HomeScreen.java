package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.api.RetrofitClient;

import java.util.Map;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.util.ReflectionHelpers;

/**
 * Does the home screen's part for the widget under Robolectric: places it, delivers its
 * broadcasts, and waits until the fetch chain has rendered.
 */
public class HomeScreen {
  private static int nextId = 1;

  public final Context context;
  public final AppWidgetManager manager;
  public final ComponentName provider;

  public HomeScreen(Context context) {
    this.context = context;
    this.manager = AppWidgetManager.getInstance(context);
    this.provider = new ComponentName(context, MasjidappWidget.class);
    // A device has an ANDROID_ID; Robolectric's is null until set.
    Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
  }

  /** Places one widget: binds an id, then sends the enabled and update broadcasts. */
  public int place() throws InterruptedException {
    int id = nextId++;
    shadowOf(manager).bindAppWidgetId(id, provider);
    if (manager.getAppWidgetIds(provider).length == 1) {
      broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
    }
    broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
    return id;
  }

  /** Deletes a placed widget: unbinds its id, then sends the deleted broadcast. */
  public void delete(int id) throws InterruptedException {
    ((Map<?, ?>) ReflectionHelpers.getField(shadowOf(manager), "widgetInfos")).remove(id);
    broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
  }

  /** Delivers the broadcast to the widget's receiver and waits for the fetches that it starts. */
  public void broadcast(Intent intent) throws InterruptedException {
    context.sendBroadcast(intent.setComponent(provider));
    awaitFetches();
  }

  /**
   * Runs what the main looper holds (broadcasts, fired alarms), then waits for the fetches that it
   * started: Retrofit calls back on OkHttp's threads here, so until OkHttp's dispatcher is idle.
   */
  public void awaitFetches() throws InterruptedException {
    shadowOf(Looper.getMainLooper()).idle();
    Dispatcher dispatcher = ((OkHttpClient) RetrofitClient.getRetrofitInstance(context).callFactory()).dispatcher();
    for (int i = 0; i < 500 && dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0; i++) {
      Thread.sleep(20);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  public View view(int widgetId) {
    return shadowOf(manager).getViewFor(widgetId);
  }

  public String text(int widgetId, int viewId) {
    return ((TextView) view(widgetId).findViewById(viewId)).getText().toString();
  }

  /** Taps a view of the widget; returns the address that the opened activity was given, if any. */
  public String tap(int widgetId, int viewId) {
    view(widgetId).findViewById(viewId).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent started = shadowOf((Application) context).getNextStartedActivity();
    return started == null ? null : started.getDataString();
  }

  public boolean visible(int widgetId, int viewId) {
    return view(widgetId).findViewById(viewId).getVisibility() == View.VISIBLE;
  }
}
