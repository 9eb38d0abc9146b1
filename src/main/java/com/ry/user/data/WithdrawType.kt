/*
 * Closed set of withdrawal channels; each singleton returns its fixed lowercase type string.
 */
package com.ry.user.data

sealed class WithdrawType {
    object ALiPay : WithdrawType() {
        override val type: String
            get() = "alipay"
    }

    object Bank : WithdrawType() {
        override val type: String
            get() = "bank"
    }

    abstract val type: String
}
