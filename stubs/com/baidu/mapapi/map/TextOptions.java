/* Stand-in for the Baidu map SDK's TextOptions: builds a Text overlay. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class TextOptions extends OverlayOptions {
    private final Text t = new Text();

    public TextOptions text(String text) {
        t.text = text;
        return this;
    }

    public TextOptions position(LatLng position) {
        t.position = position;
        return this;
    }

    public TextOptions bgColor(int color) {
        t.bgColor = color;
        return this;
    }

    public TextOptions fontColor(int color) {
        t.fontColor = color;
        return this;
    }

    public TextOptions fontSize(int size) {
        t.fontSize = size;
        return this;
    }

    @Override
    Overlay build() {
        Text x = new Text();
        x.text = t.text;
        x.position = t.position;
        x.bgColor = t.bgColor;
        x.fontColor = t.fontColor;
        x.fontSize = t.fontSize;
        return x;
    }
}
