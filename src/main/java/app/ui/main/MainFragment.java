/*
 * Builds a pager of three fragments, links each tab button to the page of the same index and
 * mirrors the current page onto the tabs. On every page change it tells each attached child that
 * implements PageSelectionListener which page is showing. HomeFragment reacts to 0 and
 * EditProfileFragment to 2.
 */
package app.ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.di.presenter.PresenterInjector;
import app.syvotra.vpn.R;
import app.syvotra.vpn.common.base.BasePresenter;
import app.syvotra.vpn.common.widget.NonSwipeAbleViewPager;
import app.syvotra.vpn.presentation.main.MainPresenter;
import app.syvotra.vpn.presentation.premium.PremiumFragment;
import app.syvotra.vpn.rx.pager.PageSelectionListener;
import app.ui.animation.HomeFragment;
import app.ui.base.BaseMvpFragment;
import app.ui.base.LoadingErrorView;
import app.ui.profile.EditProfileFragment;

import javax.inject.Inject;

/**
 * Home, Premium and Profile as pages 0, 1 and 2, each opened by its tab button.
 */
public final class MainFragment extends BaseMvpFragment<LoadingErrorView, MainPresenter> {
    /**
     * Index i here must match page i of the pages array; tab clicks and the selected state both
     * rely on it.
     */
    public static final int[] TAB_IDS = {R.id.tabHome, R.id.tabPremium, R.id.tabProfile};

    @Inject
    public MainPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void setupViews() {
        Fragment[] pages = {new HomeFragment(), new PremiumFragment(), new EditProfileFragment()};
        NonSwipeAbleViewPager viewPager = requireView().findViewById(R.id.viewPager);
        // A limit of 3 for three pages means no page is destroyed when off screen, so each keeps
        // its view.
        viewPager.setOffscreenPageLimit(pages.length);
        // Only the current page is resumed; the others are held at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // For example, position 1 selects tabPremium and deselects tabHome and tabProfile.
                for (int i = 0; i < TAB_IDS.length; i++) {
                    requireView().findViewById(TAB_IDS[i]).setSelected(i == position);
                }
                // The pager keeps its attached pages across view rebuilds, not the array's new ones.
                for (Fragment page : getChildFragmentManager().getFragments()) {
                    if (page instanceof PageSelectionListener) {
                        ((PageSelectionListener) page).onPageSelected(position);
                    }
                }
            }
        });
        for (int i = 0; i < TAB_IDS.length; i++) {
            // The copy gives the lambda an effectively final index; false jumps to the page
            // without smooth scrolling.
            int page = i;
            requireView().findViewById(TAB_IDS[i]).setOnClickListener(v -> viewPager.setCurrentItem(page, false));
        }
        // Page 0 is shown first, so its tab is marked here instead of waiting for a page change.
        requireView().findViewById(TAB_IDS[0]).setSelected(true);
    }

    @Override
    public void injectComponent(PresenterInjector appComponent) {
        appComponent.injectMain(this);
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
