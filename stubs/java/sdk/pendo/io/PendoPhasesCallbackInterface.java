// Part of the Pendo SDK stand-in (see Pendo.java): told whether setup succeeded.
package sdk.pendo.io;

public interface PendoPhasesCallbackInterface {
    void onInitComplete();

    void onInitFailed();
}
