/*
 * Checks DateUtils' ISO conversions under a fixed default zone (GMT+02:00) and UK locale, set
 * before each test and restored after, so expected times don't depend on the machine.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DateUtilsTest {
  /**
   * Read when the instance is built, before setUp runs, so tearDown restores the machine's own
   * defaults.
   */
  private final TimeZone zone = TimeZone.getDefault();
  private final Locale locale = Locale.getDefault();

  @Before
  public void setUp() {
    TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
    Locale.setDefault(Locale.UK);
  }

  @After
  public void tearDown() {
    TimeZone.setDefault(zone);
    Locale.setDefault(locale);
  }

  @Test
  public void offsetFormIsReadInItsOffset() {
    assertEquals(1797485400000L, DateUtils.convertIsoToDate("2026-12-17T05:30:00+0000").getTime());
    // 05:30 at +0000 shows as 07:30 in the GMT+02:00 default zone.
    assertEquals("07:30", DateUtils.convertIsoToTime("2026-12-17T05:30:00+0000"));
  }

  @Test
  public void zFormIsReadInTheLocalZone() {
    // Z is read as local time, so 05:30 at GMT+02:00 is two hours earlier than 05:30 UTC.
    assertEquals(1797485400000L - 2 * 3600 * 1000, DateUtils.convertIsoToDate("2026-12-17T05:30:00Z").getTime());
    assertEquals("05:30", DateUtils.convertIsoToTime("2026-12-17T05:30:00Z"));
  }

  @Test
  public void unparsableInputGivesNowAndMidnight() {
    long before = System.currentTimeMillis();
    assertTrue(DateUtils.convertIsoToDate("17/12/2026 05:30").getTime() >= before);
    assertEquals("00:00", DateUtils.convertIsoToTime("17/12/2026 05:30"));
  }
}
