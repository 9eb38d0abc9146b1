/*
 * Top-level shortcuts to the singleton's MainService; the getter is renamed because getMainService
 * would otherwise clash on the JVM.
 */
@file:JvmName("MainApiManagerKt")

package com.ry.main.api

fun getMainService(): MainService = MainApiManager.instance.apiService

@get:JvmName("mainServiceOf")
val mainService: MainService
	get() = getMainService()
