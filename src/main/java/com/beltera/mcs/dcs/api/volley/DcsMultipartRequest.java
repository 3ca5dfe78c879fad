package com.beltera.mcs.dcs.api.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A multipart/form-data POST: text fields and files (DataPart), answered with the response text.
 */
public class DcsMultipartRequest extends Request<String> {
    private final String boundary = "dcs-" + UUID.randomUUID();
    private final Map<String, String> headers;
    private final Map<String, String> params;
    private final List<Map<String, DataPart>> files;
    private final Response.Listener<String> listener;

    /** A file of the request: its name, its bytes and its content type. */
    public static class DataPart {
        final String fileName;
        final byte[] content;
        final String type;

        public DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
        }
    }

    public DcsMultipartRequest(String url, Map<String, String> headers, Map<String, String> params,
                               List<Map<String, DataPart>> files, Response.Listener<String> listener,
                               Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.headers = headers;
        this.params = params;
        this.files = files;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers == null ? new HashMap<>() : headers;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey() + "\"\r\n\r\n"
                        + param.getValue() + "\r\n");
            }
        }
        if (files != null) {
            for (Map<String, DataPart> part : files) {
                for (Map.Entry<String, DataPart> file : part.entrySet()) {
                    DataPart data = file.getValue();
                    write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
                            + "\"; filename=\"" + data.fileName + "\"\r\nContent-Type: " + data.type + "\r\n\r\n");
                    out.write(data.content, 0, data.content.length);
                    write(out, "\r\n");
                }
            }
        }
        write(out, "--" + boundary + "--\r\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        return Response.success(new String(response.data, StandardCharsets.UTF_8), HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
