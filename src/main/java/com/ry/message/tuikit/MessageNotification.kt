/*
 * Builds and posts a high-priority system notification for an incoming chat message, and tapping
 * it opens the one-to-one chat screen. The shared singleton fetches the NotificationManager on the
 * first notify call and keeps it, so cancelAll only has an effect after at least one notify. Each
 * post picks a sound from the stored user gender and packs the sender details into the tap intent.
 * On Android O and later it registers the message channel before building; older versions set
 * priority, sound and vibration on the notification itself.
 */
package com.ry.message.tuikit

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.obreren.common.data.Gender
import com.obreren.common.data.MMKVUser
import com.ry.live.R
import com.ry.message.ui.activity.C2CChatActivity
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean

class MessageNotification private constructor() {
    private var notificationManager: NotificationManager? = null


    companion object {
        /**
         * Created once on first access; the synchronized lazy makes concurrent first accesses
         * share the same instance.
         */
        val instance: MessageNotification by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
            MessageNotification()
        }
    }

    fun notify(context: Context, message:TUIMessageBean) {
        if(notificationManager == null){
            notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        notificationManager?.let {
            // A gender equal to the Man type gets the system default notification sound; every
            // other value plays the bundled raw ringing resource.
            val notificationSound = if (MMKVUser.gender == Gender.Man.type.toLong()) {
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            } else {
                Uri.parse("android.resource://${context.packageName}/${R.raw.message_ringing}")
            }
            // Timings in milliseconds: no delay, then 200 on, 100 off, 200 on, 100 off.
            val vibrate: LongArray = longArrayOf(0, 200, 100, 200, 100)

            val intent = Intent()
            val bundle = Bundle()
            bundle.putString("chatId", message.userId)
            bundle.putInt("chatType", 1)
            bundle.putString("chatName", message.nickName)
            bundle.putString("faceUrl", message.faceUrl)
            intent.putExtras(bundle)
            intent.setClass(context, C2CChatActivity::class.java)
            // The request code is the conversation id: the group id for groups, otherwise the
            // sender. Each conversation thus gets its own PendingIntent, and on O and later
            // FLAG_UPDATE_CURRENT swaps in the newest message's extras. toInt() throws
            // NumberFormatException unless that id string is a decimal integer within Int range.
            val pendingIntent = PendingIntent.getActivity(
                context,
                (if (message.isGroup) message.groupId else message.sender).toInt(),
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_ONE_SHOT
            )

            var notification: Notification
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelName = context.getString(com.ry.message.R.string.notification_channel_name)
                // Once a channel with this id exists, Android keeps its first sound, vibration and
                // light settings, so the sound picked above only takes effect when the channel is
                // first created.
                val channel = NotificationChannel("channel_message", channelName, NotificationManager.IMPORTANCE_HIGH)
                channel.description = context.getString(com.ry.message.R.string.notification_channel_desc)
                channel.setSound(notificationSound, null)
                channel.vibrationPattern = vibrate
                channel.enableVibration(true)
                channel.enableLights(true)
                channel.lightColor = Color.RED
                it.createNotificationChannel(channel)

                // messageTime is multiplied by 1000 to turn seconds into milliseconds, e.g. 1000
                // becomes 1,000,000.
                notification = Notification.Builder(context, "channel_message")
                    .setTicker(context.getString(com.ry.message.R.string.notification_ticker))
                    .setWhen(message.messageTime * 1000)
                    .setShowWhen(true)
                    .setContentTitle(message.nickName)
                    .setContentText(message.extra)
                    .setGroup(if (message.isGroup) message.groupId else message.sender)
                    .setAutoCancel(true)
                    .setSmallIcon(com.obreren.commonres.R.mipmap.ic_launcher_round)
                    .setContentIntent(pendingIntent)
                    .build()
            } else {
                notification = NotificationCompat.Builder(context, "channel_message")
                    .setTicker(context.getString(com.ry.message.R.string.notification_ticker))
                    .setWhen(message.messageTime * 1000)
                    .setShowWhen(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSound(notificationSound)
                    .setVibrate(vibrate)
                    .setContentTitle(message.nickName)
                    .setContentText(message.extra)
                    .setGroup(if (message.isGroup) message.groupId else message.sender)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setSmallIcon(com.obreren.commonres.R.mipmap.ic_launcher_round)
                    .setContentIntent(pendingIntent)
                    .build()
            }
            // Reusing the conversation id as the notification id makes a new message from the same
            // conversation replace its earlier notification instead of adding another.
            it.notify((if (message.isGroup) message.groupId else message.sender).toInt(), notification)
        }
    }

    fun cancelAll(){
        // Does nothing if notify has never run, since the manager is only fetched there.
        notificationManager?.cancelAll()
    }
}
