/*
 * Reports whether verification succeeded, together with a showIdv flag.
 */
package com.beltera.mcs.interfaces;

public interface OnVerifyCompleted {

    void verifyCompleted(boolean success, boolean showIdv);

}
