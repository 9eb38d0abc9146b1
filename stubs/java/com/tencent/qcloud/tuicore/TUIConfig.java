// Stand-in for Tencent TUIKit TUICore (not served by Maven Central): only what the app calls.
package com.tencent.qcloud.tuicore;

import android.annotation.SuppressLint;
import android.content.Context;

public class TUIConfig {
    private static Context appContext;
    private static String selfFaceUrl = "";

    public static void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    /** the application; TUICore sets itself up when the app starts, so it is the running application */
    @SuppressLint("PrivateApi")
    public static Context getAppContext() {
        if (appContext == null) {
            try {
                appContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no application", e);
            }
        }
        return appContext;
    }

    public static void setSelfFaceUrl(String faceUrl) {
        selfFaceUrl = faceUrl == null ? "" : faceUrl;
    }

    public static String getSelfFaceUrl() {
        return selfFaceUrl;
    }

    /** a resource address as given; null becomes empty */
    public static String convertResourceUrl(String url) {
        return url == null ? "" : url;
    }
}
