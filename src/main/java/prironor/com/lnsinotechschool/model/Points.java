/*
 * Fence point whose latitude and longitude are strings, so they must be parsed before any distance
 * or map work.
 */
package prironor.com.lnsinotechschool.model;

/**
 * 围栏的一个坐标点（纬度 lat、经度 lng）。
 */
public class Points {
    private String lat;
    private String lng;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
