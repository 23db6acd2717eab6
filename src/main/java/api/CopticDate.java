package api;

import java.time.temporal.ChronoField;

// a day of the Coptic calendar; threeten-extra does the conversion
public class CopticDate {

    /**
     * Indexed by Coptic month minus one, so there are 13 names; Nesi is the short thirteenth
     * month.
     */
    private static final String[] MONTHS = {"Thoout", "Paope", "Hathor", "Koiahk", "Tobe", "Meshir", "Paremhotep",
            "Parmoute", "Pashons", "Paone", "Epep", "Mesore", "Nesi"};

    private final org.threeten.extra.chrono.CopticDate date;

    public CopticDate(org.threeten.extra.chrono.CopticDate date) {
        this.date = date;
    }

    public int getDayOfMonth() {
        return date.get(ChronoField.DAY_OF_MONTH);
    }

    // the month name, then day and year, e.g. "Koiahk 2, 1743"
    public String toCopticString() {
        // MONTH_OF_YEAR runs from 1 to 13, so the index runs from 0 to 12.
        return MONTHS[date.get(ChronoField.MONTH_OF_YEAR) - 1] + " " + getDayOfMonth() + ", " + date.get(ChronoField.YEAR);
    }
}
