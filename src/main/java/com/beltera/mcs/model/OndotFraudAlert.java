package com.beltera.mcs.model;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OndotFraudAlert {
	private static OndotFraudAlert fraudItems;
	private List<Object> allFraudAlertTransactions;
	private String fraudAlertMessage;
	private String fraudAlertReferenceId;
	private String fraudAlertUpdateTime;
	private String fraudResponseCode;
	private Object fraudResponseOptions;
	private String fraudStatusId;
	private String fraudTwoWay;
	private String groupId;
	private String isResponseReceived;

	public static OndotFraudAlert getSharedInstance() {
		if (fraudItems == null) {
			fraudItems = new OndotFraudAlert();
		}
		return fraudItems;
	}

	public List<Object> getAllFraudAlertTransactoinsList() {
		return allFraudAlertTransactions;
	}

	public String getFraudAlertMessage() {
		return fraudAlertMessage;
	}

	public String getFraudAlertReferenceId() {
		return fraudAlertReferenceId;
	}

	public String getFraudAlertUpdateTime() {
		return fraudAlertUpdateTime;
	}

	public String getFraudResponseCode() {
		return fraudResponseCode;
	}

	public Object getFraudResponseOptions() {
		return fraudResponseOptions;
	}

	public String getFraudStatusCode() {
		return fraudStatusId;
	}

	public String getGroupId() {
		return groupId;
	}

	public String isResponseReceived() {
		return isResponseReceived;
	}

	public boolean isTwoWayAlert() {
		return fraudTwoWay == null ? false :
				fraudTwoWay.equalsIgnoreCase(
						StringDecoder.decode(",+/>", -8));
	}

	public void setAllFraudTransactions(Object transactoins)
			throws IOException {
		final Map<String, Object> root = OndotJSONUtils
				.toMap(transactoins.toString());
		this.allFraudAlertTransactions =
				(ArrayList<Object>) root.get(
						StringDecryptor.decrypt(59 * 25,
								"\"()\u00005)<.\n (<;\u0004#3='45#164("));
	}

	public void setFraudAlertMessage(String fraudAlertMessage) {
		this.fraudAlertMessage = fraudAlertMessage;
	}

	public void setFraudAlertReferenceId(String fraudAlertReferenceId) {
		this.fraudAlertReferenceId = fraudAlertReferenceId;
	}

	public void setFraudAlertUpdateTime(String fraudAlertUpdateTime) {
		this.fraudAlertUpdateTime = fraudAlertUpdateTime;
	}

	public void setFraudResponseCode(String fraudResponseCode) {
		this.fraudResponseCode = fraudResponseCode;
	}

	public void setFraudResponseOptions(Object fraudResponseOptions) {
		this.fraudResponseOptions = fraudResponseOptions;
	}

	public void setFraudStatusId(String fraudStatusId) {
		this.fraudStatusId = fraudStatusId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setIsResponseReceived(String isResponseReceived) {
		this.isResponseReceived = isResponseReceived;
	}

	public void setTwoWayFraud(String fraudTwoWay) {
		this.fraudTwoWay = fraudTwoWay;
	}
}
