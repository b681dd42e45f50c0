/* Stand-in for NoHttp 1.0.x's UnKnownHostError: the failure a Response carries in getException(). */
package com.yolanda.nohttp.error;

public class UnKnownHostError extends Exception {
    public UnKnownHostError(String message) {
        super(message);
    }
}
