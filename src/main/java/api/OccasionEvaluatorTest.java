/*
 * Finds which named occasion, if any, falls on a given date. The constructor builds an Occasions
 * object from the Resurrection Sunday of the date's year, or of the next year once the date is
 * past that cycle's NEW_YEAR_NEXT_YEAR. It then loads each of that object's date fields into
 * masterOccasionList, with the field's own name as the value. eventToday scans the map and returns
 * the name whose date has the same Coptic string form as today, or an empty string when none does.
 * The map is filled once per instance, so a different date needs a new object.
 */
package api;

import java.util.HashMap;
import java.util.Iterator;

public class OccasionEvaluatorTest {

    /**
     * The date being classified. It is fixed at construction and compared against every key by
     * isEqual.
     */
    public CrDateTime today;
    /**
     * Occasion dates for the cycle picked in the constructor. It is replaced at most once, when
     * today lies beyond the first cycle's NEW_YEAR_NEXT_YEAR.
     */
    public Occasions occasions;
    public String todaysEvent;
    /**
     * Maps each occasion date to its name. Keys follow CrDateTime's equals and hashCode, so two
     * occasions whose dates are equal keys collapse into one entry, and the later put replaces the
     * earlier name.
     */
    public HashMap<CrDateTime, String> masterOccasionList = new HashMap<>();

