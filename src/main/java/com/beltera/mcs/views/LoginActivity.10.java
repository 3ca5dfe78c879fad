package com.beltera.mcs.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import com.beltera.cardappbiometric.CardAppBiometricCallback;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.login.LoginMultiStepHelper;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.multilingual.LanguageHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.widgets.CustomEditText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LoginActivity extends BaseActivity implements 
		View.OnClickListener, CardAppBiometricCallback {

	private CheckBox rememberMeCheckBox;
	private Button loginButton;
	private CustomEditText passwordField;
	TextView messageText;

    private boolean biometricEnabled=false;
    private String savedUsername=null;
    SharedPreferences preferences;

	HashMap<String, Object> requestParams = new HashMap<>();

	private boolean clickToCallRequested=false;

	Map<String, Object> pendingData;
	private boolean otpRequired=false;
	private boolean fingerprintLoginEnabled=false;
	String deviceId2=null;

	@Override
	public void onData(Map<String, Object> data) {
		int key1 = StringDecryptor.getKey();
		if (data.containsKey(StringDecryptor.decrypt(4, key1*5%key1==0?"":StringDecoder.decode("", 124)))) {
			int key2 = StringDecryptor.getKey();
			data.remove(StringDecryptor.decrypt(5, key2*5%key2==0?"":StringDecryptor.decrypt(40, "")));
			if (controller == null) {
				controller = new LoginViewController(LoginActivity.this, this);
			}
			pendingData = data;
			int requestIndex = Integer.parseInt("0")!=0?256/227:1570/227;
			int key3 = StringDecryptor.getKey();
			controller.requestData(StringDecryptor.decrypt(requestIndex, key3*4%key3==0?"":StringDecoder.decode("", 90)), null);
			otpRequired = true;
			return;
		}
		String opId;
		if(Integer.parseInt("0")!=0)
			opId=null;
		else
			opId = getOpId(data);
		deviceId2 = null;
		int key4 = StringDecryptor.getKey();
		if (data.containsKey(StringDecryptor.decrypt(87, key4*3%key4==0?"":StringDecoder.decode("", 17)))) {
			int key5 = StringDecryptor.getKey();
			@SuppressWarnings("unchecked")
			Map<String, Object> map = (Map<String, Object>) (data.get(StringDecryptor.decrypt(119, key5*3%key5==0?"":StringDecoder.decode("", 39))));
			int key6 = StringDecryptor.getKey();
			int success=Integer.parseInt(map.get(StringDecryptor.decrypt(99, key6*5%key6==0?"":StringDecoder.decode("", 6))).toString());
			if (success != 0) {
				int key7 = StringDecryptor.getKey();
				if (!opId.equalsIgnoreCase(StringDecryptor.decrypt(91, key7*5%key7==0?"":StringDecryptor.decrypt(123, "")))) {
					if (Integer.parseInt("0") == 0) {
						passwordField.setText("");
					}
					disableEnableControls(true);
					int key8 = StringDecryptor.getKey();
					if (map.containsKey(StringDecryptor.decrypt(52, key8*4%key8==0?"":StringDecryptor.decrypt(91, "")))) {
						int key9 = StringDecryptor.getKey();
						if (map.get(StringDecryptor.decrypt(70, key9*2%key9==0?"":StringDecryptor.decrypt(50, ""))) != null) {
							int key10 = StringDecryptor.getKey();
							Object developmentCodeValue = map.get(StringDecryptor.decrypt(35, key10*4%key10==0?"":StringDecoder.decode("", 82)));
							String development_code = Integer.parseInt("0")!=0?null:developmentCodeValue.toString();
							int key11 = StringDecryptor.getKey();
							// the codes are checked in turn; the first match leads to the fingerprint token handling
							boolean codeMatched = development_code.equalsIgnoreCase(StringDecryptor.decrypt(390/73, key11*5%key11==0?"":StringDecoder.decode("", 12)));
							if (!codeMatched) {
								int key12 = StringDecryptor.getKey();
								Object statusCodeValue = map.get(StringDecryptor.decrypt(5, key12*4%key12==0?"":StringDecoder.decode("", 79)));
								String status_code = Integer.parseInt("0")!=0?null:statusCodeValue.toString();
								int key13 = StringDecryptor.getKey();
								codeMatched = status_code.equalsIgnoreCase(StringDecryptor.decrypt(11+46, key13*5%key13==0?"":StringDecryptor.decrypt(125, "")));
								if (!codeMatched) {
									int key14 = StringDecryptor.getKey();
									Object messageValue = map.get(StringDecryptor.decrypt(80, key14*4%key14==0?"":StringDecoder.decode("", 13)));
									String message = Integer.parseInt("0")!=0?null:messageValue.toString();
									int key15 = StringDecryptor.getKey();
									codeMatched = message.equalsIgnoreCase(StringDecryptor.decrypt(256/76, key15*3%key15==0?"":StringDecryptor.decrypt(11, "")));
									if (!codeMatched) {
										int key16 = StringDecryptor.getKey();
										Object alertMessageValue = map.get(StringDecryptor.decrypt(45, key16*2%key16==0?"":StringDecoder.decode("", 44)));
										String aleart_message = Integer.parseInt("0")!=0?null:alertMessageValue.toString();
										int key17 = StringDecryptor.getKey();
										codeMatched = aleart_message.equalsIgnoreCase(StringDecryptor.decrypt(49+47, key17*2%key17==0?"":StringDecryptor.decrypt(35, "")));
									}
								}
							}
							if (codeMatched && fingerprintLoginEnabled) {
								if (controller == null) {
									controller = new LoginViewController(LoginActivity.this, this);
								}
								int key18 = Integer.parseInt("0")!=0?1:StringDecryptor.getKey();
								String resetCode = StringDecryptor.decrypt(12, key18*4%key18==0?"":StringDecryptor.decrypt(81, ""));
								int key19 = StringDecryptor.getKey();
								if (resetCode.equalsIgnoreCase(map.get(StringDecryptor.decrypt(129, key19*4%key19==0?"":StringDecoder.decode("", 87))).toString())) {
									MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAuthToken(null);
								} else {
									HashMap<String, Object> params = new HashMap<>();
									int key20 = StringDecryptor.getKey();
									params.put(StringDecryptor.decrypt(70, key20*2%key20==0?"":StringDecoder.decode("", 83)), MCSUserModel.getSharedInstance(getApplicationContext()).getFingerprintAuthToken());
									int key21 = Integer.parseInt("0")!=0?1:StringDecryptor.getKey();
									controller.requestData(StringDecryptor.decrypt(18, key21*5%key21==0?"":StringDecryptor.decrypt(105, "xxxxxxx")), params);
								}
							}
							int key22 = StringDecryptor.getKey();
							if (opId.equalsIgnoreCase(StringDecryptor.decrypt(20, key22*3%key22==0?"":StringDecoder.decode("", 59)))) {
								checkProvisioningAndProceed();
								return;
							}
							int key23 = StringDecryptor.getKey();
							Object errorCode = map.get(StringDecryptor.decrypt(-17, key23*2%key23==0?"":StringDecoder.decode("", 1)));
							if (errorCode != null) {
								int key24 = Integer.parseInt("0")!=0?1:StringDecryptor.getKey();
								if (!StringDecryptor.decrypt(825, key24*5%key24==0?"":StringDecoder.decode("", 63)).equalsIgnoreCase(errorCode.toString())) {
									int key25 = Integer.parseInt("0")!=0?1:StringDecryptor.getKey();
									if (!StringDecryptor.decrypt(51, key25*2%key25==0?"":StringDecryptor.decrypt(90, "")).equalsIgnoreCase(errorCode.toString())) {
										AssetsSingleton sharedInstance = AssetsSingleton.getSharedInstance();
										Context context = Integer.parseInt("0")!=0?null:getApplicationContext();
										String message = sharedInstance.getDisaplaybleMessage(context, errorCode.toString(), null);
										int key26 = StringDecryptor.getKey();
										if (map.containsKey(StringDecryptor.decrypt(1677, key26*3%key26==0?"":StringDecryptor.decrypt(63, "")))) {
											int key27 = StringDecryptor.getKey();
											if (message.contains(StringDecryptor.decrypt(233, key27*3%key27==0?"":StringDecoder.decode("", 63)))) {
												int key28 = StringDecryptor.getKey();
												message = AssetsSingleton.getDynamicMessageText(message, map.get(StringDecryptor.decrypt(117, key28*3%key28==0?"":StringDecoder.decode("", 24))));
											}
										}
										int key29 = StringDecryptor.getKey();
										if (OnDotAppUtils.isAlertShow(map.get(StringDecryptor.decrypt(2709, key29*3%key29==0?"":StringDecoder.decode("", 3))).toString())) {
											showBlockingMessage(null, Integer.parseInt("0")!=0?null:getString(com.beltera.mcs.R.string.app_appName_value), message, getString(com.beltera.mcs.R.string.app_global_ok_text), null, null);
											return;
										}
										showToast(message, false);
									}
									return;
								}
							}
							return;
						}
					}
					int key30 = StringDecryptor.getKey();
					if (isKeyValueExist(map, StringDecryptor.decrypt(-109, key30*2%key30!=0?StringDecryptor.decrypt(14, ""):""))) {
						int key31 = StringDecryptor.getKey();
						Object errorMessage = map.get(StringDecryptor.decrypt(209, key31*5%key31!=0?StringDecryptor.decrypt(26, ""):""));
						showToast(Integer.parseInt("0")!=0?null:errorMessage.toString(), false);
					}
					return;
				}
			}

			if(success==0 || success==4) {
				disableEnableControls(true);
				int key32 = StringDecryptor.getKey();
				if (opId.equalsIgnoreCase(StringDecryptor.decrypt(78, key32*5%key32==0?"":StringDecryptor.decrypt(25, "")))
						&& !OndotAuthObject.getOndotCookie(LoginActivity.this).equalsIgnoreCase("")) {
					if (otpRequired) {
						otpRequired = false;
						clickToCallRequested = true;
						return;
					}
					fetchClickToCallAndApiKey();
				} else {
					int key33 = StringDecryptor.getKey();
					if (opId.equalsIgnoreCase(StringDecryptor.decrypt(122, key33*4%key33==0?"":StringDecoder.decode("", 94))) && success == 0) {
						MCSUserModel sharedInstance = MCSUserModel.getSharedInstance(LoginActivity.this);
						if (Integer.parseInt("0") == 0) {
							sharedInstance.setFingerPrintAuthToken(null);
						}
						MCSUserModel.getSharedInstance(LoginActivity.this).setFingerPrintForSub(null);
						return;
					}
					int key34 = StringDecryptor.getKey();
					if (opId.equalsIgnoreCase(StringDecryptor.decrypt(3, key34*3%key34==0?"":StringDecoder.decode("", 117))) && success == 0) {
						if (!biometricEnabled) {
							maybeShowBiometricPrompt();
						}
						requestParams.clear();
						LoginMultiStepHelper.onLoginAPIResponse(LoginActivity.this, data, new LoginMultiStepHandler(LoginActivity.this, data));
						return;
					}
					int key35 = StringDecryptor.getKey();
					if (opId.equalsIgnoreCase(StringDecryptor.decrypt(4, key35*3%key35==0?"":StringDecryptor.decrypt(97, "")))) {
						SharedPreferences.Editor editor = Integer.parseInt("0")!=0?null:preferences.edit();
						int key36 = StringDecryptor.getKey();
						String rememberMeKey = StringDecryptor.decrypt(40+73, key36*2%key36==0?"":StringDecoder.decode("", 8));
						editor.putBoolean(rememberMeKey, Integer.parseInt("0")!=0?false:rememberMeCheckBox.isChecked()).commit();
	                    String usernameToRemember = savedUsername;
	                    if (savedUsername == null) {
	                        usernameToRemember = encryptInput(getUsername());
	                    }
						SharedPreferences.Editor usernameEditor = Integer.parseInt("0")!=0?null:preferences.edit();
						int key37 = StringDecryptor.getKey();
						usernameEditor.putString(StringDecryptor.decrypt(70+105, key37*2%key37==0?"":StringDecoder.decode("", 33)), usernameToRemember).commit();
						int key38 = StringDecryptor.getKey();
	                    if (isKeyValueExist(map, StringDecryptor.decrypt(-77, key38*5%key38==0?"":StringDecoder.decode("", 75)))) {
							int key39 = StringDecryptor.getKey();
							String message = AssetsSingleton.getSharedInstance().getDisaplaybleMessage(getApplicationContext(), map.get(StringDecryptor.decrypt(3, key39*3%key39==0?"":StringDecoder.decode("", 46))).toString(), null);
							int key40 = StringDecryptor.getKey();
	                        if(map.containsKey(StringDecryptor.decrypt(6, key40*2%key40==0?"":StringDecryptor.decrypt(82, "")))) {
								int key41 = StringDecryptor.getKey();
	                            if(message.contains(StringDecryptor.decrypt(5, key41*3%key41==0?"":StringDecoder.decode("", 23)))) {
									int key42 = StringDecryptor.getKey();
	                                message = AssetsSingleton.getDynamicMessageText(message, map.get(StringDecryptor.decrypt(3, key42*5%key42==0?"":StringDecoder.decode("", 119))));
	                            }
	                        }
							int key43 = StringDecryptor.getKey();
							Object statusValue = map.get(StringDecryptor.decrypt(23, key43*4%key43==0?"":StringDecoder.decode("", 82)));
							String status = Integer.parseInt("0")!=0?null:statusValue.toString();
							int key44 = StringDecryptor.getKey();
	                        if (status.equalsIgnoreCase(StringDecryptor.decrypt(34-(-64), key44*5%key44==0?"":StringDecryptor.decrypt(18, "")))) {
								showToast(message, true, true);
	                            loginButton.setEnabled(false);
	                            new Handler(Looper.getMainLooper()).postDelayed(() -> requestDataAndEnableButton()
	                            , 800L);
	                        }
	                        else {
								int requestIndex = Integer.parseInt("0")!=0?1:90;
								int key45 = StringDecryptor.getKey();
								this.controller.requestData(StringDecryptor.decrypt(requestIndex, key45*5%key45==0?"":StringDecoder.decode("", 81)), null);
	                        }
	                    }
	                    else {
							int requestIndex = Integer.parseInt("0")!=0?1:2891;
							int key46 = StringDecryptor.getKey();
							this.controller.requestData(StringDecryptor.decrypt(requestIndex, key46*4%key46==0?"":StringDecoder.decode("", 95)), null);
	                    }
						return;
					}
					int key47 = StringDecryptor.getKey();
					if (opId.equalsIgnoreCase(StringDecryptor.decrypt(44, key47*2%key47==0?"":StringDecoder.decode("", 30)))) {
						int key48 = StringDecryptor.getKey();
						Object objectSecurity = data.get(StringDecryptor.decrypt(6, key48*5%key48==0?"":StringDecryptor.decrypt(13, "")));
						List<?> listSecurity = null;

						if (objectSecurity instanceof Collection<?>) {
							listSecurity = new ArrayList
									<>((Collection<?>) objectSecurity);
						}
						HashMap<String, Object> questionAnswer=null;
						if(listSecurity!=null) {
							for (Iterator<?> iterator = listSecurity.iterator(); iterator.hasNext();) {
								questionAnswer = (HashMap<String, Object>) iterator.next();
							}
						}
						MCSUserModel.getSharedInstance(getApplicationContext()).shouldFingerprintOptionEnabled(true);
						if (questionAnswer != null) {
							int key49 = StringDecryptor.getKey();
							if (questionAnswer.get(StringDecryptor.decrypt(46, key49*4%key49==0?"":StringDecoder.decode("", 6))) != null) {
								MCSUserModel sharedInstance = MCSUserModel.getSharedInstance(getApplicationContext());
								int key50 = StringDecryptor.getKey();
								sharedInstance.setFingerPrintAuthToken(questionAnswer.get(StringDecryptor.decrypt(47, key50*5%key50==0?"":StringDecryptor.decrypt(102, ""))).toString());
							}
							int key51 = StringDecryptor.getKey();
							if (questionAnswer.get(StringDecryptor.decrypt(-30, key51*2%key51==0?"":StringDecryptor.decrypt(68, ""))) != null) {
								MCSUserModel sharedInstance = MCSUserModel.getSharedInstance(getApplicationContext());
								int key52 = StringDecryptor.getKey();
								sharedInstance.setFingerPrintForSub(questionAnswer.get(StringDecryptor.decrypt(50, key52*4%key52==0?"":StringDecryptor.decrypt(5, ""))).toString());
							}
						}
						int requestIndex = Integer.parseInt("0")!=0?1:4;
						int key53 = StringDecryptor.getKey();
						controller.requestData(StringDecryptor.decrypt(requestIndex, key53*3%key53==0?"":StringDecoder.decode("", 90)), null);
						return;
					}
					int key54 = StringDecryptor.getKey();
					if (opId.equalsIgnoreCase(StringDecryptor.decrypt(-59, key54*4%key54==0?"":StringDecryptor.decrypt(10, "")))) {
	                    checkProvisioningAndProceed();
						return;
					}
					int key55 = StringDecryptor.getKey();
					if (opId.equalsIgnoreCase(StringDecryptor.decrypt(3, key55*3%key55==0?"":StringDecryptor.decrypt(34, "")))) {
						int key56 = StringDecryptor.getKey();
						@SuppressWarnings("unchecked")
						List<Map<String, Object>> languageArray = (List<Map<String, Object>>) data.get(StringDecryptor.decrypt(72, key56*5%key56==0?"":StringDecoder.decode("", 34)));
						if (languageArray != null && !languageArray.isEmpty()) {
							for (Map<String, Object> langugeMap : languageArray) {
								int key57 = StringDecryptor.getKey();
								if (isKeyValueExist(langugeMap, StringDecryptor.decrypt(99, key57*4%key57==0?"":StringDecryptor.decrypt(98, "")))) {
									int key58 = StringDecryptor.getKey();
									Map<String, Object> langDetails = (Map<String, Object>) langugeMap.get(StringDecryptor.decrypt(-48, key58*5%key58==0?"":StringDecoder.decode("", 23)));
									int key59 = StringDecryptor.getKey();
									if (isKeyValueExist(langDetails, StringDecryptor.decrypt(6, key59*4%key59==0?"":StringDecryptor.decrypt(98, "")))) {
										int key60 = StringDecryptor.getKey();
										if (!TextUtils.isEmpty(langDetails.get(StringDecryptor.decrypt(23, key60*3%key60==0?"":StringDecoder.decode("", 29))).toString())) {
											int key61 = StringDecryptor.getKey();
											Object languageValue = langDetails.get(StringDecryptor.decrypt(15, key61*5%key61==0?"":StringDecryptor.decrypt(56, "")));
											String language = Integer.parseInt("0")!=0?null:languageValue.toString();
											SharedPreferences.Editor editor = preferences.edit();
											int key62 = Integer.parseInt("0")!=0?1:StringDecryptor.getKey();
											editor.putString(StringDecryptor.decrypt(548/98, key62*3%key62==0?"":StringDecryptor.decrypt(79, "")), language).commit();
										}
									}
									int key63 = StringDecryptor.getKey();
									if (!TextUtils.isEmpty(langDetails.get(StringDecryptor.decrypt(1083, key63*3%key63==0?"":StringDecryptor.decrypt(98, ""))).toString())) {
										LanguageHelper languageHelper = LanguageHelper.getLanguageHelper();
										if (languageHelper.isLanguageChanged()) {
											languageHelper.setLanguageToAPI(LoginActivity.this, true);
											languageHelper.setLanguageChanged(false);
											continue;
										}
										int key64 = StringDecryptor.getKey();
										if (languageHelper.changeAppLanguage(LoginActivity.this, langDetails.get(StringDecryptor.decrypt(4, key64*5%key64==0?"":StringDecryptor.decrypt(28, ""))).toString())) {
											languageHelper.setShowLangaugeChangedDialog(true);
											languageHelper.callGetAssets(LoginActivity.this, null);
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	}
