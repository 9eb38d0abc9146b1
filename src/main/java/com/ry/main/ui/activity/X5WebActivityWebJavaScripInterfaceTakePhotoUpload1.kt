/*
 * Deferred action that starts the activity's photo upload flow with the usage type and JS callback
 * name.
 */
package com.ry.main.ui.activity

internal class X5WebActivityWebJavaScripInterfaceTakePhotoUpload1(private val activity: X5WebActivity, private val useType: String, private val callJSMethodName: String) : () -> Unit {
    override fun invoke() {
        activity.takePhotoUpload(useType, callJSMethodName)
    }
}
