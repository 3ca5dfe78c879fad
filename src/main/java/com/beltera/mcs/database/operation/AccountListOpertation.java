/*
 * Stores one account-list response in the app's local content providers, one account at a time,
 * and then deletes stored accounts through a selection built from the accounts just handled.
 * actOnAccountList is the driver. It checks the summary status code, keeps one account per key in
 * a HashMap, and hands each account's parts to updateAccount, insertAccountAttributes,
 * insertFundTransfer, insertMessages and insertCardMappings. Each of these builds ContentValues
 * tagged with the subscriber credentials from MCSUserModel and writes them through the
 * ContentResolver. updateAccount adds every non-null account id to the shared accountIds list, and
 * the delete step at the end reads that list, so updates must run before the delete.
 * InsertionCount is reset in the constructor and then given a total and a running count while the
 * accounts are processed.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;

import com.beltera.mcs.R;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.AccountAttributeProvider;
import com.beltera.mcs.database.AccountProvider;
import com.beltera.mcs.database.CardAccountMappingProvider;
import com.beltera.mcs.database.FundTransferProvider;
import com.beltera.mcs.database.InsertionCount;
import com.beltera.mcs.database.MessageProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotDatabaseUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.simple.JSONValue;

/**
 * A task built on OndotDatabaseAsync; its doInBackground takes the Context from the first argument
 * and runs all database work in actOnAccountList before deferring to the superclass.
 */
