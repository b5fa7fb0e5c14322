/*
 * Holds a parsed timetable response: a name, a timezone string and the list of daily
 * TimetableModel entries that NextPrayerModel and TodayPrayersModel scan.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AthanModel {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("timezone")
    @Expose
    private String timezone;

    @SerializedName("timetable")
    @Expose
    private List<TimetableModel> timetable;

    public String getName() {
        return name;
    }

    public String getTimezone() {
        return timezone;
    }

    /**
     * Returns the list as Gson filled it, which is null when the timetable key is absent.
     */
    public List<TimetableModel> getTimetable() {
        return timetable;
    }

}
