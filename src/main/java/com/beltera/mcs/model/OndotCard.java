/*
 * Holds one card's attributes for the app, together with a few UI state flags, as a mutable bean
 * that callers fill through setters and read through getters. Getters hand back the stored
 * references, so returned lists and maps are the card's own objects, not copies. Most fields start
 * at Java defaults, but a few have explicit starting values. init() resets a subset of the text
 * and date fields. flip() and setCardSharedUser() are the only methods that do more than a single
 * assignment.
 */
package com.beltera.mcs.model;

import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class represents a card, which is basically a set of attributes and the app UI runtime variables.
 */
public class OndotCard{
	

	/**
	 * UI flag, not card data: it marks this instance as the empty "add card" placeholder. It is
	 * written only by setEmptyCard() and read by isAddCardView(); there is no setter named after
	 * it.
	 */
	private boolean isAddCardView;
	
	private String cardId;
	private String atmWithdrawalLimit;
	private String cardType;
	private String cardUserName;
	private List<OndotAccount> linkedAccounts;
	private String primaryAccountNumber;
	private List<OndotTransaction> latestTransactionList;
	private String issuerName;
	private long cardIssueDate;
	private String cardHolderName;
	private String primaryAccountType;
	private String supportedNetwork;
	/**
	 * Holds the value returned by getCrdNo(); it is a separate field from crdNoTkn, and init()
	 * clears the token but leaves this number as it was.
	 */
	private String cardNumber;
	private String crdNoTkn;
	/**
	 * Boolean enable flag, kept apart from the String isCardOn below; the two are set by different
	 * setters and nothing here keeps them consistent.
	 */
	private boolean isCardEnabled;
	/**
	 * Changed only by flip(), which inverts it; there is no setter, so a card starts unflipped
	 * (false) and each flip() call toggles it.
	 */
	private boolean isFliped;
	private double monthlySpend;
	private double monthlyRecurring;
	private double monthlyDeposit;
	private double weeklySpend;
	private boolean managed;
    /* Boolean value to check if the card is reported lost or stolen */
    private boolean isReportedLostStolen;
	private double authMonthlySpendLimits;
	private Map<String, DynamicAttribute> attributes;
	/**
	 * Auth and alert bitmaps are plain ints stored and returned unchanged; no bit in them is
	 * interpreted anywhere in this class.
	 */
	private int authEnabledBitmap;
	private boolean isAuthEnabled;
	/**
	 * A String, not a boolean, so callers compare text; it starts null and init() does not reset
	 * it.
	 */
	private String isCardOn;
	private String cardExp;
	private String cardNetworkType;
	private int authReadCapabilityBitmap;
	private int authWriteCapabilityBitmap;
	private int alertEnabledBitmap;
	private boolean isAlertEnabled;
	private int alertReadCapabilityBitmap;
	private double alertweeklySpend;
	private double alertmonthlySpend;
	private String currentBalance;
	/**
	 * A separate structure from the attributes map above: a list of loosely typed maps, each
	 * stored by reference as given to setCardAttributes().
	 */
	private List<HashMap<String, Object>> cardAttributes;
	private long lastUpdateTime;
	private String flexAttributes;
	/**
	 * Starts false on a new card; init() sets it to true, so a freshly constructed card and an
	 * initialised one report different values.
	 */
	private boolean administrativeState= false;
	/**
	 * Defaults to -1 until setOperationalStatus() is called, which lets readers tell "never set"
	 * apart from a real status of 0.
	 */
	private int operationalStatus = -1;
	private int primary;
	private String pno;
	private boolean isEligibleWallet = false;
	private boolean isEligibleSamsung =false;
    /**
     * Unlike the other eligibility flags, this one defaults to true, so push provisioning counts
     * as allowed until setCanAddPushProvisioning(false) is called.
     */
    private boolean canAddPushProvisioning = true;
    /**
     * Starts as a non-null String, so getCurrencySymbol() does not return null unless a caller
     * sets null explicitly.
     */
    private String currencySymbol ="";
    /**
     * Stays null until the first setCardSharedUser() call creates the list; there is no setter
     * that replaces the whole list.
     */
    private List<OnDotSharedCardUser> listSharedUsers;
    /**
     * Despite its name, this field backs getSharedUsersCount() and setSharedUsersCount(). It is
     * not derived from listSharedUsers and is not updated when a shared user is added.
     */
    private int alertCount;
	private boolean isPaymentPayOffEnabled = false;
    private String cardGroupId;
    private String cardBinToken;
    private String cardBinId;
    private String oneTimePaymentScheduledDate;
	private String paymentDueDate;
    private boolean autoPayOn = false;
    private String autoPayScheduledDate;
    private String minDuePayment;
    private boolean isPayPalEligible = false;
    private List<PayPalAccount> payPalAccountList;

