package com.beltera.mcs.push.viewmodel;

public class NotificationIntentValidater$IOException extends RuntimeException {}
