package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * The product details the user is asked to accept.
 */
public class ProductDetailsResponse extends BaseDcsResponse {
}
