// Stands in for the backend's sign-in endpoints of the app's LoginService (com.ry.main.api.LoginService): SMS codes,
// SMS and password login, profile completion, random nicknames and the password change, answered from State.
package com.ry.mt.server

import java.security.SecureRandom
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeParseException

/** An SMS code sent to a mobile number; valid until [expireAt] (epoch ms). */
class SmsCode(val code: String, val expireAt: Long)

/** Answer codes of the sign-in endpoints. */
object LoginCodes {
    const val SMS_CODE_WRONG = 1001
    const val SMS_CODE_EXPIRED = 1002
    const val PASSWORD_WRONG = 1003
    const val LOGIN_UNAVAILABLE = 1004
}

private const val SMS_CODE_VALIDITY_MS = 5 * 60 * 1000L
private val DEVICE_HEADERS = listOf(
    "hasSystemEmulator", "hasDeviceEmulator", "isIntelOrAmdCpu", "hasLightSensor", "hasProximitySensor", "hasSetCounterSensor"
)
private val NICK_FIRST = listOf("晴天", "微风", "星河", "橘子", "薄荷", "月光", "海盐", "云朵", "森林", "清茶")
private val NICK_SECOND = listOf("少年", "旅人", "小鹿", "猫咪", "诗人", "漫步", "汽水", "向日葵", "鲸鱼", "蒲公英")
private val random = SecureRandom()

internal fun ApiServer.loginService() {

    // A new 6-digit code for the mobile number (the last one sent is the valid one); the app reads it back.
    post("uaa/gen_verification_code") { req ->
        val mobile = mobileOf(req.string("mobile"))
        val code = "%06d".format(random.nextInt(1_000_000))
        req.state.smsCodes[mobile] = SmsCode(code, System.currentTimeMillis() + SMS_CODE_VALIDITY_MS)
        mapOf("verificationCode" to code)
    }

    // The right code signs in the account of the mobile number, made now if there is none (not registered yet).
    post("uaa/login_with_verification_code") { req ->
        val state = req.state
        val mobile = mobileOf(req.string("mobile"))
        val sent = state.smsCodes[mobile] ?: fail(LoginCodes.SMS_CODE_WRONG, "请先获取验证码")
        if (sent.expireAt < System.currentTimeMillis()) {
            state.smsCodes.remove(mobile)
            fail(LoginCodes.SMS_CODE_EXPIRED, "验证码已过期，请重新获取")
        }
        if (sent.code != req.string("verificationCode")) fail(LoginCodes.SMS_CODE_WRONG, "验证码错误")
        state.smsCodes.remove(mobile)
        val account = state.accounts.values.firstOrNull { it.mobile == mobile }
            ?: state.createAccount(mobile = mobile, registered = false)
        signIn(req, account)
    }

    // Mobile number (or user id) and the password as the app sends it (its MD5).
    post("uaa/login_with_password") { req ->
        val state = req.state
        val name = req.string("mobile")
        val account = state.accounts.values.firstOrNull { it.mobile == name }
            ?: name.toLongOrNull()?.let { state.account(it) }
        if (account == null || state.passwords[account.userId] != req.string("password")) {
            fail(LoginCodes.PASSWORD_WRONG, "账号或密码错误")
        }
        signIn(req, account)
    }

    // No WeChat open platform nor carrier (one-key) service here.
    post("uaa/login_with_wechat") { fail(LoginCodes.LOGIN_UNAVAILABLE, "微信登录暂不可用，请使用手机号登录") }
    post("uaa/one_click_login") { fail(LoginCodes.LOGIN_UNAVAILABLE, "一键登录暂不可用，请使用手机号登录") }

    // A nickname that no account uses yet.
    post("uaa/random_nickname") { req ->
        val used = req.state.accounts.values.mapTo(HashSet()) { it.nickname }
        var nickname: String
        do {
            nickname = NICK_FIRST[random.nextInt(NICK_FIRST.size)] + NICK_SECOND[random.nextInt(NICK_SECOND.size)] +
                (100 + random.nextInt(900))
        } while (nickname in used)
        mapOf("nickname" to nickname)
    }

    // Completes the profile of a new account (before that it has no session): it is registered and signed in.
    post("uaa/refine") { req ->
        val state = req.state
        val account = state.account(req.long("userId")) ?: fail(Codes.BAD_REQUEST, "用户不存在")
        if (account.registered) fail(Codes.BAD_REQUEST, "资料已完善")
        val avatar = req.string("avatar").trim()
        val nickname = req.string("nickname").trim()
        val gender = req.int("gender")
        val birthday = req.string("birthday")
        if (avatar.isEmpty()) fail(Codes.BAD_REQUEST, "请上传头像")
        if (nickname.isEmpty()) fail(Codes.BAD_REQUEST, "请输入昵称")
        if (state.accounts.values.any { it.userId != account.userId && it.nickname == nickname }) {
            fail(Codes.BAD_REQUEST, "昵称已被使用")
        }
        if (gender != 1 && gender != 2) fail(Codes.BAD_REQUEST, "请选择性别")
        val born = try {
            LocalDate.parse(birthday)
        } catch (e: DateTimeParseException) {
            fail(Codes.BAD_REQUEST, "生日格式错误")
        }
        if (Period.between(born, LocalDate.now()).years < 18) fail(Codes.BAD_REQUEST, "未满18岁不能注册")
        account.avatar = avatar
        account.nickname = nickname
        account.gender = gender
        account.birthday = birthday
        req.stringOrNull("inviteCode")?.trim()?.takeIf { it.isNotEmpty() }?.let { account.bindInviteCode = it }
        account.registered = true
        state.issueToken(account)
        state.userBasic(account)
    }

    // Sets the signed-in user's password (the MD5 the app sends).
    post("user/modify_password") { req ->
        val user = req.user
        val password = req.string("password")
        if (!password.matches(Regex("[0-9a-fA-F]{32}"))) fail(Codes.BAD_REQUEST, "密码格式错误")
        req.state.passwords[user.userId] = password
        true
    }
}

private fun mobileOf(mobile: String): String {
    if (!mobile.matches(Regex("1\\d{10}"))) fail(Codes.BAD_REQUEST, "请输入正确的手机号")
    return mobile
}

/** Signs [account] in (a new token) and keeps the device report of the request's headers. */
private fun signIn(req: ApiRequest, account: Account): Map<String, Any?> {
    req.state.issueToken(account)
    req.state.loginDevices[account.userId] = DEVICE_HEADERS.associateWith { req.header(it).orEmpty() }
    return req.state.userBasic(account)
}
