package api;

import org.junit.jupiter.api.Test;

import java.util.Calendar;

import static org.junit.jupiter.api.Assertions.assertEquals;

// the liturgical day of a date, through the classes joined as test.main joins them
class LiturgicalDayTests {

    static CrDateTime date(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        // Clears the current time and all fields, so dates built from the same numbers compare
        // equal.
        cal.clear();
        // Calendar months count from 0.
        cal.set(year, month - 1, day);
        return new CrDateTime(cal);
    }

    static CurrentSeasonInterpreter interpret(int year, int month, int day) {
        OccasionEvaluatorTest oet = new OccasionEvaluatorTest(date(year, month, day));
        return new CurrentSeasonInterpreter(new SesasonEvaluatorTest(oet), oet);
    }

    @Test
    void datesAsPrinted() {
        assertEquals("Koiahk 2, 1743", date(2026, 12, 11).asCopticDate().toCopticString());
        assertEquals("Friday, December 11, 2026", date(2026, 12, 11).toGregorianString(true));
        assertEquals("December 11, 2026", date(2026, 12, 11).toGregorianString(false));
    }

    @Test
    void occasionOfADay() {
        // The 2026 Resurrection: the computus gives Julian March 30, which is Gregorian April 12.
        assertEquals("RESURRECTION", interpret(2026, 4, 12).Ocassion);
        // Thoout 17 1743: after Thoout 1 the occasions are those of the next Resurrection
        assertEquals("THOOUT_FEAST_CROSS_1", interpret(2026, 9, 27).Ocassion);
        // A day without an occasion gives an empty string, not null.
        assertEquals("", interpret(2026, 12, 11).Ocassion);
    }

    @Test
    void seasonAndSunday() {
        assertEquals("IN GREAT FAST", interpret(2026, 3, 4).Season);
        // the Resurrection and Pentecost, both ends of the Holy 50 Days
        assertEquals("IN HOLY 50 DAYS - FIRST 40 DAYS", interpret(2026, 4, 12).Season);
        // May 31 is r+49, the Pentecost feast.
        assertEquals("IN HOLY 50 DAYS - LAST 10 DAYS OF ASCENSION", interpret(2026, 5, 31).Season);
        // Thoout 1 1739 was a Sunday, so Thoout 8 is the first Sunday of the new year
        CurrentSeasonInterpreter newYear = interpret(2022, 9, 18);
        assertEquals("IN NEW YEAR PERIOD", newYear.Season);
        assertEquals("1 Sunday of Thoout", newYear.Sunday);
        CurrentSeasonInterpreter plain = interpret(2026, 10, 25);
        assertEquals("Standard Season", plain.Season);
        // October 25, 2026 falls in Paope 1743.
        assertEquals("3 Sunday of Paope", plain.Sunday);
    }

    @Test
    void vespersFiles() {
        CurrentSeasonAttributes greatFast = new CurrentSeasonAttributes(interpret(2026, 3, 4));
        assertEquals("PowerPoints/Lent/VerseOfCymbalsLent.pptx", greatFast.vespersVerseofTheCymbals);
        // A season without a psalm response gives an empty string.
        assertEquals("", greatFast.VespersPsalmResponse);
        CurrentSeasonAttributes holy50 = new CurrentSeasonAttributes(interpret(2026, 4, 22));
        assertEquals("PowerPoints/Holy 50 Days/VerseOfCymbals40Days.pptx", holy50.vespersVerseofTheCymbals);
        assertEquals("PowerPoints/Holy 50 Days/PsalmResponse40Days.pptx", holy50.VespersPsalmResponse);
        assertEquals("Readings/2027/01January/6-2027-jan-7/Vespers Gospel.pptx", interpret(2027, 1, 7).getVespersGospel());
    }

    @Test
    void resurrectionSundays() {
        // 2025 checks the worked computus: Julian April 7, Gregorian April 20.
        assertEquals(date(2025, 4, 20), CrDateTime.getResurrectionSunday(2025));
        assertEquals(date(2027, 5, 2), CrDateTime.getResurrectionSunday(2027));
        assertEquals(date(2028, 4, 16), CrDateTime.getResurrectionSunday(2028));
    }

    @Test
    void nativityDates() {
        // after the Coptic leap year 1739, Koiahk 29 1740 falls on January 8
        Occasions afterLeapYear = new Occasions(CrDateTime.getResurrectionSunday(2024));
        // The 2024 Resurrection lies in Coptic year 1740. START is January 7 and END is January 8.
        assertEquals(date(2024, 1, 7), afterLeapYear.NATIVITY_START);
        assertEquals(date(2024, 1, 8), afterLeapYear.NATIVITY_END);
        // The eve, January 6, 2024, is a Saturday, so the paramoun starts one day earlier.
        assertEquals(date(2024, 1, 5), afterLeapYear.NATIVITY_PARAMOUN_START);
        Occasions plain = new Occasions(CrDateTime.getResurrectionSunday(2027));
        assertEquals(date(2027, 1, 7), plain.NATIVITY_START);
        assertEquals(date(2027, 1, 7), plain.NATIVITY_END);
        // the paramoun is its end, the eve, on a weekday; it starts earlier when the eve is a Saturday or a Sunday
        assertEquals(date(2027, 1, 6), plain.NATIVITY_PARAMOUN_START);
        // January 6, 2030 is a Sunday, so the paramoun starts two days earlier.
        assertEquals(date(2030, 1, 4), new Occasions(CrDateTime.getResurrectionSunday(2030)).NATIVITY_PARAMOUN_START);
        // Theophany on Monday, January 19, 2026: the eve is a Sunday
        assertEquals(date(2026, 1, 16), new Occasions(CrDateTime.getResurrectionSunday(2026)).THEOPHANY_PARAMOUN_START);
    }
}
