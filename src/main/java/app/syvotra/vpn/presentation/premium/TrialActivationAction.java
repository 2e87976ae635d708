/*
 * Completion callback for the trial write started by GetFreeTrialAction: once the Completable
 * finishes, it hides the trial button and, if a draft user exists, re-renders the account type
 * through the fragment held by that action.
 */
package app.syvotra.vpn.presentation.premium;

import timber.log.Timber;

import android.widget.Button;

import app.syvotra.vpn.R;
import app.syvotra.vpn.domain.model.User;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class TrialActivationAction implements Action {
    public final GetFreeTrialAction trialAction;

    public TrialActivationAction(GetFreeTrialAction getFreeTrialAction) {
        this.trialAction = getFreeTrialAction;
    }

    @Override
    public final void run() {
        Timber.d("Trial activated");
        Button btnTrial = (Button) this.trialAction.fragment._$_findCachedViewById(R.id.btnTrial);
        Intrinsics.checkNotNullExpressionValue(btnTrial, "btnTrial");
        // View.GONE (8), so the offer disappears without waiting for a user update.
        btnTrial.setVisibility(8);
        User draft = User.Companion.getDraft();
        if (draft != null) {
            this.trialAction.fragment.updateAccountType(draft);
        }
    }
}
