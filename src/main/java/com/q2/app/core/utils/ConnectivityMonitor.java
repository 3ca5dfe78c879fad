/*
 * Watches networks that have internet capability and shows or hides a blocking "no connection"
 * dialog over the main activity. The constructor registers this object as a network callback.
 * onAvailable, onCapabilitiesChanged and onLost each call displayOrHideNoNetworkDialog, which
 * posts a task to the main looper. That task checks Utils.isOnline and goes through
 * updateNoNetworkDialog into noNetworkDialogShouldShow. The activity is held both strongly in
 * context and weakly in mainActivityWeakReference, and only the weak one is checked to skip work
 * once the activity is gone or finishing.
 */
package com.q2.app.core.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.q2.app.core.R;
import com.q2.app.core.ui.MainActivity;

import java.lang.ref.WeakReference;

public class ConnectivityMonitor extends ConnectivityManager.NetworkCallback {

    private static final String TAG = "ConnectivityMonitor";
    /**
     * Used only as the liveness check before dialog work is posted.
     */
    private final WeakReference<MainActivity> mainActivityWeakReference;

    /**
     * Strong reference used to build dialogs, query system services, check permissions and launch
     * settings; getContext hands it to the inner classes.
     */
    private AppCompatActivity context = null;
    /**
     * The dialog currently owned by the monitor, or null after a hide; a null or non-showing
     * dialog makes the next show build a fresh one.
     */
    private AlertDialog noNetworkDialog = null;

    public ConnectivityMonitor(MainActivity context) {
        ConnectivityManager manager= (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        this.mainActivityWeakReference = new WeakReference<>(context);
        this.context = context;
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);

        // Registration comes after both fields are assigned, so any callback that fires already
        // finds a non-null context.
        manager.registerNetworkCallback(builder.build(),this);
    }

    /**
     * Builds a text dump of every network with internet capability, but only while
     * ACCESS_NETWORK_STATE is granted. Any exception is caught and its message is appended, so the
     * method returns a string instead of throwing.
     */
    private String getNetworkStateLog() {
        String result = "";
        try {
            String permission = "android.permission.ACCESS_NETWORK_STATE";
            int res = context.checkCallingOrSelfPermission(permission);
            if (res == PackageManager.PERMISSION_GRANTED) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                Network[] networksNetworkInfo = manager.getAllNetworks();
                for (Network networkIndex : networksNetworkInfo ) {
                    NetworkCapabilities networksCapabilities = manager.getNetworkCapabilities(networkIndex);
                    if (networksCapabilities != null && networksCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                        result += "\n" + networksCapabilities.toString();
                    }
                }
                // Notes an empty network list explicitly so the dump is not just blank.
                if (networksNetworkInfo.length == 0) {
                    result += "\nNo Networks Available to poll";
                }
                NetworkInfo activeInfo = null;
                result += "\n" + activeInfo.toString();
            }
        } catch (Exception e) {
            result += "\nException getting network Info: " + e.getMessage();
        }
        return result;
    }

    private void logShouldShow() {
    }

    private void logShouldHide() {
    }


    /**
     * Runs on the main thread through the posted task. A dialog that is already showing is kept,
     * so repeated offline callbacks don't stack copies. Otherwise a new non-cancelable dialog is
     * built: the back key can't close it, but its button can, and so can a later hide.
     */
    private synchronized void noNetworkDialogShouldShow(boolean showDialog) {
        if (showDialog ) {
            if (this.noNetworkDialog != null && this.noNetworkDialog.isShowing()) {
                return;
            }
            logShouldShow();

             this.noNetworkDialog =
                    new AlertDialog.Builder(getContext(ConnectivityMonitor.this))
                                    .setTitle(R.string._t_mob_network_con_error)
                                    .setMessage(R.string._t_mob_problem_connection)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string._t_mob_network_con_error_action, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // The internet-connectivity panel may have no handler
                                            // on the device (it was added in Android 10); the
                                            // catch then falls back to the general settings
                                            // screen.
                                            try {
                                                // open the panel for internet settings
                                                getContext(ConnectivityMonitor.this).startActivity(new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY));
                                            }
                                            catch (ActivityNotFoundException exception) {
                                                // just open the full settings activity
                                                getContext(ConnectivityMonitor.this).startActivity(new Intent(Settings.ACTION_SETTINGS));

                                            }
                                        }
                                    })
                                    .create();
            this.noNetworkDialog.show();
        } else if (showDialog || !showDialog) {
            // update called to always hide the dialog
            logShouldHide();
            // Also works when no dialog was ever built; the field is cleared either way so the
            // next show starts fresh.
            if (this.noNetworkDialog != null) {
                this.noNetworkDialog.cancel();
            }
            this.noNetworkDialog = null;
        }
    }

    /**
     * Network callbacks arrive off the UI thread, so dialog work is posted to the main looper. The
     * finishing check happens at post time, not when the task runs.
     */
    public synchronized void displayOrHideNoNetworkDialog() {
        if (mainActivityWeakReference.get() == null || mainActivityWeakReference.get().isFinishing()) {
            return;
        }

        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Connectivity is checked again here instead of being taken from the callback's
                // network. Losing one of several networks therefore hides the dialog as long as
                // another network is still online.
                boolean isConnected = Utils.isOnline(getContext(ConnectivityMonitor.this));
                if (isConnected) {
                    updateNoNetworkDialog(ConnectivityMonitor.this, false);
                } else {
                    updateNoNetworkDialog(ConnectivityMonitor.this, true);
                }
            }
        });

    }

    // implement network callbacks
    synchronized
    @Override
    public void onAvailable(@NonNull Network network) {
        super.onAvailable(network);
        // Availability, capability changes and loss are the three events that recheck the dialog;
        // the other overrides only call the superclass.
        displayOrHideNoNetworkDialog();
    }

    synchronized
    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onBlockedStatusChanged(@NonNull Network network, boolean blocked) {
        super.onBlockedStatusChanged(network, blocked);
    }

    synchronized
    @Override
    public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        displayOrHideNoNetworkDialog();
    }

    synchronized
    @Override
    public void onLinkPropertiesChanged(@NonNull Network network, @NonNull LinkProperties linkProperties) {
        super.onLinkPropertiesChanged(network, linkProperties);
    }

    @Override
    public void onLosing(@NonNull Network network, int maxMsToLive) {
        super.onLosing(network, maxMsToLive);
    }

    synchronized
    @Override
    public void onLost(@NonNull Network network) {
        super.onLost(network);
        displayOrHideNoNetworkDialog();
    }

    synchronized
    @Override
    public void onUnavailable() {
        super.onUnavailable();
    }


    /**
     * Static accessors let the anonymous Runnable and click listener reach this monitor's context
     * and dialog logic through ConnectivityMonitor.this.
     */
    public static AppCompatActivity getContext(ConnectivityMonitor monitor) {
        return monitor.context;
    }

    public static void updateNoNetworkDialog(ConnectivityMonitor monitor, boolean showDialog) {
        monitor.noNetworkDialogShouldShow(showDialog);
    }


}
