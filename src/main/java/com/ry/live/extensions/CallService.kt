/*
 * Runs a foreground service during a call so the app keeps a visible, vibrating, high-importance
 * notification. The companion start() launches it unless LiveTools reports it already running, and
 * stop() ends it. onCreate posts the notification from createForegroundNotification at once. The
 * service is not restarted after the process is killed, and it stops itself when the user removes
 * the app task.
 */
package com.ry.live.extensions

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.ry.live.R
import com.ry.live.tools.LiveTools

/**
 * 电话前台通知服务
 */
class CallService : Service() {
    companion object {
        /**
         * Fixed id passed to startForeground; posting again with the same id replaces that
         * notification instead of adding one.
         */
        private const val NOTIFICATION_ID = 1001


        @JvmStatic
        fun start(context: Context) {
            if (LiveTools.isServiceRunning(context, CallService::class.java.name)) return
            val intent = Intent(context, CallService::class.java)
            // From Android O a service started this way must call startForeground soon afterwards,
            // which onCreate does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        @JvmStatic
        fun stop(context: Context) {
            context.stopService(Intent(context, CallService::class.java))
        }
    }

    override fun onCreate() {
        super.onCreate()
        startForeground(NOTIFICATION_ID, createForegroundNotification())
    }

    override fun onBind(intent: Intent): IBinder? {
        // TODO: Return the communication channel to the service.
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // START_NOT_STICKY: if the system kills the process, the service is not recreated until
        // start() runs again.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        stopSelf()//当前服务停止自己
    }

    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // STOP_FOREGROUND_DETACH ends the foreground state without removing the notification
            // from the shade.
            stopForeground(STOP_FOREGROUND_DETACH)
        }
    }

    private fun createForegroundNotification(): Notification {
        // 通知管理器
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        var channelId = "notification_channel_call"
        // 通知渠道(兼容新版本Android)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = getString(R.string.notification_channel_call_name)
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH).apply {
                description = getString(R.string.notification_channel_call_desc)
                vibrationPattern = longArrayOf(0, 1000, 500, 1000)
                enableVibration(true)
            }
            // Creating an existing channel id again keeps its first importance and vibration
            // settings; only the name and description are updated.
            notificationManager.createNotificationChannel(channel)
        }

        // 通知构建
        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(applicationInfo.icon)
        val notification = builder.build()
        return notification
    }
}
