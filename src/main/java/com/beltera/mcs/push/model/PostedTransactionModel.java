/*
 * Gson target for a posted-transaction push payload, each field bound to the JSON key of the same
 * name. It extends PushNotificationModel and overrides its four interface getters, so code working
 * through IPushNotificationModel reads this payload's values rather than the base class's nulls.
 */
package com.beltera.mcs.push.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class PostedTransactionModel extends PushNotificationModel {

	@SerializedName("message")
	@Expose
	private String message;
	@SerializedName("messageHtml")
	@Expose
	private String messageHtml;
	@SerializedName("imageUrl")
	@Expose
	private String imageUrl;
	/**
	 * Kept as the raw string from the payload; no parsing or time-zone handling happens here.
	 */
	@SerializedName("transactionTime")
	@Expose
	private String transactionTime;
	@SerializedName("merchantTypeCode")
	@Expose
	private String merchantTypeCode;
	/**
	 * These keys also appear in DeniedTransactionAlertModel but are declared separately, so each
	 * class holds its own copy.
	 */
	@SerializedName("stv")
	@Expose
	private String stv;
	@SerializedName("vtv")
	@Expose
	private String vtv;
	@SerializedName("otv")
	@Expose
	private String otv;
	@SerializedName("sid")
	@Expose
	private String sid;
	@SerializedName("tid")
	@Expose
	private String tid;

	/**
	 * Replaces the base null; with no imageUrl key in the payload this still returns null.
	 */
	@Override
	public String getImageUrl() {
		return imageUrl;
	}

	@Override
	public String getMerchantTypeCode() {
		return merchantTypeCode;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public String getMessageHtml() {
		return messageHtml;
	}

	public String getOtv() {
		return otv;
	}

	public String getSid() {
		return sid;
	}

	public String getStv() {
		return stv;
	}

	public String getTid() {
		return tid;
	}

	public String getTransactionTime() {
		return transactionTime;
	}

	public String getVtv() {
		return vtv;
	}

	/**
	 * Setting it changes what IPushNotificationModel callers see through the override.
	 */
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setMerchantTypeCode(String merchantTypeCode) {
		this.merchantTypeCode = merchantTypeCode;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMessageHtml(String messageHtml) {
		this.messageHtml = messageHtml;
	}

	public void setOtv(String otv) {
		this.otv = otv;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public void setStv(String stv) {
		this.stv = stv;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public void setTransactionTime(String transactionTime) {
		this.transactionTime = transactionTime;
	}

	public void setVtv(String vtv) {
		this.vtv = vtv;
	}
}
