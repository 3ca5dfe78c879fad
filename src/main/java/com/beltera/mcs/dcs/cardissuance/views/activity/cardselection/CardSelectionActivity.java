/*
 * Shows the card products the user may choose from as a swipeable carousel, then submits the
 * chosen card and moves on in the issuance journey. buildUserInterface binds the views, reads the
 * card ids from the launching intent and asks the controller for the product list.
 * onProductListSuccess stores the returned cards in the CardBase64Image singleton. initViewPager
 * and the page listener read that list back by position to show each card's heading and
 * description lines and to set selectedCard. The apply button hands selectedCard to DcsManager and
 * the controller, and each success callback advances the journey.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.cardselection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dcs.api.ErrorHandler;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.ResponseStatusHandler;
import com.beltera.mcs.dcs.cardissuance.controller.CardSelectionViewController;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CardBase64Image;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductListResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductListResponse.Card;
import com.beltera.mcs.dcs.cardissuance.data.model.SelectedCard;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.adapter.CardChoiceAdapter;
import com.beltera.mcs.dcs.cardissuance.views.adapter.CardChoiceDescriptionAdapter;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.CardSelectionViewListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.NextJourneyCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.widgets.AutoResizeTextView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Acts as the controller's view listener, the click handler for the arrows, apply and back views,
 * and the callback for the next-journey step.
 */
public class CardSelectionActivity extends DcsBaseActivity implements CardSelectionViewListener, View.OnClickListener, NextJourneyCallBack {

	private AutoResizeTextView headingText;
	private CardSelectionViewController cardSelectionController;
	private ViewPager viewPager;
	private TabLayout circleIndicator;
	private Button applyButton;
	private ImageView leftArrowButton, rightArrowButton, leftArrowButtonImage, rightArrowButtonImage, logoImage;
	private ListView descriptionList;
	private CardChoiceDescriptionAdapter descriptionAdapter;
	/**
	 * The card currently on screen, replaced by showCardData on every page shown; while null the
	 * apply button does nothing.
	 */
	private SelectedCard selectedCard;
    private View cardChoiceIndicatorBar;
	/**
	 * Ids read from the launching intent; when null or empty no product request is made and an
	 * error dialog is shown instead.
	 */
	private ArrayList<Integer> cardIds;
	/**
	 * Null while no receiver is registered, which stops repeated onResume calls from registering a
	 * second one.
	 */
	private BroadcastReceiver logoReceiver;

	@Override
	public void buildUserInterface() {
		cardSelectionController = new CardSelectionViewController(this, this);
		// When no inflater is returned, null is passed as the main content instead of the inflated
		// layout.
		final LayoutInflater layoutInflater = (LayoutInflater) getSystemService(StringDecryptor.equals(57 * 41, ""));
		setMainContent(layoutInflater != null ? layoutInflater.inflate(R.layout.card_issuance_type_content, null) : null);
		setTitleBarWithCloseMenu(getString(R.string.dcs_product_type_screen_title), DCS_DISCARD_POPUP.EXIT_WITH_SAVE_LATER_OPTION);
		setEnableDcsScreenExitPopup(true);
		// Views must be bound before the request goes out, because the product-list callback
		// writes straight into the pager, indicator and list.
		bindViews();
		// The ids are loaded first because requestCards reads cardIds to decide between sending
		// the request and showing the empty-list dialog.
		loadCardIds();
		requestCards();
	}