public class AccountListOpertation extends
		OndotDatabaseAsync {

	/**
	 * Stores the caller's maps, listener and group id in the inherited fields that
	 * actOnAccountList and the superclass read; accountData is the response that gets written to
	 * the database.
	 */
	public AccountListOpertation(String groupId, Map<String, Object> parameters, Map<String, Object> accountData, ConnectorResponseListener responseListener) {
		this.parameters = parameters;
		this.accountData = accountData;
		this.responseListener = responseListener;
		this.groupId = groupId;
		// Resets the shared InsertionCount singleton so the total and processed counts set later
		// in actOnAccountList start fresh for this task.
		InsertionCount.getInstance().resetValues();
	}

	/**
	 * Builds one ContentValues row for an account and updates the AccountProvider row addressed by
	 * accountId; it never inserts, so it relies on the provider to handle a URI with no matching
	 * row.
	 */
	private void updateAccount(Context context, Map<String, Object> account_response, String accountId, boolean isDebitCard, String groupId){

		// With no response map, nothing is written and the id is not added to accountIds, so that
		// account's id is also left out of the later delete.
		if (account_response == null)
			return;

		ContentValues accountContentvalues = new ContentValues();

		// For any nonzero check, check * 4 % check is 0, so the conditional yields the empty
		// string; the same pattern picks the empty-string argument throughout this class.
		int check = StringDecryptor.equals();
		accountContentvalues.put(StringDecryptor.equals(1281, check * 4 % check != 0 ? StringDecryptor.equals(113, "") : ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

		// The id is stored as a column and also appended to accountIds, which actOnAccountList
		// turns into the argument array of its delete.
		if(accountId != null){
			check = StringDecryptor.equals();
			accountContentvalues.put(StringDecryptor.equals(95, check * 4 % check != 0 ? StringDecoder.split("", 88) : ""), accountId);
			accountIds.add(accountId);
		}

		String column;

		// Eight optional fields follow, each with the same pattern: when the looked-up value is
		// non-null, the value read by the next lookup is stored with toString(), and absent fields
		// leave their column out of the update.
		check = StringDecryptor.equals();
		if(account_response.get(StringDecryptor.equals(5, check * 2 % check == 0 ? "" : StringDecryptor.equals(10, ""))) != null) {
			check = StringDecryptor.equals();
			column = StringDecryptor.equals(187, check * 4 % check != 0 ? StringDecryptor.equals(39, "") : "");
			check = StringDecryptor.equals();
			accountContentvalues.put(column, account_response.get(StringDecryptor.equals(-26, check * 5 % check == 0 ? "" : StringDecoder.split("", 79))).toString());
		}

		check = StringDecryptor.equals();
		if(account_response.get(StringDecryptor.equals(-22, check * 4 % check == 0 ? "" : StringDecryptor.equals(108, ""))) != null) {
			check = StringDecryptor.equals();
			column = StringDecryptor.equals(2623, check * 4 % check != 0 ? StringDecoder.split("", 91) : "");
			check = StringDecryptor.equals();
			accountContentvalues.put(column, account_response.get(StringDecryptor.equals(23, check * 2 % check == 0 ? "" : StringDecoder.split("", 31))).toString());
		}

		check = StringDecryptor.equals();
		if(account_response.get(StringDecryptor.equals(18, check * 5 % check != 0 ? StringDecoder.split("", 27) : "")) != null) {
			check = StringDecryptor.equals();
			column = StringDecryptor.equals(146, check * 3 % check == 0 ? "" : StringDecryptor.equals(19, ""));
			check = StringDecryptor.equals();
			accountContentvalues.put(column, account_response.get(StringDecryptor.equals(1269, check * 2 % check != 0 ? StringDecoder.split("", 39) : "")).toString());
		}

		check = StringDecryptor.equals();
		if(account_response.get(StringDecryptor.equals(539, check * 2 % check != 0 ? StringDecryptor.equals(40, "") : "")) != null) {
			check = StringDecryptor.equals();
			column = StringDecryptor.equals(4, check * 2 % check != 0 ? StringDecryptor.equals(66, "") : "");
			check = StringDecryptor.equals();
			accountContentvalues.put(column, account_response.get(StringDecryptor.equals(-24, check * 2 % check == 0 ? "" : StringDecryptor.equals(7, ""))).toString());
		}

		check = StringDecryptor.equals();
		if(account_response.get(StringDecryptor.equals(43, check * 5 % check == 0 ? "" : StringDecryptor.equals(68, ""))) != null) {
			check = StringDecryptor.equals();
			column = StringDecryptor.equals(59, check * 2 % check == 0 ? "" : StringDecryptor.equals(103, ""));
			check = StringDecryptor.equals();
			accountContentvalues.put(column, account_response.get(StringDecryptor.equals(40, check * 2 % check == 0 ? "" : StringDecoder.split("", 52))).toString());
		}

		check = StringDecryptor.equals();
		if(account_response.get(StringDecryptor.equals(30, check * 3 % check == 0 ? "" : StringDecoder.split("", 42))) != null) {
			check = StringDecryptor.equals();
			column = StringDecryptor.equals(5, check * 2 % check == 0 ? "" : StringDecryptor.equals(46, ""));
			check = StringDecryptor.equals();
			accountContentvalues.put(column, account_response.get(StringDecryptor.equals(5, check * 2 % check == 0 ? "" : StringDecoder.split("", 63))).toString());
		}

		check = StringDecryptor.equals();
		if(account_response.get(StringDecryptor.equals(1305, check * 3 % check != 0 ? StringDecoder.split("", 92) : "")) != null){
			check = StringDecryptor.equals();
			column = StringDecryptor.equals(12, check * 2 % check != 0 ? StringDecoder.split("", 20) : "");
			check = StringDecryptor.equals();
			accountContentvalues.put(column, account_response.get(StringDecryptor.equals(185, check * 2 % check != 0 ? StringDecoder.split("", 107) : "")).toString());

		}

		check = StringDecryptor.equals();
		if(account_response.get(StringDecryptor.equals(64, check * 3 % check == 0 ? "" : StringDecoder.split("", 107))) != null) {
			check = StringDecryptor.equals();
			column = StringDecryptor.equals(4, check * 3 % check == 0 ? "" : StringDecryptor.equals(62, ""));
			check = StringDecryptor.equals();
			accountContentvalues.put(column, account_response.get(StringDecryptor.equals(-57, check * 4 % check != 0 ? StringDecoder.split("", 12) : "")).toString());
		}

		// A null groupId leaves the group column out entirely rather than writing null.
		if(groupId != null) {
			check = StringDecryptor.equals();
			accountContentvalues.put(StringDecryptor.equals(4, check * 5 % check == 0 ? "" : StringDecoder.split("", 80)), groupId);
		}

		check = StringDecryptor.equals();
		// isDebitCard is written on every update, and comes from hasNonEmptyList in
		// actOnAccountList.
		accountContentvalues.put(StringDecryptor.equals(1403, check * 3 % check == 0 ? "" : StringDecryptor.equals(54, "")),  isDebitCard);

		// Integer.parseInt("0") is 0, so the else branch runs: resolver and builder are created
		// and step becomes 2.
		int step = 4;
		String flag = "0";
		String pendingFlag;
		ContentResolver resolver;
		StringBuilder uriBuilder;
		if (Integer.parseInt("0") != 0) {
			pendingFlag = "0";
			resolver = null;
			uriBuilder = null;
		} else {
			resolver = context.getContentResolver();
			uriBuilder = new StringBuilder();
			step = 2;
			pendingFlag = "0";
		}
		String separator;
		// With step at 2 the builder starts with AccountProvider.CONTENT_URI and the separator is
		// the empty string.
		if (step != 0) {
			uriBuilder.append(AccountProvider.CONTENT_URI);
			separator = "";
		} else {
			flag = pendingFlag;
			separator = null;
		}
		// flag stays "0", so the separator and accountId are appended; for an id "A1" the URI
		// string is the content URI followed directly by "A1".
		if (Integer.parseInt(flag) == 0) {
			uriBuilder.append(separator);
			uriBuilder.append(accountId);
		}
		// The where clause and its arguments are null, so the rows affected are chosen by the URI
		// alone.
		resolver.update(Uri.parse(uriBuilder.toString()), accountContentvalues, null, null);
	}

	/**
	 * Runs on the task's background thread; params[0] must be present and is the only Context
	 * used.
	 */
	@Override
	public String doInBackground(Context... params) {

		try{
			actOnAccountList(params[0]);
			return super.doInBackground(params);
		}
		catch(AccountListOpertation$ArrayOutOfBoundsException e){
			return null;
		}
	}

	/**
	 * Inserts one FundTransferProvider row holding the subscriber credentials, the account id, up
	 * to two JSON-serialized transfer lists and a timestamp; a null response writes nothing.
	 */
	private void insertFundTransfer(Context context,
			Map<String, Object> fundTranfersResponse, String acntId) {
		// FUND_TRANSFER

		if (fundTranfersResponse == null)
			return;

		ContentValues fundTranferContentvalues = new ContentValues();
		int check = StringDecoder.split();
		fundTranferContentvalues.put(StringDecoder.split(check * 4 % check == 0 ? "" : StringDecryptor.equals(16, ""), 3), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

		if(acntId != null){
			check = StringDecoder.split();
			fundTranferContentvalues.put(StringDecoder.split(check * 5 % check != 0 ? StringDecryptor.equals(76, "") : "", 47), acntId);
		}

		// The first list is stored only when its key is present with a non-null value; it is
		// wrapped in a one-entry map so the stored JSON is an object holding the list, not a bare
		// array.
		check = StringDecoder.split();
		if(fundTranfersResponse.containsKey(StringDecoder.split(check * 4 % check != 0 ? StringDecryptor.equals(6, "") : "", 74))){
			check = StringDecoder.split();
			if(fundTranfersResponse.get(StringDecoder.split(check * 5 % check == 0 ? "" : StringDecoder.split("", 88), 427)) != null){
				check = StringDecoder.split();
				// The value is cast to a list of string maps without a check, so the response must
				// hold that shape under this key.
				ArrayList<HashMap<String, String>> fundtransfer_post_deatails = (ArrayList<HashMap<String, String>>) fundTranfersResponse.get(StringDecoder.split(check * 3 % check != 0 ? StringDecoder.split("", 21) : "", 152));
				Map<String, Object> fundTranferPostDetail = new HashMap<String, Object>();
				check = StringDecoder.split();
				fundTranferPostDetail.put(StringDecoder.split(check * 3 % check == 0 ? "" : StringDecryptor.equals(5, ""), 1), fundtransfer_post_deatails);

				// JSONValue.toJSONString from json-simple serializes the wrapper map, and the
				// resulting string becomes the column value.
				String fundTranferPostJson = JSONValue.toJSONString(fundTranferPostDetail);
				check = StringDecoder.split();
				fundTranferContentvalues.put(StringDecoder.split(check * 4 % check == 0 ? "" : StringDecryptor.equals(118, ""), 1961), fundTranferPostJson);
			}
		}

		check = StringDecoder.split();
		// The second list follows the same containsKey, non-null, wrap and serialize steps as the
		// first, and goes into its own column.
		if(fundTranfersResponse.containsKey(StringDecoder.split(check * 2 % check == 0 ? "" : StringDecoder.split("", 76), 154))){
			check = StringDecoder.split();
			if(fundTranfersResponse.get(StringDecoder.split(check * 5 % check != 0 ? StringDecryptor.equals(84, "") : "", 39)) != null){
				check = StringDecoder.split();
				ArrayList<HashMap<String, String>> fundtransfer_get_deatails = (ArrayList<HashMap<String, String>>) fundTranfersResponse.get(StringDecoder.split(check * 3 % check != 0 ? StringDecryptor.equals(15, "") : "", 561));
				Map<String, Object> fundTranferGetDetail = new HashMap<String, Object>();
				check = StringDecoder.split();
				fundTranferGetDetail.put(StringDecoder.split(check * 4 % check != 0 ? StringDecryptor.equals(41, "") : "", 21), fundtransfer_get_deatails);

				String fundTranferGetJson = JSONValue.toJSONString(fundTranferGetDetail);
				check = StringDecoder.split();
				fundTranferContentvalues.put(StringDecoder.split(check * 3 % check != 0 ? StringDecryptor.equals(54, "") : "", 25), fundTranferGetJson);
			}
		}

		check = StringDecoder.split();
		// The write time is stored as epoch milliseconds from new Date().getTime().
		fundTranferContentvalues.put(StringDecoder.split(check * 5 % check != 0 ? StringDecryptor.equals(18, "") : "", 611), new Date().getTime());

		// One insert per call; a repeat call for the same account adds another row unless the
		// provider treats it otherwise.
		context.getContentResolver().insert(FundTransferProvider.CONTENT_URI, fundTranferContentvalues);

	}

	/**
	 * Turns each message map into a ContentValues row and writes them all in one bulkInsert to
	 * MessageProvider; gid is logged and, when non-null, stored on every row.
	 */
	private void insertMessages(Context context, List<Object> messageResponse, String gid) {

		MCSLogger logger = new MCSLogger();
		StringBuilder logBuilder;
		String logTag;
		if (Integer.parseInt("0") != 0) {
			logBuilder = null;
			logTag = null;
		} else {
			logBuilder = new StringBuilder();
			logTag = "";
		}
		int check = StringDecoder.split();
		String logPrefix = check * 5 % check != 0 ? StringDecryptor.equals(27, "") : "";
		// The gid is logged before the empty check, so it is logged even when the message list is
		// null or empty.
		logger.debug(logTag, logBuilder.append(Integer.parseInt("0") == 0 ? StringDecoder.split(logPrefix, 134) : logPrefix).append(gid).toString());

		// A null or empty list returns before any ContentResolver call, so no bulkInsert is made.
		if (messageResponse == null || messageResponse.isEmpty())
			return;

		ArrayList<ContentValues> messageContentvaluesList = new ArrayList<ContentValues>();

		// Builds one row per list element, in list order.
		for(Object msgObj: messageResponse){

			ContentValues messageContentValues;
			if (Integer.parseInt("0") != 0) {
				msgObj = null;
				messageContentValues = null;
			} else {
				messageContentValues = new ContentValues();
			}

			// Each element is cast to a map without a check; a non-map element throws
			// ClassCastException and stops the whole batch before anything is inserted.
			Map<String, Object> messageMap = (Map<String, Object>) msgObj;
			check = StringDecoder.split();
			messageContentValues.put(StringDecoder.split(check * 5 % check == 0 ? "" : StringDecryptor.equals(56, ""), 16), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

			String column;

			// The optional message fields below follow the same pattern: a non-null looked-up
			// value is stored with toString(), and a missing one leaves its column unset.
			check = StringDecoder.split();
			if(messageMap.get(StringDecoder.split(check * 5 % check == 0 ? "" : StringDecryptor.equals(58, ""), 741)) != null) {
				check = StringDecoder.split();
				column = StringDecoder.split(check * 5 % check == 0 ? "" : StringDecryptor.equals(82, ""), -51);
				check = StringDecoder.split();
				messageContentValues.put(column, messageMap.get(StringDecoder.split(check * 3 % check != 0 ? StringDecryptor.equals(4, "") : "", 143)).toString());
			}

			check = StringDecoder.split();
			if(messageMap.get(StringDecoder.split(check * 2 % check != 0 ? StringDecryptor.equals(99, "") : "", 6)) != null) {
				check = StringDecoder.split();
				column = StringDecoder.split(check * 4 % check == 0 ? "" : StringDecoder.split("", 28), 77);
				check = StringDecoder.split();
				messageContentValues.put(column, messageMap.get(StringDecoder.split(check * 4 % check == 0 ? "" : StringDecoder.split("", 79), 60)).toString());
			}

			check = StringDecoder.split();
			// The message text is URL-encoded before storage, so readers of this column must
			// decode it.
			if(messageMap.get(StringDecoder.split(check * 3 % check != 0 ? StringDecoder.split("", 122) : "", 1275)) != null){
				check = StringDecoder.split();
				String messsageText = messageMap.get(StringDecoder.split(check * 4 % check != 0 ? StringDecryptor.equals(112, "") : "", 124)).toString();

				// If encoding fails the exception is swallowed and the unencoded text is stored
				// instead.
				try {
					check = StringDecoder.split();
					messsageText = URLEncoder.encode(messsageText, StringDecoder.split(check * 3 % check != 0 ? StringDecoder.split("", 60) : "", 495));
                } catch (Exception e) {}

				check = StringDecoder.split();
				messageContentValues.put(StringDecoder.split(check * 2 % check != 0 ? StringDecoder.split("", 94) : "", 17), messsageText);
			}

			// The uid column is always written; a missing or null value becomes the empty string
			// rather than leaving the column out.
			String uId;
			check = StringDecoder.split();
			if (messageMap.get(StringDecoder.split(check * 5 % check != 0 ? StringDecoder.split("", 43) : "", 1173)) != null) {
				check = StringDecoder.split();
				uId = messageMap.get(StringDecoder.split(check * 4 % check == 0 ? "" : StringDecryptor.equals(87, ""), 3)).toString();
			} else {
				uId = "";
			}
			check = StringDecoder.split();
			messageContentValues.put(StringDecoder.split(check * 2 % check == 0 ? "" : StringDecryptor.equals(103, ""), 261), uId);

			// This column gets a fixed value from StringDecoder.split, the same on every message
			// row.
			check = StringDecoder.split();
			column = StringDecoder.split(check * 2 % check != 0 ? StringDecoder.split("", 13) : "", 819);
			check = StringDecoder.split();
			messageContentValues.put(column, StringDecoder.split(check * 5 % check != 0 ? StringDecoder.split("", 88) : "", -39));

			check = StringDecoder.split();
			if(messageMap.get(StringDecoder.split(check * 3 % check == 0 ? "" : StringDecryptor.equals(106, ""), -5)) != null) {
				check = StringDecoder.split();
				column = StringDecoder.split(check * 3 % check == 0 ? "" : StringDecryptor.equals(125, ""), 58);
				check = StringDecoder.split();
				messageContentValues.put(column, messageMap.get(StringDecoder.split(check * 4 % check == 0 ? "" : StringDecoder.split("", 119), 205)).toString());
			}

			check = StringDecoder.split();
			if(messageMap.get(StringDecoder.split(check * 5 % check == 0 ? "" : StringDecoder.split("", 19), -34)) != null) {
				check = StringDecoder.split();
				column = StringDecoder.split(check * 4 % check != 0 ? StringDecoder.split("", 72) : "", 3);
				check = StringDecoder.split();
				messageContentValues.put(column, messageMap.get(StringDecoder.split(check * 4 % check != 0 ? StringDecryptor.equals(27, "") : "", 1599)).toString());
			}

			check = StringDecoder.split();
			if(messageMap.get(StringDecoder.split(check * 3 % check != 0 ? StringDecoder.split("", 98) : "", -42)) != null) {
				check = StringDecoder.split();
				column = StringDecoder.split(check * 3 % check != 0 ? StringDecryptor.equals(87, "") : "", 5);
				check = StringDecoder.split();
				messageContentValues.put(column, messageMap.get(StringDecoder.split(check * 5 % check == 0 ? "" : StringDecryptor.equals(41, ""), 533)).toString());
			}

			check = StringDecoder.split();
			if(messageMap.get(StringDecoder.split(check * 3 % check == 0 ? "" : StringDecoder.split("", 108), 58)) != null) {
				check = StringDecoder.split();
				column = StringDecoder.split(check * 4 % check == 0 ? "" : StringDecoder.split("", 78), 1677);
				check = StringDecoder.split();
				messageContentValues.put(column, messageMap.get(StringDecoder.split(check * 4 % check == 0 ? "" : StringDecryptor.equals(47, ""), 805)).toString());
			}

			// Each row gets the group id only when gid is non-null, and the id is logged again per
			// message.
			if(gid != null){
				MCSLogger groupLogger = new MCSLogger();
				int logStep;
				StringBuilder groupLogBuilder;
				String groupLogTag;
				if (Integer.parseInt("0") != 0) {
					logStep = 14;
					groupLogBuilder = null;
					groupLogTag = null;
				} else {
					groupLogBuilder = new StringBuilder();
					groupLogTag = "";
					logStep = 12;
				}
				int logSeed;
				int logFactor;
				int logDivisor;
				if (logStep != 0) {
					logSeed = StringDecoder.split();
					logFactor = 4;
					logDivisor = logSeed;
				} else {
					logDivisor = 1;
					logSeed = 1;
					logFactor = 1;
				}
				String groupLogPrefix = logSeed * logFactor % logDivisor == 0 ? "" : StringDecryptor.equals(78, "");
				if (Integer.parseInt("0") == 0) {
					groupLogPrefix = StringDecoder.split(groupLogPrefix, 1925);
				}
				groupLogger.debug(groupLogTag, groupLogBuilder.append(groupLogPrefix).append(gid).toString());
				check = StringDecoder.split();
				messageContentValues.put(StringDecoder.split(check * 2 % check == 0 ? "" : StringDecoder.split("", 59), 107), gid);
			}

			check = StringDecoder.split();
			// Each row is stamped with its own new Date().getTime(), so rows in one batch can
			// differ by a few milliseconds.
			messageContentValues.put(StringDecoder.split(check * 5 % check == 0 ? "" : StringDecoder.split("", 48), -6), new Date().getTime());
			messageContentvaluesList.add(messageContentValues);
		}

		// The array is sized to the list, so toArray fills it in place; for three messages
		// bulkInsert receives a three-element array.
		int step = 5;
		int size = messageContentvaluesList.size();
		ContentValues[] contentValueAry;
		MCSLogger insertLogger;
		if (Integer.parseInt("0") != 0) {
			contentValueAry = null;
			insertLogger = null;
		} else {
			contentValueAry = new ContentValues[size];
			insertLogger = new MCSLogger();
		}
		check = StringDecoder.split();
		String insertMessage = check * 2 % check == 0 ? "" : StringDecryptor.equals(3, "");
		if (Integer.parseInt("0") != 0) {
			step = 4;
		} else {
			insertMessage = StringDecoder.split(insertMessage, 3);
		}
		ContentResolver contentResolver;
		if (step != 0) {
			insertLogger.debug("", insertMessage);
			contentResolver = context.getContentResolver();
		} else {
			contentResolver = null;
		}
		// A single bulkInsert writes every row collected in the loop above.
		contentResolver.bulkInsert(MessageProvider.CONTENT_URI, messageContentvaluesList.toArray(contentValueAry));

	}



	/**
	 * Inserts one AccountAttributeProvider row per element of the attribute list, each carrying
	 * the credentials, the account value acntbrdgnbr, up to two attribute fields, the group id and
	 * a timestamp.
	 */
	private void insertAccountAttributes(Context context,
			List<Object> accountAttributesResponse, String acntbrdgnbr, String groupId){
		// INSERT ACCOUNT ATTRIBUTES
		if (accountAttributesResponse == null || accountAttributesResponse.isEmpty())
			return;

		for(Object accntAttribObj : accountAttributesResponse){

			// Integer.parseInt("0") is 0, so the element is always cast to a map; a non-map
			// element throws ClassCastException.
			Map<String, Object> accountAttribMap = Integer.parseInt("0") == 0? (Map<String, Object>) accntAttribObj : null;
			ContentResolver resolver = null;
			ContentValues accountAttributeContentvalues = new ContentValues();
			int check = StringDecoder.split();
			accountAttributeContentvalues.put(StringDecoder.split(check * 3 % check == 0 ? "" : StringDecryptor.equals(91, ""), 39), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

			if(acntbrdgnbr != null) {
				check = StringDecoder.split();
				accountAttributeContentvalues.put(StringDecoder.split(check * 5 % check == 0 ? "" : StringDecoder.split("", 1), 663), acntbrdgnbr);
			}

			String column;

			check = StringDecoder.split();
			// Each attribute field is copied only when its key is present and its value is
			// non-null, and is stored with toString().
			if(accountAttribMap.containsKey(StringDecoder.split(check * 4 % check == 0 ? "" : StringDecoder.split("", 51), 162))) {
				check = StringDecoder.split();
				if(accountAttribMap.get(StringDecoder.split(check * 2 % check == 0 ? "" : StringDecryptor.equals(8, ""), -30)) != null ) {
					check = StringDecoder.split();
					column = StringDecoder.split(check * 4 % check != 0 ? StringDecryptor.equals(94, "") : "", 1763);
					check = StringDecoder.split();
					accountAttributeContentvalues.put(column, accountAttribMap.get(StringDecoder.split(check * 3 % check != 0 ? StringDecryptor.equals(76, "") : "", 43)).toString());
				}
			}

			check = StringDecoder.split();
			if(accountAttribMap.containsKey(StringDecoder.split(check * 4 % check == 0 ? "" : StringDecryptor.equals(118, ""), 153))) {
				check = StringDecoder.split();
				if(accountAttribMap.get(StringDecoder.split(check * 5 % check == 0 ? "" : StringDecoder.split("", 124), 4)) != null ) {
					check = StringDecoder.split();
					column = StringDecoder.split(check * 4 % check != 0 ? StringDecryptor.equals(16, "") : "", 969);
					check = StringDecoder.split();
					accountAttributeContentvalues.put(column, accountAttribMap.get(StringDecoder.split(check * 2 % check == 0 ? "" : StringDecoder.split("", 53), 1403)).toString());
				}
			}

			check = StringDecoder.split();
			// Unlike the other methods, groupId is put even when it is null, so the row gets an
			// explicit null in that column.
			accountAttributeContentvalues.put(StringDecoder.split(check * 4 % check == 0 ? "" : StringDecryptor.equals(87, ""), 4), groupId);
			check = StringDecoder.split();
			accountAttributeContentvalues.put(StringDecoder.split(check * 5 % check != 0 ? StringDecryptor.equals(124, "") : "", -25), new Date().getTime());

			Uri uri;
			if (Integer.parseInt("0") != 0) {
				uri = null;
			} else {
				resolver = context.getContentResolver();
				uri = AccountAttributeProvider.CONTENT_URI;
			}
			// Each attribute is inserted separately, so a failure partway leaves the earlier rows
			// in place.
			resolver.insert(uri, accountAttributeContentvalues);
		}
	}

	/**
	 * Inserts one CardAccountMappingProvider row per mapping, holding the credentials, up to two
	 * mapping fields, the group id when non-null and two timestamps.
	 */
	private void insertCardMappings(Context context,
			List<Object> cardMappingsResponse, String groupId) {

		if (cardMappingsResponse == null || cardMappingsResponse.isEmpty())
			return;

		// The list is cast through a raw List to a list of HashMaps, so each element must really
		// be a HashMap or iteration throws ClassCastException.
		for(HashMap<String, Object> cardMappingsDetailObj : (List<HashMap<String, Object>>) (List) cardMappingsResponse){
			ContentValues cardMappingContentValues = new ContentValues();

			int check = StringDecoder.split();
			cardMappingContentValues.put(StringDecoder.split(check * 5 % check != 0 ? StringDecoder.split("", 64) : "", 209), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

			String column;

			check = StringDecoder.split();
			if(cardMappingsDetailObj.get(StringDecoder.split(check * 5 % check == 0 ? "" : StringDecryptor.equals(109, ""), 507)) != null ) {
				check = StringDecoder.split();
				column = StringDecoder.split(check * 5 % check == 0 ? "" : StringDecryptor.equals(118, ""), 4);
				check = StringDecoder.split();
				cardMappingContentValues.put(column, cardMappingsDetailObj.get(StringDecoder.split(check * 4 % check != 0 ? StringDecoder.split("", 37) : "", 8)).toString());
			}

			if(groupId != null) {
				check = StringDecoder.split();
				cardMappingContentValues.put(StringDecoder.split(check * 3 % check == 0 ? "" : StringDecryptor.equals(80, ""), 4), groupId);
			}
			check = StringDecoder.split();
			if(cardMappingsDetailObj.get(StringDecoder.split(check * 3 % check == 0 ? "" : StringDecryptor.equals(105, ""), 61)) != null ) {
				check = StringDecoder.split();
				column = StringDecoder.split(check * 5 % check == 0 ? "" : StringDecryptor.equals(90, ""), 52);
				check = StringDecoder.split();
				cardMappingContentValues.put(column, cardMappingsDetailObj.get(StringDecoder.split(check * 5 % check == 0 ? "" : StringDecoder.split("", 67), -10)).toString());
			}

			// The two time columns come from separate new Date() calls, so they can differ by a
			// millisecond.
			check = StringDecoder.split();
			cardMappingContentValues.put(StringDecoder.split(check * 2 % check != 0 ? StringDecoder.split("", 59) : "", 4), new Date().getTime());
			check = StringDecoder.split();
			cardMappingContentValues.put(StringDecoder.split(check * 2 % check != 0 ? StringDecryptor.equals(16, "") : "", -26), new Date().getTime());

			ContentResolver resolver;
			Uri uri;
			if (Integer.parseInt("0") != 0) {
				resolver = null;
				uri = null;
			} else {
				resolver = context.getContentResolver();
				uri = CardAccountMappingProvider.CONTENT_URI;
			}
			// Each mapping is its own insert call.
			resolver.insert(uri, cardMappingContentValues);
		}
	}

	/**
	 * Returns true when either of two list-valued keys in the given map holds a non-empty list; a
	 * null map, absent keys, null values and empty lists all give false.
	 */
	private boolean hasNonEmptyList(Object object){
		Map<String, Object> accountData = (Map<String, Object>) object;

		if(accountData != null){
			int check = StringDecoder.split();
			if(accountData.containsKey(StringDecoder.split(check * 5 % check != 0 ? StringDecoder.split("", 34) : "", 1287))){
				check = StringDecoder.split();
				if(accountData.get(StringDecoder.split(check * 5 % check != 0 ? StringDecryptor.equals(119, "") : "", -49)) != null  ){
					check = StringDecoder.split();
					// The value is cast to ArrayList, so a different List implementation under
					// this key throws ClassCastException.
					if(!((ArrayList<Map<String, Object>>) accountData.get(StringDecoder.split(check * 5 % check != 0 ? StringDecoder.split("", 99) : "", 3135))).isEmpty())
						return true;
				}
			}
			check = StringDecoder.split();
			if(accountData.containsKey(StringDecoder.split(check * 2 % check != 0 ? StringDecoder.split("", 95) : "", 5))){
				check = StringDecoder.split();
				if(accountData.get(StringDecoder.split(check * 3 % check != 0 ? StringDecryptor.equals(58, "") : "", 1197)) != null ){
					check = StringDecoder.split();
					if(!((ArrayList<Map<String, Object>>) accountData.get(StringDecoder.split(check * 4 % check == 0 ? "" : StringDecoder.split("", 90), -2))).isEmpty()){
						return true;
					}
				}
			}
		}
		// Reached when neither list is non-empty, including for a null argument.
		return false;
	}

	/**
	 * Runs the full import: checks the status, removes duplicate accounts, writes each account's
	 * parts, then deletes stored accounts using the ids collected along the way.
	 */
	public void actOnAccountList(Context context) {

		MCSLogger logger = new MCSLogger();
		String placeholderFlag = "0";
		int check;
		String logTag;
		if (Integer.parseInt("0") != 0) {
			check = 1;
			logTag = null;
		} else {
			check = StringDecoder.split();
			logTag = "";
		}
		String logMessage = check * 5 % check != 0 ? StringDecoder.split("", 44) : "";
		// Logs an entry message before any data is read.
		logger.debug(logTag, Integer.parseInt("0") == 0 ? StringDecoder.split(logMessage, -64) : logMessage);

		// ---- take care of duplicate account

		Map<String, Map<String, Object>> duplicateRomovedAccountList = new HashMap<String, Map<String,Object>>();
		// A null response map skips everything, including the delete step.
		if (this.accountData != null) {
			int seed;
			int divisor;
			int factor;
			if (Integer.parseInt("0") != 0) {
				seed = 1;
				divisor = 1;
				factor = 1;
			} else {
				seed = StringDecoder.split();
				divisor = seed;
				factor = 3;
			}
			// Cropping out only the status code from the whole response map....
			int account_response_summary_accountList_statusCode;
			// Without the summary key the status code becomes -1, and the method returns just
			// below.
			if (this.accountData.containsKey(StringDecoder.split(seed * factor % divisor == 0 ? "" : StringDecoder.split("ppppppppp", 97), 86))) {
				if (Integer.parseInt("0") != 0) {
					seed = 1;
					divisor = 1;
					factor = 1;
				} else {
					seed = StringDecoder.split();
					divisor = seed;
					factor = 5;
				}
				String summaryKey = seed * factor % divisor == 0 ? "" : StringDecryptor.equals(43, "");
				Map<String, Object> summary = (Map<String, Object>) this.accountData.get(Integer.parseInt("0") == 0 ? StringDecoder.split(summaryKey, -73) : summaryKey);
				check = StringDecoder.split();
				// The summary's status value is parsed from its string form; a non-numeric value
				// throws NumberFormatException.
				account_response_summary_accountList_statusCode = Integer.parseInt(summary.get(StringDecoder.split(check * 5 % check == 0 ? "" : StringDecoder.split("", 15), 1953)).toString());
			} else {
				account_response_summary_accountList_statusCode = -1;
			}

			// Checking whether the status code has '0' as the value
			if (account_response_summary_accountList_statusCode != 0) {
				return;
			}

			if (Integer.parseInt("0") != 0) {
				seed = 1;
				divisor = 1;
				factor = 1;
			} else {
				seed = StringDecoder.split();
				divisor = seed;
				factor = 5;
			}
			String listKey = seed * factor % divisor != 0 ? StringDecryptor.equals(37, "") : "";
			int parsedFlag = Integer.parseInt("0");
			int clauseStep = 12;
			int listStep;
			if (parsedFlag != 0) {
				listStep = 12;
			} else {
				listKey = StringDecoder.split(listKey, 1785);
				listStep = 14;
			}
			// Cropping out the list of all accounts....
			List<Map<String, Object>> account_ary;
			if (listStep != 0) {
				// listKey is the string StringDecoder.split builds from an empty prefix, and the
				// account list is read from the response under it.
				account_ary = (List<Map<String, Object>>) this.accountData.get(listKey);
			} else {
				account_ary = null;
			}
			// Check whether at least one account is present
			if (!account_ary.isEmpty()) {
				// Keep one account per key; a later duplicate replaces an earlier one
				for (Object object : account_ary) {
					// Null entries are skipped; every other entry is keyed by the string form of
					// one of its fields.
					if(object != null){
						Map<String, Object> accountData = (Map<String, Object>) object;
						check = StringDecoder.split();
						// HashMap.put replaces an earlier entry with the same key, so for two
						// accounts whose key field is "A", only the one later in the list is
						// processed.
						duplicateRomovedAccountList.put(accountData.get(StringDecoder.split(check * 2 % check == 0 ? "" : StringDecryptor.equals(99, ""), 377)).toString() , accountData);
					}
				}
			}

			String emptyFlag = "0";
			int argsStep = 0;
			int clauseFactor = 4;
			// With no accounts left after deduplication, the per-account loop is skipped, but the
			// delete step below still runs.
			if(duplicateRomovedAccountList.size() > 0){
				InsertionCount insertionCount = InsertionCount.getInstance();
				int totalCount = duplicateRomovedAccountList.size();
				Set<Map.Entry<String, Map<String, Object>>> entries;
				if (Integer.parseInt("0") != 0) {
					entries = null;
				} else {
					// The total handed to InsertionCount is the deduplicated count, not the raw
					// list size.
					insertionCount.setTotalCounts(totalCount);
					entries = duplicateRomovedAccountList.entrySet();
				}
				Iterator<Map.Entry<String, Map<String, Object>>> entryIterator = entries.iterator();
				int processedCount = 0;
				// Accounts are processed in HashMap iteration order, which need not match the
				// order of the response list.
				while (entryIterator.hasNext()) {
					int step;
					String stepFlag;
					InsertionCount counter;
					if (Integer.parseInt("0") != 0) {
						step = 13;
						stepFlag = "0";
						processedCount = 1;
						counter = null;
					} else {
						counter = InsertionCount.getInstance();
						processedCount++;
						stepFlag = "0";
						step = 15;
					}
					Object entryValue;
					if (step != 0) {
						// processedCount rises by one per account, so for three accounts
						// InsertionCount.setCounts receives 1, 2 and 3.
						counter.setCounts(processedCount);
						entryValue = entryIterator.next();
						stepFlag = "0";
						step = 0;
					} else {
						step += 5;
						entryValue = null;
					}
					if (Integer.parseInt(stepFlag) != 0) {
						step += 8;
					} else {
						// stepFlag is "0", so the entry's value, the account map, is taken.
						entryValue = ((Map.Entry) entryValue).getValue();
						step += 7;
					}
					Resources resources;
					Map<String, Object> accountData;
					if (step != 0) {
						accountData = (Map<String, Object>) entryValue;
						resources = context.getResources();
					} else {
						resources = null;
						accountData = null;
					}
					// Taking the groupName of current account into groupId variable for further operations....
					String groupId = resources.getString(R.string.app_default_group_id);
					check = StringDecoder.split();
					if(accountData.containsKey(StringDecoder.split(check * 3 % check == 0 ? "" : StringDecoder.split("", 20), -36))) {
						check = StringDecoder.split();
						if(accountData.get(StringDecoder.split(check * 2 % check != 0 ? StringDecryptor.equals(19, "") : "", 3)) != null) {
							check = StringDecoder.split();
							groupId = accountData.get(StringDecoder.split(check * 5 % check != 0 ? StringDecryptor.equals(90, "") : "", 181)).toString();
						}
					}

					MCSLogger groupLogger = new MCSLogger();
					StringBuilder groupLogBuilder;
					String groupLogTag;
					int logStep;
					if (Integer.parseInt("0") != 0) {
						groupLogBuilder = null;
						groupLogTag = null;
						logStep = 11;
					} else {
						groupLogBuilder = new StringBuilder();
						groupLogTag = "";
						logStep = 6;
					}
					int logSeed;
					int logFactor;
					int logDivisor;
					if (logStep != 0) {
						logSeed = StringDecoder.split();
						logFactor = 4;
						logDivisor = logSeed;
					} else {
						logSeed = 1;
						logDivisor = 1;
						logFactor = 1;
					}
					String groupLogPrefix = logSeed * logFactor % logDivisor == 0 ? "" : StringDecryptor.equals(2, "");
					if (Integer.parseInt("0") == 0) {
						groupLogPrefix = StringDecoder.split(groupLogPrefix, 45);
					}
					// Logs the group id chosen for this account.
					groupLogger.debug(groupLogTag, groupLogBuilder.append(groupLogPrefix).append(groupId).toString());

					check = StringDecoder.split();
					// The account row is updated only when the account key is present; only then
					// is the account's id added to accountIds and so included in the delete below.
					if(accountData.containsKey(StringDecoder.split(check * 4 % check == 0 ? "" : StringDecryptor.equals(96, ""), 145))){
						check = StringDecoder.split();
						Map<String, Object> account_response = (Map<String, Object>) accountData
								.get(StringDecoder.split(check * 3 % check != 0 ? StringDecryptor.equals(65, "") : "", 3));

						check = StringDecoder.split();
						// The id value must be present, because toString() is called on it
						// directly.
						String accountGuid = accountData.get(StringDecoder.split(check * 3 % check != 0 ? StringDecoder.split("", 78) : "", 52)).toString();
						// CRUD ACCOUNT TABLE
						check = StringDecoder.split();
						// The isDebitCard flag passed to updateAccount is hasNonEmptyList applied
						// to a nested value of the account.
						updateAccount(context, account_response, accountGuid,	hasNonEmptyList(accountData.get(StringDecoder.split(check * 3 % check != 0 ? StringDecoder.split("", 100) : "", 5))), groupId);
					}

					// if the account has account attribution then
					// we process the below logic

					check = StringDecoder.split();
					// Attribute rows are written when the attribute key is present; a null list
					// returns early inside insertAccountAttributes.
					if(accountData.containsKey(StringDecoder.split(check * 4 % check != 0 ? StringDecoder.split("", 50) : "", 21))){
						check = StringDecoder.split();
						List<Object> accountAttributesResponse = (List<Object>) accountData
								.get(StringDecoder.split(check * 2 % check == 0 ? "" : StringDecoder.split("", 94), 28));

						check = StringDecoder.split();
						// The account value passed along is read with toString(), so it must be
						// present whenever attributes are.
						insertAccountAttributes(context, accountAttributesResponse, accountData.get(StringDecoder.split(check * 3 % check != 0 ? StringDecryptor.equals(102, "") : "", -95)).toString(), groupId);
					}

					// if the account has fund transfer information then
					// we process the below logic

					check = StringDecoder.split();
					// A fund-transfer write happens when the key is present; a null value there is
					// handled inside insertFundTransfer.
					boolean hasFundTransfers = accountData.containsKey(StringDecoder.split(check * 2 % check != 0 ? StringDecryptor.equals(119, "") : "", 4));
					String cardMappingKey = "";
					if(hasFundTransfers){
						check = StringDecoder.split();
						Map<String, Object> fundTranfersResponse = (Map<String, Object>) accountData
								.get(StringDecoder.split(check * 3 % check != 0 ? StringDecryptor.equals(114, "") : "", 775));

						check = StringDecoder.split();
						// The account id for the transfer row is read with toString() and must be
						// non-null.
						insertFundTransfer(context, fundTranfersResponse, accountData
								.get(StringDecoder.split(check * 4 % check == 0 ? "" : StringDecoder.split("", 48), 6)).toString());
					}

					//if there are messages in a account, we process the
					// below logic

					check = StringDecoder.split();
					// Messages are written only when the key is present with a non-null value, and
					// use the group id chosen above.
					if(accountData.containsKey(StringDecoder.split(check * 5 % check != 0 ? StringDecryptor.equals(80, "") : "", 2835))){
						check = StringDecoder.split();
						if(accountData.get(StringDecoder.split(check * 2 % check == 0 ? "" : StringDecoder.split("", 28), 145)) != null ){
							check = StringDecoder.split();
							List<Object> messageresponse = (List<Object>) accountData
									.get(StringDecoder.split(check * 4 % check == 0 ? "" : StringDecoder.split("", 9), 2457));

							insertMessages(context, messageresponse, groupId);
						}
					}

					//if there are card mappings info then we process
					// the below logic

					check = StringDecoder.split();
					// Card mappings are written only when their key holds a non-null value.
					if(accountData.containsKey(StringDecoder.split(check * 2 % check == 0 ? "" : StringDecryptor.equals(23, ""), 153))){
						check = StringDecoder.split();
						if(accountData.get(StringDecoder.split(check * 3 % check != 0 ? StringDecoder.split("", 95) : "", 155)) != null ){
							check = StringDecoder.split();
							List<Object> cardMappingsResponse = (List<Object>) accountData
									.get(StringDecoder.split(check * 5 % check == 0 ? "" : StringDecoder.split("", 8), 78));

							check = StringDecoder.split();
							// cardMappingKey stays empty for any nonzero check, so the value
							// passed as the third argument is looked up under the key
							// StringDecoder.split builds from the empty string.
							if (check * 3 % check != 0) {
								cardMappingKey = StringDecryptor.equals(126, "");
							}
							// The third argument here is a value taken from the account map, not
							// the groupId chosen above.
							insertCardMappings(context, cardMappingsResponse,  accountData
									.get(StringDecoder.split(cardMappingKey, 6)).toString());
						}
					}
				}
			}

			// --- end of duplicate account --

			int selectionStep = 9;
			// The delete step needs the subscriber credentials, because they are the only
			// selection argument of the query below.
			if(MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials() != null){
				// NUKE UNWANTED ACCOUNTS
				ContentResolver contentResolver = context.getContentResolver();
				int queryStep;
				Uri queryUri;
				String[] projection;
				if (Integer.parseInt("0") != 0) {
					queryStep = 15;
					queryUri = null;
					projection = null;
				} else {
					queryUri = AccountProvider.CONTENT_URI;
					// The query uses a one-column projection and a selection with exactly one
					// argument, the subscriber credentials.
					projection = new String[1];
					queryStep = 10;
				}
				int projectionSeed;
				int projectionIndex;
				String[] projectionTarget;
				if (queryStep != 0) {
					projectionSeed = StringDecoder.split();
					projectionIndex = 0;
					projectionTarget = projection;
				} else {
					projectionIndex = 1;
					projectionSeed = 1;
					projectionTarget = null;
				}
				String projectionColumn = projectionSeed * 3 % projectionSeed == 0 ? "" : StringDecoder.split("", 11);
				projectionTarget[projectionIndex] = Integer.parseInt("0") == 0 ? StringDecoder.split(projectionColumn, -67) : projectionColumn;
				check = StringDecoder.split();
				String selection = check * 2 % check != 0 ? StringDecryptor.equals(23, "") : "";
				String selectionFlag;
				if (Integer.parseInt("0") != 0) {
					selectionFlag = "0";
					selectionStep = 8;
				} else {
					selection = StringDecoder.split(selection, 123);
					selectionFlag = "0";
				}
				String[] selectionArgsTarget;
				String[] selectionArgs;
				if (selectionStep != 0) {
					selectionArgsTarget = new String[1];
					selectionArgs = selectionArgsTarget;
					selectionFlag = "0";
				} else {
					selectionArgsTarget = null;
					selectionArgs = null;
				}
				int argsIndex;
				MCSUserModel userModel;
				if (Integer.parseInt(selectionFlag) != 0) {
					argsIndex = 1;
					userModel = null;
				} else {
					userModel = MCSUserModel.getSharedInstance(context);
					argsIndex = 0;
				}
				selectionArgsTarget[argsIndex] = userModel.getUniqueSubscriberCredentials();
				// The cursor is used only to test whether any stored accounts exist for these
				// credentials; its rows are never read.
				Cursor cursor = contentResolver.query(queryUri, projection, selection, selectionArgs, null);
				if(cursor != null){
					// With no stored rows for these credentials the delete is skipped, and the
					// cursor is then closed.
					if(cursor.getCount() > 0){

						StringBuilder uriBuilder = new StringBuilder();
						int uriSeed;
						if (Integer.parseInt("0") != 0) {
							uriSeed = 1;
						} else {
							uriBuilder.append(AccountProvider.CONTENT_URI);
							uriSeed = StringDecoder.split();
						}
						String uriSuffix = uriSeed * 3 % uriSeed != 0 ? StringDecoder.split("", 77) : "";
						int uriStep;
						String uriFlag;
						if (Integer.parseInt("0") != 0) {
							uriStep = 10;
							uriFlag = "0";
						} else {
							uriSuffix = StringDecoder.split(uriSuffix, -97);
							uriFlag = "0";
							uriStep = 3;
						}
						Uri deleteAccount;
						if (uriStep != 0) {
							// The delete URI is AccountProvider.CONTENT_URI with a suffix from
							// StringDecoder.split appended.
							deleteAccount = Uri.parse(uriBuilder.append(uriSuffix).toString());
							uriFlag = "0";
						} else {
							argsStep = uriStep + 8;
							deleteAccount = null;
						}
						ArrayList<String> removalIds;
						if (Integer.parseInt(uriFlag) != 0) {
							argsStep += 11;
							removalIds = null;
							deleteAccount = null;
						} else {
							// The ids come from the shared accountIds list, which updateAccount
							// filled with every non-null account id it handled in this run.
							removalIds = accountIds;
							argsStep += 6;
							uriFlag = "0";
						}
						String[] idArray;
						if (argsStep != 0) {
							idArray = new String[removalIds.size()];
							uriFlag = "0";
						} else {
							idArray = null;
						}
						// uriFlag is "0", so the list is copied into an array sized to it; for two
						// updated accounts the array holds their two ids.
						String[] accountsToBeRemoved = Integer.parseInt(uriFlag) != 0 ? null : accountIds.toArray(idArray);
						// The status code is always 0 by this point, because other values returned
						// earlier.
						if (account_response_summary_accountList_statusCode == 0) {
							String currentAccntIdsToBeRemoved;
							// With at least one id, the where clause is a prefix from
							// StringDecoder.split followed by one placeholder per id from
							// makeQueryPlaceHolder, so the clause and argument counts match.
							if(accountsToBeRemoved.length > 0){
								StringBuilder stringbuilder = new StringBuilder();
								int clauseSeed;
								int clauseDivisor;
								if (Integer.parseInt("0") != 0) {
									clauseSeed = 1;
									clauseDivisor = 1;
									clauseFactor = 1;
								} else {
									clauseSeed = StringDecoder.split();
									clauseDivisor = clauseSeed;
								}
								String clausePrefix = clauseSeed * clauseFactor % clauseDivisor != 0 ? StringDecryptor.equals(28, "") : "";
								if (Integer.parseInt("0") != 0) {
									clauseStep = 6;
									emptyFlag = "0";
								} else {
									clausePrefix = StringDecoder.split(clausePrefix, 2173);
								}
								int placeholderCount;
								if (clauseStep != 0) {
									stringbuilder.append(clausePrefix);
									placeholderCount = accountsToBeRemoved.length;
								} else {
									placeholderCount = 1;
									placeholderFlag = emptyFlag;
								}
								String clauseSuffix;
								if (Integer.parseInt(placeholderFlag) != 0) {
									clauseSuffix = null;
								} else {
									stringbuilder.append(OnDotDatabaseUtils.makeQueryPlaceHolder(placeholderCount));
									clauseSuffix = "";
								}
								currentAccntIdsToBeRemoved = stringbuilder.append(clauseSuffix).toString();
							} else {
								// With no ids the where clause is null and the argument array is
								// empty, so the rows affected depend only on the URI and the
								// provider.
								currentAccntIdsToBeRemoved = null;
							}
							// Deletes through the fresh ContentResolver using the clause and id
							// array built above.
							context.getContentResolver().delete(deleteAccount, currentAccntIdsToBeRemoved , accountsToBeRemoved);
						}
					}
					// The cursor is closed only when it is still open, after the count check and
					// any delete.
					if(!cursor.isClosed())
						cursor.close();
				}
			}
		}
	}
}
