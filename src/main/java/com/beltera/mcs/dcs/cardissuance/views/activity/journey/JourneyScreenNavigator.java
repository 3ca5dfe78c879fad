/*
 * Static helpers that move the card issuance flow from one screen to the next. getDcsScreen maps a
 * JourneyType to its activity class. showNextPage, goToInstantIssuanceScreen and
 * goToUserAcceptanceScreen start the target activity with extras whose keys are built at run time
 * by StringDecoder and StringDecryptor, then call nextScreenTransition to decide whether the
 * current activity finishes. That decision keeps the current activity open when its own launching
 * intent carries a certain boolean extra as true, unless it is a ResumeMenuActivity or
 * UserIdentificationActivity. When the journey ends, the DcsManager refresh flag is set, and new
 * users restart at the landing page while existing users just close the current screen.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.journey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.manager.JourneyType;
import com.beltera.mcs.dcs.cardissuance.views.activity.cardselection.CardSelectionActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.completion.JourneyCompletionActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.dynamicform.DynamicFormActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance.IssuanceProcessingActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance.dualcard.InstantIssuanceDualCardActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance.singlecard.InstantIssuanceSingleCardActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.pushprovisioning.DcsPushProvisioningActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.resumemenu.ResumeMenuActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.signature.SignatureActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.termsandconditions.TermsAndConditionsActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.useracceptance.dualcard.UserAcceptanceDualCardActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.useracceptance.singlecard.UserAcceptanceSingleCardActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.useridentification.UserIdentificationActivity;
import com.beltera.mcs.dcs.cardissuance.views.constants.DcsUiConstants;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.LandingPageActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

public class JourneyScreenNavigator {

    /**
     * Finish that tolerates null, used by every exit path in this class.
     */
    public static void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * The refresh flag is set first, so it is already true when the transition finishes the
     * current activity. A NavigationException from either call is caught here.
     */
    private static void refreshPendingInfoAndTransition(Activity activity) {
        try {
            DcsManager.getInstance().setNeedRefreshPendingApplicationInfo(true);

            nextScreenTransition(activity);
        } catch (NavigationException exception) {
        }
    }

    /**
     * The title test checks only for DUAL, so any other policy gets the single-card title. An
     * activity is started only for SINGLE or DUAL, so any other value, including null, starts
     * nothing and leaves the current activity open.
     */
    public static void goToInstantIssuanceScreen(Activity activity, DcsUiConstants.CARD_ISSUANCE_POLICY issuancePolicy) {
        String title = activity.getString(
                issuancePolicy == DcsUiConstants.CARD_ISSUANCE_POLICY.DUAL ?
                        R.string.dcs_instant_issuance_screen_title_dual :
                        R.string.dcs_instant_issuance_screen_title_single);

        Intent intent = null;
        if (issuancePolicy == DcsUiConstants.CARD_ISSUANCE_POLICY.SINGLE) {
            intent = new Intent(activity, InstantIssuanceSingleCardActivity.class);
        } else if (issuancePolicy == DcsUiConstants.CARD_ISSUANCE_POLICY.DUAL) {
            intent = new Intent(activity, InstantIssuanceDualCardActivity.class);
        }
        if (intent != null) {
            int seed = StringDecoder.split();
            intent.putExtra(
                    StringDecoder.split(seed * 4 % seed == 0 ? "" : StringDecoder.split("", 17), 3),
                    title);
            activity.startActivity(intent);
            nextScreenTransition(activity);
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes the existing task before starting the landing
     * page, so the landing page becomes the only activity in it. A boolean true extra is attached
     * under a decoded key, and the given activity is then finished if it is non-null.
     */
    public static void goToLoginPage(Context context, Activity activity) {
        try {
            Intent loginPageIntent = new Intent(context, LandingPageActivity.class);

            loginPageIntent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            int seed = StringDecoder.split();
            loginPageIntent.putExtra(StringDecoder.split(seed * 5 % seed != 0
                    ? StringDecryptor.equals(122, "") : "", 53), true);
            context.startActivity(loginPageIntent);

            finishActivity(activity);
        } catch (NavigationException exception) {
        }
    }

    /**
     * Same pattern as goToInstantIssuanceScreen, but for the user acceptance screens: SINGLE and
     * DUAL start an activity, and any other policy starts nothing and leaves the current activity
     * open.
     */
    public static void goToUserAcceptanceScreen(Activity activity, DcsUiConstants.CARD_ISSUANCE_POLICY issuancePolicy) {
        String title = activity.getString(
                issuancePolicy == DcsUiConstants.CARD_ISSUANCE_POLICY.DUAL ?
                        R.string.dcs_instant_issuance_screen_title_dual :
                        R.string.dcs_instant_issuance_screen_title_single);

        Intent intent = null;
        if (issuancePolicy == DcsUiConstants.CARD_ISSUANCE_POLICY.SINGLE) {
            intent = new Intent(activity, UserAcceptanceSingleCardActivity.class);
        } else if (issuancePolicy == DcsUiConstants.CARD_ISSUANCE_POLICY.DUAL) {
            intent = new Intent(activity, UserAcceptanceDualCardActivity.class);
        }
        if (intent != null) {
            int seed = StringDecoder.split();
            intent.putExtra(
                    StringDecoder.split(seed * 3 % seed == 0 ? "" : StringDecoder.split("", 59), 5),
                    title);
            activity.startActivity(intent);
            nextScreenTransition(activity);
        }
    }

    /**
     * For example, a DynamicFormActivity whose intent has the extra set to true returns without
     * finishing, while a ResumeMenuActivity with the same extra is finished. If the extra is
     * absent it defaults to false, and the activity finishes. A null activity skips the check and
     * finishActivity does nothing.
     */
    public static void nextScreenTransition(Activity activity) {
        if(activity != null && activity.getIntent() != null) {
            Intent intent = activity.getIntent();

            int seed = StringDecryptor.equals();
            if (intent.getBooleanExtra(StringDecryptor.equals(819,
                    seed * 5 % seed != 0 ? StringDecoder.split("", 65) : ""), false)) {
                if(!(activity instanceof ResumeMenuActivity) && !(activity instanceof UserIdentificationActivity)) {
                    return;
                }
            }
        }
        finishActivity(activity);
    }

    public static void nextScreenTransitionWithRefreshPendingInfo(Activity activity) {
        refreshPendingInfoAndTransition(activity);
    }

    /**
     * Closes only the current activity, leaving whatever lies beneath it in the task.
     */
    public static void onExistingUserJourneyEnds(Activity activity) {
        if (activity != null) {
            finishActivity(activity);
        }
    }

    /**
     * The flag is set before branching, so a userType that is neither NEW_USER nor EXISTING_USER
     * (or is null) still sets it but navigates nowhere.
     */
    public static void onJourneyEnds(Context context, Activity activity, DcsManager.USER_TYPE userType) {
        DcsManager.getInstance().setNeedRefreshPendingApplicationInfo(true);

        if (userType == DcsManager.USER_TYPE.NEW_USER) {
            goToLoginPage(context, activity);
        } else if (userType == DcsManager.USER_TYPE.EXISTING_USER) {
            onExistingUserJourneyEnds(activity);
        }
    }

    /**
     * Two extras go to the next screen: the inverse of existingUser as a boolean, and the journey
     * list. If journeyType is null or has no mapped screen, nothing starts and the current
     * activity stays open.
     */
    public static void showNextPage(Context context, Activity activity, JourneyType journeyType,
                                    List<Integer> journeyList, boolean existingUser) {
        if (journeyType != null) {
            Class<?> nextScreen = getDcsScreen(journeyType);
            if (nextScreen != null) {
                Intent intent = new Intent(context, nextScreen);
                int seed = StringDecoder.split();
                intent.putExtra(StringDecoder.split(seed * 4 % seed != 0
                                ? StringDecryptor.equals(23, "") : "", -1),
                        !existingUser);
                int listSeed = StringDecoder.split();
                // The cast requires journeyList to be an ArrayList or null; any other List
                // implementation throws ClassCastException.
                intent.putExtra(StringDecoder.split(listSeed * 3 % listSeed != 0
                                ? StringDecryptor.equals(59, "") : "", 198),
                        (ArrayList<Integer>) journeyList);
                // The intent is started from context, while the transition acts on activity, so
                // the two need not be the same object.
                context.startActivity(intent);

                nextScreenTransition(activity);
            }
        }
    }

    /**
     * Returns null for types without a case. A null journeyType would throw in the switch, which
     * is why showNextPage checks it first. INSTANT_ISSUANCE maps to IssuanceProcessingActivity;
     * the single and dual instant issuance screens are started in this class only by
     * goToInstantIssuanceScreen.
     */
    public static Class<?> getDcsScreen(JourneyType journeyType) {
        Class<?> nextScreen = null;
        try {
            switch (journeyType) {
                case USER_IDENTIFICATION:
                    nextScreen = UserIdentificationActivity.class;
                    break;
                case PRODUCT:
                    nextScreen = CardSelectionActivity.class;
                    break;
                case CUSTOMER_INFORMATION:
                    nextScreen = DynamicFormActivity.class;
                    break;
                case TERMS_AND_CONDITIONS:
                    nextScreen = TermsAndConditionsActivity.class;
                    break;
                case E_SIGNATURE:
                    nextScreen = SignatureActivity.class;
                    break;
                case PUSH_PROVISIONING:
                    nextScreen = DcsPushProvisioningActivity.class;
                    break;
                case INSTANT_ISSUANCE:
                    nextScreen = IssuanceProcessingActivity.class;
                    break;
                case CLOSING_PAGE:
                    nextScreen = JourneyCompletionActivity.class;
                    break;
                default:
                    break;
            }
        } catch (NavigationException exception) {
        }
        return nextScreen;
    }
}
