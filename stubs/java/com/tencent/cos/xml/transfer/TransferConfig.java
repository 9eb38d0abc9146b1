// Stand-in for Tencent COS (not served by Maven Central): only what the app calls.
// Upload settings; the app keeps the defaults.
package com.tencent.cos.xml.transfer;

public class TransferConfig {

    private TransferConfig() {
    }

    public static class Builder {

        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
