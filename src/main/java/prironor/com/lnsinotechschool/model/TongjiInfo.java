/*
 * Stores CURRENTNUM and LASTNUM as text together with a list of DetailInfo rows, each pairing a
 * DAY string with a NUM string; setters keep values as given, and nothing is parsed or checked.
 */
package prironor.com.lnsinotechschool.model;

import java.io.Serializable;
import java.util.List;

public class TongjiInfo implements Serializable{

    private String CURRENTNUM;
    private String LASTNUM;
    private List<DetailInfo> nums;

    public String getLASTNUM() {
        return LASTNUM;
    }

    public void setLASTNUM(String LASTNUM) {
        this.LASTNUM = LASTNUM;
    }

    public String getCURRENTNUM() {
        return CURRENTNUM;
    }

    public void setCURRENTNUM(String CURRENTNUM) {
        this.CURRENTNUM = CURRENTNUM;
    }

    public List<DetailInfo> getNums() {
        return nums;
    }

    public void setNums(List<DetailInfo> nums) {
        this.nums = nums;
    }

    /**
     * DetailInfo is a non-static inner class, so each instance is created through an existing
     * TongjiInfo, and serializing one also writes that enclosing object.
     */
    public class DetailInfo implements Serializable {
        private String DAY;
        private String NUM;

        public String getDAY() {
            return DAY;
        }

        public void setDAY(String DAY) {
            this.DAY = DAY;
        }

        public String getNUM() {
            return NUM;
        }

        public void setNUM(String NUM) {
            this.NUM = NUM;
        }
    }

}
