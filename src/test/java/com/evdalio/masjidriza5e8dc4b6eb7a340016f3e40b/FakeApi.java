package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/**
 * The app's API for the tests: a local mock server on the port that api_url names, answering each
 * path with the body put in {@link #bodies} (404 when there is none, a dropped connection for
 * {@link #FAIL}), and answers built relative to the current time.
 */
public class FakeApi implements AutoCloseable {
  public static final String FAIL = "fail";
  public static final String APP = "5e8dc4b6eb7a340016f3e40b";
  public static final String UPDATE = "/a/update/" + APP;
  public static final String WIDGET = "/a/widget/" + APP;
  public static final String ATHAN = "/az/athan/org-1";
  public static final String CAMPAIGN = "/d/campaign/camp-1";

  /** The "now" that the answers are built around; each server takes the current time. */
  public static long base = System.currentTimeMillis();

  public final MockWebServer server = new MockWebServer();
  public final Map<String, String> bodies = new ConcurrentHashMap<>();

  public FakeApi() throws IOException {
    base = System.currentTimeMillis();
    server.setDispatcher(new Dispatcher() {
      @Override
      public MockResponse dispatch(RecordedRequest request) {
        String body = bodies.get(request.getPath().replaceFirst("\\?.*", ""));
        if (FAIL.equals(body)) {
          return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
        }
        return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
      }
    });
    server.start(8089);
  }

  @Override
  public void close() throws IOException {
    server.shutdown();
  }

  /** A zone where it is now between 12:00 and 13:00, so that now ± 5 hours is today. */
  public static TimeZone noonZone() {
    return TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).getHour()));
  }

  public static String widget(String announcement, String campaign) {
    return "{\"organization\":{\"id\":\"org-1\",\"name\":\"Masjid Test\",\"slug\":\"masjid-test\"},"
        + "\"theme\":{\"light\":{\"universe\":\"#00796B\"},\"dark\":{\"universe\":\"#4DB6AC\"}},"
        + "\"translation\":{\"FAJR\":\"Subuh\",\"SUNRISE\":\"Syuruk\",\"DHUHR\":\"Zuhur\",\"ASR\":\"Asar\","
        + "\"MAGHRIB\":\"Maghrib\",\"ISHA\":\"Isyak\",\"JUMUAH\":\"Jumaat\",\"NEED_UPDATE\":\"Update me\"}"
        + (announcement == null ? "" : ",\"announcement\":\"" + announcement + "\"")
        + (campaign == null ? "" : ",\"campaign\":\"" + campaign + "\"") + "}";
  }

  /**
   * The timetable of today and tomorrow: fajr, sunrise, dhuhr, asr, maghrib and isha at the given
   * minutes from now (tomorrow a day later), each iqamah ten minutes after its athan.
   */
  public static String athan(int[] minutes, int... jumuahMinutes) {
    List<String> days = new ArrayList<>();
    String[] names = {"fajr", "sunrise", "dhuhr", "asr", "maghrib", "isha"};
    for (int day = 0; day < 2; day++) {
      Calendar midnight = Calendar.getInstance();
      midnight.add(Calendar.DAY_OF_YEAR, day);
      midnight.set(Calendar.HOUR_OF_DAY, 0);
      midnight.set(Calendar.MINUTE, 0);
      StringBuilder entry = new StringBuilder("{\"date\":\"" + iso(midnight.getTime()) + "\"");
      StringBuilder iqamah = new StringBuilder();
      for (int i = 0; i < names.length; i++) {
        entry.append(",\"").append(names[i]).append("\":\"").append(at(day, minutes[i])).append('"');
        iqamah.append('"').append(names[i]).append("\":\"").append(at(day, minutes[i] + 10)).append("\",");
      }
      List<String> jumuah = new ArrayList<>();
      List<String> jumuahIqamah = new ArrayList<>();
      for (int minute : jumuahMinutes) {
        jumuah.add('"' + at(day, minute) + '"');
        jumuahIqamah.add('"' + at(day, minute + 10) + '"');
      }
      entry.append(",\"jumuah\":").append(jumuah).append(",\"iqamah\":{").append(iqamah)
          .append("\"jumuah\":").append(jumuahIqamah).append("}}");
      days.add(entry.toString());
    }
    return "{\"name\":\"Masjid Test\",\"timetable\":" + days + "}";
  }

  /** The time that is the given minutes from base, the given days later, as the API writes it. */
  public static String at(int day, int minutes) {
    return iso(new Date(base + (day * 24 * 60L + minutes) * 60 * 1000));
  }

  private static String iso(Date date) {
    return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(date);
  }
}
