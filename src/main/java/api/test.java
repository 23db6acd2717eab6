/*
 * Runs the season evaluation for today's date and prints its results, then lists a Dropbox folder.
 * Each evaluator is built from the previous one: OccasionEvaluatorTest, then SesasonEvaluatorTest,
 * CurrentSeasonInterpreter and CurrentSeasonAttributes.
 */
package api;

import com.dropbox.core.DbxException;

import java.io.IOException;
import java.util.Calendar;

public class test {

    public static void main(String[] args) throws DbxException, IOException {
        // The current system date and time is the only input.
        Calendar cal = Calendar.getInstance();

        CrDateTime cr = new CrDateTime(cal);
        // Occasion dates are anchored on the Resurrection Sunday of the current year.
        Occasions oc = new Occasions(CrDateTime.getResurrectionSunday(cr.getYear()));
        System.out.println("Today's Date: " + cr.asCopticDate().toCopticString());
        System.out.println("Today's Date: " + cr.toGregorianString(true));
        OccasionEvaluatorTest oet = new OccasionEvaluatorTest(cr);
        SesasonEvaluatorTest set = new SesasonEvaluatorTest(oet);
        new SaintEvaluator(cr.asCopticDate(), oc);
        CurrentSeasonInterpreter current = new CurrentSeasonInterpreter(set, oet);
        System.out.println(current.Season);
        System.out.println(current.Sunday);
        System.out.println(current.Ocassion);
        CurrentSeasonAttributes csa = new CurrentSeasonAttributes(current);
        System.out.println(csa.Ocassion);
        System.out.println(csa.Season);
        System.out.println(csa.Sunday);
        System.out.println(csa.vespersVerseofTheCymbals);

        // Only an IOException is caught here; a DbxException leaves main.
        try {
            System.out.print(dropboxApiHandler.getList("/Powerpoints"));
        }catch (IOException e){e.printStackTrace();}
    }
}
