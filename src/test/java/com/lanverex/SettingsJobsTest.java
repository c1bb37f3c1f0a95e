/*
 * Robolectric tests that drive the settings, privacy, light and report screens through their views
 * and check the outcome in the replacement server's store or on a reopened screen. Most tests call
 * startApp and signIn, then build each screen with open(), which runs the activity's setup, then
 * settle(), then frame(), so that both loaded data and layout are in place before any assertion.
 * choose() and frame() let spinner listeners run after a selection, which matters where one
 * spinner refills another. Screens that the app would launch are built by the test from the
 * started intent, and results are fed back by hand with receiveResult.
 */
package com.lanverex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.lanverex.adapters.BirthyearItem;
import com.lanverex.adapters.obj.TaggedLabel;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.server.Item;
import com.lanverex.server.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsJobsTest extends AppTest {

    /**
     * Opaque ARGB colours that paint() compares against the light screen's background colour.
     */
    static final int WHITE = 0xffffffff, BLACK = 0xff000000, RED = 0xffff0000;

    /** Lets views lay out and spinners report their selection. */
    static void frame() {
        // Advancing the paused main looper by 100 ms runs every task due in that window, including
        // posted layout passes and onItemSelected callbacks that setSelection alone does not
        // deliver.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Matches adapter items by their toString, so the text must equal the shown label exactly (a
     * prefix item reads like "(+49) Germany"), and the first match wins. frame() runs after the
     * selection so listeners, such as the country spinner refilling the province spinner, finish
     * before the caller asserts; if no item matches, the AssertionError names the missing text.
     */
    static void choose(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(text)) {
                spinner.setSelection(i);
                frame();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /**
     * Assumes something is selected; a null selection would throw here rather than fail an
     * assertion.
     */
    static String text(Spinner spinner) {
        return spinner.getSelectedItem().toString();
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // Neither signs in nor starts the app; callers do that first so the screen has a session
        // to load from.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        frame();
        return activity;
    }

    /**
     * Signs in as the demo user so the settings form is filled from that user's stored profile.
     */
    SettingsActivity openSettings() {
        startApp();
        signIn("demo@example.com");
        return open(SettingsActivity.class, null);
    }

    @Test
    public void settingsShowProfileSaveItAndMenuShowsNewName() {
        startApp();
        User demo = signIn("demo@example.com");
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.usermenuSettings).performClick();
        // Robolectric records the launch instead of performing it, so the test takes the intent
        // and request code from here and builds SettingsActivity itself.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(2, started.requestCode);
        SettingsActivity s = open(SettingsActivity.class, started.intent);

        assertEquals("Demo User", s.nameEditText.getText().toString());
        assertEquals("demo@example.com", s.emailEditText.getText().toString());
        assertFalse(s.sexToggleButton.isFemaleSelected());
        assertEquals("Poland", text(s.countrySpinner));
        assertEquals("Mazowieckie", text(s.provinceSpinner));
        assertEquals(1985, ((BirthyearItem) s.birthYearSpinner.getSelectedItem()).year);
        assertEquals("Engineer", text(s.positionSpinner));
        assertEquals("+48", ((TaggedLabel) s.phonePrefixSpinner.getSelectedItem()).tag);
        assertEquals("600100200", s.phoneEditText.getText().toString());

        s.nameEditText.setText("Demo Renamed");
        // The second child of the sex toggle is the female choice, as the saved FEMALE value and
        // the reopened screen confirm.
        s.sexToggleButton.getChildAt(1).performClick();
        choose(s.countrySpinner, "Germany");
        // Germany brings two provinces plus one more entry; the check test selects the spinner
        // hint text in this spinner, so the hint counts as an item.
        assertEquals(2 + 1, s.provinceSpinner.getCount());
        choose(s.provinceSpinner, "Berlin");
        choose(s.tempCountrySpinner, "United Kingdom");
        choose(s.tempProvinceSpinner, "Scotland");
        choose(s.phonePrefixSpinner, "(+49) Germany");
        s.helpQuestionEditText.setText("Pet?");
        s.helpAnswerEditText.setText("Rex");
        s.findViewById(R.id.settingsSave).performClick();
        settle();

        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertEquals("Demo Renamed", demo.name);
        assertEquals("FEMALE", demo.sex);
        // Joined into one string so a failure shows every saved field at once.
        assertEquals("Germany/Berlin/United Kingdom/Scotland/+49/Pet?/Rex", demo.country + "/" + demo.province
                + "/" + demo.tmp_country + "/" + demo.tmp_province + "/" + demo.phone_prefix + "/"
                + demo.help_question + "/" + demo.help_answer);
        // Hands the settings result to MainActivity's result handling; that path, not a reload, is
        // what puts the new name in the user menu.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        settle();
        assertEquals("Demo Renamed", main.usernameView.getText().toString());

        // Opened without an intent, so the values come back from the server, which proves they
        // were stored.
        SettingsActivity again = open(SettingsActivity.class, null);
        assertTrue(again.sexToggleButton.isFemaleSelected());
        assertEquals("Scotland", text(again.tempProvinceSpinner));
        assertEquals("Pet?", again.helpQuestionEditText.getText().toString());
    }

    /** Each of the seven checks shows its message and sends nothing; a valid form is sent. */
    @Test
    public void settingsChecksRunBeforeSending() {
        SettingsActivity s = openSettings();
        // Each break makes an otherwise valid form fail exactly one check, and the matching mend
        // makes it valid again before the next break. A mend is not always the reverse of its
        // break: clearing the phone number also satisfies the prefix check, and emptying the
        // answer satisfies the question check.
        Runnable[] breaks = {
                () -> choose(s.countrySpinner, app.getString(R.string.common_spinner_hint)),
                () -> choose(s.provinceSpinner, app.getString(R.string.common_spinner_hint)),
                () -> s.birthYearSpinner.setSelection(0),
                () -> s.phonePrefixSpinner.setSelection(0),
                () -> choose(s.tempCountrySpinner, "Germany"),
                () -> s.helpAnswerEditText.setText("Rex"),
                () -> s.helpQuestionEditText.setText("Pet?"),
        };
        // messages[i] is the toast expected after breaks[i]; the fifth check reuses the region
        // message for the temporary country without a temporary province.
        int[] messages = {R.string.settings_choose_country, R.string.settings_choose_region,
                R.string.settings_choose_birthyear, R.string.settings_choose_prefix, R.string.settings_choose_region,
                R.string.settings_help_question_cannot_be_empty, R.string.settings_help_answer_cannot_be_empty};
        Runnable[] mends = {
                () -> { choose(s.countrySpinner, "Poland"); choose(s.provinceSpinner, "Slaskie"); },
                () -> choose(s.provinceSpinner, "Mazowieckie"),
                () -> choose(s.birthYearSpinner, "1990"),
                () -> s.phoneEditText.setText(""),
                () -> choose(s.tempProvinceSpinner, "Bavaria"),
                () -> s.helpAnswerEditText.setText(""),
                () -> s.helpAnswerEditText.setText("Rex"),
        };
        // A refused save must start no request, so the running count taken here must stay the same
        // after every check.
        int running = ApiRequestContext.getRunningCount();
        for (int i = 0; i < breaks.length; i++) {
            breaks[i].run();
            s.findViewById(R.id.settingsSave).performClick();
            // The "check N" label tells which of the seven checks failed.
            assertEquals("check " + (i + 1), app.getString(messages[i]), ShadowToast.getTextOfLatestToast());
            assertEquals(running, ApiRequestContext.getRunningCount());
            mends[i].run();
        }
        s.findViewById(R.id.settingsSave).performClick();
        settle();
        // Read back by login from the store, not from the screen. The empty field between Bavaria
        // and the question is the phone number that the fourth mend cleared.
        User demo = server.store.userByLogin("demo@example.com");
        assertEquals("Poland/Mazowieckie/1990/Germany/Bavaria//Pet?/Rex", demo.country + "/" + demo.province + "/"
                + demo.birth_year + "/" + demo.tmp_country + "/" + demo.tmp_province + "/" + demo.phone_number
                + "/" + demo.help_question + "/" + demo.help_answer);
        assertTrue(s.isFinishing());
    }

    @Test
    public void settingsShowServerMessageWhenSaveIsRefused() {
        SettingsActivity s = openSettings();
        // Changing the login to another stored user's e-mail makes the server refuse the save.
        s.emailEditText.setText("anna@example.com");
        s.findViewById(R.id.settingsSave).performClick();
        settle();
        assertFalse(s.isFinishing());
        // The server's refusal reaches the toast as a line of the form "- field: message".
        assertEquals("- login: This e-mail is already in use", ShadowToast.getTextOfLatestToast());
        // The stored login is unchanged and the screen stays open, so a refused save changes
        // nothing.
        assertEquals("demo@example.com", server.store.user(1).login);
    }

    PrivacyActivity openPrivacy() {
        PrivacyActivity p = open(PrivacyActivity.class, null);
        // A hidden progress layout means the list finished loading before the caller looks at
        // rows.
        assertEquals(View.GONE, p.progressLayout.getVisibility());
        return p;
    }

    static View row(PrivacyActivity p, int position) {
        // ListView children exist only for visible rows and are indexed from the first visible
        // one, so the adapter position is shifted by getFirstVisiblePosition.
        return p.privacyList.getChildAt(position - p.privacyList.getFirstVisiblePosition());
    }

    @Test
    public void privacyListsItemsExpandsRowAndKeepsLevel() {
        startApp();
        signIn("demo@example.com");
        PrivacyActivity p = openPrivacy();
        assertEquals(2, p.privacyList.getCount());
        assertEquals("Trek", p.privacyAdapter.getItem(0).brand);
        View first = row(p, 0), second = row(p, 1);
        assertEquals(View.GONE, first.findViewById(R.id.privacyTable).getVisibility());

        // Clicking a row shows its table and hides its "more" view; clicking another row collapses
        // the first, so only one row is expanded at a time.
        p.privacyList.performItemClick(second, 1, 1);
        assertEquals(View.VISIBLE, second.findViewById(R.id.privacyTable).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.privacyMore).getVisibility());
        p.privacyList.performItemClick(first, 0, 0);
        assertEquals(View.GONE, second.findViewById(R.id.privacyTable).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.privacyTable).getVisibility());

        // The third view-level button stores level 3. The reopened seek bar then reads 2, so
        // seek-bar progress is level minus one.
        first.findViewById(R.id.privacyView3).performClick();
        settle();
        assertEquals(3, server.store.item(1).view);

        PrivacyActivity again = openPrivacy();
        // A fresh screen reads the level back from the server rather than from the old row.
        assertEquals(2, ((SeekBar) row(again, 0).findViewById(R.id.privacyView)).getProgress());
    }

    /** A level change reaches only its own item and permission; rebinding a row sends nothing. */
    @Test
    public void privacyLevelGoesToTheRightItemAndPermission() {
        startApp();
        signIn("demo@example.com");
        PrivacyActivity p = openPrivacy();
        View vespa = row(p, 1);
        // The second row holds the item with id 4, the one whose levels are checked below.
        assertEquals(4, p.privacyAdapter.getItem(1).itemId);
        ((SeekBar) vespa.findViewById(R.id.privacyRate)).setProgress(1);
        settle();
        vespa.findViewById(R.id.privacyComment3).performClick();
        settle();
        Item trek = server.store.item(1), item = server.store.item(4);
        assertEquals("1/2/3", item.view + "/" + item.vote + "/" + item.comment);
        // The Trek, whose levels are checked on one line, still has level 1 everywhere, so the
        // changes did not leak to it.
        assertEquals("1/1/1", trek.view + "/" + trek.vote + "/" + trek.comment);

        // The list recycles the Vespa's row for the Trek: its listeners must not report the Trek's levels,
        // and the Trek, which has no photo, must not show the Vespa's.
        ImageView photo = vespa.findViewById(R.id.privacyPhoto);
        // Waiting until the server photo is shown makes the null check below prove that rebinding
        // clears it, not that it never loaded.
        await(() -> MainScreenTest.showsServerPhoto(photo));
        int running = ApiRequestContext.getRunningCount();
        // Passing the Vespa's row as convertView rebinds it for position 0, the way a scrolling
        // list reuses rows.
        p.privacyAdapter.getView(0, vespa, p.privacyList);
        assertEquals(running, ApiRequestContext.getRunningCount());
        assertNull(photo.getDrawable());
        // The Trek's comment level 1 shows as progress 0.
        assertEquals(0, ((SeekBar) vespa.findViewById(R.id.privacyComment)).getProgress());
        settle();
        // After settle the Vespa's stored levels are unchanged, so setting seek bars during
        // rebinding reported nothing.
        assertEquals("1/2/3", item.view + "/" + item.vote + "/" + item.comment);
    }

    static int paint(LightActivity light) {
        // The background must be a ColorDrawable; any other drawable fails the cast.
        return ((ColorDrawable) light.findViewById(R.id.lightBackground).getBackground()).getColor();
    }

    /**
     * Built outside open() and returned as a controller so the caller can pause, stop and destroy
     * the screen, which is what ends any blinking. No settle runs here, and "light_item" is the
     * list position that LightListActivity sends.
     */
    static ActivityController<LightActivity> light(int position) {
        Intent intent = new Intent().putExtra("light_item", position);
        ActivityController<LightActivity> c = Robolectric.buildActivity(LightActivity.class, intent).setup();
        frame();
        return c;
    }

    @Test
    public void lightsOpenFromListAndAskBeforeLeaving() {
        startApp();
        signIn("demo@example.com");
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.usermenuLight).performClick();
        LightListActivity list = open(LightListActivity.class, shadowOf(main).getNextStartedActivity());
        // Six lights are listed; the fourth row, position 3, is opened below.
        assertEquals(6, list.listView.getCount());
        list.listView.performItemClick(list.listView.getChildAt(3), 3, 3);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(3, started.getIntExtra("light_item", -1));

        ActivityController<LightActivity> c = light(3);
        LightActivity light = c.get();
        // Position 3 paints a steady red.
        assertEquals(RED, paint(light));
        light.findViewById(R.id.lightClose).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The negative button keeps the screen open; a back press asks the same question again,
        // and the positive button finishes the screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        frame();
        assertFalse(light.isFinishing());
        light.onBackPressed();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frame();
        assertTrue(light.isFinishing());
        c.pause().stop().destroy();
    }

    /** A continuous light paints its colour; a strobe and SOS keep switching it on and off until the screen goes. */
    @Test
    public void continuousLightsPaintTheirColourAndBlinkingOnesAlternate() {
        // Each row is {list position, first colour, second colour}; equal colours mean a steady
        // light, different ones a light that must alternate between them.
        int[][] modes = {{1, WHITE, WHITE}, {2, RED, BLACK}, {5, WHITE, BLACK}};
        for (int[] mode : modes) {
            ActivityController<LightActivity> c = light(mode[0]);
            LightActivity light = c.get();
            if (mode[1] == mode[2]) {
                assertEquals(mode[1], paint(light));
            } else {
                // Three waits require on, off and on again, so a single colour change does not
                // pass.
                await(() -> paint(light) == mode[1]);
                await(() -> paint(light) == mode[2]);
                await(() -> paint(light) == mode[1]);
            }
            c.pause().stop().destroy();
        }
        // Leaving the screen ends the blinking threads.
        await(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> Arrays.toString(t.getStackTrace()).contains("BlinkTask.run")));
    }

    @Test
    public void reportIsSentFromMenuAndKept() {
        startApp();
        signIn("demo@example.com");
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.usermenuReport).performClick();
        ReportActivity report = open(ReportActivity.class, shadowOf(main).getNextStartedActivity());

        report.titleEditText.setText("Wrong brand");
        // With the message empty the send is refused locally: the toast shows and the screen stays
        // open.
        report.findViewById(R.id.reportSend).performClick();
        settle();
        assertFalse(report.isFinishing());
        assertEquals("Title and message are required", ShadowToast.getTextOfLatestToast());

        report.messageEditText.setText("Trek is listed twice");
        report.findViewById(R.id.reportSend).performClick();
        settle();
        assertTrue(report.isFinishing());
        Map<String, Object> kept = server.store.reports.get(0);
        // user_id 1 is the signed-in demo user, the same user the refusal test reads as user(1).
        assertEquals(1, kept.get("user_id"));
        assertEquals("Wrong brand/Trek is listed twice", kept.get("report_title") + "/" + kept.get("report_message"));
    }
}
