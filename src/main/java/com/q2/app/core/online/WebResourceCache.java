/*
 * Serves scripts, styles, images, fonts and json to a WebView from files in the app's files
 * directory, downloading each one on first request. fetchResource filters a request and passes it
 * to handleCache, which looks up a metadata map keyed by a file name derived from the URL path and
 * either opens the stored file or downloads, writes, records and then serves it. The metadata map
 * is the shared state: it is loaded once in getInstance and serialized to the private file
 * "WebResourceCache" on each insertion. The base and CDN URLs come from SecureStorage at
 * construction and are written back by the setters. Every path takes its Context from
 * MainActivity.getInstance(), so that activity must exist before the cache is first used.
 */
package com.q2.app.core.online;

import android.content.Context;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.q2.app.core.ui.MainActivity;
import com.q2.app.core.utils.SecureStorage;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A cache for web resources (scripts, styles, images, fonts, json) requested from the base URL or the CDN URL.
 * Only GET requests without a query string whose file extension is one of the cacheable extensions are cached.
 * If no resource is available in the local cache, the resource is downloaded and stored in the app's files
 * directory for subsequent loads.  The metadata of the cached resources is persisted to the file
 * <code>WebResourceCache</code>.
 */
public class WebResourceCache {

    private static final String TAG = "WebResourceCache";

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static WebResourceCache INSTANCE = null;

    /**
     * SecureStorage keys under which the two URL prefixes persist across launches.
     */
    private static final String CDN_URL_KEY = "com.q2.app.core.online.webResourceCache.cdnUrlKey";
    private static final String BASE_URL_KEY = "com.q2.app.core.online.webResourceCache.baseUrlKey";

    private String baseURL;
    private String cdnURL;
    /**
     * Maps the flattened file name to its metadata; it stays null until getInstance assigns the
     * loaded map.
     */
    private HashMap<String, WebResourceMetaData> cachedResourcesMetaData;
    /**
     * Compared exactly against the extension MimeTypeMap extracts, so only these lowercase forms
     * match.
     */
    private List<String> cacheableExtensions = new ArrayList<>(Arrays.asList(
            "js", "css", "png", "jpg", "woff", "woff2", "ttf", "eot", "ico", "json"
    ));

    private WebResourceCache() {
        // Restores the last prefixes saved by setBaseURL and setCdnURL; either may be null if it
        // was never set.
        this(getStoredBaseURL(), getStoredCDNURL());
    }

    private WebResourceCache(String baseURL, String cdnURL) {
        this.baseURL = baseURL;
        this.cdnURL = cdnURL;
    }

    /**
     * Rewrites the whole serialized map after every insertion, so the file on disk matches memory
     * after each download.
     */
    private synchronized void cacheMetaData(String fileName, WebResourceMetaData metaData) {
        cachedResourcesMetaData.put(fileName, metaData);
        writeMetaDataCacheToDisk();
    }

    /**
     * Removes the entry only in memory; the serialized map changes on disk only when cacheMetaData
     * next writes it.
     */
    private synchronized void deleteCachedFile(String fileName) {
        cachedResourcesMetaData.remove(fileName);
        File file = new File(MainActivity.getInstance().getApplicationContext().getFilesDir().getPath() + File.separator + fileName);
        try {
            file.delete();
        } catch (SecurityException e) {
            Log.e(TAG, "Security exception deleting cached file: " + e.getMessage());
        }
    }

    /**
     * Opens the connection, copies the body to a file, records metadata, then serves the new file
     * through the same path as a cache hit.
     */
    private WebResourceResponse downloadAndStoreWebResource(WebResourceRequest resourceRequest) {

        String fileName = getFileNameForResource(resourceRequest);

        URLConnection connection = tryOpenUrlConnection(resourceRequest.getUrl().toString());
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(resourceRequest.getUrl().toString());

        // If the connection could not be opened or the copy fails, writeFileToSystem deletes the
        // file. The metadata below is still recorded, but getStoredWebResource then finds no file
        // and returns null.
        writeFileToSystem(connection, fileName);

        // determine the mime type, falling back to javascript for unknown "js" extensions
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
        // MimeTypeMap may know no type for "js", so scripts still get a usable type; other unknown
        // extensions keep a null type.
        if(mimeType == null && fileExtension.equalsIgnoreCase("js")) {
            mimeType = "application/javascript";
        }

        // Every entry is recorded as UTF-8, whatever the resource actually is.
        WebResourceMetaData metaData = new WebResourceMetaData(fileName, resourceRequest.getUrl().toString(), mimeType, "UTF-8");
        cacheMetaData(fileName, metaData);

        return getStoredWebResource(fileName);

    }

    private String getFileNameForResource(WebResourceRequest resourceRequest) {
        // Flattens the URL path into one name in the files directory; for example,
        // "/static/js/main.js" becomes "_static_js_main.js". Host and scheme are dropped, so the
        // same path on the base and CDN URLs shares one file.
        return resourceRequest.getUrl().getPath().toString().replace("/", "_");
    }

