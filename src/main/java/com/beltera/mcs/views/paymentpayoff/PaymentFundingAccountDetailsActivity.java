/*
 * Shows one payment funding account, and lets the user remove it or start an edit workflow for it.
 * buildUserInterface inflates the layout and then takes one of two paths. If the launching intent
 * carries a StateModel, it forwards to PaymentFundingAccountListActivity. Otherwise it reads the
 * account and its flags from intent extras, fills the detail rows and wires both buttons. Fetch
 * and removal requests go through a lazily created PaymentPayoffController, and replies handled by
 * handleServerResult either redraw the rows, return to the list or toast the server's message. The
 * edit button hands control to WorkFlowInteractor, and progressedToNextState dismisses the loading
 * dialog. Extra names, map keys and operation names are produced at run time by
 * StringDecoder.split and StringDecryptor.equals.
 */
package com.beltera.mcs.views.paymentpayoff;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.api.WorkFlowApiClientHandler;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.PaymentPayoffController;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowIntent;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.paymentpayoff.FundingAccountModel;
import com.beltera.mcs.model.paymentpayoff.PaymentProfileModel;
import com.beltera.mcs.sdk.CardAppDeploymentConfiguration;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Serves as its own click listener for both buttons and as the listener passed to
 * WorkFlowInteractor.init, so clicks and workflow callbacks all arrive on this instance and share
 * its fields.
 */
