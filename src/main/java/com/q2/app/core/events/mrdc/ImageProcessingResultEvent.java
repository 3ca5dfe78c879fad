/*
 * Pairs an RdcCreateResponseEntity with a preview image file and labels the pair by type, either
 * TYPE_FRONT or TYPE_BACK. Consumers call deleteFiles once they are done with the preview.
 */
package com.q2.app.core.events.mrdc;

import androidx.annotation.NonNull;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.q2.app.ws.models.RdcCreateResponseEntity;

import java.io.File;
import java.util.HashMap;

public class ImageProcessingResultEvent {
    private static final String TAG = "ImageProcessingResult";

    public static final String TYPE_BACK = "back";
    public static final String TYPE_FRONT = "front";

    private RdcCreateResponseEntity response;
    private File previewFile;

    private String type;

    /**
     * The type is stored as given, and nothing checks it against TYPE_FRONT or TYPE_BACK.
     */
    public ImageProcessingResultEvent(String type, RdcCreateResponseEntity response, @NonNull File previewFile) {
        this.response = response;
        this.type = type;
        this.previewFile = previewFile;
    }

    public void deleteFiles() {

        // Failures while deleting are caught here and never reach the caller.
        try{
            if(previewFile!=null)
                previewFile.delete();
        }
        catch (Exception e) {
            // The exception message becomes breadcrumb metadata, so later Bugsnag reports show the
            // failure without crashing.
            HashMap<String, Object> args = new HashMap<String, Object>() {{
                put("message", e.getMessage());
            }};
            Bugsnag.leaveBreadcrumb(TAG+": Exception deleting back file", args, BreadcrumbType.ERROR);
        }
    }


    public File getPreviewFile() {
        return previewFile;
    }

    public RdcCreateResponseEntity getResponse() {
        return response;
    }

    public String getType() {
        return type;
    }
}
