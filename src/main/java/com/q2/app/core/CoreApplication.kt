package com.q2.app.core

import android.app.Application
import com.apiguard3.APIGuard
import com.bugsnag.android.Bugsnag
import com.q2.app.core.controllers.AppInitializationController
import com.q2.app.core.dagger.ApplicationComponent
import com.q2.app.core.dagger.CoreApplicationModule
import com.q2.app.core.dagger.DaggerApplicationComponent
import com.q2.app.core.managers.FontManager
import com.q2.app.core.utils.Errors
import com.q2.app.core.utils.Settings
import com.q2.app.q2_modules.SdkModuleStore
import com.q2.app.ws.ServiceBuilder
import com.q2.q2_ui_components_v2.theme.repository.ThemeRepository2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.q2.pendo.PendoEntryPoint

/**
 * The host's Application: reads the settings, points the web-service client at their
 * targetURLBase and builds the module store from their sdk_modules. Open so that Robolectric, the
 * host here, can start it as its TestCoreApplication.
 */
open class CoreApplication : Application() {
    /** The app's component, which the screens' components depend on. */
    lateinit var applicationComponent: ApplicationComponent
        private set

    override fun onCreate() {
        super.onCreate()
        CoreAppProvider.applicationContext = this
        Bugsnag.start(this)
        applicationComponent = DaggerApplicationComponent.builder().coreApplicationModule(CoreApplicationModule(this)).build()
        applicationComponent.inject(this)
        Errors.initialize(this)
        FontManager.init(assets)
        val settings = Settings.getInstance()
        ServiceBuilder.initMainService(settings.getBaseUrl(this), apiGuard)
        SdkModuleStore.init(settings.getSdkModuleConfigs(this))
        CoroutineScope(Dispatchers.Default).launch {
            AppInitializationController(ThemeRepository2(this@CoreApplication)).initializeComponents(this@CoreApplication)
        }
        if (SdkModuleStore.getModuleConfig("pendo") != null) PendoEntryPoint.initPendo(this)
    }

    companion object {
        /** No guard is configured, so requests go out undecorated. */
        var apiGuard: APIGuard? = null
    }
}
