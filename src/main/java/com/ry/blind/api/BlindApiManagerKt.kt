/*
 * Exposes the shared BlindService through a top-level function and property; Java calls the getter
 * blindServiceOf().
 */
@file:JvmName("BlindApiManagerKt")

package com.ry.blind.api

fun getBlindService(): BlindService {
    return BlindApiManager.instance.apiService
}

@get:JvmName("blindServiceOf")
val blindService: BlindService
    get() = getBlindService()
