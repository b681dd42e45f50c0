/* Stand-in for the Baidu map SDK's Text overlay: keeps its text, position and colours. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Text extends Overlay {
    String text;
    LatLng position;
    int bgColor, fontColor, fontSize;

    public String getText() {
        return text;
    }

    public LatLng getPosition() {
        return position;
    }
}
