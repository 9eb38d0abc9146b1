// Stand-in for XXPermissions (not served by Maven Central): only what the app calls.
package com.hjq.permissions

/** Result of XXPermissions.request. */
interface OnPermissionCallback {
    /** [permissions] are granted; [all] is true when every requested permission is. */
    fun onGranted(permissions: MutableList<String>, all: Boolean)

    /** [permissions] are denied; [never] is true when they are denied for good. */
    fun onDenied(permissions: MutableList<String>, never: Boolean) {
    }
}
