/*
 * Tests the launcher's catalogue sync, the password, Google and Facebook logins, registration, the
 * password screens, the tutorial, the info pages and the push notification path against the test
 * server. Tests click and type through real screens, settle until requests finish, then check the
 * next started intent, the session that UserPrefs stored, and the server's store. Login types are
 * 1 for password, 2 for Facebook, 3 for Google and 0 for none, as the asserts show. Started
 * intents are read off with next, which removes them, so each test reads them in the order the
 * screens started them.
 */
package com.lanverex;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.lanverex.database.DatabaseHelper;
import com.lanverex.gcm.GcmMessageHandler;
import com.lanverex.server.User;
import com.lanverex.util.UserPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginJobsTest extends AppTest {

    /**
     * The seeded account's login; its password in the store is "demo123".
     */
    private static final String DEMO = "demo@example.com";

    @Test
    public void startSyncsTheCatalogueOnlyWhenTheServerHasANewerOne() {
        LoginActivity login = startApp().get();
        assertFalse(login.isFinishing());
        assertEquals(3, prefs().getInt(LoginActivity.VERSION_KEY, 0));
        assertEquals(2, prefs().getInt(LoginActivity.LOCALE_VERSION_KEY, 0));
        List<?> countries = (List<?>) server.store.catalogue.get("countries");
        List<?> models = (List<?>) server.store.catalogue.get("models");
        assertEquals(countries.size(), rows("countries"));
        assertEquals(models.size(), rows("models"));

        // Only the brands and models are newer: they are replaced, the locale tables are kept.
        server.store.catalogue.put("ver", 4);
        server.store.catalogue.put("countries", Collections.emptyList());
        // A second launch on the same preferences sees version 3 stored and 4 on offer.
        Robolectric.buildActivity(LoginActivity.class).setup();
        await(() -> prefs().getInt(LoginActivity.VERSION_KEY, 0) == 4);
        settle();
        assertEquals(models.size(), rows("models"));
        assertEquals(countries.size(), rows("countries"));
    }

    @Test
    public void passwordLoginStoresTheSessionAndOpensTheMainScreen() {
        LoginActivity login = startApp().get();
        logIn(login, DEMO, "demo123");
        // A successful login goes straight to the main screen.
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        User demo = server.store.userByLogin(DEMO);
        // The stored token must be one the server issued to this account.
        assertTrue(demo.tokens.contains(UserPrefs.getToken(app)));
        assertEquals(1, UserPrefs.getLoginType(app));
        assertEquals(DEMO, UserPrefs.getLogin(app));
        // Logging in also sends the device's push id to the server.
        assertTrue(demo.gcm_id != null);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() {
        LoginActivity login = startApp().get();
        logIn(login, DEMO, "wrong");
        // The toast shows the server's own text, not a text from the app.
        assertEquals("Wrong e-mail or password.", ShadowToast.getTextOfLatestToast());
        // getToken returns "" when no session is stored.
        assertEquals("", UserPrefs.getToken(app));
        assertNull(next(login));
    }

    @Test
    public void googleSignInOfANewAccountAsksForTheProfileThenOpensTheMainScreen() {
        LoginActivity login = startApp().get();
        login.findViewById(R.id.loginGooglePlus).performClick();
        // The sign-in screen is started for a result; requested takes its intent off both lists.
        Intent signIn = requested(login);
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra(GoogleSignInApi.EXTRA_ID_TOKEN, "google-id-1"));
        // The server exchange that follows the result runs in the background, so the test waits
        // for the next screen to start.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent form = next(login);
        assertEquals(Register1OauthActivity.class.getName(), form.getComponent().getClassName());
        // The Google login type is stored before the profile is filled in.
        assertEquals(3, UserPrefs.getLoginType(app));
        // The profile form gets the new session's token, and the server created the account with
        // the returned id token as its provider key.
        User user = server.store.userByToken(form.getStringExtra("token"));
        assertEquals("google-id-1", user.providerKey);

        Register1OauthActivity profile = Robolectric.buildActivity(Register1OauthActivity.class, form).setup().get();
        ((EditText) profile.findViewById(R.id.register1Name)).setText("Gina");
        // Positions are 0-based; position 0 of each spinner is the placeholder, so higher
        // positions are real choices.
        choose(profile, R.id.register1Country, 2);
        choose(profile, R.id.register1Province, 1);
        choose(profile, R.id.register1Birthyear, 20);
        ((CheckBox) profile.findViewById(R.id.register1Conditions)).setChecked(true);
        // click settles, so the profile request has finished before the next screen is read.
        click(profile, R.id.register1Next);
        assertEquals(MainActivity.class.getName(), next(profile).getComponent().getClassName());
        // The account counts as complete once the profile is saved.
        assertTrue(user.complete);
        assertEquals("Gina", user.name);
        assertEquals("Poland", user.country);
    }

    @Test
    public void facebookLoginOfACompleteAccountOpensTheMainScreen() {
        // An existing account whose provider key equals the token returned below, so the server
        // finds it and no profile form is shown.
        User known = server.store.newUser();
        known.provider = "facebook";
        known.providerKey = "fb-token-7";
        LoginActivity login = startApp().get();
        login.findViewById(R.id.loginFacebook).performClick();
        Intent request = requested(login);
        shadowOf(login).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(LoginManager.EXTRA_ACCESS_TOKEN, "fb-token-7"));
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(known.tokens.contains(UserPrefs.getToken(app)));
        // The Facebook login type.
        assertEquals(2, UserPrefs.getLoginType(app));
    }

    @Test
    public void cancelledSignInsDoNothing() {
        // The user count before the test, to prove that cancelling creates no account.
        int accounts = server.store.users.size();
        LoginActivity login = startApp().get();
        login.findViewById(R.id.loginGooglePlus).performClick();
        // A cancelled result carries no data; the screen must handle the null intent.
        shadowOf(login).receiveResult(requested(login), Activity.RESULT_CANCELED, null);
        login.findViewById(R.id.loginFacebook).performClick();
        shadowOf(login).receiveResult(requested(login), Activity.RESULT_CANCELED, null);
        settle();
        assertNull(next(login));
        assertEquals("", UserPrefs.getToken(app));
        assertEquals(accounts, server.store.users.size());
    }

    @Test
    public void storedSessionResumesAtStart() {
        // A session stored before launch makes the launcher check it and skip the login form.
        signIn(DEMO);
        LoginActivity login = startApp().get();
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        // The launcher closes itself behind the main screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusedStoredSessionIsCleared() {
        // A token the server does not know.
        UserPrefs.setToken(app, "expired");
        UserPrefs.setLoginType(app, 1);
        LoginActivity login = startApp().get();
        assertNull(next(login));
        // A refused session clears both the token and the login type.
        assertEquals("", UserPrefs.getToken(app));
        assertEquals(0, UserPrefs.getLoginType(app));
    }

    @Test
    public void createAccountLogsTheNewUserIn() {
        LoginActivity login = startApp().get();
        login.findViewById(R.id.loginCreateaccount).performClick();
        Register1Activity form = Robolectric.buildActivity(Register1Activity.class, next(login)).setup().get();
        Spinner region = (Spinner) form.findViewById(R.id.register1Province);
        // Before a country is chosen, only the placeholder is listed.
        assertEquals(1, region.getCount());
        choose(form, R.id.register1Country, 1);
        // Choosing the country at position 1 loads its regions: the placeholder plus two regions
        // makes 3.
        assertEquals(3, region.getCount());
        assertEquals("Bavaria", region.getItemAtPosition(1).toString());
        fillRegistration(form, "new@example.com");
        click(form, R.id.register1Next);
        assertEquals(MainActivity.class.getName(), next(form).getComponent().getClassName());
        User created = server.store.userByLogin("new@example.com");
        // Country and region are stored by name, not by position.
        assertEquals("Germany", created.country);
        assertEquals("Bavaria", created.province);
        assertTrue(created.tokens.contains(UserPrefs.getToken(app)));
        assertEquals(1, UserPrefs.getLoginType(app));
    }

    @Test
    public void registrationChecksEachShowTheirMessage() {
        int accounts = server.store.users.size();
        startApp();
        Register1Activity form = Robolectric.buildActivity(Register1Activity.class).setup().get();
        text(form, R.id.register1Password, "a");
        text(form, R.id.register1Repeatpassword, "b");
        assertToastAfterNext(form, R.string.register1_password_must_be_same);
        text(form, R.id.register1Repeatpassword, "a");
        text(form, R.id.register1Email, "X@example.com");
        text(form, R.id.register1Repeatemail, "y@example.com");
        assertToastAfterNext(form, R.string.register1_emails_must_be_same);
        // The addresses differ only in letter case, which the check accepts.
        text(form, R.id.register1Repeatemail, "x@EXAMPLE.com");
        assertToastAfterNext(form, R.string.register1_choose_country);
        choose(form, R.id.register1Country, 2);
        assertToastAfterNext(form, R.string.register1_choose_region);
        choose(form, R.id.register1Province, 1);
        assertToastAfterNext(form, R.string.register1_choose_birthyear);
        choose(form, R.id.register1Birthyear, 1);
        assertToastAfterNext(form, R.string.register1_accept_conditions);

        fillRegistration(form, DEMO);
        click(form, R.id.register1Next);
        // The server's refusal is shown with its field name as a prefix.
        assertEquals("- mail: This e-mail address is already registered.", ShadowToast.getTextOfLatestToast());
        assertNull(next(form));
        // The refused registration creates no account.
        assertEquals(accounts, server.store.users.size());
    }

    @Test
    public void forgotPasswordAnswersKnownAndUnknownAddresses() {
        LoginActivity login = startApp().get();
        login.findViewById(R.id.loginForgotPassword).performClick();
        ForgotPasswordActivity reset = Robolectric.buildActivity(ForgotPasswordActivity.class, next(login)).setup().get();
        text(reset, R.id.resetPassEmail, "nobody@example.com");
        click(reset, R.id.resetPassSend);
        assertEquals("No account uses this e-mail address.", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
        text(reset, R.id.resetPassEmail, DEMO);
        click(reset, R.id.resetPassSend);
        assertEquals("We have sent you an e-mail to set a new password.", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
    }

    @Test
    public void changePasswordNeedsTheOldOneAndReplacesIt() {
        signIn(DEMO);
        // Takes the main-screen start off the list, so the next intent read is the one the
        // settings screen starts.
        next(startApp().get());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settle();
        settings.findViewById(R.id.settingsChangePassword).performClick();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, next(settings)).setup().get();
        text(change, R.id.passwordOldpass, "demo123");
        text(change, R.id.passwordNewpass, "new-secret");
        // Differs only in the case of the last letter, so the repeat check refuses it before any
        // request is sent.
        text(change, R.id.passwordNewpassagain, "new-secreT");
        click(change, R.id.passwordSave);
        assertEquals(app.getString(R.string.register1_password_must_be_same), ShadowToast.getTextOfLatestToast());
        text(change, R.id.passwordOldpass, "wrong");
        text(change, R.id.passwordNewpassagain, "new-secret");
        click(change, R.id.passwordSave);
        // The server's refusal of the old password, with the screen still open.
        assertEquals("The old password is wrong.", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
        text(change, R.id.passwordOldpass, "demo123");
        click(change, R.id.passwordSave);
        assertTrue(change.isFinishing());

        // Clears the session, so a new launcher shows the login form instead of resuming.
        UserPrefs.setToken(app, null);
        UserPrefs.setLoginType(app, 0);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        logIn(login, DEMO, "demo123");
        // The old password no longer opens anything.
        assertNull(next(login));
        logIn(login, DEMO, "new-secret");
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void learnMoreShowsTheFiveTutorialPages() {
        LoginActivity login = startApp().get();
        login.findViewById(R.id.loginLearnMore).performClick();
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, next(login)).setup().get();
        ViewPager pager = (ViewPager) tutorial.findViewById(R.id.tutorialPager);
        assertEquals(5, pager.getAdapter().getCount());
        assertPage(pager, 0);
        // Jumps to the last page without animation; the idle lets the pager lay out the pages near
        // it.
        pager.setCurrentItem(4, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertPage(pager, 4);
    }

    @Test
    public void aboutShowsTheVersionAndOpensRulesAndPrivacy() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.aboutVersion)).getText().toString());
        about.findViewById(R.id.aboutRules).performClick();
        // The rules page loads its asset into the web view.
        assertWebPage(Robolectric.buildActivity(ConditionsRulesActivity.class, next(about)).setup().get(), "rules_en.htm");
        // Lets the first page's work finish before the second button is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        about.findViewById(R.id.aboutPrivacy).performClick();
        assertWebPage(Robolectric.buildActivity(ConditionsPrivacyActivity.class, next(about)).setup().get(), "privacy_en.htm");
    }

    @Test
    public void pushNotificationLeadsToTheItemThroughLogin() {
        // The receiver forwards this push to the handler service.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("title", "Vespa Primavera").putExtra("item_id", "4"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The service start is only recorded, so the test builds and runs the handler itself.
        Intent work = shadowOf(app).getNextStartedService();
        assertEquals(GcmMessageHandler.class.getName(), work.getComponent().getClassName());
        Robolectric.buildIntentService(GcmMessageHandler.class, work).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted with id 1 once the handler has run.
        await(() -> shadowOf(manager).getNotification(1) != null);
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals(app.getString(R.string.notification, "Vespa Primavera"), shadowOf(notification).getContentText().toString());

        // The session is stored before the notification is opened, so the launcher resumes it.
        signIn(DEMO);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, open).setup().get();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = next(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The item id was sent as the text "4" and arrives at the main screen as the int 4.
        assertEquals(4, main.getIntExtra("gcm_item_id", 0));
    }

    @Test
    public void firstStartWithoutConnectionClosesTheApp() {
        // The server is stopped before the first launch, so the catalogue sync cannot succeed.
        server.stop();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        settle();
        assertEquals(app.getString(R.string.common_no_connection), ShadowToast.getTextOfLatestToast());
        // The progress dialog is closed before the app closes.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(login.get().isFinishing());
        // No version is stored, so the next start tries the sync again.
        assertFalse(prefs().contains(LoginActivity.VERSION_KEY));
    }

    private void logIn(LoginActivity login, String user, String password) {
        text(login, R.id.loginUsername, user);
        text(login, R.id.loginPassword, password);
        login.findViewById(R.id.loginLogin).performClick();
        // Waits for the login request and its callback.
        settle();
    }

    /**
     * Values that pass every local check; only the server can still refuse them.
     */
    private void fillRegistration(Register1Activity form, String mail) {
        text(form, R.id.register1Name, "Nina");
        text(form, R.id.register1Email, mail);
        text(form, R.id.register1Repeatemail, mail);
        text(form, R.id.register1Password, "pass1");
        text(form, R.id.register1Repeatpassword, "pass1");
        choose(form, R.id.register1Country, 1);
        choose(form, R.id.register1Province, 1);
        choose(form, R.id.register1Birthyear, 30);
        ((CheckBox) form.findViewById(R.id.register1Conditions)).setChecked(true);
    }

    /**
     * Expects a check on the form to refuse with this toast.
     */
    private void assertToastAfterNext(Register1Activity form, int message) {
        click(form, R.id.register1Next);
        assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast());
    }

    private void assertPage(ViewPager pager, int index) {
        TextView content = null;
        ImageView image = null;
        // The pager keeps only the pages near the current one, in no fixed child order, so the
        // page is found by its text.
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView t = pager.getChildAt(i).findViewById(R.id.register4Content);
            if (t.getText().toString().equals(app.getString(com.lanverex.viewpager.TutorialPagerAdapter.tutorialTitles[index]))) {
                content = t;
                image = pager.getChildAt(i).findViewById(R.id.register4Image);
            }
        }
        assertTrue("page " + index, content != null);
        // The page's image must come from the matching image resource.
        assertEquals(com.lanverex.viewpager.TutorialPagerAdapter.tutorialImages[index],
                shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    private void assertWebPage(Activity page, String asset) throws Exception {
        WebView web = (WebView) page.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/" + asset, shadowOf(web).getLastLoadedUrl());
        // Opening the asset throws if the page names a file that does not exist.
        app.getAssets().open(asset).close();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Settles after every click, so a request the click started has finished before the next
        // step.
        settle();
    }

    private static void text(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static void choose(Activity activity, int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
        // Idles so the spinner's selection listener runs; choosing a country loads its regions
        // this way.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The intent the screen started for a result, taken off both lists of started intents. */
    private static Intent requested(Activity activity) {
        // A start for a result is recorded in both lists; both must be emptied so that next
        // returns the intent after it.
        next(activity);
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    private static Intent next(Activity activity) {
        // Returns null when no activity has been started since the last read.
        return shadowOf(activity).getNextStartedActivity();
    }

    private android.content.SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    private long rows(String table) {
        SQLiteDatabase db = new DatabaseHelper(app).getReadableDatabase();
        try {
            // Opens the database read-only for one count and closes it again, even if the query
            // fails.
            return DatabaseUtils.queryNumEntries(db, table);
        } finally {
            db.close();
        }
    }
}
