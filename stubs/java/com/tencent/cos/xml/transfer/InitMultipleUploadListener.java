// Stand-in for Tencent COS (not served by Maven Central): only what the app calls.
// Told when a multipart upload starts (this replacement uploads each file in one request, so it starts none).
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.model.tag.InitiateMultipartUpload;

public interface InitMultipleUploadListener {

    void onSuccess(InitiateMultipartUpload initiateMultipartUpload);
}
