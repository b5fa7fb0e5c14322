/*
 * Places one widget through HomeScreen and prints a text picture of the render. It shows the
 * organisation name, then either the error view and where tapping it leads, or the next prayer
 * with its countdown and header colour, one row per prayer marking the highlighted one, and any
 * visible notice. It ends with the next refresh alarm. No FakeApi is started here, so the answers
 * come from whatever server api_url points at, and every value is read back from the rendered
 * views and Robolectric's alarm shadow.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The start: places one widget on Robolectric's home screen, against the API that api_url names,
 * and prints what it shows. Run: mvn -q test -Dtest=WidgetLauncher (README).
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetLauncher {
  /**
   * Order of the rows; each name is also the prefix of the row's view ids, looked up by name
   * below.
   */
  private static final String[] PRAYERS = {"fajr", "sunrise", "dhuhr", "asr", "maghrib", "isha"};

  @Test
  public void placeWidget() throws Exception {
    // -Dqualifiers=+night puts the device in night mode, as a home screen's system would.
    if (System.getProperty("qualifiers") != null) {
      RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
    }
    HomeScreen home = new HomeScreen(RuntimeEnvironment.getApplication());
    int id = home.place();
    // Shows the mode string from resources, which follows the qualifiers applied above.
    StringBuilder out = new StringBuilder("\n=== Masjid widget (mode " + home.context.getString(R.string.mode) + ") ===\n");
    out.append(home.text(id, R.id.appwidget_organization_name)).append('\n');
    if (home.visible(id, R.id.view_server_error)) {
      out.append("[error view] ").append(home.text(id, R.id.appwidget_error_text)).append('\n');
      tap(home, id, out, R.id.view_server_error);
    }
    if (home.visible(id, R.id.view_prayers)) {
      out.append("Next: ").append(home.text(id, R.id.appwidget_next_prayer_name)).append(' ')
          .append(home.text(id, R.id.appwidget_next_prayer_countdown)).append("  (header ")
          .append(hex(((ColorDrawable) home.view(id).findViewById(R.id.widget_next_prayer_layout).getBackground()).getColor()))
          .append(")\n");
      int plain = home.context.getColor(R.color.widget_secondary);
      for (String prayer : PRAYERS) {
        TextView name = home.view(id).findViewById(id(home, prayer + "_prayer_name"));
        // A name is marked next when its colour differs from widget_secondary, the colour the
        // widget leaves on the other names.
        boolean next = name.getCurrentTextColor() != plain;
        out.append(String.format("%s %-12s %8s %8s %s%n", next ? ">" : " ", name.getText(), home.text(id, id(home, prayer + "_prayer_athan")),
            home.text(id, id(home, prayer + "_prayer_iqamah")), next ? "(" + hex(name.getCurrentTextColor()) + ")" : ""));
      }
      message(home, id, out, "update", R.id.appwidget_update_layout, R.id.appwidget_update_text);
      message(home, id, out, "announcement", R.id.appwidget_announcement_layout, R.id.appwidget_announcement_text);
      message(home, id, out, "donation", R.id.appwidget_donation_layout, R.id.appwidget_donation_text);
    }
    ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) home.context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
    if (alarm != null) {
      // Adding 999 before dividing rounds up to whole seconds: 899001 ms left prints 900 s.
      out.append("Next refresh in ").append((alarm.getTriggerAtMs() - System.currentTimeMillis() + 999) / 1000)
          .append(" s, then every ").append(alarm.getIntervalMs() / 1000).append(" s\n");
    }
    System.out.println(out);
  }

  private static String hex(int color) {
    // Masking drops the alpha byte: 0xFF00796B prints as #00796B.
    return String.format("#%06X", color & 0xFFFFFF);
  }

  private static void tap(HomeScreen home, int id, StringBuilder out, int view) {
    String opened = home.tap(id, view);
    if (opened != null) {
      out.append("  tap opens: ").append(opened).append('\n');
    }
  }

  /**
   * Returns 0 when the app has no id of that name.
   */
  private static int id(HomeScreen home, String name) {
    return home.context.getResources().getIdentifier(name, "id", home.context.getPackageName());
  }

  private static void message(HomeScreen home, int id, StringBuilder out, String kind, int layout, int text) {
    if (home.visible(id, layout)) {
      out.append('[').append(kind).append("] ").append(home.text(id, text)).append('\n');
      if (layout == R.id.appwidget_donation_layout) {
        ProgressBar progress = home.view(id).findViewById(R.id.appwidget_donation_progress);
        out.append("  target ").append(home.text(id, R.id.appwidget_donation_target)).append(", progress ")
            .append(progress.getProgress()).append('/').append(progress.getMax()).append('\n');
      }
      // Update and donation notices are tapped to print the address they open; the announcement is
      // only printed.
      if (layout != R.id.appwidget_announcement_layout) {
        tap(home, id, out, layout);
      }
    }
  }
}
