/* Stand-in for NoHttp 1.0.x's URLError: the failure a Response carries in getException(). */
package com.yolanda.nohttp.error;

public class URLError extends Exception {
    public URLError(String message) {
        super(message);
    }
}
