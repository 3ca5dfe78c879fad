// Stand-in for the device's Google Pay wallet service (the TapAndPay SDK, a device service that
// no registry serves). One wallet per device: it has no id until it is created, holds the card
// tokens that were pushed to it and which of them is the default, and tells its listeners when
// that changes. It has no screens of its own.
package wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WalletClient {

    /** The status of a request for the wallet id while the device has no wallet. */
    public static final int STATUS_NO_ACTIVE_WALLET = 15002;

    private static final WalletClient INSTANCE = new WalletClient();

    private final List<WalletTokenInfo> tokens = new CopyOnWriteArrayList<>();
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    private String walletId;

    public static WalletClient getInstance() {
        return INSTANCE;
    }

    public Task<String> getActiveWalletId() {
        return walletId != null ? Tasks.forResult(walletId)
                : Tasks.forException(new ApiException(new Status(STATUS_NO_ACTIVE_WALLET)));
    }

    public void createWallet() {
        if (walletId == null) {
            walletId = UUID.randomUUID().toString();
            changed();
        }
    }

    public Task<List<WalletTokenInfo>> listTokens() {
        return Tasks.forResult(new ArrayList<>(tokens));
    }

    /** @return false when the wallet holds no token with that id */
    public boolean selectDefaultToken(String issuerTokenId) {
        boolean found = false;
        for (WalletTokenInfo token : tokens) {
            token.defaultToken = token.getIssuerTokenId().equals(issuerTokenId);
            found |= token.defaultToken;
        }
        changed();
        return found;
    }

    public void addDataChangedListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeDataChangedListener(Runnable listener) {
        listeners.remove(listener);
    }

    private void changed() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
