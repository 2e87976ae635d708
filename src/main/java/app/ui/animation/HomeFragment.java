/*
 * Home page of the main pager. A tap on connect builds a ValueAnimator from 0 to 100 and passes
 * every frame to a ProgressAnimationListener. That listener gets this fragment as its
 * AnimationHost, the animation length, the parent's width and the progress view's layout params.
 * The servers button posts Screen.SERVERS for MainActivity to open.
 */
package app.ui.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import app.di.presenter.PresenterInjector;
import app.syvotra.vpn.R;
import app.syvotra.vpn.common.base.BasePresenter;
import app.syvotra.vpn.presentation.home.HomePresenter;
import app.syvotra.vpn.rx.pager.PageSelectionListener;
import app.ui.base.BaseMvpFragment;
import app.ui.base.LoadingErrorView;
import app.ui.navigation.Screen;

import app.syvotra.vpn.common.utils.AppUtils;

import javax.inject.Inject;

/**
 * The connect control runs the progress from 0 to 100; another control opens the servers.
 */
public final class HomeFragment extends BaseMvpFragment<LoadingErrorView, HomePresenter> implements AnimationHost, PageSelectionListener {
    /**
     * In milliseconds, used both for the animator and for the listener so the two agree.
     */
    public static final long CONNECT_DURATION = 2000L;

    @Inject
    public HomePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void setupViews() {
        findViewById(R.id.btnConnect).setOnClickListener(v -> connect());
        findViewById(R.id.btnServers).setOnClickListener(v -> AppUtils.postEvent(this, Screen.SERVERS));
    }

    public final void connect() {
        View progress = findViewById(R.id.viewProgress);
        // Read at tap time from the progress view's parent; a parent not yet laid out gives 0.
        int targetWidth = ((View) progress.getParent()).getWidth();
        // Each tap starts a new animator; earlier ones keep running.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 100f);
        animator.setDuration(CONNECT_DURATION);
        animator.addUpdateListener(new ProgressAnimationListener(this, CONNECT_DURATION, targetWidth,
                (FrameLayout.LayoutParams) progress.getLayoutParams()));
        animator.start();
    }

    @Override
    public void onPageSelected(int position) {
        // 0 is this page's index in MainFragment; getActivity() is null once detached, and then no
        // colour is set.
        if (position == 0 && getActivity() != null) {
            AppUtils.setStatusBarColor(getActivity(), R.color.colorPrimaryDark, false);
        }
    }

    @Override
    public View findViewById(int id) {
        // Resolves ids within this fragment's view through requireView, which throws when the view
        // does not exist.
        return requireView().findViewById(id);
    }

    @Override
    public void injectComponent(PresenterInjector appComponent) {
        appComponent.injectHome(this);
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
