package com.q2.app.ws;

public final class R {
    private R() {
    }

    public static final class string {

        public static final int app_name = 2131952512;

        private string() {
        }
    }
}
