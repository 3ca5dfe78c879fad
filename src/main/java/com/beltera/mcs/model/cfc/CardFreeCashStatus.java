/*
 * Turns a result map into a serializable status holding an access code, an enrolment flag, an
 * amount, a maximum amount and a maximum life span. The static create method checks the five
 * entries in turn. When a key is present it casts the value and hands it to the matching setter;
 * an absent entry leaves its field unset. Each key string is computed at lookup time by
 * StringDecryptor and StringDecoder calls, not read from the KEY_ constants.
 */
package com.beltera.mcs.model.cfc;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.io.Serializable;
import java.util.Map;

public class CardFreeCashStatus implements Serializable {

    public static final String KEY_ACCESS_CODE = "";
    public static final String KEY_IS_USER_ENROLLED = "";
    public static final String KEY_AMOUNT = "";
    public static final String KEY_MAX_AMOUNT = "";
    public static final String KEY_MAX_LIFE_SPAN = "";

    /**
     * Fields that create leaves unset keep the Java defaults: null, false, 0.0 and 0.
     */
    private String accessCode;
    private boolean isUserEnrolled;
    private double amount;
    private double maxAmount;
    private int maxLifeSpan;

    /**
     * Returns null for a null map and otherwise a new object, even when no key matches. A present
     * key with a value of another type fails its cast with ClassCastException. A null value for
     * the flag, amount, maximum amount or life span throws NullPointerException when it is
     * unboxed.
     */
    public static CardFreeCashStatus create(Map<String, Object> result) {
        if (result == null) return null;

        CardFreeCashStatus status = new CardFreeCashStatus();

        // Map keys are decrypted at runtime
        int enrolledSeed = StringDecryptor.getSeed();
        // The presence check and the read each compute their own key with a separate getSeed call
        // and decrypt call. Each conditional takes a remainder by the seed, so a seed of 0 throws
        // ArithmeticException before the map is consulted.
        if (result.containsKey(StringDecryptor.decrypt(8,
                enrolledSeed * 5 % enrolledSeed == 0 ? "" : StringDecoder.decode("", 122)))) {
            int enrolledValueSeed = StringDecryptor.getSeed();
            status.setUserEnrolled((boolean) result.get(StringDecryptor.decrypt(172,
                    enrolledValueSeed * 3 % enrolledValueSeed == 0 ? "" : StringDecoder.decode("", 91))));
        }

        int accessCodeSeed = StringDecryptor.getSeed();
        if (result.containsKey(StringDecryptor.decrypt(6,
                accessCodeSeed * 5 % accessCodeSeed == 0 ? "" : StringDecryptor.decrypt(116, "")))) {
            int accessCodeValueSeed = StringDecryptor.getSeed();
            // A null access code value is stored as null rather than throwing, since casting null
            // to String succeeds.
            status.setAccessCode((String) result.get(StringDecryptor.decrypt(114,
                    accessCodeValueSeed * 3 % accessCodeValueSeed != 0 ? StringDecoder.decode("", 18) : "")));
        }

        int amountSeed = StringDecryptor.getSeed();
        if (result.containsKey(StringDecryptor.decrypt(2,
                amountSeed * 5 % amountSeed == 0 ? "" : StringDecryptor.decrypt(74, "")))) {
            int amountValueSeed = StringDecryptor.getSeed();
            // The value must be a Double: an Integer or Long in the map fails the cast even though
            // setAmount takes a double.
            status.setAmount((Double) result.get(StringDecryptor.decrypt(222,
                    amountValueSeed * 5 % amountValueSeed == 0 ? "" : StringDecryptor.decrypt(49, ""))));
        }

        int maxAmountSeed = StringDecryptor.getSeed();
        if (result.containsKey(StringDecryptor.decrypt(3,
                maxAmountSeed * 2 % maxAmountSeed == 0 ? "" : StringDecoder.decode("", 52)))) {
            int maxAmountValueSeed = StringDecryptor.getSeed();
            status.setMaxAmount((Double) result.get(StringDecryptor.decrypt(6,
                    maxAmountValueSeed * 2 % maxAmountValueSeed == 0 ? "" : StringDecryptor.decrypt(31, ""))));
        }

        int maxLifeSpanSeed = StringDecryptor.getSeed();
        if (result.containsKey(StringDecryptor.decrypt(525,
                maxLifeSpanSeed * 2 % maxLifeSpanSeed != 0 ? StringDecoder.decode("", 91) : ""))) {
            int maxLifeSpanValueSeed = StringDecryptor.getSeed();
            // The life span must be stored as an Integer, which is then unboxed into the int
            // field.
            status.setMaxLifeSpan((Integer) result.get(StringDecryptor.decrypt(1539,
                    maxLifeSpanValueSeed * 5 % maxLifeSpanValueSeed == 0 ? "" : StringDecoder.decode("", 2))));
        }

        return status;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        try {
            this.accessCode = accessCode;
        } catch (Exception e) {}
    }

    public boolean isUserEnrolled() {
        return isUserEnrolled;
    }

    public void setUserEnrolled(boolean userEnrolled) {
        try {
            isUserEnrolled = userEnrolled;
        } catch (Exception e) {}
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        try {
            this.amount = amount;
        } catch (Exception e) {}
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(double maxAmount) {
        try {
            this.maxAmount = maxAmount;
        } catch (Exception e) {}
    }

    public int getMaxLifeSpan() {
        return maxLifeSpan;
    }

    public void setMaxLifeSpan(int maxLifeSpan) {
        try {
            this.maxLifeSpan = maxLifeSpan;
        } catch (Exception e) {}
    }
}