public class PaymentFundingAccountDetailsActivity extends BaseActivity
        implements View.OnClickListener, WorkFlowUpdateListener {

    /**
     * Card that the account belongs to. It comes from an intent extra or from the StateModel. It
     * is sent with every request, the workflow config and the list navigation, and it stays null
     * if neither source supplies it.
     */
    private String cardReferenceId;
    /**
     * Account shown on screen. It is set from the serializable intent extra and replaced by the
     * parsed details reply. populateDetails returns at once while it is null.
     */
    private FundingAccountModel fundingAccount;
    /**
     * Bound in initButtons to the buttonCancel view. onClick tells the buttons apart by comparing
     * the clicked view with this reference.
     */
    private Button removeButton;
    /**
     * Bound to the buttonSubmit view. A click on it starts the edit workflow instead of sending a
     * request directly.
     */
    private Button submitButton;
    /**
     * Account id sent with the detail fetch, the removal and the workflow parameters. It is copied
     * once in buildUserInterface and is not refreshed when a details reply replaces
     * fundingAccount.
     */
    private String selectedFundingAccountId;
    /**
     * Copied from the account or the state parameters when the screen is built. It is read only
     * through the public getters near the end.
     */
    private boolean autoPaySupported;
    /**
     * Stored as text. On the intent path it comes from the account, and on the state path from
     * String.valueOf of a parameter.
     */
    private String platformIdentifier;
    private boolean oneTimePaymentSupported;

    /**
     * Workflow state read from the launching intent. When it is non-null the screen forwards to
     * the list at once, and requestData skips the detail fetch.
     */
    protected StateModel stateModel;

    @Override
    @SuppressLint("RestrictedApi")
    public void buildUserInterface() {
        // Service names, extras and map keys are resolved through StringDecoder.split.
        int serviceSeed = StringDecoder.split();
        // A remainder test on the seed chooses the base text handed on to StringDecoder.split. The
        // seed is used as a divisor, so a zero seed would throw ArithmeticException.
        String serviceName;
        if (serviceSeed * 5 % serviceSeed == 0) {
            serviceName = "";
        } else {
            serviceName = StringDecryptor.equals(58, "");
        }
        // Guard strings such as this one are parsed with Integer.parseInt. Parsing "0" gives 0, so
        // each guard test below takes the branch that does the real work and carries step values
        // forward.
        String flagText = "0";
        int initialGuard = Integer.parseInt("0");
        String flagFallback = "0";
        int step;
        String guard;
        // The guard is 0, so the service name is finished by StringDecoder.split with 465 and step
        // becomes 10.
        if (initialGuard != 0) {
            guard = "0";
            step = 13;
        } else {
            serviceName = StringDecoder.split(serviceName, 465);
            step = 10;
            guard = "0";
        }
        LayoutInflater layoutInflater;
        if (step != 0) {
            // step is 10 at this point, so the inflater comes from getSystemService under the
            // resolved name. step then resets to 0.
            layoutInflater = (LayoutInflater) getSystemService(serviceName);
            guard = "0";
            step = 0;
        } else {
            step += 7;
            layoutInflater = null;
        }
        View content;
        if (Integer.parseInt(guard) != 0) {
            step += 5;
            content = null;
        } else {
            // The layout is inflated with a null parent, so the inflater does not apply the root's
            // layout parameters; setMainContent attaches the view afterwards. step becomes 4.
            content = layoutInflater.inflate(R.layout.layout_manage_funding_account_details, null);
            step += 4;
            guard = "0";
        }
        int titleStep;
        if (step != 0) {
            // With step at 4, the inflated view becomes the screen body. This must happen before
            // populateDetails and initButtons call findViewById, or they would find none of the
            // rows or buttons.
            setMainContent(content);
            guard = "0";
            titleStep = 0;
        } else {
            titleStep = step + 13;
        }
        int titleGuard = Integer.parseInt(guard);
        int platformSeed = 1;
        int barStep;
        boolean barFlag;
        PaymentFundingAccountDetailsActivity activity;
        // Trace of the guard at 0: barStep = 0 + 14 = 14, barFlag is true and activity is this.
        if (titleGuard != 0) {
            barStep = titleStep + 4;
            barFlag = false;
            activity = null;
        } else {
            barStep = titleStep + 14;
            activity = this;
            guard = "0";
            barFlag = true;
        }
        Context context;
        int titleRes;
        boolean secondBarFlag;
        // barStep is 14, so the title resource and context are set, secondBarFlag is false and
        // barStep resets to 0.
        if (barStep != 0) {
            titleRes = R.string.app_text_manage_account_title;
            context = this;
            guard = "0";
            barStep = 0;
            secondBarFlag = false;
        } else {
            barStep += 12;
            context = null;
            barFlag = true;
            secondBarFlag = true;
            titleRes = 1;
        }
        if (Integer.parseInt(guard) != 0) {
            barStep += 5;
        } else {
            // The call made here is setTitleBar(true, true, false, manage-account title), after
            // which barStep becomes 3.
            activity.setTitleBar(true, barFlag, secondBarFlag, context.getString(titleRes));
            barStep += 3;
            activity = this;
        }
        // barStep is 3, so the state is read from the launching intent rather than left null.
        activity.stateModel = barStep != 0 ? WorkFlowIntent.getStateFromIntent(getIntent()) : null;
        // A state in the intent means the screen only forwards. It keeps the card reference for
        // the list screen's extra, opens the list and finishes, and skips the detail rows and the
        // buttons.
        if (stateModel != null) {
            cardReferenceId = stateModel.getCardReferenceId();
            navigateToAccountList();
            return;
        }
        int extraSeed;
        int extraDivisor;
        Intent intent;
        // The guard is 0, so the intent is fetched and the seed doubles as the divisor for the
        // remainder test that follows.
        if (Integer.parseInt("0") != 0) {
            extraSeed = 1;
            extraDivisor = 1;
            intent = null;
        } else {
            intent = getIntent();
            extraSeed = StringDecoder.split();
            extraDivisor = extraSeed;
        }
        // The remainder picks the base text, and StringDecoder.split with 148 then names the extra
        // read into cardReferenceId.
        int extraRemainder = extraSeed * 4 % extraDivisor;
        int idStep = 9;
        String cardKey;
        if (extraRemainder == 0) {
            cardKey = "";
        } else {
            cardKey = StringDecryptor.equals(9, "");
        }
        String extraGuard;
        int extraStep;
        if (Integer.parseInt("0") != 0) {
            extraGuard = "0";
            extraStep = 10;
        } else {
            cardKey = StringDecoder.split(cardKey, 148);
            extraGuard = "0";
            extraStep = 14;
        }
        if (extraStep != 0) {
            // extraStep is 14 here, so the extra is read. getStringExtra returns null when the
            // extra is missing, which leaves cardReferenceId null for later requests.
            cardReferenceId = intent.getStringExtra(cardKey);
            extraGuard = "0";
        }
        int accountSeed;
        Intent accountIntent;
        if (Integer.parseInt(extraGuard) != 0) {
            accountSeed = 1;
            accountIntent = null;
        } else {
            // A second lookup on the intent fetches the account object itself, under a name
            // finished by StringDecoder.split with 4.
            accountIntent = getIntent();
            accountSeed = StringDecoder.split();
        }
        String accountKey;
        if (accountSeed * 5 % accountSeed == 0) {
            accountKey = "";
        } else {
            accountKey = StringDecoder.split("", 82);
        }
        // The serializable extra is cast to FundingAccountModel, so a value of another type throws
        // ClassCastException. A missing extra yields null and leads to the state-parameter branch.
        if ((fundingAccount = (FundingAccountModel) accountIntent.getSerializableExtra(Integer.parseInt("0") == 0
                ? StringDecoder.split(accountKey, 4) : accountKey)) != null) {
            String accountGuard;
            int accountStep;
            if (Integer.parseInt("0") != 0) {
                accountGuard = "0";
                accountStep = 13;
            } else {
                // The id and both support flags are copied out of the passed account. These copies
                // stay as they are when handleServerResult later replaces fundingAccount.
                selectedFundingAccountId = fundingAccount.getFundingAccountId();
                accountStep = 11;
                accountGuard = "0";
            }
            PaymentFundingAccountDetailsActivity target;
            FundingAccountModel model;
            int flagStep;
            if (accountStep != 0) {
                model = fundingAccount;
                target = this;
                accountGuard = "0";
                flagStep = 0;
            } else {
                flagStep = accountStep + 10;
                model = null;
                target = null;
            }
            int oneTimeStep;
            if (Integer.parseInt(accountGuard) != 0) {
                oneTimeStep = flagStep + 14;
                flagFallback = accountGuard;
            } else {
                // Trace: accountStep 11 makes target this and flagStep 0. autoPaySupported is then
                // read from the model, and oneTimeStep becomes 3.
                target.autoPaySupported = model.isAutoPaySupported();
                oneTimeStep = flagStep + 3;
                target = this;
            }
            boolean oneTimeSupported;
            // oneTimeStep is 3, so the one-time flag comes from the account. flagText stays "0"
            // and the next guard stores the flag in the field.
            if (oneTimeStep != 0) {
                oneTimeSupported = fundingAccount.isOneTimePaymentSupported();
            } else {
                flagText = flagFallback;
                oneTimeSupported = false;
            }
            PaymentFundingAccountDetailsActivity source;
            if (Integer.parseInt(flagText) != 0) {
                source = null;
            } else {
                target.oneTimePaymentSupported = oneTimeSupported;
                target = this;
                source = target;
            }
            // On the path taken, source and target are both this, so platformIdentifier receives
            // the account's platform value.
            target.platformIdentifier = source.fundingAccount.isPlatformIdentifier();
        } else {
            // Without an account extra, values come from the StateModel's optional parameter map,
            // and only when both the state and the map are non-null.
            StateModel currentState = this.stateModel;
            if (currentState != null) {
                if (currentState.getOptionalParam() != null) {
                    int idSeed;
                    Map<String, Object> params;
                    if (Integer.parseInt("0") != 0) {
                        idSeed = 1;
                        params = null;
                    } else {
                        params = this.stateModel.getOptionalParam();
                        idSeed = StringDecoder.split();
                    }
                    String idKey;
                    if (idSeed * 2 % idSeed != 0) {
                        idKey = StringDecoder.split("", 41);
                    } else {
                        idKey = "";
                    }
                    if (Integer.parseInt("0") != 0) {
                        flagFallback = "0";
                    } else {
                        idKey = StringDecoder.split(idKey, 295);
                        idStep = 14;
                    }
                    int paramStep;
                    if (idStep != 0) {
                        // String.valueOf turns a missing entry into the text "null" rather than a
                        // null id, and that text is what later requests would send.
                        selectedFundingAccountId = String.valueOf(params.get(idKey));
                        flagFallback = "0";
                        paramStep = 0;
                    } else {
                        paramStep = idStep + 14;
                    }
                    Map<String, Object> autoPayParams;
                    if (Integer.parseInt(flagFallback) != 0) {
                        paramStep += 8;
                        autoPayParams = null;
                    } else {
                        autoPayParams = this.stateModel.getOptionalParam();
                        paramStep += 7;
                    }
                    int autoPaySeed;
                    int autoPayDivisor;
                    int autoPayFactor;
                    // paramStep is 7 here, so the seed is fetched and factor 3 feeds the remainder
                    // test that builds the presence key.
                    if (paramStep != 0) {
                        autoPaySeed = StringDecoder.split();
                        autoPayDivisor = autoPaySeed;
                        autoPayFactor = 3;
                    } else {
                        autoPaySeed = 1;
                        autoPayDivisor = 1;
                        autoPayFactor = 1;
                    }
                    // The auto-pay flag is overwritten only when its presence lookup finds a
                    // non-null value. The read then casts to Boolean, so a stored String would
                    // throw ClassCastException.
                    if (autoPayParams.get(StringDecoder.split(autoPaySeed * autoPayFactor % autoPayDivisor == 0 ? ""
                            : StringDecoder.split("", 79), 57)) != null) {
                        int valueSeed;
                        Map<String, Object> valueParams;
                        if (Integer.parseInt("0") != 0) {
                            valueSeed = 1;
                            valueParams = null;
                        } else {
                            valueParams = this.stateModel.getOptionalParam();
                            valueSeed = StringDecoder.split();
                        }
                        String valueKey;
                        if (valueSeed * 3 % valueSeed == 0) {
                            valueKey = "";
                        } else {
                            valueKey = StringDecoder.split("", 6);
                        }
                        autoPaySupported = (Boolean) valueParams.get(Integer.parseInt("0") == 0
                                ? StringDecoder.split(valueKey, 901) : valueKey);
                    }
                    StateModel oneTimeState = this.stateModel;
                    int oneTimeSeed;
                    int oneTimeDivisor;
                    Map<String, Object> oneTimeParams;
                    if (Integer.parseInt("0") != 0) {
                        oneTimeSeed = 1;
                        oneTimeDivisor = 1;
                        oneTimeParams = null;
                    } else {
                        oneTimeParams = oneTimeState.getOptionalParam();
                        oneTimeSeed = StringDecoder.split();
                        oneTimeDivisor = oneTimeSeed;
                    }
                    // The one-time payment flag follows the same pattern: a separate presence
                    // lookup, then a Boolean cast of the value read under another key.
                    if (oneTimeParams.get(StringDecoder.split(oneTimeSeed * 2 % oneTimeDivisor != 0
                            ? StringDecoder.split("", 101) : "", 3355)) != null) {
                        int valueSeed;
                        Map<String, Object> valueParams;
                        if (Integer.parseInt("0") != 0) {
                            valueSeed = 1;
                            valueParams = null;
                        } else {
                            valueParams = this.stateModel.getOptionalParam();
                            valueSeed = StringDecoder.split();
                        }
                        String valueKey;
                        if (valueSeed * 4 % valueSeed != 0) {
                            valueKey = StringDecryptor.equals(117, "");
                        } else {
                            valueKey = "";
                        }
                        oneTimePaymentSupported = (Boolean) valueParams.get(Integer.parseInt("0") == 0
                                ? StringDecoder.split(valueKey, -9) : valueKey);
                    }
                    StateModel platformState = this.stateModel;
                    int platformCheckSeed;
                    int platformDivisor;
                    Map<String, Object> platformParams;
                    if (Integer.parseInt("0") != 0) {
                        platformCheckSeed = 1;
                        platformDivisor = 1;
                        platformParams = null;
                    } else {
                        platformParams = platformState.getOptionalParam();
                        platformCheckSeed = StringDecoder.split();
                        platformDivisor = platformCheckSeed;
                    }
                    // The platform identifier follows the same pattern but is stored as text
                    // through String.valueOf.
                    if (platformParams.get(StringDecoder.split(platformCheckSeed * 4 % platformDivisor == 0 ? ""
                            : StringDecoder.split("", 64), 3)) != null) {
                        Map<String, Object> valueParams;
                        if (Integer.parseInt("0") != 0) {
                            valueParams = null;
                        } else {
                            valueParams = this.stateModel.getOptionalParam();
                            platformSeed = StringDecoder.split();
                        }
                        platformIdentifier = String.valueOf(valueParams.get(StringDecoder.split(platformSeed * 2 % platformSeed == 0
                                ? ""
                                : StringDecoder.split("", 101), -1)));
                    }
                }
                // The card reference is taken from the state whether or not the parameter map was
                // present.
                cardReferenceId = this.stateModel.getCardReferenceId();
            }
        }
        // Both paths end here. The rows are filled without the nickname, which appears only after
        // a details reply, and then the buttons are bound.
        populateDetails(false);
        initButtons();
    }

    /**
     * Fills the detail rows from fundingAccount. showNickName is false when called from
     * buildUserInterface and true after a successful details reply, so the nickname row stays
     * hidden until server data arrives.
     */
    private void populateDetails(boolean showNickName) {
        if (fundingAccount == null) {
            return;
        }
        // Both early returns leave the screen untouched. A missing title label also means the
        // layout has not been set.
        TextView titleLabel = findViewById(R.id.page_title_label);
        if (titleLabel == null) {
            return;
        }
        titleLabel.setText(R.string.app_text_funding_account_details_title);
        String nickGuard = "0";
        int initialGuard = Integer.parseInt("0");
        String nickFallback = "0";
        View institutionView;
        int step;
        String guard;
        if (initialGuard != 0) {
            guard = "0";
            institutionView = null;
            step = 12;
        } else {
            // Each row is a LinearLayout holding label1 for the caption and label2 for the value.
            // The guard chain fetches the rows in this order: institution, type, number, nickname,
            // then the icon.
            institutionView = findViewById(R.id.financial_institution_label);
            guard = "0";
            step = 9;
        }
        LinearLayout institutionRow;
        AppCompatActivity typeHost;
        int typeStep;
        if (step != 0) {
            institutionRow = (LinearLayout) institutionView;
            typeHost = this;
            guard = "0";
            typeStep = 0;
        } else {
            typeStep = step + 8;
            institutionRow = null;
            typeHost = null;
        }
        LinearLayout typeRow;
        if (Integer.parseInt(guard) != 0) {
            typeStep += 11;
            typeRow = null;
        } else {
            typeRow = typeHost.findViewById(R.id.account_type_label);
            typeStep += 11;
            guard = "0";
        }
        // savingSeed is reassigned in the saving-type check below and serves as the factor in that
        // branch's remainder test.
        int savingSeed = 1;
        int numberLabelId;
        AppCompatActivity numberHost;
        int numberStep;
        if (typeStep != 0) {
            numberLabelId = R.id.account_number_label;
            numberHost = this;
            guard = "0";
            numberStep = 0;
        } else {
            numberStep = typeStep + 15;
            numberLabelId = 1;
            typeRow = null;
            numberHost = null;
        }
        LinearLayout numberRow;
        if (Integer.parseInt(guard) != 0) {
            numberStep += 6;
            numberRow = null;
        } else {
            numberRow = numberHost.findViewById(numberLabelId);
            numberStep += 14;
            guard = "0";
        }
        View nickNameView;
        int nickStep;
        if (numberStep != 0) {
            nickNameView = findViewById(R.id.account_nick_name);
            guard = "0";
            nickStep = 0;
        } else {
            nickStep = numberStep + 7;
            nickNameView = null;
        }
        AppCompatActivity iconHost;
        LinearLayout nickNameRow;
        if (Integer.parseInt(guard) != 0) {
            nickStep += 13;
            iconHost = null;
            nickNameRow = null;
        } else {
            nickNameRow = (LinearLayout) nickNameView;
            nickStep += 3;
            iconHost = this;
        }
        ImageView accountIcon;
        if (nickStep != 0) {
            // nickStep is 3 at this point, so the page icon is looked up; the icon is changed only
            // when the type matches one of the two names.
            accountIcon = iconHost.findViewById(R.id.page_icon);
        } else {
            accountIcon = null;
        }
        // The selectIcon block tries the checking match first and breaks out on success. The
        // saving test runs only when the type is null or did not match, and with a null type
        // neither icon is set.
        String fundingAccountType = fundingAccount.getFundingAccountType();
        int typeLabelStep = 2;
        selectIcon:
        {
            if (fundingAccountType != null) {
                FundingAccountModel model = fundingAccount;
                int checkStep;
                int offset;
                int base;
                String accountType;
                if (Integer.parseInt("0") != 0) {
                    checkStep = 8;
                    offset = 0;
                    base = 0;
                    accountType = null;
                } else {
                    accountType = model.getFundingAccountType();
                    // With the guard at 0, checkKey = 102 + (-99) = 3, which
                    // StringDecryptor.equals combines with the chosen base text to build the
                    // comparison string.
                    offset = -99;
                    checkStep = 5;
                    base = 102;
                }
                int checkSeed;
                int checkDivisor;
                int checkKey;
                if (checkStep != 0) {
                    checkSeed = StringDecryptor.equals();
                    checkDivisor = checkSeed;
                    checkKey = base + offset;
                } else {
                    checkKey = 1;
                    checkSeed = 1;
                    checkDivisor = 1;
                }
                // equalsIgnoreCase makes the comparison independent of the casing the server uses
                // for the type.
                if (accountType.equalsIgnoreCase(StringDecryptor.equals(checkKey,
                        checkSeed * 2 % checkDivisor == 0 ? "" : StringDecoder.split("", 102)))) {
                    accountIcon.setImageResource(R.drawable.account_type_checking_icon);
                    break selectIcon;
                }
            }
            if (fundingAccount.getFundingAccountType() != null) {
                FundingAccountModel model = fundingAccount;
                int base;
                int offset;
                String accountType;
                int checkStep;
                if (Integer.parseInt("0") != 0) {
                    base = 0;
                    offset = 0;
                    accountType = null;
                    checkStep = 15;
                } else {
                    accountType = model.getFundingAccountType();
                    // Here checkKey = 10 - 55 = -45. savingSeed takes the same seed, so the
                    // remainder test divides the doubled seed by itself.
                    base = 10;
                    offset = 55;
                    checkStep = 12;
                }
                int checkDivisor;
                int checkKey;
                if (checkStep != 0) {
                    checkDivisor = StringDecryptor.equals();
                    checkKey = base - offset;
                    savingSeed = checkDivisor;
                } else {
                    checkDivisor = 1;
                    checkKey = 1;
                }
                if (accountType.equalsIgnoreCase(StringDecryptor.equals(checkKey,
                        savingSeed * 2 % checkDivisor != 0
                                ? StringDecryptor.equals(81, "")
                                : ""))) {
                    accountIcon.setImageResource(R.drawable.account_type_saving_icon);
                }
            }
        }
        // A row is made visible only when its value is non-empty. Otherwise it keeps the
        // visibility set in the layout, since nothing here hides the first three rows.
        if (!TextUtils.isEmpty(fundingAccount.getAccountFIName())) {
            institutionRow.setVisibility(View.VISIBLE);
            int labelStep;
            View firstLabel;
            if (Integer.parseInt("0") != 0) {
                labelStep = 6;
                firstLabel = null;
            } else {
                firstLabel = institutionRow.findViewById(R.id.label1);
                labelStep = 9;
            }
            // labelStep is 9, so the caption is set before the trimmed institution name goes into
            // label2.
            if (labelStep != 0) {
                ((TextView) firstLabel).setText(R.string.app_text_account_fi_name_label);
            }
            ((TextView) institutionRow.findViewById(R.id.label2)).setText(fundingAccount.getAccountFIName().trim());
        }
        // The type row shows the raw type text without trimming, unlike the institution and
        // nickname values.
        if (!TextUtils.isEmpty(fundingAccount.getFundingAccountType())) {
            typeRow.setVisibility(View.VISIBLE);
            View firstLabel;
            if (Integer.parseInt("0") != 0) {
                firstLabel = null;
                typeLabelStep = 12;
            } else {
                firstLabel = typeRow.findViewById(R.id.label1);
            }
            if (typeLabelStep != 0) {
                ((TextView) firstLabel).setText(R.string.app_text_funding_account_type);
            }
            ((TextView) typeRow.findViewById(R.id.label2)).setText(fundingAccount.getFundingAccountType());
        }
        // The number row shows getAcctLast4 exactly as the model returns it.
        if (!TextUtils.isEmpty(fundingAccount.getAcctLast4())) {
            numberRow.setVisibility(View.VISIBLE);
            View firstLabel;
            int labelStep;
            if (Integer.parseInt("0") != 0) {
                firstLabel = null;
                labelStep = 12;
            } else {
                firstLabel = numberRow.findViewById(R.id.label1);
                labelStep = 4;
            }
            if (labelStep != 0) {
                ((TextView) firstLabel).setText(R.string.app_text_funding_account_number);
            }
            ((TextView) numberRow.findViewById(R.id.label2)).setText(fundingAccount.getAcctLast4());
        }
        // The nickname needs both a non-empty value and showNickName. In any other case this row
        // is explicitly set GONE, unlike the other rows.
        if (!TextUtils.isEmpty(fundingAccount.getAccountNickName()) && showNickName) {
            nickNameRow.setVisibility(View.VISIBLE);
            int labelStep;
            View firstLabel;
            if (Integer.parseInt("0") != 0) {
                nickFallback = "0";
                labelStep = 7;
                firstLabel = null;
            } else {
                firstLabel = nickNameRow.findViewById(R.id.label1);
                labelStep = 15;
            }
            // labelStep is 15, so the caption is set and nickGuard stays "0", which makes the
            // value lookup use label2.
            if (labelStep != 0) {
                ((TextView) firstLabel).setText(R.string.app_text_funding_nick_name);
            } else {
                nickGuard = nickFallback;
            }
            ((TextView) (Integer.parseInt(nickGuard) != 0 ? null : nickNameRow.findViewById(R.id.label2)))
                    .setText(fundingAccount.getAccountNickName().trim());
        } else {
            nickNameRow.setVisibility(View.GONE);
        }
    }

    /**
     * Binds both footer buttons. buttonCancel becomes the remove button and buttonSubmit the edit
     * button, each with its own caption, all-caps turned off and this activity as the click
     * listener.
     */
    private void initButtons() {
        String captionGuard = "0";
        int initialGuard = Integer.parseInt("0");
        String captionFallback = "0";
        PaymentFundingAccountDetailsActivity capsHost = null;
        String guard;
        Button button;
        int step;
        if (initialGuard != 0) {
            step = 4;
            guard = "0";
            button = null;
        } else {
            // Trace: the guard is 0, so step is 3 and the found view is stored as removeButton,
            // after which step resets to 0.
            button = findViewById(R.id.buttonCancel);
            step = 3;
            guard = "0";
        }
        if (step != 0) {
            removeButton = button;
            guard = "0";
            step = 0;
        } else {
            step += 11;
            button = null;
        }
        PaymentFundingAccountDetailsActivity textHost;
        if (Integer.parseInt(guard) != 0) {
            step += 7;
            textHost = null;
        } else {
            // setAllCaps(false) keeps the string resource's own casing instead of the button
            // style's uppercase.
            button.setAllCaps(false);
            step += 15;
            textHost = this;
            guard = "0";
        }
        if (step != 0) {
            textHost.removeButton.setText(R.string.app_text_remove_account);
            guard = "0";
            step = 0;
        } else {
            step += 9;
        }
        PaymentFundingAccountDetailsActivity clickListener;
        View removeView;
        if (Integer.parseInt(guard) != 0) {
            step += 12;
            clickListener = null;
            removeView = null;
        } else {
            removeView = removeButton;
            step += 3;
            clickListener = this;
            guard = "0";
        }
        PaymentFundingAccountDetailsActivity finder;
        PaymentFundingAccountDetailsActivity holder;
        if (step != 0) {
            // The listener is registered after the caption is set. onClick tells the two buttons
            // apart by reference, so the fields must hold these exact views.
            removeView.setOnClickListener(clickListener);
            finder = this;
            holder = finder;
            guard = "0";
            step = 0;
        } else {
            step += 7;
            finder = null;
            holder = null;
        }
        Button foundSubmit;
        if (Integer.parseInt(guard) != 0) {
            step += 11;
            foundSubmit = null;
            captionFallback = guard;
        } else {
            foundSubmit = finder.findViewById(R.id.buttonSubmit);
            step += 10;
        }
        TextView submitText;
        if (step != 0) {
            // holder is this, so the submitButton field is assigned before its caption, casing and
            // listener are set. It must not be null by the final setOnClickListener call.
            holder.submitButton = foundSubmit;
            submitText = submitButton;
            step = 0;
        } else {
            step += 7;
            captionGuard = captionFallback;
            submitText = null;
        }
        if (Integer.parseInt(captionGuard) != 0) {
            step += 15;
        } else {
            submitText.setText(R.string.app_text_edit_details);
            step += 8;
            capsHost = this;
        }
        if (step != 0) {
            capsHost.submitButton.setAllCaps(false);
        }
        submitButton.setOnClickListener(this);
    }

    /**
     * Opens the account list for the same card and closes this screen. FLAG_ACTIVITY_CLEAR_TOP
     * clears the activities above an existing list instance in the task, and
     * FLAG_ACTIVITY_NEW_TASK lets the launch use or start a task for it.
     */
    private void navigateToAccountList() {
        Intent intent = new Intent(this, PaymentFundingAccountListActivity.class);
        int seed = StringDecoder.split();
        // The extra name comes from StringDecoder.split with 53. Its value is cardReferenceId,
        // which is null if neither the intent nor the state supplied one.
        intent.putExtra(StringDecoder.split(seed * 4 % seed != 0
                ? StringDecryptor.equals(79, "")
                : "", 53), getCardReferenceId());
        if (Integer.parseInt("0") == 0) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(intent);
        // finish runs after startActivity so this screen does not stay behind the list. It is used
        // after a successful change and when a workflow state was passed in.
        finish();
    }

    @NonNull
    private String getCardReferenceId() {
        return cardReferenceId;
    }

    /**
     * Sends the removal request. It shows the loading dialog first, creates the controller if none
     * exists yet, then passes the card reference, the selected account id and an operation name to
     * requestData.
     */
    private void removeFundingAccount() {
        showLoadingDialog(this);
        // The controller is shared with getFundingAccountDetails, so whichever method runs first
        // creates it and the other reuses it.
        if (this.controller == null) {
            this.controller = new PaymentPayoffController(this, this);
        }
        HashMap<String, Object> params = new HashMap<>();
        int cardSeed = StringDecoder.split();
        params.put(StringDecoder.split(cardSeed * 2 % cardSeed == 0 ? ""
                : StringDecoder.split("", 9), 221), getCardReferenceId());
        // Same remainder pattern as the card key. The account id goes under a key finished by
        // StringDecoder.split with 3.
        int accountSeed = StringDecoder.split();
        int accountRemainder = accountSeed * 4 % accountSeed;
        int requestSeed = 1;
        String accountKey = accountRemainder == 0 ? "" : StringDecoder.split("", 1);
        int factor = 3;
        params.put(StringDecoder.split(accountKey, 3), getSelectedFundingAccountId());
        int step;
        BaseViewController viewController;
        if (Integer.parseInt("0") != 0) {
            step = 14;
            viewController = null;
        } else {
            viewController = this.controller;
            step = 7;
        }
        int divisor;
        if (step != 0) {
            requestSeed = StringDecoder.split();
            divisor = requestSeed;
        } else {
            divisor = 1;
            factor = 1;
        }
        // Trace: step is 7, so requestSeed and divisor come from StringDecoder.split and factor
        // stays 3. The remainder picks the base text for the operation name decoded with 25.
        viewController.requestData(StringDecoder.split(requestSeed * factor % divisor != 0
                ? StringDecryptor.equals(93, "") : "", 25), params);
    }

    /**
     * Starts the edit workflow for the selected account. The WorkFlowConfig builder is a typed
     * chain (module id, op id, group id, app token, FI token, result page, then optional settings
     * and build), so each stage's return type fixes the call order.
     */
    private void startWorkFlow(String operationId) {
        // Any workflow already started is cleared first, so init below creates a fresh one bound
        // to this account and card.
        if (WorkFlowInteractor.hasWorkFlowStarted()) {
            WorkFlowInteractor.clearInstance();
        }
        HashMap<String, Object> params = new HashMap<>();
        int paramSeed = StringDecoder.split();
        // The only additional parameter is the selected account id, stored under a decoded key.
        params.put(StringDecoder.split(paramSeed * 4 % paramSeed != 0 ? StringDecoder.split("", 44)
                : "", 6), getSelectedFundingAccountId());
        String stateGuard = "0";
        WorkFlowConfig.ModuleId moduleStep = Integer.parseInt("0") != 0 ? null : WorkFlowConfig.builder(this);
        int moduleSeed = StringDecoder.split();
        String moduleId;
        if (moduleSeed * 5 % moduleSeed != 0) {
            moduleId = StringDecryptor.equals(97, "");
        } else {
            moduleId = "";
        }
        int initialGuard = Integer.parseInt("0");
        String initFallback = "0";
        int step;
        String guard;
        if (initialGuard != 0) {
            step = 9;
            guard = "0";
        } else {
            moduleId = StringDecoder.split(moduleId, 855);
            step = 3;
            guard = "0";
        }
        int initStep = 0;
        WorkFlowConfig.GroupId groupStep;
        if (step != 0) {
            // operationId comes from onClick, and moduleId was finished by StringDecoder.split
            // with 855 just above.
            groupStep = moduleStep.moduleId(moduleId).opId(operationId);
            guard = "0";
            step = 0;
        } else {
            step += 4;
            groupStep = null;
        }
        String groupId;
        if (Integer.parseInt(guard) != 0) {
            step += 14;
            groupId = null;
        } else {
            // The group id is a string resource. The app and FI tokens both come from the
            // deployment configuration held by CardAppDeploymentConfigManager.
            groupId = getString(R.string.app_default_group_id);
            step += 11;
            guard = "0";
        }
        WorkFlowConfig.AppToken appTokenStep;
        CardAppDeploymentConfiguration deploymentConfiguration;
        if (step != 0) {
            appTokenStep = groupStep.groupId(groupId);
            deploymentConfiguration = CardAppDeploymentConfigManager.getInstance()
                    .getCardAppDeploymentConfiguration();
            guard = "0";
            step = 0;
        } else {
            step += 4;
            appTokenStep = null;
            deploymentConfiguration = null;
        }
        WorkFlowConfig.FiToken fiTokenStep;
        CardAppDeploymentConfigManager configManager;
        if (Integer.parseInt(guard) != 0) {
            step += 13;
            fiTokenStep = null;
            configManager = null;
        } else {
            fiTokenStep = appTokenStep.appToken(deploymentConfiguration.getAppToken());
            configManager = CardAppDeploymentConfigManager.getInstance();
            step += 15;
            guard = "0";
        }
        WorkFlowConfig.ResultPage resultPageStep;
        if (step != 0) {
            resultPageStep = fiTokenStep.fiToken(configManager.getCardAppDeploymentConfiguration().getFiToken());
            guard = "0";
            step = 0;
        } else {
            step += 4;
            resultPageStep = null;
        }
        int buildStep;
        WorkFlowConfig.Build build;
        if (Integer.parseInt(guard) != 0) {
            buildStep = step + 6;
            build = null;
        } else {
            // The result page is this activity class, and the card reference is attached so later
            // workflow screens act on the same card.
            build = resultPageStep.resultPage(PaymentFundingAccountDetailsActivity.class);
            buildStep = step + 9;
            guard = "0";
        }
        int configStep;
        if (buildStep != 0) {
            build = build.cardReferenceId(getCardReferenceId());
            guard = "0";
            configStep = 0;
        } else {
            configStep = buildStep + 6;
        }
        if (Integer.parseInt(guard) != 0) {
            configStep += 15;
        } else {
            // The selected account id travels to the workflow as an additional parameter, and
            // reportCardStolen is set to false before build.
            build = build.additionalParam(params);
            configStep += 13;
            guard = "0";
        }
        WorkFlowConfig config;
        if (configStep != 0) {
            config = build.reportCardStolen(false).build();
            guard = "0";
        } else {
            initStep = configStep + 5;
            config = null;
        }
        Application application;
        PaymentFundingAccountDetailsActivity activity;
        if (Integer.parseInt(guard) != 0) {
            initStep += 6;
            application = null;
            activity = null;
            initFallback = guard;
        } else {
            application = getApplication();
            initStep += 11;
            activity = this;
        }
        WorkFlowInteractor interactor;
        if (initStep != 0) {
            // init uses this activity as both host and listener, and wraps the shared
            // MCSApiHandler and AssetsSingleton instances in workflow adapters.
            interactor = WorkFlowInteractor.init(application, activity, config,
                    new WorkFlowApiClientHandler(this, MCSApiHandler.getSharedInstance()),
                    new AssetsInstanceImpl(this, AssetsSingleton.getSharedInstance()), this);
        } else {
            interactor = null;
            stateGuard = initFallback;
        }
        if (Integer.parseInt(stateGuard) == 0) {
            // stateGuard is "0", so the first state is requested with a null argument. The loading
            // dialog shown next is dismissed in progressedToNextState or in the error callbacks.
            interactor.getNextState(null);
        }
        showLoadingDialog(this);
    }

    /**
     * Dismisses the loading dialog once the workflow moves on. The state name passed in is not
     * used.
     */
    @Override
    public void progressedToNextState(String str) {
        dismissLoadingDialog();
    }

    /**
     * Both error callbacks call the inherited no-argument onError before dismissing the dialog. A
     * ParseException from either is caught, so the callback returns without throwing.
     */
    @Override
    public void onError(McsApiResponse<?> mcsApiResponse) {
        try {
            onError();
            dismissLoadingDialog();
        } catch (PaymentFundingAccountDetailsActivity$ParseException e) {
        }
    }

    @Override
    public void onError(int i, String str) {
        try {
            onError();
            dismissLoadingDialog();
        } catch (PaymentFundingAccountDetailsActivity$ParseException e) {
        }
    }

    /**
     * The dialog is dismissed before handling, so it closes even when handleServerResult returns
     * early on a null map.
     */
    @Override
    public void onData(Map<String, Object> map) {
        try {
            dismissLoadingDialog();
            handleServerResult(map);
        } catch (PaymentFundingAccountDetailsActivity$ParseException e) {
        }
    }

    /**
     * Routes a server reply by its operation name. code starts at -1, so a reply without a
     * readable status code never takes the success path.
     */
    private void handleServerResult(Map<String, Object> map) {
        if (map == null) {
            return;
        }
        int code;
        String operation;
        if (Integer.parseInt("0") != 0) {
            code = 1;
            operation = null;
        } else {
            operation = "";
            code = -1;
        }
        int statusSeed = StringDecoder.split();
        // status is kept only when it is a Map. Any other type leaves statusMap null, which skips
        // the code read below.
        Object status = map.get(StringDecoder.split(statusSeed * 3 % statusSeed == 0 ? ""
                : StringDecoder.split("", 64), 99));
        Map statusMap;
        if (status instanceof Map) {
            statusMap = (Map) status;
        } else {
            statusMap = null;
        }
        int containsSeed = StringDecoder.split();
        // The operation is read only after the map contains one key and another key maps to a
        // non-null value. Its toString text is what the comparisons below use.
        if (map.containsKey(StringDecoder.split(containsSeed * 4 % containsSeed == 0 ? ""
                : StringDecryptor.equals(78, ""), 6))) {
            int presentSeed = StringDecoder.split();
            if (map.get(StringDecoder.split(presentSeed * 5 % presentSeed == 0 ? ""
                    : StringDecryptor.equals(89, ""), 45)) != null) {
                int valueSeed = StringDecoder.split();
                operation = map.get(StringDecoder.split(valueSeed * 3 % valueSeed != 0
                        ? StringDecryptor.equals(91, "")
                        : "", 4)).toString();
            }
        }
        int firstSeed = StringDecoder.split();
        // Replies whose operation matches either of the first two names fall through and do
        // nothing.
        if (!operation.equalsIgnoreCase(StringDecoder.split(firstSeed * 4 % firstSeed == 0
                ? ""
                : StringDecoder.split("", 74), 217))) {
            int secondSeed = StringDecoder.split();
            if (!operation.equalsIgnoreCase(StringDecoder.split(secondSeed * 3 % secondSeed == 0 ? ""
                    : StringDecoder.split("", 33), 4))) {
                int resumeSeed = StringDecoder.split();
                // A third operation name triggers callRequiredApisOnAppResumeFromBackground(false)
                // and returns before the status code is read.
                if (operation.equalsIgnoreCase(StringDecoder.split(resumeSeed * 4 % resumeSeed == 0
                        ? ""
                        : StringDecryptor.equals(15, ""), 85))) {
                    callRequiredApisOnAppResumeFromBackground(false);
                    return;
                }
                if (statusMap != null) {
                    int codeKeySeed = StringDecoder.split();
                    if (statusMap.containsKey(StringDecoder.split(codeKeySeed * 3 % codeKeySeed != 0
                            ? StringDecryptor.equals(47, "") : "", 34))) {
                        int codeSeed = StringDecoder.split();
                        // The code is parsed with Integer.parseInt from the value's text, so a
                        // non-numeric value throws NumberFormatException.
                        code = Integer.parseInt(statusMap.get(StringDecoder.split(codeSeed * 3 % codeSeed != 0
                                ? StringDecryptor.equals(14, "") : "", -60)).toString());
                    }
                }
                // Code 0 means success. Any other value, including the default -1, goes to the
                // message branch, where statusMap may be null.
                if (code == 0) {
                    int detailsSeed = StringDecoder.split();
                    // For the details operation, each list entry is parsed and assigned in turn,
                    // so the last entry wins. With an empty list the current account is kept, but
                    // the rows are still redrawn, now with the nickname.
                    if (operation.equalsIgnoreCase(StringDecoder.split(detailsSeed * 2 % detailsSeed != 0
                            ? StringDecryptor.equals(33, "")
                            : "", 143))) {
                        int listSeed = StringDecoder.split();
                        // The list value is cast to ArrayList and each entry to HashMap, so other
                        // types throw ClassCastException.
                        for (Object entry : (ArrayList) map.get(StringDecoder.split(listSeed * 5 % listSeed != 0
                                ? StringDecryptor.equals(38, "") : "", -28))) {
                            int entryStep;
                            HashMap accountMap;
                            if (Integer.parseInt("0") != 0) {
                                entryStep = 10;
                                accountMap = null;
                            } else {
                                accountMap = (HashMap) entry;
                                entryStep = 5;
                            }
                            PaymentFundingAccountDetailsActivity target;
                            PaymentFundingAccountDetailsActivity parser;
                            if (entryStep != 0) {
                                target = this;
                                parser = target;
                            } else {
                                target = null;
                                accountMap = null;
                                parser = null;
                            }
                            // target and parser are both this here, so fundingAccount is replaced
                            // by the freshly parsed model on every pass of the loop.
                            target.fundingAccount = parser.parseFundingAccount(accountMap);
                        }
                        populateDetails(true);
                    } else {
                        int reloadSeed = StringDecoder.split();
                        if (operation.equalsIgnoreCase(StringDecoder.split(reloadSeed * 2 % reloadSeed != 0
                                ? StringDecoder.split("", 37) : "", 11))) {
                            // The other success operation flags history for reload on the shared
                            // PaymentProfileModel, then returns to the list, which finishes this
                            // screen.
                            PaymentProfileModel.getInstance().shouldReloadHistory(true);
                            navigateToAccountList();
                        }
                    }
                } else {
                    // Error path: a toast appears only when the helper returns non-empty text for
                    // statusMap.
                    String messageFromResponseData = AssetsSingleton.getSharedInstance()
                            .getMessageFromResponseData(this, statusMap);
                    if (!TextUtils.isEmpty(messageFromResponseData)) {
                        showToast(messageFromResponseData, false);
                    }
                }
            }
        }
    }

    /**
     * Builds a FundingAccountModel from one server map. Each field is set in two steps, a presence
     * lookup under one decoded key and then a read under another with toString applied. Absent
     * fields keep what a new model holds.
     */
    private FundingAccountModel parseFundingAccount(Object obj) {
        HashMap accountMap = (HashMap) obj;
        FundingAccountModel fundingAccountModel = new FundingAccountModel();
        int idSeed = StringDecoder.split();
        if (accountMap.get(StringDecoder.split(idSeed * 4 % idSeed != 0
                ? StringDecoder.split("", 126)
                : "", 5)) != null) {
            int readSeed = StringDecoder.split();
            fundingAccountModel.setFundingAccountId(accountMap.get(StringDecoder.split(readSeed * 4 % readSeed != 0
                    ? StringDecryptor.equals(8, "")
                    : "", 42)).toString());
        }
        // The nickname is set to null before its lookup, so it stays null whenever the map lacks
        // it.
        fundingAccountModel.setAccountNickName(null);
        int nickNameSeed = StringDecoder.split();
        if (accountMap.get(StringDecoder.split(nickNameSeed * 3 % nickNameSeed != 0
                ? StringDecryptor.equals(68, "") : "", 100)) != null) {
            int readSeed = StringDecoder.split();
            fundingAccountModel.setAccountNickName(accountMap.get(StringDecoder.split(readSeed * 5 % readSeed != 0
                    ? StringDecoder.split("", 124) : "", 1739)).toString());
        }
        int last4Seed = StringDecoder.split();
        if (accountMap.get(StringDecoder.split(last4Seed * 4 % last4Seed != 0
                ? StringDecryptor.equals(116, "") : "", 173)) != null) {
            int readSeed = StringDecoder.split();
            fundingAccountModel.setAcctLast4(accountMap.get(StringDecoder.split(readSeed * 2 % readSeed == 0 ? ""
                    : StringDecoder.split("", 95), 517)).toString());
        }
        int typeSeed = StringDecoder.split();
        if (accountMap.get(StringDecoder.split(typeSeed * 5 % typeSeed != 0
                ? StringDecoder.split("", 20) : "", 779)) != null) {
            int readSeed = StringDecoder.split();
            fundingAccountModel.setFundingAccountType(accountMap.get(StringDecoder.split(readSeed * 4 % readSeed == 0 ? ""
                    : StringDecryptor.equals(49, ""), 79)).toString());
        }
        int routingSeed = StringDecoder.split();
        if (accountMap.get(StringDecoder.split(routingSeed * 3 % routingSeed == 0 ? ""
                : StringDecryptor.equals(102, ""), 1785)) != null) {
            int readSeed = StringDecoder.split();
            fundingAccountModel.setRoutingNumber(accountMap.get(StringDecoder.split(readSeed * 4 % readSeed == 0 ? ""
                    : StringDecoder.split("", 61), 2009)).toString());
        }
        int fiNameSeed = StringDecoder.split();
        if (accountMap.get(StringDecoder.split(fiNameSeed * 3 % fiNameSeed == 0 ? ""
                : StringDecoder.split("", 89), 6)) != null) {
            int readSeed = StringDecoder.split();
            fundingAccountModel.setAccountFIName(accountMap.get(StringDecoder.split(readSeed * 2 % readSeed == 0
                    ? ""
                    : StringDecoder.split("", 123), 4)).toString());
        }
        int pendingSeed = StringDecoder.split();
        if (accountMap.get(StringDecoder.split(pendingSeed * 4 % pendingSeed == 0 ? ""
                : StringDecoder.split("", 60), 5)) != null) {
            int readSeed = StringDecoder.split();
            // Boolean fields use Boolean.parseBoolean on the text, so only "true" in any casing
            // gives true; "1", "yes" or any other text gives false.
            fundingAccountModel.setPendingPaymentExists(Boolean.parseBoolean(accountMap.get(StringDecoder.split(readSeed * 3 % readSeed
                    != 0 ? StringDecoder.split("", 23) : "", 121)).toString()));
        }
        int autoPayUsageSeed = StringDecoder.split();
        int autoPayUsageRemainder = autoPayUsageSeed * 5 % autoPayUsageSeed;
        String emptyKey = "";
        if (accountMap.get(StringDecoder.split(autoPayUsageRemainder == 0 ? ""
                : StringDecoder.split("", 82), 6)) != null) {
            int readSeed = StringDecoder.split();
            // The auto-pay usage flag and the pending-payment flag together decide which removal
            // warning onClick shows.
            fundingAccountModel.setUsedInAutoPay(Boolean.parseBoolean(accountMap.get(StringDecoder.split(readSeed * 5 % readSeed != 0
                    ? StringDecryptor.equals(19, "") : emptyKey, 6)).toString()));
        }
        int removeWarningSeed = StringDecoder.split();
        if (accountMap.get(StringDecoder.split(removeWarningSeed * 4 % removeWarningSeed == 0 ? ""
                : StringDecoder.split("", 77), 64)) != null) {
            int readSeed = StringDecoder.split();
            // The remove and edit warning messages are stored as plain text on the model.
            fundingAccountModel.setRemoveAccountWarningMessage(accountMap.get(StringDecoder.split(readSeed * 3 % readSeed == 0
                    ? ""
                    : StringDecoder.split("", 17), 1457)).toString());
        }
        int editWarningSeed = StringDecoder.split();
        if (accountMap.get(StringDecoder.split(editWarningSeed * 2 % editWarningSeed == 0 ? ""
                : StringDecoder.split("", 25), 124)) != null) {
            int readSeed = StringDecoder.split();
            fundingAccountModel.setEditAccountWarningMessage(accountMap.get(StringDecoder.split(readSeed * 2 % readSeed == 0
                    ? ""
                    : StringDecryptor.equals(66, ""), 589)).toString());
        }
        int autoPaySupportSeed = StringDecoder.split();
        if (accountMap.get(StringDecoder.split(autoPaySupportSeed * 4 % autoPaySupportSeed == 0 ? ""
                : StringDecryptor.equals(9, ""), -13)) != null) {
            int readSeed = StringDecoder.split();
            // The support flags parsed here stay on the model; the activity's own autoPaySupported
            // and oneTimePaymentSupported fields are not updated from them.
            fundingAccountModel.setAutoPaySupported(Boolean.parseBoolean(accountMap.get(StringDecoder.split(readSeed * 5 % readSeed
                    != 0 ? StringDecryptor.equals(2, "") : "", 1271)).toString()));
        }
        int oneTimeSeed = StringDecoder.split();
        if (accountMap.get(StringDecoder.split(oneTimeSeed * 3 % oneTimeSeed == 0 ? ""
                : StringDecoder.split("", 5), 6)) != null) {
            int readSeed = StringDecoder.split();
            fundingAccountModel.setOneTimePaymentSupported(Boolean.parseBoolean(accountMap.get(StringDecoder.split(readSeed * 3
                    % readSeed == 0 ? ""
                    : StringDecoder.split("", 19), 4)).toString()));
        }
        int platformSeed = StringDecoder.split();
        if (accountMap.get(StringDecoder.split(platformSeed * 4 % platformSeed != 0
                ? StringDecoder.split("", 107)
                : "", 143)) != null) {
            int readSeed = StringDecoder.split();
            // The platform identifier is stored on the model as text; the platformIdentifier field
            // keeps the value set in buildUserInterface.
            fundingAccountModel.setPlatformIdentifier(accountMap.get(StringDecoder.split(readSeed * 3 % readSeed == 0
                    ? "" : StringDecryptor.equals(98, ""), 279)).toString());
        }
        return fundingAccountModel;
    }

    /**
     * Returns the flag copied in buildUserInterface, not a value re-read from the current
     * fundingAccount.
     */
    public boolean isAutoPaySupported() {
        return autoPaySupported;
    }

    /**
     * Returns the id taken from the intent account or the state parameters. It is used as a
     * request parameter and as the workflow's additional parameter.
     */
    public String getSelectedFundingAccountId() {
        return selectedFundingAccountId;
    }

    /**
     * Fetches details only when no workflow state was passed. With a state, buildUserInterface has
     * already forwarded to the list and finished.
     */
    @Override
    public void requestData() {
        if (stateModel == null) {
            getFundingAccountDetails();
        }
    }

    /**
     * Requests the account details for the selected id and card. A successful details reply
     * handled in handleServerResult replaces fundingAccount and shows the nickname.
     */
    public void getFundingAccountDetails() {
        if (this.controller == null) {
            this.controller = new PaymentPayoffController(this, this);
        }
        Map<String, Object> params = new HashMap<>();
        int accountSeed = StringDecoder.split();
        // The parameters hold the selected account id and the card reference under decoded keys,
        // and either may be null if buildUserInterface found none.
        params.put(StringDecoder.split(accountSeed * 4 % accountSeed != 0
                ? StringDecryptor.equals(37, "")
                : "", 195), getSelectedFundingAccountId());
        int cardSeed = StringDecoder.split();
        params.put(StringDecoder.split(cardSeed * 5 % cardSeed != 0
                ? StringDecryptor.equals(29, "") : "", 56), getCardReferenceId());
        int step;
        BaseViewController viewController;
        if (Integer.parseInt("0") != 0) {
            step = 12;
            viewController = null;
        } else {
            viewController = this.controller;
            step = 8;
        }
        int requestSeed;
        int factor;
        int divisor;
        if (step != 0) {
            requestSeed = StringDecoder.split();
            factor = 5;
            divisor = requestSeed;
        } else {
            requestSeed = 1;
            divisor = 1;
            factor = 1;
        }
        // Trace: step 8 gives factor 5 with the seed as the divisor, and the remainder picks the
        // base text for the operation name decoded with 4.
        viewController.requestData(StringDecoder.split(requestSeed * factor % divisor == 0 ? ""
                : StringDecoder.split("", 56), 4), params);
    }

    /**
     * Listener for the removal confirmation dialog. Only onButton1Click is overridden, and it runs
     * the removal through confirmRemoval, catching any ParseException.
     */
    DialogClickListener dialogListener = new DialogClickListener() {
        @Override
        public void onButton1Click() {
            try {
                confirmRemoval(PaymentFundingAccountDetailsActivity.this);
            } catch (PaymentFundingAccountDetailsActivity$ParseException e) {
            }
        }
    };

    /**
     * Static entry point to the private removal request, taking the activity as an explicit
     * argument.
     */
    public static void confirmRemoval(PaymentFundingAccountDetailsActivity paymentFundingAccountDetailsActivity) {
        paymentFundingAccountDetailsActivity.removeFundingAccount();
    }

    /**
     * Edit starts the workflow with a decoded operation id. Remove picks the dependent-account
     * text when the account has a pending payment or is used in auto-pay, otherwise the default
     * text, then asks for confirmation.
     */
    @Override
    public void onClick(View view) {
        try {
            if (view == submitButton) {
                int seed = StringDecoder.split();
                startWorkFlow(StringDecoder.split(seed * 2 % seed != 0
                        ? StringDecoder.split("", 102)
                        : "", 2223));
            } else if (view == removeButton) {
                String defaultMessage = getString(R.string.app_text_remove_account_text);
                FundingAccountModel fundingAccountModel = fundingAccount;
                // fundingAccount is checked for null first, so a screen without an account falls
                // back to the default message.
                String message = fundingAccountModel != null
                        && (fundingAccountModel.getPendingPaymentExists() || fundingAccount.getUsedInAutoPay())
                        ? getString(R.string.app_text_remove_dependent_account) : defaultMessage;
                if (!TextUtils.isEmpty(message)) {
                    Context context;
                    int titleRes;
                    DialogClickListener listener;
                    if (Integer.parseInt("0") != 0) {
                        context = null;
                        titleRes = 1;
                        listener = null;
                    } else {
                        listener = dialogListener;
                        titleRes = R.string.app_appName_value;
                        context = this;
                    }
                    // The dialog title is the app name, and its buttons are the remove and go-back
                    // options. Confirmation reaches removeFundingAccount through dialogListener.
                    showBlockingMessage(listener, context.getString(titleRes), message,
                            getString(R.string.app_text_remove_option),
                            getString(R.string.app_text_go_back_option), null);
                } else {
                    // An empty message skips the dialog and sends the removal request at once.
                    removeFundingAccount();
                }
            }
        } catch (PaymentFundingAccountDetailsActivity$ParseException e) {
        }
    }

    /**
     * Handles a reply that carries only a status. It dismisses the dialog, returns silently on a
     * status code of 0, and otherwise, including when the status map is missing, shows the message
     * derived from the response if there is one.
     */
    @Override
    public void onResponse(Map<String, Object> map) {
        dismissLoadingDialog();
        if (map == null) {
            return;
        }
        int statusSeed = StringDecoder.split();
        Object status = map.get(StringDecoder.split(statusSeed * 5 % statusSeed != 0
                ? StringDecoder.split("", 44) : "", 4));
        Map statusMap;
        if (status instanceof Map) {
            statusMap = (Map) status;
        } else {
            statusMap = null;
        }
        if (statusMap != null) {
            int keySeed = StringDecoder.split();
            if (statusMap.containsKey(StringDecoder.split(keySeed * 4 % keySeed == 0 ? ""
                    : StringDecryptor.equals(114, ""), -79))) {
                int valueSeed = StringDecoder.split();
                // Integer.parseInt throws NumberFormatException for a non-numeric code. A present
                // code other than 0 falls through to the message.
                if (Integer.parseInt(statusMap.get(StringDecoder.split(valueSeed * 3 % valueSeed != 0
                        ? StringDecryptor.equals(37, "") : "", 221)).toString()) == 0) {
                    return;
                }
            }
        }
        String messageFromResponseData = AssetsSingleton.getSharedInstance().getMessageFromResponseData(this, statusMap);
        if (!TextUtils.isEmpty(messageFromResponseData)) {
            showToast(messageFromResponseData, false);
        }
    }

    /**
     * Schedules accessibility focus one second after resume. The delay runs on a single-thread
     * scheduler, and the work is posted back with runOnUiThread because views may only be touched
     * on the main thread.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        Runnable runnable;
        if (Integer.parseInt("0") != 0) {
            runnable = null;
        } else {
            runnable = () -> runOnUiThread(() -> focusTitleForAccessibility());
        }
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(runnable, 1000L, TimeUnit.MILLISECONDS);
        // shutdown right after schedule stops new tasks and lets the thread end, but under the
        // executor's default policy the already delayed task still runs.
        scheduler.shutdown();
    }

    /**
     * Only when accessibility is on does it move focus to the title bar text and send
     * TYPE_VIEW_FOCUSED, so accessibility services are pointed at the page title.
     */
    private void focusTitleForAccessibility() {
        if (OnDotAppUtils.isAccessibilityOn(getApplicationContext())) {
            mTitlebarText.requestFocus();
            OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    /**
     * Returns the text set in buildUserInterface; it stays null when neither the account nor the
     * state supplied it.
     */
    public String getPlatformIdentifier() {
        return platformIdentifier;
    }

    /**
     * Returns the one-time payment flag copied when the screen was built.
     */
    public boolean isOneTimeSupported() {
        return oneTimePaymentSupported;
    }
}
