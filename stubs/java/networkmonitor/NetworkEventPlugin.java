// Stand-in for Bugsnag's OkHttp network plugin, which no registry serves at the Bugsnag version
// the app uses. It is the OkHttp event listener that ServiceBuilder hands every client and
// records nothing.
package networkmonitor;

import okhttp3.EventListener;

public class NetworkEventPlugin extends EventListener {
}
