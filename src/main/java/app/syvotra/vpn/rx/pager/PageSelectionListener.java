package app.syvotra.vpn.rx.pager;

/**
 * A pager page told when a page is selected.
 */
public interface PageSelectionListener {
    /**
     * MainFragment calls this on every attached page, including pages not selected.
     */
    void onPageSelected(int position);
}
