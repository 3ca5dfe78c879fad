package com.q2.app.core.events.network;

/**
 * Asks the main screen to download a file and open it.
 */
public class DownloadEvent {
    private final String url;
    private final String mimeType;
    private final String fileName;

    public DownloadEvent(String url, String mimeType, String fileName) {
        this.url = url;
        this.mimeType = mimeType;
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getFileName() {
        return fileName;
    }
}
