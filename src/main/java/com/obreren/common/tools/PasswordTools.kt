/*
 * The pattern is anchored, so any other character anywhere rejects the whole password.
 */
package com.obreren.common.tools

private val PASSWORD_REGEX = Regex("^[0-9A-Za-z]{6,16}$")

/**
 * 密码：6-16 位字母或数字
 */
fun isValidPassword(password: String): Boolean = PASSWORD_REGEX.matches(password)
