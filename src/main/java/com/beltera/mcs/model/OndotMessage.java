/*
 * Holds one alert message as text fields and flags, filled through setters and read through
 * getters. A static shared instance lets screens hand one message around without passing the
 * object. The constructor sets a decoded default merchant code and creates a logger, which is used
 * only when setResponseReceived fails. Some fields use a setter whose name differs from the
 * getter: msgDetail uses setDesc, fraudStatusId uses setStatusId, transId uses setTxnId and cardId
 * uses setcardId.
 */
package com.beltera.mcs.model;

import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

public class OndotMessage {
    private static final String TAG = "";
    /**
     * UI flag for whether the longer detail view is open. The one-argument isMoreShown sets it and
     * the no-argument isMoreShown reads it.
     */
    private boolean isMoreShown = false;
    public void isMoreShown(boolean isMoreShown) {
        try {
            this.isMoreShown = isMoreShown;
        } catch (OndotMessageException ignored) {
        }
    }

    public boolean isMoreShown() {
        return this.isMoreShown;
    }

    /**
     * Backing field for getSharedInstance. It starts null and is filled on the first request.
     */
    private static OndotMessage messageItems = null;
    private String actId;
    private String alertType;
    private String alertTypeCode;
    private String cardId;
    private boolean expanded = false;
    private String fraudId;
    private String fraudStatusId;
    private String merchantClass;
    private String merchantClassId;
    private String merchantCode;
    private String msgDetail;
    private String msgGroupId;
    private String msgId;
    private String msgTime;
    /**
     * Read state is kept as text, not a boolean, so it holds whatever string the caller passes to
     * setRead.
     */
    private String isRead;
    private String refrenceId;
    private String responseCode;
    private String responseOptions;
    /**
     * Set only by parsing text in setResponseReceived, so it stays false until that method gets
     * "true".
     */
    private boolean responseReceived;
    private String transId;
    private MCSLogger logger;

