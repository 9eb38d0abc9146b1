/*
 * Callback for events named by a key and sub-key, with optional parameters.
 */
package com.ry.live.interfaces

/**
 * 消息
 */
interface ILiveNotification {
    fun onNotifyEvent(key: String, subKey: String, param: Map<String, Any>?)
}