	private void bindViews() {
		logoImage = findViewById(R.id.logo);
		headingText = findViewById(R.id.heading);
		viewPager = findViewById(R.id.viewPager);
		circleIndicator = findViewById(R.id.view_pager_circle_indicator);
		applyButton = findViewById(R.id.applyButton);
		applyButton.setOnClickListener(this);
		leftArrowButton = findViewById(R.id.leftArrowButton);
		leftArrowButton.setOnClickListener(this);
		// The pager opens on the first card, so there is no previous page to move to;
		// onPageSelected later toggles this arrow between GONE and VISIBLE.
		leftArrowButton.setVisibility(View.INVISIBLE);
		rightArrowButton = findViewById(R.id.rightArrowButton);
		rightArrowButton.setOnClickListener(this);
		leftArrowButtonImage = findViewById(R.id.leftArrowButtonImage);
		leftArrowButtonImage.setVisibility(View.GONE);
		rightArrowButtonImage = findViewById(R.id.rightArrowButtonImage);
		((AutoResizeTextView) findViewById(R.id.txtBack)).setOnClickListener(this);
		ImageView imageBackView = findViewById(R.id.imageBack);
		imageBackView.setOnClickListener(this);
		imageBackView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        cardChoiceIndicatorBar = findViewById(R.id.view_card_choice_indicator_bar);
		descriptionList = findViewById(R.id.listview_card_selection_description);
		// Runs after logoImage is bound, since updateLogo writes the bitmap into it.
		updateLogo();
		// Linked before any adapter is set; the tabs appear once initViewPager attaches the
		// adapter, and applyTabColors depends on them.
		circleIndicator.setupWithViewPager(viewPager);
		hideTitleBarExtras();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.leftArrowButton) {
			// ViewPager clamps the index to the valid range, so stepping past either end leaves
			// the page unchanged.
			viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
		} else if (v.getId() == R.id.rightArrowButton) {
			viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
		} else if (v.getId() == R.id.applyButton) {
			// Nothing is sent until a card has been shown and it carries a non-empty id.
			if (selectedCard != null) {
				DcsManager.getInstance().setSelectedCard(selectedCard);
				String cardId = selectedCard.getCardId();
				if (!TextUtils.isEmpty(cardId)) {
					selectCard(cardId);
				}
			}
		} else if (v.getId() == R.id.txtBack || v.getId() == R.id.imageBack) {
			onBackPressed();
		}
	}

	private void selectCard(String cardId) {
		// This loading view stays up through the selection call and the journey move, and is
		// dismissed in onNextJourneySuccess.
		showDcsLoadingView(this);
		cardSelectionController.selectCard(cardId);
	}

	@Override
	public void onNextJourneySuccess() {
		dismissDcsLoadingView();
	}

	@Override
	public void onSelectCardSuccess(BaseDcsResponse response) {
		// Passing this as the NextJourneyCallBack is what lets onNextJourneySuccess take down the
		// loading view.
		DcsJourneyFlowManager.get().moveToNextJourney(this, this);
	}

	@Override
	public void onProductListSuccess(ProductListResponse response) {
		dismissLoadingDialog();
		// The list is used only when the response status is a success and it holds at least one
		// card; any other case shows the handler's user message as an HTTP error.
		if ((ResponseStatusHandler.isSuccess(response)) && (response.getCards() != null) && !response.getCards().isEmpty()) {
			ArrayList<Card> cardList = (ArrayList<Card>) response.getCards();
			if ((cardList != null) && !cardList.isEmpty()) {
				// The cards must be stored before initViewPager, which reads them back from the
				// singleton rather than from the response.
				CardBase64Image.getInstance().setCard(cardList);
				// With a single card the dot indicator keeps its layout visibility; only two or
				// more cards make it visible here.
				if (cardList.size() > 1) {
					circleIndicator.setVisibility(View.VISIBLE);
				}
				CardChoiceAdapter adapter = new CardChoiceAdapter(getSupportFragmentManager(), cardList);
				initViewPager(adapter);
                // The dots and each tab view are removed from accessibility and focus, so screen
                // readers move between cards with the arrows and heading instead.
                circleIndicator.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                circleIndicator.setFocusable(false);
                OnDotAppUtils.sendAccessibilityEvent(circleIndicator, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                circleIndicator.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null);
				for (int i = 0; i < circleIndicator.getTabCount(); i++) {
					if (circleIndicator.getTabAt(i).view != null) {
						circleIndicator.getTabAt(i).view.setImportantForAccessibility
								(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
						circleIndicator.getTabAt(i).view.setFocusable(false);
					}
				}
			}
		} else {
			String message = ErrorHandler.getUserMessage(response);
			showDcsError(this, ErrorType.HTTP, message, false);
		}
	}

	public void initViewPager(CardChoiceAdapter viewpagerAdapter) {
		if (viewpagerAdapter != null) {
			viewPager.setAdapter(viewpagerAdapter);
			// The 100 px margin and side padding, with clipping turned off, let the edges of the
			// neighbouring cards show on each side of the current one.
			viewPager.setPageMargin(100);
			viewPager.setClipToPadding(false);
			viewPager.setPadding(100, 0, 100, 0);
			// Tints the first dot as selected, which needs the adapter set just above because
			// applyTabColors loops over its count.
			applyTabColors(0);
			// The listener is added after the first page is already shown, so the first card's
			// data is filled in directly below rather than through onPageSelected.
			viewPager.addOnPageChangeListener(new PageChangeListener());
		}
		ArrayList<String> cardFeaturesList = new ArrayList<String>();
		// Starts with no rows; showCardData fills them from the card's description.
		descriptionAdapter = new CardChoiceDescriptionAdapter(this, R.layout.row_card_choice_description_list, cardFeaturesList);
		descriptionList.setAdapter(descriptionAdapter);
		descriptionList.setOnItemClickListener(null);
		descriptionList.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		CardBase64Image mInstance = CardBase64Image.getInstance();
		final ArrayList<Card> cards = (ArrayList<Card>) mInstance.getCard();
		// The list here is the non-empty one just stored by onProductListSuccess, so index 0 is
		// present.
		if (cards != null && cards.get(0) != null) {
            cardChoiceIndicatorBar.setVisibility(View.VISIBLE);
			// The right arrow is shown only when a second card exists to move to.
			if (cards.size() > 1) {
				rightArrowButton.setVisibility(View.VISIBLE);
				rightArrowButtonImage.setVisibility(View.VISIBLE);
			}
			showCardData(cards.get(0));
		}
	}

	/**
	 * A name or description that is empty leaves the previous heading or rows in place, but
	 * selectedCard is still replaced. For example, "No fee\nCashback" becomes two description
	 * rows.
	 */
	public void showCardData(Card cardData) {
		if (cardData != null) {
			String cardName = cardData.getName();
			String description = cardData.getDescription();
			if (!TextUtils.isEmpty(cardName)) {
				headingText.setText(cardName);
				headingText.setContentDescription(cardName);
			}
			if (!TextUtils.isEmpty(description)) {
				String[] parts = description.split("\n");
				if (parts.length > 0) {
					ArrayList<String> list = new ArrayList<String>(Arrays.asList(parts));
					if (descriptionAdapter != null) {
						descriptionAdapter.setItems(list);
					}
				}
			}
			// This runs on every page change, so apply always submits the card that is currently
			// visible.
			selectedCard = new SelectedCard(cardData.getId(), cardData.getEncodedImage(), cardData.getName());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registers on each resume, but registerLogoReceiver skips the call when a receiver
		// already exists.
		registerLogoReceiver();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters only when registered, then clears the shared card list so a later screen
		// does not read these cards.
		if (logoReceiver != null) {
			unregisterReceiver(logoReceiver);
			logoReceiver = null;
		}
		CardBase64Image.getInstance().clearData();
	}

	/**
	 * Hides and detaches the base title bar's settings icon and right link; any exception raised
	 * while doing so is logged at debug level and not rethrown.
	 */
	private void hideTitleBarExtras() {
		try {
			mSettingIcon.setVisibility(View.GONE);
			mTitleBarRightLink.setVisibility(View.GONE);
			mSettingIcon.setOnClickListener(null);
			mTitleBarRightLink.setOnClickListener(null);
		} catch (Exception e) {
			logger.debug(StringDecoder.split("", -4), StringDecoder.split("", -97) + e.getMessage());
		}
	}

	/**
	 * Looks up the bank-logo branding path for the default group id; an empty path, or a bitmap
	 * that fails to load, leaves the layout's own logo in place.
	 */
	public void updateLogo() {
		String path = null;
		String idx = getApplicationContext().getString(R.string.app_default_group_id);
		String imgPath = AssetsSingleton.getSharedInstance().getBrandingUrl(this, this.getString(R.string.app_login_bankLogoImage_value), idx);
		if (!imgPath.equalsIgnoreCase("")) {
			path = AssetsSingleton.getSharedInstance().getBrandingUrl(this, this.getString(R.string.app_login_bankLogoImage_value), idx);
			Bitmap result = getBrandingImages(path);
			if (result != null) {
				logoImage.setImageBitmap(result);
			}
		}
	}

	/**
	 * Only onPageSelected acts; it keeps the heading, arrows, dots and accessibility order in step
	 * with the current card.
	 */
	class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int i, float v, int i1) {

		}

		@Override
		public void onPageSelected(int i) {
			CardBase64Image instance = CardBase64Image.getInstance();
			final ArrayList<Card> cards = (ArrayList<Card>) instance.getCard();
			// Indexes the singleton list by page position, relying on it being in the same order
			// as the adapter's cards.
			if (cards != null && cards.get(i) != null) {
				Card card = cards.get(i);
				showCardData(card);
			}
			int currentItem = getViewPager(CardSelectionActivity.this).getCurrentItem();
			// The left arrow hides on the first page and the right arrow on the last. With three
			// cards, page 1 shows both arrows and page 2 hides the right one.
			if (currentItem == 0) {
				getLeftArrowButton(CardSelectionActivity.this).setVisibility(View.GONE);
				getLeftArrowButtonImageView(CardSelectionActivity.this).setVisibility(View.GONE);
			} else {
				getLeftArrowButton(CardSelectionActivity.this).setVisibility(View.VISIBLE);
				getLeftArrowButtonImageView(CardSelectionActivity.this).setVisibility(View.VISIBLE);
				// A new delegate is created with the current index on each change, so the
				// traversal order follows the position.
				ViewCompat.setAccessibilityDelegate(getLeftArrowButton(CardSelectionActivity.this), new ListItemAccessibilityDelegate(currentItem));
			}
			if (currentItem == getViewPager(CardSelectionActivity.this).getAdapter().getCount() - 1) {
				getRightArrowButton(CardSelectionActivity.this).setVisibility(View.GONE);
				getRightArrowButtonImage(CardSelectionActivity.this).setVisibility(View.GONE);
			} else {
				getRightArrowButton(CardSelectionActivity.this).setVisibility(View.VISIBLE);
				getRightArrowButtonImage(CardSelectionActivity.this).setVisibility(View.VISIBLE);
				ViewCompat.setAccessibilityDelegate(getRightArrowButton(CardSelectionActivity.this), new PageAccessibilityDelegate(currentItem));
			}
			// After recolouring the dots, focus and accessibility focus move to the title bar text
			// so the new card is announced from the top; the title accessors all return that same
			// view.
			updateTabIndicators(CardSelectionActivity.this, i);
			getTitleTextHolder(CardSelectionActivity.this).setFocusable(true);
			getTitleTextBar(CardSelectionActivity.this).requestFocus();
			OnDotAppUtils.sendAccessibilityEvent(getTitleTextView(CardSelectionActivity.this), AccessibilityEvent.TYPE_VIEW_FOCUSED);
			OnDotAppUtils.requestAccessibilityFocus(CardSelectionActivity.this, getTitleTextLabel(CardSelectionActivity.this));
		}

		@Override
		public void onPageScrollStateChanged(int i) {

		}

		// Traversal order for the left arrow button
		class ListItemAccessibilityDelegate extends AccessibilityDelegateCompat {

			final int position;

			public ListItemAccessibilityDelegate(int position) {
				this.position = position;
			}

			@Override
			public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
				try {
					if (position == getViewPager(CardSelectionActivity.this).getAdapter().getCount() - 1) {
						info.setTraversalBefore(getApplyButton(CardSelectionActivity.this));
					} else {
						info.setTraversalBefore(getRightArrowButton(CardSelectionActivity.this));
					}
					if (getDescriptionList(CardSelectionActivity.this).getChildAt(getDescriptionList(CardSelectionActivity.this).getLastVisiblePosition()) != null) {
						info.setTraversalAfter(getDescriptionList(CardSelectionActivity.this).getChildAt(getDescriptionList(CardSelectionActivity.this).getLastVisiblePosition()));
					}
				} catch (Exception e) {
					getLogger(CardSelectionActivity.this).debug(StringDecryptor.equals(34, ""), StringDecryptor.equals(4, "") + e.getMessage());
				}
				super.onInitializeAccessibilityNodeInfo(host, info);
			}

		}

		// Traversal order for the right arrow button
		class PageAccessibilityDelegate extends AccessibilityDelegateCompat {

			final int position;

			public PageAccessibilityDelegate(int position) {
				this.position = position;
			}

			@Override
			public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
				if (position == 0) {
					info.setTraversalAfter(getDescriptionList(CardSelectionActivity.this));
				} else {
					info.setTraversalAfter(getLeftArrowButton(CardSelectionActivity.this));
				}
				info.setTraversalBefore(getApplyButton(CardSelectionActivity.this));
				super.onInitializeAccessibilityNodeInfo(host, info);
			}

		}
	}

	/**
	 * The static accessors below are what the nested listener and delegates use to reach this
	 * activity's views and logger.
	 */
	public static ViewPager getViewPager(CardSelectionActivity cardSelectionActivity) {
		return cardSelectionActivity.viewPager;
	}

	public static TextView getTitleTextView(CardSelectionActivity cardSelectionActivity) {
		return cardSelectionActivity.mTitlebarText;
	}

	public static ImageView getRightArrowButtonImage(CardSelectionActivity cardSelectionActivity) {
		return cardSelectionActivity.rightArrowButtonImage;
	}

	public static void updateTabIndicators(CardSelectionActivity cardSelectionActivity, int index) {
		cardSelectionActivity.applyTabColors(index);
	}

	/**
	 * Resets every tab icon to the selector drawable and tints it with SRC_IN, which keeps the
	 * shape but replaces its colours. For index 1 of three, tab 1 gets the app icon colour and
	 * tabs 0 and 2 get the not-selected colour; this needs one tab per adapter page.
	 */
	private void applyTabColors(int index) {
		for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
			circleIndicator.getTabAt(i).setIcon(getDrawable(R.drawable.dcs_page_indicator_selector));
			if (i == index) {
				circleIndicator.getTabAt(i).getIcon().setColorFilter(new PorterDuffColorFilter(getColor(R.color.color_app_icon_image), PorterDuff.Mode.SRC_IN));
			} else {
				circleIndicator.getTabAt(i).getIcon().setColorFilter(new PorterDuffColorFilter(getColor(R.color.dcs_circle_indicator_not_selected), PorterDuff.Mode.SRC_IN));
			}
		}
	}

	public static ImageView getRightArrowButton(CardSelectionActivity cardSelectionActivity) {
		return cardSelectionActivity.rightArrowButton;
	}

	public static TextView getTitleTextBar(CardSelectionActivity cardSelectionActivity) {
		return cardSelectionActivity.mTitlebarText;
	}

	public static TextView getTitleTextLabel(CardSelectionActivity cardSelectionActivity) {
		return cardSelectionActivity.mTitlebarText;
	}

	public static ListView getDescriptionList(CardSelectionActivity cardSelectionActivity) {
		return cardSelectionActivity.descriptionList;
	}

	public static ImageView getLeftArrowButton(CardSelectionActivity cardSelectionActivity) {
		return cardSelectionActivity.leftArrowButton;
	}

	public static Button getApplyButton(CardSelectionActivity cardSelectionActivity) {
		return cardSelectionActivity.applyButton;
	}

	public static ImageView getLeftArrowButtonImageView(CardSelectionActivity cardSelectionActivity) {
		return cardSelectionActivity.leftArrowButtonImage;
	}

	public static MCSLogger getLogger(CardSelectionActivity cardSelectionActivity) {
		return cardSelectionActivity.logger;
	}

	public static TextView getTitleTextHolder(CardSelectionActivity cardSelectionActivity) {
		return cardSelectionActivity.mTitlebarText;
	}

	/**
	 * Builds the receiver once, on the first resume, and it refreshes the logo on each matching
	 * broadcast until onDestroy unregisters it.
	 */
	private void registerLogoReceiver() {
		if (logoReceiver == null) {
			logoReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					updateLogo();
				}
			};
			// Only senders holding the app's own permission may trigger a logo refresh
			registerReceiver(logoReceiver, new IntentFilter(StringDecoder.split("", 16)), getPackageName() + StringDecoder.split("", 58), null, Context.RECEIVER_NOT_EXPORTED);
		}
	}

	/**
	 * When the intent lacks this extra, cardIds stays null and requestCards shows the empty-list
	 * dialog.
	 */
	private void loadCardIds() {
		if (getIntent() != null) {
			cardIds = (ArrayList<Integer>) getIntent().getSerializableExtra(StringDecoder.split("", -36));
		}
	}

	private void requestCards() {
		// The loading view shown here is cleared in onProductListSuccess before the result is
		// handled.
		if (cardIds != null && !cardIds.isEmpty()) {
			showDcsLoadingView(this);
			cardSelectionController.requestCardList(cardIds);
		} else {
			OnDotDialogUtils.showMessageDialog(this, getString(R.string.dcs_error_dialog_title), getString(R.string.dcs_content_list_is_empty));
		}
	}
}
