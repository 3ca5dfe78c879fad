package com.q2.app.core.web.interfaces;

import org.json.JSONObject;

public interface EnrollmentCallback {
    void onEnrollmentFinished(JSONObject mobileResult);
}
