package com.app.q2.modules.push.q2_push_service.utilities

import android.app.NotificationChannel
import android.app.NotificationManager

/**
 * Creates the channel that the default push notification is posted on.
 */
object NotificationChannelCreator {
    const val SECURITY_CHANNEL_ID = "com.q2.sdk_interfaces.security_alerts"

    fun createSecurityChannel(notificationManager: NotificationManager) {
        val channel = NotificationChannel(SECURITY_CHANNEL_ID, "Security alerts", NotificationManager.IMPORTANCE_HIGH)
        notificationManager.createNotificationChannel(channel)
    }
}
