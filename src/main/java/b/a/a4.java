package b.a;

import android.content.ComponentName;

public class a4 extends e.d.a.e_2 {
    public String d;
    public boolean e;

    /**
     * Stores the given key and flag; a disconnect is ignored.
     */
    public a4(String key, boolean enabled) {
        this.d = key;
        this.e = enabled;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
