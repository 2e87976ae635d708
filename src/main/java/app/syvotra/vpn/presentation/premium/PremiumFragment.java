/*
 * Drives the premium screen: it offers a free trial and a link out to a purchase page, and shows
 * the account type and expiry date of the draft User. setupViews wires the trial button, whose
 * click chooses between a login prompt and a trial confirmation dialog, and the premium button,
 * which opens a web page. updateAccountType renders the account text and is rerun by onUserChanged
 * and TrialActivationAction. Views come through a per-id cache that is cleared when the view is
 * destroyed, and the presenter field must be injected before createPresenter or getPresenter is
 * called.
 */
package app.syvotra.vpn.presentation.premium;

import timber.log.Timber;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.syvotra.vpn.R;
import app.syvotra.vpn.common.MyApp;
import app.syvotra.vpn.common.base.BasePresenter;
import app.syvotra.vpn.domain.model.User;
import app.syvotra.vpn.rx.pager.PageSelectionListener;
import app.di.presenter.PresenterInjector;
import app.ui.base.BaseMvpFragment;
import app.ui.base.LoadingErrorView;
import app.ui.dialog.ConfirmDialogFragment;

import com.google.firebase.Timestamp;

import app.syvotra.vpn.common.utils.AppUtils;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Also acts as a pager page listener, so that it can recolor the status bar when a page is
 * selected.
 */
public final class PremiumFragment extends BaseMvpFragment<PremiumView, PremiumPresenter> implements PremiumView, PageSelectionListener {
    @Inject
    public PremiumPresenter presenter;
    /**
     * Maps a view id to the View found in the current view hierarchy; created lazily and cleared
     * on view destruction so that views from an old hierarchy are not reused.
     */
    public HashMap _$_findViewCache;

