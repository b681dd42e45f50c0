package prironor.com.lnsinotechschool.activity.pickfaceimage;

import android.graphics.Bitmap;

/**
 * One face-photo slot on the pick-face screens: the student it belongs to, the photo (server path
 * or local bitmap) and its state (0 uploaded, 1 new crop, 2 under review, 4 placeholder).
 */
public class FaceImageBean {
    private String stuId;
    private String stuName;
    private String cardId;
    private String filePath;
    private String faceId;
    private int state;
    private Bitmap bitMap;

    public String getStuId() {
        return stuId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFaceId() {
        return faceId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Bitmap getBitMap() {
        return bitMap;
    }

    public void setBitMap(Bitmap bitMap) {
        this.bitMap = bitMap;
    }
}
