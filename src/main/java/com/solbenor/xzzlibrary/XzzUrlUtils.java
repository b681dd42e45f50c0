/*
 * Exposes two native methods from the XzzHappyLib library, loaded at class initialization.
 */
package com.solbenor.xzzlibrary;

public class XzzUrlUtils {

    static {
        System.loadLibrary("XzzHappyLib");
    }

    public native String getUrl(int type);
    public native String getUploadUrl();
}
