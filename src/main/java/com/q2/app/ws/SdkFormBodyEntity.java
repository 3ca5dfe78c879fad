package com.q2.app.ws;

public class SdkFormBodyEntity {
    public String formData;

    public SdkFormBodyEntity(String formData) {
        this.formData = formData;
    }
}
