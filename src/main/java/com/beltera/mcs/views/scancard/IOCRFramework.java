/*
 * Splits card scanning into launching a scan and later turning its activity result into details
 * for a handler.
 */
package com.beltera.mcs.views.scancard;

import android.content.Context;
import android.content.Intent;

public interface IOCRFramework {

	void scanCard(Context context);

	void handleScanCardResult(int requestCode, Intent intent, IScanCardResultHandler scanCardController);

}
