// Stand-in for GeeTest OneLogin (not served by Maven Central): only what the app calls.
package com.geetest.onelogin.listener

import android.app.Activity
import android.app.Dialog
import org.json.JSONObject

/** Receives the outcome of OneLoginHelper.requestToken and the auth page's events. */
abstract class AbstractOneLoginListener {
    /** The token request's result: "status" 200 with "process_id", "token", "authcode", else "errorCode". */
    abstract fun onResult(resultJson: JSONObject)

    open fun onAuthActivityCreate(activity: Activity?) {
    }

    open fun onBackButtonClick() {
    }

    open fun onSwitchButtonClick() {
    }

    open fun onAuthDialogDisagreeClick(dialog: Dialog?) {
    }
}
