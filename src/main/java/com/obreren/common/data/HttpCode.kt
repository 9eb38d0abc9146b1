/*
 * Response status codes as singleton objects; 200 and 401 match standard HTTP statuses, and the
 * others are larger custom numbers.
 */
package com.obreren.common.data

/**
 * code is a constructor property, so each object stores its value instead of overriding a getter.
 */
sealed class HttpCode(val code: Int) {

    /** 请求成功 */
    object SUCCEED: HttpCode(200)

    /** 未授权 */
    object UNAUTH: HttpCode(401)

    /** 未授权 */
    object UNAUTH_REAL_NAME: HttpCode(1037)

    /** 未授权 */
    object UNAUTH_REAL_AVATAR: HttpCode(1038)

    /** 未授权 */
    object UNAUTH_MOBILE: HttpCode(1039)

    /** 被封禁 */
    object BAN: HttpCode(1106)

    /** 注销 */
    object Cancellation: HttpCode(1105)

    object UNMAINTAINED: HttpCode(1110)

    object REMIND: HttpCode(2001)

    /** 未设置快速搭讪 */
    object QUICK_ACCOST_NOT_SET: HttpCode(3001)

    /** 未设置卡片 */
    object UNBOUND_CARD: HttpCode(1506)

    /** 签到 */
    object SIGN_IN: HttpCode(1030)

    object RECHARGE_REMIND: HttpCode(120004)

    object FIRST_RECHARGE_REMIND: HttpCode(120018)
}
