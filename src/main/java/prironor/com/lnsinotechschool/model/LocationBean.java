/*
 * Mutable holder for one location result, copied field by field from the Baidu location SDK.
 * latitude and longitude are public as well as having accessors, so they can be written directly.
 * All other fields are private. Unset numbers stay 0 and unset text stays null.
 */
package prironor.com.lnsinotechschool.model;

import com.baidu.location.Poi;

import java.util.List;

/**
 * 一次定位结果，由 MyBDLocationListener 从 BDLocation 填入。
 */
public class LocationBean {
    /**
     * A value of 0.0 here looks the same as a result that was never filled in.
     */
    public double latitude;
    public double longitude;
    private String addStr;
    private String province;
    private String city;
    private String district;
    private String street;
    /**
     * time and height are kept as strings, exactly as they were passed in.
     */
    private String time;
    private String height;
    /**
     * locType keeps the SDK's int code unchanged; this class gives it no meaning.
     */
    private int locType;
    /**
     * radius and speed are stored as given, with no unit conversion here.
     */
    private float radius;
    private String poiAddress;
    /**
     * setPois stores the list it is given, not a copy, so later changes to that list show through
     * here.
     */
    private List<Poi> pois;
    private float speed;
    private int satellite;
    private float direction;
    private String locName;
    /**
     * operators is an int code passed through as is.
     */
    private int operators;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddStr() {
        return addStr;
    }

    public void setAddStr(String addStr) {
        this.addStr = addStr;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setPoiAddress(String poiAddress) {
        this.poiAddress = poiAddress;
    }

    public void setPois(List<Poi> pois) {
        this.pois = pois;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setSatellite(int satellite) {
        this.satellite = satellite;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public String getLocName() {
        return locName;
    }

    public void setLocName(String locName) {
        this.locName = locName;
    }

    public void setOperators(int operators) {
        this.operators = operators;
    }
}
