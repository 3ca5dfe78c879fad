/*
 * Holds one account's details as a mutable bean, with plain fields written and read through paired
 * accessors. Amounts, limits, dates and most flags are kept as unparsed strings. init() blanks
 * most text fields and sets the update time to Long.MIN_VALUE. Identifiers, state, type, the
 * boolean flags, the alert count, the linked cards and both attribute maps keep whatever they
 * held. List and map fields are stored and returned as the same references, so a caller that edits
 * a returned collection edits the account's data as well.
 */
package com.beltera.mcs.model;

import java.util.List;
import java.util.Map;

public class OndotAccount {
	/**
	 * Text fields from here down, including balances and limits, are stored exactly as given, with
	 * no parsing, trimming or validation.
	 */
	private String actGroupId;
	private String actHolderName;
	private String actName;
	private String actNumber;
	private String actState;
	private String actThresholdState;
	private String actThresholdValue;
	private String alertAlways;
	private String currentBalance;
	private String actType;
	private String issuerName;
	private String atmWithdrawalLimit;
	/**
	 * Starts at 0 on a new object, and init() leaves it untouched.
	 */
	private int alertCount;
	private String isActOn;
	private String isAuthEnabled;
	private boolean isActEnabled;
	private boolean isAlertEnabled;
	private String accountReferenceId;
	/**
	 * Starts at 0 on a new object until init() or setLastUpdateTime assigns it.
	 */
	private long lastUpdateTime;
	private boolean isCommonCardForFundTransfer;
	private boolean managed;
	/**
	 * Package-private and false by default. It is read through isAccountThreholdStatusEditable and
	 * is not reset by init().
	 */
	boolean isAccountThresholdStatusEditable = false;

	private String actBalance;
	private String creditAvailable;
	private String currencySymbol;
	private String creditLimit;
	private String flexAttributes;
	private String frontImg;
	private String backImg;
	private String shared;
	private String primary;
	private String nextPaymentDueAmount;
	private String minimumPaymentDueAmount;
	private String nextPaymentDueDate;
	private String nextStatementDate;
	private String fundsTransferCapable;
	private String principal;

	/**
	 * Null until setLinkedCard runs. getLinkedCard then returns this same list object.
	 */
	private List<OndotCard> ondotCard;

	/**
	 * Despite the is-prefix, this overload is a setter. The no-argument isCommonCard below reads
	 * back the same field.
	 */
	public void isCommonCard(final boolean isCommonCardForFundTransfer) {
		this.isCommonCardForFundTransfer = isCommonCardForFundTransfer;
	}

	public boolean isCommonCard() {
		return isCommonCardForFundTransfer;
	}

	public String getAccountReferenceId() {
		return accountReferenceId;
	}

	public String getActGroupId() {
		return actGroupId;
	}

	public int getAlertCount() {
		return alertCount;
	}

	/**
	 * Package-private maps that stay null until setAttribute or setThresholdAttribute runs. Their
	 * getters return the stored map itself.
	 */
	Map<String, DynamicAttribute> attributes;
	Map<String, DynamicAttribute> thresholdattributes;

	public Map<String, DynamicAttribute> getAttributes() {
		return attributes;
	}

	public List<OndotCard> getLinkedCard() {
		return ondotCard;
	}

	public boolean getManaged() {
		return managed;
	}

	public Map<String, DynamicAttribute> getThresholdAttributes() {
		return thresholdattributes;
	}

	public String getactBalance() {
		return actBalance;
	}

	public String getactHolderName() {
		return actHolderName;
	}

	public String getactName() {
		return actName;
	}

	public String getactNumber() {
		return actNumber;
	}

	public String getactState() {
		return actState;
	}

	public String getactThresholdState() {
		return actThresholdState;
	}

	public String getactThresholdValue() {
		return actThresholdValue;
	}

	public String getactType() {
		return actType;
	}

	public String getalertAlways() {
		return alertAlways;
	}

	public String getatmWithdrawalLimit() {
		return atmWithdrawalLimit;
	}

	public String getbackImg() {
		return backImg;
	}

