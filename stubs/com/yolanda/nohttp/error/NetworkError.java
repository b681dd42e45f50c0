/* Stand-in for NoHttp 1.0.x's NetworkError: the failure a Response carries in getException(). */
package com.yolanda.nohttp.error;

public class NetworkError extends Exception {
    public NetworkError(String message) {
        super(message);
    }
}