    /**
     * Every instance, the shared one included, starts with the decoded default merchant code until
     * setMerchantCode replaces it.
     */
    public OndotMessage() {
        // default merchant code is decoded at runtime
        int key = StringDecryptor.key();
        // The second argument to decode depends on whether key*3 leaves a remainder when divided
        // by key. When there is no remainder, the empty string is passed.
        this.merchantCode = StringDecryptor.decode(315,
                key * 3 % key != 0 ? StringDecryptor.decode(3, "") : "");
        this.logger = new MCSLogger();
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards. Fields set
     * by one caller are seen by every later caller until they are overwritten.
     */
    public static OndotMessage getSharedInstance() {
        if (messageItems == null) {
            messageItems = new OndotMessage();
        }
        return messageItems;
    }

    public String getActId() {
        return this.actId;
    }

    public String getAlertType() {
        return this.alertType;
    }

    public String getAlertTypeCode() {
        return this.alertTypeCode;
    }

    public String getCardId() {
        return this.cardId;
    }

    public boolean getExpanded() {
        return this.expanded;
    }

    public String getFraudId() {
        return this.fraudId;
    }

    public String getMerchantClass() {
        return this.merchantClass;
    }

    public String getMerchantClassId() {
        return this.merchantClassId;
    }

    public String getMerchantCode() {
        return this.merchantCode;
    }

    public String getMsgDetail() {
        return this.msgDetail;
    }

    public String getMsgGroupId() {
        return this.msgGroupId;
    }

    public String getMsgId() {
        return this.msgId;
    }

    public String getMsgTime() {
        return this.msgTime;
    }

    public String getRefrenceId() {
        return this.refrenceId;
    }

    public String getResponseCode() {
        return this.responseCode;
    }

    /**
     * Returns the stored string typed as Object, so callers must cast it to use it as text.
     */
    public Object getResponseOptions() {
        return this.responseOptions;
    }

    public boolean getResponseReceived() {
        return this.responseReceived;
    }

    /**
     * Returns fraudStatusId, which setStatusId fills.
     */
    public String getStatusId() {
        return this.fraudStatusId;
    }

    public String getTransId() {
        return this.transId;
    }

    /**
     * Returns the read state as the text given to setRead, not as a boolean.
     */
    public String isRead() {
        return this.isRead;
    }

    public void setActId(String actId) {
        try {
            this.actId = actId;
        } catch (OndotMessageException ignored) {
        }
    }

    public void setAlertType(String alertType) {
        try {
            this.alertType = alertType;
        } catch (OndotMessageException ignored) {
        }
    }

    public void setAlertTypeCode(String alertTypeCode) {
        try {
            this.alertTypeCode = alertTypeCode;
        } catch (OndotMessageException ignored) {
        }
    }

    /**
     * Stores into msgDetail, which getMsgDetail returns.
     */
    public void setDesc(String msgDetail) {
        try {
            this.msgDetail = msgDetail;
        } catch (OndotMessageException ignored) {
        }
    }

    public void setExpanded(boolean expanded) {
        try {
            this.expanded = expanded;
        } catch (OndotMessageException ignored) {
        }
    }

    public void setFraudId(String fraudId) {
        try {
            this.fraudId = fraudId;
        } catch (OndotMessageException ignored) {
        }
    }

    public void setMerchantClass(String merchantClass) {
        try {
            this.merchantClass = merchantClass;
        } catch (OndotMessageException ignored) {
        }
    }

    public void setMerchantClassId(String merchantClassId) {
        try {
            this.merchantClassId = merchantClassId;
        } catch (OndotMessageException ignored) {
        }
    }

    public void setMerchantCode(String merchantCode) {
        try {
            this.merchantCode = merchantCode;
        } catch (OndotMessageException ignored) {
        }
    }

    public void setMsgGroupId(String msgGroupId) {
        try {
            this.msgGroupId = msgGroupId;
        } catch (OndotMessageException ignored) {
        }
    }

    public void setMsgId(String msgId) {
        try {
            this.msgId = msgId;
        } catch (OndotMessageException ignored) {
        }
    }

    public void setMsgTime(String msgTime) {
        try {
            this.msgTime = msgTime;
        } catch (OndotMessageException ignored) {
        }
    }

    public void setRead(String isRead) {
        try {
            this.isRead = isRead;
        } catch (OndotMessageException ignored) {
        }
    }

    public void setRefrenceId(String refrenceId) {
        try {
            this.refrenceId = refrenceId;
        } catch (OndotMessageException ignored) {
        }
    }

    public void setResponseCode(String responseCode) {
        try {
            this.responseCode = responseCode;
        } catch (OndotMessageException ignored) {
        }
    }

    public void setResponseOptions(String responseOptions) {
        try {
            this.responseOptions = responseOptions;
        } catch (OndotMessageException ignored) {
        }
    }

    /**
     * Boolean.parseBoolean gives true only for "true" in any letter case. Null, empty or any other
     * text gives false.
     */
    public void setResponseReceived(String responseReceived) {
        try {
            this.responseReceived = Boolean.parseBoolean(responseReceived);
        } catch (Exception e) {
            // pick the logger and the decode index for the log tag
            int numerator;
            MCSLogger mcsLogger;
            int branch;
            int divisor;
            // Integer.parseInt("0") is 0, so the else arm runs: it takes the instance logger, the
            // values 905 and 173, and a nonzero branch value of 11.
            if (Integer.parseInt("0") != 0) {
                numerator = 256;
                mcsLogger = null;
                branch = 5;
                divisor = 256;
            } else {
                mcsLogger = this.logger;
                numerator = 905;
                divisor = 173;
                branch = 11;
            }
            int index;
            int key;
            // With branch 11 the first arm runs. Index becomes 905 / 173, which is 5 in integer
            // division (173 × 5 = 865, remainder 40).
            if (branch != 0) {
                index = numerator / divisor;
                key = StringDecryptor.key();
            } else {
                index = 1;
                key = 1;
            }
            // Logs the exception message and the exception under a tag decoded from index and the
            // key test. The method then returns with responseReceived unchanged.
            mcsLogger.debug(StringDecryptor.decode(index,
                    key * 3 % key == 0 ? ""
                    : StringDecryptor.decode(66, "")), e.getMessage(), e);
        }
    }

    /**
     * Stores into fraudStatusId, which getStatusId returns.
     */
    public void setStatusId(String fraudStatusId) {
        try {
            this.fraudStatusId = fraudStatusId;
        } catch (OndotMessageException ignored) {
        }
    }

    /**
     * Stores into transId, which getTransId returns.
     */
    public void setTxnId(String transId) {
        try {
            this.transId = transId;
        } catch (OndotMessageException ignored) {
        }
    }

    /**
     * Stores into cardId, which getCardId returns.
     */
    public void setcardId(String cardId) {
        try {
            this.cardId = cardId;
        } catch (OndotMessageException ignored) {
        }
    }
}
