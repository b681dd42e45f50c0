/* Stand-in for iFlytek's ErrorCode: only SUCCESS is used. */
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
}
