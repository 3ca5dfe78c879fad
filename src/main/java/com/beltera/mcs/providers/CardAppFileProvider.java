/*
 * Empty AndroidX FileProvider subclass, so it behaves exactly like FileProvider under its own
 * name.
 */
package com.beltera.mcs.providers;

import androidx.core.content.FileProvider;

public class CardAppFileProvider extends FileProvider {
}