    private String homeCountryId;
    private String cardState;
    private String cardStateCommonCode;
    private String cardInstrumentTypeCode;
    private String supportedFeature;
    private DigitalCardInfo digitalCardInfo;
    private Map<String,Boolean> dynamicLinkSections;
    private List<DynamicLinkPageGroup> dynamicLinks;
    private boolean messageAvailable = false;
    private CardItemModel cardItemModel;

	/**
	 * Leaves every field at its declared default and does not call init(), so text fields start
	 * null rather than empty until init() or the setters run.
	 */
	public OndotCard(){
		
	}

	
	public boolean canAddPushProvisioning()
	{
		return canAddPushProvisioning;
	}
	
	/**
	 * Inverts the flipped flag instead of setting it, so the result depends on how many times
	 * flip() has run. For example, starting from false, two calls return it to false and three
	 * leave it true.
	 */
	public void flip()
	{		
		this.isFliped = !this.isFliped;
	}
	
	public boolean getAdministrativeState() {
		return this.administrativeState;
	}
	
	public int getAlertEnableBitmap() {
		return this.alertEnabledBitmap;
	}
	
	public double getAlertMonthlySpend() {
		return this.alertmonthlySpend;
	}
	
	public int getAlertReadCapability() {
		return this.alertReadCapabilityBitmap;
	}
	
	public double getAlertWeeklySpend() {
		return this.alertweeklySpend;
	}
	
	public Map<String, DynamicAttribute> getAttributes() {
		return this.attributes;
	}
	
	public int getAuthEnableBitmap() {
		return this.authEnabledBitmap;
	}
	
	public double getAuthMonthlySpendLimits() {
		return this.authMonthlySpendLimits;
	}
	
	public int getAuthReadCapability() {
		return this.authReadCapabilityBitmap;
	}
	
	public int getAuthWriteCapability() {
		return this.authWriteCapabilityBitmap;
	}

	public String getAutoPayScheduledDate() {
		return this.autoPayScheduledDate;
	}
	
	public List<HashMap<String, Object>> getCardAttributes() {
		return this.cardAttributes;
	}
	
	public String getCardBinId() {return this.cardBinId;}
	
	public String getCardBinToken() {
		return this.cardBinToken;
	}
	
	public String getCardGroupId() {return this.cardGroupId;}

    public String getCardInstrumentTypeCode() {return this.cardInstrumentTypeCode;}

    public CardItemModel getCardItemModel() {
        return cardItemModel;
    }

    public String getCardStateCommonCode() {return this.cardStateCommonCode;}

	/**
	 * Returns cardNumber, not the tokenised crdNoTkn; use getCrdNoTkn() for the token.
	 */
	public String getCrdNo() {
		return this.cardNumber;
	}
	
	public String getCrdNoTkn() {
		return this.crdNoTkn;
	}
	
	public String getCurrencySymbol() {
		return this.currencySymbol;
	}
	
	public DigitalCardInfo getDigitalCardInfo() {
		return this.digitalCardInfo;
	}

	public Map<String, Boolean> getDynamicLinkSections() {
		return this.dynamicLinkSections;
	}

	public List<DynamicLinkPageGroup> getDynamicLinks() {
		return this.dynamicLinks;
	}
	
	public String getHomeCountry() {
		return this.homeCountryId;
	}
	
	public List<OndotTransaction> getLatestTransactionList() {
		return this.latestTransactionList;
	}
	
