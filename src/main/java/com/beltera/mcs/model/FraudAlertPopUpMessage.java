package com.beltera.mcs.model;

import java.io.Serializable;

/**
 * The pop-up message of a fraud alert.
 */
public class FraudAlertPopUpMessage implements Serializable {
}
