package prironor.com.lnsinotechschool.skin;

import android.content.BroadcastReceiver;

/**
 * 换肤广播(需要换肤的Activity,处理该广播)
 *
 */
public abstract class SkinBroadcastReceiver extends BroadcastReceiver {
}
