/*
 * Holds five String fields as a Serializable bean whose getters and setters store and return
 * values unchanged, with no checks.
 */
package prironor.com.lnsinotechschool.model;

import java.io.Serializable;

public class HoursEvaBean implements Serializable {

    /**
     * EI_OVERALL, EI_TEACHLEVEL and EI_SRVMANNER are Strings, so any numeric use of them needs
     * parsing and a null check for fields that were never set.
     */
    private String EI_OVERALL;
    private String TSO_NAME;
    private String EI_TEACHLEVEL;
    /**
     * EVALUATETIME is kept as unparsed text.
     */
    private String EVALUATETIME;
    private String EI_SRVMANNER;

    public String getEI_OVERALL() {
        return EI_OVERALL;
    }

    public void setEI_OVERALL(String EI_OVERALL) {
        this.EI_OVERALL = EI_OVERALL;
    }

    public String getTSO_NAME() {
        return TSO_NAME;
    }

    public void setTSO_NAME(String TSO_NAME) {
        this.TSO_NAME = TSO_NAME;
    }

    public String getEI_TEACHLEVEL() {
        return EI_TEACHLEVEL;
    }

    public void setEI_TEACHLEVEL(String EI_TEACHLEVEL) {
        this.EI_TEACHLEVEL = EI_TEACHLEVEL;
    }

    public String getEVALUATETIME() {
        return EVALUATETIME;
    }

    public void setEVALUATETIME(String EVALUATETIME) {
        this.EVALUATETIME = EVALUATETIME;
    }

    public String getEI_SRVMANNER() {
        return EI_SRVMANNER;
    }

    public void setEI_SRVMANNER(String EI_SRVMANNER) {
        this.EI_SRVMANNER = EI_SRVMANNER;
    }
}
