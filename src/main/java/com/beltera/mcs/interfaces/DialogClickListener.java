/*
 * Empty default handlers, so subclasses override only the dialog buttons they use.
 */
package com.beltera.mcs.interfaces;

public class DialogClickListener {

    public void onButton1Click() {
    }
    public void onButton2Click() {
    }
    public void onButton3Click() {
    }

}
