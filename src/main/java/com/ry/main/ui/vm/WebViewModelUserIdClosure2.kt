/*
 * Supplies the stored user id, read from MMKVUser each time it is invoked.
 */
package com.ry.main.ui.vm

import com.obreren.common.data.MMKVUser

internal object WebViewModelUserIdClosure2 : () -> Long {
    override fun invoke(): Long = MMKVUser.userId
}
