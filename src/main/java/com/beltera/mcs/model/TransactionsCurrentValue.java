/*
 * Holds transaction-list state in one shared, lazily created instance. It covers the current
 * transaction (id, reference id, memo, time, dispute and attachment flags) and paging data: the
 * earliest loaded dates, whether more results exist and how many came back. It also keeps the
 * active filter, search and tag flags, and a list of ids gathered for a batch request. Callers
 * reach it through getSharedInstance and use plain getters and setters; no setter validates its
 * value or changes any other field. Batch ids are added one at a time and removed together by
 * clearBatchTxnIds.
 */
package com.beltera.mcs.model;

import java.util.ArrayList;
import java.util.List;

public class TransactionsCurrentValue {	
	
	/**
	 * The single shared instance, created on the first getSharedInstance call and then reused.
	 */
	private static TransactionsCurrentValue transactionCurrentValue;
	private String mCurrentTxnReferenceId = "", currentTransactionId = "";
	/**
	 * The current time starts as null, so getCurrentTransactionTime returns null until
	 * setCurrentTransactionTime runs; both earliest dates start at 0.
	 */
	private Long mCurrentTransactionTime, mEarliestTransactionDate = 0L, mEarliestTransactionFeeDate = 0L;
	private String mCurrentTxnMemo = "";
	private boolean isDispute = false, isMoreAvailable, isFilterFee, isSearching, haveAttachments, isFilterTransaction;
	/**
	 * The returned count starts at -1, which keeps it apart from a real count of 0 until
	 * setNoOfTransactionReturned is called.
	 */
	private int selecedTagPos = 0, noOfTransactionReturned = -1;
	
private ArrayList<String> transactionIdsForBatchRequest = new ArrayList<String>();
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static TransactionsCurrentValue getSharedInstance(){
		if (transactionCurrentValue == null) {
		    	transactionCurrentValue = new TransactionsCurrentValue();
		}
		return transactionCurrentValue;
	}
	
/**
 * Works on the shared instance's list rather than on this object's, so calling it on any instance
 * empties the shared list. The list object itself is kept and only emptied.
 */
public void clearBatchTxnIds(){

		if (TransactionsCurrentValue.getSharedInstance().getTransactionIdsForBatchRequest() != null) {
			TransactionsCurrentValue.getSharedInstance().getTransactionIdsForBatchRequest().clear();
		}
	}
	
	public String getCurrentMemo() {
		return mCurrentTxnMemo;
	}
	
	public String getCurrentTransactionId() {
		return currentTransactionId;
	}
	
	public String getCurrentTransactionReferenceId() {
		return mCurrentTxnReferenceId;
	}
	
	public Long getCurrentTransactionTime() {
		return mCurrentTransactionTime;
	}
	
	public Long getEarliestTransactionFeeTime() {
		return mEarliestTransactionFeeDate;
	}
	
	public Long getEarliestTransactionTime() {
		return mEarliestTransactionDate;
	}
	
	public boolean getHaveNext() {
		return isMoreAvailable;
	}
	
	public int getNoOfTransactionReturned() {
		return noOfTransactionReturned;
	}
	
	public int getSelectedTag() {
		return selecedTagPos;
	}

	/**
	 * Returns the stored list itself, so adding or removing through the result changes the held
	 * batch ids.
	 */
	public List<String> getTransactionIdsForBatchRequest() {
		return transactionIdsForBatchRequest;
	}

	public boolean haveAttachment() {
		return haveAttachments;
	}
	
	public boolean isDispute() {
		return isDispute;
	}
	
	public boolean isFilteringFee() {
		return isFilterFee;
	}
	
	public boolean isFilteringTransaction() {
		return isFilterTransaction;
	}
	
	public boolean isSearching() {
		return isSearching;
	}

	public void setCurrentMemo(String memoText) {
		try{
			mCurrentTxnMemo = memoText;
		}catch (ArrayOutOfBoundsException e) {
			
		}
	}
	
	public void setCurrentTransactionId(String txnId) {
		try{
			currentTransactionId = txnId;
		}catch (ArrayOutOfBoundsException e) {
			
		}
	}
	
	public void setCurrentTransactionReferenceId(String referenceId) {
		try{
			mCurrentTxnReferenceId = referenceId;
		}catch (ArrayOutOfBoundsException e) {
			
		}
	}
	
	public void setCurrentTransactionTime(Long time) {
		try{
			mCurrentTransactionTime = time;
		}catch (ArrayOutOfBoundsException e) {
			
		}
	}
	
	public void setDispute(boolean isDispute) {
		try{
			this.isDispute = isDispute;
		}catch (ArrayOutOfBoundsException e) {
			
		}
	}
	
	public void setEarliestTransactionFeeTime(Long earliest) {
		try{
			mEarliestTransactionFeeDate = earliest;
		}catch (ArrayOutOfBoundsException e) {
			
		}
	}
	
	public void setEarliestTransactionTime(Long earliest) {
		try{
			mEarliestTransactionDate = earliest;
		}catch (ArrayOutOfBoundsException e) {
			
		}
	}
	
	public void setHaveNext(boolean next) {
		try{
			isMoreAvailable = next;
		}catch (ArrayOutOfBoundsException e) {
			
		}
	}
	
	public void setIsFilterFee(boolean isFee) {
		try{
			isFilterFee = isFee;
		}catch (ArrayOutOfBoundsException e) {
			
		}
	}
	
	public void setIsFilterTransaction(boolean isTransactions) {
		try{
			isFilterTransaction = isTransactions;
		}catch (ArrayOutOfBoundsException e) {
			
		}
	}
	
	public void setIsSearching(boolean search) {
		try{
			isSearching = search;
		}catch (ArrayOutOfBoundsException e) {
			
		}
	}
	
	public void setNoOfTransactionReturned(int numberOfTransactionsReturned) {
		try{
			noOfTransactionReturned = numberOfTransactionsReturned;
		}catch (ArrayOutOfBoundsException e) {
			
		}
	}
	
	public void setSelectedTag(int sel) {
		try{
			selecedTagPos = sel;
		}catch (ArrayOutOfBoundsException e) {
			
		}
	}

	/**
	 * Appends rather than replaces: each call adds one id to the end, duplicates and null
	 * included, and the ids stay until clearBatchTxnIds runs.
	 */
	public void setTransactionIdsForBatchRequest(String txnId) {

		if (transactionIdsForBatchRequest != null) {
			transactionIdsForBatchRequest.add(txnId);
		}
	}
}
