/*
 * Identifies which screen started a recharge; each object passes a fixed code from 1 to 9 to the
 * constructor, and no page uses 0.
 */
package com.obreren.common.data

sealed class RechargeFromPage(val value: Int) {

    object RechargePage: RechargeFromPage(1)

    object ChatPage: RechargeFromPage(2)

    object CallPage: RechargeFromPage(3)

    object AccostPage: RechargeFromPage(4)

    object CallMatchPage: RechargeFromPage(5)

    object VideoShowPage: RechargeFromPage(6)

    object UserProfilePage: RechargeFromPage(7)

    object IntimacyUserPage: RechargeFromPage(8)

    object CallRecordPage: RechargeFromPage(9)

}
