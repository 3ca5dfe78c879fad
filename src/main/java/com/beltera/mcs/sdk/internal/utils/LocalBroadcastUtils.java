/*
 * Announces an exit from the card app in two ways: a local in-process broadcast, then a call to
 * the SDK's launch listener if one is set.
 */
package com.beltera.mcs.sdk.internal.utils;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.exception.CardAppNotInitializedException;

public class LocalBroadcastUtils {

  public static final String INTENT_ACTION_EXIT_FROM_CARD_APP = "";

  private LocalBroadcastUtils() {

  }

  /**
   * Send the exit broadcast and notify the launch listener, if any
   *
   * @param context the context used to send the broadcast
   */
  public static void sendBroadcastForExitCardApp(Context context) {
    // The broadcast goes out first and does not depend on the SDK being initialized. Only
    // receivers registered with LocalBroadcastManager for this action receive it.
    Intent intent = new Intent(StringDecoder.decode("", 1197));
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    // If the SDK was never initialized, getInstance throws. The error is logged at debug level,
    // and the broadcast that was already sent still stands.
    try {
      CardAppSDK cardAppSDK = CardAppSDK.getInstance();
      if (cardAppSDK.getLaunchListener() != null) {
        cardAppSDK.getLaunchListener().exitFromCardApp();
      }
    } catch (CardAppNotInitializedException e) {
      new MCSLogger().debug(StringDecoder.decode("", 13), e.getMessage());
    }
  }

}
