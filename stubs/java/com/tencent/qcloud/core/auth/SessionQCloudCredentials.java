// Stand-in for Tencent Cloud's qcloud-foundation (not served by Maven Central): only what the app calls.
// Temporary credentials: secret id and key plus the session token they were issued with.
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials extends QCloudLifecycleCredentials {

    private final String token;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        super(secretId, secretKey, startTime, expiredTime);
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
