package com.beltera.mcs.dynamicworkflow.views.models;

/**
 * A model a Creator builds a dynamic view from.
 */
public interface DynamicViewModel {
}
