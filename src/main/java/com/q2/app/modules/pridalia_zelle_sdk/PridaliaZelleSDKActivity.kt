/*
 * Hosts the bridge SDK screen built from the SSO content string that EntryPoint passes in.
 * onCreate inflates the layout, resumes the layout's WebView timers, colours the status bar from
 * the app theme, and then calls initData. initData decodes the string, and initZelle adds the
 * fragment from BridgeEntry into the pridalia_sdk_webview container.
 */
package com.q2.app.modules.pridalia_zelle_sdk

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.q2.app.modules.pridalia_zelle_sdk.databinding.ActivityPridaliaZelleSdkactivityBinding
import com.q2.q2_ui_components.theme.AppColors
import com.q2.q2_ui_components.theme.Theme
import java.lang.reflect.Type
import request.BridgeRequest

class PridaliaZelleSDKActivity: AppCompatActivity() {
    private lateinit var binding: ActivityPridaliaZelleSdkactivityBinding
    private var dataString: String? = null

    private fun initData(){
        try {
            dataString = intent.getStringExtra(EntryPoint.DATA)
            val type: Type = object : TypeToken<PridaliaSDKModel>() {}.type
            // The extra is decoded twice. The outer JSON gives a PridaliaSDKModel whose data.data
            // field is itself a JSON string, and that string is decoded again into DataModel.
            val modelPridalia = Gson().fromJson<PridaliaSDKModel>(dataString, type)
            val parameters =  Gson().fromJson(modelPridalia.data.data, DataModel::class.java)
            val lastChar = parameters.URL.substring(parameters.URL.length -1, parameters.URL.length)
            if(lastChar == "?"){
                parameters.URL = parameters.URL.substring(0, parameters.URL.length -1)
            }
            initZelle(parameters)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initZelle(model: DataModel) {
        val pdTitleContact = getString(R.string.pridalia_zelle_sdk_pd_title_contacts)
        val pdMsgContact = getString(R.string.pridalia_zelle_sdk_pd_message_contacts)
        val stringsMapContact = mapOf("title" to pdTitleContact, "message" to pdMsgContact)
        val pdTitleCamera = getString(R.string.pridalia_zelle_sdk_pd_title_camera)
        val pdMsgCamera = getString(R.string.pridalia_zelle_sdk_pd_message_camera)
        val stringsMapCamera = mapOf("title" to pdTitleCamera, "message" to pdMsgCamera)
        val pdTitlePhotos = getString(R.string.pridalia_zelle_sdk_pd_title_photos)
        val pdMsgPhotos = getString(R.string.pridalia_zelle_sdk_pd_message_photos)
        val stringsMapPhotos = mapOf ("title" to pdTitlePhotos, "message" to pdMsgPhotos)

        // Permission prompt texts for contacts, camera and gallery, each given as a title and
        // message map, are passed to the SDK through BridgeRequest.
        val stringsMap = mapOf("pd_contact" to stringsMapContact, "pd_camera" to stringsMapCamera, "pd_gallery" to stringsMapPhotos )

        val request = BridgeRequest(
            url = model.URL,
            instID = model.InstID,
            product = model.Product,
            token = model.Token,
            strings = stringsMap
        )
        val bridgeView by lazy {
            com.pridalia.dps.mobile.sdk.bridge.controller.BridgeEntry(this, request)
        }
        request.setEnabled(true)
        // Reading bridgeView here creates the BridgeEntry, after the request has been enabled.
        val bridgeViewData = bridgeView.createFragment()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.pridalia_sdk_webview, bridgeViewData)
            .commit()
    }

    private fun themeStatusBar(colors: AppColors) {
        // The contrast of white against the header colour sets the icon style. Above 1.5 the flags
        // are cleared for light icons; otherwise dark icons are requested. For example, a white
        // header gives 1.0 and dark icons, and a black header gives about 21 and light icons.
        val contrast = ColorUtils.calculateContrast(Color.WHITE, Color.parseColor(colors.headerBackgroundColor))
        window.statusBarColor = Color.parseColor(colors.headerBackgroundColor)
        if (contrast > 1.5) {
            window.decorView.systemUiVisibility = 0
        } 
else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPridaliaZelleSdkactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.pridaliaSdkWebview.resumeTimers()
        val themeColors = Theme.getThemeColors(this)
        themeStatusBar(themeColors)
        initData()
    }
}
