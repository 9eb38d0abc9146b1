/*
 * Top-level accessors to the singleton's MessageService, with Java-visible names.
 */
@file:JvmName("MessageApiManagerKt")

package com.ry.message.api

fun getMessageService(): MessageService = MessageApiManager.instance.apiService

@get:JvmName("messageServiceOf")
val messageService: MessageService
    get() = getMessageService()
