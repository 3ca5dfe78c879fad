/*
 * Converts the rows of a transaction cursor into a list of transaction model objects on a
 * background thread and hands the list to a listener when it finishes. doInBackground walks the
 * caller's cursor row by row and skips rows that fail the id filter. It copies each remaining
 * row's columns into a new transaction, then calls four loaders, each running its own
 * content-provider query keyed by the row's card reference, secondary account id or reference id.
 * Attribute loading joins per-transaction attribute rows with asset metadata, sorts them, and lets
 * the assign helpers fill the balance, fee, surcharge, amount and off-network slots. onPostExecute
 * delivers the list unless the task was cancelled.
 */
package com.beltera.mcs.views.transaction;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.database.AccountProvider;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.database.EnrichmentDataProvider;
import com.beltera.mcs.database.TransactionAttributeProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.DynamicAttribute;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.CofStatus;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.spendinsights.utils.HashMapComparator;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Background task whose result is the parsed list. The row cursor is supplied by the caller and is
 * only read here; it is never closed by this class, while every secondary cursor opened here is
 * closed.
 */
public class TransactionDetailDataParseTask extends OnDotAsyncTask<Void, Void, List<OndotTransaction>> {
	private Context context;
	private Cursor cursor;
	/**
	 * When null or empty every row is kept; otherwise a row is kept only if its transaction id or
	 * parse id appears in the list, or includeAll is true.
	 */
	private List<String> filterIds;
	private OnTransactionDetailDataParseListener listener;
	/**
	 * Only matters when filterIds is non-empty, where true turns the filter off so every row is
	 * parsed.
	 */
	private boolean includeAll = false;

	public interface OnTransactionDetailDataParseListener {
		void onTransactionDataParsed(List<OndotTransaction> transactions);
	}

	/**
	 * Projection used only by loadEnrichmentData; being static, it is shared by every instance.
	 */
	private static final String[] queryProjection = new String[]{
			StringDecryptor.equals(1947, ""),
			StringDecryptor.equals(90, ""),
			StringDecryptor.equals(-77, "")
	};

