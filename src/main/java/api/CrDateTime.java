/*
 * Wraps a LocalDate as the calendar date that the other classes compare, shift and print. The
 * Calendar constructor keeps only year, month and day. Coptic conversions go through
 * threeten-extra's CopticDate, and the Coptic Easter comes from the Julian computus, turned into a
 * Gregorian date through JulianDate. The date field is final and each shift or conversion returns
 * a new object, so one instance can back several Occasions fields at once.
 */
package api;

import org.threeten.extra.chrono.JulianDate;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.util.Calendar;
import java.util.Locale;

// a calendar date, as the evaluators read it
public class CrDateTime {

    /**
     * Matches the ISO numbering that getDayOfWeek returns, where Monday is 1.
     */
    public static final int SUNDAY = 7;

    private final LocalDate date;

    public CrDateTime(Calendar cal) {
        // Calendar counts months from 0, hence the +1; time of day and time zone are dropped.
        this(LocalDate.of(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)));
    }

    CrDateTime(LocalDate date) {
        this.date = date;
    }

    // the Coptic (Orthodox) Easter of a Gregorian year: the Julian computus, as a Gregorian date
    public static CrDateTime getResurrectionSunday(int year) {
        // Worked for 2025: a=1, b=2, c=11, d=(209+15)%30=14, e=(2+8-14+34)%7=2, so d+e+114=130,
        // month 130/31=4, day 130%31+1=7. Julian April 7 is Gregorian April 20, as the test
        // expects.
        int a = year % 4, b = year % 7, c = year % 19;
        int d = (19 * c + 15) % 30;
        // The +34 keeps the sum positive, since -d is at least -29, so % never yields a negative
        // day offset.
        int e = (2 * a + 4 * b - d + 34) % 7;
        int month = (d + e + 114) / 31;
        int day = (d + e + 114) % 31 + 1;
        return new CrDateTime(LocalDate.from(JulianDate.of(year, month, day)));
    }

    public int getYear() {
        return date.getYear();
    }

    public int getMonthOfYear() {
        return date.getMonthValue();
    }

    public int getDayOfMonth() {
        return date.getDayOfMonth();
    }

    // 1 for Monday to 7 for Sunday
    public int getDayOfWeek() {
        return date.getDayOfWeek().getValue();
    }

    public CopticDate asCopticDate() {
        return new CopticDate(org.threeten.extra.chrono.CopticDate.from(date));
    }

    public String toGregorianString(boolean withDayOfWeek) {
        // EEEE adds the full weekday name; Locale.ENGLISH keeps month and day names independent of
        // the machine's default locale.
        return date.format(DateTimeFormatter.ofPattern((withDayOfWeek ? "EEEE, " : "") + "MMMM d, yyyy", Locale.ENGLISH));
    }

    public boolean isAfter(CrDateTime other) {
        return date.isAfter(other.date);
    }

    // both ends included
    public boolean isBetween(CrDateTime from, CrDateTime to) {
        return !date.isBefore(from.date) && !date.isAfter(to.date);
    }

    // the day of that Coptic month and day, so many Coptic years after this date's year
    CrDateTime copticDay(int years, int month, int day) {
        // The Coptic year of this date plus years. CopticDate.of throws a DateTimeException for a
        // day the year lacks, such as Nesi 6 outside a Coptic leap year.
        int year = org.threeten.extra.chrono.CopticDate.from(date).get(ChronoField.YEAR) + years;
        return new CrDateTime(LocalDate.from(org.threeten.extra.chrono.CopticDate.of(year, month, day)));
    }

    CrDateTime plusDays(int days) {
        return new CrDateTime(date.plusDays(days));
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash rest on the date alone, which the tests rely on when they compare
        // results with assertEquals.
        return o instanceof CrDateTime && date.equals(((CrDateTime) o).date);
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }
}
