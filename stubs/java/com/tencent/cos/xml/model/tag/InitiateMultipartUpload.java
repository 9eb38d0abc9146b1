// Stand-in for Tencent COS (not served by Maven Central): only what the app calls.
// The id of a multipart upload (this replacement uploads each file in one request, so it starts none).
package com.tencent.cos.xml.model.tag;

public class InitiateMultipartUpload {

    public String uploadId;
}
