/*
 * Top-level accessors that return the singleton manager's SettingService. Java callers see the
 * property getter as settingServiceOf.
 */
@file:JvmName("SettingApiManagerKt")

package com.ry.setting.api

fun getSettingService(): SettingService {
    return SettingApiManager.instance.apiService
}

@get:JvmName("settingServiceOf")
val settingService: SettingService
    get() = getSettingService()
