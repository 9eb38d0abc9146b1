// Stand-in for Tencent COS (not served by Maven Central): only what the app calls.
// Upload progress in bytes, called on the main thread.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {

    void onProgress(long complete, long target);
}
