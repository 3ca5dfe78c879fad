/*
 * Common read-only view over message text, HTML, image URL and merchant type code.
 */
package com.beltera.mcs.push.model;

public interface IPushNotificationModel {
	String getMessage();

	String getMessageHtml();

	String getImageUrl();

	String getMerchantTypeCode();
}
