/* Stand-in for the Baidu location SDK's LocationClientOption: keeps the options the app sets (the stand-in
   LocationClient acts on none of them: it reports one fix per start). */
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {Hight_Accuracy, Battery_Saving, Device_Sensors}

    LocationMode mode = LocationMode.Hight_Accuracy;
    String coorType = "gcj02";
    int scanSpan;
    boolean needAddress, needDescribe, needDirect, notify, ignoreKill, needPoiList, ignoreCacheException;

    public void setLocationMode(LocationMode mode) {
        this.mode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean b) {
        needAddress = b;
    }

    public void setIsNeedLocationDescribe(boolean b) {
        needDescribe = b;
    }

    public void setNeedDeviceDirect(boolean b) {
        needDirect = b;
    }

    public void setLocationNotify(boolean b) {
        notify = b;
    }

    public void setIgnoreKillProcess(boolean b) {
        ignoreKill = b;
    }

    public void setIsNeedLocationPoiList(boolean b) {
        needPoiList = b;
    }

    public void SetIgnoreCacheException(boolean b) {
        ignoreCacheException = b;
    }
}
