/*
 * Picks which timetable entry to show as today's prayers. The constructor finds the entry whose
 * date is today, then moves to the following entry once Isha has passed, so the display turns to
 * the next day after the last prayer.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models;

import com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class TodayPrayersModel {
    private TimetableModel prayers;

    public TimetableModel getPrayers() {
        return prayers;
    }

    public void setPrayers(TimetableModel prayers) {
        this.prayers = prayers;
    }

    public TodayPrayersModel(List<TimetableModel> timetable) {
        Date date = new Date();

        // A null list, or a list with no entry for today, leaves prayers null.
        if (timetable == null) {
            return;
        }

        for (int i = 0 ; i < timetable.size() ; i++) {
            TimetableModel today = timetable.get(i);

            if (!DateUtils.isSameDay(DateUtils.convertIsoToDate(today.getDate()), date)) {
                continue;
            }

            TimetableModel tomorrow = (i + 1 < timetable.size()) ? timetable.get(i + 1) : null;

            // After Isha on the last entry there is no next day, so today is kept rather than
            // leaving prayers null.
            if (date.after(DateUtils.convertIsoToDate(today.getIsha()))) {
                this.prayers = (tomorrow != null) ? tomorrow : today;
            } else {
                this.prayers = today;
            }

            break;
        }
    }

}
