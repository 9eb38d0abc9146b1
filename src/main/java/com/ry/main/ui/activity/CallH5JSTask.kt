/*
 * Runnable that evaluates one JavaScript call in the activity's WebView.
 */
package com.ry.main.ui.activity

import com.obreren.mvi.tools.logD
import com.google.gson.Gson

class CallH5JSTask(
    private val jsMethodName: String,
    private val jsonData: String,
    private val activity: WebActivity
) : Runnable {

    override fun run() {
        // Gson quotes and escapes the text, so {"a":1} reaches the script as the string
        // "{\"a\":1}".
        val js = "$jsMethodName(${Gson().toJson(jsonData)})"
        logD("-----------------callH5JS js：$js")
        activity.mWebView?.evaluateJavascript(js, null)
    }
}
