/*
 * Holds the Hijri date attached to each TimetableModel entry: the matching Gregorian date, the day
 * name, numeric day, month and year, month names and a ready-formatted string. All are copied from
 * the JSON as they stand, with no calendar conversion in this class.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HijriModel {

    @SerializedName("gregorian")
    @Expose
    private String gregorian;

    @SerializedName("day")
    @Expose
    private String day;

    /**
     * Numeric fields are Integer, so they stay null rather than 0 when the JSON omits them.
     */
    @SerializedName("dayOfMonth")
    @Expose
    private Integer dayOfMonth;

    /**
     * Display text taken straight from the payload; nothing here builds it from the other fields.
     */
    @SerializedName("formatted")
    @Expose
    private String formatted;

    @SerializedName("month")
    @Expose
    private String month;

    @SerializedName("monthISO")
    @Expose
    private String monthISO;

    @SerializedName("monthOfYear")
    @Expose
    private Integer monthOfYear;

    @SerializedName("year")
    @Expose
    private Integer year;

    public String getGregorian() {
        return gregorian;
    }

    public String getDay() {
        return day;
    }

    public Integer getDayOfMonth() {
        return dayOfMonth;
    }

    public String getFormatted() {
        return formatted;
    }

    public String getMonth() {
        return month;
    }

    public String getMonthISO() {
        return monthISO;
    }

    public Integer getMonthOfYear() {
        return monthOfYear;
    }

    public Integer getYear() {
        return year;
    }

}
