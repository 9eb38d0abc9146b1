// Stand-in for BRV (com.drake.brv, not served by Maven Central): only what the app calls.
package com.drake.brv;

/** The library's R as an app build merges it: its app_name is the app's string (pinned id, see commonres R). */
public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f120199;
    }
}
