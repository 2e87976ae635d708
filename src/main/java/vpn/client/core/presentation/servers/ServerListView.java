/*
 * View for the server list: loading, errors, and the servers to show.
 */
package vpn.client.core.presentation.servers;

import app.syvotra.vpn.domain.model.Server;
import app.ui.base.LoadingErrorView;

import java.util.List;

public interface ServerListView extends LoadingErrorView {
    void showServers(List<Server> servers);
}
