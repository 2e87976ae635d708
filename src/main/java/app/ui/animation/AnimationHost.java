package app.ui.animation;

import android.view.View;

/**
 * The screen whose views a ProgressAnimationListener updates.
 */
public interface AnimationHost {
    View findViewById(int id);

    /**
     * Matches Fragment.getString, which a fragment already provides.
     */
    String getString(int resId, Object... formatArgs);
}
