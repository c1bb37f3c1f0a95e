// Stand-in for Google Play services' GoogleSignInApi. The sign-in screen is the host's: the
// intent of getSignInIntent is started for a result, and the Intent that comes back carries the
// signed-in account's ID token under EXTRA_ID_TOKEN. No Intent, or one without a token, means the
// sign-in was cancelled or failed.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class GoogleSignInApi {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ID_TOKEN = "id_token";

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String token = data == null ? null : data.getStringExtra(EXTRA_ID_TOKEN);
        return new GoogleSignInResult(token == null ? null : new GoogleSignInAccount(token));
    }

    /** Nothing is kept signed in on this side, so signing out always succeeds. */
    public PendingResult<Status> signOut(GoogleApiClient client) {
        return new PendingResult<>(new Status());
    }
}
