/*
 * Holds one string for a statement view, read and replaced through a plain getter and setter.
 */
package com.beltera.mcs.views.statements;

public class StatementUiModel {
    String data;

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        try {
            this.data = data;
        } catch (StatementUiModel$Exception unused) {
        }
    }
}
