/*
 * Works out the next prayer to show from a list of daily timetable entries and the current time.
 * The constructor walks the list, finds the entry whose Fajr falls on today's date, and checks
 * that day's times in order, Fajr, any Jumuah times, Dhuhr, Asr, Maghrib and Isha, stopping at the
 * first still ahead. When all are past, tomorrow's Fajr is chosen. The result goes through
 * setNextPrayer into five fields, which stay null when no entry matches.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models;

import com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class NextPrayerModel {
    private String type;
    private String label;
    private String athan;
    private String iqamah;
    /**
     * Position within the day's Jumuah list, set only for a Jumuah result and null for every other
     * prayer.
     */
    private Integer index;

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getAthan() {
        return athan;
    }

    public String getIqamah() {
        return iqamah;
    }

    public Integer getIndex() {
        return index;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setAthan(String athan) {
        this.athan = athan;
    }

    public void setIqamah(String iqamah) {
        this.iqamah = iqamah;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setNextPrayer(String type, String label, String athan, String iqamah, Integer index) {
        setType(type);
        setLabel(label);
        setAthan(athan);
        setIqamah(iqamah);
        setIndex(index);
    }

    /**
     * Once a day matches, the translation must be non-null, since every result takes its label
     * from it.
     */
    public NextPrayerModel(List<TimetableModel> timetable, TranslationModel translation) {
        Date current = new Date();

        // A null timetable leaves every field null.
        if (timetable == null) {
            return;
        }

        for (int i = 0 ; i < timetable.size() ; i++) {
            TimetableModel today = timetable.get(i);
            TimetableModel tomorrow = (i + 1 < timetable.size()) ? timetable.get(i + 1) : null;

            // The day is matched on its Fajr timestamp, not on its date field, and entries for
            // other days are skipped.
            if (!DateUtils.isSameDay(DateUtils.convertIsoToDate(today.getFajr()), current)) {
                continue;
            }

            if (current.before(DateUtils.convertIsoToDate(today.getFajr()))) {
                setNextPrayer("fajr", translation.getFajr(), today.getFajr(), today.getIqamah().getFajr(), null);

                break;
            }

            boolean needToBreak = false;

            // Only a non-empty Jumuah list is checked, and it comes before Dhuhr, so a Jumuah
            // still ahead wins over Dhuhr.
            if (today.getJumuah() != null && !today.getJumuah().isEmpty()) {
                for (int j = 0 ; j < today.getJumuah().size() ; j++) {
                    if (current.before(DateUtils.convertIsoToDate(today.getJumuah().get(j)))) {
                        // With more than one Jumuah the label is numbered from 1, so the second of
                        // two becomes the Jumuah label followed by 2. A single one keeps the plain
                        // label, and the same index j picks the iqamah time.
                        setNextPrayer("jumuah",
                                today.getJumuah().size() > 1 ? translation.getJumuah() + " " + (j + 1) : translation.getJumuah(),
                                today.getJumuah().get(j),
                                today.getIqamah().getJumuah().get(j),
                                j);

                        needToBreak = true;

                        break;
                    }
                }

                // The flag carries the inner break out to the day loop; a plain break would only
                // leave the Jumuah loop, and Dhuhr could then overwrite the result.
                if (needToBreak) {
                    break;
                }
            }

            if (current.before(DateUtils.convertIsoToDate(today.getDhuhr()))) {
                setNextPrayer("dhuhr", translation.getDhuhr(), today.getDhuhr(), today.getIqamah().getDhuhr(), null);

                break;
            }

            if (current.before(DateUtils.convertIsoToDate(today.getAsr()))) {
                setNextPrayer("asr", translation.getAsr(), today.getAsr(), today.getIqamah().getAsr(), null);

                break;
            }

            if (current.before(DateUtils.convertIsoToDate(today.getMaghrib()))) {
                setNextPrayer("maghrib", translation.getMaghrib(), today.getMaghrib(), today.getIqamah().getMaghrib(), null);

                break;
            }

            if (current.before(DateUtils.convertIsoToDate(today.getIsha()))) {
                setNextPrayer("isha", translation.getIsha(), today.getIsha(), today.getIqamah().getIsha(), null);

                break;
            }

            // If we reach end of this day here, it means after Isha
            // So, we need to go for tomorrow Fajr

            if (tomorrow == null) {
                // The last entry has no next day, so this entry sets nothing.
                break;
            }

            // No break follows, so the loop goes on, but a later entry whose Fajr is not on
            // today's date is skipped and this choice stands.
            setNextPrayer("fajr", translation.getFajr(), tomorrow.getFajr(), tomorrow.getIqamah().getFajr(), null);
        }
    }

}
