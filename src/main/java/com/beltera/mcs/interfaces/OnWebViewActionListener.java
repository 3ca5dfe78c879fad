/*
 * Single callback asking the host to retry loading the web view URL.
 */
package com.beltera.mcs.interfaces;

public interface OnWebViewActionListener {
    void retryUrlLoading();
}
