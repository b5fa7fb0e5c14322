/*
 * Drives MasjidappWidget end to end under Robolectric. Each test puts answers for the update,
 * widget, athan and campaign paths into FakeApi.bodies and places widgets through HomeScreen,
 * which delivers the broadcasts and waits for the fetch chain. It then checks the rendered texts,
 * colours, visibility, tap targets, recorded requests and scheduled alarms. setUp and tearDown
 * bracket every test because the server binds a fixed port, the payload is static and the default
 * time zone is JVM-wide. Times are minutes from FakeApi.base in the order fajr, sunrise, dhuhr,
 * asr, maghrib, isha.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b;

import static com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.FakeApi.athan;
import static com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.FakeApi.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.api.RetrofitClient;
import com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.utils.DateUtils;

import java.util.Calendar;
import java.util.TimeZone;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class MasjidappWidgetTest {
  /** Fajr, sunrise and dhuhr have passed; asr is next, half an hour away. */
  static final int[] ASR_NEXT = {-300, -240, -120, 30, 180, 270};

  /**
   * Captured when JUnit builds the instance for each test, before setUp changes the default, so
   * tearDown can put it back.
   */
  private final TimeZone zone = TimeZone.getDefault();
  private FakeApi api;
  private HomeScreen home;

  @Before
  public void setUp() throws Exception {
    // Must come before any answer is built: FakeApi.athan takes midnight and formats times in the
    // default zone, and noonZone keeps now minus 300 to now plus 290 minutes on today's date.
    TimeZone.setDefault(FakeApi.noonZone());
    // The payload is static, as in the app's process; each test starts as a new process would.
    new MasjidappWidget().setWidgetPayload(null);
    // Resets FakeApi.base to now and listens on 8089; a server still bound there would make the
    // next test's start fail.
    api = new FakeApi();
    home = new HomeScreen(RuntimeEnvironment.getApplication());
  }

  @After
  public void tearDown() throws Exception {
    api.close();
    TimeZone.setDefault(zone);
  }

  private int color(int id) {
    return home.context.getColor(id);
  }

  private int nameColor(int widgetId, int viewId) {
    return ((TextView) home.view(widgetId).findViewById(viewId)).getCurrentTextColor();
  }

  /**
   * Throws ClassCastException unless the view's background is a plain colour drawable.
   */
  private int background(int widgetId, int viewId) {
    return ((ColorDrawable) home.view(widgetId).findViewById(viewId).getBackground()).getColor();
  }

  private ShadowAlarmManager alarms() {
    return shadowOf((AlarmManager) home.context.getSystemService(Context.ALARM_SERVICE));
  }

  @Test
  public void placedWidgetShowsTheTimetableAndTheNextPrayer() throws Exception {
    api.bodies.put(FakeApi.WIDGET, FakeApi.widget(null, null));
    api.bodies.put(FakeApi.ATHAN, athan(ASR_NEXT));

    // The first placement also sends ACTION_APPWIDGET_ENABLED; both broadcasts run and their
    // fetches finish before place returns.
    int id = home.place();

    assertEquals("Masjid Test", home.text(id, R.id.appwidget_organization_name));
    assertTrue(home.visible(id, R.id.view_prayers));
    assertFalse(home.visible(id, R.id.view_server_error));
    assertEquals("Subuh", home.text(id, R.id.fajr_prayer_name));
    // Fajr's athan is 300 minutes ago and its iqamah ten minutes later, at minus 290, as FakeApi
    // builds every iqamah.
    assertEquals(DateUtils.convertIsoToTime(at(0, -300)), home.text(id, R.id.fajr_prayer_athan));
    assertEquals(DateUtils.convertIsoToTime(at(0, -290)), home.text(id, R.id.fajr_prayer_iqamah));
    assertEquals("Syuruk", home.text(id, R.id.sunrise_prayer_name));
    // Sunrise shows no iqamah even though the answer carries one for it.
    assertEquals("--:--", home.text(id, R.id.sunrise_prayer_iqamah));
    assertEquals("Zuhur", home.text(id, R.id.dhuhr_prayer_name));
    assertEquals("Maghrib", home.text(id, R.id.maghrib_prayer_name));
    assertEquals("Isyak", home.text(id, R.id.isha_prayer_name));
    assertEquals(DateUtils.convertIsoToTime(at(0, 280)), home.text(id, R.id.isha_prayer_iqamah));
    assertEquals("Asar", home.text(id, R.id.appwidget_next_prayer_name));
    // The countdown field shows the next athan's clock time, asr at plus 30 minutes, as DateUtils
    // formats it.
    assertEquals(DateUtils.convertIsoToTime(at(0, 30)), home.text(id, R.id.appwidget_next_prayer_countdown));

    // The next prayer's name takes the light theme colour while dhuhr and maghrib keep
    // widget_secondary, and the header's name is white.
    assertEquals(Color.parseColor("#00796B"), nameColor(id, R.id.asr_prayer_name));
    assertEquals(color(R.color.widget_secondary), nameColor(id, R.id.dhuhr_prayer_name));
    assertEquals(color(R.color.widget_secondary), nameColor(id, R.id.maghrib_prayer_name));
    assertEquals(color(R.color.widget_white), nameColor(id, R.id.appwidget_next_prayer_name));
    assertFalse(home.visible(id, R.id.appwidget_update_layout));
    assertFalse(home.visible(id, R.id.appwidget_announcement_layout));
    assertFalse(home.visible(id, R.id.appwidget_donation_layout));

    // With asr 30 minutes away the refresh repeats every 15 minutes; the alarm test shows the
    // interval shrinking when the next prayer is closer.
    assertEquals(15 * 60 * 1000L, alarms().peekNextScheduledAlarm().getIntervalMs());
  }

  @Test
  public void requestsCarryTheKeyTheDeviceAndTheAppVersion() throws Exception {
    api.bodies.put(FakeApi.WIDGET, FakeApi.widget(null, null));
    api.bodies.put(FakeApi.ATHAN, athan(ASR_NEXT));

    home.place();

    // MockWebServer hands requests back in arrival order, so these lines also check that update is
    // asked first, then widget, then athan.
    RecordedRequest update = api.server.takeRequest();
    RecordedRequest widget = api.server.takeRequest();
    RecordedRequest athan = api.server.takeRequest();
    // The two app endpoints carry the version and widget type as query parameters; the athan
    // request carries none.
    assertEquals(FakeApi.UPDATE + "?versionName=1.0.0&version=1&platform=android&type=android-medium", update.getPath());
    assertEquals(FakeApi.WIDGET + "?versionName=1.0.0&version=1&platform=android&type=android-medium", widget.getPath());
    assertEquals(FakeApi.ATHAN, athan.getPath());
    for (RecordedRequest request : new RecordedRequest[] {update, widget, athan}) {
      // Every request carries the API key, the ANDROID_ID that HomeScreen stored as x-device, and
      // a ten-minute max-age.
      assertEquals("masjid-widget-key", request.getHeader("apikey"));
      assertEquals("a1b2c3d4e5f60718", request.getHeader("x-device"));
      assertEquals("public, max-age=600", request.getHeader("Cache-Control"));
    }
    // No fourth request within 100 ms: without a campaign in the widget answer nothing more is
    // fetched.
    assertNull(api.server.takeRequest(100, java.util.concurrent.TimeUnit.MILLISECONDS));

    // The client behind Retrofit has a 10 MiB cache in a directory named http-cache.
    Cache cache = ((OkHttpClient) RetrofitClient.getRetrofitInstance(home.context).callFactory()).cache();
    assertEquals(10 * 1024 * 1024, cache.maxSize());
    assertEquals("http-cache", cache.directory().getName());
  }

  @Test
  @Config(qualifiers = "night")
  public void nightModeHighlightsInTheDarkColourUnderABlackHeader() throws Exception {
    api.bodies.put(FakeApi.WIDGET, FakeApi.widget(null, null));
    api.bodies.put(FakeApi.ATHAN, athan(ASR_NEXT));

    int id = home.place();

    // The dark theme's universe colour; in night mode it colours the next prayer's name and its
    // iqamah cell, while header and arabesque turn black.
    int dark = Color.parseColor("#4DB6AC");
    assertEquals(dark, nameColor(id, R.id.asr_prayer_name));
    assertEquals(dark, background(id, R.id.asr_prayer_iqamah));
    assertEquals(dark, nameColor(id, R.id.appwidget_next_prayer_name));
    assertEquals(color(R.color.widget_black), background(id, R.id.widget_next_prayer_layout));
    assertEquals(color(R.color.widget_black), background(id, R.id.appwidget_arabesque));
  }

  @Test
  public void jumuahTakesTheDhuhrRowAndItsHighlight() throws Exception {
    api.bodies.put(FakeApi.WIDGET, FakeApi.widget(null, null));
    // Dhuhr at minus 60 has passed and asr is 180 away; sessions at plus 30 and plus 90 make the
    // first jumuah next.
    api.bodies.put(FakeApi.ATHAN, athan(new int[] {-300, -240, -60, 180, 240, 290}, 30, 90));

    int id = home.place();

    // The dhuhr row shows the coming session, numbered from 1, with its own athan and its iqamah
    // ten minutes later.
    assertEquals("Jumaat 1", home.text(id, R.id.dhuhr_prayer_name));
    assertEquals(DateUtils.convertIsoToTime(at(0, 30)), home.text(id, R.id.dhuhr_prayer_athan));
    assertEquals(DateUtils.convertIsoToTime(at(0, 40)), home.text(id, R.id.dhuhr_prayer_iqamah));
    assertEquals("Jumaat 1", home.text(id, R.id.appwidget_next_prayer_name));
    assertEquals(Color.parseColor("#00796B"), nameColor(id, R.id.dhuhr_prayer_name));
  }

  @Test
  public void optionalUpdateShowsItsNoticeAndOpensItsAddress() throws Exception {
    api.bodies.put(FakeApi.UPDATE, "{\"mandatory\":false,\"url\":\"https://example.org/update\"}");
    api.bodies.put(FakeApi.WIDGET, FakeApi.widget("Quran circle", null));
    api.bodies.put(FakeApi.ATHAN, athan(ASR_NEXT));

    int id = home.place();

    assertTrue(home.visible(id, R.id.appwidget_update_layout));
    // The answer has an announcement, but it stays hidden while the update notice shows.
    assertFalse(home.visible(id, R.id.appwidget_announcement_layout));
    // The notice text is the NEED_UPDATE translation from the widget answer.
    assertEquals("Update me", home.text(id, R.id.appwidget_update_text));
    assertEquals("https://example.org/update", home.tap(id, R.id.appwidget_update_layout));
  }

  @Test
  public void campaignShowsItsTargetAndProgressAndOpensItsPage() throws Exception {
    api.bodies.put(FakeApi.WIDGET, FakeApi.widget(null, "camp-1"));
    api.bodies.put(FakeApi.ATHAN, athan(ASR_NEXT));
    api.bodies.put(FakeApi.CAMPAIGN, "{\"title\":\"New roof\",\"slug\":\"new-roof\",\"target\":2500000,"
        + "\"currency\":{\"code\":\"eur\",\"multiplier\":100},\"donations\":{\"total\":1375000}}");

    int id = home.place();

    assertTrue(home.visible(id, R.id.appwidget_donation_layout));
    assertEquals("New roof", home.text(id, R.id.appwidget_donation_text));
    // 2500000 divided by the multiplier 100 gives 25000, shown in the campaign's currency.
    assertEquals("€25,000.00", home.text(id, R.id.appwidget_donation_target));
    ProgressBar progress = home.view(id).findViewById(R.id.appwidget_donation_progress);
    // The bar uses the raw amounts, not divided by the multiplier: 1375000 of 2500000.
    assertEquals(2500000, progress.getMax());
    assertEquals(1375000, progress.getProgress());
    // The link joins the organisation slug and the campaign slug.
    assertEquals("https://donate.example.org/masjid-test/new-roof", home.tap(id, R.id.appwidget_donation_layout));

    api.bodies.put(FakeApi.WIDGET, FakeApi.widget(null, null));
    // A later refresh without a campaign hides the section rather than keeping the last one.
    home.broadcast(new Intent(MasjidappWidget.ACTION_UPDATE));
    assertFalse(home.visible(id, R.id.appwidget_donation_layout));
  }

  @Test
  public void announcementShowsOnEvenMinutesBesideACampaign() throws Exception {
    api.bodies.put(FakeApi.WIDGET, FakeApi.widget("Quran circle", "camp-1"));
    api.bodies.put(FakeApi.ATHAN, athan(ASR_NEXT));
    api.bodies.put(FakeApi.CAMPAIGN, "{\"title\":\"New roof\",\"target\":100,\"currency\":{\"code\":\"EUR\"},\"donations\":{\"total\":5}}");

    // Placed again until the render is known to fall inside one minute.
    int minute;
    int id;
    // The minute is read before and after placing; if they differ the render may have crossed a
    // minute and its parity is unknown, so another widget is placed.
    do {
      minute = Calendar.getInstance().get(Calendar.MINUTE);
      id = home.place();
    } while (minute != Calendar.getInstance().get(Calendar.MINUTE));

    // Even minutes show the announcement and odd ones the campaign, never both.
    boolean even = minute % 2 == 0;
    assertEquals(even, home.visible(id, R.id.appwidget_announcement_layout));
    assertEquals(!even, home.visible(id, R.id.appwidget_donation_layout));
    assertEquals(even ? "Quran circle" : "New roof", home.text(id, even ? R.id.appwidget_announcement_text : R.id.appwidget_donation_text));
  }

  @Test
  public void mandatoryUpdateFetchesNothingElseAndOpensTheUpdate() throws Exception {
    api.bodies.put(FakeApi.UPDATE, "{\"mandatory\":true,\"url\":\"https://example.org/update\"}");

    int id = home.place();

    // Only the update request was made; with a mandatory update the widget and athan are not
    // fetched.
    assertEquals(1, api.server.getRequestCount());
    assertTrue(home.visible(id, R.id.view_server_error));
    assertFalse(home.visible(id, R.id.view_prayers));
    // The message comes from the app's string resources, since no translation was fetched.
    assertEquals(home.context.getString(R.string.appwidget_update_message), home.text(id, R.id.appwidget_error_text));
    assertEquals("https://example.org/update", home.tap(id, R.id.view_server_error));
  }

  private void serveTimetable() {
    api.bodies.put(FakeApi.WIDGET, FakeApi.widget(null, null));
    api.bodies.put(FakeApi.ATHAN, athan(ASR_NEXT));
  }

  /** Asserts the one alarm: its first trigger about delay from now, repeating every delay. */
  private void assertAlarmIn(long delay) {
    assertEquals(1, alarms().getScheduledAlarms().size());
    ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
    assertEquals(delay, alarm.getIntervalMs(), 60 * 1000);
    // The difference, not the times themselves: these overloads compare as float.
    assertEquals(delay, alarm.getTriggerAtMs() - System.currentTimeMillis(), 60 * 1000);
  }

  @Test
  public void failingServerFallsBackToTheKeptAnswerElseShowsAnErrorAndRetries() throws Exception {
    // A successful first placement keeps its answer in shared preferences.
    serveTimetable();
    home.place();
    // A new process: only what shared preferences kept is left.
    new MasjidappWidget().setWidgetPayload(null);
    // Both paths drop the connection at start; update gets 404 because it has no body.
    api.bodies.put(FakeApi.WIDGET, FakeApi.FAIL);
    api.bodies.put(FakeApi.ATHAN, FakeApi.FAIL);
    int kept = home.place();
    assertEquals("Masjid Test", home.text(kept, R.id.appwidget_organization_name));
    assertEquals("Asar", home.text(kept, R.id.appwidget_next_prayer_name));
    // An error status is a failed fetch too, and leaves the kept answer.
    api.bodies.clear();
    assertEquals("Asar", home.text(home.place(), R.id.appwidget_next_prayer_name));

    // commit writes synchronously, so the refresh below finds nothing kept.
    home.context.getSharedPreferences("UserDataPrefs", Context.MODE_PRIVATE).edit().clear().commit();
    // ACTION_UPDATE refreshes every placed widget, so the kept one now shows the server error.
    home.broadcast(new Intent(MasjidappWidget.ACTION_UPDATE));
    assertEquals("Server error...", home.text(kept, R.id.appwidget_organization_name));
    assertTrue(home.visible(kept, R.id.view_server_error));
    assertFalse(home.visible(kept, R.id.view_prayers));
    // After a failure the retry alarm fires in one minute and repeats each minute.
    assertAlarmIn(60 * 1000);

    serveTimetable();
    // Firing the alarm only queues its broadcast; awaitFetches runs it and waits for the fetches.
    alarms().fireAlarm(alarms().peekNextScheduledAlarm());
    home.awaitFetches();
    assertEquals("Masjid Test", home.text(kept, R.id.appwidget_organization_name));
    assertTrue(home.visible(kept, R.id.view_prayers));
  }

  @Test
  public void refreshAlarmFollowsThePlacedWidgetsAndTheNextPrayer() throws Exception {
    // Enabled with no widget placed schedules nothing.
    home.broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
    assertTrue(alarms().getScheduledAlarms().isEmpty());

    serveTimetable();
    int id = home.place();
    assertAlarmIn(15 * 60 * 1000);

    // Asr now 5 minutes away: the refresh is rescheduled to 5 minutes.
    api.bodies.put(FakeApi.ATHAN, athan(new int[] {-300, -240, -120, 5, 180, 270}));
    home.broadcast(new Intent(MasjidappWidget.ACTION_UPDATE));
    assertAlarmIn(5 * 60 * 1000);

    // A second widget placed and deleted leaves the first one's alarm.
    home.delete(home.place());
    assertAlarmIn(5 * 60 * 1000);
    // Deleting the last widget cancels the alarm, and enabled followed by disabled leaves none.
    home.delete(id);
    assertTrue(alarms().getScheduledAlarms().isEmpty());
    home.broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
    home.broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
    assertTrue(alarms().getScheduledAlarms().isEmpty());
  }

  @Test
  public void autoUpdateAndAModeChangeRefreshEveryPlacedWidget() throws Exception {
    serveTimetable();
    home.place();
    home.place();
    // The baseline after two placements.
    int requests = api.server.getRequestCount();

    home.broadcast(new Intent(MasjidappWidget.ACTION_UPDATE));
    // Six new requests, three for each placed widget.
    assertEquals(requests + 6, api.server.getRequestCount());
    home.broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED));
    // OPTIONS_CHANGED brings the same refresh of both widgets.
    assertEquals(requests + 12, api.server.getRequestCount());
  }
}
