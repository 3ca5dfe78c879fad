package com.q2.app.core.online;

import java.io.Serializable;

/**
 * What WebResourceCache keeps of a cached file of the page: its name on disk, url and type.
 */
public class WebResourceMetaData implements Serializable {
    public final String fileName;
    public final String url;
    public final String mimeType;
    public final String encoding;

    public WebResourceMetaData(String fileName, String url, String mimeType, String encoding) {
        this.fileName = fileName;
        this.url = url;
        this.mimeType = mimeType;
        this.encoding = encoding;
    }
}
