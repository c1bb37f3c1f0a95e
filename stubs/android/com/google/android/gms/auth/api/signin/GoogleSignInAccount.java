// Stand-in for Google Play services' GoogleSignInAccount: the signed-in account's ID token.
package com.google.android.gms.auth.api.signin;

/**
 * Holds only the ID token; the library's account also gives the email, name and id.
 */
public final class GoogleSignInAccount {

    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
