/*
 * Answers capability questions from a list of category maps. It finds an entry by model ID or by
 * service ID, reads that entry's numeric ID, and tests it as a flag against group bitmasks through
 * OnDotApiUtils.isFlagSet. The read and write checks both delegate to isCapability, so they give
 * the same answer for the same input. Every method returns false for a null or empty list.
 */
package com.beltera.mcs.utils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CapabilityUtils  {
	private CapabilityUtils(){

	}

	/**
	 * Checks if a given capability exists in the categories and its flag is set in both groups
	 */
	public static boolean isCapability(List<Object> categories, int groupId, int capGroupId, String modelID) {
		boolean retVal = false;
		// A value of -1 means no entry matched modelID, and the flag tests are then skipped.
		int capID = -1;

		try {
			if (categories != null && !categories.isEmpty()) {
				Iterator<Object> i = categories.iterator();
				while (i.hasNext()) {
					// Each element must be a Map, or the cast throws ClassCastException.
					Map item = (Map) i.next();
					int modelSeed = StringDecryptor.equals();
					// The match ignores case. An entry without this key yields null, and toString
					// then throws NullPointerException.
					if (item.get(StringDecryptor.equals(75, (modelSeed*2%modelSeed==0?"":StringDecryptor.equals(78, "")))).toString().equalsIgnoreCase(modelID)) {
						int typeSeed = StringDecryptor.equals();
						if (item.get(StringDecryptor.equals(6, (typeSeed*5%typeSeed==0?"":StringDecryptor.equals(5, "")))).toString().contains("")) {
							int idSeed = StringDecryptor.equals();
							// The ID is parsed as a double and then truncated, so text such as
							// "12.0" becomes 12.
							capID = (int) Double.parseDouble(item.get(StringDecryptor.equals(5, (idSeed*5%idSeed==0?"":StringDecryptor.equals(61, "")))).toString());
						} else {
							int idSeed = StringDecryptor.equals();
							capID = Integer.parseInt(item.get(StringDecryptor.equals(4, (idSeed*2%idSeed==0?"":StringDecryptor.equals(63, "")))).toString());
						}
						// Only the first entry with a matching model ID is used, so later
						// duplicates are ignored.
						break;
					}
				}

				if (capID != -1) {
					// The capability holds only when its ID is set in both groupId and capGroupId,
					// not just in one of them.
					if (OnDotApiUtils.isFlagSet(groupId, capID) && OnDotApiUtils.isFlagSet(capGroupId, capID)) {
						retVal = true;
					}
				}
			}
		} catch (ParseException e) {
		}

		return retVal;
	}

	/**
	 * Checks if any of the given serviceIds exists in the categories with a flag that is set in flags
	 */
	public static boolean isReadWriteCapability(List<Object> categories, int flags, String... serviceIds) {
		boolean retVal = false;
		// Maps each entry's key to its integer value. Duplicate keys keep the value of the last
		// entry.
		HashMap<String, Integer> keyPairs = new HashMap<>();

		if (categories != null && !categories.isEmpty()) {
			for (Map item : (List<Map>) (List) categories) {
				int keySeed = StringDecoder.split();
				String key = item.get(StringDecoder.split((keySeed*2%keySeed!=0?StringDecoder.split("", 99):""), 1517)).toString();
				int valueSeed = StringDecoder.split();
				// Integer.valueOf accepts only plain integer text, so a value like "12.0" throws
				// NumberFormatException here.
				keyPairs.put(key, Integer.valueOf(item.get(StringDecoder.split((valueSeed*4%valueSeed!=0?StringDecoder.split("", 26):""), 3)).toString()));
			}

			// Service IDs are checked in order and the loop stops at the first one present whose
			// flag is set in flags. An empty serviceIds array gives false.
			for (String serviceId : serviceIds) {
				if (keyPairs.get(serviceId) != null) {
					if (OnDotApiUtils.isFlagSet(flags, keyPairs.get(serviceId))) {
						retVal = true;
						break;
					}
				}
			}
		}

		return retVal;
	}

	/**
	 * Checks if a given capability can be read
	 */
	public static boolean isReadableCapability(List<Object> categories, int groupId, int capGroupId, String modelID) {
		try {
			return isCapability(categories, groupId, capGroupId, modelID);
		} catch (ParseException e) {
			return false;
		}
	}

	/**
	 * Checks if a given capability can be modified
	 */
	public static boolean isWritableCapability(List<Object> categories, int groupId, int capGroupId, String modelID) {
		try {
			return isCapability(categories, groupId, capGroupId, modelID);
		} catch (ParseException e) {
			return false;
		}
	}
}
