/*
 * Immutable device details; only the push notification token may be null.
 */
package com.q2.app.modules.ondot_cardhub.models

data class Q2CardAppDeviceConfiguration(val appIcon:Int, val deviceUniqueId:String, val pushNotificationToken:String?) {

}
