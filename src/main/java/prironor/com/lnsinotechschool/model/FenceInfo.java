/*
 * Holds a single DZWL string behind a getter and setter; the class is not Serializable.
 */
package prironor.com.lnsinotechschool.model;

public class FenceInfo {
    private String DZWL;

    public FenceInfo() {

    }

    public String getDZWL() {
        return DZWL;
    }

    public void setDZWL(String DZWL) {
        this.DZWL = DZWL;
    }

}
