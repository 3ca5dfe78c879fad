package com.q2.app.ws.models;

public class AdDetails {
    public Data data;

    public static class Data {
        public String contentData;
    }
}
