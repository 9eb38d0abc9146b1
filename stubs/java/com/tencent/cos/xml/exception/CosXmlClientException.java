// Stand-in for Tencent COS (not served by Maven Central): only what the app calls.
// An upload that failed on the client's side (no file, no usable credentials, no connection, cancelled).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {

    public static final int BAD_ARGUMENT = 1;
    public static final int BAD_CREDENTIALS = 2;
    public static final int IO_ERROR = 3;

    public final int errorCode;

    public CosXmlClientException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
