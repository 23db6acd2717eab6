/*
 * Maps the occasion and season chosen for a date to the paths of the season-specific Vespers
 * slides. The constructor copies Ocassion, Season, Sunday and the date from a
 * SesasonEvaluatorTest, and each getter reads only those fields, so the getters can be called in
 * any order after construction. Occasion text containing "29" takes precedence over the season in
 * the cymbals, doxology and psalm-response lookups. The gospel path depends on the date alone, and
 * the doxology lists come from Dropbox folder listings through dropboxApiHandler.
 */
package api;

import com.dropbox.core.DbxException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class CurrentSeasonInterpreter {

    /**
     * The date from which getVespersGospel builds its path, taken from the evaluator's eval.today.
     */
    public CrDateTime cr;

    public String Ocassion;
    public String Season;
    public String Sunday;



    // constructor - when season evaluator test is the parameter
    public CurrentSeasonInterpreter(SesasonEvaluatorTest set, OccasionEvaluatorTest oet){
        this.Ocassion = set.Occasion;
        this.Season = set.Season;
        this.Sunday = set.SundayFinal;
        this.cr = set.eval.today;
    }

    // returns the PPT path for the verse of the cymbals at Vespers
    public String getVespersVerseofCymbals(){
        // This check runs before the season switch, so any occasion text containing "29" gets the
        // 29th slide whatever the season. Ocassion must be non-null here.
        if(Ocassion.contains("29")){
            return "PowerPoints/29th/VerseOfCymbals.pptx";}
        else{
        String pptOnFocus = null;
        switch(Season) {
            case "Standard Season":
               pptOnFocus= "PowerPoints/Annual/VerseOfTheCymbalsStandardVespers.pptx";
                return pptOnFocus;

            case "IN GREAT FAST":
                pptOnFocus= "PowerPoints/Lent/VerseOfCymbalsLent.pptx";
                return pptOnFocus;


            // Jonah's fast returns an empty path instead of falling through to the default slide.
            case "IN JONAHS FAST":
                pptOnFocus= "";
                    return pptOnFocus;

            case "IN HOLY 50 DAYS - LAST 10 DAYS OF ASCENSION":
                pptOnFocus= "PowerPoints/Holy 50 Days/VerseOfCymbalsAscension.pptx";
                return pptOnFocus;

            case "IN HOLY 50 DAYS - FIRST 40 DAYS":
                pptOnFocus= "PowerPoints/Holy 50 Days/VerseOfCymbals40Days.pptx";
                return pptOnFocus;

            // Season labels are matched exactly, so this label with a trailing space and the one
            // below without it are both listed, and both lead to the same file.
            case "IN NEW YEAR PERIOD ":
                pptOnFocus= "PowerPoints/New Year Period/NewYearVerseOfCymbals.pptx";
                return pptOnFocus;

            case "IN NEW YEAR PERIOD":
                pptOnFocus= "PowerPoints/New Year Period/NewYearVerseOfCymbals.pptx";
                return pptOnFocus;

            // Any other season text falls back to the standard-season slide.
            default:
                pptOnFocus= "PowerPoints/Annual/VerseOfTheCymbalsStandardVespers.pptx";
                return pptOnFocus;

        }}
    }

    // returns the oganized arraylist of Vespers doxologies
    public ArrayList<String> getVespersDoxologies(){
        // The list starts empty, so every season except the standard one returns an empty list.
        ArrayList<String> answer = new ArrayList<>();
        if(Ocassion.contains("29")){
           answer.add("PowerPoints/29th/Doxologies.pptx");
           return answer;}
        else{
        String header = "PowerPoints/BackBone/VespersDoxologiesStMary.pptx";
        switch(Season){
            case "Standard Season":
            // The leading-space variant of the label is treated as the same season.
            case " Standard Season":
                try {
                    // This replaces the empty list with the folder listing. If the call throws,
                    // the empty list stays, so the result is the header alone.
                    answer = dropboxApiHandler.getList("/PowerPoints/Annual/Doxologies");
                } catch (IOException | DbxException e) {
                    e.printStackTrace();
                }
                // The list is sorted in natural String order first and the header is inserted at
                // index 0 afterwards, so the St Mary doxology stays first whatever the file names
                // are.
                Collections.sort(answer);
                answer.add(0, header);
                return answer;

            default:
                return answer;
        }}
    }


    public ArrayList<String> getOptionalDoxologies() {
        try {
            return dropboxApiHandler.getList("/PowerPoints/Doxologies");
        } catch (IOException | DbxException e) {
            e.printStackTrace();
        }
        // A failed lookup yields null rather than an empty list, and that null is what the caller
        // stores.
        return null;
    }

    // returns the ppt for the today's gospel
    public String getVespersGospel(){

        int month = cr.getMonthOfYear();
        String monthofYear = Integer.toString(month);
        String pptPath = "";
        String monthName = "";

        // Months below 10 are zero-padded so the folder name reads, for example, 03March.
        if (month<10)
            monthofYear = "0"+monthofYear;

        String day = "";
        switch (month){
            case 1: monthName = "January";  break;
            case 2: monthName = "February"; break;
            case 3: monthName = "March"; break;
            case 4: monthName = "April"; break;
            case 5: monthName = "May"; break;
            case 6: monthName = "June"; break;
            case 7: monthName = "July"; break;
            case 8: monthName = "August"; break;
            case 9: monthName = "September"; break;
            case 10: monthName = "October"; break;
            case 11: monthName = "Novemeber"; break;
            case 12: monthName = "December"; break;

        }
        // The leading folder number is the day of month minus one. For 5 March 2021 the path is
        // Readings/2021/03March/4-2021-mar-5/Vespers Gospel.pptx, and day 1 gives 0.
        int theDay = cr.getDayOfMonth() - 1;
        day = String.valueOf(theDay);
        // The three-letter month comes from the first letters of monthName, lower-cased. Month 11
        // therefore gives "nov".
        pptPath = "Readings/" + cr.getYear() + "/" + monthofYear + monthName + "/"  + day + "-" + cr.getYear() + "-" + monthName.substring(0,3).toLowerCase() + "-" + cr.getDayOfMonth() + "/" + "Vespers Gospel.pptx";

        return pptPath;
    }

    // returns the ppt for the vespers pslam response
    public String getVespersPsalmResponse(){
        // Checks run in this order: "29" in the occasion, then the exact PENTECOST_FEAST occasion,
        // then the season.
        if(Ocassion.contains("29")){
            return "PowerPoints/29th/PsalmResponse.pptx";
        }
        else if(Ocassion.equals("PENTECOST_FEAST")){
            return "PowerPoints/Holy 50 Days/OfferingOfIncensePslamResponsePentecost.pptx";

        }
        else {
            // Seasons with no case here, such as the Great Fast or the standard season, leave the
            // switch and reach the empty-string return.
            switch (Season){
                case "IN NEW YEAR PERIOD":
                case "IN NEW YEAR PERIOD ":
                    return "PowerPoints/New Year Period/PsalmResponse.pptx";
                case "IN HOLY 50 DAYS - FIRST 40 DAYS":
                    return "PowerPoints/Holy 50 Days/PsalmResponse40Days.pptx";
                case "IN HOLY 50 DAYS - LAST 10 DAYS OF ASCENSION":
                    return "PowerPoints/Holy 50 Days/PsalmResponse10Days.pptx";
            }
        }


        // An empty path means no psalm-response file applies.
        return "";
    }
}
