// Stand-in for Tencent COS (not served by Maven Central): only what the app calls.
// Starts uploads through a service.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;

public class TransferManager {

    private final CosXmlSimpleService service;

    public TransferManager(CosXmlSimpleService service, TransferConfig config) {
        // Ignores config, unlike the COS SDK's TransferManager.
        this.service = service;
    }

    /** Starts uploading the local file [srcPath] as [cosPath] in [bucket]; [uploadId] resumes multipart uploads (none here). */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, bucket, cosPath, srcPath);
        task.start();
        return task;
    }
}
