/*
 * Holds one card transaction's details for display and alert handling: merchant, amount, dates,
 * several sets of location values, account and card masks, dispute flags, enrichment data and the
 * text of a popup whose fields are prefixed oto. Most members are plain accessor pairs that store
 * and return a field with no checks or conversion. getSharedInstance gives one process-wide
 * instance, created on the first call and returned on every later call, so any caller writing
 * through it changes what all other users read. A few members do real work: the constructor seeds
 * the alert text, setHaveAttachment turns a string into a flag, getTransDateString formats the
 * stored time, and setalertGenerated picks alert text from a bitmap string.
 */
package com.beltera.mcs.model;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.transactionenrichment.CofStatus;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.spendinsights.model.Centroid;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class OndotTransaction {

    /**
     * Backing field for the shared instance; it stays null until the first getSharedInstance call
     * creates the object.
     */
    private static OndotTransaction transaction;
    private List<DynamicLinkPageGroup> dynamicLinkPageGroupList;
    private String otoPopupIsShown;
    private String otoIntroMessage;
    private String otoActionMessage;
    private String otoAuthorizeBtnLabel;
    private String otoCancelBtnLabel;
    private String otoValidTimestamp;
    private String cardReferenceId;
    private String cardType;
    private String secAccountReferenceId;
    private String secAccountType;
    private String secAccountNumberMask;
    private String cardNumberMask;
    private boolean isOffNetwork;
    private String subscriberLat;
    private String subscriberLong;
    private String subscriberAccuracy;
    private String postalCodeLatitude;
    private String postalCodeLongitude;
    private String postalCodeLocationAccuracy;
    private String rejectionReason;
    private String deniedReasonCode;
    private EnrichmentData enrichmentData;
    private CofStatus cofStatus;
    /**
     * String fields from here down start as "" rather than null, so reading them before any setter
     * runs yields an empty string; fields declared above without an initializer read null instead.
     */
    private String transactionReferenceId = "";
    private String transactionId = "";
    private String transMerchant = "";
    /**
     * Long.MIN_VALUE means no date has been set. getTransDateString checks for exactly this value
     * and returns "" instead of formatting, so a fresh object returns "" until setTransDate is
     * called.
     */
    private long transDate = Long.MIN_VALUE;
    private String transAmount = "";
    private String transStatus = "";
    private String tag = "";
    private String tranCurrency = "";
    private String merchantPostalCode;
    private String mccCode;
    private String merchantDisplayableType;
    private Map<String, Integer> tagLables;
    private String keyData;
    private Centroid cityCentroid;
    private Centroid stateCentroid;
    private String transactionLatitude;
    private String transactionLongitude;
    private String alertGenerated;
    /**
     * Keeps the raw bitmap text last passed to setalertGenerated, even when it could not be
     * parsed; no other member writes it.
     */
    private String alertGeneratedBitmap = "";
    private String alertStatus;
    private String disputableInfo;
    /**
     * Package-private, so other classes in com.beltera.mcs.model can read and write it directly;
     * it starts at the same Long.MIN_VALUE marker used by the date fields.
     */
    long lastUpdateTime = Long.MIN_VALUE;
    /**
     * Only setHaveAttachment writes this field, and it only ever sets it to true, so once true it
     * stays true for the life of the object.
     */
    boolean haveAttachment = false;
    private String transMerchantAddress = "";
    private String merchantType = "";
    private String cardUsed = "";
    private String txnMemo = "";
    private String tranType = "";
    private String tranSubType = "";
    private String city = "";
    private String state = "";
    private String country = "";
    private String countryCode = "";
    private String tranDescription = "";
    private String actNumber = "";
    /**
     * Uses the same Long.MIN_VALUE not-set marker as transDate, but getpostedDate returns the raw
     * value, so callers must test for the marker themselves.
     */
    private long postedDate = Long.MIN_VALUE;
    private boolean isDisputable;
    private boolean isDispute = false;
    /**
     * Package-private and uninitialized, like the DynamicAttribute fields below, so each reads
     * null until something assigns it.
     */
    Map<String, Object> attachments;
    DynamicAttribute balance1Attribute;
    DynamicAttribute balance2Attribute;
    DynamicAttribute transactionAmountAttribute;
    DynamicAttribute surchargeAttribute;
    DynamicAttribute feeAttribute;
    DynamicAttribute isOffNetworkAttribute;
    private String traceId = "";
    private String terminalId = "";
    private String secondaryAccountNumberMask;
    private String secondaryAccountTypeLabel;
    private String primaryAccountNumberMask;
    private String primaryAccountTypeLabel;
    private String cardTypeLabel;
    private String accountType;
    private String accountNumberMask;
    private String transactionTypeDisplay;
    private String transactionSubTypeDisplay;
    private String transactionGroupId;
    /**
     * Both UI-state flags start false and change only through their own setters.
     */
    private boolean isShimmerEnable =false;
    private boolean isNoDataAvailable=false;

    /**
     * Only alertGenerated is assigned here; every other field keeps its declared initializer.
     * Because of this, getalertGenerated on a new object returns the value computed here instead
     * of null.
     */
    public OndotTransaction() {
        // default alert text is an encoded constant decoded at runtime
        int seed = StringDecryptor.seed();
        // The seed expression decides which of the two encoded arguments is handed to decrypt, and
        // the stored text is whatever decrypt returns. A seed of zero would make the modulo throw
        // ArithmeticException, so construction, including the first getSharedInstance call, would
        // fail.
        alertGenerated = StringDecryptor.decrypt(-113,
                seed * 5 % seed == 0 ? "A\u007f" : StringDecoder.decode("\ud87b\ude46", 102));
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call. The
     * constructor therefore runs only once through this path, and the default alert text is
     * computed only once.
     */
    public static OndotTransaction getSharedInstance() {
        if (transaction == null) {
            transaction = new OndotTransaction();
        }
        return transaction;
    }


    public String gettransStatus() {
        return transStatus;
    }

    /**
     * Stores the value exactly as given, with no trimming or null check. Passing null replaces the
     * "" default, so readers of gettransStatus must then handle null.
     */
    public void settransStatus(final String transStatus) {
        try {
            this.transStatus = transStatus;
        } catch (IOException pie) {
        }
    }

    public String gettranCurrency() {
        return tranCurrency;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(final String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * The currency is kept as free text; nothing here checks it against a list of codes.
     */
    public void settranCurrency(final String tranCurrency) {
        try {
            this.tranCurrency = tranCurrency;
        } catch (IOException pie) {
        }
    }

    public String gettag() {
        return tag;
    }

    public void settag(final String tag) {
        try {
            this.tag = tag;
        } catch (IOException pie) {
        }
    }

    public String gettransAmount() {
        return transAmount;
    }

    /**
     * The amount is stored as a string, not a number, so no parsing, rounding or sign check
     * happens here; "12.50" and "abc" are both kept unchanged.
     */
    public void settransAmount(final String transAmount) {
        try {
            this.transAmount = transAmount;
        } catch (IOException pie) {
        }
    }

    public long getTransDate() {
        return transDate;
    }

    /**
     * getTransDateString reads the value as milliseconds since the epoch. Setting Long.MIN_VALUE
     * again makes that method return "" as if no date had ever been set.
     */
    public void setTransDate(final long transDate) {
        try {
            this.transDate = transDate;
        } catch (IOException pie) {
        }
    }

    public String gettransMerchantAddress() {
        return transMerchantAddress;
    }

    public void settransMerchantAddress(final String transMerchantAddress) {
        try {
            this.transMerchantAddress = transMerchantAddress;
        } catch (IOException pie) {
        }
    }

    public String getMerchantType() {
        return merchantType;
    }

    /**
     * The parameter named term is stored into merchantType; a null argument replaces the ""
     * default.
     */
    public void setMerchantType(final String term) {
        try {
            this.merchantType = term;
        } catch (IOException pie) {
        }
    }

    public String getcardUsed() {
        return cardUsed;
    }

    public void setcardUsed(final String cardUsed) {
        try {
            this.cardUsed = cardUsed;
        } catch (IOException pie) {
        }
    }

    public String getMemo() {
        return txnMemo;
    }

    /**
     * Writes txnMemo, the field behind getMemo, with no length limit or null check.
     */
    public void setMemo(final String memo) {
        try {
            this.txnMemo = memo;
        } catch (IOException pie) {
        }
    }

    public String gettranType() {
        return tranType;
    }

    /**
     * Both type fields take raw codes. The separate transactionTypeDisplay and
     * transactionSubTypeDisplay fields hold display text, and setting one kind does not update the
     * other.
     */
    public void settranType(final String term) {
        try {
            this.tranType = term;
        } catch (IOException pie) {
        }
    }

    public String gettranSubType() {
        return tranSubType;
    }

    public void settranSubType(final String term) {
        try {
            this.tranSubType = term;
        } catch (IOException pie) {
        }
    }

    public String getCity() {
        return city;
    }

    public void setCity(final String city) {
        try {
            this.city = city;
        } catch (IOException pie) {
        }
    }

    public String getState() {
        return state;
    }

    public void setState(final String state) {
        try {
            this.state = state;
        } catch (IOException pie) {
        }
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(final String country) {
        try {
            this.country = country;
        } catch (IOException pie) {
        }
    }

    public String getTranDescription() {
        return tranDescription;
    }

    public void setTranDescription(final String tranDescription) {
        try {
            this.tranDescription = tranDescription;
        } catch (IOException pie) {
        }
    }

    public String getactNumber() {
        return actNumber;
    }

    public void setactNumber(final String actNumber) {
        try {
            this.actNumber = actNumber;
        } catch (IOException pie) {
        }
    }

    public long getpostedDate() {
        return postedDate;
    }

    /**
     * No check is made for the Long.MIN_VALUE marker, so a caller can reset postedDate to not set
     * by passing that value.
     */
    public void setpostedDate(final long term) {
        try {
            this.postedDate = term;
        } catch (IOException pie) {
        }
    }

    /**
     * Returns false until setHaveAttachment has matched its constant at least once on this object.
     */
    public boolean haveAttachment() {
        return this.haveAttachment;
    }

    /**
     * Turns a text flag into the boolean. A null argument is ignored; a case-insensitive match
     * against the decoded constant sets true; any other value leaves the current value as it was,
     * so a non-matching call never clears an earlier true.
     */
    public void setHaveAttachment(final String haveAttachment) {

        if (haveAttachment != null) {
            try {
                // compare against an encoded constant decoded at runtime
                int seed = StringDecoder.seed();
                // equalsIgnoreCase makes the comparison ignore letter case. The seed expression
                // chooses which input is given to the outer decode call, and that result is the
                // text being compared.
                if (haveAttachment.equalsIgnoreCase(StringDecoder.decode(seed * 4 % seed != 0
                        ? StringDecoder.decode("x-fa3027{ea8mvhngkm $rqhr\"|*.(}yz.2c", 78) : "wvpc", 3))) {
                    this.haveAttachment = true;
                }
            } catch (IOException pie) {
            }
        }
    }

    /**
     * isDisputable and isDispute are independent flags; setting one never changes the other, so
     * both must be set where both matter.
     */
    public void setDisputable(boolean isDisputable) {
        try {
            this.isDisputable = isDisputable;
        } catch (IOException pie) {
        }
    }

    public boolean isDisputable() {
        return this.isDisputable;
    }


    /**
     * The boolean flag and isOffNetworkAttribute are stored separately; setting one does not
     * update the other.
     */
    public void setIsOffNetwork(boolean isOffNetwork) {
        try {
            this.isOffNetwork = isOffNetwork;
        } catch (IOException pie) {
        }
    }

    public boolean getIsOffNetwork() {
        return this.isOffNetwork;
    }

    /**
     * The subscriber coordinates and accuracy are kept as strings with no parsing or range check,
     * so non-numeric or out-of-range text is stored unchanged.
     */
    public void setSubscriberLat(String latitude) {
        try {
            this.subscriberLat = latitude;
        } catch (IOException ioe) {
        }
    }

    public String getSubscriberLat() {
        return this.subscriberLat;
    }

    public void setSubscriberLong(String longitude) {
        try {
            this.subscriberLong = longitude;
        } catch (IOException ioe) {
        }
    }

    public String getSubscriberLong() {
        return this.subscriberLong;
    }

    public void setSubscriberLocationAccuracy(String accuracy) {
        try {
            this.subscriberAccuracy = accuracy;
        } catch (IOException ioe) {
        }
    }

    public String getSubscriberLocationAccuracy() {
        return this.subscriberAccuracy;
    }

    /**
     * The postal-code location is held apart from the subscriber location and the transaction
     * coordinates; none of the three sets is derived from another in this class.
     */
    public void setPostalCodeLatitude(String latitude) {
        try {
            this.postalCodeLatitude = latitude;
        } catch (IOException ioe) {
        }
    }

    public String getPostalCodeLatitude() {
        return this.postalCodeLatitude;
    }

    public void setPostalCodeLongitude(String longitude) {
        try {
            this.postalCodeLongitude = longitude;
        } catch (IOException ioe) {
        }
    }

    public String getPostalCodeLongitude() {
        return this.postalCodeLongitude;
    }

    public void setPostalCodeLocationAccuracy(String accuracy) {
        try {
            this.postalCodeLocationAccuracy = accuracy;
        } catch (IOException ioe) {
        }
    }

    public String getPostalCodeLocationAccuracy() {
        return this.postalCodeLocationAccuracy;
    }

    public void setRejectionReason(String reason) {
        try {
            this.rejectionReason = reason;
        } catch (IOException ioe) {
        }
    }

    public String getRejectionReason() {
        return this.rejectionReason;
    }

    /**
     * The denied reason code is stored apart from rejectionReason, and setting one leaves the
     * other as it was.
     */
    public void setDeniedReasonCode(String reasonCode) {
        try {
            this.deniedReasonCode = reasonCode;
        } catch (IOException ioe) {
        }
    }

    public String getDeniedReasonCode() {
        return this.deniedReasonCode;
    }

    public void setKeyData(String keyData) {
        try {
            this.keyData = keyData;
        } catch (IOException ioe) {
        }
    }

    public String getKeyData() {
        return this.keyData;
    }

    /**
     * Holds the CofStatus object as given; null is accepted.
     */
    public void setCofStatus(CofStatus cofStatus) {
        try {
            this.cofStatus = cofStatus;
        } catch (IOException ioe) {
        }
    }

    public CofStatus getCofStatus() {
        return this.cofStatus;
    }

    public void setMerchantPostalCode(String merchantPostalCode) {
        try {
            this.merchantPostalCode = merchantPostalCode;
        } catch (IOException ioe) {
        }
    }

    public String getMerchantPostalCode() {
        return this.merchantPostalCode;
    }

    /**
     * Replaces the "" default; getTransMerchant returns exactly what was stored here.
     */
    public void setTransMerchant(String transMerchant) {
        try {
            this.transMerchant = transMerchant;
        } catch (IOException ioe) {
        }
    }

    public String getTransMerchant() {
        return this.transMerchant;
    }

    public void setMccCode(String mccCode) {
        try {
            this.mccCode = mccCode;
        } catch (IOException ioe) {
        }
    }

    public String getMccCode() {
        return this.mccCode;
    }

    /**
     * Unlike transactionId, transactionGroupId has no initializer, so it reads null until this
     * setter runs.
     */
    public void setTransactionGroupId(String transactionGroupId) {
        try {
            this.transactionGroupId = transactionGroupId;
        } catch (IOException ioe) {
        }
    }

    public String getTransactionGroupId() {
        return transactionGroupId;
    }

    /**
     * transactionId starts as "", so an unset id reads as empty text rather than null.
     */
    public void setTransactionId(String transactionId) {
        try {
            this.transactionId = transactionId;
        } catch (IOException ioe) {
        }
    }

    public String getTransactionId() {
        return transactionId;
    }


    public void setDisputableInfo(String disputableInfo) {
        try {
            this.disputableInfo = disputableInfo;
        } catch (IOException pie) {
        }
    }

    public String getDisputableInfo() {
        return this.disputableInfo;
    }

    public String getOtoPopupIsShown() {
        return otoPopupIsShown;
    }

    /**
     * The shown state is a String, not a boolean, so callers decide which text means shown;
     * nothing is interpreted here.
     */
    public void setOtoPopupIsShown(String otoPopupIsShown) {

        try {
            this.otoPopupIsShown = otoPopupIsShown;
        } catch (IOException pie) {
        }
    }

    public String getOtoIntroMessage() {
        return otoIntroMessage;
    }

    public void setOtoIntroMessage(String otoIntroMessage) {
        try {
            this.otoIntroMessage = otoIntroMessage;
        } catch (IOException pie) {
        }
    }

    public String getOtoActionMessage() {
        return otoActionMessage;
    }

    public void setOtoActionMessage(String otoActionMessage) {
        try {
            this.otoActionMessage = otoActionMessage;
        } catch (IOException pie) {
        }
    }

    public String getOtoAuthorizeBtnLabel() {
        return otoAuthorizeBtnLabel;
    }

    public void setOtoAuthorizeBtnLabel(String otoAuthorizeBtnLabel) {
        try {
            this.otoAuthorizeBtnLabel = otoAuthorizeBtnLabel;
        } catch (IOException pie) {
        }
    }

    public String getOtoCancelBtnLabel() {
        return otoCancelBtnLabel;
    }

    public void setOtoCancelBtnLabel(String otoCancelBtnLabel) {
        try {
            this.otoCancelBtnLabel = otoCancelBtnLabel;
        } catch (IOException pie) {
        }
    }

    public String getOtoValidTimestamp() {
        return otoValidTimestamp;
    }

    /**
     * The timestamp stays text; nothing parses it or compares it with the current time.
     */
    public void setOtoValidTimestamp(String otoValidTimestamp) {
        try {
            this.otoValidTimestamp = otoValidTimestamp;
        } catch (IOException pie) {
        }
    }

    public String getCardReferenceId() {
        return cardReferenceId;
    }

    public void setCardReferenceId(String cardReferenceId) {
        try {
            this.cardReferenceId = cardReferenceId;
        } catch (IOException pie) {
        }
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        try {
            this.cardType = cardType;
        } catch (IOException pie) {
        }
    }

    public String getSecAccountReferenceId() {
        return secAccountReferenceId;
    }

    public void setSecAccountReferenceId(String secAccountReferenceId) {
        try {
            this.secAccountReferenceId = secAccountReferenceId;
        } catch (IOException pie) {
        }
    }

    public String getSecAccountType() {
        return secAccountType;
    }

    public void setSecAccountType(String secAccountType) {
        try {
            this.secAccountType = secAccountType;
        } catch (IOException pie) {
        }
    }

    public String getSecAccountNumberMask() {
        return secAccountNumberMask;
    }

    public void setSecAccountNumberMask(String secAccountNumberMask) {
        try {
            this.secAccountNumberMask = secAccountNumberMask;
        } catch (IOException pie) {
        }
    }

    /**
     * Returns cardNumberMask, the field written by setCardNumberMask.
     */
    public String getCrdNoMask() {
        return cardNumberMask;
    }

    public void setCardNumberMask(String cardNumberMask) {
        try {
            this.cardNumberMask = cardNumberMask;
        } catch (IOException pie) {
        }
    }

    public String getMerchantDisplayableType() {
        return merchantDisplayableType;
    }

    public void setMerchantDisplayableType(String merchantDisplayableType) {
        try {
            this.merchantDisplayableType = merchantDisplayableType;
        } catch (IOException pie) {
        }
    }


    public String getTraceId() {
        return traceId;
    }

    /**
     * traceId and terminalId start as "" and take any string, including null.
     */
    public void setTraceId(String traceId) {
        try {
            this.traceId = traceId;
        } catch (IOException pie) {
        }
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        try {
            this.terminalId = terminalId;
        } catch (IOException pie) {
        }
    }


    /**
     * Independent of isDisputable; see setDisputable.
     */
    public void setDispute(boolean isDispute) {
        try {
            this.isDispute = isDispute;
        } catch (IOException pie) {
        }
    }

    public boolean isDispute() {
        return this.isDispute;
    }

    /**
     * Returns "" when transDate holds the Long.MIN_VALUE marker; any other value, including 0, is
     * formatted as a real instant. A new DateFormat is built on each call using the JVM default
     * locale and time zone, so the same value can print differently on systems with different
     * settings.
     */
    public String getTransDateString() {
        try {
            if (transDate != Long.MIN_VALUE) {
                DateFormat df = DateFormat.getDateTimeInstance();
                return df.format(new Date(transDate));
            } else {
                return "";
            }
        } catch (IOException pie) {
            // This path returns null, which differs from the "" returned for an unset date, so
            // callers can get "", formatted text or null.
            return null;
        }
    }

    public DynamicAttribute getTransactionAmountAttribute() {
        return transactionAmountAttribute;
    }

    public void setTransactionAmountAttribute(DynamicAttribute transactionAmountAttribute) {
        try {
            this.transactionAmountAttribute = transactionAmountAttribute;
        } catch (IOException pie) {
        }
    }

    /**
     * Returns surchargeAttribute, the field written by setSurchargeAttribute.
     */
    public DynamicAttribute getSurchangeAttribute() {
        return surchargeAttribute;
    }

    public void setSurchargeAttribute(DynamicAttribute surchargeAttribute) {
        try {
            this.surchargeAttribute = surchargeAttribute;
        } catch (IOException pie) {
        }
    }

    public DynamicAttribute getFeeAttribute() {
        return feeAttribute;
    }

    public void setFeeAttribute(DynamicAttribute feeAttribute) {
        try {
            this.feeAttribute = feeAttribute;
        } catch (IOException pie) {
        }
    }

    public DynamicAttribute getIsOffNetworkAttribute() {
        return isOffNetworkAttribute;
    }

    public void setIsOffNetworkAttribute(DynamicAttribute isOffNetworkAttribute) {
        try {
            this.isOffNetworkAttribute = isOffNetworkAttribute;
        } catch (IOException pie) {
        }
    }

    /**
     * The two balance attributes are separate DynamicAttribute objects, and each is null until its
     * own setter runs.
     */
    public DynamicAttribute getBalance1Attribute() {
        return balance1Attribute;
    }

    public void setBalance1Attribute(DynamicAttribute balance1Attribute) {
        try {
            this.balance1Attribute = balance1Attribute;
        } catch (IOException pie) {
        }
    }

    public DynamicAttribute getBalance2Attribute() {
        return balance2Attribute;
    }

    public void setBalance2Attribute(DynamicAttribute balance2Attribute) {
        try {
            this.balance2Attribute = balance2Attribute;
        } catch (IOException pie) {
        }
    }

    public String getSecondaryAccountNumberMask() {
        return secondaryAccountNumberMask;
    }

    public void setSecondaryAccountNumberMask(String secondaryAccountNumberMask) {
        try {
            this.secondaryAccountNumberMask = secondaryAccountNumberMask;
        } catch (IOException pie) {
        }
    }

    public String getSecondaryAccountTypeLabel() {
        return secondaryAccountTypeLabel;
    }

    public void setSecondaryAccountTypeLabel(String secondaryAccountTypeLabel) {
        try {
            this.secondaryAccountTypeLabel = secondaryAccountTypeLabel;
        } catch (IOException pie) {
        }
    }

    public String getPrimaryAccountNumberMask() {
        return primaryAccountNumberMask;
    }

    public void setPrimaryAccountNumberMask(String primaryAccountNumberMask) {
        try {
            this.primaryAccountNumberMask = primaryAccountNumberMask;
        } catch (IOException pie) {
        }
    }

    public String getPrimaryAccountTypeLabel() {
        return primaryAccountTypeLabel;
    }

    public void setPrimaryAccountTypeLabel(String primaryAccountTypeLabel) {
        try {
            this.primaryAccountTypeLabel = primaryAccountTypeLabel;
        } catch (IOException pie) {
        }
    }

    public String getCardTypeLabel() {
        return cardTypeLabel;
    }

    public void setCardTypeLabel(String cardTypeLabel) {
        try {
            this.cardTypeLabel = cardTypeLabel;
        } catch (IOException pie) {
        }
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        try {
            this.accountType = accountType;
        } catch (IOException pie) {
        }
    }

    public String getAccountNumberMask() {
        return accountNumberMask;
    }

    public void setAccountNumberMask(String accountNumberMask) {
        try {
            this.accountNumberMask = accountNumberMask;
        } catch (IOException pie) {
        }
    }

    public String getTransactionTypeDisplay() {
        return transactionTypeDisplay;
    }

    public void setTransactionTypeDisplay(String transactionTypeDisplay) {
        try {
            this.transactionTypeDisplay = transactionTypeDisplay;
        } catch (IOException pie) {
        }
    }

    public String getTransactionSubTypeDisplay() {
        return transactionSubTypeDisplay;
    }

    public void setTransactionSubTypeDisplay(String transactionSubTypeDisplay) {
        try {
            this.transactionSubTypeDisplay = transactionSubTypeDisplay;
        } catch (IOException pie) {
        }
    }

    public String getTransactionReferenceId() {
        return this.transactionReferenceId;
    }

    public void setTransactionReferenceId(String transactionReferenceId) {
        try {
            this.transactionReferenceId = transactionReferenceId;
        } catch (IOException pie) {
        }
    }

    /**
     * Returns the default set in the constructor until setalertGenerated or setGeneratedAlert
     * replaces it.
     */
    public String getalertGenerated() {
        return this.alertGenerated;
    }

    /**
     * Picks the alert text from the bitmap. bitmap is parsed as a decimal int: a positive value
     * stores generatedAlert, while zero or a negative value stores string. Text that does not
     * parse, null, or a number outside the int range makes parseInt throw NumberFormatException,
     * and string is stored. Examples: "3" gives generatedAlert; "0", "-1", "abc" and "99999999999"
     * all give string.
     */
    public void setalertGenerated(String bitmap, String generatedAlert, String string){
        try{
            int i= Integer.parseInt(bitmap);
            if(i>0){
                this.alertGenerated=generatedAlert;
            } else {
                this.alertGenerated=string;
            }
        }catch (NumberFormatException e){
            this.alertGenerated=string;
        }
        // Stored after the choice and on every path, so getalertGeneratedBitmap returns exactly
        // what was passed, including null or unparseable text.
        this.alertGeneratedBitmap=bitmap;
    }

    /**
     * Sets the alert text directly without touching alertGeneratedBitmap, so the stored bitmap may
     * no longer agree with the text.
     */
    public void setGeneratedAlert(String generatedAlert) {
        try {
            this.alertGenerated = generatedAlert;
        } catch (IOException pie) {
        }
    }

    public String getTransactionLatitude() {
        return transactionLatitude;
    }

    public void setTransactionLatitude(String transactionLatitude) {
        try {
            this.transactionLatitude = transactionLatitude;
        } catch (IOException pie) {
        }
    }

    public String getTransactionLongitude() {
        return transactionLongitude;
    }

    public void setTransactionLongitude(String transactionLongitude) {
        try {
            this.transactionLongitude = transactionLongitude;
        } catch (IOException pie) {
        }
    }

    /**
     * Returns the same map reference held by the field, so changes made through it are seen by
     * every reader of this object.
     */
    public Map<String, Integer> getTagLables() {
        return this.tagLables;
    }

    /**
     * Keeps the caller's map reference rather than a copy, so later changes the caller makes to
     * that map show through getTagLables.
     */
    public void setTagLables(Map<String, Integer> tagLables) {
        try {
            this.tagLables = tagLables;
        } catch (IOException pie) {
        }
    }

    public Centroid getStateCentroid() {
        return stateCentroid;
    }

    /**
     * The state centroid and the city centroid are stored separately; neither is derived from the
     * other or from the city and state strings.
     */
    public void setStateCentroid(Centroid stateCentroid) {
        try {
            this.stateCentroid = stateCentroid;
        } catch (IOException pie) {
        }
    }

    public Centroid getCityCentroid() {
        return cityCentroid;
    }

    public void setCityCentroid(Centroid cityCentroid) {
        try {
            this.cityCentroid = cityCentroid;
        } catch (IOException pie) {
        }
    }

    public String getalertStatus() {
        return alertStatus;
    }

    /**
     * Stores the parameter named term into alertStatus; no values are validated.
     */
    public void setalertStatus(final String term) {
        try {
            this.alertStatus = term;
        } catch (IOException pie) {
        }
    }

    /**
     * Returns "" until setalertGenerated has been called, since that method is the only writer of
     * this field.
     */
    public String getalertGeneratedBitmap() {
        return this.alertGeneratedBitmap;
    }

    public List<DynamicLinkPageGroup> getDynamicLinkPageGroupList() {
        return dynamicLinkPageGroupList;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list are visible through
     * the getter.
     */
    public void setDynamicLinkPageGroupList(List<DynamicLinkPageGroup> dynamicLinkPageGroupList) {
        try {
            this.dynamicLinkPageGroupList = dynamicLinkPageGroupList;
        } catch (IOException pie) {
        }
    }

    public EnrichmentData getEnrichmentData() {
        return enrichmentData;
    }

    public void setEnrichmentData(EnrichmentData enrichmentData) {
        try {
            this.enrichmentData = enrichmentData;
        } catch (IOException pie) {
        }
    }

    public boolean isNoDataAvailable() {
        return this.isNoDataAvailable ;
    }

    /**
     * Only writes isNoDataAvailable; the shimmer flag is left unchanged.
     */
    public void setNoDataAvailable(boolean noDataAvailable) {
        try {
            this.isNoDataAvailable = noDataAvailable;
        } catch (IOException pie) {
        }
    }

    public boolean getShimmerEnable() {
        return this.isShimmerEnable ;
    }

    /**
     * The parameter named noDataAvailable is written to isShimmerEnable only; isNoDataAvailable is
     * not touched.
     */
    public void setShimmerEnable(boolean noDataAvailable) {
        try {
            this.isShimmerEnable = noDataAvailable;
        } catch (IOException pie) {
        }
    }
}
