package com.beltera.mcs.dcs.cardissuance.views.model;

/**
 * One answer of the customer-information form, as the form's payload sends it.
 */
public class ApplicationForm {
}
