package com.q2.app.core

import android.content.Context

/**
 * The application context for code that runs outside a screen; CoreApplication sets it first.
 */
object CoreAppProvider {
    lateinit var applicationContext: Context
}
