/*
 * Recharge business kinds, each carrying a fixed integer value from 0 to 2.
 */
package com.obreren.common.data

sealed class RechargeBusinessType(val value: Int) {

    object Default: RechargeBusinessType(0)

    object Quick: RechargeBusinessType(1)

    object VideoAssist: RechargeBusinessType(2)
}
