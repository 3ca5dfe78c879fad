/*
 * Runs three instant-issuance requests through DcsApi: accepting a card, fetching issuance
 * details, and updating issuance. Each reports to its own pair of
 * InstantIssuanceInteractorListener callbacks. acceptCard and getInstantIssuanceDetails both yield
 * an InstantCardInfoResponse but to different callbacks, while updateInstantIssuance yields a
 * BaseDcsResponse. In every method onResponse casts the generic result and routes it through a
 * local success step, and errors bypass the cast.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.content.Context;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.InstantIssuanceInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;

import java.util.Map;

/**
 * Methods for interacting with the instantIssuance service.
 *
 */
public class InstantIssuanceInteractor {

  /**
   * Sends the payload map to DcsApi.acceptCard. Success delivers an InstantCardInfoResponse to
   * onInstantIssuanceSuccess, and errors go to onInstantIssuanceFailure.
   */
  public void acceptCard(final Context context, Map<String, String> payload, final InstantIssuanceInteractorListener listener) {
    try {
      DcsApi.get(context).acceptCard(payload, new DcsApiResListener.Listener() {
        public void onAcceptCardSuccess(InstantCardInfoResponse response) {
          try {
            listener.onInstantIssuanceSuccess(response);
          } catch (InstantIssuanceInteractorCallbackException ignored) {
          }
        }

        @Override
        public void onErrorResponse(ErrorType errorType, String errorMessage) {
          try {
            listener.onInstantIssuanceFailure(errorType, errorMessage);
          } catch (InstantIssuanceInteractorCallbackException ignored) {
          }
        }

        @Override
        public void onResponse(Object response) {
          try {
            // Relies on DcsApi delivering an InstantCardInfoResponse for this request.
            onAcceptCardSuccess((InstantCardInfoResponse) response);
          } catch (InstantIssuanceInteractorCallbackException ignored) {
          }
        }
      });
    } catch (InstantIssuanceInteractorCallbackException ignored) {
    }
  }

  /**
   * Calls DcsApi.instantIssuance with the payload map. Its local step shares the name
   * onAcceptCardSuccess with the one in acceptCard, but it lives in a separate anonymous Listener
   * and forwards to onIssuanceDetailsSuccess instead.
   */
  public void getInstantIssuanceDetails(final Context context, Map<String, String> payload, final InstantIssuanceInteractorListener listener) {
    try {
      DcsApi.get(context).instantIssuance(payload, new DcsApiResListener.Listener() {
        public void onAcceptCardSuccess(InstantCardInfoResponse response) {
          try {
            listener.onIssuanceDetailsSuccess(response);
          } catch (InstantIssuanceInteractorCallbackException ignored) {
          }
        }

        @Override
        public void onErrorResponse(ErrorType errorType, String errorMessage) {
          try {
            // Detail-fetch errors go to onIssuanceDetailsFailure, kept apart from the failure
            // callback used by acceptCard.
            listener.onIssuanceDetailsFailure(errorType, errorMessage);
          } catch (InstantIssuanceInteractorCallbackException ignored) {
          }
        }

        @Override
        public void onResponse(Object response) {
          try {
            onAcceptCardSuccess((InstantCardInfoResponse) response);
          } catch (InstantIssuanceInteractorCallbackException ignored) {
          }
        }
      });
    } catch (InstantIssuanceInteractorCallbackException ignored) {
    }
  }

  /**
   * Sends the payload map to DcsApi.updateInstantIssuance. Success carries a BaseDcsResponse to
   * onUpdateInstantIssuanceSuccess, and errors go to onUpdateInstantIssuanceFailure.
   */
  public void updateInstantIssuance(final Context context, Map<String, String> payload, final InstantIssuanceInteractorListener listener) {
    try {
      DcsApi.get(context).updateInstantIssuance(payload, new DcsApiResListener.Listener() {
        public void onUpdateInstantIssuanceSuccess(BaseDcsResponse response) {
          try {
            listener.onUpdateInstantIssuanceSuccess(response);
          } catch (InstantIssuanceInteractorCallbackException ignored) {
          }
        }

        @Override
        public void onErrorResponse(ErrorType errorType, String errorMessage) {
          try {
            listener.onUpdateInstantIssuanceFailure(errorType, errorMessage);
          } catch (InstantIssuanceInteractorCallbackException ignored) {
          }
        }

        @Override
        public void onResponse(Object response) {
          try {
            // Relies on DcsApi delivering a BaseDcsResponse for the update.
            onUpdateInstantIssuanceSuccess((BaseDcsResponse) response);
          } catch (InstantIssuanceInteractorCallbackException ignored) {
          }
        }
      });
    } catch (InstantIssuanceInteractorCallbackException ignored) {
    }
  }
}
