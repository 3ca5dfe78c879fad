/*
 * Builds the front face of one card's detail view from an OndotCard and keeps the inflated view
 * for later use. The constructor inflates the layout, picks card art (a bin-specific image, then a
 * type-specific image, then a default front image) and sets the issuer logo, ribbon, masked
 * number, expiry, holder name and a card-state or activation overlay. The host screen is either a
 * CardDetailFragmentActivity context or a CardDetailFragment that is current in the application,
 * and that host decides the overlay flags and receives activation clicks. The static setCardArt
 * applies the same bin-then-type lookup to an existing card view, but only when the configured URL
 * matches a given image URL.
 */
package com.beltera.mcs.views.carddetail;

import androidx.core.content.res.ResourcesCompat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkUiHandler;
import com.beltera.mcs.views.fragment.CardDetailFragment;
import com.beltera.mcs.widgets.RoundedCardImage;

import java.io.File;

/**
 * Holds the inflated card view plus the front layout and image view that later calls such as
 * setCurrentPosition keep changing.
 */
public class CardDetailView {
	private Context context ;
	private View rootView;
	/**
	 * First child of the flipper; it carries the accessibility content description that the
	 * constructor and setCurrentPosition both add to.
	 */
	private LinearLayout frontLayout;
	/**
	 * Becomes true once any bitmap has been set on cardImage; it decides whether the default front
	 * image is tried.
	 */
	private boolean imageLoaded = false;
	private RoundedCardImage cardImage;

