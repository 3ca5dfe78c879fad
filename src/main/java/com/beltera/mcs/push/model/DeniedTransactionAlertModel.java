/*
 * Gson target for a denied-transaction push payload, each field bound through @SerializedName to
 * the JSON key of the same name. It extends PushNotificationModel and overrides getMessage,
 * getMessageHtml, getImageUrl and getMerchantTypeCode, so code holding only an
 * IPushNotificationModel gets this payload's values instead of the base class's nulls. Button
 * choices arrive as a nested list of ButtonAction objects. Instances are plain mutable holders:
 * Gson fills them, callers read them, and nothing here checks, converts or cross-fills a value.
 */
package com.beltera.mcs.push.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("ALL")
public class DeniedTransactionAlertModel extends PushNotificationModel {

	// message
	@SerializedName("title")
	@Expose
	private String title;
	/**
	 * Body and message are read independently; neither falls back to the other, so a payload that
	 * sends only one leaves the other null.
	 */
	@SerializedName("body")
	@Expose
	private String body;
	/**
	 * Returned by the getMessage override below in place of the base class's null.
	 */
	@SerializedName("message")
	@Expose
	private String message;
	@SerializedName("messageHtml")
	@Expose
	private String messageHtml;
	/**
	 * rejectionReason and reasonDeniedCode are separate keys; nothing here derives one from the
	 * other.
	 */
	@SerializedName("rejectionReason")
	@Expose
	private String rejectionReason;
	@SerializedName("category")
	@Expose
	private String category;
	/**
	 * Declared as a String, not a boolean, so whatever text the payload holds is passed through
	 * unchanged.
	 */
	@SerializedName("mutableContent")
	@Expose
	private String mutableContent;
	@SerializedName("imageUrl")
	@Expose
	private String imageUrl;
	@SerializedName("descriptionHeader")
	@Expose
	private String descriptionHeader;

	// alert
	@SerializedName("cid")
	@Expose
	private String cid;
	@SerializedName("reasonDeniedCode")
	@Expose
	private String reasonDeniedCode;
	@SerializedName("traceId")
	@Expose
	private String traceId;
	/**
	 * Kept as text: Gson reads a JSON number into a String field as its literal text, so 12.50 in
	 * the payload becomes "12.50" with no rounding or currency handling.
	 */
	@SerializedName("amount")
	@Expose
	private String amount;
	@SerializedName("stv")
	@Expose
	private String stv;
	@SerializedName("vtv")
	@Expose
	private String vtv;
	/**
	 * Stays null, not empty, when the payload has no buttonAction key, so callers must check for
	 * null before iterating. When the key is present Gson builds an ArrayList of ButtonAction,
	 * which keeps the model Java-serializable.
	 */
	@SerializedName("buttonAction")
	@Expose
	private List<ButtonAction> buttonAction = null;
	@SerializedName("merchantName")
	@Expose
	private String merchantName;
	@SerializedName("terminalId")
	@Expose
	private String terminalId;
	@SerializedName("merchantClassId")
	@Expose
	private String merchantClassId;
	@SerializedName("merchantDisplayableType")
	@Expose
	private String merchantDisplayableType;
	@SerializedName("merchantDisplayableCountry")
	@Expose
	private String merchantDisplayableCountry;
	@SerializedName("merchantDisplayableState")
	@Expose
	private String merchantDisplayableState;
	@SerializedName("merchantClass")
	@Expose
	private String merchantClass;
	@SerializedName("merchantCity")
	@Expose
	private String merchantCity;
	/**
	 * Held as an undecoded string; no code here reads individual bits from it.
	 */
	@SerializedName("transactionAlertBitMap")
	@Expose
	private String transactionAlertBitMap;
	@SerializedName("primaryAccountTypeLabel")
	@Expose
	private String primaryAccountTypeLabel;
	@SerializedName("primaryAccountNumberMask")
	@Expose
	private String primaryAccountNumberMask;
	@SerializedName("secondaryAccountTypeLabel")
	@Expose
	private String secondaryAccountTypeLabel;
	@SerializedName("secondaryAccountNumberMask")
	@Expose
	private String secondaryAccountNumberMask;
	@SerializedName("usStateCode")
	@Expose
	private String usStateCode;
	@SerializedName("transactionTypeCode")
	@Expose
	private String transactionTypeCode;
	@SerializedName("transactionSubTypeCode")
	@Expose
	private String transactionSubTypeCode;
	@SerializedName("transactionDisplayableType")
	@Expose
	private String transactionDisplayableType;
	@SerializedName("transactionDisplayableSubType")
	@Expose
	private String transactionDisplayableSubType;
	@SerializedName("transactionStatusCode")
	@Expose
	private String transactionStatusCode;
	@SerializedName("otv")
	@Expose
	private String otv;
	@SerializedName("transactionDisplayableCurrency")
	@Expose
	private String transactionDisplayableCurrency;
	@SerializedName("subscriberCountryCode")
	@Expose
	private String subscriberCountryCode;
	/**
	 * Primitive boolean, so an absent or JSON-null sendLocation key leaves it false; Gson does not
	 * write null into a primitive field.
	 */
	@SerializedName("sendLocation")
	@Expose
	private boolean sendLocation;
	@SerializedName("merchantTypeCode")
	@Expose
	private String merchantTypeCode;
	@SerializedName("cardTypeLabel")
	@Expose
	private String cardTypeLabel;
	/**
	 * Gson matches keys by exact, case-sensitive name, so the payload must spell the short keys
	 * such as sid and tid exactly as written here.
	 */
	@SerializedName("sid")
	@Expose
	private String sid;
	@SerializedName("tid")
	@Expose
	private String tid;
	/**
	 * Written by setCardNumberMask but read through getCrdNoMask; there is no getter with the
	 * field's own name.
	 */
	@SerializedName("cardNumberMask")
	@Expose
	private String cardNumberMask;
	@SerializedName("cardReferenceId")
	@Expose
	private String cardReferenceId;

