/*
 * Gson fills one day's iqamah object into these fields by their serialized names, and each getter
 * returns the parsed value as it is; a key missing from the JSON leaves its field null.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One day's iqamah times as ISO strings. The jumuah list pairs by index with the day's Jumuah
 * athan times.
 */
public class IqamahModel {

    @SerializedName("fajr")
    @Expose
    private String fajr;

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

    /**
     * FakeApi always writes this key, as an empty list when there are no sessions.
     */
    @SerializedName("jumuah")
    @Expose
    private List<String> jumuah;

    public String getFajr() {
        return fajr;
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

    public List<String> getJumuah() {
        return jumuah;
    }

}
