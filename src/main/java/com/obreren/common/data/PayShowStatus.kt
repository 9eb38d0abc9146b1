/*
 * Closed set of payment-display choices; each object overrides status with a constant getter, so a
 * choice's code never changes.
 */
package com.obreren.common.data

/**
 * @desc 支付宝、微信显示状态：0-微信显示，1-支付宝显示，2-全都显示
 */
sealed class PayShowStatus{
    abstract val status: Int

    object WechatShow : PayShowStatus() {
        override val status: Int get() = 0
    }

    object ALiShow : PayShowStatus() {
        override val status: Int get() = 1
    }

    object AllShow : PayShowStatus() {
        override val status: Int get() = 2
    }
}
