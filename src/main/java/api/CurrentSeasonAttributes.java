/*
 * Holds the PowerPoint path for each part of one Vespers service, one public field per part. The
 * constructor does all the work. Season-dependent parts come from the getters of a
 * CurrentSeasonInterpreter, each called once, and the remaining parts are fixed paths under
 * PowerPoints/BackBone. After construction the fields are plain data and are never recomputed.
 */
package api;

import java.util.ArrayList;

public class CurrentSeasonAttributes {

    // defining the ppt path's returned by the interpreter
    public String Ocassion;
    public String Season;
    public String Sunday;

    public String vespersPrayerofThanksgiving;
    public String vespersVerseofTheCymbals;
    public String vespersLitaines;
    public String vespersPreDoxoPrayers;
    public String preDoxoPrayers;
    public ArrayList<String> seasonVespersDoxologies;
    public ArrayList<String> optionalDoxogies;
    public String introToCreed;
    public String creed;
    public String OGodHaveMercy;
    public String vespersLitanyofTheGospel;

    public String VespersPsalmResponse;
    public String vespersGospel;
    public String vespersGospelResponse;
    public String vespers5ShortLitanies;
    public String vespersAbsolution;
    public String vespersConcludingHymn;
    public String vespersConclusion;

    /**
     * The interpreter must already have Ocassion, Season and cr set, since every getter reads
     * them. The values it returns are stored as they are: an empty list for non-standard seasons,
     * or null from getOptionalDoxologies when the Dropbox lookup throws.
     */
    public CurrentSeasonAttributes(CurrentSeasonInterpreter csi){
        this.Ocassion = csi.Ocassion;
        this.Season = csi.Season;
        this.Sunday = csi.Sunday;
        this.vespersPrayerofThanksgiving = "PowerPoints/BackBone/PrayerOfThanksgiving.pptx";
        this.vespersVerseofTheCymbals = csi.getVespersVerseofCymbals();
        this.vespersLitaines = "PowerPoints/BackBone/LitanyofTheDeparted.pptx";
        this.vespersPreDoxoPrayers = "PowerPoints/BackBone/GraciouslyAccordOLord.pptx";
        this.preDoxoPrayers = "PowerPoints/BackBone/HolyHolyHoly-InroToDoxologies.pptx";
        this.seasonVespersDoxologies = csi.getVespersDoxologies();
        this.optionalDoxogies = csi.getOptionalDoxologies();
        this.introToCreed = "PowerPoints/BackBone/IntroToTheCreed.pptx";
        this.creed = "PowerPoints/BackBone/Creed.pptx";
        this.OGodHaveMercy = "PowerPoints/BackBone/oGodHaveMercyUponUS.pptx";
        this.vespersLitanyofTheGospel = "PowerPoints/BackBone/litanyofthegospel.pptx";
        this.VespersPsalmResponse = csi.getVespersPsalmResponse();
        this.vespersGospel = csi.getVespersGospel();
        // This part and the concluding hymn get an empty path rather than null, the same
        // convention the interpreter uses when it has no file for a case.
        this.vespersGospelResponse = "";
        this.vespers5ShortLitanies = "PowerPoints/BackBone/5ShortLitanies.pptx";
        this.vespersAbsolution = "PowerPoints/BackBone/absolutionToTheSon.pptx";
        this.vespersConcludingHymn = "";
        this.vespersConclusion = "PowerPoints/BackBone/Conclusion.pptx";


    }
}