	/**
	 * Does all of the building up front, so getView can return a finished view. The card is stored
	 * as the root view's tag for code that reads it back from the view.
	 */
	public CardDetailView(Context context, OndotCard ondotCard) {
		this.context = context;

		// The inflated view has no parent here; the caller decides where it is attached.
		rootView = ((LayoutInflater) context.getSystemService(StringDecoder.split("", 143))).inflate(R.layout.card_detail_front_layout, null);
		rootView.setTag(ondotCard);

		ViewFlipper vFlipCard = rootView.findViewById(R.id.flipCardView);
		frontLayout = (LinearLayout) vFlipCard.getChildAt(0);

		RelativeLayout cardActivateOverlay =  frontLayout.findViewById(R.id.layout_card_inactive_overlay);
		TextView cardInactivationStatus = frontLayout.findViewById(R.id.text_inactive_card_status);
		TextView textCardActivationStatus = frontLayout.findViewById(R.id.text_activate_card_status);

		// A card marked as flipped starts on the flipper's second child, while frontLayout stays
		// the first child either way.
		if(ondotCard.isFliped()){
			vFlipCard.showNext();
		}

		// Cached branding files live under the files directory in a folder named by an app string
		// resource; isBrandingCached looks there.
		File cacheDirectory = new File(context.getFilesDir(), context.getResources().getString(R.string.app_appName_value));
		imageLoaded = false;

		cardImage = rootView.findViewById(R.id.img_card_front);
		cardImage.setBorderForImage(context);
		// The card group from which card was loaded
		String associatedCardGroup = ondotCard.getCardGroupId();

		String cardBrandingUrl ="";
		Bitmap imageToSet = null;

        // First check and load bin image if available
        if (!TextUtils.isEmpty(ondotCard.getCardBinId())) {
            String binImageKey = String.format(context.getString(R.string.app_cards_cardImageFrontBin_value), ondotCard.getCardBinId());
            String binImageUrlValue = AssetsSingleton.getSharedInstance().getBrandingUrl(context, binImageKey, associatedCardGroup);
            // The bin image url exists, so use it
            if(binImageUrlValue != null && !binImageUrlValue.equalsIgnoreCase("")) {
                cardBrandingUrl = AssetsSingleton.getSharedInstance().getBrandingUrl(context, binImageKey, associatedCardGroup);
                imageToSet = getBrandingBitmap(context, cardBrandingUrl);
				if(cardImage != null && imageToSet != null){
					imageLoaded = true;
					cardImage.setImageBitmap(imageToSet);
				}
            }
        }

		// Runs only when the bin step set no URL. For example, with no bin id but type "X", the
		// key is built from the type template with "X", and that URL is used if it is configured.
		if (TextUtils.isEmpty(cardBrandingUrl) && (ondotCard.getcardType() != null && !ondotCard.getcardType().equalsIgnoreCase(""))) {
			String typeImageKey = String.format(context.getString(R.string.app_cards_cardImageFrontType_value), ondotCard.getcardType());
			// Use the image for the specific card type
			String typeImageUrlValue = AssetsSingleton.getSharedInstance().getBrandingUrl(context, typeImageKey, associatedCardGroup);
			if(typeImageUrlValue != null && !typeImageUrlValue.equalsIgnoreCase("")) {
				cardBrandingUrl = AssetsSingleton.getSharedInstance().getBrandingUrl(context, typeImageKey, associatedCardGroup);
				imageToSet = getBrandingBitmap(context, cardBrandingUrl);
				if (cardImage != null && imageToSet != null) {
					imageLoaded = true;
					cardImage.setImageBitmap(imageToSet);
				}
			}
		}

		// Worked trace: a bin URL is configured but its bitmap is null, so cardBrandingUrl is set,
		// the type step is skipped and imageLoaded is false. The bin URL is then requested from
		// the server if it is not cached, and the default front image is shown meanwhile.
		if(!imageLoaded){
			if (!cardBrandingUrl.isEmpty() && !isBrandingCached(cacheDirectory, cardBrandingUrl)) {
				MCSApiHandler.getSharedInstance().getImageFromServer(StringDecoder.split("", 20), context, null, cardBrandingUrl, null);
			}
			String frontUrl = AssetsSingleton.getSharedInstance().getBrandingUrl(context, context.getString(R.string.app_cards_cardImageFront_value), associatedCardGroup);
			imageToSet = getBrandingBitmap(context, frontUrl);
			if(cardImage != null && imageToSet != null){
				imageLoaded = true;
				cardImage.setImageBitmap(imageToSet);
			}
		}

        ImageView cardBankLogo = rootView.findViewById(R.id.issuer_logo);
		// The logo lookup uses the same card group as the card art, so group-specific branding
		// stays consistent.
		Bitmap logoBitmap = getBrandingBitmap(context,
				AssetsSingleton.getSharedInstance().getBrandingUrl(context, context.getString(R.string.app_cards_cardBankLogo_value), associatedCardGroup));

		// imageToSet holds the result of the last lookup that ran, so the logo is set only if some
		// card art bitmap was found.
		if(imageToSet != null && logoBitmap != null) {
			cardBankLogo.setImageBitmap(logoBitmap);
		}

		// Setting the ribbon for digital cards
		FrameLayout ribbonLayout = rootView.findViewById(R.id.digital_card_ribbon_container);

		// The ribbon appears only for a non-null instrument code whose label resolves to non-empty
		// text; otherwise it is hidden in both fallbacks.
		if(ondotCard.getCardInstrumentTypeCode() != null) {
			String cardInstrumentLabel = AssetsSingleton.getCardInstrumentType(context, ondotCard.getCardInstrumentTypeCode(), associatedCardGroup);

			// Show the ribbon only when a label exists for the instrument type
			if(cardInstrumentLabel != null && !TextUtils.isEmpty(cardInstrumentLabel)) {
				ribbonLayout.setVisibility(View.VISIBLE);
				TextView ribbonLabel = rootView.findViewById(R.id.digital_card_ribbon_label);
				ribbonLabel.setText(cardInstrumentLabel);
			} else {
				ribbonLayout.setVisibility(View.GONE);
			}
		} else {
			ribbonLayout.setVisibility(View.GONE);
		}

		TextView cName = frontLayout.findViewById(R.id.card_no);
		TextView cardValidThruText = frontLayout.findViewById(R.id.card_valid_thru_text);
		TextView cardExpText = frontLayout.findViewById(R.id.card_validity);
		Typeface typeface = ResourcesCompat.getFont(context, R.font.roboto);
		cName.setTypeface(typeface);
		cName.setShadowLayer(1F, -3F, 3F, Color.BLACK);
		// The card number is shown with letter spacing and a shadow; the content description below
		// reads its last four characters as comma-separated digits.
		String ev = ondotCard.getCrdNo();
		float letterSpacing = (float)0.13;

		if(ev != null) {
			ev = ev.replace("", context.getString(R.string.dcs_card_mask_dot));
			cName.setLetterSpacing(letterSpacing);
			cName.setText(ev);

			String cardTypeText = AssetsSingleton.getCardType(context, ondotCard.getcardType(), ondotCard.getCardGroupId());
			// Joins the holder name, an apostrophe resource, the card type label and a
			// masked-number phrase, so a screen reader hears whose card it is before the digits.
			String contentDesc = ondotCard.getcardUserName() + context.getString(R.string.apostrophe_for_text) + " " + cardTypeText + " " + context.getString(R.string.card_number_masked_accessibility);
			contentDesc = contentDesc+ StringDecoder.split("", 6)+AtmCardEndingNumber.getCommaSeparatedString(ev.substring(ev.length()-4))+StringDecoder.split("", 6);
			frontLayout.setContentDescription(contentDesc);
		}

		// The expiry and its label are styled only when an expiry exists; otherwise they keep
		// their layout defaults.
		if (ondotCard.getcardExp() != null) {
			cardExpText.setTypeface(typeface);
			cardExpText.setShadowLayer(1F, -3F, 3F, Color.BLACK);
			cardExpText.setText(ondotCard.getcardExp());
			cardValidThruText.setTypeface(typeface);
			cardValidThruText.setShadowLayer(1F, -3F, 3F, Color.BLACK);
		}

		OnDotAppUtils.animateCardHolderName(context, ondotCard.getcardUserName(), frontLayout.findViewById(R.id.vfUserNames), typeface, false);

		// A null state code becomes empty, so the comparison below treats it as different from the
		// decoded code.
		String cardStateCommonCode = ondotCard.getCardStateCommonCode()!=null?ondotCard.getCardStateCommonCode() :"";

		boolean showActivate=false;
		boolean hideCardState=false;
		// The host supplies both flags. A CardDetailFragmentActivity context is checked first,
		// then the application's current fragment; with neither, both flags stay false.
		if(context instanceof CardDetailFragmentActivity){
			hideCardState = ((CardDetailFragmentActivity)context).showActiveCardOption(ondotCard);
			showActivate = ((CardDetailFragmentActivity)context).isClickToCallFeatureEnabled(ondotCard);
		}else if(MCSApplicationInstance.getCurrentFragment()  instanceof CardDetailFragment){
			showActivate = ((CardDetailFragment) MCSApplicationInstance.getCurrentFragment()).isClickToCallActivateCardFeatureEnabled(ondotCard);
			hideCardState = ((CardDetailFragment)MCSApplicationInstance.getCurrentFragment()).showActiveCardOption(ondotCard);
		}

		// Hooking dynamic link(s) if present
		DynamicLink overlayLink = DynamicLinkUiHandler.getInstance().getDynamicLink(StringDecoder.split("", 3), "", ondotCard.getDynamicLinks());
		// An overlay link is present when the handler finds one among the card's dynamic links for
		// the decoded key.
		boolean overlayDynamicLink = overlayLink != null;

		// When the host hides card state or an overlay link exists, the state overlay is skipped
		// and the activation branches below decide what is shown.
		if(hideCardState || overlayDynamicLink){

		}else if(!cardStateCommonCode.equalsIgnoreCase(StringDecoder.split("", 837))){
			cardActivateOverlay.setVisibility(View.VISIBLE);
			cardInactivationStatus.setVisibility(View.VISIBLE);
			if (ondotCard.getcardState() != null) {
				cardInactivationStatus.setText(ondotCard.getcardState());
			}

			frontLayout.setContentDescription(frontLayout.getContentDescription() + StringDecoder.split("", 3) + context.getString(R.string.app_cards_cardStatus_text) + StringDecoder.split("", -15) + cardInactivationStatus.getText());
			return;
		}

		// An overlay link is inserted only when activation is not offered, so the two overlays are
		// never shown together. The link's listener comes from whichever host is present.
		if(overlayDynamicLink && !showActivate){
			if(context instanceof CardDetailFragmentActivity) {
				DynamicLinkUiHandler.getInstance().insertOverlayDynamicLinkView(context, 3, frontLayout.findViewById(R.id.card_layout_2), overlayLink,
						((CardDetailFragmentActivity)context).getCardDetailFragment().dynamicLinkListener);
				frontLayout.setContentDescription(frontLayout.getContentDescription() + StringDecoder.split("", 4) + context.getString(R.string.app_cards_cardStatus_text) + StringDecoder.split("", 6) + textCardActivationStatus.getText());
			}
			else if (MCSApplicationInstance.getCurrentFragment() instanceof CardDetailFragment) {
				DynamicLinkUiHandler.getInstance().insertOverlayDynamicLinkView(context, 3, frontLayout.findViewById(R.id.card_layout_2), overlayLink,
						((CardDetailFragment) MCSApplicationInstance.getCurrentFragment()).dynamicLinkListener);
				frontLayout.setContentDescription(frontLayout.getContentDescription() + StringDecoder.split("", 83) + context.getString(R.string.app_cards_cardStatus_text) + StringDecoder.split("", 585) + textCardActivationStatus.getText());
			}
		}
		else if(showActivate){
			// The activation overlay becomes clickable and routes to the host that was detected,
			// through the helpers at the end of the class.
			if(context instanceof CardDetailFragmentActivity) {
				cardActivateOverlay.setVisibility(View.VISIBLE);
				textCardActivationStatus.setVisibility(View.VISIBLE);
				frontLayout.setContentDescription(frontLayout.getContentDescription() + StringDecoder.split("", 6) + context.getString(R.string.app_cards_cardStatus_text) + StringDecoder.split("", 2907) + textCardActivationStatus.getText());
				textCardActivationStatus.setOnClickListener(arg0 -> activateCardFromActivity(context, ondotCard, arg0));
			}
			else if (MCSApplicationInstance.getCurrentFragment() instanceof CardDetailFragment) {
				cardActivateOverlay.setVisibility(View.VISIBLE);
				textCardActivationStatus.setVisibility(View.VISIBLE);
				frontLayout.setContentDescription(frontLayout.getContentDescription() + StringDecoder.split("", -64) + context.getString(R.string.app_cards_cardStatus_text) + StringDecoder.split("", 989) + textCardActivationStatus.getText());
				textCardActivationStatus.setOnClickListener(arg0 -> activateCardFromFragment(ondotCard, arg0));
			}
		}
	}

