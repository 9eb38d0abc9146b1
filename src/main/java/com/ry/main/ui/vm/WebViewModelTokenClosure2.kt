/*
 * Supplies the stored user token, read from MMKVUser each time it is invoked.
 */
package com.ry.main.ui.vm

import com.obreren.common.data.MMKVUser

internal object WebViewModelTokenClosure2 : () -> String {
    override fun invoke(): String = MMKVUser.token
}
