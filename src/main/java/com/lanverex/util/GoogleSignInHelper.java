/*
 * Builds a Google API client set up for Google Sign-In, requesting an ID token for the server
 * client id read from resources, plus the user's email and basic profile. enableAutoManage ties
 * the client's connection to the given activity's lifecycle, and connection failures are reported
 * to the supplied listener. The returned client is ready to start a sign-in flow.
 */
package com.lanverex.util;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.lanverex.R;

public class GoogleSignInHelper {
    
    public static GoogleApiClient buildGoogleApiClient(Context context, FragmentActivity activity, OnConnectionFailedListener connectionFailedListener) {
        // The ID token is issued for this server client id, so a backend can verify it against the
        // same id.
        String SERVER = context.getString(R.string.google_server_client_id);
        
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(SERVER)
                .requestEmail()
                .requestProfile()
                .build();
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .enableAutoManage(activity, connectionFailedListener)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        return googleApiClient;
    }
    
}