	/**
	 * Returns false for a null directory or URL instead of throwing. A cached file is named by the
	 * decimal string of url.hashCode(), so a URL hashing to -42 is looked for as "-42".
	 */
	private static boolean isBrandingCached(File cacheDirectory, String url) {
		if (cacheDirectory == null || url == null) {
			return false;
		}
		File destImage = new File(cacheDirectory, String.valueOf(url.hashCode()));
		return destImage.exists();
	}

	/**
	 * Both paths delegate to BaseActivity: an instance method when the context is a BaseActivity,
	 * otherwise the static variant with the context passed as an Activity.
	 */
	private static Bitmap getBrandingBitmap(Context context, String brandingUrl) {
		if (context instanceof BaseActivity) {
			return ((BaseActivity) context).getBrandingImages(brandingUrl);
		} else {
			return BaseActivity.getBrandingImages(brandingUrl, (Activity) context);
		}
	}

	/**
	 * Sets art on an existing card view only when imageUrl matches a configured bin or type URL. A
	 * view holding add_card_layout, an empty imageUrl or a missing image view leaves the view
	 * unchanged.
	 */
	public static void setCardArt(Context context, OndotCard ondotCard, View createCardView, String imageUrl, MCSLogger MCSLogger) {
		if(TextUtils.isEmpty(imageUrl) || createCardView.findViewById(R.id.add_card_layout) != null){
			return;
		}

		RoundedCardImage cardImage = createCardView.findViewById(R.id.img_card_front);
		if(cardImage == null) {
			return;
		}
		cardImage.setBorderForImage(context);
		// The card group from which card was loaded
		String associatedCardGroup = ondotCard.getCardGroupId();

		String cardBrandingUrl ="";

		if (!TextUtils.isEmpty(ondotCard.getCardBinId())) {
			String binImageKey = String.format(context.getString(R.string.app_cards_cardImageFrontBin_value), ondotCard.getCardBinId());
			String binImageUrlValue = AssetsSingleton.getSharedInstance().getBrandingUrl(context, binImageKey, associatedCardGroup);
			// The bin image url exists and equals with image url
			if (!TextUtils.isEmpty(binImageUrlValue) && binImageUrlValue.equalsIgnoreCase(imageUrl)) {
				// A bin match with a bitmap logs and returns at once. A bin match without a bitmap
				// still sets cardBrandingUrl, which skips the type check below.
				cardBrandingUrl = AssetsSingleton.getSharedInstance().getBrandingUrl(context, binImageKey, associatedCardGroup);
				Bitmap cardImageBitmap = getBrandingBitmap(context, cardBrandingUrl);
				if (cardImageBitmap != null) {
					String logMessage = StringDecoder.split("", -127) + ondotCard.getCrdNo() + StringDecoder.split("", -9) + imageUrl;
					MCSLogger.debug(StringDecoder.split("", -75), logMessage);
					cardImage.setImageBitmap(cardImageBitmap);
					return;
				}
			}
		}

		// Use the image for the specific card type
		if (TextUtils.isEmpty(cardBrandingUrl) && (ondotCard.getcardType() != null && !ondotCard.getcardType().equalsIgnoreCase(""))) {
			// Reached when no bin URL matched. The type URL must also equal imageUrl, ignoring
			// case, before its bitmap is applied.
			String typeImageKey = String.format(context.getString(R.string.app_cards_cardImageFrontType_value), ondotCard.getcardType());
			String typeImageUrlValue = AssetsSingleton.getSharedInstance().getBrandingUrl(context, typeImageKey, associatedCardGroup);
			// The type image url exists and equals with image url
			if (!TextUtils.isEmpty(typeImageUrlValue) && typeImageUrlValue.equalsIgnoreCase(imageUrl)) {
				cardBrandingUrl = AssetsSingleton.getSharedInstance().getBrandingUrl(context, typeImageKey, associatedCardGroup);
				Bitmap cardImageBitmap = getBrandingBitmap(context, cardBrandingUrl);
				if (cardImageBitmap != null) {
					MCSLogger.debug(StringDecoder.split("", 4), StringDecoder.split("", 4) + ondotCard.getCrdNo() + StringDecoder.split("", -46) + imageUrl);
					cardImage.setImageBitmap(cardImageBitmap);
				}
			}
		}
	}

