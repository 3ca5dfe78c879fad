package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.n;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkUiHandler;
import com.beltera.mcs.views.transaction.controller.FeedbackController;
import com.beltera.mcs.views.transaction.controller.MapController;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransactionDetailsFragment extends n
        implements MapController.OnStreetViewAvailable, View.OnClickListener,
        FeedbackController.FeedbackCallback, MapController.OnMarkerVisibilityListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    private TextView extraLabel;

    private FloatingActionButton fabButton;

    private ViewGroup container, bottomSectionContainer;
    private ConstraintLayout rootLayout;
    private TextView addressView1;
    private TextView addressView2;

    private EnrichmentData enrichmentData;

    private Map<String, View> sectionViews = new HashMap<>();
    private Map<String, String> valuesByKey = new HashMap<>();

    private FeedbackController feedbackController;

    private List<DynamicLinkPageGroup> pageGroups = null;

    private int currentPosition = 0;
    private OndotTransaction transaction;
    private Activity activity;
    private int selectedIndex = -1, previousIndex = -1;

    private boolean mapReady = false;

    public void setDataPosition(int dataPosition)
    {
        String guard = "0";
        int guardValue = Integer.parseInt("0");
        TransactionRepository repository = null;
        int step;
        String pendingGuard;
        TransactionRepository firstRepository;
        if (guardValue != 0) {
            step = 7;
            pendingGuard = "0";
            firstRepository = null;
        } else {
            this.currentPosition = dataPosition;
            firstRepository = TransactionRepository.get();
            pendingGuard = "0";
            step = 13;
        }
        OndotTransaction transactionInfo;
        if (step != 0) {
            transactionInfo = firstRepository.getTransactionInfo(this.currentPosition);
        } else {
            transactionInfo = null;
            guard = pendingGuard;
        }
        if (Integer.parseInt(guard) == 0) {
            transaction = transactionInfo;
            repository = TransactionRepository.get();
        }

        mapReady = repository.isRequestTransactionIDs();

        if (transaction != null)
        {
            feedbackController = new FeedbackController(transaction, this);

            enrichmentData = transaction.getEnrichmentData();
        }
    }

    // Shows the dynamic links when a value for them is stored in the preferences.
    public void setDynamicLink()
    {
        Context context = this.activity;
        int guardValue = Integer.parseInt("0");
        int step = 15;
        int valueSeed = 1;
        int prefsKeyId;
        if (guardValue != 0) {
            prefsKeyId = 1;
        } else {
            step = 9;
            prefsKeyId = 15;
        }
        int base;
        int factor;
        int divisor;
        if (step != 0) {
            base = StringDecryptor.seed();
            factor = 3;
            divisor = base;
        } else {
            base = 1;
            divisor = 1;
            factor = 1;
        }
        String prefsName = StringDecryptor.decrypt(prefsKeyId,
                base * factor % divisor != 0
                ? StringDecryptor.decrypt(52, "")
                : "");
        int secondGuardValue = Integer.parseInt("0");
        String fallback = null;
        int nextStep;
        int numerator;
        SharedPreferences preferences;
        if (secondGuardValue != 0) {
            nextStep = 11;
            numerator = 256;
            preferences = null;
        } else {
            preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            nextStep = 8;
            numerator = 232;
        }
        int valueKeyId;
        if (nextStep != 0) {
            valueKeyId = numerator / 39;
            valueSeed = StringDecryptor.seed();
        } else {
            valueKeyId = 1;
        }
        String valueKey = StringDecryptor.decrypt(valueKeyId,
                valueSeed * 2 % valueSeed != 0 ? StringDecoder.decode("", 13) : "");

        if (!TextUtils.isEmpty(Integer.parseInt("0") == 0 ? preferences.getString(valueKey, "") : fallback)
                && (this.activity instanceof BaseActivity))
            showDynamicLinkOnView();
    }

    public void setTempTagBitmap(int selectedItemIndex)
    {
        try {
            this.selectedIndex = selectedItemIndex;
        } catch (TransactionDetailsException e) {

        }
    }

    @Override
    public void shouldDisplayMoveToLocationButton(boolean shouldDisplay)
    {
        try {
            if(shouldDisplay)
                fabButton.show();
            else
                fabButton.hide();
        } catch (TransactionDetailsException e) {

        }
    }

    public void showDynamicLinkOnView() {
        List<DynamicLinkPageGroup> cachedGroups = this.pageGroups;
        if (cachedGroups == null || (cachedGroups.isEmpty() && transaction != null)) {
            BaseActivity baseActivity;
            int base;
            if (Integer.parseInt("0") != 0) {
                baseActivity = null;
                base = 1;
            } else {
                baseActivity = (BaseActivity) activity;
                base = StringDecoder.seed();
            }
            String firstKey;
            if (base * 3 % base == 0) {
                firstKey = "";
            } else {
                firstKey = StringDecryptor.decrypt(78, "");
            }
            int step;
            if (Integer.parseInt("0") != 0) {
                step = 10;
            } else {
                firstKey = StringDecoder.decode(firstKey, -22);
                step = 3;
            }
            int seed;
            int factor;
            int divisor;
            if (step != 0) {
                seed = StringDecoder.seed();
                factor = 2;
                divisor = seed;
            } else {
                seed = 1;
                divisor = 1;
                factor = 1;
            }
            String secondKey;
            if (seed * factor % divisor != 0) {
                secondKey = StringDecryptor.decrypt(40, "");
            } else {
                secondKey = "";
            }
            this.pageGroups = baseActivity.getDynamicLinksFromCache(firstKey,
                    Integer.parseInt("0") == 0 ? StringDecoder.decode(secondKey, 989) : secondKey,
                    transaction.getTransactionReferenceId());
        }
        int mapViewPos = TransactionDetailUIHelper.getInstance().getMapViewPosition(this.pageGroups);
        List<DynamicLinkPageGroup> groups = this.pageGroups;
        if (groups != null && !groups.isEmpty())
        {
            ViewGroup target = this.container;
            if (Integer.parseInt("0") == 0) {
                target.removeAllViews();
                target = bottomSectionContainer;
            }
            target.removeAllViews();
            for (DynamicLinkPageGroup group : this.pageGroups)
            {
                if (group != null) {
                    if (group.isDynamic())
                    {
                        int groupOrder = group.getGroupOrder();
                        int offset = 0;
                        if (groupOrder < mapViewPos) {
                            DynamicLinkUiHandler handler = DynamicLinkUiHandler.getInstance();
                            int step;
                            BaseActivity baseActivity;
                            if (Integer.parseInt("0") != 0) {
                                step = 12;
                                baseActivity = null;
                                groupOrder = 1;
                            } else {
                                baseActivity = (BaseActivity) activity;
                                step = 6;
                            }
                            TransactionDetailsFragment fragment;
                            boolean flag;
                            if (step != 0) {
                                fragment = this;
                                flag = false;
                            } else {
                                fragment = null;
                                flag = true;
                            }
                            handler.addDynamicGroupViewToViewPosition(baseActivity, groupOrder, true, flag,
                                    (LinearLayout) fragment.container, group, ((BaseActivity) activity).dynamicLinkListener);
                            continue;
                        }
                        DynamicLinkUiHandler handler = DynamicLinkUiHandler.getInstance();
                        int step;
                        BaseActivity baseActivity;
                        String guard;
                        if (Integer.parseInt("0") != 0) {
                            step = 15;
                            baseActivity = null;
                            groupOrder = 1;
                            guard = "0";
                        } else {
                            baseActivity = (BaseActivity) activity;
                            guard = "0";
                            step = 8;
                        }
                        if (step != 0) {
                            groupOrder -= mapViewPos;
                            offset = 1;
                            guard = "0";
                        }
                        if (Integer.parseInt(guard) == 0) {
                            groupOrder -= offset;
                        }
                        handler.addDynamicGroupViewToViewPosition(baseActivity, groupOrder, true, false,
                                (LinearLayout) bottomSectionContainer, group, ((BaseActivity) activity).dynamicLinkListener);
                        continue;
                    }
                    String groupKey = group.getGroupKey();
                    String staticSection;
                    if (Integer.parseInt("0") != 0) {
                        staticSection = null;
                    } else {
                        staticSection = TransactionDetailUIHelper.TRANSACTION_DETAIL_STATIC_SECTIONS.fromKey(groupKey).name();
                    }
                    View sectionView = sectionViews.get(staticSection);

                    if (sectionView != null && valuesByKey.get(staticSection) != null) {
                        if (sectionView.getParent() != null)
                            ((ViewGroup) sectionView.getParent()).removeView(sectionView);

                        Map<String, String> values = this.valuesByKey;
                        if ((Integer.parseInt("0") != 0 ? null : values.get(staticSection))
                                .equalsIgnoreCase(TransactionDetailUIHelper.TRANSACTION_DETAILS_VIEW_SECTION.TOP.name())) {
                            container.addView(sectionView);
                            continue;
                        }
                        bottomSectionContainer.addView(sectionView);
                    }
                }
            }
        }
    }

    public void showSoftKeyboard(View view) {
        try {
            if (view.requestFocus()) {
                Context context = getActivity();
                int step;
                int serviceKeyId;
                if (Integer.parseInt("0") != 0) {
                    step = 12;
                    serviceKeyId = 1;
                } else {
                    step = 4;
                    serviceKeyId = 3;
                }
                int base;
                int factor;
                int divisor;
                if (step != 0) {
                    base = StringDecryptor.seed();
                    factor = 3;
                    divisor = base;
                } else {
                    base = 1;
                    divisor = 1;
                    factor = 1;
                }
                String serviceName = StringDecryptor.decrypt(serviceKeyId,
                        base * factor % divisor == 0 ? ""
                        : StringDecryptor.decrypt(13, ""));
                (Integer.parseInt("0") != 0 ? null : (InputMethodManager) context.getSystemService(serviceName))
                        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        } catch (TransactionDetailsException e) {

        }
    }

    public void transactionUpdateSuccess() {
        if (selectedIndex != -1) {
            if (Integer.parseInt("0") == 0) {
                previousIndex = selectedIndex;
            }
            selectedIndex = -1;
            updateTags();
        }
    }

    public TransactionDetailsFragment update(OndotTransaction transaction)
    {
        try {
            this.transaction = transaction;
            return this;
        } catch (TransactionDetailsException e) {
            return null;
        }
    }
}
