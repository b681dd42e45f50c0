/* Stand-in for NoHttp 1.0.x's ParseError: the failure a Response carries in getException(). */
package com.yolanda.nohttp.error;

public class ParseError extends Exception {
    public ParseError(String message) {
        super(message);
    }
}
