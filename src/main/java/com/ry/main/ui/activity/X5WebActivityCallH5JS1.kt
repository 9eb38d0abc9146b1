package com.ry.main.ui.activity

import com.obreren.mvi.tools.logD

internal class X5WebActivityCallH5JS1(private val jsMethodName: String, private val jsonData: Any, private val activity: X5WebActivity) : () -> Unit {
    override fun invoke() {
        // Escape the data so it stays inside the single-quoted JS string literal
        val escapedData = jsonData.toString().replace("\\", "\\\\").replace("'", "\\'")
        // For data it's and method fn this yields javascript:fn('it\'s'). Backslashes are doubled
        // first, so the quote escapes added afterwards stay single.
        val js = "javascript:$jsMethodName('$escapedData')"
        logD("-----------------callH5JS js：$js")
        activity.binding.webView.loadUrl(js)
    }
}
