/*
 * Carries an int step code and an optional result Intent through the bus.
 */
package prironor.com.lnsinotechschool.event.item;

import android.content.Intent;

/**
 * 图片事件。type：0 拍照完成，1 相册返回，2 登录后的个人资料，3 裁剪返回；intent 为对应结果数据。
 */
public class TakePicEvent {

    private int type;
    private Intent intent;

    /**
     * This form leaves intent null, so a receiver must check for null before reading it.
     */
    public TakePicEvent(int type) {
        this.type = type;
    }

    public TakePicEvent(int type, Intent intent) {
        this.type = type;
        this.intent = intent;
    }

    public int getType() {
        return type;
    }

    public Intent getIntent() {
        return intent;
    }
}
