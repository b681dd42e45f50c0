/* Stand-in for iFlytek's SynthesizerListener: only the completion callback (nothing else happens here). */
package com.iflytek.cloud;

public interface SynthesizerListener {
    void onCompleted(SpeechError error);
}
