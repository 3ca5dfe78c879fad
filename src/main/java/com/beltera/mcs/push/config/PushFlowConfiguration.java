/*
 * Immutable push settings: the subscriber and device identifiers, the device token and two flags
 * are all final, set once in the constructor and only read afterwards, so a new token or setting
 * needs a new instance.
 */
package com.beltera.mcs.push.config;

/**
 * Class to hold push notification configuration data
 */

public final class PushFlowConfiguration {

  private final String subscriberReferenceId;
  private final String deviceUniqueId;
  private final String deviceToken;
  private final boolean pushNotificationEnabled;
  private final boolean actionablePushStatus;

  /**
   * Arguments are stored as given with no null checks; isPushEnabled becomes
   * pushNotificationEnabled.
   */
  public PushFlowConfiguration(String subscriberReferenceId, String deviceUniqueId,
      String deviceToken, boolean isPushEnabled, boolean actionablePushStatus) {
    this.subscriberReferenceId = subscriberReferenceId;
    this.deviceUniqueId = deviceUniqueId;
    this.deviceToken = deviceToken;
    this.pushNotificationEnabled = isPushEnabled;
    this.actionablePushStatus = actionablePushStatus;
  }

  public String getDeviceToken() {
    return deviceToken;
  }

  public String getDeviceUniqueId() {
    return deviceUniqueId;
  }

  public String getSubscriberReferenceId() {
    return subscriberReferenceId;
  }

  public boolean isActionablePushStatus() {
    return actionablePushStatus;
  }

  public boolean isPushNotificationEnabled() {
    return pushNotificationEnabled;
  }
}
