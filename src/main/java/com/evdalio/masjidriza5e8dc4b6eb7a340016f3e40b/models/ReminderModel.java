/*
 * Holds one reminder as plain strings, its text, language and source; RemindersModel groups these
 * into Quran and Hadith lists.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReminderModel {

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("language")
    @Expose
    private String language;

    @SerializedName("source")
    @Expose
    private String source;

    public String getLanguage() {
        return language;
    }

    public String getSource() {
        return source;
    }

    public String getText() {
        return text;
    }

}
