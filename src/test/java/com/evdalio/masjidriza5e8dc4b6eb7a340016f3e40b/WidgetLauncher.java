package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: places one widget on Robolectric's home screen, against the API that api_url names,
 * and prints what it shows. Run: mvn -q test -Dtest=WidgetLauncher (README).
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetLauncher {
  private static final String[] PRAYERS = {"fajr", "sunrise", "dhuhr", "asr", "maghrib", "isha"};

  @Test
  public void placeWidget() throws Exception {
    HomeScreen home = new HomeScreen(RuntimeEnvironment.getApplication());
    int id = home.place();
    StringBuilder out = new StringBuilder("\n=== Masjid widget (mode " + home.context.getString(R.string.mode) + ") ===\n");
    out.append(home.text(id, R.id.appwidget_organization_name)).append('\n');
    if (home.visible(id, R.id.view_server_error)) {
      out.append("[error view] ").append(home.text(id, R.id.appwidget_error_text)).append('\n');
    }
    if (home.visible(id, R.id.view_prayers)) {
      out.append("Next: ").append(home.text(id, R.id.appwidget_next_prayer_name)).append(' ')
          .append(home.text(id, R.id.appwidget_next_prayer_countdown)).append('\n');
      int plain = home.context.getColor(R.color.widget_secondary);
      for (String prayer : PRAYERS) {
        TextView name = home.view(id).findViewById(id(home, prayer + "_prayer_name"));
        out.append(String.format("%s %-12s %8s %8s%n", name.getCurrentTextColor() == plain ? " " : ">", name.getText(),
            home.text(id, id(home, prayer + "_prayer_athan")), home.text(id, id(home, prayer + "_prayer_iqamah"))));
      }
      message(home, id, out, "update", R.id.appwidget_update_layout, R.id.appwidget_update_text);
      message(home, id, out, "announcement", R.id.appwidget_announcement_layout, R.id.appwidget_announcement_text);
      message(home, id, out, "donation", R.id.appwidget_donation_layout, R.id.appwidget_donation_text);
      if (home.visible(id, R.id.appwidget_donation_layout)) {
        out.append("  target ").append(home.text(id, R.id.appwidget_donation_target)).append('\n');
      }
    }
    System.out.println(out);
  }

  private static int id(HomeScreen home, String name) {
    return home.context.getResources().getIdentifier(name, "id", home.context.getPackageName());
  }

  private static void message(HomeScreen home, int id, StringBuilder out, String kind, int layout, int text) {
    if (home.visible(id, layout)) {
      out.append('[').append(kind).append("] ").append(home.text(id, text)).append('\n');
    }
  }
}
