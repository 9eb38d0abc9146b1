// Stand-in for the Tencent IM SDK (not served by Maven Central): only what the app calls.
package com.tencent.imsdk.common;

import android.util.Log;

public class IMLog {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
