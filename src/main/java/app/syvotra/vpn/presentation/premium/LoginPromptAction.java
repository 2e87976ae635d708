/*
 * Positive action of the login prompt that is shown when a trial is requested without a draft
 * user: it logs the refusal and posts a navigation event for the login screen through AppUtils,
 * with the fragment as the source.
 */
package app.syvotra.vpn.presentation.premium;

import timber.log.Timber;

import app.ui.navigation.Screen;

import app.syvotra.vpn.common.utils.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LoginPromptAction extends Lambda<Unit> implements Function0<Unit> {
    public final PremiumFragment fragment;

    public LoginPromptAction(PremiumFragment premiumFragment) {
        super(0);
        this.fragment = premiumFragment;
    }

    @Override
    public Unit invoke() {
        Timber.d("Getting free trial forbidden, go to login");
        AppUtils.postEvent(this.fragment, Screen.LOGIN);
        return Unit.INSTANCE;
    }
}
