package app.syvotra.vpn.presentation.servers;

import app.syvotra.vpn.common.base.BasePresenter;

import app.syvotra.vpn.domain.repository.SyncRepository;
import vpn.client.core.presentation.servers.ServerListView;

/**
 * Only holds a SyncRepository; the lifecycle comes entirely from BasePresenter.
 */
public final class ServerListPresenter extends BasePresenter<ServerListView> {

    public SyncRepository repository;

}
