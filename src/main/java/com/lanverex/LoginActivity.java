/*
 * Login screen. onCreate initializes the Facebook SDK, hides the action bar, registers the
 * Facebook callback and builds the Google API client. It wires each button and link to a listener
 * built with this instance and prefills the stored login. It then starts GcmRegisterTask and sends
 * an UpdateDatabaseRequest, marked blocking, that carries the stored data version. checkLogin
 * either resumes a saved session with a RegistrationCompleteRequest or dismisses the given
 * progress dialog and lets orientation follow the sensor. onActivityResult turns a successful
 * Google sign-in into an OAuth request and passes all other results to Facebook's CallbackManager.
 */
package com.lanverex;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.lanverex.api.OAuthRequest;
import com.lanverex.api.RegistrationCompleteRequest;
import com.lanverex.api.UpdateDatabaseRequest;
import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.request.AuthRequest;
import com.lanverex.api.request.LoginRequest;
import com.lanverex.api.request.SessionRequest;
import com.lanverex.api.request.VersionRequest;
import com.lanverex.api.response.AuthResponse;
import com.lanverex.api.response.RegistrationCompleteResponse;
import com.lanverex.api.response.TokenResponse;
import com.lanverex.util.GoogleSignInHelper;
import com.lanverex.util.LocaleUtils;
import com.lanverex.util.ScreenTracker;
import com.lanverex.util.UserPrefs;

public class LoginActivity extends SherlockFragmentActivity {

    /**
     * Both keys are built once, when the class loads, from LocaleUtils.getLanguage2() at that
     * moment, so stored versions are kept per language value.
     */
    public static final String VERSION_KEY = "version_"+LocaleUtils.getLanguage2();
    public static final String LOCALE_VERSION_KEY = "version_locale_"+LocaleUtils.getLanguage2();

    private Button loginButton, createAccountButton;
    private Button facebookButton, googlePlusButton;
    private RelativeLayout checkItemLayout;
    private TextView forgotPasswordView, learnMoreView;
    private CallbackManager callbackManager;
    GoogleApiClient googleApiClient;
    GoogleCloudMessaging gcmClient;
    /**
     * Sent with a Google sign-in only when it is non-null.
     */
    String gcmId;
    EditText usernameField, passwordField;

    /**
     * All these listeners and callbacks are created with the instance, before onCreate, and each
     * keeps a reference to this activity.
     */
    View.OnClickListener loginClickListener = new LoginClickListener(this);
    View.OnClickListener createAccountClickListener = new RegisterClickListener(this);
    View.OnClickListener checkItemClickListener = new CheckItemClickListener(this);
    View.OnClickListener facebookClickListener = new FacebookLoginClickListener(this);
    View.OnClickListener googlePlusClickListener = new GoogleSignInClickListener(this);
    View.OnClickListener forgotPasswordClickListener = new ForgotPasswordNavListener(this);
    View.OnClickListener learnMoreClickListener = new LearnMoreClickListener(this);

    ApiCallback<LoginRequest, TokenResponse> loginCallback = new LoginCallback(this);
    ApiCallback<AuthRequest, AuthResponse> socialLoginCallback = new OauthLoginCallback(this);
    ApiCallback<SessionRequest, RegistrationCompleteResponse> tokenCallback = new LoginSuccessCallback(this);
    
    FacebookCallback<LoginResult> facebookCallback = new FacebookLoginCallback(this);

    GoogleApiClient.OnConnectionFailedListener connectionFailedListener = new GoogleConnectionFailedListener(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialized before the layout is inflated and before CallbackManager and
        // LoginManager are used below.
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.activity_login);
        
        ScreenTracker.trackScreen(this);
        
        // This class extends SherlockFragmentActivity directly rather than DefaultActivity. It
        // therefore tracks the screen itself and hides the action bar instead of installing the
        // back-button bar.
        getSupportActionBar().hide();

        callbackManager = CallbackManager.Factory.create();
        // facebookCallback only receives login results because onActivityResult forwards them to
        // callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback);

        
        googleApiClient = GoogleSignInHelper.buildGoogleApiClient(this, this, connectionFailedListener);

