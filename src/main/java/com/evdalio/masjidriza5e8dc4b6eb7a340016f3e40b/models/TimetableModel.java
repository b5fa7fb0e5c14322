/*
 * Holds one day of the timetable: its date, the six daily times as strings, a Hijri date,
 * per-prayer iqamah times and an optional list of Jumuah times. NextPrayerModel and
 * TodayPrayersModel parse these time strings with DateUtils.convertIsoToDate and compare them with
 * the current time.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimetableModel {

    @SerializedName("date")
    @Expose
    private String date;

    /**
     * NextPrayerModel uses this value, not date, to decide which entry is today, while
     * TodayPrayersModel uses date.
     */
    @SerializedName("fajr")
    @Expose
    private String fajr;

    @SerializedName("sunrise")
    @Expose
    private String sunrise;

    @SerializedName("dhuhr")
    @Expose
    private String dhuhr;

    @SerializedName("asr")
    @Expose
    private String asr;

    @SerializedName("maghrib")
    @Expose
    private String maghrib;

    @SerializedName("isha")
    @Expose
    private String isha;

    @SerializedName("hijri")
    @Expose
    private HijriModel hijri;

    @SerializedName("iqamah")
    @Expose
    private IqamahModel iqamah;

    /**
     * May be null or empty; NextPrayerModel checks both cases and pairs each time by index with
     * the Jumuah list in the iqamah model.
     */
    @SerializedName("jumuah")
    @Expose
    private List<String> jumuah;

    public String getDate() {
        return date;
    }

    public String getFajr() {
        return fajr;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getDhuhr() {
        return dhuhr;
    }

    public String getAsr() {
        return asr;
    }

    public String getMaghrib() {
        return maghrib;
    }

    public String getIsha() {
        return isha;
    }

    public HijriModel getHijri() {
        return hijri;
    }

    public IqamahModel getIqamah() {
        return iqamah;
    }

    public List<String> getJumuah() {
        return jumuah;
    }

}
