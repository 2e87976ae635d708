/*
 * Shows MainFragment as content and, from onCreate, takes only the Screen values from
 * AppUtils.events. Each one replaces the fragment in android.R.id.content and is pushed on the
 * back stack under its enum name, so Back returns to the previous screen.
 */
package app.syvotra.vpn.presentation.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ui.base.BaseMvpActivity;
import app.ui.base.BaseMvpFragment;
import app.ui.main.MainFragment;
import app.ui.navigation.Screen;

import app.syvotra.vpn.common.utils.AppUtils;

import io.reactivex.disposables.Disposable;

/**
 * Hosts Main and shows each Screen posted on the app's event stream over it, with a back stack.
 */
public final class MainActivity extends BaseMvpActivity {
    public Disposable screens;

    public static void launch(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK lets a non-Activity context, such as the application, start this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public BaseMvpFragment<?, ?> createContentFragment() {
        return new MainFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // PublishSubject does not replay, so a Screen posted while no activity is subscribed is
        // lost.
        screens = AppUtils.events.ofType(Screen.class).subscribe(this::show);
    }

    public final void show(Screen screen) {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, screen.createFragment())
                .addToBackStack(screen.name())
                .commit();
    }

    @Override
    public void onDestroy() {
        // Without this, later Screen events would still reach the destroyed activity.
        screens.dispose();
        super.onDestroy();
    }
}
