/* Stand-in for NoHttp 1.0.x's NotFoundCacheError: no cache is kept here, so it is never raised. */
package com.yolanda.nohttp.error;

public class NotFoundCacheError extends Exception {
}
