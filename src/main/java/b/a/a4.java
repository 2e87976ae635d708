/*
 * A Custom Tabs service connection that keeps a string and a flag passed to its constructor and
 * asks the browser to warm up once the service binds; a disconnect does nothing.
 */
package b.a;

import androidx.browser.customtabs.CustomTabsServiceConnection;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;

public class a4 extends CustomTabsServiceConnection {
    public String d;
    public boolean e;

    public a4(String key, boolean enabled) {
        this.d = key;
        this.e = enabled;
    }

    /**
     * Warms the browser up as soon as it is connected.
     */
    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        client.warmup(0L);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
