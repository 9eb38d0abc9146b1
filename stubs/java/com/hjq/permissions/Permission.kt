// Stand-in for XXPermissions (not served by Maven Central): only what the app calls.
package com.hjq.permissions

import android.Manifest

/** Names of the dangerous permissions the app asks for. */
object Permission {
    const val CAMERA = Manifest.permission.CAMERA
    const val RECORD_AUDIO = Manifest.permission.RECORD_AUDIO
}
