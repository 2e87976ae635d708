/*
 * Checks an email against Android's Patterns.EMAIL_ADDRESS; null gives false instead of throwing.
 */
package app.client.core.common.util;

import android.util.Patterns;

public final class Validator {
    private Validator() {
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
