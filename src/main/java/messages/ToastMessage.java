package messages;

import android.widget.Toast;

import com.q2.app.core.CoreAppProvider;

/**
 * A short message over the app.
 */
public class ToastMessage {
    private final String text;

    public ToastMessage(String text) {
        this.text = text;
    }

    public void show() {
        Toast.makeText(CoreAppProvider.INSTANCE.getApplicationContext(), text, Toast.LENGTH_LONG).show();
    }
}
