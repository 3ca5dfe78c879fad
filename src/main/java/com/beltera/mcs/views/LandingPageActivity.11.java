package com.beltera.mcs.views;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageSwitcher;
import android.widget.ViewSwitcher;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.LandingPageViewController;
import com.beltera.mcs.model.BottomBarItem;
import com.beltera.mcs.multilingual.LanguageHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandingPageActivity extends BaseActivity implements ViewSwitcher.ViewFactory, View.OnClickListener,
		callbacks.ActivityCallbacks.ActivityResultListener {

	private static boolean isRequestInFlight;
	private ImageSwitcher imageSwitcher;
	boolean companionSetupPending;
	boolean companionInitialized;
	private ArrayList<Drawable> animationImages = new ArrayList<Drawable>();
	boolean fromPush = false;
	
	@Override
	public void onRestart() {
		super.onRestart();
		LanguageHelper helper = LanguageHelper.getLanguageHelper();
		if (helper.isLanguageChangedInLogin()) {
			String newLanguageCode = helper
					.getLanguageFromPref(LandingPageActivity.this);
			OnDotAppUtils.switchLocal(LandingPageActivity.this,
					newLanguageCode, null);
			buildUserInterface();
			boolean isLandingPage = true;
			HashMap<Integer, BottomBarItem> menuItemsMap = buildBottomBarItems();
			int color = R.style.menu_text_gray;
			setBottomBar(isLandingPage, menuItemsMap, color);
			setBottomBarColor(y1.b_2.c(this, R.color.app_landingpage_bottomBar_color));
			helper.setLanguageChangedInLogin(false);
		}
	}
	
	@Override
	public void onUpdateComplete( String updateMessage ) {	
		if( !companionSetupPending ) {
			loginVsRetryViewHandler( true );
			companionSetupPending = true;
		}
	}

	@Override
	public void requestData() {
		Intent currentIntent = getIntent();
		fromPush = currentIntent.getBooleanExtra(StringDecryptor.decrypt(4, ""), false);

		if (!isRequestInFlight && !isSSODataLoading && !fromPush) {
			if (controller == null) {
				controller = new LandingPageViewController(this, this);
			}
			if (companionInitialized) {
				companionInitialized = false;
				controller.requestData(StringDecryptor.decrypt(6, ""), null);
			} else {
				controller.requestData(StringDecryptor.decrypt(4, ""), null);
				controller.requestData(StringDecryptor.decrypt(4, ""), null);
			}
		}
	}
	
	public void showSystemMessageDialog(List<String> systemMessages) {

		if(!systemMessages.isEmpty()) {
			for (int i = 0; i < systemMessages.size(); i++) {

				SystemMessageDialogListener dialogListener = new SystemMessageDialogListener(this, systemMessages, i);
				OnDotDialogUtils.showMessageDialog(this,
						getString(R.string.app_appName_value), systemMessages.get(i), dialogListener);
			}
		} else {
			//No system messages available
			loginVsRetryViewHandler(false);
		}
	}

	/**
	 * Display images as alternating slideshow.
	 */
	public void startImageSwticher() {
		animationImages.clear();

		Resources resources = getResources();
		TypedArray imagesIds = resources
				.obtainTypedArray(R.array.app_landingpage_animationImages_values);

		for (int i = 0; i < imagesIds.length(); i++) {
			if (imagesIds.getResourceId(i, -1) != -1) {
				animationImages.add(y1.b_2.e(this,
						imagesIds.getResourceId(i, -1)));
			}
		}

		imageSwitcher = (ImageSwitcher) findViewById(R.id.imageSwitcher1);
		imageSwitcher.removeAllViews();
		imageSwitcher.setFactory(() -> createFullScreenImageView());
		if (animationImages != null && animationImages.isEmpty()) {
			imageSwitcher.setVisibility(View.GONE);
			return;
		}
		// Set animation
		Animation anim_in = new AlphaAnimation(0.0f, 1.0f);
		anim_in.setDuration(1500);
		Animation anim_out = new AlphaAnimation(1.0f, 0.0f);
		anim_out.setDuration(1500);

		if (animationImages != null && animationImages.size() > 1) {
			imageSwitcher.setInAnimation(anim_in);
			imageSwitcher.setOutAnimation(anim_out);
		}
		// Start loading images
		imageSwitcher.postDelayed(new ImageSwitchTask(this), 0);

	}

}
