/*
 * Derives every dated occasion of one liturgical year from a single Resurrection Sunday r, filled
 * once in the constructor into public fields. Fixed feasts are Coptic month/day pairs put in r's
 * Coptic year through day(). Sunday series start at firstSunday and step by seven days, and each
 * paramoun start is moved back from its eve by paramounStart. Movable fasts and feasts are day
 * offsets from r. Order matters in the constructor: r is set first, and each value that reads
 * another field comes after that field.
 */
package api;

import java.time.DayOfWeek;

// the occasions of the Coptic year that holds a Resurrection Sunday (see shared/occasions.md)
public class Occasions {

    /**
     * Names of a Coptic month and number, such as PAOPE_10, are that day in r's Coptic year.
     */
    public CrDateTime NEW_YEAR, NEW_YEAR_NEXT_YEAR, THOOUT_2, THOOUT_15, THOOUT_29;
    public CrDateTime THOOUT_FEAST_CROSS_1, THOOUT_FEAST_CROSS_2, THOOUT_FEAST_CROSS_3;
    public CrDateTime FIRST_SUNDAY_OF_THOOUT, SECOND_SUNDAY_OF_THOOUT, THIRD_SUNDAY_OF_THOOUT;
    public CrDateTime PAOPE_10, PAOPE_29, PAOPE_30, HATHOR_8, HATHOR_24, HATHOR_29, NATIVITY_FAST_BEGIN;
    public CrDateTime KOIAHK_1, KOIAHK_3, KOIAHK_13, KOIAHK_22, KOIAHK_30;
    public CrDateTime FIRST_SUNDAY_OF_KOIAHK, SECOND_SUNDAY_OF_KOIAHK, THIRD_SUNDAY_OF_KOIAHK, FOURTH_SUNDAY_OF_KOIAHK;
    public CrDateTime NATIVITY_CELEBRATE, NATIVITY_START, NATIVITY_END, DAY_AFTER_NATIVITY;
    public CrDateTime NATIVITY_PARAMOUN_START, NATIVITY_PARAMOUN_END;
    public CrDateTime TOBE_1, TOBE_21, TOBE_27, CIRCUMCISION, THEOPHANY, DAY_AFTER_THEOPHANY, WEDDING_CANA;
    public CrDateTime THEOPHANY_PARAMOUN_START, THEOPHANY_PARAMOUN_END;
    public CrDateTime PRESENTATION_IN_TEMPLE, PAREMHOTEP_FEAST_CROSS, PAREMHOTEP_24, ANNUNCIATION;
    public CrDateTime PARMOUTE_29, PARMOUTE_30, PASHONS_1, PASHONS_26, PASHONS_29, ENTRANCE_LORD_CHRIST;
    public CrDateTime PAONE_2, PAONE_12, PAONE_21, PAONE_26, PAONE_29, PAONE_30, APOSTLES_FEAST, EPEP_27, EPEP_29;
    public CrDateTime STMARY_FAST_BEGIN, MESORE_7, TRANSFIGURATION, MESORE_16, MESORE_29, MESORE_30, NESI_3, NESI_5;
    public CrDateTime JONAH_FAST_BEGIN, JONAH_FAST_END, JONAH_PASSOVER;
    public CrDateTime GREAT_FAST_SATURDAY_0, GREAT_FAST_BEGIN, GREAT_FAST_SUNDAY_0, GREAT_FAST_SUNDAY_1;
    public CrDateTime GREAT_FAST_SUNDAY_2, GREAT_FAST_SUNDAY_3, GREAT_FAST_SUNDAY_4, GREAT_FAST_SUNDAY_5, GREAT_FAST_SUNDAY_6;
    public CrDateTime GREAT_FAST_MONDAY_1, GREAT_FAST_MONDAY_2, GREAT_FAST_MONDAY_3, GREAT_FAST_MONDAY_4;
    public CrDateTime GREAT_FAST_MONDAY_5, GREAT_FAST_MONDAY_6, GREAT_FAST_MONDAY_7;
    public CrDateTime LAST_FRIDAY_OF_GREAT_FAST, LAZARUS_SATURDAY, HOSANNA_SUNDAY, PASCHA_BEGIN, GREAT_FRIDAY, JOYOUS_SATURDAY;
    public CrDateTime RESURRECTION, DAY_AFTER_RESURRECTION, THOMAS_SUNDAY, ASCENSION, PENTECOST_FEAST, APOSTLES_FAST_BEGIN;
    public CrDateTime PENTECOST_SUNDAY_2, PENTECOST_SUNDAY_3, PENTECOST_SUNDAY_4, PENTECOST_SUNDAY_5, PENTECOST_SUNDAY_6;
    public CrDateTime PENTECOST_MONDAY_2, PENTECOST_MONDAY_3, PENTECOST_MONDAY_4, PENTECOST_MONDAY_5;
    public CrDateTime PENTECOST_MONDAY_6, PENTECOST_MONDAY_7;
    /**
     * True when Thoout 1 is a Sunday. In that case firstSunday gives the new year itself as
     * FIRST_SUNDAY_OF_THOOUT.
     */
    public boolean newYearonSunday;

