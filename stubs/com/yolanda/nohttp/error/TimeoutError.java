/* Stand-in for NoHttp 1.0.x's TimeoutError: the failure a Response carries in getException(). */
package com.yolanda.nohttp.error;

public class TimeoutError extends Exception {
    public TimeoutError(String message) {
        super(message);
    }
}