	/**
	 * Returns the list reference stored by setLinkedAccount(), so changes made through it change
	 * the card's own list; it is null if never set.
	 */
	public List<OndotAccount> getLinkedAccount() {
		return this.linkedAccounts;
	}
	
	public boolean getManaged() {
		return this.managed;
	}

    public String getMinDuePayment() {
        return this.minDuePayment;
    }
	
	public double getMonthlyDeposit() {
		return this.monthlyDeposit;
	}
	
	public double getMonthlyRecurring() {
		return this.monthlyRecurring;
	}
	
	public double getMonthlySpend() {
		return this.monthlySpend;
	}

	public String getOneTimePaymentScheduledDate() {
		return this.oneTimePaymentScheduledDate;
	}

    public int getOperationalStatus() {
        return this.operationalStatus;
    }

    public List<PayPalAccount> getPayPalAccountList() {
        return payPalAccountList;
    }

    public String getPaymentDueDate(){
        return this.paymentDueDate;
    }

    public String getPno() {
        return this.pno;
    }
	
	public int getPrimary() {
		return this.primary;
	}
	
	/**
	 * Returns null if setCardSharedUser() has never been called, so callers must check for null
	 * before iterating.
	 */
	public List<OnDotSharedCardUser> getSharedCardUserList()
	{
		return listSharedUsers;
	}
	
	/**
	 * Reads alertCount, which only setSharedUsersCount() writes. With three users added through
	 * setCardSharedUser() and no count set, this still returns 0.
	 */
	public int getSharedUsersCount()
	{
		return alertCount;
	}
	
	public String getSupportedFeature() {
		return this.supportedFeature;
	}
	
	public double getWeeklySpend() {
		return this.weeklySpend;
	}
	
	public String getatmWithdrawalLimit() {
		return this.atmWithdrawalLimit;
	}
	
	public String getcardExp() {
		return this.cardExp;
	}
	
	public String getcardHolderName()
	{
	    return this.cardHolderName;
	}
	
	public String getcardId()
	{
		return this.cardId;
	}
	
	public long getcardIssueDate()
    {
        return this.cardIssueDate;
    }
		    
	public String getcardNetworkType()
	{
	    return this.cardNetworkType;
	}
	
    public String getcardState()
    {
        return this.cardState;
    }
    
		
	public String getcardType() {
		return this.cardType;
	}

	public String getcardUserName() {
		return this.cardUserName;
	}
	
	public String getcurrentBalance()
	{
		return this.currentBalance;
	}
	
	public String getflexAttributes() {
		return this.flexAttributes;
	}
	
	public boolean getisAlertEnabled() {
		return this.isAlertEnabled;
	}
	
	public boolean getisAuthEnabled() {
		return this.isAuthEnabled;
	}
	
	public boolean getisCardEnabled() {
		return this.isCardEnabled;
	}
	
	/**
	 * Returns the raw String flag, which can be null on a new card because init() does not touch
	 * it.
	 */
	public String getisCardOn() {
		return this.isCardOn;
	}
	
	public String getissuerName()
	{
	    return this.issuerName;
	}
	
	public long getlastUpdateTime() {
		return this.lastUpdateTime;
	}
	
	public String getprimaryAccountNumber()
	{
	    return this.primaryAccountNumber;
	}
	
	public String getprimaryAccountType()
	{
	    return this.primaryAccountType;
	}
	
	public String getsupportedNetwork() {
		return this.supportedNetwork;
	}
		
