/*
 * Top-level shortcut to the singleton's LoginService, also exposed to Java as loginServiceOf.
 */
@file:JvmName("LoginApiManagerKt")

package com.ry.main.api

val loginService: LoginService
	get() = LoginApiManager.instance.apiService

@JvmName("loginServiceOf")
fun getLoginService(): LoginService = loginService
