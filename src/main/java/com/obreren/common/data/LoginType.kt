/*
 * Login methods as singletons tagged with string keys, with a parser that maps a key back to its
 * object.
 */
package com.obreren.common.data

sealed class LoginType(val type: String) {

    object Unknown: LoginType("unknown")

    object Password: LoginType("password")

    object SMSCode: LoginType("SMSCode")

    object OneKey: LoginType("oneKey")

    object Wechat: LoginType("wechat")

    companion object {

        /**
         * Matching is exact and case-sensitive, so "sms" yields Unknown. Any other unlisted
         * string, including "unknown" itself, reaches Unknown through the else branch.
         */
        fun getLoginType(value: String): LoginType = when(value) {
            Wechat.type -> Wechat
            OneKey.type -> OneKey
            SMSCode.type -> SMSCode
            Password.type -> Password
            else -> Unknown
        }

    }
}
