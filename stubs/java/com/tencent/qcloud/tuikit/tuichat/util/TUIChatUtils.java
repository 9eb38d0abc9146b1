// Stand-in for Tencent TUIKit TUIChat (not served by Maven Central): only what the app calls.
package com.tencent.qcloud.tuikit.tuichat.util;

public class TUIChatUtils {
    /** the official customer-service account */
    public static final String OFFICIAL_SERVICE_ID = "11000";

    public static boolean isOfficialService(String userId) {
        return OFFICIAL_SERVICE_ID.equals(userId);
    }
}
