package com.q2.app.ws.models;

public class RdcCreateRequestEntity {
}
