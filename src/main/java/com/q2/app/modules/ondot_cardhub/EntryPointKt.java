/*
 * Declares one string constant, a tag for the card hub module.
 */
package com.q2.app.modules.ondot_cardhub;

public final class EntryPointKt {
   public static final String CARDHUB_TAG = "CardHubModule";
}
