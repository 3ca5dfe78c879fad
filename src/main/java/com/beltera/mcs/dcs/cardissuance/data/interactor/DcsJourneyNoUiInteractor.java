/*
 * Forwards each step of the no-UI card issuance journey to DcsApi and relays each outcome to one
 * DcsJourneyNoUiInteractorListener. Every public method follows the same pattern. It fetches the
 * DcsApi for the given Context and starts one request. It passes an anonymous Listener whose
 * onResponse casts the generic result to that step's response type and hands it to a typed success
 * step, while onErrorResponse goes straight to the matching failure callback. The class holds no
 * state and imposes no call order, and results reach the caller only through the listener.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.content.Context;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.DcsJourneyNoUiInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.AddCardResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditDecisioningResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DuplicateCardCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductDetailsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.RiskAssessmentResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ValidateLocationRequest;
import com.beltera.mcs.dcs.cardissuance.data.model.VerificationMethodTypeResponse;

import java.util.Map;

/**
 * Calls the DCS services used in the journey without UI.
 *
 */
public class DcsJourneyNoUiInteractor {

  /**
   * Sends the payload map to the add-card service. The result never comes back as a return value:
   * it arrives through addCardSuccess with an AddCardResponse, or through addCardFailure with the
   * error type and message.
   */
  public void addCard(final Context context, Map<String, String> payload, final DcsJourneyNoUiInteractorListener listener) {
    // The outer try covers only the synchronous part, which is getting the DcsApi instance and
    // starting the request. A DcsJourneyNoUiInteractorCallbackException thrown there ends the
    // method without reaching the caller.
    try {
      // DcsApi.get(context) is looked up on every call rather than kept in a field, so each
      // request uses whatever instance DcsApi returns for this Context.
      DcsApi.get(context).addCard(payload, new DcsApiResListener.Listener() {
        // Typed success step, called from onResponse below once the generic result has been cast.
        public void onAddCardSuccess(AddCardResponse response) {
          try {
            // A DcsJourneyNoUiInteractorCallbackException from the listener is caught and dropped
            // here, so it does not travel back into DcsApi; other exception types still propagate.
            listener.addCardSuccess(response);
          } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
          }
        }

        // Errors skip the cast and the success step, and reach the listener with the ErrorType and
        // message exactly as DcsApi supplied them.
        @Override
        public void onErrorResponse(ErrorType errorType, String errorMessage) {
          try {
            listener.addCardFailure(errorType, errorMessage);
          } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
          }
        }

        @Override
        public void onResponse(Object response) {
          try {
            // Relies on DcsApi delivering an AddCardResponse for this request; the object is
            // forwarded unchanged after the cast.
            onAddCardSuccess((AddCardResponse) response);
          } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
          }
        }
      });
    } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
    }
  }

  /**
   * Takes no payload, so DcsApi.checkCredit receives only the callback. Results go to
   * checkCreditSuccess with a CreditCheckResponse, or to checkCreditFailure.
   */
  public void checkCredit(final Context context, final DcsJourneyNoUiInteractorListener listener) {
    try {
      DcsApi.get(context).checkCredit(new DcsApiResListener.Listener() {
        public void onCheckCreditSuccess(CreditCheckResponse response) {
          try {
            listener.checkCreditSuccess(response);
          } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
          }
        }

        @Override
        public void onErrorResponse(ErrorType errorType, String errorMessage) {
          try {
            listener.checkCreditFailure(errorType, errorMessage);
          } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
          }
        }

        @Override
        public void onResponse(Object response) {
          try {
            // Expects a CreditCheckResponse from DcsApi for this request.
            onCheckCreditSuccess((CreditCheckResponse) response);
          } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
          }
        }
      });
    } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
    }
  }

  /**
   * Same flow as addCard, with the payload map sent to checkRisk. Success carries a
   * RiskAssessmentResponse to checkRiskSuccess, and errors go to checkRiskFailure.
   */
  public void checkRisk(final Context context, Map<String, String> payload, final DcsJourneyNoUiInteractorListener listener) {
    try {
      DcsApi.get(context).checkRisk(payload, new DcsApiResListener.Listener() {
        public void onCheckRiskSuccess(RiskAssessmentResponse response) {
          try {
            listener.checkRiskSuccess(response);
          } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
          }
        }

        @Override
        public void onErrorResponse(ErrorType errorType, String errorMessage) {
          try {
            listener.checkRiskFailure(errorType, errorMessage);
          } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
          }
        }

        @Override
        public void onResponse(Object response) {
          try {
            // Expects a RiskAssessmentResponse for this request.
            onCheckRiskSuccess((RiskAssessmentResponse) response);
          } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
          }
        }
      });
    } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
    }
  }

  /**
   * Like checkCredit, sends no payload. Success delivers a CreditDecisioningResponse to
   * decisioningCreditSuccess, and errors go to decisioningCreditFailure.
   */
  public void decisioningCredit(final Context context, final DcsJourneyNoUiInteractorListener listener) {
    try {
      DcsApi.get(context).decisioningCredit(new DcsApiResListener.Listener() {
        public void onDecisioningCreditSuccess(CreditDecisioningResponse response) {
          try {
            listener.decisioningCreditSuccess(response);
          } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
          }
        }

        @Override
        public void onErrorResponse(ErrorType errorType, String errorMessage) {
          try {
            listener.decisioningCreditFailure(errorType, errorMessage);
          } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
          }
        }

        @Override
        public void onResponse(Object response) {
          try {
            // Expects a CreditDecisioningResponse from DcsApi.
            onDecisioningCreditSuccess((CreditDecisioningResponse) response);
          } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
          }
        }
      });
    } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
    }
  }

  /**
   * Sends the payload map to duplicateDetection. Success delivers a DuplicateCardCheckResponse to
   * duplicateDetectionSuccess, and errors go to duplicateDetectionFailure.
   */
  public void duplicateDetection(final Context context, Map<String, String> payload, final DcsJourneyNoUiInteractorListener listener) {
    try {
      DcsApi.get(context).duplicateDetection(payload, new DcsApiResListener.Listener() {
        public void onDuplicateDetectionSuccess(DuplicateCardCheckResponse response) {
          try {
            listener.duplicateDetectionSuccess(response);
          } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
          }
        }

        @Override
        public void onErrorResponse(ErrorType errorType, String errorMessage) {
          try {
            listener.duplicateDetectionFailure(errorType, errorMessage);
          } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
          }
        }

        @Override
        public void onResponse(Object response) {
          try {
            // Expects a DuplicateCardCheckResponse for this request.
            onDuplicateDetectionSuccess((DuplicateCardCheckResponse) response);
          } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
          }
        }
      });
    } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
    }
  }

  /**
   * Sends the payload map to getUserAcceptanceDetails, and the answer arrives as a
   * ProductDetailsResponse. The listener callbacks here carry an on prefix
   * (onUserAcceptanceSuccess, onUserAcceptanceFailure), unlike the other listener callbacks used
   * in this class.
   */
  public void getUserAcceptanceDetails(final Context context, Map<String, String> payload, final DcsJourneyNoUiInteractorListener listener) {
    try {
      DcsApi.get(context).getUserAcceptanceDetails(payload, new DcsApiResListener.Listener() {
        public void onUserAcceptanceSuccess(ProductDetailsResponse response) {
          try {
            listener.onUserAcceptanceSuccess(response);
          } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
          }
        }

        @Override
        public void onErrorResponse(ErrorType errorType, String errorMessage) {
          try {
            listener.onUserAcceptanceFailure(errorType, errorMessage);
          } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
          }
        }

        @Override
        public void onResponse(Object response) {
          try {
            // Expects a ProductDetailsResponse, not a type named after user acceptance.
            onUserAcceptanceSuccess((ProductDetailsResponse) response);
          } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
          }
        }
      });
    } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
    }
  }

  /**
   * Sends the payload map to getVerificationMethod. Success delivers a
   * VerificationMethodTypeResponse to verificationMethodSuccess, and errors go to
   * verificationMethodFailure.
   */
  public void getVerificationMethod(final Context context, Map<String, String> payload, final DcsJourneyNoUiInteractorListener listener) {
    try {
      DcsApi.get(context).getVerificationMethod(payload, new DcsApiResListener.Listener() {
        public void onVerificationMethodSuccess(VerificationMethodTypeResponse response) {
          try {
            listener.verificationMethodSuccess(response);
          } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
          }
        }

        @Override
        public void onErrorResponse(ErrorType errorType, String errorMessage) {
          try {
            listener.verificationMethodFailure(errorType, errorMessage);
          } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
          }
        }

        @Override
        public void onResponse(Object response) {
          try {
            // Expects a VerificationMethodTypeResponse for this request.
            onVerificationMethodSuccess((VerificationMethodTypeResponse) response);
          } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
          }
        }
      });
    } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
    }
  }

  /**
   * Unlike the map-based methods, takes a typed ValidateLocationRequest, which is passed to DcsApi
   * unchanged. Success yields a plain DcsResponse for validateLocationSuccess, and errors go to
   * validateLocationFailure.
   */
  public void validateLocation(final Context context, ValidateLocationRequest request, final DcsJourneyNoUiInteractorListener listener) {
    try {
      DcsApi.get(context).validateLocation(request, new DcsApiResListener.Listener() {
        public void onValidateLocationSuccess(DcsResponse response) {
          try {
            listener.validateLocationSuccess(response);
          } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
          }
        }

        @Override
        public void onErrorResponse(ErrorType errorType, String errorMessage) {
          try {
            listener.validateLocationFailure(errorType, errorMessage);
          } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
          }
        }

        @Override
        public void onResponse(Object response) {
          try {
            // Expects a DcsResponse, the general response type used here for location validation.
            onValidateLocationSuccess((DcsResponse) response);
          } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
          }
        }
      });
    } catch (DcsJourneyNoUiInteractorCallbackException ignored) {
    }
  }


}
