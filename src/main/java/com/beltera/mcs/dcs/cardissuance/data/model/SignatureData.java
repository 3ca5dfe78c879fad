/*
 * Keeps one shared set of signature data (image bytes, method and signed name) reachable through
 * getInstance; clearData nulls all three fields so a later signature starts empty.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import lombok.Getter;
import lombok.Setter;

public class SignatureData {

    private byte[] signatureByteArray;
    @Getter
    @Setter
    private String signatureMethod;
    @Getter
    @Setter
    private String signedName;

    /**
     * The shared instance is built when Holder is first loaded, which happens on the first
     * getInstance call, so creation is lazy and needs no locking.
     */
    public static class Holder {
        private static final SignatureData instance = new SignatureData();

        private Holder() {
        }
    }

    public static SignatureData getInstance() {
        return Holder.instance;
    }

    public void clearData(){
        signatureByteArray = null;
        signatureMethod = null;
        signedName  = null;
    }

    public byte[] getSignatureByteArray() {
        return signatureByteArray;
    }

    public void setSignatureByteArray(byte[] signatureByteArray) {
        this.signatureByteArray = signatureByteArray;
    }

}
