// Stand-in for Tencent COS (not served by Maven Central): only what the app calls.
// Opens signed uploads. The storage's address comes with the temporary credentials: their session token is
// "<storage base URL>#<secret>" (as the app's server issues it from uaa/access_credentials); an object is
// PUT to <base URL><bucket>/<path> with the session token in x-cos-security-token and
// "q-ak=<secret id>&q-sign=<hex HMAC-SHA256 of "PUT\n" + URL path, keyed with the secret key>" in Authorization.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds each upload as one signed PUT to a storage address read from the credentials' session
 * token, and sends nothing until the caller writes to the connection. The context given to the
 * constructor is ignored, and the config's region never picks the host here, whereas the SDK
 * derives the host from bucket and region.
 */
public class CosXmlSimpleService {

    private final CosXmlServiceConfig config;
    private final BasicLifecycleCredentialProvider credentialProvider;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    /** A PUT connection for the object [cosPath] in [bucket], signed, with its length set; not yet sent. */
    public HttpURLConnection openUpload(String bucket, String cosPath, long length, String contentType) throws CosXmlClientException {
        SessionQCloudCredentials credentials = sessionCredentials();
        String token = credentials.getToken() == null ? "" : credentials.getToken();
        int hash = token.indexOf('#');
        if (hash <= 0) {
            throw new CosXmlClientException(CosXmlClientException.BAD_CREDENTIALS, "the credentials name no storage", null);
        }
        StringBuilder url = new StringBuilder(token.substring(0, hash));
        if (url.charAt(url.length() - 1) != '/') url.append('/');
        if (bucket != null && !bucket.isEmpty()) url.append(encode(bucket)).append('/');
        String[] segments = cosPath.replaceFirst("^/+", "").split("/");
        for (int i = 0; i < segments.length; i++) {
            if (i > 0) url.append('/');
            url.append(encode(segments[i]));
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(length);
            connection.setRequestProperty("Content-Type", contentType);
            connection.setRequestProperty("x-cos-security-token", token);
            connection.setRequestProperty("Authorization", "q-ak=" + credentials.getSecretId()
                    + "&q-sign=" + hmac(credentials.getSecretKey(), "PUT\n" + connection.getURL().getPath()));
            return connection;
        } catch (IOException e) {
            throw new CosXmlClientException(CosXmlClientException.IO_ERROR, e.toString(), e);
        }
    }

    private SessionQCloudCredentials sessionCredentials() throws CosXmlClientException {
        QCloudLifecycleCredentials credentials;
        try {
            credentials = credentialProvider.getCredentials();
        } catch (QCloudClientException e) {
            throw new CosXmlClientException(CosXmlClientException.BAD_CREDENTIALS, e.getMessage(), e);
        }
        if (!(credentials instanceof SessionQCloudCredentials) || !credentials.isValid()) {
            throw new CosXmlClientException(CosXmlClientException.BAD_CREDENTIALS, "no valid temporary credentials", null);
        }
        return (SessionQCloudCredentials) credentials;
    }

    private static String encode(String segment) {
        try {
            return URLEncoder.encode(segment, "UTF-8").replace("+", "%20");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hmac(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
