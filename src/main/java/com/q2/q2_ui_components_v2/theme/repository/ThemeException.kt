/*
 * Message-only exception, used to report applying a null theme.
 */
package com.q2.q2_ui_components_v2.theme.repository

class ThemeException(message: String) : Exception(message)
