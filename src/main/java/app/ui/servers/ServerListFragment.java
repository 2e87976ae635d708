/*
 * setupViews first attaches a TabFragment in tabContainer, then subscribes to getServers on the
 * presenter's repository through ObservableSchedulingTransformer. Each emitted list goes to
 * showServers, which finds the TabFragment and hands the list on. Errors go to the presenter's
 * handleError, and the subscription lives in the presenter's disposable.
 */
package app.ui.servers;

import app.di.presenter.PresenterInjector;
import app.rx.ObservableSchedulingTransformer;
import app.syvotra.vpn.R;
import app.syvotra.vpn.common.base.BasePresenter;
import app.syvotra.vpn.domain.model.Server;
import app.syvotra.vpn.presentation.servers.ServerListPresenter;
import app.ui.base.BaseMvpFragment;
import app.ui.servers.tab.TabFragment;

import io.reactivex.rxkotlin.DisposableKt;

import java.util.List;

import javax.inject.Inject;

import vpn.client.core.presentation.servers.ServerListView;

/**
 * Loads the servers from the presenter's repository and lists them on a TabFragment page.
 */
public final class ServerListFragment extends BaseMvpFragment<ServerListView, ServerListPresenter> implements ServerListView {
    @Inject
    public ServerListPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_server_list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setupViews() {
        // commitNow attaches TabFragment before the subscription starts, so it is present when the
        // first list arrives; a plain commit would run later.
        getChildFragmentManager().beginTransaction().replace(R.id.tabContainer, new TabFragment()).commitNow();
        DisposableKt.addTo(presenter.repository.getServers().compose(ObservableSchedulingTransformer.INSTANCE)
                .subscribe(servers -> showServers((List<Server>) servers), error -> presenter.handleError((Throwable) error)), presenter.getDisposable());
    }

    @Override
    public void showServers(List<Server> servers) {
        TabFragment tab = (TabFragment) getChildFragmentManager().findFragmentById(R.id.tabContainer);
        // With no TabFragment in the container, the list is dropped.
        if (tab != null) {
            tab.showServers(servers);
        }
    }

    @Override
    public void injectComponent(PresenterInjector appComponent) {
        appComponent.injectServerList(this);
    }

    @Override
    public BasePresenter<ServerListView> createPresenter() {
        return presenter;
    }

    @Override
    public ServerListView provideView() {
        return this;
    }
}
