/*
 * Gson-mapped data for one action button in a push payload; DeniedTransactionAlertModel holds a
 * list of these, and being Serializable lets that list travel with the alert when it is
 * serialized.
 */
package com.beltera.mcs.push.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ButtonAction implements Serializable{

	/**
	 * Each JSON key matches its field name exactly, and a key missing from the payload leaves its
	 * field null.
	 */
	@SerializedName("actionOpId")
	@Expose
	private String actionOpId;
	@SerializedName("buttonId")
	@Expose
	private String buttonId;
	@SerializedName("displayLabel")
	@Expose
	private String displayLabel;

	public String getActionOpId() {
	return actionOpId;
	}

	public String getButtonId() {
	return buttonId;
	}

	public String getDisplayLabel() {
	return displayLabel;
	}

	public void setActionOpId(String actionOpId) {
	this.actionOpId = actionOpId;
	}

	public void setButtonId(String buttonId) {
	this.buttonId = buttonId;
	}

	public void setDisplayLabel(String displayLabel) {
	this.displayLabel = displayLabel;
	}

	}