    @Override
    public void setupViews() {
        Button btnTrial = (Button) _$_findCachedViewById(R.id.btnTrial);
        Intrinsics.checkNotNullExpressionValue(btnTrial, "btnTrial");
        Button btnTrial2 = (Button) _$_findCachedViewById(R.id.btnTrial);
        Intrinsics.checkNotNullExpressionValue(btnTrial2, "btnTrial");
        // ORs in Paint.UNDERLINE_TEXT_FLAG (8), so the trial button text is drawn underlined while
        // its existing paint flags are kept.
        btnTrial.setPaintFlags(btnTrial2.getPaintFlags() | 8);
        Button button = (Button) _$_findCachedViewById(R.id.btnTrial);
        // Function reference bound to this fragment; receiver is the fragment passed in, and the
        // click logic lives in invoke(View).
        final class GetFreeTrialReference extends FunctionReferenceImpl implements Function1 {
            GetFreeTrialReference(PremiumFragment premiumFragment) {
                super(1, premiumFragment, PremiumFragment.class, "getFreeTrial", "getFreeTrial(Landroid/view/View;)V", 0);
            }

            @Override
            public Object invoke(Object view) {
                return invoke((View) view);
            }

            public Unit invoke(View view) {
                PremiumFragment fragment = (PremiumFragment) receiver;
                User draft = User.Companion.getDraft();
                // the offer is only shown while no trial has been activated
                if ((draft != null ? draft.getProductId() : null) == null
                        || !Intrinsics.areEqual(draft.isTrialActivated(), (Object) Boolean.TRUE)) {
                    // A null draft always passes the check above, because its product id reads as
                    // null. Logged-out users therefore get the login prompt, and other users get
                    // the trial offer. Example: a draft with product id month and trialActivated
                    // false reaches the trial dialog; with trialActivated true nothing is shown.
                    if (draft == null) {
                        Context context = fragment.getContext();
                        // With the fragment detached there is no context, and the click does
                        // nothing.
                        if (context != null) {
                            FragmentManager fragmentManager = fragment.getChildFragmentManager();
                            LoginPromptAction loginPromptAction = new LoginPromptAction(fragment);
                            ConfirmDialogFragment dialog = new ConfirmDialogFragment();
                            String title = context.getString(R.string.get_trial_login);
                            dialog.setTitle(title);
                            String message = context.getString(R.string.message_get_trial_login);
                            dialog.setMessage(message);
                            dialog.negativeText = context.getString(2131820650);
                            String confirm = context.getString(R.string.confirm);
                            dialog.setPositiveText(confirm);
                            dialog.positiveAction = loginPromptAction;
                            // Shown through the child fragment manager, so the dialog is tied to
                            // this fragment; both dialogs use the same tag.
                            dialog.show(fragmentManager, "cancelPremium");
                        }
                    } else {
                        Context context = fragment.getContext();
                        if (context != null) {
                            FragmentManager fragmentManager = fragment.getChildFragmentManager();
                            GetFreeTrialAction getFreeTrialAction = new GetFreeTrialAction(fragment);
                            ConfirmDialogFragment dialog = new ConfirmDialogFragment();
                            String title = context.getString(R.string.get_trial);
                            dialog.setTitle(title);
                            String message = context.getString(R.string.message_get_trial);
                            dialog.setMessage(message);
                            dialog.negativeText = context.getString(2131820650);
                            String confirm = context.getString(R.string.confirm);
                            dialog.setPositiveText(confirm);
                            // Accepting runs GetFreeTrialAction, which writes the trial and then
                            // hides the button through TrialActivationAction.
                            dialog.positiveAction = getFreeTrialAction;
                            dialog.show(fragmentManager, "cancelPremium");
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        button.setOnClickListener(new ClickListenerAdapter(new GetFreeTrialReference(this)));
        User draft = User.Companion.getDraft();
        // The click handler's test, inverted: a user with a product id and an activated trial gets
        // the trial button set to View.GONE (8), so it takes no layout space.
        if ((draft != null ? draft.getProductId() : null) != null && Intrinsics.areEqual(draft.isTrialActivated(), (Object) Boolean.TRUE)) {
            Button btnTrial3 = (Button) _$_findCachedViewById(R.id.btnTrial);
            Intrinsics.checkNotNullExpressionValue(btnTrial3, "btnTrial");
            btnTrial3.setVisibility(8);
        }
        TextView btnGetPremium = (TextView) _$_findCachedViewById(R.id.btnGetPremium);
        Intrinsics.checkNotNullExpressionValue(btnGetPremium, "btnGetPremium");
        btnGetPremium.setEnabled(true);
        ((TextView) _$_findCachedViewById(R.id.btnGetPremium)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Timber.d("Navigate to premium");
                // Opens the shop page with an ACTION_VIEW intent; startActivity throws
                // ActivityNotFoundException if no app can handle it.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://vpn-shop.example"));
                PremiumFragment.this.startActivity(intent);
            }
        });
        User draft2 = User.Companion.getDraft();
        // Skipped without a draft, so the layout's own account text stays instead of the
        // not-logged-in text that updateAccountType would set.
        if (draft2 != null) {
            updateAccountType(draft2);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        LiveData listData = MyApp.getInstance().listData;
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed; getPresenter still throws if the presenter was never injected.
        listData.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                // the received list itself is not used
                getPresenter();
            }
        });
    }

    /**
     * Returns the cached view for the id, or looks it up in the current root view on a miss.
     * Returns null while the fragment has no view. A null lookup is stored, but the next call
     * reads null and searches again.
     */
    public View _$_findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i2);
            this._$_findViewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    /**
     * Sets the account text and the premium button label from the user. A null user shows a fixed
     * not-logged-in text. Trial, month and year show an expiry date computed as purchase time plus
     * period. Any other product id shows a fixed resource string.
     */
    public final void updateAccountType(User user) {
        TextView textView;
        String productId;
        if (user == null) {
            TextView tvAccountType_prem = (TextView) _$_findCachedViewById(R.id.tvAccountType_prem);
            Intrinsics.checkNotNullExpressionValue(tvAccountType_prem, "tvAccountType_prem");
            tvAccountType_prem.setText("Not logged in");
        } else if (Intrinsics.areEqual((Object) user.getProductId(), (Object) "trial") || Intrinsics.areEqual((Object) user.getProductId(), (Object) "month") || Intrinsics.areEqual((Object) user.getProductId(), (Object) "year")) {
            Calendar instance = Calendar.getInstance();
            Timestamp purchaseTime = user.getPurchaseTime();
            // The Timestamp holds seconds, so times 1000 gives the milliseconds that Calendar
            // needs; a missing purchase time falls back to 0, the epoch. Example: 90 seconds
            // becomes 90,000 ms.
            instance.setTimeInMillis(purchaseTime != null ? purchaseTime.getSeconds() * 1000 : 0L);
            TextView textView2 = (TextView) _$_findCachedViewById(R.id.tvAccountType_prem);
            Intrinsics.checkNotNullExpressionValue(textView2, "tvAccountType_prem");
            if (Intrinsics.areEqual((Object) user.getProductId(), (Object) "trial") || Intrinsics.areEqual((Object) user.getProductId(), (Object) "month")) {
                Number purchasePeriod = user.getPurchasePeriod();
                if (purchasePeriod != null) {
                    // Calendar field 2 is MONTH: a month product with period 3 ends three months
                    // after purchase; without a period the purchase date itself is shown.
                    instance.add(2, purchasePeriod.intValue());
                }
                Object[] objArr = new Object[1];
                Intrinsics.checkNotNullExpressionValue(instance, "calendar");
                objArr[0] = AppUtils.formatDate(instance);
                textView2.setText(getString(2131820856, objArr));
            } else {
                Number purchasePeriod2 = user.getPurchasePeriod();
                if (purchasePeriod2 != null) {
                    // Calendar field 1 is YEAR, so the period of a year product counts years.
                    instance.add(1, purchasePeriod2.intValue());
                }
                Object[] objArr2 = new Object[1];
                Intrinsics.checkNotNullExpressionValue(instance, "calendar");
                objArr2[0] = AppUtils.formatDate(instance);
                textView2.setText(getString(2131820858, objArr2));
            }
        } else {
            TextView tvAccountType_prem2 = (TextView) _$_findCachedViewById(R.id.tvAccountType_prem);
            Intrinsics.checkNotNullExpressionValue(tvAccountType_prem2, "tvAccountType_prem");
            tvAccountType_prem2.setText(getString(2131820844));
        }
        if (!(user == null || (productId = user.getProductId()) == null)) {
            // A switch on the product id string: the hash narrows the case and equals confirms it.
            // All three matching ids set the same button label; any other id, or a null user or
            // id, leaves the label unchanged.
            int hashCode = productId.hashCode();
            if (hashCode != 3704893) {
                if (hashCode != 104080000) {
                    if (hashCode == 110628630 && productId.equals("trial")) {
                        textView = (TextView) _$_findCachedViewById(R.id.btnGetPremium);
                        Intrinsics.checkNotNullExpressionValue(textView, "btnGetPremium");
                        textView.setText(getString(2131821243));
                    }
                } else if (productId.equals("month")) {
                    textView = (TextView) _$_findCachedViewById(R.id.btnGetPremium);
                    Intrinsics.checkNotNullExpressionValue(textView, "btnGetPremium");
                    textView.setText(getString(2131821243));
                }
            } else if (productId.equals("year")) {
                textView = (TextView) _$_findCachedViewById(R.id.btnGetPremium);
                Intrinsics.checkNotNullExpressionValue(textView, "btnGetPremium");
                textView.setText(getString(2131821243));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the view being destroyed; clearing stops _$_findCachedViewById
        // from returning them after the view is recreated.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewDestroyed() {
        // The same cache reset as in onDestroyView; a cache that was never created stays null.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return 2131558454;
    }

    @Override
    public void injectComponent(PresenterInjector appComponent) {
        Intrinsics.checkNotNullParameter(appComponent, "appComponent");
        appComponent.injectPremium(this);
    }

    @Override
    public BasePresenter<PremiumView> createPresenter() {
        // Needs injectComponent to have run first; otherwise it throws
        // UninitializedPropertyAccessException.
        PremiumPresenter premiumPresenter = this.presenter;
        if (premiumPresenter != null) {
            return premiumPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public PremiumView provideView() {
        return this;
    }

    /**
     * Re-renders the account text and the button label; a null user shows the not-logged-in text.
     */
    @Override
    public void onUserChanged(User user) {
        updateAccountType(user);
    }

    /**
     * Accessor used by the dialog actions and the list observer; it throws in the same way as
     * createPresenter while the presenter field is unset.
     */
    public final PremiumPresenter getPresenter() {
        PremiumPresenter premiumPresenter = this.presenter;
        if (premiumPresenter != null) {
            return premiumPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void onPageSelected(int i2) {
        // Only index 1 triggers the recolor, and only while the fragment is attached to an
        // activity.
        if (i2 != 1) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AppUtils.setStatusBarColor(activity, 2131099703, true);
        }
    }
}