    /**
     * Anchors both kinds of date: its Coptic year places the fixed feasts, and day offsets from it
     * place the movable ones.
     */
    private final CrDateTime r;

    public Occasions(CrDateTime resurrectionSunday) {
        // Must come first, because day() and every offset below read r.
        r = resurrectionSunday;
        // fixed Coptic dates, in the Coptic year of the Resurrection
        NEW_YEAR = day(1, 1); NEW_YEAR_NEXT_YEAR = r.copticDay(1, 1, 1);
        // Needs NEW_YEAR, so it stays below that assignment.
        newYearonSunday = NEW_YEAR.getDayOfWeek() == CrDateTime.SUNDAY;
        THOOUT_2 = day(1, 2); THOOUT_15 = day(1, 15); THOOUT_29 = day(1, 29);
        THOOUT_FEAST_CROSS_1 = day(1, 17); THOOUT_FEAST_CROSS_2 = day(1, 18); THOOUT_FEAST_CROSS_3 = day(1, 19);
        // Each later Sunday of Thoout is this one plus 7 or 14 days.
        FIRST_SUNDAY_OF_THOOUT = firstSunday(NEW_YEAR);
        SECOND_SUNDAY_OF_THOOUT = FIRST_SUNDAY_OF_THOOUT.plusDays(7);
        THIRD_SUNDAY_OF_THOOUT = FIRST_SUNDAY_OF_THOOUT.plusDays(14);
        PAOPE_10 = day(2, 10); PAOPE_29 = day(2, 29); PAOPE_30 = day(2, 30);
        HATHOR_8 = day(3, 8); HATHOR_24 = day(3, 24); HATHOR_29 = day(3, 29); NATIVITY_FAST_BEGIN = day(3, 16);
        KOIAHK_1 = day(4, 1); KOIAHK_3 = day(4, 3); KOIAHK_13 = day(4, 13); KOIAHK_22 = day(4, 22); KOIAHK_30 = day(4, 30);
        FIRST_SUNDAY_OF_KOIAHK = firstSunday(KOIAHK_1);
        SECOND_SUNDAY_OF_KOIAHK = FIRST_SUNDAY_OF_KOIAHK.plusDays(7);
        THIRD_SUNDAY_OF_KOIAHK = FIRST_SUNDAY_OF_KOIAHK.plusDays(14);
        FOURTH_SUNDAY_OF_KOIAHK = FIRST_SUNDAY_OF_KOIAHK.plusDays(21);
        // Nativity: Koiahk 29 falls on January 8 in the year after a Coptic leap year
        NATIVITY_CELEBRATE = new CrDateTime(java.time.LocalDate.of(r.getYear(), 1, 7));
        NATIVITY_END = day(4, 29);
        // Tests trace both cases: Koiahk 29 1740 is January 8, 2024, so the start is Koiahk 28,
        // January 7; Koiahk 29 1743 is January 7, 2027, so the start equals the end.
        NATIVITY_START = NATIVITY_END.getDayOfMonth() == 8 ? day(4, 28) : NATIVITY_END;
        DAY_AFTER_NATIVITY = NATIVITY_END.plusDays(1);
        // The eve of January 7, so January 6, even when NATIVITY_END is January 8.
        NATIVITY_PARAMOUN_END = NATIVITY_CELEBRATE.plusDays(-1);
        NATIVITY_PARAMOUN_START = paramounStart(NATIVITY_PARAMOUN_END);
        TOBE_1 = day(5, 1); TOBE_21 = day(5, 21); TOBE_27 = day(5, 27); CIRCUMCISION = day(5, 6); WEDDING_CANA = day(5, 13);
        THEOPHANY = day(5, 11); DAY_AFTER_THEOPHANY = THEOPHANY.plusDays(1);
        // The Theophany paramoun ends on the eve of Tobe 11. For January 19, 2026, a Monday, that
        // eve is a Sunday, so the start is January 16.
        THEOPHANY_PARAMOUN_END = THEOPHANY.plusDays(-1);
        THEOPHANY_PARAMOUN_START = paramounStart(THEOPHANY_PARAMOUN_END);
        PRESENTATION_IN_TEMPLE = day(6, 8); PAREMHOTEP_FEAST_CROSS = day(7, 10); PAREMHOTEP_24 = day(7, 24);
        ANNUNCIATION = day(7, 29); PARMOUTE_29 = day(8, 29); PARMOUTE_30 = day(8, 30);
        PASHONS_1 = day(9, 1); PASHONS_26 = day(9, 26); PASHONS_29 = day(9, 29); ENTRANCE_LORD_CHRIST = day(9, 24);
        PAONE_2 = day(10, 2); PAONE_12 = day(10, 12); PAONE_21 = day(10, 21); PAONE_26 = day(10, 26);
        PAONE_29 = day(10, 29); PAONE_30 = day(10, 30);
        APOSTLES_FEAST = day(11, 5); EPEP_27 = day(11, 27); EPEP_29 = day(11, 29);
        STMARY_FAST_BEGIN = day(12, 1); MESORE_7 = day(12, 7); TRANSFIGURATION = day(12, 13); MESORE_16 = day(12, 16);
        MESORE_29 = day(12, 29); MESORE_30 = day(12, 30); NESI_3 = day(13, 3); NESI_5 = day(13, 5);
        // before the Resurrection
        JONAH_FAST_BEGIN = r.plusDays(-69); JONAH_FAST_END = r.plusDays(-67); JONAH_PASSOVER = r.plusDays(-66);
        // -57 is a Saturday and -56 a Sunday. The fast begins on Monday -55, so it runs 55 days
        // through Joyous Saturday at -1.
        GREAT_FAST_SATURDAY_0 = r.plusDays(-57); GREAT_FAST_BEGIN = r.plusDays(-55);
        GREAT_FAST_SUNDAY_0 = r.plusDays(-56); GREAT_FAST_SUNDAY_1 = r.plusDays(-49);
        GREAT_FAST_SUNDAY_2 = r.plusDays(-42); GREAT_FAST_SUNDAY_3 = r.plusDays(-35);
        GREAT_FAST_SUNDAY_4 = r.plusDays(-28); GREAT_FAST_SUNDAY_5 = r.plusDays(-21);
        GREAT_FAST_SUNDAY_6 = r.plusDays(-14);
        // Each Monday is the day after the Sunday of the previous week, so GREAT_FAST_MONDAY_1 is
        // the same date as GREAT_FAST_BEGIN.
        GREAT_FAST_MONDAY_1 = r.plusDays(-55); GREAT_FAST_MONDAY_2 = r.plusDays(-48);
        GREAT_FAST_MONDAY_3 = r.plusDays(-41); GREAT_FAST_MONDAY_4 = r.plusDays(-34);
        GREAT_FAST_MONDAY_5 = r.plusDays(-27); GREAT_FAST_MONDAY_6 = r.plusDays(-20);
        GREAT_FAST_MONDAY_7 = r.plusDays(-13);
        // Holy Week: Friday -9 and Saturday -8 come before Hosanna Sunday -7, which is followed by
        // Monday -6 through Saturday -1.
        LAST_FRIDAY_OF_GREAT_FAST = r.plusDays(-9); LAZARUS_SATURDAY = r.plusDays(-8); HOSANNA_SUNDAY = r.plusDays(-7);
        PASCHA_BEGIN = r.plusDays(-6); GREAT_FRIDAY = r.plusDays(-2); JOYOUS_SATURDAY = r.plusDays(-1);
        // the Resurrection and the Holy 50 Days
        RESURRECTION = r; DAY_AFTER_RESURRECTION = r.plusDays(1); THOMAS_SUNDAY = r.plusDays(7);
        PENTECOST_SUNDAY_2 = r.plusDays(14); PENTECOST_SUNDAY_3 = r.plusDays(21); PENTECOST_SUNDAY_4 = r.plusDays(28);
        PENTECOST_SUNDAY_5 = r.plusDays(35); PENTECOST_SUNDAY_6 = r.plusDays(42);
        // Monday n follows Sunday n-1: MONDAY_2 at +8 is the day after Thomas Sunday at +7.
        PENTECOST_MONDAY_2 = r.plusDays(8); PENTECOST_MONDAY_3 = r.plusDays(15); PENTECOST_MONDAY_4 = r.plusDays(22);
        PENTECOST_MONDAY_5 = r.plusDays(29); PENTECOST_MONDAY_6 = r.plusDays(36); PENTECOST_MONDAY_7 = r.plusDays(43);
        // With r as day 1, +39 is the fortieth day, a Thursday, and +49 the fiftieth, a Sunday.
        // The Apostles' fast starts the next Monday.
        ASCENSION = r.plusDays(39); PENTECOST_FEAST = r.plusDays(49); APOSTLES_FAST_BEGIN = r.plusDays(50);
    }

    // that Coptic month and day in the year of the Resurrection
    private CrDateTime day(int month, int day) {
        // The 0 keeps r's own Coptic year. A day that year lacks throws from copticDay, and NESI_5
        // at most is asked for.
        return r.copticDay(0, month, day);
    }

    // the first Sunday on or after that day
    private static CrDateTime firstSunday(CrDateTime day) {
        // (7 - weekday) % 7 gives 0 for Sunday, 6 for Monday and 1 for Saturday, so a Sunday input
        // is returned unchanged.
        return day.plusDays((CrDateTime.SUNDAY - day.getDayOfWeek()) % 7);
    }

    // the paramoun starts two days before its end when the end is a Sunday, one when a Saturday, else on it
    private static CrDateTime paramounStart(CrDateTime day) {
        int dayOfWeek = day.getDayOfWeek();
        // Traced in the tests: the eve January 6, 2027 is a Wednesday, so the start is the same
        // day. January 6, 2030 is a Sunday, which gives Friday January 4. January 6, 2024 is a
        // Saturday, which gives January 5.
        return day.plusDays(dayOfWeek == CrDateTime.SUNDAY ? -2 : dayOfWeek == DayOfWeek.SATURDAY.getValue() ? -1 : 0);
    }
}
