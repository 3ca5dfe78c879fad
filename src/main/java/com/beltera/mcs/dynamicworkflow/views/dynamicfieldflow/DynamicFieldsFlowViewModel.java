/*
 * Empty ViewModel for this flow; it holds no state or logic.
 */
package com.beltera.mcs.dynamicworkflow.views.dynamicfieldflow;

import androidx.lifecycle.ViewModel;

public class DynamicFieldsFlowViewModel extends ViewModel {
}
