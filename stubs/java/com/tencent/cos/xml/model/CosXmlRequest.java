// Stand-in for Tencent COS (not served by Maven Central): only what the app calls.
// What was asked: the object's bucket and path.
package com.tencent.cos.xml.model;

public class CosXmlRequest {

    public final String bucket;
    public final String cosPath;

    public CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }
}
