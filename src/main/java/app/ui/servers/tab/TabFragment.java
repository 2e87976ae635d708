/*
 * Shows servers as rows in listServers; ServerListFragment calls showServers with each list it
 * receives. setupViews does nothing, so the list stays empty until the first call.
 */
package app.ui.servers.tab;

import android.widget.LinearLayout;

import app.di.presenter.PresenterInjector;
import app.syvotra.vpn.R;
import app.syvotra.vpn.common.base.BasePresenter;
import app.syvotra.vpn.common.widget.SelectionItemView;
import app.syvotra.vpn.domain.model.Server;
import app.syvotra.vpn.presentation.servers.tab.TabPresenter;
import app.ui.base.BaseMvpFragment;
import app.ui.base.LoadingErrorView;

import java.util.List;

import javax.inject.Inject;

/**
 * One SelectionItemView row per server, titled with its name.
 */
public final class TabFragment extends BaseMvpFragment<LoadingErrorView, TabPresenter> {
    @Inject
    public TabPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab;
    }

    @Override
    public void setupViews() {
    }

    public final void showServers(List<Server> servers) {
        LinearLayout list = requireView().findViewById(R.id.listServers);
        // Clearing first makes each call replace the rows rather than append; an empty list leaves
        // no rows.
        list.removeAllViews();
        for (Server server : servers) {
            // Rows are built in code with null as the second argument.
            SelectionItemView row = new SelectionItemView(requireContext(), null);
            // Server.fromFirebase gives an empty name when the document has none, so such a row
            // shows a blank title.
            row.setTitle(server.getName());
            list.addView(row);
        }
    }

    @Override
    public void injectComponent(PresenterInjector appComponent) {
        appComponent.injectTab(this);
    }

    @Override
    public BasePresenter<LoadingErrorView> createPresenter() {
        return presenter;
    }

    @Override
    public LoadingErrorView provideView() {
        return this;
    }
}
