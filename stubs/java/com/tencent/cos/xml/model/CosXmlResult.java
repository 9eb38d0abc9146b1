// Stand-in for Tencent COS (not served by Maven Central): only what the app calls.
// A stored object: the URL it is served from.
package com.tencent.cos.xml.model;

public class CosXmlResult {

    public final String accessUrl;

    public CosXmlResult(String accessUrl) {
        this.accessUrl = accessUrl;
    }
}
