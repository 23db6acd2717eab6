/*
 * Works out, for the date held by an OccasionEvaluatorTest, the season, a Sunday label and the
 * day's occasion. The constructor does all the work from the evaluator's date and occasion
 * boundaries, so the public fields are set once it returns. Season ranges are tested in order, and
 * a later match overwrites an earlier one.
 */
package api;

public class SesasonEvaluatorTest {


    public OccasionEvaluatorTest eval;
    public String Season;
    public String SundayFinal;
    public String Occasion;

    /**
     * Derives the season, Sunday label and occasion for the evaluator's current date.
     *
     * @param occasionEvaluatorTest
     */
    public SesasonEvaluatorTest(OccasionEvaluatorTest occasionEvaluatorTest) {
        eval = occasionEvaluatorTest;
        String SundayofTheWeek = "";


        // Week of the Coptic month, for example day 15 gives (14 / 7) + 1 = 3.
        int Sunday = ((eval.today.asCopticDate().getDayOfMonth() - 1) / 7) + 1;//COPTIC CALENDAR
        Season = ""; //season of the Sunday
        SundayFinal = "";
        Occasion = "";
        // Read first because the Great Fast and Holy 50 days branches copy it into SundayFinal.
        Occasion = eval.eventToday();
        if (eval.today.getDayOfWeek() == CrDateTime.SUNDAY)
        {//Sunday
            // Gives for example "3 Sunday of" plus the first word of the Coptic date string.
            SundayFinal = SundayofTheWeek + Sunday + " Sunday of " + eval.today.asCopticDate().toCopticString().split(" ")[0];
        } else {
            SundayofTheWeek = "WEEKDAY";
        }

        if (eval.today.isBetween(eval.occasions.JONAH_FAST_BEGIN, eval.occasions.JONAH_PASSOVER)) {
            Season = "IN JONAHS FAST";
        }
        if (eval.today.isBetween(eval.occasions.GREAT_FAST_SUNDAY_0, eval.occasions.LAST_FRIDAY_OF_GREAT_FAST)) {
            Season = "IN GREAT FAST";
            // The occasion name replaces the numbered Sunday label.
            SundayFinal = Occasion;
        }
        if (eval.today.isBetween(eval.occasions.RESURRECTION, eval.occasions.PENTECOST_FEAST)) {
            if (eval.today.isBetween(eval.occasions.RESURRECTION, eval.occasions.ASCENSION)) {
                Season = "IN HOLY 50 DAYS - FIRST 40 DAYS";
                SundayFinal = Occasion;
            }
            if (eval.today.isBetween(eval.occasions.ASCENSION, eval.occasions.PENTECOST_FEAST)) {
                Season = "IN HOLY 50 DAYS - LAST 10 DAYS OF ASCENSION";
                SundayFinal = Occasion;
            }
        }
        if (eval.today.isBetween(eval.occasions.APOSTLES_FAST_BEGIN, eval.occasions.APOSTLES_FEAST)) {
            Season = "IN APOSTLES FAST";
        }
        if (eval.today.isBetween(eval.occasions.STMARY_FAST_BEGIN, eval.occasions.MESORE_16)) {
            Season = "IN ST. MARY'S FAST";
        }
        if (eval.today.isBetween(eval.occasions.NEW_YEAR, eval.occasions.THOOUT_FEAST_CROSS_1)) {
            Season = "IN NEW YEAR PERIOD";

            // If New Year fell on a Sunday, Sunday counts shift down by one, so the third Sunday
            // becomes the second.
            if (eval.occasions.newYearonSunday == true) {

                if (!SundayofTheWeek.equals("WEEKDAY"))

                {

                    Sunday = Sunday - 1;
                    // A zero count leaves SundayFinal as built above.
                    if (Sunday == 0) {
                        SundayofTheWeek = "";
                    } else {

                        SundayFinal = Sunday + " Sunday of " + eval.today.asCopticDate().toCopticString().split(" ")[0];

                    }


                } else {
                    // Weekdays in this period get SundayFinal set to "WEEKDAY".
                    SundayFinal = SundayofTheWeek;
                }
            }
        }
        if (eval.today.isBetween(eval.occasions.NATIVITY_FAST_BEGIN, eval.occasions.NATIVITY_CELEBRATE)) {
            Season = "IN NATIVITY FAST";
        }


        // Fallback only when there is no event and no season range matched.
        if (eval.eventToday().equals("") && Season.equals("")) {
            Season = "Standard Season";
        }
    }
}
