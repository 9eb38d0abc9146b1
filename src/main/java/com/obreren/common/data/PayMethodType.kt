/*
 * Closed set of payment methods, each mapped to a fixed integer code: WechatPay is 0, ALiPay is 1.
 */
package com.obreren.common.data

sealed class PayMethodType {

    abstract val no: Int

    object WechatPay : PayMethodType() {
        override val no: Int get() = 0
    }

    object ALiPay : PayMethodType() {
        override val no: Int get() = 1
    }

}