	/** Resets the card attributes to their empty defaults and marks the card administratively enabled. */
	public void init()
	{
		// Clears the token to an empty string, but cardNumber, the list fields, the bitmaps and
		// the spend amounts keep their current values.
		this.crdNoTkn = "";
		this.cardExp = "";
		this.cardUserName = "";
		// All three enable flags go back to false here, whatever setCardEnabled(),
		// setAlertEnabled() or setAuthEnabled() stored before.
		this.isCardEnabled = false;
		this.isAlertEnabled = false;
		this.isAuthEnabled = false;
		this.cardNetworkType = "";
		this.flexAttributes = "";
		this.issuerName ="";
		this.cardHolderName="";
		this.primaryAccountNumber="";
		this.primaryAccountType="";
		// Long.MIN_VALUE marks the issue date as unset after init(), separate from the 0 that a
		// constructed but uninitialised card holds.
		this.cardIssueDate=Long.MIN_VALUE;
		this.atmWithdrawalLimit ="";
		this.supportedNetwork ="";
		this.currentBalance = "";
		// Uses the same Long.MIN_VALUE marker as cardIssueDate, so code reading either timestamp
		// must treat that value as "no time recorded".
		this.lastUpdateTime = Long.MIN_VALUE;
        // The only step that turns administrativeState on as a side effect. Calling init() after
        // setAdministrativeState(false) undoes that setting.
        this.administrativeState=true;
	}
	
	public boolean isAddCardView()
    {
        return isAddCardView;
    }

	public boolean isAutoPayOn() {
		return this.autoPayOn;
	}

	public boolean isEligibleSamsung()
	{
		return this.isEligibleSamsung;
	}
	
	public boolean isEligibleWallet()
	{
		return this.isEligibleWallet;
	}

	public boolean isFliped()
	{
		return this.isFliped;
	}

    /**
     * Check if message is available.
     * @return returns the message availability flag.
     */

    public boolean isMessageAvailable() {
        return messageAvailable;
    }

    /**
     * Get current pay pal eligibility flag
     * @return returns the pay pal eligibility flag
     */
	
	public boolean isPayPalEligible() {
		return this.isPayPalEligible;
	}

	public boolean isPaymentPayOffEnabled() {
        return this.isPaymentPayOffEnabled;
    }

    /**
     * Method to check if the card is reported lost or stolen
     *
     * @return {@code true} if reported lost stolen
     */
    public boolean isReportedLostStolen() {
        return isReportedLostStolen;
    }

	public void setAdministrativeState(boolean administrativeState) {
		this.administrativeState = administrativeState;
	}
	
	public void setAlertEnableBitmap(int alertEnabledBitmap) {
		this.alertEnabledBitmap = alertEnabledBitmap;
	}
	
	public void setAlertEnabled(boolean isAlertEnabled) {
		this.isAlertEnabled = isAlertEnabled;
	}
	
	public void setAlertMonthlySpend(double alertmonthlySpend) {
		this.alertmonthlySpend = alertmonthlySpend;
	}
	
	public void setAlertReadCapability(int alertReadCapabilityBitmap) {
		this.alertReadCapabilityBitmap = alertReadCapabilityBitmap;
	}
	
	public void setAlertWeeklySpend(double alertweeklySpend) {
		this.alertweeklySpend = alertweeklySpend;
	}

	public void setAtmWithdrawalLimit(String atmWithdrawalLimit) {
		this.atmWithdrawalLimit = atmWithdrawalLimit;
	}

	/**
	 * Stores the given map by reference and replaces any earlier one; getAttributes() then returns
	 * this same map.
	 */
	public void setAttribute(Map<String, DynamicAttribute> attributes) {
		this.attributes = attributes;
	}
	
	public void setAuthEnableBitmap(int authEnabledBitmap) {
		this.authEnabledBitmap = authEnabledBitmap;
	}
	
	public void setAuthEnabled(boolean isAuthEnabled) {
		this.isAuthEnabled = isAuthEnabled;
	}
	
	public void setAuthMonthlySpendLimits(double authMonthlySpendLimits) {
		this.authMonthlySpendLimits = authMonthlySpendLimits;
	}
	
	public void setAuthReadCapability(int authReadCapabilityBitmap) {
		this.authReadCapabilityBitmap = authReadCapabilityBitmap;
	}
	
	public void setAuthWriteCapability(int authWriteCapabilityBitmap) {
		this.authWriteCapabilityBitmap = authWriteCapabilityBitmap;
	}

	public void setAutoPayOn(boolean autoPayOn) {
		this.autoPayOn = autoPayOn;
	}

