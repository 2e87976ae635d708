/*
 * Exposes the server list as an Observable, so callers get each list it emits.
 */
package app.syvotra.vpn.domain.repository;

import app.syvotra.vpn.domain.model.Server;

import io.reactivex.Observable;

import java.util.List;

/**
 * The server repository.
 */
public interface SyncRepository {
    Observable<List<Server>> getServers();
}
