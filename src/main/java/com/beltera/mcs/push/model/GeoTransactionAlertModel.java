/*
 * Gson target holding three string values from a transaction alert payload; unlike the other alert
 * models it neither extends PushNotificationModel nor implements Serializable, so it cannot be
 * passed where IPushNotificationModel is expected.
 */
package com.beltera.mcs.push.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeoTransactionAlertModel {

	/**
	 * A key missing from the payload leaves its field null.
	 */
	@SerializedName("transactionToken")
	@Expose
	private String transactionToken;
	@SerializedName("subscriberReferenceId")
	@Expose
	private String subscriberReferenceId;
	@SerializedName("opCode")
	@Expose
	private String opCode;

	public String getOpCode() {
		return opCode;
	}

	public String getSubscriberReferenceId() {
		return subscriberReferenceId;
	}

	public String getTransactionToken() {
		return transactionToken;
	}

	public void setOpCode(String opCode) {
		this.opCode = opCode;
	}

	public void setSubscriberReferenceId(String subscriberReferenceId) {
		this.subscriberReferenceId = subscriberReferenceId;
	}

	public void setTransactionToken(String transactionToken) {
		this.transactionToken = transactionToken;
	}
}
