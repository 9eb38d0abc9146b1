/*
 * Applies a title sent from the page by logging the current URL, refreshing the options menu, and
 * then setting the toolbar title.
 */
package com.ry.main.ui.activity

import com.obreren.mvi.tools.logD

internal class X5WebActivityWebJavaScripInterfaceSetTitle1(private val activity: X5WebActivity, private val title: String) : () -> Unit {
    override fun invoke() {
        logD(
            "-----------------JS setTitle usrl: " + activity.binding.webView.url
        )
        activity.invalidateOptionsMenu()
        activity.setToolbarTitle(title)
    }
}
