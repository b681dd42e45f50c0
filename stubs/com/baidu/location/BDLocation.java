/* Stand-in for the Baidu location SDK's BDLocation: one fix as the device reports it. LocationClient fills
   position, type and time; address parts, POIs and the rest stay empty (no geocoding device here). */
package com.baidu.location;

import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    int locType;
    double latitude, longitude, altitude;
    float radius, speed, direction;
    String time, addrStr, province, city, district, street;
    int satelliteNumber, operators;
    List<Poi> poiList;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getSpeed() {
        return speed;
    }

    public float getDirection() {
        return direction;
    }

    public String getTime() {
        return time;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public int getSatelliteNumber() {
        return satelliteNumber;
    }

    public int getOperators() {
        return operators;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
