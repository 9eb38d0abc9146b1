/*
 * Deferred action that calls the activity's uploadVideoShow with the JS callback name.
 */
package com.ry.main.ui.activity

internal class X5WebActivityWebJavaScripInterfaceUploadVideoShow1(private val activity: X5WebActivity, private val callJSMethodName: String) : () -> Unit {
    override fun invoke() {
        activity.uploadVideoShow(callJSMethodName)
    }
}
