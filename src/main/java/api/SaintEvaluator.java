package api;

// the saints of a Coptic day; for now it keeps the day and its occasions
public class SaintEvaluator {

    /**
     * Both fields are public and can be replaced after construction.
     */
    public CopticDate copticDate;
    public Occasions occasions;

    public SaintEvaluator(CopticDate copticDate, Occasions occasions) {
        this.copticDate = copticDate;
        this.occasions = occasions;
    }
}
