/*
 * Runs app startup work on an injected dispatcher and records completion in a process-wide flag.
 * initializeComponents switches to that dispatcher, runs theme initialization in a child
 * coroutine, waits for it, logs, and then sets the flag that isInitializationFinished reports.
 */
package com.q2.app.core.controllers

import android.content.Context
import com.q2.app.core.modules.DefaultThemeProviderImpl
import themes.AppTheme
import themes.ThemeProvider
import logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppInitializationController  constructor(private val appTheme: AppTheme,
                                               private val themeProvider: ThemeProvider = DefaultThemeProviderImpl(),
                                               private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default) {
    companion object{
        /**
         * This lives in the companion, so every instance shares one flag, and it is only ever set
         * to true.
         */
        private var isInitializationFinished = false
    }

    suspend fun initializeComponents(context: Context) {
        withContext(defaultDispatcher) {
            Logger.withTag("AppInitController").log("Initializing app components")

            // joinAll suspends until the launched child finishes, so the flag below is set only
            // after theme initialization returns.
            joinAll(launch { appTheme.initialize(context, themeProvider) })

            Logger.withTag("AppInitController").log("Init complete")

            isInitializationFinished = true
        }
    }

    fun isInitializationFinished(): Boolean {
        return isInitializationFinished
    }
}
