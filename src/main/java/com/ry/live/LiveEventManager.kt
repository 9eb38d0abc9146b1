/*
 * Keeps one process-wide registry of listeners keyed by a (key, subKey) pair and delivers events
 * to them on the caller's thread. Listeners register per pair, and can be removed from one pair or
 * from every pair at once. notifyEvent calls each listener of the exact pair in the order it was
 * added. The map is concurrent and each list is copy-on-write, so registration and dispatch may
 * happen on different threads. A listener may also unregister while it is being notified. The
 * single instance comes from instance or getInstance.
 */
package com.ry.live

import android.text.TextUtils
import android.util.Pair
import com.ry.live.interfaces.ILiveNotification
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class LiveEventManager private constructor() {
    private val eventMap = ConcurrentHashMap<Pair<String, String>, MutableList<ILiveNotification>>()

    // 注册事件
    fun registerEvent(key: String, subKey: String, notification: ILiveNotification?) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(subKey) || notification == null) {
            return
        }

        val mapKey = Pair(key, subKey)
        // One list is created on the first registration for a pair. It is never removed, even
        // after it empties.
        val notifications = eventMap.getOrPut(mapKey) { CopyOnWriteArrayList() }
        // Skips a listener already present by equals, so registering twice still gives one
        // callback per event.
        if (!notifications.contains(notification)) {
            notifications.add(notification)
        }
    }

    // 取消注册事件
    fun unRegisterEvent(key: String, subKey: String, notification: ILiveNotification?) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(subKey) || notification == null) {
            return
        }

        val mapKey = Pair(key, subKey)
        val notifications = eventMap[mapKey] ?: return
        // Unknown pairs or listeners are ignored; the empty list remains mapped.
        notifications.remove(notification)
    }

    // 注销整个监听类
    fun unRegisterEvent(notification: ILiveNotification?) {
        if (notification == null) {
            return
        }

        for (mapKey in eventMap.keys) {
            val notifications = eventMap[mapKey] ?: continue
            for (n in notifications) {
                // Compares by identity and stops after the first match in each list, because
                // registerEvent keeps a listener at most once per pair.
                if (n === notification) {
                    notifications.remove(n)
                    break
                }
            }
        }
    }

    // 通知事件
    fun notifyEvent(key: String, subKey: String, param: Map<String, Any>?) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(subKey)) {
            return
        }

        val mapKey = Pair(key, subKey)
        val notifications = eventMap[mapKey] ?: return

        // Iterates a snapshot of the copy-on-write list. A listener added or removed during this
        // loop does not change who is called this time.
        for (notification in notifications) {
            notification.onNotifyEvent(key, subKey, param)
        }
    }

    companion object {
        /**
         * Created on first access; the synchronized lazy guarantees one instance even under
         * concurrent first calls.
         */
        val instance: LiveEventManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LiveEventManager() }
        @JvmName("instanceOf") fun getInstance(): LiveEventManager = instance
    }
}
