/*
 * Checks how NextPrayerModel and TodayPrayersModel pick from a two-day timetable that
 * FakeApi.athan builds around the current time, with times given as minutes from now. The zone is
 * set so those minutes stay on today's date, and base is reset so at() in the assertions matches
 * the times in the parsed timetable.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models;

import static com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.FakeApi.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.FakeApi;
import com.google.gson.Gson;

import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PrayerModelsTest {
  private final TimeZone zone = TimeZone.getDefault();
  /**
   * Only ASR and JUMUAH are translated, so fajr's label falls back to the English Fajr.
   */
  private final TranslationModel translation = new Gson().fromJson("{\"ASR\":\"Asar\",\"JUMUAH\":\"Jumaat\"}", TranslationModel.class);

  @Before
  public void setUp() {
    TimeZone.setDefault(FakeApi.noonZone());
    // Static and shared with FakeApi.athan and at(); it is set here because this class starts no
    // server.
    FakeApi.base = System.currentTimeMillis();
  }

  @After
  public void tearDown() {
    TimeZone.setDefault(zone);
  }

  private static List<TimetableModel> timetable(int[] minutes, int... jumuah) {
    return new Gson().fromJson(FakeApi.athan(minutes, jumuah), AthanModel.class).getTimetable();
  }

  @Test
  public void nextPrayerIsTodaysFajrBeforeFajr() {
    NextPrayerModel next = new NextPrayerModel(timetable(new int[] {60, 120, 180, 240, 270, 290}), translation);
    assertEquals("fajr", next.getType());
    assertEquals("Fajr", next.getLabel());
    assertEquals(at(0, 60), next.getAthan());
    assertEquals(at(0, 70), next.getIqamah());
  }

  @Test
  public void nextPrayerIsTheFirstOneStillToCome() {
    NextPrayerModel next = new NextPrayerModel(timetable(new int[] {-300, -240, -120, 30, 180, 270}), translation);
    assertEquals("asr", next.getType());
    assertEquals("Asar", next.getLabel());
    assertEquals(at(0, 30), next.getAthan());
    // Only a jumuah prayer carries an index; asr has none.
    assertNull(next.getIndex());
  }

  @Test
  public void afterIshaTheNextPrayerIsTomorrowsFajr() {
    NextPrayerModel next = new NextPrayerModel(timetable(new int[] {-300, -240, -200, -150, -100, -50}), translation);
    assertEquals("fajr", next.getType());
    // Every time today has passed, so the next is fajr a day later: day 1 at minus 300 minutes.
    assertEquals(at(1, -300), next.getAthan());
    assertEquals(at(1, -290), next.getIqamah());
  }

  @Test
  public void severalJumuahSessionsAreNumberedAndComeBeforeDhuhr() {
    // Sessions at minus 30 and plus 30: the first has passed, so the second is next, index 1 and
    // labelled 2, ahead of dhuhr at plus 60.
    NextPrayerModel next = new NextPrayerModel(timetable(new int[] {-300, -240, 60, 180, 240, 290}, -30, 30), translation);
    assertEquals("jumuah", next.getType());
    assertEquals("Jumaat 2", next.getLabel());
    assertEquals(at(0, 30), next.getAthan());
    assertEquals(at(0, 40), next.getIqamah());
    assertEquals(Integer.valueOf(1), next.getIndex());
  }

  @Test
  public void todayIsTheEntryOfTodayUntilIshaThenTomorrow() {
    List<TimetableModel> beforeIsha = timetable(new int[] {-300, -240, -120, 30, 180, 270});
    assertEquals(beforeIsha.get(0), new TodayPrayersModel(beforeIsha).getPrayers());
    List<TimetableModel> afterIsha = timetable(new int[] {-300, -240, -200, -150, -100, -50});
    // Once isha at minus 50 has passed, today's prayers come from tomorrow's entry.
    assertEquals(afterIsha.get(1), new TodayPrayersModel(afterIsha).getPrayers());
  }
}