	public String getcreditAvailable() {
		return creditAvailable;
	}

	public String getcreditLimit() {
		return creditLimit;
	}

	public String getcurrencySymbol() {
		return currencySymbol;
	}

	public String getcurrentBalance() {
		return currentBalance;
	}

	public String getflexAttributes() {
		return flexAttributes;
	}

	public String getfrontImg() {
		return frontImg;
	}

	public String getfundsTransferCapable() {
		return fundsTransferCapable;
	}

	public boolean getisActEnabled() {
		return isActEnabled;
	}

	public String getisActOn() {
		return isActOn;
	}

	public boolean getisAlertEnabled() {
		return isAlertEnabled;
	}

	public String getisAuthEnabled() {
		return isAuthEnabled;
	}

	public String getissuerName() {
		return issuerName;
	}

	public long getlastUpdateTime() {
		return lastUpdateTime;
	}

	public String getminimumPaymentDueAmount() {
		return minimumPaymentDueAmount;
	}

	public String getnextPaymentDueAmount() {
		return nextPaymentDueAmount;
	}

	public String getnextPaymentDueDate() {
		return nextPaymentDueDate;
	}

	public String getnextStatementDate() {
		return nextStatementDate;
	}

	public String getprimary() {
		return primary;
	}

	public String getprincipal() {
		return principal;
	}

	public String getshared() {
		return shared;
	}

	/**
	 * Assigns one shared empty string to each listed text field and gives the update time its
	 * sentinel. Fields not named here keep their values, so re-running init() on a used object
	 * still leaves actNumber, accountReferenceId, alertCount and the linked cards in place.
	 */
	public void init() {
		String o ="";
		setactName(o);
		setIssuerName(o);
		setisActOn(o);
		setisAuthEnabled(o);
		setFrontImg(o);
		setBackImg(o);
		setFlexAttributes(o);
		setShared(o);
		setactHolderName(o);
		setAccountBalance(o);
		setCurrentBalance(o);
		setCurrencySymbol(o);
		// Despite its name, this call is the setter for primary, and getprimary reads the value
		// back.
		isAccountPrimary(o);
		setCreditAvailable(o);
		setAtmWithdrawalLimit(o);
		setPrincipal(o);
		setNextPaymentDueAmount(o);
		setMinimumPaymentDueAmount(o);
		setNextPaymentDueDate(o);
		setNextStatementDate(o);
		setAlertAlways(o);
		setCreditLimit(o);
		// Long.MIN_VALUE is smaller than every other long value. Any ordering by getlastUpdateTime
		// therefore places an initialised but never-updated account first. The value is autoboxed
		// to fit the Long parameter.
		setLastUpdateTime(Long.MIN_VALUE);
		setActThresholdState(o);
		setActThresholdValue(o);
		setFundsTransferCapable(o);
	}

	/**
	 * Only assigns the given string to primary, without checking it or returning anything.
	 */
	public void isAccountPrimary(String primary) {
		this.primary = primary;
	}

	public boolean isAccountThreholdStatusEditable() {
		return isAccountThresholdStatusEditable;
	}

	/**
	 * Writes actBalance, which getactBalance reads. currentBalance is a separate field with its
	 * own accessors.
	 */
	public void setAccountBalance(final String actBalance) {
		this.actBalance = actBalance;
	}

	public void setAccountReferenceId(String accountReferenceId) {
		this.accountReferenceId = accountReferenceId;
	}

	public void setAccountThresholdStatusEditable(boolean isAccountThresholdStatusEditable) {
		this.isAccountThresholdStatusEditable = isAccountThresholdStatusEditable;
	}

	public void setActGroupId(final String actGroupId) {
		this.actGroupId = actGroupId;
	}

	public void setActThresholdState(final String actThresholdState) {
		this.actThresholdState = actThresholdState;
	}

	public void setActThresholdValue(final String actThresholdValue) {
		this.actThresholdValue = actThresholdValue;
	}

	public void setAlertAlways(final String alertAlways) {
		this.alertAlways = alertAlways;
	}

