/* Stand-in for iFlytek's SpeechError: the error handed to SynthesizerListener.onCompleted (null on success). */
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private static final long serialVersionUID = 1L;
}
