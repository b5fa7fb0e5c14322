/*
 * Parses JSON straight into the models with Gson to check derived getters: the formatted campaign
 * target and English fallbacks for missing translation keys.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.Locale;

import org.junit.Test;

public class PayloadModelsTest {
  private static <T> T parse(String json, Class<T> type) {
    return new Gson().fromJson(json, type);
  }

  @Test
  public void formattedTotalIsTheTargetInTheCampaignsCurrency() {
    Locale locale = Locale.getDefault();
    // Currency formatting follows the default locale; US gives the symbol first and comma
    // grouping, and finally puts the old locale back.
    Locale.setDefault(Locale.US);
    try {
      assertEquals("€25,000.00", parse("{\"target\":2500000,\"currency\":{\"code\":\"eur\",\"multiplier\":100}}", CampaignModel.class).getFormattedTarget());
      // No multiplier: 300 is already whole units, giving £300.00.
      assertEquals("£300.00", parse("{\"target\":300,\"currency\":{\"code\":\"GBP\"}}", CampaignModel.class).getFormattedTarget());
    } finally {
      Locale.setDefault(locale);
    }
  }

  @Test
  public void translationFallsBackToEnglishForMissingKeys() {
    TranslationModel translation = parse("{\"FAJR\":\"Subuh\",\"ISHA\":\"\"}", TranslationModel.class);
    assertEquals("Subuh", translation.getFajr());
    assertEquals("", translation.getIsha());
    assertEquals("Shuruq", translation.getSunrise());
    assertEquals("Jumuah", translation.getJumuah());
    assertEquals("A new version is available. Please update your application!", translation.getNeedUpdate());
  }
}