        loginButton = (Button)findViewById(R.id.loginLogin);
        createAccountButton = (Button)findViewById(R.id.loginCreateaccount);
        checkItemLayout = (RelativeLayout)findViewById(R.id.loginCheckitem);
        facebookButton = (Button)findViewById(R.id.loginFacebook);
        googlePlusButton = (Button)findViewById(R.id.loginGooglePlus);
        forgotPasswordView = (TextView)findViewById(R.id.loginForgotPassword);
        learnMoreView = (TextView)findViewById(R.id.loginLearnMore);
        
        loginButton.setOnClickListener(this.loginClickListener);
        createAccountButton.setOnClickListener(this.createAccountClickListener);
        checkItemLayout.setOnClickListener(this.checkItemClickListener);
        facebookButton.setOnClickListener(this.facebookClickListener);
        googlePlusButton.setOnClickListener(this.googlePlusClickListener);
        forgotPasswordView.setOnClickListener(forgotPasswordClickListener);
        learnMoreView.setOnClickListener(learnMoreClickListener);
        
        usernameField = (EditText)findViewById(R.id.loginUsername);
        passwordField = (EditText)findViewById(R.id.loginPassword);
        
        usernameField.setText(UserPrefs.getLogin(this));
        // The password field is always emptied; only the login name is restored from UserPrefs.
        passwordField.setText("");

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        // -1 is the value used when nothing is stored for the key. version is sent as ver, and
        // both values go to VersionCheckCallback.
        int version = settings.getInt(VERSION_KEY, -1);
        int localeVersion = settings.getInt(LOCALE_VERSION_KEY, -1);
        
        loadVersion();
        
        VersionRequest versionRequest = new VersionRequest();
        versionRequest.ver = version;

        UpdateDatabaseRequest req = new UpdateDatabaseRequest(this, versionRequest, new VersionCheckCallback(this, this, version, localeVersion));
        req.setBlocking(true);
        req.execute();
    }
    
    public void loadVersion() {
        // Starts GcmRegisterTask with three null arguments, before the version request is sent in
        // onCreate.
        new GcmRegisterTask(this).execute(null, null, null);
    }
    
    // Resumes a stored session if there is a token and a non-zero login type
    public void checkLogin(ProgressDialog dialog) {
    	String token = UserPrefs.getToken(this);
    	int login_type = UserPrefs.getLoginType(this);
        // A null or empty token means there is no session to resume: the dialog closes and
        // orientation is set back to follow the sensor.
        if (token == null) {
            dialog.dismiss();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }else if (token.compareTo("") == 0){
            dialog.dismiss();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
        	// Login type 0 is treated like a missing session even when a token exists; any other
        	// type sends the token in a RegistrationCompleteRequest.
        	if (login_type != 0) {
        		SessionRequest request = new SessionRequest();
        		   // Read again from UserPrefs; this is the same source as token above.
        		   request.token = UserPrefs.getToken(LoginActivity.this);

                RegistrationCompleteRequest rcr = new RegistrationCompleteRequest(LoginActivity.this, request, tokenCallback);
                // On this path the dialog is not dismissed here; it is handed to the request, with
                // tokenCallback receiving the result.
                rcr.setProgressDialog(dialog);
                rcr.execute();
        	} else {
        		dialog.dismiss();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        	}
        	
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the Google sign-in result; everything else goes to Facebook
        if(requestCode == 1) {
            // A sign-in that did not succeed sends nothing to the server.
            GoogleSignInResult signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if(signInResult.isSuccess()) {
                GoogleSignInAccount signInAccount = signInResult.getSignInAccount();
                AuthRequest authRequest = new AuthRequest();
                // The provider name google and the account's ID token form the OAuth request, and
                // socialLoginCallback handles the reply.
                authRequest.auth_provider = "google";
                authRequest.auth_key = signInAccount.getIdToken();
                if(gcmId != null)
                    authRequest.gcm_id = gcmId;
                OAuthRequest authenticate = new OAuthRequest(this, authRequest, socialLoginCallback);
                authenticate.execute();
            }
        } else {
            // Every other request code goes to callbackManager, which delivers Facebook login
            // results to facebookCallback.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
