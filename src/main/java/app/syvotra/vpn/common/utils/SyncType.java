package app.syvotra.vpn.common.utils;

/**
 * What one sync writes: login info, the deleted purchase, or traffic (in this ordinal order).
 */
public enum SyncType {
    /**
     * Inserting a constant ahead of another shifts that one's ordinal.
     */
    LOGIN_INFO,
    PURCHASE_DELETED,
    TRAFFIC
}
