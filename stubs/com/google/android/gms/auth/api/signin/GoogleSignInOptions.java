// Stand-in for the Google Sign-In SDK's GoogleSignInOptions (not served by any registry here).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {
    /** profile */
    public static final Scope o = new Scope("profile");
    /** email */
    public static final Scope p = new Scope("email");
    /** openid */
    public static final Scope q = new Scope("openid");
    /** games lite */
    public static final Scope r = new Scope("https://www.googleapis.com/auth/games_lite");
    /** The default sign-in options: scopes [o]. */
    public static final GoogleSignInOptions s_2 = new GoogleSignInOptions(3, new ArrayList<>(Collections.singletonList(o)),
            null, false, false, false, null, null, null, null);

    public final ArrayList<Scope> e_4;
    public final Account f;
    public final boolean idTokenRequested;
    public final boolean serverAuthCodeRequested;
    public final boolean forceCodeForRefreshToken;
    /** server client id */
    public final String j;
    /** hosted domain */
    public final String k;
    public final ArrayList<GoogleSignInOptionsExtensionParcelable> l;
    /** log session id */
    public final String m;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions,
            String logSessionId) {
        this.e_4 = scopes == null ? new ArrayList<>() : new ArrayList<>(scopes);
        this.f = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.j = serverClientId;
        this.k = hostedDomain;
        this.l = extensions == null ? new ArrayList<>() : new ArrayList<>(extensions.values());
        this.m = logSessionId;
    }

    /** Extensions by getType(); an empty map for null. */
    public static Map<Integer, GoogleSignInOptionsExtensionParcelable> h(List<GoogleSignInOptionsExtensionParcelable> list) {
        Map<Integer, GoogleSignInOptionsExtensionParcelable> map = new HashMap<>();
        if (list != null) {
            for (GoogleSignInOptionsExtensionParcelable extension : list) {
                map.put(extension.getType(), extension);
            }
        }
        return map;
    }

    public ArrayList<Scope> getScopes() {
        return new ArrayList<>(e_4);
    }

    public String getServerClientId() {
        return j;
    }

    public boolean isIdTokenRequested() {
        return idTokenRequested;
    }
}
