/*
 * Starts ScanActivity to capture a card, then turns that activity's result intent into a
 * ScannedCardDetails and passes it to a handler. scanCard launches with request code 1012 and
 * handleScanCardResult accepts only that code, so the two values must stay equal.
 */
package com.beltera.mcs.views.scancard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

public class DyScan implements IOCRFramework {

	@Override
	public void scanCard(Context context) {
		try {
			Intent intent;

			intent = new Intent(context, ScanActivity.class);

			// 1012 is the request code used for the scan card activity
			if (context instanceof BaseActivity) {
				// A BaseActivity gets its result through its StartActivityForResultWrapper, with
				// the context itself cast as the listener, so such a context must also implement
				// ActivityResultListener or the cast throws ClassCastException.
				BaseActivity baseActivity;

				baseActivity = (BaseActivity) context;

				baseActivity.getStartActivityForResultWrapper().launch(intent,
						1012,
						((StartActivityForResultWrapper.ActivityResultListener) context));

			} else {
				Activity activity;

				// Any other context must be an Activity, and the result then comes back through
				// that activity's own onActivityResult.
				activity = (Activity) context;

				activity.startActivityForResult(intent, 1012);
			}

		} catch (ScanParseException e) {

		}
	}

	@Override
	public void handleScanCardResult(int requestCode, Intent intent, IScanCardResultHandler scanCardResultHandler) {
		// Results for any other request code return without calling the handler.
		if (1012 != requestCode) {
			return;
		}

		// A null intent also returns without calling the handler, as when ScanActivity finishes
		// without setting a result.
		if (null == intent) {
			return;
		}

		ScannedCardDetails scannedCardDetails;

		scannedCardDetails = new ScannedCardDetails();

		int cardNumberSeed = StringDecryptor.equals();
		// Each field is read as a string extra under a key built by StringDecryptor.equals, and
		// getStringExtra gives null for a missing key, which is stored unchanged.
		scannedCardDetails.setCardNumber(intent.getStringExtra(StringDecryptor.equals(5,
				cardNumberSeed * 4 % cardNumberSeed == 0 ? "" : StringDecoder.split("", 32))));
		int expiryDateSeed = StringDecryptor.equals();
		scannedCardDetails.setExpiryDate(intent.getStringExtra(StringDecryptor.equals(64,
				expiryDateSeed * 3 % expiryDateSeed == 0 ? "" : StringDecoder.split("", 113))));

		scanCardResultHandler.handleScanCardResult(scannedCardDetails);
	}

}