    /**
     * The date must be non-null, because its year is read at once. Construction builds one
     * Occasions object, or two when the date falls after the first cycle.
     */
    public OccasionEvaluatorTest(CrDateTime todaysDate){
        this.today = todaysDate;
        // The cycle is first built from Resurrection Sunday of the date's own year. For example, a
        // date in 2023 that lies after this cycle's NEW_YEAR_NEXT_YEAR is rebuilt from the 2024
        // Resurrection Sunday by the check below.
        this.occasions = new Occasions(CrDateTime.getResurrectionSunday(todaysDate.getYear()));
        // past this year's occasions, use the ones built around next year's Resurrection
        if (today.isAfter(occasions.NEW_YEAR_NEXT_YEAR))
            this.occasions = new Occasions(CrDateTime.getResurrectionSunday(todaysDate.getYear()+1));
        // The puts run after any rebuild, so every entry comes from the final Occasions object.
        // Each value is the field's own name, which eventToday returns as is.
        masterOccasionList.put(occasions.ANNUNCIATION,"ANNUNCIATION");
        masterOccasionList.put(occasions.APOSTLES_FAST_BEGIN,"APOSTLES_FAST_BEGIN");
        masterOccasionList.put(occasions.APOSTLES_FEAST,"APOSTLES_FEAST");
        masterOccasionList.put(occasions.ASCENSION,"ASCENSION");
        masterOccasionList.put(occasions.CIRCUMCISION,"CIRCUMCISION");
        masterOccasionList.put(occasions.DAY_AFTER_NATIVITY,"DAY_AFTER_NATIVITY");
        masterOccasionList.put(occasions.DAY_AFTER_RESURRECTION,"DAY_AFTER_RESURRECTION");
        masterOccasionList.put(occasions.DAY_AFTER_THEOPHANY,"DAY_AFTER_THEOPHANY");
        masterOccasionList.put(occasions.ENTRANCE_LORD_CHRIST,"ENTRANCE_LORD_CHRIST");
        masterOccasionList.put(occasions.EPEP_27,"EPEP_27");
        // EPEP_27 and EPEP_29 are separate keys, so both names stay in the map unless their dates
        // are equal keys.
        masterOccasionList.put(occasions.EPEP_29,"EPEP_29");
        masterOccasionList.put(occasions.FIRST_SUNDAY_OF_KOIAHK,"FIRST_SUNDAY_OF_KOIAHK");
        masterOccasionList.put(occasions.FIRST_SUNDAY_OF_THOOUT,"FIRST_SUNDAY_OF_THOOUT");
        masterOccasionList.put(occasions.FOURTH_SUNDAY_OF_KOIAHK,"FOURTH_SUNDAY_OF_KOIAHK");
        masterOccasionList.put(occasions.GREAT_FAST_BEGIN,"GREAT_FAST_BEGIN");
        masterOccasionList.put(occasions.GREAT_FAST_MONDAY_1,"GREAT_FAST_MONDAY_1");
        masterOccasionList.put(occasions.GREAT_FAST_MONDAY_2,"GREAT_FAST_MONDAY_2");
        masterOccasionList.put(occasions.GREAT_FAST_MONDAY_3,"GREAT_FAST_MONDAY_3");
        masterOccasionList.put(occasions.GREAT_FAST_MONDAY_4,"GREAT_FAST_MONDAY_4");
        masterOccasionList.put(occasions.GREAT_FAST_MONDAY_5,"GREAT_FAST_MONDAY_5");
        masterOccasionList.put(occasions.GREAT_FAST_MONDAY_6,"GREAT_FAST_MONDAY_6");
        masterOccasionList.put(occasions.GREAT_FAST_MONDAY_7,"GREAT_FAST_MONDAY_7");
        masterOccasionList.put(occasions.GREAT_FAST_SATURDAY_0,"GREAT_FAST_SATURDAY_0");
        masterOccasionList.put(occasions.GREAT_FAST_SUNDAY_0,"GREAT_FAST_SUNDAY_0");
        masterOccasionList.put(occasions.GREAT_FAST_SUNDAY_1,"GREAT_FAST_SUNDAY_1");
        masterOccasionList.put(occasions.GREAT_FAST_SUNDAY_2,"GREAT_FAST_SUNDAY_2");
        masterOccasionList.put(occasions.GREAT_FAST_SUNDAY_3,"GREAT_FAST_SUNDAY_3");
        masterOccasionList.put(occasions.GREAT_FAST_SUNDAY_4,"GREAT_FAST_SUNDAY_4");
        masterOccasionList.put(occasions.GREAT_FAST_SUNDAY_5,"GREAT_FAST_SUNDAY_5");
        masterOccasionList.put(occasions.GREAT_FAST_SUNDAY_6,"GREAT_FAST_SUNDAY_6");
        masterOccasionList.put(occasions.GREAT_FRIDAY,"GREAT_FRIDAY");
        masterOccasionList.put(occasions.HATHOR_24,"HATHOR_24");
        masterOccasionList.put(occasions.HATHOR_29,"HATHOR_29");
        masterOccasionList.put(occasions.HATHOR_8,"HATHOR_8");
        masterOccasionList.put(occasions.HOSANNA_SUNDAY,"HOSANNA_SUNDAY");
        masterOccasionList.put(occasions.JONAH_FAST_BEGIN,"JONAH_FAST_BEGIN");
        masterOccasionList.put(occasions.JONAH_FAST_END,"JONAH_FAST_END");
        masterOccasionList.put(occasions.JONAH_PASSOVER,"JONAH_PASSOVER");
        masterOccasionList.put(occasions.JOYOUS_SATURDAY,"JOYOUS_SATURDAY");
        masterOccasionList.put(occasions.KOIAHK_1,"KOIAHK_1");
        masterOccasionList.put(occasions.KOIAHK_13,"KOIAHK_13");
        masterOccasionList.put(occasions.KOIAHK_22,"KOIAHK_22");
        masterOccasionList.put(occasions.KOIAHK_3,"KOIAHK_3");
        masterOccasionList.put(occasions.KOIAHK_30,"KOIAHK_30");
        masterOccasionList.put(occasions.LAST_FRIDAY_OF_GREAT_FAST,"LAST_FRIDAY_OF_GREAT_FAST");
        masterOccasionList.put(occasions.LAZARUS_SATURDAY,"LAZARUS_SATURDAY");
        masterOccasionList.put(occasions.MESORE_16,"MESORE_16");
        masterOccasionList.put(occasions.MESORE_29,"MESORE_29");
        masterOccasionList.put(occasions.MESORE_30,"MESORE_30");
        masterOccasionList.put(occasions.NATIVITY_CELEBRATE,"NATIVITY_CELEBRATE");
        masterOccasionList.put(occasions.NATIVITY_END,"NATIVITY_END");
        masterOccasionList.put(occasions.NATIVITY_FAST_BEGIN,"NATIVITY_FAST_BEGIN");
        masterOccasionList.put(occasions.NATIVITY_PARAMOUN_END,"NATIVITY_PARAMOUN_END");
        masterOccasionList.put(occasions.NATIVITY_PARAMOUN_START,"NATIVITY_PARAMOUN_START");
        masterOccasionList.put(occasions.NATIVITY_START,"NATIVITY_START");
        masterOccasionList.put(occasions.NESI_3,"NESI_3");
        masterOccasionList.put(occasions.NESI_5,"NESI_5");
        masterOccasionList.put(occasions.NEW_YEAR,"NEW_YEAR");
        // Both this cycle's NEW_YEAR and the following one are keyed. Whether both can match the
        // same day in eventToday depends on whether the Coptic string includes a year.
        masterOccasionList.put(occasions.NEW_YEAR_NEXT_YEAR, "NEW_YEAR_NEXT_YEAR");
        masterOccasionList.put(occasions.MESORE_7,"MESORE_7");
        masterOccasionList.put(occasions.PAONE_12,"PAONE_12");
        masterOccasionList.put(occasions.PAONE_2,"PAONE_2");
        masterOccasionList.put(occasions.PAONE_21,"PAONE_21");
        masterOccasionList.put(occasions.PAONE_26,"PAONE_26");
        masterOccasionList.put(occasions.PAONE_29,"PAONE_29");
        masterOccasionList.put(occasions.PAONE_30,"PAONE_30");
        masterOccasionList.put(occasions.PAOPE_10,"PAOPE_10");
        masterOccasionList.put(occasions.PAOPE_29,"PAOPE_29");
        masterOccasionList.put(occasions.PAOPE_30,"PAOPE_30");
        masterOccasionList.put(occasions.PAREMHOTEP_24,"PAREMHOTEP_24");
        masterOccasionList.put(occasions.PAREMHOTEP_FEAST_CROSS,"PAREMHOTEP_FEAST_CROSS");
        masterOccasionList.put(occasions.PARMOUTE_29,"PARMOUTE_29");
        masterOccasionList.put(occasions.PARMOUTE_30,"PARMOUTE_30");
        masterOccasionList.put(occasions.PASCHA_BEGIN,"PASCHA_BEGIN");
        masterOccasionList.put(occasions.PASHONS_1,"PASHONS_1");
        masterOccasionList.put(occasions.PASHONS_26,"PASHONS_26");
        masterOccasionList.put(occasions.PASHONS_29,"PASHONS_29");
        masterOccasionList.put(occasions.PENTECOST_FEAST,"PENTECOST_FEAST");
        masterOccasionList.put(occasions.PENTECOST_MONDAY_2,"PENTECOST_MONDAY_2");
        masterOccasionList.put(occasions.PENTECOST_MONDAY_3,"PENTECOST_MONDAY_3");
        masterOccasionList.put(occasions.PENTECOST_MONDAY_4,"PENTECOST_MONDAY_4");
        masterOccasionList.put(occasions.PENTECOST_MONDAY_5,"PENTECOST_MONDAY_5");
        masterOccasionList.put(occasions.PENTECOST_MONDAY_6,"PENTECOST_MONDAY_6");
        masterOccasionList.put(occasions.PENTECOST_MONDAY_7,"PENTECOST_MONDAY_7");
        masterOccasionList.put(occasions.PENTECOST_SUNDAY_2,"PENTECOST_SUNDAY_2");
        masterOccasionList.put(occasions.PENTECOST_SUNDAY_3,"PENTECOST_SUNDAY_3");
        masterOccasionList.put(occasions.PENTECOST_SUNDAY_4,"PENTECOST_SUNDAY_4");
        masterOccasionList.put(occasions.PENTECOST_SUNDAY_5,"PENTECOST_SUNDAY_5");
        masterOccasionList.put(occasions.PENTECOST_SUNDAY_6,"PENTECOST_SUNDAY_6");
        masterOccasionList.put(occasions.PRESENTATION_IN_TEMPLE,"PRESENTATION_IN_TEMPLE");
        masterOccasionList.put(occasions.RESURRECTION,"RESURRECTION");
        masterOccasionList.put(occasions.SECOND_SUNDAY_OF_KOIAHK,"SECOND_SUNDAY_OF_KOIAHK");
        masterOccasionList.put(occasions.SECOND_SUNDAY_OF_THOOUT,"SECOND_SUNDAY_OF_THOOUT");
        masterOccasionList.put(occasions.STMARY_FAST_BEGIN,"STMARY_FAST_BEGIN");
        masterOccasionList.put(occasions.THEOPHANY,"THEOPHANY");
        masterOccasionList.put(occasions.THEOPHANY_PARAMOUN_END,"THEOPHANY_PARAMOUN_END");
        masterOccasionList.put(occasions.THEOPHANY_PARAMOUN_START,"THEOPHANY_PARAMOUN_START");
        masterOccasionList.put(occasions.THIRD_SUNDAY_OF_KOIAHK,"THIRD_SUNDAY_OF_KOIAHK");
        masterOccasionList.put(occasions.THIRD_SUNDAY_OF_THOOUT,"THIRD_SUNDAY_OF_THOOUT");
        masterOccasionList.put(occasions.THOMAS_SUNDAY,"THOMAS_SUNDAY");
        masterOccasionList.put(occasions.THOOUT_15,"THOOUT_15");
        masterOccasionList.put(occasions.THOOUT_2,"THOOUT_2");
        masterOccasionList.put(occasions.THOOUT_29,"THOOUT_29");
        masterOccasionList.put(occasions.THOOUT_FEAST_CROSS_1,"THOOUT_FEAST_CROSS_1");
        masterOccasionList.put(occasions.THOOUT_FEAST_CROSS_2,"THOOUT_FEAST_CROSS_2");
        masterOccasionList.put(occasions.THOOUT_FEAST_CROSS_3,"THOOUT_FEAST_CROSS_3");
        masterOccasionList.put(occasions.TOBE_1,"TOBE_1");
        masterOccasionList.put(occasions.TOBE_21,"TOBE_21");
        masterOccasionList.put(occasions.TOBE_27,"TOBE_27");
        masterOccasionList.put(occasions.TRANSFIGURATION,"TRANSFIGURATION");
        // HashMap keeps no insertion order, so the order of these puts has no effect on which name
        // eventToday finds.
        masterOccasionList.put(occasions.WEDDING_CANA,"WEDDING_CANA");

    }

    /**
     * A linear scan over every key that calls isEqual on each and returns the first match in
     * HashMap iteration order. If two keys share a Coptic string, which name is returned is not
     * fixed by the order of the puts.
     */
    public String eventToday() {
        Iterator<CrDateTime> iterator = masterOccasionList.keySet().iterator();
        while (iterator.hasNext()) {
            CrDateTime cr = iterator.next();
            // The name is fetched again with the same key object taken from keySet, so the lookup
            // finds its entry.
            if (isEqual(cr))  return masterOccasionList.get(cr);
        }
        // Returns an empty string, not null, when today matches no occasion, so callers can call
        // string methods on the result directly.
        return "";
    }

    // compares the two days by their Coptic date
    public boolean isEqual(CrDateTime day){
        return today.asCopticDate().toCopticString().equals(day.asCopticDate().toCopticString());
    }


}
