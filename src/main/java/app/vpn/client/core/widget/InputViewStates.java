package app.vpn.client.core.widget;

import app.syvotra.vpn.R;

/**
 * Cannot be instantiated; it holds only custom drawable state sets.
 */
public final class InputViewStates {
    /**
     * The drawable state of an input view in error.
     */
    public static final int[] STATE_ERROR = {R.attr.state_error};

    private InputViewStates() {
    }
}
