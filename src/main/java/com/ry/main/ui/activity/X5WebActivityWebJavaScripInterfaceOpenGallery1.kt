/*
 * Deferred action that forwards the gallery request (usage type, type, crop flag, video choice,
 * count and JS callback name) unchanged to the activity's openGallery.
 */
package com.ry.main.ui.activity

internal class X5WebActivityWebJavaScripInterfaceOpenGallery1(private val activity: X5WebActivity, private val useType: String, private val type: Int, private val crop: Boolean, private val isSelectVideo: Boolean, private val count: Int, private val callJSMethodName: String) : () -> Unit {
    override fun invoke() {
        activity.openGallery(
            useType,
            type,
            crop,
            isSelectVideo,
            count,
            callJSMethodName
        )
    }
}
