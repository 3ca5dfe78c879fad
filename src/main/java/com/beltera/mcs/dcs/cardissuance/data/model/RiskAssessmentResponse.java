package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * The answer of the risk assessment.
 */
public class RiskAssessmentResponse extends BaseDcsResponse {
}
