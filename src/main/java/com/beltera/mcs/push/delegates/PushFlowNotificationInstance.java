/*
 * Callback contract through which push registration reports a received token, then success or
 * failure.
 */
package com.beltera.mcs.push.delegates;

public interface PushFlowNotificationInstance {

	public void onTokenReceived(String token);
	public void registrationSucceeded(String message);
	public void registrationFailedWithError(String error);
	
}
