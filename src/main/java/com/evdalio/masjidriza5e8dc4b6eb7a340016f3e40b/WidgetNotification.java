/*
 * Schedules and cancels a repeating alarm that broadcasts MasjidappWidget.ACTION_UPDATE to
 * MasjidappWidget, and schedules it only while at least one widget instance is placed.
 * scheduleWidgetUpdate and clearWidgetUpdate both get their PendingIntent from
 * getWidgetAlarmIntent, with the same request code, target class and action. Extras are not part
 * of PendingIntent matching, so the cancel matches the alarm that was set.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class WidgetNotification {

  /**
   * Default interval in milliseconds: 1000 × 60 × 15 = 900,000 ms, which is 15 minutes.
   */
  public static final int DELAY = 1000 * 60 * 15;

  /**
   * Part of the PendingIntent identity, so scheduling and cancelling must both use this value.
   */
  public static final int WIDGET_REQUEST_CODE = 191001;

  private static int[] getActiveWidgetIds(Context context) {
    return AppWidgetManager.getInstance(context).getAppWidgetIds(
      new ComponentName(context, MasjidappWidget.class)
    );
  }

  public static void scheduleWidgetUpdate(Context context, long delay) {

    long alarmDelay = delay;

    // Zero means "use the default". For example, scheduleWidgetUpdate(ctx, 0) first fires after
    // 900,000 ms and then repeats at that interval. Any non-zero value, including a negative one,
    // is used as given.
    if (alarmDelay == 0) {
      alarmDelay = DELAY;
    }

    // With no placed widgets, no alarm is set and any existing alarm is left in place.
    if (getActiveWidgetIds(context) != null && getActiveWidgetIds(context).length > 0) {
      AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
      PendingIntent widgetAlarmIntent = getWidgetAlarmIntent(context);
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(System.currentTimeMillis() + alarmDelay);

      // The first broadcast fires after alarmDelay, then repeats at roughly alarmDelay. RTC alarms
      // do not wake a sleeping device.
      alarmManager.setInexactRepeating(
        AlarmManager.RTC,
        calendar.getTimeInMillis(),
        alarmDelay,
        widgetAlarmIntent
      );
    }
  }

  private static PendingIntent getWidgetAlarmIntent(Context context) {
    return PendingIntent.getBroadcast(
      context,
      WIDGET_REQUEST_CODE,
      new Intent(context, MasjidappWidget.class)
        .setAction(MasjidappWidget.ACTION_UPDATE)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, getActiveWidgetIds(context)),
      PendingIntent.FLAG_IMMUTABLE
    );
  }

  /**
   * Cancels through a matching PendingIntent, so it works even when no alarm was ever scheduled.
   */
  public static void clearWidgetUpdate(Context context) {
    ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(getWidgetAlarmIntent(context));
  }
}
