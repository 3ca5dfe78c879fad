/*
 * Contract for a view that shows and dismisses a dialog on request.
 */
package com.beltera.mcs.views.dynamiclink;

public interface DynamicLinkBaseViewHandler {

    void showDialog();

    void dismissDialog();

}
