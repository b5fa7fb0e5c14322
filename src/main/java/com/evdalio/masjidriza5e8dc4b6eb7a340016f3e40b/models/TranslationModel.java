/*
 * Holds display labels read from upper-case JSON keys such as FAJR and NEED_UPDATE. Every getter
 * returns the parsed text, or an English default when the key is absent, so callers such as
 * NextPrayerModel never get a null label.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TranslationModel {

    @SerializedName("FAJR")
    @Expose
    private String fajr;

    @SerializedName("SUNRISE")
    @Expose
    private String sunrise;

    @SerializedName("DHUHR")
    @Expose
    private String dhuhr;

    @SerializedName("ASR")
    @Expose
    private String asr;

    @SerializedName("MAGHRIB")
    @Expose
    private String maghrib;

    @SerializedName("ISHA")
    @Expose
    private String isha;

    @SerializedName("ATHAN")
    @Expose
    private String athan;

    @SerializedName("IQAMAH")
    @Expose
    private String iqamah;

    @SerializedName("JUMUAH")
    @Expose
    private String jumuah;

    @SerializedName("NEED_UPDATE")
    @Expose
    private String needUpdate;

    public String getFajr() {
        // A payload without FAJR gives "Fajr"; an empty string in the payload is not null and is
        // returned as it is.
        return fajr == null ? "Fajr" : fajr;
    }

    public String getSunrise() {
        // The sunrise label defaults to Shuruq, not Sunrise.
        return sunrise == null ? "Shuruq" : sunrise;
    }

    public String getDhuhr() {
        return dhuhr == null ? "Dhuhr" : dhuhr;
    }

    public String getAsr() {
        return asr == null ? "Asr" : asr;
    }

    public String getMaghrib() {
        return maghrib == null ? "Maghrib" : maghrib;
    }

    public String getIsha() {
        return isha == null ? "Isha" : isha;
    }

    public String getAthan() {
        return athan == null ? "Athan" : athan;
    }

    public String getIqamah() {
        return iqamah == null ? "Iqamah" : iqamah;
    }

    public String getJumuah() {
        return jumuah == null ? "Jumuah" : jumuah;
    }

    public String getNeedUpdate() {
        return needUpdate == null ? "A new version is available. Please update your application!" : needUpdate;
    }

}
