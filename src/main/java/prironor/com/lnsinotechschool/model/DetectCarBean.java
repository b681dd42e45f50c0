/*
 * Holds one row that combines TSI_, TCI_ and TCO_ prefixed values, with a getter and setter per
 * private field. Unlike the other beans, it does not implement Serializable, so
 * ObjectOutputStream.writeObject on it throws NotSerializableException.
 */
package prironor.com.lnsinotechschool.model;

public class  DetectCarBean {

    /**
     * An int, so it is 0 until set, and a String id from CarBean or DeviceInfo must be parsed
     * before it can be stored here.
     */
    private int TCO_ID;

    private String TSI_DQMC;
    /**
     * Stored as text, so nothing here checks that TCI_INSPECTION_NEXT_TIME falls after
     * TCI_INSPECTION_START_TIME.
     */
    private String TCI_INSPECTION_NEXT_TIME;
    private String TSI_NAME;
    private String TCO_CARNUM;
    private String TCO_LICNUM;
    private String TSI_QXMC;
    private String TCI_INSPECTION_START_TIME;
    private String TCO_PERDRITYPE;

    public String getTSI_DQMC() {
        return TSI_DQMC;
    }

    public void setTSI_DQMC(String TSI_DQMC) {
        this.TSI_DQMC = TSI_DQMC;
    }

    public String getTCO_PERDRITYPE() {
        return TCO_PERDRITYPE;
    }

    public void setTCO_PERDRITYPE(String TCO_PERDRITYPE) {
        this.TCO_PERDRITYPE = TCO_PERDRITYPE;
    }

    public String getTSI_QXMC() {
        return TSI_QXMC;
    }

    public void setTSI_QXMC(String TSI_QXMC) {
        this.TSI_QXMC = TSI_QXMC;
    }

    public String getTCO_LICNUM() {
        return TCO_LICNUM;
    }

    public void setTCO_LICNUM(String TCO_LICNUM) {
        this.TCO_LICNUM = TCO_LICNUM;
    }

    public String getTCI_INSPECTION_NEXT_TIME() {
        return TCI_INSPECTION_NEXT_TIME;
    }

    public void setTCI_INSPECTION_NEXT_TIME(String TCI_INSPECTION_NEXT_TIME) {
        this.TCI_INSPECTION_NEXT_TIME = TCI_INSPECTION_NEXT_TIME;
    }

    public int getTCO_ID() {
        return TCO_ID;
    }

    public void setTCO_ID(int TCO_ID) {
        this.TCO_ID = TCO_ID;
    }

    public String getTSI_NAME() {
        return TSI_NAME;
    }

    public void setTSI_NAME(String TSI_NAME) {
        this.TSI_NAME = TSI_NAME;
    }

    public String getTCO_CARNUM() {
        return TCO_CARNUM;
    }

    public void setTCO_CARNUM(String TCO_CARNUM) {
        this.TCO_CARNUM = TCO_CARNUM;
    }

    public String getTCI_INSPECTION_START_TIME() {
        return TCI_INSPECTION_START_TIME;
    }

    public void setTCI_INSPECTION_START_TIME(String TCI_INSPECTION_START_TIME) {
        this.TCI_INSPECTION_START_TIME = TCI_INSPECTION_START_TIME;
    }

}