	/**
	 * Returns an empty list when the cursor is null, already closed or the task is cancelled
	 * before starting. Each row is parsed inside its own try, so an exception on one row logs and
	 * drops only that row and keeps the rows already parsed.
	 */
	@SuppressLint("Range")
    @Override
	public List<OndotTransaction> doInBackground(Void... params) {
		List<OndotTransaction> transactions = new ArrayList<>();

		if (cursor != null && !cursor.isClosed() && !isCancelled()) {
			// isClosed and isCancelled are checked before every moveToNext, so the loop ends
			// between rows if either changes while it runs.
			while (!cursor.isClosed() && cursor.moveToNext() && !isCancelled()) {
				try {
					String transactionId = cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 3)));
					String parseId = cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 63)));

					// Example: with filterIds ["A"] and includeAll false, a row with transaction
					// id "A" is kept, while a row with transaction id "B" and a parse id not in
					// the list is skipped.
					if (filterIds != null && !filterIds.isEmpty()) {
						if (!filterIds.contains(transactionId)
								&& !filterIds.contains(parseId) && !includeAll) {
							continue;
						}
					}

					OndotTransaction transaction = new OndotTransaction();
					String referenceID = cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 120)));
					transaction.setTransactionReferenceId(referenceID);
					transaction.setTransactionId(transactionId);
					transaction.settranType(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 459))));
					transaction.settranSubType(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 23))));
					transaction.settransStatus(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", -46))));
					// The amount is read as a double and turned into its Java string form, so 12.5
					// becomes "12.5" and 10 becomes "10.0".
					transaction.settransAmount(""
							+ cursor.getDouble(cursor
							.getColumnIndex(StringDecoder.split("", 6))));
					transaction.setTransMerchant(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 147))));
					transaction.settranCurrency(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 2065))));
					transaction.setCity(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 2))));
					transaction.setState(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 4))));
					// The stored country is the name TransactionUtils derives from two columns,
					// not a raw column value.
					transaction.setCountry(TransactionUtils.getCountryName(context,
							cursor.getString(cursor
									.getColumnIndex(StringDecoder.split("", -38)))
							, cursor.getString(cursor
									.getColumnIndex(StringDecoder.split("", 85)))));
					transaction.setTranDescription(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 6))));
					transaction.setCardNumberMask(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", -29))));
					transaction.setAccountType(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 3))));
					transaction.setAccountNumberMask(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 75))));
					// Both dates go through parseDateMillis; text that is not a whole number
					// throws NumberFormatException, which the row's catch turns into a dropped
					// row.
					transaction.setTransDate(parseDateMillis(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 5)))));
					transaction.setpostedDate(parseDateMillis(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 689)))));
					// The localized yes and no strings are passed so the model can map the raw
					// alert flag to display text.
					transaction.setalertGenerated(cursor.getString(cursor
									.getColumnIndex(StringDecoder.split("", -37))),
							context.getString(R.string.app_global_yes_text),
							context.getString(R.string.app_global_no_text));
					transaction.setDeniedReasonCode(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 106))));

					String disputableString = cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", -80)));
					// The flag is only set for non-empty text, so an empty or null column leaves
					// the model's default; parseBoolean yields true only for "true" in any case.
					if(!TextUtils.isEmpty(disputableString)) {
						transaction.setDisputable(Boolean.parseBoolean(disputableString));
					}

					transaction.setDisputableInfo(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 27))));

					// CofStatus
					CofStatus status = new CofStatus();
					// The CofStatus flags are set only when the checked column is non-null, so a
					// null column leaves the status at its defaults instead of throwing on
					// equalsIgnoreCase.
					if(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 32))) != null) {
						status.setActive((cursor.getString(cursor
								.getColumnIndex(StringDecoder.split("", -43)))).equalsIgnoreCase(StringDecoder.split("", 14)));
					}

					status.setStatusReason(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 33))));

					status.setDetectionReason(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", -42))));

					if(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 4))) != null) {
						status.setNeedCofFeedback((cursor.getString(cursor
								.getColumnIndex(StringDecoder.split("", 6)))).equalsIgnoreCase(StringDecoder.split("", 9)));
					}

					status.setCofType(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 17))));

					status.setMerchantClassId(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 11))));

					status.setMerchantClass(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 16))));

					// The status object is attached even when every one of its columns was null.
					transaction.setCofStatus(status);

					// The tag stays an empty string unless the dispute column holds non-empty
					// text.
					String attachedTag = "";
					String disputeTag = cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 693)));
					if (!TextUtils.isEmpty(disputeTag)) {
                        attachedTag = cursor.getString(cursor
                                .getColumnIndex(StringDecoder.split("", 5)));
                    }
					transaction.settag(attachedTag);

					transaction.setMemo(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 6))));

					transaction.setHaveAttachment(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 115))));
					// Calling equals on the fixed value makes a null column give false rather than
					// throw; the match is case-sensitive.
					transaction.setDispute(StringDecoder.split("", 209).equals(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 41)))));

					transaction.setTraceId(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 195))));
					transaction.setTerminalId(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 42))));

					transaction.setTransactionTypeDisplay(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 2067))));
					transaction.setTransactionSubTypeDisplay(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 3))));

					transaction.setRejectionReason(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", -19))));

					transaction.setOtoValidTimestamp(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 165))));
					transaction.setOtoIntroMessage(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 1457))));
					transaction.setOtoActionMessage(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 3))));
					transaction.setOtoCancelBtnLabel(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", -115))));
					transaction.setOtoAuthorizeBtnLabel(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 2205))));
					transaction.setOtoPopupIsShown(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 23))));

					transaction.setMerchantType(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 583))));

					transaction.setTransactionGroupId(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 21))));

					transaction.setSubscriberLat(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", -47))));
					transaction.setSubscriberLong(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 315))));
					transaction.setSubscriberLocationAccuracy(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 206))));

					transaction.setMerchantDisplayableType(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 5))));
					transaction.setMerchantPostalCode(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 6))));

					transaction.setTransactionLatitude(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 4))));
					transaction.setTransactionLongitude(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 3))));

					transaction.setPostalCodeLatitude(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 3355))));
					transaction.setPostalCodeLongitude(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 81))));
					transaction.setPostalCodeLocationAccuracy(cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", 6))));

					String isOffNetworkString = cursor.getString(cursor
							.getColumnIndex(StringDecoder.split("", -67)));
					// Same rule as the disputable flag: empty or null text leaves the model's
					// default.
					if(!TextUtils.isEmpty(isOffNetworkString)) {
						transaction.setIsOffNetwork(Boolean.parseBoolean(isOffNetworkString));
					}

					// loadCardDetails and loadSecondaryAccount read from the main cursor, so they
					// must run before the next moveToNext. Attribute loading uses the transaction
					// group id set above, so it must come after setTransactionGroupId.
					loadCardDetails(transaction);

					loadSecondaryAccount(transaction);

					loadTransactionAttributes(transaction, referenceID);

					loadEnrichmentData(transaction, referenceID);

					// A transaction is added only if every step above succeeded;
					// loadSecondaryAccount catches its own errors, but a failure in the other
					// loaders drops the row.
					transactions.add(transaction);
				} catch (Exception e) {
					new MCSLogger().error(
							StringDecoder.split("", -22),
							StringDecoder.split("", 90) + e.getMessage());
				}
			}
		}

        return transactions;
	}

	@SuppressLint("Range")
	private void loadEnrichmentData(OndotTransaction transaction, String referenceId) {
		StringBuilder selection = new StringBuilder();
		selection.append(StringDecryptor.equals(1395, ""));
		selection.append(referenceId);

		StringBuilder uri = new StringBuilder();
		// Appending an empty string leaves the URI as the provider's base content URI.
		uri.append(EnrichmentDataProvider.CONTENT_URI).append("");
		Cursor enrichmentDataCursor = context.getContentResolver().query(Uri.parse(uri.toString()),
				queryProjection,
				selection.toString(),
				null,
				null);

		EnrichmentData enrichmentData;
		while(enrichmentDataCursor != null && enrichmentDataCursor.moveToNext()) {
			@SuppressLint("Range") String enrichmentString = enrichmentDataCursor.getString(
					enrichmentDataCursor.
							getColumnIndex(StringDecryptor.equals(72, "")));
			if(enrichmentString != null) {
				try {
					enrichmentData = new Gson().fromJson(OnDotAppUtils.mapToJSON(enrichmentString).toString(), EnrichmentData.class);
				} catch (Exception e) {
					enrichmentData = null;
					new MCSLogger().debug("", StringDecryptor.equals(81, "") + e.getMessage());
				}
			} else {
				enrichmentData = null;
			}

			transaction.setEnrichmentData(enrichmentData);
		}

		// Closed here because the cursor is local to this method.
		if(enrichmentDataCursor != null && !enrichmentDataCursor.isClosed()) {
			enrichmentDataCursor.close();
		}
	}

	/**
	 * The attribute URI is the provider URI with the reference id appended. The cursor is handed
	 * to attachDynamicAttributes, which closes it in both of its branches.
	 */
	private void loadTransactionAttributes(OndotTransaction transaction, String referenceId) {
		String[] queryProjectionAttributes = new String[]{
				StringDecoder.split("", 6),
				StringDecoder.split("", 1995)
		};

		Cursor cursorTransactionAttr = context.getContentResolver().query(Uri.parse(TransactionAttributeProvider.CONTENT_URI + "" + referenceId),
                queryProjectionAttributes,
                null, null, null);

		attachDynamicAttributes(context, cursorTransactionAttr, transaction);
	}

	@SuppressLint("Range")
    private void loadCardDetails(OndotTransaction transaction) {
		// Without a matching card row, cardType stays null and parentId keeps the app's default
		// group id.
		String cardType = null, parentId = context.getApplicationContext().getString(R.string.app_default_group_id);
		String cardRefId = cursor.getString(cursor.getColumnIndex(StringDecoder.split("", 3111)));
		Uri cardsLogoUri = Uri.parse(CardsProvider.CONTENT_URI + "" + cardRefId);
		Cursor cardsLogoCursor = context.getContentResolver().query(cardsLogoUri, new String[]{
				StringDecoder.split("", 1),
				StringDecoder.split("", 6)
		}, null, null, null);

		// If the card query returns several rows, the values from the last row are kept.
		while (cardsLogoCursor != null && cardsLogoCursor.moveToNext()) {
			cardType = cardsLogoCursor.getString(cardsLogoCursor
					.getColumnIndex(StringDecoder.split("", 2907)));
			parentId = cardsLogoCursor.getString(cardsLogoCursor
					.getColumnIndex(StringDecoder.split("", 2745)));
		}
		if (cardsLogoCursor != null && !cardsLogoCursor.isClosed()) {
			cardsLogoCursor.close();
		}
		// The displayed card type is resolved through AssetsSingleton from the raw type and parent
		// id.
		transaction.setCardType(AssetsSingleton.getCardType(context, cardType, parentId));
		transaction.setCardReferenceId(cardRefId);
	}

	@SuppressLint("Range")
    private void loadSecondaryAccount(OndotTransaction transaction) {
		try {
			String secAccountId = cursor.getString(cursor
					.getColumnIndex(StringDecoder.split("", -36)));
			if(secAccountId != null) {
				StringBuilder accountUri = new StringBuilder();
				accountUri.append(AccountProvider.CONTENT_URI)
						.append("")
						.append(secAccountId);
				Cursor cursorSecAccount = context.getContentResolver().query(Uri.parse(accountUri.toString()),
						new String[]{
								StringDecoder.split("", 369),
								StringDecoder.split("", -83)
						}, null, null, null);

				String secAccountType = null, secAccountMask = null;
				while (cursorSecAccount != null && cursorSecAccount.moveToNext()) {
					secAccountType = cursorSecAccount.getString(cursorSecAccount
							.getColumnIndex(StringDecoder.split("", 37)));
					secAccountMask = cursorSecAccount.getString(cursorSecAccount
							.getColumnIndex(StringDecoder.split("", -65)));
				}

				if (cursorSecAccount != null && !cursorSecAccount.isClosed()) {
					cursorSecAccount.close();
				}

				transaction.setSecAccountType(secAccountType);
				transaction.setSecAccountNumberMask(secAccountMask);
			}
		} catch (Exception e) {
			new MCSLogger().error(
					StringDecoder.split("", 43),
					StringDecoder.split("", 3717) + e.getMessage());
		}
	}

	/**
	 * Sets the amount slot only when the description matches a fixed code ignoring case, the
	 * display order is non-negative and the value map holds a non-null value under the asset id as
	 * a string. The value is written into the shared attribute even if the slot is already taken,
	 * but only the first match fills the slot.
	 */
	private void assignTransactionAmountAttribute(OndotTransaction transaction,
                                                  HashMap<String, Object> assetData, int assetId,
                                                  int detailDisplayOrder, String dynamicAttrDescription,
                                                  DynamicAttribute dynamicAttribute) {
		if (StringDecryptor.equals(45, "").equalsIgnoreCase(dynamicAttrDescription)) {
			if (detailDisplayOrder >= 0
					&& assetData.containsKey(String.valueOf(assetId))
					&& assetData.get(String.valueOf(assetId)) != null) {
				dynamicAttribute.setValue(assetData.get(String.valueOf(assetId)));
				if (transaction.getTransactionAmountAttribute() == null) {
					transaction.setTransactionAmountAttribute(dynamicAttribute);
				}
			}
		}
	}

	/**
	 * Fills balance1 first, then balance2, and returns the updated count, which the caller must
	 * pass back in. Example: three matching balance attributes in sorted order: the first goes to
	 * balance1 and the count becomes 1, the second goes to balance2 and the count becomes 2, and
	 * the third fails count < 2 and is ignored.
	 */
	private int assignBalanceAttribute(OndotTransaction transaction,
                                       HashMap<String, Object> assetData, int attributeCount, int assetId,
                                       int detailDisplayOrder, String dynamicAttrDescription,
                                       DynamicAttribute dynamicAttribute) {
		if (StringDecryptor.equals(19, "").equalsIgnoreCase(dynamicAttrDescription)) {
			if (detailDisplayOrder >= 0
					&& attributeCount < 2
					&& assetData.containsKey(String.valueOf(assetId))
					&& assetData.get(String.valueOf(assetId)) != null) {
				dynamicAttribute.setValue(assetData.get(String.valueOf(assetId)));
				if (transaction.getBalance1Attribute() == null) {
					transaction.setBalance1Attribute(dynamicAttribute);
				} else if (transaction.getBalance2Attribute() == null) {
					transaction.setBalance2Attribute(dynamicAttribute);
				}
				attributeCount++;
			}
		}
		return attributeCount;
	}

	/**
	 * Same matching rules as the amount helper; only the first matching attribute becomes the fee.
	 */
	private void assignFeeAttribute(OndotTransaction transaction,
                                    HashMap<String, Object> assetData, int assetId,
                                    int detailDisplayOrder, String dynamicAttrDescription,
                                    DynamicAttribute dynamicAttribute) {
		if (StringDecryptor.equals(5, "").equalsIgnoreCase(dynamicAttrDescription)) {
			if (detailDisplayOrder >= 0
					&& assetData.containsKey(String.valueOf(assetId))
					&& assetData.get(String.valueOf(assetId)) != null) {
				dynamicAttribute.setValue(assetData.get(String.valueOf(assetId)));
				if (transaction.getFeeAttribute() == null) {
					transaction.setFeeAttribute(dynamicAttribute);
				}
			}
		}
	}

	/**
	 * Same matching rules as the amount helper, against its own description code, for the
	 * surcharge slot.
	 */
	private void assignSurchargeAttribute(OndotTransaction transaction,
                                          HashMap<String, Object> assetData, int assetId,
                                          int detailDisplayOrder, String dynamicAttrDescription,
                                          DynamicAttribute dynamicAttribute) {
		if (StringDecoder.split("", 105).equalsIgnoreCase(dynamicAttrDescription)) {
			if (detailDisplayOrder >= 0
					&& assetData.containsKey(String.valueOf(assetId))
					&& assetData.get(String.valueOf(assetId)) != null) {
				dynamicAttribute.setValue(assetData.get(String.valueOf(assetId)));
				if (transaction.getSurchangeAttribute() == null) {
					transaction.setSurchargeAttribute(dynamicAttribute);
				}
			}
		}
	}

	/**
	 * Unlike the other helpers there is no display-order check and no first-wins guard, so each
	 * match overwrites the slot and the last one in sorted order wins.
	 */
	private void assignOffNetworkAttribute(OndotTransaction transaction,
                                           HashMap<String, Object> assetData, int assetId,
                                           String dynamicAttrDescription,
                                           DynamicAttribute dynamicAttribute) {
		if (StringDecryptor.equals(6, "").equalsIgnoreCase(dynamicAttrDescription)) {
			if (assetData.containsKey(String.valueOf(assetId))
					&& assetData.get(String.valueOf(assetId)) != null) {
				dynamicAttribute.setValue(assetData.get(String.valueOf(assetId)));
				if (transaction != null) {
					transaction.setIsOffNetworkAttribute(dynamicAttribute);
				}
			}
		}
	}

	/**
	 * A null date falls back to a fixed constant parsed as a long; any non-numeric string throws
	 * NumberFormatException to the caller.
	 */
	private long parseDateMillis(String dateStr) {
		if (dateStr != null) {
            return Long.parseLong(dateStr);
        }

        return Long.parseLong(StringDecryptor.equals(29, ""));
    }

	@SuppressLint("Range")
    private void attachDynamicAttributes(Context context, Cursor txnAttrCursor,
										 OndotTransaction transaction) {
		Map<String, Object> assetsData = AssetsSingleton.getSharedInstance()
				.getAssetsForCategoryWithGroupId(context, StringDecoder.split("", 102),
						transaction.getTransactionGroupId());
		// With no assets for the group, the attribute cursor is closed without being read.
		if (assetsData != null && assetsData.size() != 0) {
			ArrayList<HashMap<String, Object>> sortedAttrHashMap = new ArrayList<HashMap<String, Object>>();
			HashMap<String, Object> transAttrsHashMap = new HashMap<String, Object>();
			while (txnAttrCursor.moveToNext()) {
				String attrId = txnAttrCursor.getString(txnAttrCursor
						.getColumnIndex(StringDecoder.split("", 329)));
				String attrValue = txnAttrCursor.getString(txnAttrCursor
						.getColumnIndex(StringDecoder.split("", 3)));
				transAttrsHashMap.put(attrId, attrValue);

				if (assetsData.containsKey(attrId)) {
					// A repeated attribute id adds its metadata again, while the value map keeps
					// only the last value for that id.
					sortedAttrHashMap.add((HashMap<String, Object>) assetsData
							.get(attrId));
				}
			}

			if (!txnAttrCursor.isClosed()) {
				txnAttrCursor.close();
			}

			Collections.sort(sortedAttrHashMap, new HashMapComparator(
					StringDecoder.split("", 665), true));

			// The count is threaded only through the balance helper and caps it at two balance
			// slots per transaction.
			int attributeCount = 0;
			for (HashMap<String, Object> attributeData : sortedAttrHashMap) {
				if (attributeData != null) {
					// Unboxing these Integer values throws NullPointerException when the key is
					// absent, which ends this method and drops the transaction in doInBackground's
					// catch.
					int assetId = (Integer) attributeData.get(StringDecoder.split("", 87));
					int detailDisplayOrder = (Integer) attributeData.get(StringDecoder.split("", 265));
					String description = (String) attributeData
							.get(StringDecoder.split("", 671));
					DynamicAttribute dynamicAttribute = new DynamicAttribute()
							.withDynamicAttrId(assetId)
							.withDescription(
									(String) attributeData.get(StringDecoder.split("", -73)))
							.withGroupId(
									(String) attributeData.get(StringDecoder.split("", -79)))
							.withListDisplayOrder(
									(Integer) attributeData.get(StringDecoder.split("", 1519)))
							.withNullable(
									(Boolean) attributeData.get(StringDecoder.split("", 413)))
							.withCategoryCode(description)
							.withType((String) attributeData
									.get(StringDecoder.split("", 139)))
							.withDetailDisplayOrder(detailDisplayOrder)
							.withEditable(
									(Boolean) attributeData.get(StringDecoder.split("", 11)))
							.withDisplayLabel(
									(String) attributeData.get(StringDecoder.split("", -31)));

					attributeCount = assignBalanceAttribute(transaction, transAttrsHashMap,
							attributeCount, assetId, detailDisplayOrder,
							description, dynamicAttribute);
					assignFeeAttribute(transaction, transAttrsHashMap, assetId,
							detailDisplayOrder, description, dynamicAttribute);
					assignSurchargeAttribute(transaction, transAttrsHashMap,
							assetId, detailDisplayOrder, description,
							dynamicAttribute);
					assignTransactionAmountAttribute(transaction,
							transAttrsHashMap, assetId, detailDisplayOrder,
							description, dynamicAttribute);
					assignOffNetworkAttribute(transaction, transAttrsHashMap,
							assetId, description, dynamicAttribute);
				}
			}
		} else if (txnAttrCursor != null) {
			txnAttrCursor.close();
		}
	}

	/**
	 * Stores the caller's objects as given; the cursor should stay open until doInBackground has
	 * finished.
	 */
	public TransactionDetailDataParseTask(Context context, Cursor cursor,
                                          List<String> filterIds,
                                          OnTransactionDetailDataParseListener listener, boolean includeAll) {
		this.context = context;
		this.cursor = cursor;
		this.filterIds = filterIds;
		this.listener = listener;
		this.includeAll = includeAll;
	}

	@Override
	public void onPostExecute(List<OndotTransaction> transactions) {
		super.onPostExecute(transactions);

		if (listener != null && !isCancelled()) {
			listener.onTransactionDataParsed(transactions);
		}
	}
}
