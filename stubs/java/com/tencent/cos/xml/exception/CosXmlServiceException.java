// Stand-in for Tencent COS (not served by Maven Central): only what the app calls.
// An upload that the storage refused: its HTTP status and answer.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {

    private final int statusCode;

    public CosXmlServiceException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
