package app.syvotra.vpn.data.sync;

import app.syvotra.vpn.domain.repository.SyncRepository;

/**
 * Has no state or behaviour of its own.
 */
public final class SyncHelper implements SyncRepository {
    public SyncHelper() {
    }
}
