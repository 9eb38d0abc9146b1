// Stand-in for Android_CN_OAID (not served by Maven Central): only what the app calls.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

/**
 * Reads the device's OAID (the advertising id of the vendors' identifier service). There is no such
 * service here, so the getter is told that the OAID is unsupported.
 */
public final class DeviceID {
    private DeviceID() {
    }

    public static void getOAID(Context context, IGetter getter) {
        if (getter != null) {
            getter.onOAIDGetError(new Exception("OAID unsupported"));
        }
    }
}
