/*
 * Builds a DyScan and returns it as an IOCRFramework, so callers depend only on the interface.
 */
package com.beltera.mcs.views.scancard;

class OCRFrameworkFactory {

    public OCRFrameworkFactory() {

    }

    public IOCRFramework createOCRFramework() {
        try {
            IOCRFramework scanCardImpl;

            scanCardImpl = new DyScan();

            return scanCardImpl;

        } catch (OCRFactoryNullException e) {
            return null;
        }
    }

}