	public View getView() {
		return rootView;
	}

	/**
	 * currentPosition is zero-based; for index 0 of 5 cards the text holds a decoded prefix, "1 ",
	 * the page-indicator resource and "5". It depends on the constructor having set frontLayout.
	 * Each call appends to the existing description rather than replacing it, so repeated calls
	 * add repeated position text.
	 */
	public void setCurrentPosition(int currentPosition, int totalCardsCount){
		StringBuilder pageNum = new StringBuilder();
		pageNum.append (StringDecryptor.equals(29, "")).append (currentPosition + 1).append (" ").append (context.getString(R.string.of_for_page_indicator)).append(totalCardsCount);
		String cardContentDescription = pageNum.toString();
		frontLayout.setContentDescription(frontLayout.getContentDescription() + StringDecryptor.equals(2457, "")+ cardContentDescription);
	}

	/**
	 * Reached only through the listener set when the context was a CardDetailFragmentActivity, so
	 * the cast matches that check. The clicked view is not used.
	 */
	private static void activateCardFromActivity(Context context, OndotCard card, View view) {
		CardDetailFragmentActivity cardDetailFragmentActivity = (CardDetailFragmentActivity)context;
		cardDetailFragmentActivity.onClickActivateCard(card);
	}

	/**
	 * Reads the current fragment again when clicked rather than holding on to the one seen during
	 * construction.
	 */
	private static void activateCardFromFragment(OndotCard card, View view) {
		CardDetailFragment cardDetailFragment = (CardDetailFragment)MCSApplicationInstance.getCurrentFragment();
		cardDetailFragment.onClickActivateCard(card);
	}
}
