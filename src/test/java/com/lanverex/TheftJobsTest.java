/*
 * Robolectric tests for theft reporting, theft details, comments, watching, owner actions and the
 * item check screens, each checked against the replacement server's store. The default time zone
 * is fixed to Warsaw before every test and restored afterwards, so times the app converts to local
 * time match what shown() formats. Helpers build each screen from an explicit intent; details()
 * and results() call settle() so loaded data is in place, while report() does not. Started intents
 * are taken from the shadow activity with next(), which returns null when nothing was launched.
 */
package com.lanverex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanverex.adapters.obj.TaggedLabel;
import com.lanverex.api.response.ListItem;
import com.lanverex.server.Item;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TheftJobsTest extends AppTest {

    static final String DEMO = "demo@example.com", ANNA = "anna@example.com";
    /**
     * Every expected time string is formatted in this zone, the same one pinZone makes the
     * default.
     */
    static final ZoneId WARSAW = ZoneId.of("Europe/Warsaw");
    /**
     * The "yyyy-MM-dd HH:mm" form in which the details, history and comment rows show times.
     */
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    TimeZone savedZone;

    @Before
    public void pinZone() {
        savedZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(WARSAW));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
    }

    /**
     * Unlike frame() in the settings tests, this runs only tasks already due and does not advance
     * the looper clock.
     */
    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    String str(int id, Object... args) {
        return app.getString(id, args);
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static String target(Intent i) {
        return i.getComponent().getClassName();
    }

    /**
     * Opens the report form for item 1 with an empty photo extra; nothing is settled, so the form
     * is used as first shown.
     */
    StealReportActivity report() {
        Intent i = new Intent(app, StealReportActivity.class).putExtra("item_id", 1).putExtra("photo", "");
        return Robolectric.buildActivity(StealReportActivity.class, i).setup().get();
    }

    /** Picks 2024-05-10 14:30 in the two pickers. */
    static void pickDateAndTime(StealReportActivity a) {
        a.dateButton.performClick();
        idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 4 is May; the stored stolen time is built
        // with month 5 for the same date.
        date.updateDate(2024, 4, 10);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        a.timeButton.performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * settle() after setup lets the details request finish before the test reads views, counts and
     * buttons.
     */
    StealDetailsActivity details(int itemId) {
        Intent i = new Intent(app, StealDetailsActivity.class).putExtra("item_id", itemId);
        StealDetailsActivity a = Robolectric.buildActivity(StealDetailsActivity.class, i).setup().get();
        settle();
        return a;
    }

    /**
     * Turns a stored epoch-second value into the text a screen should show in Warsaw time.
     */
    static String shown(long epochSeconds) {
        return SHOWN.format(Instant.ofEpochSecond(epochSeconds).atZone(WARSAW));
    }

    @Test
    public void reportStolenWithPickedTimeAndProfileContacts() {
        signIn(DEMO);
        StealReportActivity a = report();
        pickDateAndTime(a);
        assertEquals("2024-05-10", a.dateButton.getText().toString());
        assertEquals("14:30", a.timeButton.getText().toString());
        // Reopening the time picker starts from the hour and minute picked before, not from the
        // current time.
        a.timeButton.performClick();
        idle();
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals(14, shadowOf((TimePickerDialog) again).getHourOfDay());
        assertEquals(30, shadowOf((TimePickerDialog) again).getMinute());
        again.dismiss();

        a.city.setText("Warsaw");
        a.description.setText("Taken from the yard");
        // The phone button takes the profile's number through a request, hence settle(), and also
        // sets the prefix spinner; the e-mail button fills at once.
        a.defaultPhoneButton.performClick();
        settle();
        assertEquals("600100200", a.phone.getText().toString());
        assertEquals("+48", ((TaggedLabel) a.phonePrefixSpinner.getSelectedItem()).tag);
        a.defaultEmailButton.performClick();
        assertEquals(DEMO, a.email.getText().toString());

        a.reportButton.performClick();
        settle();
        Item item = server.store.item(1);
        assertTrue(item.stolen);
        // The stored stolen time is the epoch second of the picked local time in Warsaw.
        assertEquals(ZonedDateTime.of(2024, 5, 10, 14, 30, 0, 0, WARSAW).toEpochSecond(), item.stolenTime);
        // The phone is stored as the prefix, one space, then the number.
        assertEquals("+48 600100200", item.phone);
        assertEquals(DEMO, item.mail);
        assertEquals("Warsaw", item.stealPlace);
        // The description is kept on the newest history entry, not on the item itself.
        assertEquals("Taken from the yard", item.history.get(item.history.size() - 1).get("description"));
        assertEquals(str(R.string.steal_report_success), ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult opened = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(StealDetailsActivity.class.getName(), target(opened.intent));
        assertEquals(1, opened.intent.getIntExtra("item_id", 0));
        // After a successful report the details screen opens for result with just_report set.
        assertTrue(opened.intent.getBooleanExtra("just_report", false));
    }

    @Test
    public void reportShowsTheFirstMissingField() {
        signIn(DEMO);
        StealReportActivity a = report();
        // The checks run in order: date and time, then city, then description, and only the first
        // failing one is shown.
        a.reportButton.performClick();
        assertEquals(str(R.string.steal_report_date_and_hour_must_be_filled_in), ShadowToast.getTextOfLatestToast());
        pickDateAndTime(a);
        a.reportButton.performClick();
        assertEquals(str(R.string.steal_report_city_must_be_filled_in), ShadowToast.getTextOfLatestToast());
        a.city.setText("Warsaw");
        a.reportButton.performClick();
        assertEquals(str(R.string.steal_report_description_must_be_filled_in), ShadowToast.getTextOfLatestToast());
        // settle() before reading the store shows that none of the refused reports sent anything,
        // and next() returns null because nothing was launched.
        settle();
        assertFalse(server.store.item(1).stolen);
        assertNull(next(a));
    }

    @Test
    public void theftDetailsShowCountsDialogsItemShareAndAd() {
        signIn(DEMO);
        Item item = server.store.item(2);
        // Set in the store before the screen opens, so the contact dialog shows this number.
        item.phone = "+49 1701234567";
        StealDetailsActivity a = details(2);
        assertEquals(View.VISIBLE, a.scrollView.getVisibility());
        assertEquals("Giant Talon", a.title.getText().toString());
        // Opening the screen counts one view, both on screen and in the store.
        assertEquals("1", a.viewsCount.getText().toString());
        assertEquals(1, item.views);
        assertEquals(View.VISIBLE, a.adContainer.getChildAt(0).getVisibility());

        ((View) a.viewsCount.getParent()).performClick();
        assertEquals(str(R.string.steal_detials_views, 1), a.hint.getText().toString());
        assertEquals(View.INVISIBLE, a.statisticsLayout.getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.VISIBLE, a.statisticsLayout.getVisibility());
        assertEquals(View.INVISIBLE, a.hint.getVisibility());

        a.historyLayout.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView history = dialog.findViewById(R.id.historyList);
        assertEquals(1, history.getAdapter().getCount());
        // A row is built straight from the dialog's adapter, so no layout pass is needed to read
        // it.
        View row = history.getAdapter().getView(0, null, history);
        assertEquals("Theft", text(row, R.id.historyType));
        assertEquals(shown(item.stolenTime), text(row, R.id.historyDatetime));
        dialog.dismiss();

        a.eventDetailsLayout.performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Munich", text(dialog.getWindow().getDecorView(), R.id.eventdetailsCity));
        assertEquals(shown(item.stolenTime), text(dialog.getWindow().getDecorView(), R.id.eventdetailsDatetime));
        dialog.dismiss();

        a.contactDetailsLayout.performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("+49 1701234567", text(dialog.getWindow().getDecorView(), R.id.contactdetailsPhone));
        // An item without an e-mail shows the "none" text in the contact dialog.
        assertEquals(str(R.string.common_none), text(dialog.getWindow().getDecorView(), R.id.contactdetailsEmail));
        dialog.dismiss();

        a.itemDetailsLayout.performClick();
        Intent view = next(a);
        assertEquals(UserItemActivity.class.getName(), target(view));
        assertEquals(2, view.getIntExtra("item_id", 0));
        // The item opens read-only through the only_view flag.
        assertTrue(view.getBooleanExtra("only_view", false));

        a.shareButton.performClick();
        // Sharing starts a chooser, and the actual share intent travels inside it as EXTRA_INTENT.
        Intent share = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://stolen-items.example/stolen/2", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void addCommentUpdatesListAndCount() {
        signIn(DEMO);
        StealDetailsActivity a = details(2);
        a.commentInput.setText("Seen near the park ");
        // Two quick clicks store only one comment, so a second send is not started while the first
        // is pending.
        a.addCommentButton.performClick();
        a.addCommentButton.performClick();
        settle();
        List<Map<String, Object>> stored = server.store.item(2).comments;
        assertEquals(1, stored.size());
        assertEquals("1", a.commentsCount.getText().toString());
        // The input is cleared only after the server accepts the comment; the shown text has the
        // trailing space trimmed.
        assertEquals("", a.commentInput.getText().toString());
        assertEquals(str(R.string.steal_details_comment_added_success), ShadowToast.getTextOfLatestToast());
        View row = a.commentsList.getChildAt(0);
        assertEquals("Demo User", text(row, R.id.commentLogin));
        assertEquals("Seen near the park", text(row, R.id.commentText));
        // The server keeps the comment date as a UTC local date-time; the row must show it
        // converted to Warsaw time.
        LocalDateTime utc = LocalDateTime.parse((String) stored.get(0).get("date"));
        assertEquals(shown(utc.toEpochSecond(ZoneOffset.UTC)), text(row, R.id.commentDate));
    }

    @Test
    public void emptyCommentSendsNothingAndTheButtonStillWorks() {
        signIn(DEMO);
        StealDetailsActivity a = details(2);
        // Input of spaces only sends nothing and must leave the button working, as the second try
        // shows.
        a.commentInput.setText("   ");
        a.addCommentButton.performClick();
        settle();
        assertTrue(server.store.item(2).comments.isEmpty());
        a.commentInput.setText("Second try");
        a.addCommentButton.performClick();
        settle();
        assertEquals(1, server.store.item(2).comments.size());
        assertEquals(1, a.commentsList.getChildCount());
    }

    @Test
    public void nonOwnerWatchesWithTheServersCount() {
        signIn(DEMO);
        Item item = server.store.item(2);
        // Another user already watches the item, so the count after joining is 2; the screen shows
        // the server's count rather than adding one to its own.
        item.watchers.add(2);
        StealDetailsActivity a = details(2);
        assertEquals(View.VISIBLE, a.monitorLayout.getVisibility());
        assertEquals(View.GONE, a.editButton.getVisibility());
        assertEquals(View.GONE, a.cancelButton.getVisibility());
        assertFalse(a.monitorCheckbox.isChecked());

        a.monitorLayout.performClick();
        settle();
        assertTrue(a.monitorCheckbox.isChecked());
        assertEquals("2", a.favsCount.getText().toString());
        assertTrue(item.watchers.contains(1));

        a.monitorLayout.performClick();
        settle();
        assertFalse(a.monitorCheckbox.isChecked());
        assertEquals("1", a.favsCount.getText().toString());
        assertFalse(item.watchers.contains(1));
    }

    @Test
    public void ownerEditsThenMarksFound() {
        signIn(ANNA);
        Item item = server.store.item(2);
        StealDetailsActivity a = details(2);
        // For the owner the watch row is hidden and the edit and cancel buttons are shown.
        assertEquals(View.GONE, a.monitorLayout.getVisibility());
        assertEquals(View.VISIBLE, a.editButton.getVisibility());
        assertEquals(View.VISIBLE, a.cancelButton.getVisibility());

        a.editButton.performClick();
        ShadowActivity.IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(EditItemActivity.class.getName(), target(edit.intent));
        assertEquals(2, edit.intent.getIntExtra("item_id", 0));
        // EditItemActivity is never run here, so the store is changed by hand to match the result
        // sent back.
        item.model = "Escape";
        shadowOf(a).receiveResult(edit.intent, Activity.RESULT_OK,
                new Intent().putExtra("brand", "Giant").putExtra("model", "Escape"));
        // The title is rebuilt at once from the brand and model extras in the result, before any
        // reload.
        assertEquals("Giant Escape", a.title.getText().toString());
        settle();
        // After settle the screen has reloaded, which counted a second view; the ad container
        // still holds one child, so reloading does not add another ad.
        assertEquals("2", a.viewsCount.getText().toString());
        assertEquals(1, a.adContainer.getChildCount());

        a.cancelButton.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(str(R.string.steal_details_cancel_question), shadowOf(confirm).getMessage().toString());
        // Confirming marks the item found on the server, adds a Found history entry, and finishes
        // the screen with RESULT_OK.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(item.stolen);
        assertEquals("Found", item.history.get(item.history.size() - 1).get("type"));
        assertEquals(str(R.string.steal_detials_cancel_success), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    /**
     * Builds the results list from the intent the check screen started and waits for its search to
     * finish.
     */
    CheckItemListActivity results(Intent list) {
        CheckItemListActivity l = Robolectric.buildActivity(CheckItemListActivity.class, list).setup().get();
        settle();
        return l;
    }

    @Test
    public void registeredCheckListsBothGroupsAndOpensHits() {
        startApp();
        // The Trek gets a serial number in the store so that both a stolen and a not-stolen item
        // match the search.
        server.store.item(1).details.put("serial_number", "GNT-2002");
        Intent start = new Intent(app, CheckItemActivity.class).putExtra("registered", true);
        CheckItemActivity c = Robolectric.buildActivity(CheckItemActivity.class, start).setup().get();
        c.typeAdapter.selectBySlug(c.type, "bikeitem");
        // Lower-case input still finds the stored upper-case serial, so the search ignores case.
        c.serial.setText("gnt-2002");
        c.findViewById(R.id.checkitemCheck).performClick();
        Intent list = next(c);
        assertEquals("bikeitem", list.getStringExtra("type"));

        CheckItemListActivity l = results(list);
        // Four entries: the stolen header, the Giant, the not-stolen header, then the Trek.
        assertEquals(4, l.listAdapter.getCount());
        assertTrue(((ListItem) l.listAdapter.getItem(0)).isHeaderStolen);
        assertEquals("Giant Talon", text(l.listAdapter.getView(1, null, l.list), R.id.checkitemName));
        assertTrue(((ListItem) l.listAdapter.getItem(2)).isHeaderUnstolen);
        assertEquals("Trek Domane", text(l.listAdapter.getView(3, null, l.list), R.id.checkitemName));
        // A row that showed the Giant's photo, reused for the Trek, which has none, shows no photo.
        View row = l.listAdapter.getView(1, null, l.list);
        ImageView photo = row.findViewById(R.id.checkitemImage);
        await(() -> MainScreenTest.showsServerPhoto(photo));
        // The Giant's row is reused for the Trek, which has no photo, so the photo must be
        // cleared.
        l.listAdapter.getView(3, row, l.list);
        assertNull(photo.getDrawable());
        assertEquals(View.GONE, l.alert.getVisibility());

        // Clicking a header launches nothing; the stolen hit opens the theft details for result
        // and the other hit opens the item screen.
        l.list.performItemClick(null, 0, 0);
        assertNull(next(l));
        l.list.performItemClick(null, 1, 0);
        ShadowActivity.IntentForResult stolen = shadowOf(l).getNextStartedActivityForResult();
        assertEquals(StealDetailsActivity.class.getName(), target(stolen.intent));
        assertEquals(2, stolen.intent.getIntExtra("item_id", 0));
        l.list.performItemClick(null, 3, 0);
        ShadowActivity.IntentForResult plain = shadowOf(l).getNextStartedActivityForResult();
        assertEquals(UserItemActivity.class.getName(), target(plain.intent));
        assertEquals(1, plain.intent.getIntExtra("item_id", 0));
    }

    @Test
    public void checkFromLoginAsksForInputAndRegistration() {
        // startApp without signIn, so the check runs with no session.
        LoginActivity login = startApp().get();
        login.findViewById(R.id.loginCheckitem).performClick();
        Intent start = next(login);
        assertEquals(CheckItemActivity.class.getName(), target(start));
        CheckItemActivity c = Robolectric.buildActivity(CheckItemActivity.class, start).setup().get();
        View check = c.findViewById(R.id.checkitemCheck);
        check.performClick();
        // With no type chosen, the type message shows first and no list opens.
        assertEquals(str(R.string.add_edit_choose_type), ShadowToast.getTextOfLatestToast());
        // Lets the posted work from the refused click run before the form is changed.
        idle();
        c.typeAdapter.selectBySlug(c.type, "motoritem");
        // Spaces alone count as an empty serial.
        c.serial.setText("  ");
        check.performClick();
        assertEquals(str(R.string.check_item_input_serial_number), ShadowToast.getTextOfLatestToast());
        idle();
        c.serial.setText("HND-3003");
        check.performClick();
        Intent list = next(c);

        CheckItemListActivity l = results(list);
        // Without a session, opening a hit launches nothing and shows an alert asking the user to
        // register.
        l.list.performItemClick(null, 1, 0);
        assertNull(next(l));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(str(R.string.check_item_list_must_be_registered), shadowOf(alert).getMessage().toString());

        // putExtra on the same intent replaces the serial with one that matches nothing, and the
        // list then shows its alert.
        CheckItemListActivity none = results(list.putExtra("serial", "NO-SUCH"));
        assertEquals(View.VISIBLE, none.alert.getVisibility());
    }
}
