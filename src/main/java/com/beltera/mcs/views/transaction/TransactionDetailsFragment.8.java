package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.n;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.DynamicAttribute;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.model.transactionenrichment.MerchantHour;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.transaction.controller.FeedbackController;
import com.beltera.mcs.views.transaction.controller.MapController;
import java.util.HashMap;
import java.util.Map;

public class TransactionDetailsFragment extends n implements
        MapController.OnStreetViewAvailable, View.OnClickListener, FeedbackController.FeedbackCallback, MapController.OnMarkerVisibilityListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    private TextView descriptionText;
    private TextView amountLabel;
    private TextView accurateYesLabel;
    private TextView accurateNoLabel;
    private TextView atmSurchargeValue1;
    private TextView atmSurchargeTitle2;
    private TextView atmSurchargeValue2;
    private ShimmerFrameLayout shimmer;
    private OndotTransaction transaction;
    private EnrichmentData retrainRatingLayout;
    private String currencyCode;
    private LinearLayout detailsContainer;
    private Activity activity;
    private ConstraintLayout additionalDetails;
    private LinearLayout bottomListContainer;
    private LinearLayout infoContainer;
    protected MapController mMapController;
    private ConstraintLayout rootLayout;
    private ImageView mapThumb;
    private NestedScrollView scrollView;
    private TextView merchantLabel;
    private TextView merchantAddress;
    private TextView merchantNumber;
    private TextView merchantUrl;
    private TextView categoryText;
    private TextView addressText;
    private TextView distanceText;
    private Map<String, String> columnValuePairs = new HashMap<>();
    private int selectedIndex = -1;
    TransactionUtils transactionUtils = new TransactionUtils();
    private MCSLogger logger;

    private void dialMerchantPhone() {
        EnrichmentData enrichmentData = this.retrainRatingLayout;
        if (enrichmentData != null && enrichmentData.getMerchant() != null && this.retrainRatingLayout.getMerchant().getPhone() != null) {
            EnrichmentData data = this.retrainRatingLayout;
            String phoneNumber;
            if (Integer.parseInt("0") != 0) {
                phoneNumber = null;
            } else {
                phoneNumber = data.getMerchant().getPhone().trim();
            }

            if (phoneNumber.length() > 0) {
                int seed = StringDecryptor.seed();
                int check = seed * 3 % seed;
                String fallback = "";
                if (phoneNumber.contains(StringDecryptor.decrypt(5, check != 0 ? StringDecoder.decode("", 28) : ""))) {
                    int cutSeed = StringDecryptor.seed();
                    phoneNumber = phoneNumber.substring(0, phoneNumber.indexOf(StringDecryptor.decrypt(5, cutSeed * 3 % cutSeed != 0 ? StringDecoder.decode("", 29) : fallback)));
                }

                int actionSeed;
                int prefixSeed;
                Intent phoneIntent = new Intent(StringDecryptor.decrypt(66, (actionSeed = StringDecryptor.seed()) * 5 % actionSeed != 0 ? StringDecoder.decode("", 59) : ""),
                        Uri.parse(new StringBuilder().append(StringDecryptor.decrypt(1449, (prefixSeed = StringDecryptor.seed()) * 4 % prefixSeed == 0 ? "" : StringDecoder.decode("", 115))).append(phoneNumber).toString()));

                OnDotAppUtils.dialPhoneNumber(getContext(), phoneIntent);
            }

        }
    }

    private void emailMerchant() {
        EnrichmentData enrichmentData = this.retrainRatingLayout;
        if (enrichmentData != null && enrichmentData.getMerchant() != null && this.retrainRatingLayout.getMerchant().getEmail() != null) {
            String merchantEmail = this.retrainRatingLayout.getMerchant().getEmail();

            int actionSeed;
            Intent intent = new Intent(StringDecoder.decode((actionSeed = StringDecoder.seed()) * 4 % actionSeed != 0 ? StringDecoder.decode("", 122) : "", 70));

            int firstExtraSeed = StringDecoder.seed();
            intent.putExtra(StringDecoder.decode(firstExtraSeed * 5 % firstExtraSeed != 0 ? StringDecoder.decode("", 76) : "", 95), new String[] {merchantEmail});
            int secondExtraSeed = StringDecoder.seed();
            intent.putExtra(StringDecoder.decode(secondExtraSeed * 4 % secondExtraSeed != 0 ? StringDecryptor.decrypt(8, "") : "", 855), "");

            int thirdExtraSeed = StringDecoder.seed();
            intent.putExtra(StringDecoder.decode(thirdExtraSeed * 4 % thirdExtraSeed == 0 ? "" : StringDecryptor.decrypt(84, ""), -65), "");
            int typeSeed = StringDecoder.seed();
            intent.setType(StringDecoder.decode(typeSeed * 2 % typeSeed == 0 ? "" : StringDecryptor.decrypt(62, ""), 6));

            Intent chooserIntent = Intent.createChooser(intent, null);

            try {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).getStartActivityForResultWrapper().launch(chooserIntent, 0, ((BaseActivity) getActivity()));
                } else {
                    this.startActivityForResult(chooserIntent, 0);
                }
            } catch (ActivityNotFoundException ex) {
                OnDotAppUtils.showToast(this.getString(R.string.no_email_setup), this.getContext(), false);
            }

        }
    }

    private void showMerchantHours() {
        n host = this;
        EnrichmentData enrichmentData = this.retrainRatingLayout;
        if (enrichmentData != null && enrichmentData.getMerchant() != null && this.retrainRatingLayout.getMerchant().getHours() != null) {
            EnrichmentData data = this.retrainRatingLayout;
            int guard = Integer.parseInt("0");
            TransactionUtils utils = null;
            int state;
            MerchantHour hours;
            if (guard != 0) {
                state = 10;
                hours = null;
            } else {
                hours = data.getMerchant().getHours();
                state = 13;
            }
            if (state != 0) {
                utils = transactionUtils;
            } else {
                host = null;
            }
            utils.showHoursDialog(host.getContext(), hours);
        }
    }

    private void openMerchantUrl() {
        EnrichmentData enrichmentData = this.retrainRatingLayout;
        if (enrichmentData != null && enrichmentData.getMerchant() != null && this.retrainRatingLayout.getMerchant().getUrl() != null) {
            MCSLogger debugLogger = null;
            int logSeed = 1;
            try {
                int actionSeed;
                Intent intent = new Intent(StringDecoder.decode((actionSeed = StringDecoder.seed()) * 3 % actionSeed == 0 ? "" : StringDecryptor.decrypt(77, ""), 173));
                EnrichmentData data;
                if (Integer.parseInt("0") != 0) {
                    intent = null;
                    data = null;
                } else {
                    data = this.retrainRatingLayout;
                }
                String website = data.getMerchant().getUrl();
                int schemeSeed = StringDecoder.seed();
                if (!website.contains(StringDecoder.decode(schemeSeed * 2 % schemeSeed != 0 ? StringDecryptor.decrypt(63, "") : "", 6))) {
                    StringBuilder builder = new StringBuilder();
                    int prefixSeed;
                    int divisor;
                    int factor;
                    if (Integer.parseInt("0") != 0) {
                        prefixSeed = 1;
                        divisor = 1;
                        factor = 1;
                    } else {
                        prefixSeed = StringDecoder.seed();
                        factor = 2;
                        divisor = prefixSeed;
                    }
                    String prefix;
                    if (prefixSeed * factor % divisor == 0) {
                        prefix = "";
                    } else {
                        prefix = StringDecryptor.decrypt(29, "");
                    }
                    website = builder.append(Integer.parseInt("0") == 0 ? StringDecoder.decode(prefix, 120) : prefix)
                            .append(website).toString();
                }

                intent.setData(Uri.parse(website));
                this.startActivity(intent);
            } catch (Exception ex) {
                if (Integer.parseInt("0") == 0) {
                    debugLogger = this.logger;
                    logSeed = StringDecoder.seed();
                }
                debugLogger.debug(StringDecoder.decode(logSeed * 2 % logSeed != 0 ? StringDecoder.decode("", 70) : "", 5), ex.toString());
            }
        }
    }

    private void toggleMoreDetails2() {
        if (detailsContainer.getVisibility() == View.VISIBLE) {
            View container = this.detailsContainer;
            String guard = "0";
            int parsed = Integer.parseInt("0");
            TransactionDetailsFragment target = null;
            int state;
            String nextGuard;
            TransactionDetailsFragment owner;
            if (parsed != 0) {
                state = 15;
                nextGuard = "0";
                owner = null;
            } else {
                container.setVisibility(View.GONE);
                state = 14;
                nextGuard = "0";
                owner = this;
            }
            TextView moreView;
            int moreText;
            n host;
            if (state != 0) {
                moreView = owner.descriptionText;
                moreText = R.string.app_text_more;
                host = this;
            } else {
                guard = nextGuard;
                host = null;
                moreText = 1;
                moreView = null;
            }
            if (Integer.parseInt(guard) == 0) {
                moreView.setText(host.getString(moreText));
                target = this;
            }
            target.descriptionText.setContentDescription(getString(R.string.app_text_more_desc));
        } else {
            toggleMoreDetails();
        }
    }

    private void recenterMap() {
        if (mMapController != null) {
            mMapController.moveCameraToPosition();
        }
    }

    private void toggleStreetViewMap() {
        TransactionDetailsFragment fragment = this;
        TransactionDetailsFragment target = null;
        switch (mMapController.getActiveViewType()) {
            case STREET: {
                MapController controller = this.mMapController;
                if (Integer.parseInt("0") != 0) {
                    fragment = null;
                } else {
                    controller.processMap(MapController.MapViewType.MAP);
                }
                fragment.mapThumb.setImageResource(R.drawable.streetview_thumb);
                break;
            }
            case MAP: {
                MapController controller = this.mMapController;
                int state;
                if (Integer.parseInt("0") != 0) {
                    state = 5;
                } else {
                    controller.processMap(MapController.MapViewType.STREET);
                    state = 12;
                    target = this;
                }
                if (state != 0) {
                    target.mapThumb.setImageResource(R.drawable.img_holder_map);
                }
                shouldDisplayMoveToLocationButton(false);
                break;
            }
            default:
                break;
        }

    }

    private boolean populateAmount() {
        DynamicAttribute amountAttribute = transaction.getTransactionAmountAttribute();
        boolean populatedAmount = false;
        if (amountAttribute != null) {
            String title = getTransactionTitle();
            int parsed = Integer.parseInt("0");
            String amountGuard = "0";
            TransactionDetailsFragment labelOwner = null;
            int state;
            String guard;
            TextView titleView;
            if (parsed != 0) {
                state = 4;
                guard = "0";
                title = null;
                titleView = null;
            } else {
                titleView = amountLabel;
                guard = "0";
                state = 13;
            }
            String value;
            if (state != 0) {
                titleView.setText(title);
                value = "";
                guard = "0";
            } else {
                value = null;
            }
            TransactionDetailsFragment owner;
            if (Integer.parseInt(guard) != 0) {
                value = null;
                owner = null;
            } else {
                owner = this;
            }
            if (owner.transaction.getTransactionAmountAttribute().getValue() != null
                    && transaction.getTransactionAmountAttribute().getValue().toString().length() > 0) {
                OndotTransaction current = transaction;
                value = (Integer.parseInt("0") != 0 ? null : current.getTransactionAmountAttribute().getValue().toString())
                        .replace("", "");
            }

            TextView amountView = accurateYesLabel;
            double amount;
            FragmentActivity fragmentActivity;
            int step;
            if (Integer.parseInt("0") != 0) {
                step = 10;
                amount = 1.0;
                amountGuard = "0";
                fragmentActivity = null;
            } else {
                fragmentActivity = getActivity();
                amount = Double.parseDouble(value);
                step = 7;
            }
            Double boxedAmount;
            String currency;
            if (step != 0) {
                boxedAmount = amount;
                currency = this.currencyCode;
                amountGuard = "0";
                step = 0;
            } else {
                step += 14;
                boxedAmount = null;
                currency = null;
            }
            if (Integer.parseInt(amountGuard) != 0) {
                step += 9;
            } else {
                amountView.setText(OnDotAppUtils.getAmount(fragmentActivity, boxedAmount, currency));
                step += 5;
                labelOwner = this;
            }
            if (step != 0) {
                labelOwner.amountLabel.setVisibility(View.VISIBLE);
            }
            accurateYesLabel.setVisibility(View.VISIBLE);
            populatedAmount = true;
        }
        return populatedAmount;
    }

    private void populateFeeAndSurcharge() {
        populateAmount();

        DynamicAttribute feeAttribute = transaction.getFeeAttribute();
        String replacement = "";
        String target = "";
        String spareGuard = "0";
        String finalGuard = "0";
        if (feeAttribute != null && transaction.getFeeAttribute().getValue() != null
                && transaction.getFeeAttribute().getValue().toString().length() > 0) {
            TextView feeTitleView = accurateNoLabel;
            int parsed = Integer.parseInt("0");
            int layoutState = 3;
            DynamicAttribute attribute;
            int step;
            String guard;
            if (parsed != 0) {
                step = 6;
                guard = "0";
                attribute = null;
            } else {
                attribute = transaction.getFeeAttribute();
                guard = "0";
                step = 3;
            }
            TransactionDetailsFragment owner;
            if (step != 0) {
                feeTitleView.setText(attribute.getDisplayLabel());
                owner = this;
                step = 0;
                guard = "0";
            } else {
                step += 9;
                owner = null;
            }
            TextView feeView;
            FragmentActivity fragmentActivity;
            if (Integer.parseInt(guard) != 0) {
                step += 10;
                feeView = null;
                fragmentActivity = null;
            } else {
                feeView = owner.atmSurchargeValue1;
                fragmentActivity = getActivity();
                step += 8;
                guard = "0";
            }
            DynamicAttribute currentFee;
            if (step != 0) {
                currentFee = transaction.getFeeAttribute();
                step = 0;
                guard = "0";
            } else {
                step += 4;
                currentFee = null;
            }
            String feeValue;
            String feeTarget;
            if (Integer.parseInt(guard) != 0) {
                step += 6;
                feeValue = null;
                feeTarget = null;
            } else {
                feeValue = currentFee.getValue().toString();
                step += 7;
                feeTarget = "";
                guard = "0";
            }
            String feeReplacement;
            if (step != 0) {
                feeReplacement = "";
                step = 0;
                guard = "0";
            } else {
                step += 10;
                feeReplacement = null;
            }
            Double feeAmount;
            if (Integer.parseInt(guard) != 0) {
                step += 8;
                feeAmount = null;
            } else {
                feeAmount = Double.parseDouble(feeValue.replace(feeTarget, feeReplacement));
                step += 15;
                guard = "0";
            }
            String amount;
            int nextStep;
            if (step != 0) {
                amount = OnDotAppUtils.getAmount(fragmentActivity, feeAmount, this.currencyCode);
                nextStep = 0;
                guard = "0";
            } else {
                nextStep = step + 15;
                amount = null;
            }
            if (Integer.parseInt(guard) != 0) {
                nextStep += 10;
            } else {
                feeView.setText(amount);
                feeView = accurateNoLabel;
                nextStep += 7;
                guard = "0";
            }
            TransactionDetailsFragment valueOwner;
            if (nextStep != 0) {
                feeView.setVisibility(View.VISIBLE);
                valueOwner = this;
                guard = "0";
            } else {
                valueOwner = null;
            }
            if (Integer.parseInt(guard) == 0) {
                valueOwner.atmSurchargeValue1.setVisibility(View.VISIBLE);
            }

            if (transaction.getSurchangeAttribute() == null) {
                ConstraintSet titleSet = new ConstraintSet();
                String setGuard;
                if (Integer.parseInt("0") != 0) {
                    layoutState = 13;
                    setGuard = "0";
                    titleSet = null;
                } else {
                    titleSet.o(additionalDetails);
                    setGuard = "0";
                }
                int setStep;
                if (layoutState != 0) {
                    titleSet.S(R.id.tv_atm_surcharge_title_1, 0.0F);
                    setStep = 0;
                    setGuard = "0";
                } else {
                    setStep = layoutState + 15;
                }
                if (Integer.parseInt(setGuard) != 0) {
                    setStep += 6;
                } else {
                    titleSet.i(additionalDetails);
                    setStep += 4;
                    setGuard = "0";
                }
                ConstraintSet valueSet;
                if (setStep != 0) {
                    valueSet = new ConstraintSet();
                    setGuard = "0";
                } else {
                    valueSet = null;
                }
                if (Integer.parseInt(setGuard) != 0) {
                    valueSet = null;
                } else {
                    valueSet.o(additionalDetails);
                }
                valueSet.S(R.id.tv_atm_surcharge_value_1, 0.0F);
                valueSet.i(additionalDetails);
            }
        }

        if (transaction.getSurchangeAttribute() != null && transaction.getSurchangeAttribute().getValue() != null
                && transaction.getSurchangeAttribute().getValue().toString().length() > 0) {
            TextView surchargeTitleView = atmSurchargeTitle2;
            int step;
            String guard;
            DynamicAttribute attribute;
            if (Integer.parseInt("0") != 0) {
                step = 11;
                guard = "0";
                attribute = null;
            } else {
                attribute = transaction.getSurchangeAttribute();
                guard = "0";
                step = 15;
            }
            TransactionDetailsFragment owner;
            if (step != 0) {
                surchargeTitleView.setText(attribute.getDisplayLabel());
                owner = this;
                step = 0;
                guard = "0";
            } else {
                step += 8;
                owner = null;
            }
            TextView surchargeView;
            FragmentActivity fragmentActivity;
            if (Integer.parseInt(guard) != 0) {
                step += 14;
                surchargeView = null;
                fragmentActivity = null;
            } else {
                surchargeView = owner.atmSurchargeValue2;
                fragmentActivity = getActivity();
                step += 15;
                guard = "0";
            }
            DynamicAttribute surchargeAttribute;
            int nextStep;
            if (step != 0) {
                surchargeAttribute = transaction.getSurchangeAttribute();
                nextStep = 0;
                guard = "0";
            } else {
                nextStep = step + 6;
                surchargeAttribute = null;
            }
            String surchargeValue;
            if (Integer.parseInt(guard) != 0) {
                nextStep += 5;
                target = null;
                surchargeValue = null;
            } else {
                surchargeValue = surchargeAttribute.getValue().toString();
                nextStep += 12;
                guard = "0";
            }
            if (nextStep != 0) {
                nextStep = 0;
                guard = "0";
            } else {
                nextStep += 14;
                replacement = null;
            }
            Double surchargeAmount;
            if (Integer.parseInt(guard) != 0) {
                nextStep += 12;
                spareGuard = guard;
                surchargeAmount = null;
            } else {
                surchargeAmount = Double.parseDouble(surchargeValue.replace(target, replacement));
                nextStep += 10;
            }
            String amount;
            if (nextStep != 0) {
                amount = OnDotAppUtils.getAmount(fragmentActivity, surchargeAmount, this.currencyCode);
            } else {
                finalGuard = spareGuard;
                amount = null;
            }
            if (Integer.parseInt(finalGuard) == 0) {
                surchargeView.setText(amount);
                surchargeView = atmSurchargeTitle2;
            }
            surchargeView.setVisibility(View.VISIBLE);
            atmSurchargeValue2.setVisibility(View.VISIBLE);
        }
    }

    private void hideExtraDetails() {
        TransactionDetailsFragment fragment = this;
        View container = this.infoContainer;
        if (Integer.parseInt("0") != 0) {
            fragment = null;
        } else {
            container.setVisibility(View.GONE);
        }
        fragment.bottomListContainer.setVisibility(View.GONE);
    }
}