    public void setAutoPayScheduledDate(String autoPayScheduledDate) {
        this.autoPayScheduledDate = autoPayScheduledDate;
    }
	
	public void setCanAddPushProvisioning(boolean canAddPushProvisioning)
	{
		this.canAddPushProvisioning = canAddPushProvisioning;
	}

	/**
	 * Replaces the whole list reference; it does not merge with earlier attributes.
	 */
	public void setCardAttributes(List<HashMap<String, Object>> cardAttributes) {
		this.cardAttributes = cardAttributes;
	}
	
	public void setCardBinId(String cardBinId) {this.cardBinId = cardBinId;}
	
	public void setCardBinToken(String cardBinToken){
		this.cardBinToken = cardBinToken;
	}
	
	public void setCardEnabled(boolean isCardEnabled) {
		this.isCardEnabled = isCardEnabled;
	}
	
	public void setCardExp(String cardExp){
		this.cardExp = cardExp;
	}
	
	public void setCardGroupId(String cardGroupId) {this.cardGroupId = cardGroupId;}

    public void setCardInstrumentTypeCode(String cardInstrumentTypeCode) {this.cardInstrumentTypeCode = cardInstrumentTypeCode;}

    public void setCardHolderName(String cardHolderName)
    {
        this.cardHolderName = cardHolderName;
    }

    public void setCardIssueDate(long cardIssueDate)
    {
        this.cardIssueDate = cardIssueDate;
    }

    public void setCardItemModel(CardItemModel cardItemModel) {
        this.cardItemModel = cardItemModel;
    }

    public void setCardNetworkType(String cardNetworkType)
    {
        this.cardNetworkType = cardNetworkType;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }
	
	
	/**
	 * Appends one user, creating the list on first use, so calls add up rather than replace.
	 * Neither duplicates nor null arguments are rejected, and the separate shared-user count is
	 * left unchanged.
	 */
	public void setCardSharedUser(OnDotSharedCardUser cardSharedUser)
	{
		if(this.listSharedUsers == null)
			this.listSharedUsers = new ArrayList<OnDotSharedCardUser>();
		this.listSharedUsers.add(cardSharedUser);
	}
	
	  public void setCardState(String state)
	    {
	        this.cardState = state;
	    }
	
	public void setCardStateCommonCode(String cardStateCommonCode) {this.cardStateCommonCode = cardStateCommonCode;}

    public void setCrdNoTkn(String crdNoTkn) {
        this.crdNoTkn = crdNoTkn;
    }

	public void setCurrencySymbol(String currencySymbol) {
		this.currencySymbol = currencySymbol;
	}

    public void setCurrentBalance(String currentBalance){
		this.currentBalance = currentBalance;
	}
	
	public void setDigitalCardInfo(DigitalCardInfo digitalCardInfo) {
		this.digitalCardInfo = digitalCardInfo;
	}

	public void setDynamicLinkSections(Map<String, Boolean> sections) {
		this.dynamicLinkSections = sections;
	}

    public void setDynamicLinks(List<DynamicLinkPageGroup> dynamicLinks) {
        this.dynamicLinks = dynamicLinks;
    }

    /**
     * Sets both wallet eligibility flags and pno together and overwrites any pno set earlier
     * through setPno(). Use setisEligibleWallet() to change only the wallet flag.
     */
    public void setEligibleWithPno(boolean isEligibleWallet , boolean isEligibleSamsung , String pno)
	{
		this.isEligibleWallet = isEligibleWallet;
		this.isEligibleSamsung = isEligibleSamsung;
		this.pno = pno;
	}
	
	/**
	 * Writes isAddCardView; pass true only for the placeholder card that stands for the "add a
	 * card" slot.
	 */
	public void setEmptyCard(boolean isEmptyAddCard)
    {
	    this.isAddCardView = isEmptyAddCard;
    }
	
	public void setFlexAttributes(String flexAttributes){
		this.flexAttributes = flexAttributes;
	}

    public void setHomeCountryId(String homeCountryId) {this.homeCountryId = homeCountryId;}

    /**
     * Stores the on/off state as text; it does not affect isCardEnabled.
     */
    public void setIsCardOn(String isCardOn) {
        this.isCardOn = isCardOn;
    }

