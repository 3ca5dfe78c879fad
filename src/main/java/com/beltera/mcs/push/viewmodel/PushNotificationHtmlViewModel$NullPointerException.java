package com.beltera.mcs.push.viewmodel;

public class PushNotificationHtmlViewModel$NullPointerException extends RuntimeException {}
