/*
 * Holds two lists of ReminderModel entries, one read from the quran key and one from hadith, each
 * null when its key is absent.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemindersModel {

    @SerializedName("quran")
    @Expose
    private List<ReminderModel> quran;

    @SerializedName("hadith")
    @Expose
    private List<ReminderModel> hadith;

    public List<ReminderModel> getQuran() {
        return quran;
    }

    public List<ReminderModel> getHadith() {
        return hadith;
    }

}