	public void setAlertCount(final int alertCount) {
		this.alertCount = alertCount;
	}

	public void setAlertEnabled(final boolean isAlertEnabled) {
		this.isAlertEnabled = isAlertEnabled;
	}

	public void setAtmWithdrawalLimit(final String atmWithdrawalLimit) {
		this.atmWithdrawalLimit = atmWithdrawalLimit;
	}

	/**
	 * Keeps the caller's map reference rather than a copy, so later changes to that map show
	 * through getAttributes.
	 */
	public void setAttribute(Map<String, DynamicAttribute> attributes) {
		this.attributes = attributes;
	}

	public void setBackImg(final String backImg) {
		this.backImg = backImg;
	}

	public void setCreditAvailable(final String creditAvailable) {
		this.creditAvailable = creditAvailable;
	}

	public void setCreditLimit(final String creditLimit) {
		this.creditLimit = creditLimit;
	}

	public void setCurrencySymbol(final String currencySymbol) {
		this.currencySymbol = currencySymbol;
	}

	public void setCurrentBalance(final String currentBalance) {
		this.currentBalance = currentBalance;
	}

	public void setFlexAttributes(final String flexAttributes) {
		this.flexAttributes = flexAttributes;
	}

	public void setFrontImg(final String frontImg) {
		this.frontImg = frontImg;
	}

	public void setFundsTransferCapable(final String fundsTransferCapable) {
		this.fundsTransferCapable = fundsTransferCapable;
	}

	public void setIssuerName(final String issuerName) {
		this.issuerName = issuerName;
	}

	/**
	 * The boxed Long is unboxed into a primitive field. Passing null therefore throws
	 * NullPointerException, while passing 1500L stores 1500.
	 */
	public void setLastUpdateTime(final Long lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	/**
	 * Stores the list reference as given. Passing null clears the linked cards, and getLinkedCard
	 * then returns null.
	 */
	public void setLinkedCard(List<OndotCard> ondotCard) {
		this.ondotCard = ondotCard;
	}

	public void setManaged(boolean managed) {
		this.managed = managed;
	}

	public void setMinimumPaymentDueAmount(final String minimumPaymentDueAmount) {
		this.minimumPaymentDueAmount = minimumPaymentDueAmount;
	}

	public void setNextPaymentDueAmount(final String nextPaymentDueAmount) {
		this.nextPaymentDueAmount = nextPaymentDueAmount;
	}

	public void setNextPaymentDueDate(final String nextPaymentDueDate) {
		this.nextPaymentDueDate = nextPaymentDueDate;
	}

	public void setNextStatementDate(final String nextStatementDate) {
		this.nextStatementDate = nextStatementDate;
	}

	public void setPrincipal(final String principal) {
		this.principal = principal;
	}

	public void setShared(final String shared) {
		this.shared = shared;
	}

	/**
	 * Like setAttribute, this keeps the caller's map reference, which getThresholdAttributes
	 * returns unchanged.
	 */
	public void setThresholdAttribute(Map<String, DynamicAttribute> thresholdattributes) {
		this.thresholdattributes = thresholdattributes;
	}

	public void setactHolderName(final String actHolderName) {
		this.actHolderName = actHolderName;
	}

	public void setactName(final String actName) {
		this.actName = actName;
	}

	public void setactNumber(final String actNumber) {
		this.actNumber = actNumber;
	}

	public void setactState(final String actState) {
		this.actState = actState;
	}

	public void setactType(final String actType) {
		this.actType = actType;
	}

	/**
	 * Sets the boolean flag read by getisActEnabled. It is separate from the string field isActOn,
	 * which init() blanks.
	 */
	public void setisActEnabled(final boolean isActEnabled) {
		this.isActEnabled = isActEnabled;
	}

	public void setisActOn(final String isActOn) {
		this.isActOn = isActOn;
	}

	/**
	 * Stores the authorisation flag as text, and init() resets it to the empty string.
	 */
	public void setisAuthEnabled(final String isAuthEnabled) {
		this.isAuthEnabled = isAuthEnabled;
	}
}
