package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import com.beltera.cardappbiometric.CardAppBiometricCallback;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import java.util.HashMap;

public class LoginActivity extends BaseActivity implements View.OnClickListener, CardAppBiometricCallback {

    HashMap<String, Object> requestParams =  new HashMap<>();

    private String savedUsername = null;
    SharedPreferences preferences;

    @SuppressLint("Range")
    private boolean verifyPasscode(String passcode) {
        boolean isMatchFound = false;
        savedUsername = null;
        String encryptedUsername = encryptInput(passcode);
        savedUsername = encryptedUsername;

        SharedPreferences sharedPreferences = preferences;
        String identityList = sharedPreferences.getString(StringDecryptor.decrypt(164, ""), null);
        String identityFromList = findMatchingEncryptedValue(passcode, identityList);
        String decryptedUsername = OnDotCryptoUtils.decryptData(null, identityFromList, this);

        if(!TextUtils.isEmpty(decryptedUsername) &&
                passcode!=null &&
                decryptedUsername.equalsIgnoreCase(passcode) &&
                identityFromList !=null &&
                !identityFromList.equals(encryptedUsername)) {
            // Move the stored flag and values of the matched identity over to the current one
            boolean storedFlag = preferences.getBoolean(identityFromList + StringDecryptor.decrypt(152, ""), false);
            preferences.edit().remove(identityFromList + StringDecryptor.decrypt(6, "")).apply();
            preferences.edit().putBoolean(encryptedUsername + StringDecryptor.decrypt(5, ""), storedFlag).apply();

            String firstValue = preferences.getString(StringDecryptor.decrypt(6, "") + identityFromList, "");
            preferences.edit().remove(StringDecryptor.decrypt(4, "") + identityFromList).apply();
            preferences.edit().putString(StringDecryptor.decrypt(8, "") + encryptedUsername, firstValue).apply();

            String secondValue = preferences.getString(StringDecryptor.decrypt(4, "") + identityFromList, "");
            preferences.edit().remove(StringDecryptor.decrypt(-82, "") + identityFromList).apply();
            preferences.edit().putString(StringDecryptor.decrypt(-34, "") + encryptedUsername, secondValue).apply();
        }
        Cursor cursor = getPasscodeQueryCursor();

        String passcodeFromEncryption = null;
        if(cursor!=null) {
            while(cursor.moveToNext()) {
                passcodeFromEncryption = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(23, "")));
            }
        }
        if(cursor!=null) {
            cursor.close();
        }

        if(passcodeFromEncryption!=null && passcodeFromEncryption.equalsIgnoreCase(StringDecryptor.decrypt(5, ""))){
            isMatchFound = true;
        }else if(passcodeFromEncryption!=null && passcodeFromEncryption.equalsIgnoreCase(StringDecryptor.decrypt(20, ""))){
        }

        String newIdentityList;
        if(identityFromList!=null){
            newIdentityList = identityList.replace(identityFromList, encryptedUsername);
        }else if(identityList == null){
            newIdentityList = "" + encryptedUsername;
        }else{
            newIdentityList = identityList + "" + encryptedUsername;
        }

        preferences.edit().putString(StringDecryptor.decrypt(3, ""), newIdentityList).commit();

        for (Object o : requestParams.keySet()) {

            String fieldName = (String) o;
            Object field = getDisplayFields(fieldName);
            String fieldType = getValueFromObject(field, StringDecryptor.decrypt(665, ""));

            if (fieldType.equalsIgnoreCase(StringDecryptor.decrypt(231, ""))) {
                requestParams.put(fieldName, null);
            }
        }
        return isMatchFound;
    }
}
