package com.q2.sdk_interfaces

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage

/**
 * A module that is told of push changes and offered each push message before the host shows it.
 */
interface PushReceiverModule : SDKModule {
    fun onNewToken(token: String)

    fun onPushEnabled()

    fun onPushDisabled()

    fun createNotificationChannel(context: Context, notificationManager: NotificationManager)

    /**
     * True when the module shows or handles the message itself, so the host shows nothing.
     */
    fun willConsumeNotification(context: Context, remoteMessage: RemoteMessage): Boolean
}
