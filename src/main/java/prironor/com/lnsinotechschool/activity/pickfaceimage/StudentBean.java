/*
 * Holds one student from the getStudentList reply as fastjson maps it, with that student's face
 * records in the nested FACELISTBean list. setBeanData turns TSO_ID, TSO_NAME, TSO_IDCARD and
 * TSO_PHOTO_PATH into slot 0, and each face record into the slot at its TYPE. Both classes are
 * Serializable.
 */
package prironor.com.lnsinotechschool.activity.pickfaceimage;

import java.io.Serializable;
import java.util.List;

public class StudentBean implements Serializable {

    /**
     * May be empty, but setBeanData calls size on it, so it must not be null.
     */
    private List<FACELISTBean> FACELIST;
    private String TSO_NAME;
    private String TSO_IDCARD;
    /**
     * Copied as stuId into every slot and sent with uploads.
     */
    private String TSO_ID;
    private String TSO_PHOTO_PATH;
    private String TSO_PHONE;

    public List<FACELISTBean> getFACELIST() {
        return FACELIST;
    }

    public void setFACELIST(List<FACELISTBean> FACELIST) {
        this.FACELIST = FACELIST;
    }

    public String getTSO_NAME() {
        return TSO_NAME;
    }

    public void setTSO_NAME(String TSO_NAME) {
        this.TSO_NAME = TSO_NAME;
    }

    public String getTSO_IDCARD() {
        return TSO_IDCARD;
    }

    public void setTSO_IDCARD(String TSO_IDCARD) {
        this.TSO_IDCARD = TSO_IDCARD;
    }

    public String getTSO_ID() {
        return TSO_ID;
    }

    public void setTSO_ID(String TSO_ID) {
        this.TSO_ID = TSO_ID;
    }

    public String getTSO_PHOTO_PATH() {
        return TSO_PHOTO_PATH;
    }

    public void setTSO_PHOTO_PATH(String TSO_PHOTO_PATH) {
        this.TSO_PHOTO_PATH = TSO_PHOTO_PATH;
    }

    public String getTSO_PHONE() {
        return TSO_PHONE;
    }

    public void setTSO_PHONE(String TSO_PHONE) {
        this.TSO_PHONE = TSO_PHONE;
    }

    public static class FACELISTBean implements Serializable {

        /**
         * Becomes the slot's faceId, sent as id in delete requests and as faceId with uploads.
         */
        private String ID;
        /**
         * Copied unchanged into the slot state.
         */
        private int STATE;
        /**
         * List index of the slot this face fills in setBeanData.
         */
        private int TYPE;
        /**
         * Stored as the slot's file path.
         */
        private String FACE;
        private String CRTIME;
        private String STUDENT_ID;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public int getSTATE() {
            return STATE;
        }

        public void setSTATE(int STATE) {
            this.STATE = STATE;
        }

        public int getTYPE() {
            return TYPE;
        }

        public void setTYPE(int TYPE) {
            this.TYPE = TYPE;
        }

        public String getFACE() {
            return FACE;
        }

        public void setFACE(String FACE) {
            this.FACE = FACE;
        }

        public String getCRTIME() {
            return CRTIME;
        }

        public void setCRTIME(String CRTIME) {
            this.CRTIME = CRTIME;
        }

        public String getSTUDENT_ID() {
            return STUDENT_ID;
        }

        public void setSTUDENT_ID(String STUDENT_ID) {
            this.STUDENT_ID = STUDENT_ID;
        }
    }
}
