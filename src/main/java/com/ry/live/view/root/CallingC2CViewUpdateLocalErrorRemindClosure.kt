/*
 * Click handler that forwards to the retry callback; when the callback is null, a click does
 * nothing.
 */
package com.ry.live.view.root

import android.view.View

internal class CallingC2CViewUpdateLocalErrorRemindClosure(private val onRetryClick: (() -> Unit)?) : (View) -> Unit {
    override fun invoke(view: View) {
        onRetryClick?.invoke()
    }
}
