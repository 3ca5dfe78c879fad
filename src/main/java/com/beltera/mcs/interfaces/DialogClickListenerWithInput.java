/*
 * Three dialog button callbacks, each passed a result object.
 */
package com.beltera.mcs.interfaces;

public interface DialogClickListenerWithInput {

    public void onButton1Click(Object result);
    public void onButton2Click(Object result);
    public void onButton3Click(Object result);

}
