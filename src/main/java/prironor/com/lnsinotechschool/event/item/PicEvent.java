/*
 * Wraps a picture-picking result Intent in a single object so it can be sent on the event bus.
 */
package prironor.com.lnsinotechschool.event.item;

import android.content.Intent;

/**
 * 选图结果事件，data 中带 Define.INTENT_PATH 路径列表。
 */
public class PicEvent {

    private Intent data;

    public PicEvent(Intent data) {
        this.data = data;
    }

    public Intent getData() {
        return data;
    }
}
