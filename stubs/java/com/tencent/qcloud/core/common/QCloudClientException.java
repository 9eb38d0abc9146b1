// Stand-in for Tencent Cloud's qcloud-foundation (not served by Maven Central): only what the app calls.
// A failure on the client's side, e.g. while getting credentials.
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {

    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(Throwable cause) {
        super(cause);
    }
}
