package com.q2.app.ws.models;

/**
 * The host's answer to a push target call: the target under "data".
 */
public class PushWrapperEntity {
    public PushResponseEntity data;
}
