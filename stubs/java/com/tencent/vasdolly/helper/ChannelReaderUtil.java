// Stand-in for VasDolly's helper (not served by Maven Central): only what the app calls.
package com.tencent.vasdolly.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the app's distribution channel. A channel-signed APK would carry it in its signing block;
 * here the channel comes from the manifest's application meta-data named "channel", and is null
 * when there is none.
 */
public final class ChannelReaderUtil {
    public static final String META_DATA_KEY = "channel";

    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return null;
            }
            return metaData.getString(META_DATA_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
