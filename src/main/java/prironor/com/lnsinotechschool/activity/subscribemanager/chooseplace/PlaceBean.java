/*
 * One training place record: its Baidu coordinates, contact and training details, and a nested
 * list of images. Both this class and ImgsBean are Serializable, so a List of places can travel as
 * an Intent extra the way ChoosePlaceActivity reads "info". Each field is reached only through its
 * plain getter and setter.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.chooseplace;

import java.io.Serializable;
import java.util.List;

public class PlaceBean implements Serializable{

    /**
     * Longitude and latitude are doubles, unlike the other fields, so an unset value reads as 0.0
     * rather than null.
     */
    private double BDLNG;
    private String CARMODEL;
    private String NAME;
    private String AREA;
    private String TRAINTYPE;
    private String ADDRESS;
    private String REMARK;
    private String PRINCIPAL;
    /**
     * Two separate phone fields, both kept as unformatted strings.
     */
    private String TELPHONE;
    private String MOBILE;
    private String SCHOOLID;
    private String TRAINTIME;
    /**
     * Flags and times are plain strings, so no boolean or time conversion happens in this class.
     */
    private String ISPICKUP;
    /**
     * A String, which ChoosePlaceActivity puts into its Intent as "placeId".
     */
    private String ID;
    private double BDLAT;
    private String PICK_LINE;

    /**
     * This is null until it is set; its elements must also be Serializable for the place to be
     * serialized.
     */
    private List<ImgsBean> imgs;

    public double getBDLNG() {
        return BDLNG;
    }

    public void setBDLNG(double BDLNG) {
        this.BDLNG = BDLNG;
    }

    public String getCARMODEL() {
        return CARMODEL;
    }

    public void setCARMODEL(String CARMODEL) {
        this.CARMODEL = CARMODEL;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getAREA() {
        return AREA;
    }

    public void setAREA(String AREA) {
        this.AREA = AREA;
    }

    public String getTRAINTYPE() {
        return TRAINTYPE;
    }

    public void setTRAINTYPE(String TRAINTYPE) {
        this.TRAINTYPE = TRAINTYPE;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getPRINCIPAL() {
        return PRINCIPAL;
    }

    public void setPRINCIPAL(String PRINCIPAL) {
        this.PRINCIPAL = PRINCIPAL;
    }

    public String getTELPHONE() {
        return TELPHONE;
    }

    public void setTELPHONE(String TELPHONE) {
        this.TELPHONE = TELPHONE;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public String getSCHOOLID() {
        return SCHOOLID;
    }

    public void setSCHOOLID(String SCHOOLID) {
        this.SCHOOLID = SCHOOLID;
    }

    public String getTRAINTIME() {
        return TRAINTIME;
    }

    public void setTRAINTIME(String TRAINTIME) {
        this.TRAINTIME = TRAINTIME;
    }

    public String getISPICKUP() {
        return ISPICKUP;
    }

    public void setISPICKUP(String ISPICKUP) {
        this.ISPICKUP = ISPICKUP;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public double getBDLAT() {
        return BDLAT;
    }

    public void setBDLAT(double BDLAT) {
        this.BDLAT = BDLAT;
    }

    public String getPICK_LINE() {
        return PICK_LINE;
    }

    public void setPICK_LINE(String PICK_LINE) {
        this.PICK_LINE = PICK_LINE;
    }

    /**
     * Static nested, so an image holds no reference to an enclosing PlaceBean and serializes on
     * its own.
     */
    public static class ImgsBean implements Serializable{
        private String ID;
        /**
         * The path is stored exactly as received, with no URL resolution here.
         */
        private String IMGPATH;
        private String PLACE_ID;
        private String CRTIME;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getIMGPATH() {
            return IMGPATH;
        }

        public void setIMGPATH(String IMGPATH) {
            this.IMGPATH = IMGPATH;
        }

        public String getPLACE_ID() {
            return PLACE_ID;
        }

        public void setPLACE_ID(String PLACE_ID) {
            this.PLACE_ID = PLACE_ID;
        }

        public String getCRTIME() {
            return CRTIME;
        }

        public void setCRTIME(String CRTIME) {
            this.CRTIME = CRTIME;
        }
    }

    /**
     * Returns the stored list itself, so changes made through it change this place.
     */
    public List<ImgsBean> getImgs() {
        return imgs;
    }

    public void setImgs(List<ImgsBean> imgs) {
        this.imgs = imgs;
    }
}