	public String getAmount() {
		return amount;
	}

	public String getBody() {
		return body;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through it alter this model; the
	 * result is null when the payload had no buttons.
	 */
	public List<ButtonAction> getButtonAction() {
		return buttonAction;
	}

	public String getCardReferenceId() {
		return cardReferenceId;
	}

	public String getCardTypeLabel() {
		return cardTypeLabel;
	}

	public String getCategory() {
		return category;
	}

	public String getCid() {
		return cid;
	}

	/**
	 * Read side of cardNumberMask under a shortened name; setCardNumberMask is its only writer.
	 */
	public String getCrdNoMask() {
		return cardNumberMask;
	}

	public String getDescriptionHeader() {
		return descriptionHeader;
	}

	/**
	 * Overrides the base method that always returns null, so callers going through
	 * IPushNotificationModel see this payload's imageUrl.
	 */
	@Override
	public String getImageUrl() {
		return imageUrl;
	}

	public String getMerchantCity() {
		return merchantCity;
	}

	public String getMerchantClass() {
		return merchantClass;
	}

	public String getMerchantClassId() {
		return merchantClassId;
	}

	public String getMerchantDisplayableCountry() {
		return merchantDisplayableCountry;
	}

	public String getMerchantDisplayableState() {
		return merchantDisplayableState;
	}

	public String getMerchantDisplayableType() {
		return merchantDisplayableType;
	}

	public String getMerchantName() {
		return merchantName;
	}

	/**
	 * Overrides the base null, so interface-typed callers receive the payload's merchantTypeCode.
	 */
	@Override
	public String getMerchantTypeCode() {
		return merchantTypeCode;
	}

	/**
	 * Overrides the base null so the alert's message text reaches code that only knows
	 * IPushNotificationModel.
	 */
	@Override
	public String getMessage() {
		return message;
	}

	/**
	 * Overrides the base null; returns the HTML variant exactly as received, with no escaping or
	 * sanitising here.
	 */
	@Override
	public String getMessageHtml() {
		return messageHtml;
	}

	public String getMutableContent() {
		return mutableContent;
	}

	public String getOtv() {
		return otv;
	}

	public String getPrimaryAccountNumberMask() {
		return primaryAccountNumberMask;
	}

	public String getPrimaryAccountTypeLabel() {
		return primaryAccountTypeLabel;
	}

	public String getReasonDeniedCode() {
		return reasonDeniedCode;
	}

	public String getRejectionReason() {
		return rejectionReason;
	}

	public String getSecondaryAccountNumberMask() {
		return secondaryAccountNumberMask;
	}

	public String getSecondaryAccountTypeLabel() {
		return secondaryAccountTypeLabel;
	}

	/**
	 * Returns false both when the payload said false and when it omitted sendLocation; the two
	 * cases cannot be told apart.
	 */
	public boolean getSendLocation() {
		return sendLocation;
	}

	public String getSid() {
		return sid;
	}

	public String getStv() {
		return stv;
	}

	public String getSubscriberCountryCode() {
		return subscriberCountryCode;
	}

	public String getTerminalId() {
		return terminalId;
	}

	public String getTid() {
		return tid;
	}

	public String getTitle() {
		return title;
	}

	public String getTraceId() {
		return traceId;
	}

	public String getTransactionAlertBitMap() {
		return transactionAlertBitMap;
	}

	public String getTransactionDisplayableCurrency() {
		return transactionDisplayableCurrency;
	}

	public String getTransactionDisplayableSubType() {
		return transactionDisplayableSubType;
	}

	public String getTransactionDisplayableType() {
		return transactionDisplayableType;
	}

	public String getTransactionStatusCode() {
		return transactionStatusCode;
	}

	public String getTransactionSubTypeCode() {
		return transactionSubTypeCode;
	}

	public String getTransactionTypeCode() {
		return transactionTypeCode;
	}

	public String getUsStateCode() {
		return usStateCode;
	}

	public String getVtv() {
		return vtv;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setBody(String body) {
		this.body = body;
	}

	/**
	 * Stores the given reference as is, so later changes to the caller's list show through
	 * getButtonAction, and passing null makes it return null again.
	 */
	public void setButtonAction(List<ButtonAction> buttonAction) {
		this.buttonAction = buttonAction;
	}

	/**
	 * Only writer of cardNumberMask, which is read back through getCrdNoMask.
	 */
	public void setCardNumberMask(String cardNumberMask) {
		this.cardNumberMask = cardNumberMask;
	}

	public void setCardReferenceId(String cardReferenceId) {
		this.cardReferenceId = cardReferenceId;
	}

	public void setCardTypeLabel(String cardTypeLabel) {
		this.cardTypeLabel = cardTypeLabel;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public void setDescriptionHeader(String descriptionHeader) {
		this.descriptionHeader = descriptionHeader;
	}

	/**
	 * Changes what the overridden getImageUrl returns, hence what IPushNotificationModel users
	 * see.
	 */
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setMerchantCity(String merchantCity) {
		this.merchantCity = merchantCity;
	}

	public void setMerchantClass(String merchantClass) {
		this.merchantClass = merchantClass;
	}

	public void setMerchantClassId(String merchantClassId) {
		this.merchantClassId = merchantClassId;
	}

	public void setMerchantDisplayableCountry(String merchantDisplayableCountry) {
		this.merchantDisplayableCountry = merchantDisplayableCountry;
	}

	public void setMerchantDisplayableState(String merchantDisplayableState) {
		this.merchantDisplayableState = merchantDisplayableState;
	}

	public void setMerchantDisplayableType(String merchantDisplayableType) {
		this.merchantDisplayableType = merchantDisplayableType;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	/**
	 * Feeds the overridden getMerchantTypeCode, so the new value is visible through the interface
	 * too.
	 */
	public void setMerchantTypeCode(String merchantTypeCode) {
		this.merchantTypeCode = merchantTypeCode;
	}

	/**
	 * Feeds the overridden getMessage; body and title are not touched.
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	public void setMessageHtml(String messageHtml) {
		this.messageHtml = messageHtml;
	}

	public void setMutableContent(String mutableContent) {
		this.mutableContent = mutableContent;
	}

	public void setOtv(String otv) {
		this.otv = otv;
	}

	public void setPrimaryAccountNumberMask(String primaryAccountNumberMask) {
		this.primaryAccountNumberMask = primaryAccountNumberMask;
	}

	public void setPrimaryAccountTypeLabel(String primaryAccountTypeLabel) {
		this.primaryAccountTypeLabel = primaryAccountTypeLabel;
	}

	public void setReasonDeniedCode(String reasonDeniedCode) {
		this.reasonDeniedCode = reasonDeniedCode;
	}

	public void setRejectionReason(String rejectionReason) {
		this.rejectionReason = rejectionReason;
	}

	public void setSecondaryAccountNumberMask(String secondaryAccountNumberMask) {
		this.secondaryAccountNumberMask = secondaryAccountNumberMask;
	}

	public void setSecondaryAccountTypeLabel(String secondaryAccountTypeLabel) {
		this.secondaryAccountTypeLabel = secondaryAccountTypeLabel;
	}

	/**
	 * Writes the primitive flag directly; there is no unset state to return to.
	 */
	public void setSendLocation(boolean sendLocation) {
		this.sendLocation = sendLocation;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public void setStv(String stv) {
		this.stv = stv;
	}

	public void setSubscriberCountryCode(String subscriberCountryCode) {
		this.subscriberCountryCode = subscriberCountryCode;
	}

	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTraceId(String traceId) {
		this.traceId = traceId;
	}

	public void setTransactionAlertBitMap(String transactionAlertBitMap) {
		this.transactionAlertBitMap = transactionAlertBitMap;
	}

	public void setTransactionDisplayableCurrency(
			String transactionDisplayableCurrency) {
		this.transactionDisplayableCurrency = transactionDisplayableCurrency;
	}

	public void setTransactionDisplayableSubType(
			String transactionDisplayableSubType) {
		this.transactionDisplayableSubType = transactionDisplayableSubType;
	}

	public void setTransactionDisplayableType(String transactionDisplayableType) {
		this.transactionDisplayableType = transactionDisplayableType;
	}

	public void setTransactionStatusCode(String transactionStatusCode) {
		this.transactionStatusCode = transactionStatusCode;
	}

	public void setTransactionSubTypeCode(String transactionSubTypeCode) {
		this.transactionSubTypeCode = transactionSubTypeCode;
	}

	public void setTransactionTypeCode(String transactionTypeCode) {
		this.transactionTypeCode = transactionTypeCode;
	}

	public void setUsStateCode(String usStateCode) {
		this.usStateCode = usStateCode;
	}

	public void setVtv(String vtv) {
		this.vtv = vtv;
	}
}
