/*
 * Stand-in for iFlytek's SpeechSynthesizer: nothing is audible here. startSpeaking completes at once,
 * calling onCompleted(null) on the main thread unless stopSpeaking or destroy comes first.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {
    private int session;

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return new SpeechSynthesizer();
    }

    public int startSpeaking(String text, final SynthesizerListener listener) {
        final int current = ++session;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (current == session) {
                        listener.onCompleted(null);
                    }
                }
            });
        }
        return ErrorCode.SUCCESS;
    }

    public void stopSpeaking() {
        session++;
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }
}
