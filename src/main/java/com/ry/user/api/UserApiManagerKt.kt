/*
 * Top-level accessors for the shared UserService, with JVM names set for Java callers.
 */
@file:JvmName("UserApiManagerKt")

package com.ry.user.api

fun getUserService():UserService{
    val manager = UserApiManager.instance
    return manager.apiService
}

/**
 * Each read goes through getUserService, so it gets the same lazy instance.
 */
@get:JvmName("userServiceOf")
val userService: UserService
    get() = getUserService()
