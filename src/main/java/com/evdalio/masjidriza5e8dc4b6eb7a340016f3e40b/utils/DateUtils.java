/*
 * Turns ISO-style timestamp strings into dates or short locale-formatted clock times, and checks
 * whether two dates fall on the same calendar day. Both parsers try a numeric-offset pattern
 * first, then a pattern with a literal 'Z', and return a default value instead of throwing when
 * neither matches.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static java.util.Date convertIsoToDate(String isoString) {
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZ");
        java.text.SimpleDateFormat dateFormat2 = new java.text.SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss'Z'");
        try {
            // The Z letter here reads a numeric offset such as "+0100" in
            // "2020-05-01T10:00:00+0100".
            return dateFormat.parse(isoString);
        } catch (ParseException e) {
            try {
                // The quoted 'Z' only matches the letter, so the time is read in the default time
                // zone, not UTC.
                return dateFormat2.parse(isoString);
            } catch (ParseException e1) {
                e1.printStackTrace();
                // Unparseable input yields the current time, which callers cannot tell apart from
                // a real result.
                return new Date();
            }
        }
    }

    public static boolean isSameDay(java.util.Date dateOne, java.util.Date dateTwo) {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTime(dateOne);
        calendar2.setTime(dateTwo);
        // Both calendars use the default time zone, so the day boundary is local midnight.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

    public static String convertIsoToTime(String isoString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZ");

        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

        // Locale's short time pattern with the AM/PM marker removed
        SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT, Locale.getDefault());

        StringBuilder formatBuilder = new StringBuilder();

        // For a pattern like "h:mm a" this gives "h:mm ", trimmed to "h:mm", so 12-hour times lose
        // AM/PM.
        formatBuilder.append(sdf.toPattern().replaceAll("a", ""));

        sdf.applyPattern(new String(formatBuilder).trim());
        try {
            return sdf.format(dateFormat.parse(isoString));
        } catch (ParseException e) {
            SimpleDateFormat sdf2 = (SimpleDateFormat) SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT, Locale.getDefault());

            StringBuilder formatBuilder2 = new StringBuilder();

            formatBuilder2.append(sdf2.toPattern().replaceAll("a", ""));

            sdf2.applyPattern(new String(formatBuilder2).trim());
            try {
                return sdf2.format(dateFormat2.parse(isoString));
            } catch (ParseException e1) {
                e1.printStackTrace();
                // Returned when both patterns fail.
                return "00:00";
            }
        }
    }
}
