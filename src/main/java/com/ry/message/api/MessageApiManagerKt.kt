@file:JvmName("MessageApiManagerKt")

package com.ry.message.api

val messageService: MessageService
    get() = MessageApiManager.instance.apiService
