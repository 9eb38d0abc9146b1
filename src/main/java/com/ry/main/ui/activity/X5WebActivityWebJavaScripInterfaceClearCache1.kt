/*
 * Deferred action that asks the activity to clear its web cache.
 */
package com.ry.main.ui.activity

internal class X5WebActivityWebJavaScripInterfaceClearCache1(private val activity: X5WebActivity) : () -> Unit {
    override fun invoke() {
        activity.clearWebCache()
    }
}
