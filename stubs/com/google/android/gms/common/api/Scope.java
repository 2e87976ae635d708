// Stand-in for the Google Play services base library's Scope (not served by any registry here).
package com.google.android.gms.common.api;

public class Scope {
    private final String uri;

    /**
     * No empty check here; the real Scope rejects a null or empty uri.
     */
    public Scope(String uri) {
        this.uri = uri;
    }

    public String getScopeUri() {
        return uri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Scope && uri.equals(((Scope) o).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
