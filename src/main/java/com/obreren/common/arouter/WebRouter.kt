/*
 * Builds H5 page addresses from the host group that BackupHostUtils is currently using. Every
 * constant is a getter, so its address is rebuilt on each read and follows a host group switch.
 */
package com.obreren.common.arouter

import com.obreren.common.http.backup.BackupHostUtils

/**
 * H5 页面地址，域名为当前域名组的 H5 域名
 */
object WebRouter {
    /**
     * Trailing slashes are trimmed before the hash route is added, so a host ending in "/" or "//"
     * still yields exactly one slash before "#/", giving host + "/#/signIn".
     */
    private fun h5(path: String) = BackupHostUtils.instance.onUseHostGroup.H5Host.trimEnd('/') + "/#/" + path

    val USER_AGREEMENT get() = h5("userAgreement")
    val PRIVACY_POLICY get() = h5("privacyPolicy")
    val TRIPARTITE_SERVICES get() = h5("tripartiteServices")
    val ACCOUNT_CANCELLATION get() = h5("accountCancellation")
    val VIOLATIONS get() = h5("violations")
    val ANTIFRAUD get() = h5("antiFraud")
    val USER_HELP get() = h5("userHelp")
    val AUTH_MOBILE get() = h5("authMobile")
    val AUTH_REAL_NAME get() = h5("authRealName")
    val AUTH_REAL_AVATAR get() = h5("authRealAvatar")
    val RECHARGE_RULE get() = h5("rechargeRule")
    val GOLD_RULE get() = h5("goldRule")
    val GIVE_GOLD_RULE get() = h5("giveGoldRule")
    val HEADLINE_RULE get() = h5("headlineRule")
    val INTIMATE get() = h5("intimate")
    val GIFT_WALL get() = h5("giftWall")
    val DATING_DATA get() = h5("datingData")
    val TASK_CENTER get() = h5("taskCenter")
    val SIGNIN get() = h5("signIn")
    val INVITE get() = h5("invite")
    val ACTIVITY get() = h5("activity")
    val WEEKLY_REWARD get() = h5("weeklyReward")
}