    public static WebResourceCache getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new WebResourceCache();
            // Loads the map from disk after construction; every other method assumes it is
            // non-null.
            INSTANCE.cachedResourcesMetaData = INSTANCE.loadCachedResourcesMetaData();
        }

        return INSTANCE;
    }

    private static String getStoredBaseURL() {
        SecureStorage secureStorage = new SecureStorage(MainActivity.getInstance().getApplicationContext());
        return secureStorage.get(BASE_URL_KEY);
    }

    private static String getStoredCDNURL() {
        SecureStorage secureStorage = new SecureStorage(MainActivity.getInstance().getApplicationContext());
        return secureStorage.get(CDN_URL_KEY);
    }

    /**
     * A hit needs both a metadata entry and an existing file; if either is missing, it returns
     * null and the caller downloads.
     */
    private WebResourceResponse getStoredWebResource(String fileName) {
        WebResourceMetaData metaData = cachedResourcesMetaData.get(fileName);
        if (metaData == null) {
            return null;
        }

        File file = new File(MainActivity.getInstance().getApplicationContext().getFilesDir().getPath() + File.separator + fileName);
        if (!file.exists()) {
            return null;
        }

        try {
            Map<String, String> headers = new HashMap<String, String>();
            // Lets pages from any origin read the served resource, since it now comes from a local
            // stream rather than the server.
            headers.put("Access-Control-Allow-Origin", "*");

            // The open FileInputStream is handed to the WebView, which reads the body from it.
            return new WebResourceResponse(
                    metaData.mimeType,
                    metaData.encoding,
                    200,
                    "OK",
                    headers,
                    new FileInputStream(file)
            );
        } catch (IOException e) {
            Log.e(TAG, "Exception creating file input stream for webResourceResponse: " + e);
            // Drops the entry so that the next request downloads the resource again.
            deleteCachedFile(fileName);
            return null;
        }
    }

    private WebResourceResponse handleCache(WebResourceRequest resourceRequest) {
        String fileName = getFileNameForResource(resourceRequest);
        WebResourceResponse resourceResponse = getStoredWebResource(fileName);
        if (resourceResponse != null) {
            return resourceResponse;
        }

        return downloadAndStoreWebResource(resourceRequest);
    }

    /**
     * Any failure to read or cast the stored map (missing file on first run, corrupt data, changed
     * class) is logged and yields an empty map, so the cache starts over.
     */
    private HashMap<String, WebResourceMetaData> loadCachedResourcesMetaData() {

        HashMap<String, WebResourceMetaData> cachedResourcesMetaData = null;
        try (FileInputStream fis = MainActivity.getInstance().getApplicationContext().openFileInput("WebResourceCache")) {
            try (ObjectInputStream ois = new ObjectInputStream(fis)) {
                // The cast is unchecked: a map with the wrong value type would only fail later,
                // when an entry is used.
                cachedResourcesMetaData = (HashMap<String, WebResourceMetaData>) ois.readObject();
            }
        } catch (FileNotFoundException fileNotFoundException) {
            Log.e(TAG, "FileNotFoundException opening cache file: " + fileNotFoundException.getMessage());
        } catch (IOException e) {
            Log.e(TAG, "IOException creating ObjectInputStream: " + e.getMessage());
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "ClassNotFoundException reading cached object: " + e.getMessage());
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException casting cached Object to HashMap<String, CachedResource>: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Unexpected Exception casting cached Object to HashMap<String, CachedResource>: " + e.getMessage());
        }

        if (cachedResourcesMetaData == null) {
            cachedResourcesMetaData = new HashMap<>();
        }

        return cachedResourcesMetaData;
    }

    /**
     * Stores the base URL in secure storage.
     * @param baseURL Base URL whose resources are cached
     */
    private static void setStoredBaseURL(String baseURL) {
        SecureStorage secureStorage = new SecureStorage(MainActivity.getInstance().getApplicationContext());
        secureStorage.save(BASE_URL_KEY, baseURL);
    }

    /**
     * Stores the CDN URL in secure storage.
     * @param cdnURL CDN URL whose resources are cached
     */
    private static void setStoredCDNURL(String cdnURL) {
        SecureStorage secureStorage = new SecureStorage(MainActivity.getInstance().getApplicationContext());
        secureStorage.save(CDN_URL_KEY, cdnURL);
    }

    /**
     * Returns null if the URL cannot be parsed or opened; the caller passes that null on to
     * writeFileToSystem, where the resulting NullPointerException is caught.
     */
    private URLConnection tryOpenUrlConnection(String url) {

        URLConnection urlConnection = null;

        try {
            urlConnection = (HttpURLConnection) new URL(url).openConnection();
        } catch (MalformedURLException e) {
            Log.e(TAG, "Exception parsing request URL for download: " + e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, "Exception opening connect to download resource: " + e.getMessage());
        }

        return urlConnection;
    }

    private void writeFileToSystem(URLConnection connection, String fileName) {

        // The input stream is taken before the output file is opened, so a failing connection
        // fails before the target file is truncated.
        try (InputStream input = connection.getInputStream();
             FileOutputStream outputFileStream = MainActivity.getInstance().openFileOutput(fileName, 0)) {
            try (BufferedInputStream bufferedInputStream = new BufferedInputStream(input);
                 BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputFileStream)) {

                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                byte[] data = new byte[1024];
                int readCount;
                while ((readCount = bufferedInputStream.read(data)) > 0) {
                    bufferedOutputStream.write(data, 0, readCount);
                }
            }
        } catch (FileNotFoundException e) {
            Log.e(TAG, "FileNotFoundException attempting to open cached file (" + fileName + ") for writing: " + e.getMessage());
            // Each failure removes any partial file and its map entry, so a truncated body is
            // never served.
            deleteCachedFile(fileName);
        } catch (IOException e) {
            Log.e(TAG, "IOException reading data or writing cached file (" + fileName + "): " + e.getMessage());
            deleteCachedFile(fileName);
        } catch (NullPointerException e) {
            Log.e(TAG, "NullPointerException reading data or writing cached file (" + fileName + "): " + e.getMessage());
            deleteCachedFile(fileName);
        } catch (IllegalStateException e) {
            Log.e(TAG, "IllegalStateException reading data or writing cached file (" + fileName + "): " + e.getMessage());
            deleteCachedFile(fileName);
        } catch (Exception e) {
            Log.e(TAG, "Unexpected Exception reading data or writing cached file (" + fileName + "): " + e.getMessage());
            deleteCachedFile(fileName);
        }

    }

    /**
     * Writes the entire map, replacing the previous file (MODE_PRIVATE overwrites rather than
     * appends).
     */
    private synchronized void writeMetaDataCacheToDisk() {

        try (FileOutputStream fos = MainActivity.getInstance().getApplicationContext().openFileOutput("WebResourceCache", Context.MODE_PRIVATE)) {
            try (ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(cachedResourcesMetaData);
            }
        } catch (FileNotFoundException fileNotFoundException) {
            Log.e(TAG, "Exception opening file output stream: " + fileNotFoundException.getMessage());
        } catch (IOException e) {
            Log.e(TAG, "Exception creating object output stream: " + e.getMessage());
        }
    }

    /**
     * Deletes every file named in the map, then empties the map. The serialized file on disk is
     * not rewritten here, so it still lists the old entries until the next download calls
     * cacheMetaData.
     */
    public synchronized void clearCache() {

        File file;
        for (WebResourceMetaData metaData : cachedResourcesMetaData.values()) {
            file = new File(MainActivity.getInstance().getApplicationContext().getFilesDir().getPath() + File.separator + metaData.fileName);
            try {
                file.delete();
            } catch (SecurityException se) {
                Log.e(TAG, "Security exception deleting cached file: " + se.getMessage());
            }
        }

        cachedResourcesMetaData.clear();

    }

    /**
     * Returning null tells the WebView to load the request normally, over the network.
     */
    public WebResourceResponse fetchResource(WebResourceRequest resourceRequest) {

        // final url
        final String resourceUrl = resourceRequest.getUrl().toString();

        // get the file extension of the current resource
        final String resourceCandidateFileExtension = MimeTypeMap.getFileExtensionFromUrl(resourceRequest.getUrl().toString());

        // Only query-free GET requests with a cacheable extension qualify; URLs with "?" are
        // skipped because the file name is built from the path alone.
        if(!resourceRequest.getUrl().toString().contains("?") && cacheableExtensions.contains(resourceCandidateFileExtension) && resourceRequest.getMethod().equalsIgnoreCase("get")) {

            // The request must also sit under one of the two configured prefixes; with neither
            // set, nothing is cached.
            if(isWithinURL(resourceUrl, this.baseURL) || isWithinURL(resourceUrl, this.cdnURL)) {

                WebResourceResponse resourceResponse = handleCache(resourceRequest);
                return resourceResponse;
            }

        }

        return null;
    }

    private static boolean isWithinURL(String resourceUrl, String prefixURL) {
        if (prefixURL == null || prefixURL.isEmpty() || resourceUrl.length() < prefixURL.length()) {
            return false;
        }
        if (!resourceUrl.regionMatches(true, 0, prefixURL, 0, prefixURL.length())) {
            return false;
        }
        if (prefixURL.endsWith("/") || resourceUrl.length() == prefixURL.length()) {
            return true;
        }
        return resourceUrl.charAt(prefixURL.length()) == '/';
    }

    /**
     * Updates memory for the current session and secure storage for future launches; cached files
     * from an old prefix are kept until clearCache.
     */
    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
        setStoredBaseURL(baseURL);
    }

    public void setCdnURL(String cdnURL) {
        this.cdnURL = cdnURL;
        setStoredCDNURL(cdnURL);
    }
}
