/*
 * Holds one TLR_-prefixed record as a mutable bean with a getter and setter per field. Unlike some
 * sibling beans, it does not implement Serializable.
 */
package prironor.com.lnsinotechschool.model;

public class LockHistoryBean {

    /**
     * TLR_ID is a primitive int, so it reads 0 until set and cannot be null, while the six String
     * fields read null until set.
     */
    private int TLR_ID;
    private String TLR_USER;
    private String TLR_TYPE;
    private String TLR_OPE_DATE;
    private String TLR_LOCK_REASON;
    /**
     * TLR_LOCK_STATUS and TLR_TYPE are free text rather than booleans or enums, so no set of
     * allowed values is enforced here.
     */
    private String TLR_LOCK_STATUS;
    private String TLR_NUMBER;

    public int getTLR_ID() {
        return TLR_ID;
    }

    public void setTLR_ID(int TLR_ID) {
        this.TLR_ID = TLR_ID;
    }

    public String getTLR_USER() {
        return TLR_USER;
    }

    public void setTLR_USER(String TLR_USER) {
        this.TLR_USER = TLR_USER;
    }

    public String getTLR_TYPE() {
        return TLR_TYPE;
    }

    public void setTLR_TYPE(String TLR_TYPE) {
        this.TLR_TYPE = TLR_TYPE;
    }

    public String getTLR_OPE_DATE() {
        return TLR_OPE_DATE;
    }

    public void setTLR_OPE_DATE(String TLR_OPE_DATE) {
        this.TLR_OPE_DATE = TLR_OPE_DATE;
    }

    public String getTLR_LOCK_REASON() {
        return TLR_LOCK_REASON;
    }

    public void setTLR_LOCK_REASON(String TLR_LOCK_REASON) {
        this.TLR_LOCK_REASON = TLR_LOCK_REASON;
    }

    public String getTLR_LOCK_STATUS() {
        return TLR_LOCK_STATUS;
    }

    public void setTLR_LOCK_STATUS(String TLR_LOCK_STATUS) {
        this.TLR_LOCK_STATUS = TLR_LOCK_STATUS;
    }

    public String getTLR_NUMBER() {
        return TLR_NUMBER;
    }

    public void setTLR_NUMBER(String TLR_NUMBER) {
        this.TLR_NUMBER = TLR_NUMBER;
    }
}
