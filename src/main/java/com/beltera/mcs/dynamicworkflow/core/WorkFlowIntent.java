package com.beltera.mcs.dynamicworkflow.core;

import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.DataModelConverter;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;

/**
 * The intents WorkFlowRouter opens: a new screen (an activity of the page mapping or the result
 * page) or a pop-up (a DynamicPopupDialogFragment named by class), each carrying the state.
 */
public final class WorkFlowIntent {
    public static final String EXTRA_STATE = "workflow_state";
    public static final String EXTRA_INTENT_TYPE = "workflow_intent_type";
    public static final String EXTRA_CLASS_NAME = "workflow_class_name";
    public static final String EXTRA_FLOW_COMPLETED = "workflow_completed";
    public static final String EXTRA_CARD_REFERENCE_ID = "cardReferenceId";
    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_DIGITAL_CARD_INFO = "digitalCardInfo";
    private static final String TYPE_SCREEN = "screen";
    private static final String TYPE_POPUP = "popup";

    private WorkFlowIntent() {
    }

    public static boolean isNewScreenIntent(Intent intent) {
        return intent != null && TYPE_SCREEN.equals(intent.getStringExtra(EXTRA_INTENT_TYPE));
    }

    public static boolean isPopUpIntent(Intent intent) {
        return intent != null && TYPE_POPUP.equals(intent.getStringExtra(EXTRA_INTENT_TYPE));
    }

    public static boolean hasFlowCompleted(Intent intent) {
        return intent != null && intent.getBooleanExtra(EXTRA_FLOW_COMPLETED, false);
    }

    /** Back to the screen the flow started from (brought to the top), with the final state. */
    public static Intent getCallerScreenIntent(Context context, State state, Class<?> resultPage,
                                               String cardReferenceId, String groupId, boolean flowCompleted) {
        Intent intent = screenIntent(new Intent(context, resultPage), state, flowCompleted);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_CARD_REFERENCE_ID, cardReferenceId);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        return intent;
    }

    /** The result page of a finished flow. */
    public static Intent getNextScreenIntent(Context context, State state, Class<?> resultPage,
                                             boolean flowCompleted, WorkFlowConfig config) {
        Intent intent = screenIntent(new Intent(context, resultPage), state, flowCompleted);
        intent.putExtra(EXTRA_CARD_REFERENCE_ID, config.getCardReferenceId());
        if (config.getDigitalCardInfo() != null) {
            intent.putExtra(EXTRA_DIGITAL_CARD_INFO, config.getDigitalCardInfo());
        }
        return intent;
    }

    /** The screen of a page of the flow, named by its class. */
    public static Intent getNextScreenIntent(Context context, WorkFlowConfig config, State state, String viewClass) {
        Intent intent = screenIntent(new Intent().setClassName(context, viewClass), state, false);
        intent.putExtra(EXTRA_CARD_REFERENCE_ID, config.getCardReferenceId());
        return intent;
    }

    public static Intent getPopUpIntent(State state, String viewClass) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_INTENT_TYPE, TYPE_POPUP);
        intent.putExtra(EXTRA_CLASS_NAME, viewClass);
        intent.putExtra(EXTRA_STATE, state);
        return intent;
    }

    public static String getClassNameFromIntent(Intent intent) {
        return intent.getStringExtra(EXTRA_CLASS_NAME);
    }

    /** The state the intent carries, as the view model, or null when it carries none. */
    public static StateModel getStateFromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        Object state = intent.getSerializableExtra(EXTRA_STATE);
        return state instanceof State ? DataModelConverter.getStateModel((State) state) : null;
    }

    private static Intent screenIntent(Intent intent, State state, boolean flowCompleted) {
        intent.putExtra(EXTRA_INTENT_TYPE, TYPE_SCREEN);
        intent.putExtra(EXTRA_STATE, state);
        intent.putExtra(EXTRA_FLOW_COMPLETED, flowCompleted);
        return intent;
    }
}
