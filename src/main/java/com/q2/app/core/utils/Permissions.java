/*
 * Wraps Android runtime permission checks and requests for one activity. requestPermissions first
 * drops granted permissions. It then stops at the first permission that needs a rationale, shows
 * that rationale as a toast, and requests only the permissions listed before it. The request goes
 * through the fragment if one is given, otherwise the activity, with code MULTIPLE_PERMISSIONS,
 * and the optional callback fires right after the request is sent, before the user answers.
 * Fingerprint has its own check and request path.
 */
package com.q2.app.core.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;


public class Permissions {
    public interface PermissionsRequest {
        void onPermissionsRequested();
    }

    /**
     * Each request code is distinct so a result handler can tell the requests apart;
     * requestPermissions always uses MULTIPLE_PERMISSIONS.
     */
    public static final int MULTIPLE_PERMISSIONS = 5;
    public static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 2;
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 3;
    public static final int FINGERPRINT_PERMISSION_REQUEST_CODE = 4;
    public static final int FINE_LOCATION_REQUEST_CODE = 6;
    public static final int CHROME_CLIENT_RECORD_AUDIO_PERMISSION_REQUEST = 7;
    public static final int RECORD_PERMISSION_REQUEST_CODE = 1;
    public static final int CHROME_CLIENT_RECORD_VIDEO_PERMISSION_REQUEST = 8;

    Activity activity;

    public Permissions(Activity activity) {
        this.activity = activity;
    }

    private void callPermissionsRequestCallback(PermissionsRequest permissionsRequest) {
        if(null != permissionsRequest) {
            permissionsRequest.onPermissionsRequested();
        }
    }

    @TargetApi(23)
    public boolean checkPermissionForFingerprint() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Keeps the input order; an empty result means every permission is already granted.
     */
    public ArrayList<String> filterOutGrantedPermissions(String... permissions) {
        ArrayList<String> permissionsToRequest = new ArrayList<>();
        for(String permission : permissions) {
            if(!isPermissionGranted(permission)) {
                permissionsToRequest.add(permission);
            }
        }
        return permissionsToRequest;
    }

    /**
     * Shows the rationale for the first permission that needs one
     * @param permissions the permissions to check
     * @return The permissions before that one, which are to be requested
     */
    public ArrayList<String> filterOutPermissionsNeedingRationale(ArrayList<String> permissions) {
        // Trace: for [CAMERA, RECORD_AUDIO, USE_FINGERPRINT] where only RECORD_AUDIO needs a
        // rationale, the microphone toast shows and [CAMERA] is returned; fingerprint is neither
        // requested nor explained this round.
        ArrayList<String> permissionsToRequest = new ArrayList<>();
        for(String permission : permissions) {
            if(shouldShowPermissionRationale(permission)) {
                showPermissionRationale(permission);
                break;
            } else {
                permissionsToRequest.add(permission);
            }
        }
        return permissionsToRequest;
    }

    /**
     * Only three permissions have text. Any other logs an error and returns null, which
     * showPermissionRationale skips, so no toast appears.
     */
    private String getPermissionRationale(String permission) {
        switch(permission) {
            case Manifest.permission.USE_FINGERPRINT:
                return "Fingerprint Sensor permission needed. Please allow in App Settings for additional functionality.";
            case Manifest.permission.CAMERA:
                return "Camera permission needed. Please allow in App Settings for additional functionality.";
            case Manifest.permission.RECORD_AUDIO:
                return "Microphone permission needed for recording. Please allow in App Settings for additional functionality.";
            default:
                Log.e("Permissions", permission + ": does not have a defined permission rationale");
                return null;
        }
    }

    public boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Either explains or requests, never both: when a rationale is due, the method shows the toast
     * and makes no request this time.
     */
    public void requestPermissionForFingerprint() {
        if(shouldShowPermissionRationale(Manifest.permission.USE_FINGERPRINT)) {
            Toast.makeText(activity, getPermissionRationale(Manifest.permission.USE_FINGERPRINT), Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.USE_FINGERPRINT}, FINGERPRINT_PERMISSION_REQUEST_CODE);
        }
    }

    public void requestPermissions(@Nullable Fragment fragment, PermissionsRequest permissionsRequest, String... permissions) {
        ArrayList<String> permissionsToRequest = filterOutGrantedPermissions(permissions);
        permissionsToRequest = filterOutPermissionsNeedingRationale(permissionsToRequest);

        // Returns without a request or callback when nothing is left, for example when all are
        // granted or the very first one needs a rationale.
        if (permissionsToRequest.isEmpty()) return;

        // toArray yields Object[], so Arrays.copyOf with String[].class produces the String[] that
        // the request APIs take.
        String[] permissionArray = Arrays.copyOf(permissionsToRequest.toArray(), permissionsToRequest.size(), String[].class);

        // Requesting through the fragment delivers the result to that fragment's result handler
        // instead of the activity's.
        if(null != fragment) {
            fragment.requestPermissions(
                    permissionArray,
                    MULTIPLE_PERMISSIONS
            );
            // Runs as soon as the request is sent, not when the result arrives, so the grant state
            // is still unknown here.
            callPermissionsRequestCallback(permissionsRequest);
            return;
        }

        ActivityCompat.requestPermissions(
                activity,
                permissionArray,
                MULTIPLE_PERMISSIONS
        );

        callPermissionsRequestCallback(permissionsRequest);
    }

    public boolean shouldShowPermissionRationale(String permission) {
        // True when the user has denied this permission before without choosing not to be asked
        // again.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public void showPermissionRationale(String permission) {
        String rationale = getPermissionRationale(permission);

        if(rationale != null) {
            Toast.makeText(
                    activity,
                    rationale,
                    Toast.LENGTH_LONG
            ).show();
        }
    }
}