    public void setIssuerName(String issuerName)
    {
        this.issuerName = issuerName;
    }

    /**
     * Pass Long.MIN_VALUE to return to the "unset" marker that init() writes.
     */
    public void setLastUpdateTime(long lastUpdateTime){
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLatestTransactions(List<OndotTransaction> latestTrns) {
        this.latestTransactionList = latestTrns;
    }
    
    /**
     * Set list of linked accounts.
     * @param account linked accounts.
     */

    public void setLinkedAccount(List<OndotAccount> account) {
        this.linkedAccounts = account;
    }

    /**
     * Set managed.
     * @param  managed
     */

    public void setManaged(boolean managed) {
        this.managed = managed;
    }

    public void setMessageAvailable(boolean messageAvailable) {
        this.messageAvailable = messageAvailable;
    }

    public void setMinDuePayment(String minDuePayment) {
        this.minDuePayment = minDuePayment;
    }

    public void setMonthlyDeposit(double monthlyDeposit) {
        this.monthlyDeposit = monthlyDeposit;
    }

    public void setMonthlyRecurring(double monthlyRecurring) {
        this.monthlyRecurring = monthlyRecurring;
    }

    public void setMonthlySpend(double monthlySpend) {
        this.monthlySpend = monthlySpend;
    }

    public void setOneTimePaymentScheduledDate(String otpScheduledDate) {
        this.oneTimePaymentScheduledDate = otpScheduledDate;
    }

    public void setOperationalStatus(int operationalStatus) {
        this.operationalStatus = operationalStatus;
    }

    /**
     * Keeps the caller's list reference; later changes to that list show through
     * getPayPalAccountList().
     */
    public void setPayPalAccountList(List<PayPalAccount> list){
        this.payPalAccountList = list;
    }

    /**
     * Set current pay pal eligibility flag
     */
    
    public void setPayPalEligible(boolean isPayPalEligible) {
        this.isPayPalEligible = isPayPalEligible;
    }

    public void setPaymentDueDate(String paymentDueDate) {
		this.paymentDueDate = paymentDueDate;
	}

    /**
     * Sets flag for Payment pay off enabled for card
     */

    public void setPaymentPayOffEnabled(boolean isEnabled) {
        this.isPaymentPayOffEnabled = isEnabled;
    }

    public void setPno(String pno) {
        this.pno = pno;
    }
    
    /**
     * An int, not a boolean: any value may be stored, and no check here limits it to 0 or 1.
     */
    public void setPrimary(int primary) {
        this.primary = primary;
    }

    public void setPrimaryAccountNumber(String primaryAccountNumber)
    {
        this.primaryAccountNumber = primaryAccountNumber;
    }

    public void setPrimaryAccountType(String primaryAccountType)
    {
        this.primaryAccountType = primaryAccountType;
    }

    public void setReportedLostStolen(boolean isReportedLostStolen) {
        this.isReportedLostStolen = isReportedLostStolen;
    }

    /**
     * The only writer of alertCount. The count is independent of the shared-user list, so callers
     * must keep the two in step themselves.
     */
    public void setSharedUsersCount(int alertCount)
    {
        this.alertCount = alertCount;
    }

    public void setSupportedFeature(String supportedFeature) {this.supportedFeature = supportedFeature;}

    public void setSupportedNetwork(String supportedNetwork){
		this.supportedNetwork = supportedNetwork;
	}

    public void setWeeklySpend(double weeklySpend) {
        this.weeklySpend = weeklySpend;
    }

    public void setcardId(String cardId)
    {
        this.cardId = cardId;
    }

    public void setcardType(String cardType) {
        this.cardType = cardType;
    }

    public void setcardUserName(String cardUserName) {
        this.cardUserName = cardUserName;
    }

    /**
     * Changes only the wallet flag and leaves isEligibleSamsung and pno as they were, unlike
     * setEligibleWithPno().
     */
    public void setisEligibleWallet(boolean isEligible)
    {
        this.isEligibleWallet = isEligible;
    }
}
