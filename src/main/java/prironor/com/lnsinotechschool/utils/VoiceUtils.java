/*
 * Holds one iFlytek SpeechSynthesizer created with the given context and speaks text through it
 * with no progress listener. getSynthesizer exposes the instance so callers can set parameters or
 * stop playback.
 */
package prironor.com.lnsinotechschool.utils;

import android.content.Context;

import com.iflytek.cloud.SpeechSynthesizer;

/**
 * 讯飞语音合成的简单包装：朗读一段文字。
 */
public class VoiceUtils {

    private SpeechSynthesizer synthesizer;

    public VoiceUtils(Context context) {
        synthesizer = SpeechSynthesizer.createSynthesizer(context, null);
    }

    public void startSpeaking(String text) {
        synthesizer.startSpeaking(text, null);
    }

    public SpeechSynthesizer getSynthesizer() {
        return synthesizer;
    }
}
