// Stand-in for the Facebook SDK's LoginManager. The login screen is the host's: the intent of
// logInWithReadPermissions is started for a result, and the Intent that comes back with
// RESULT_OK carries the access token under EXTRA_ACCESS_TOKEN. No result, or RESULT_CANCELED,
// means the user cancelled; RESULT_OK without a token is an error.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {

    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    /** The request code of the login screen; it must differ from the app's own codes. */
    public static final int REQUEST_CODE = 0xFB01;

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerHandler(REQUEST_CODE, new CallbackManager.Handler() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode != Activity.RESULT_OK) {
                    callback.onCancel();
                } else if (data == null || data.getStringExtra(EXTRA_ACCESS_TOKEN) == null) {
                    callback.onError(new FacebookException("The login gave no access token"));
                } else {
                    callback.onSuccess(new LoginResult(new AccessToken(data.getStringExtra(EXTRA_ACCESS_TOKEN))));
                }
            }
        });
    }

    /**
     * Passes the permissions on unchecked; the SDK's version throws a FacebookException when a
     * publish permission is among them.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** The stand-in keeps no Facebook session: each token goes straight to the callback. */
    public void logOut() {
    }
}
