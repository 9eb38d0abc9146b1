/*
 * Factory function that creates a new PayHelper each time it is invoked.
 */
package com.ry.main.ui.activity

import com.ry.pay.PayHelper

internal object X5WebActivityMPayHelper2 : () -> PayHelper {
    override fun invoke(): PayHelper {
        return PayHelper()
    }
}
