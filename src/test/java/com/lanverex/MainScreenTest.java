/*
 * Robolectric tests drive MainActivity through its feed, both side menus, the feed filters, pull
 * to refresh, navigation and logout, and check what it shows against the test server's store.
 * Every test calls open first, because it fills the controller and main fields that the helpers
 * feed, click, clickRow, filter and shown all read. Items that must appear in the feed are created
 * with stolen before open, or before a reload, so that the activity's fetch includes them. Started
 * screens are checked through next, which takes the next started intent from the activity's shadow
 * and asserts its class.
 */
package com.lanverex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanverex.api.response.AdItem;
import com.lanverex.api.response.FeedItem;
import com.lanverex.api.response.NewsItem;
import com.lanverex.server.Item;
import com.lanverex.server.Store;
import com.lanverex.server.User;
import com.lanverex.util.UserPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTest {

    /**
     * These are in the same unit as Store.now(), because stolen subtracts them from it; 30 * HOUR
     * is 108000.
     */
    static final long HOUR = 3600, DAY = 86400;

    /**
     * Kept so that a test can pause and resume the same activity and then check that its controls
     * still work.
     */
    ActivityController<MainActivity> controller;
    MainActivity main;
    /**
     * Set only by the no-argument open; tests use it to change the profile, add watchers and check
     * the server's tokens.
     */
    User demo;

    /**
     * setup() takes the activity through create, start and resume, and settle() then runs before
     * any test reads the screen.
     */
    MainActivity open(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = controller.get();
        settle();
        return main;
    }

    /**
     * Signs in first so the activity starts with a session; unknownSessionReturnsToLogin skips
     * this and sets a token by hand instead.
     */
    MainActivity open() {
        demo = signIn("demo@example.com");
        return open(new Intent(app, MainActivity.class));
    }

    /**
     * The item is created in the store for the given owner and marked stolen ago before now; for
     * example, 30 * HOUR gives stolenTime = now - 108000, which the filter test expects only under
     * yesterday.
     */
    Item stolen(int owner, String type, String brand, String model, long ago) {
        Item item = server.store.newItem(server.store.user(owner));
        item.type = type;
        item.brand = brand;
        item.model = model;
        item.stolen = true;
        item.stolenTime = Store.now() - ago;
        return item;
    }

    /** The feed as the list shows it: news names, and "ad:" + url for ads. */
    List<String> feed() {
        List<String> rows = new ArrayList<>();
        ListView list = main.newsfeedList;
        // The adapter is checked on every pass, so a list with no adapter gives an empty list
        // instead of throwing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            FeedItem f = (FeedItem) list.getAdapter().getItem(i);
            // Any row that is not a NewsItem is cast to AdItem, so a third kind of FeedItem would
            // throw ClassCastException here.
            rows.add(f instanceof NewsItem ? ((NewsItem) f).name : "ad:" + ((AdItem) f).url);
        }
        return rows;
    }

    void click(int id) {
        main.findViewById(id).performClick();
        settle();
    }

    void clickRow(ListView list, int position) {
        // The row view is built from the adapter, and its position is passed as the id too, so the
        // list's item listener gets the same arguments a real tap would give it.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        settle();
    }

    /**
     * The index counts items in the dialog the filter button opens; indexes 0 to 7 match the
     * labels in the filter test, and 8 is random.
     */
    void filter(int index) {
        click(R.id.mainNewsfeedFilter);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(index);
        settle();
    }

    /** A horizontal swipe over the middle of the view. */
    static void swipe(View v, float dx) {
        // The swipe starts 5 px from the edge it moves away from: with width 480 and dx -300 it
        // goes from x 475 to 175, in four moves of 75 px sent 10 ms apart, then lifts at 50 ms.
        long t = SystemClock.uptimeMillis();
        float x = dx > 0 ? 5 : v.getWidth() - 5, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 4, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x + dx, y, 0));
        // Idling the main looper runs whatever the touch events posted before the caller checks
        // which menu is shown.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Gives the resource the drawable was created from, so a test can compare a button's icon with
     * the pressed and unpressed R.drawable ids.
     */
    static int image(View v) {
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    /** The server's photos are twice as wide as high, unlike the placeholders. */
    static boolean showsServerPhoto(ImageView v) {
        // A 200 x 100 bitmap passes this check; a placeholder from a resource fails it.
        return v.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth() == 2 * ((BitmapDrawable) v.getDrawable()).getBitmap().getHeight();
    }

    boolean shown(int id) {
        // isShown is true only when the view and all its ancestors are visible, so a hidden menu
        // container makes its children read as not shown.
        return main.findViewById(id).isShown();
    }

    static Intent next(Activity a, String cls) {
        // This consumes the intent, so the next call sees the start after it; if nothing was
        // started the call fails with a NullPointerException.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(cls, i.getComponent().getClassName());
        return i;
    }

    // Job 1: the feed of thefts with title, time and photo, and the user menu's name and avatar.
    @Test
    public void mainScreenShowsTheFeedAndTheUser() {
        demo = signIn("demo@example.com");
        // The avatar is set before open so that the first profile load already carries it.
        demo.avatar = server.photoUrl(server.store.item(3), 0);
        open(new Intent(app, MainActivity.class).putExtra("gcm_item_id", 4));

        assertEquals(Arrays.asList("Giant Talon", "Honda CBR 600", "Vespa Primavera"), feed());
        View row = main.newsfeedList.getAdapter().getView(0, null, main.newsfeedList);
        assertEquals("Giant Talon", ((TextView) row.findViewById(R.id.newsfeedTextview)).getText().toString());
        // The first row's time must be item 2's stolenTime, formatted in UTC with this pattern,
        // which shows that row 0 is item 2.
        String at = Store.utc("yyyy-MM-dd HH:mm", server.store.item(2).stolenTime);
        assertEquals(app.getString(R.string.main_stealed_at, at),
                ((TextView) row.findViewById(R.id.newsfeedDatetime)).getText().toString());
        ImageView photo = row.findViewById(R.id.newsfeedImage);
        // The check goes through await because the photo need not be in place when getView
        // returns.
        await(() -> showsServerPhoto(photo));
        assertEquals(View.GONE, main.emptyView.getVisibility());

        assertEquals("Demo User", main.usernameView.getText().toString());
        await(() -> showsServerPhoto(main.avatarView));
        // The push's item opens once the profile has loaded.
        assertEquals(4, next(main, UserItemActivity.class.getName()).getIntExtra("item_id", 0));
    }

    // Job 2: the two menus open and close with their buttons, and each blocks the other's sliding.
    @Test
    public void menusToggleAndBlockEachOther() {
        open();
        View window = main.getWindow().getDecorView();
        assertFalse(shown(R.id.usermenuBg));

        click(R.id.actionbarUsermenu);
        assertTrue(shown(R.id.usermenuBg));
        assertEquals(R.drawable.navbarmenu_pressed, image(main.userMenuButton));
        // A leftward swipe over the right menu while the left menu is open must leave the sport
        // list hidden.
        swipe(main.rightMenu, -300);
        assertFalse("right menu blocked while the left is open", shown(R.id.sporttypesList));
        click(R.id.actionbarUsermenu);
        assertFalse(shown(R.id.usermenuBg));
        assertEquals(R.drawable.navbarmenu, image(main.userMenuButton));

        click(R.id.actionbarSportmenu);
        assertTrue(shown(R.id.sporttypesList));
        assertEquals(R.drawable.sport0_pressed, image(main.sportMenuButton));
        swipe(window, 300);
        assertFalse("left menu blocked while the right is open", shown(R.id.usermenuBg));
        click(R.id.actionbarSportmenu);
        assertFalse(shown(R.id.sporttypesList));
        assertEquals(R.drawable.sport0, image(main.sportMenuButton));

        // With both menus closed the same swipe does open the left menu, which shows that the
        // earlier failure to open was the blocking and not a swipe too weak to count.
        swipe(window, 300);
        assertTrue(shown(R.id.usermenuBg));
    }

    // Job 3: a sport type reloads the feed with its slug.
    @Test
    public void sportTypeFiltersTheFeed() {
        open();
        click(R.id.actionbarSportmenu);
        ListView types = (ListView) main.findViewById(R.id.sporttypesList);
        // The list has nine rows; row 0 brings the full feed back, as the last two lines of this
        // test show.
        assertEquals(9, types.getAdapter().getCount());
        // Row 4 leaves one item and sets the sport4 icon, so the button's icon follows the row
        // index.
        clickRow(types, 4);

        assertEquals(Arrays.asList("Honda CBR 600"), feed());
        assertEquals(R.drawable.sport4, image(main.sportMenuButton));
        assertFalse(shown(R.id.sporttypesList));
        clickRow(types, 0);
        assertEquals(3, feed().size());
    }

    // Job 4 and its branches: each filter reloads the feed as the server filters it.
    @Test
    public void filtersReloadTheFeedAsTheServerFiltersIt() {
        open();
        // This quad item, stolen 30 hours ago, falls under yesterday; item 1, stolen 40 days ago,
        // falls outside week and month; the watcher added on item 3 is there for the friends
        // filter.
        stolen(2, "quaditem", "Can-Am", "Outlander", 30 * HOUR);
        Item trek = server.store.item(1);
        trek.stolen = true;
        trek.stolenTime = Store.now() - 40 * DAY;
        server.store.item(3).watchers.add(demo.id);
        String[][] expected = {
                {"Giant Talon", "Can-Am Outlander", "Honda CBR 600", "Vespa Primavera", "Trek Domane"},
                {"Honda CBR 600"},
                {"Giant Talon"},
                {"Can-Am Outlander"},
                {"Giant Talon", "Can-Am Outlander", "Honda CBR 600"},
                {"Giant Talon", "Can-Am Outlander", "Honda CBR 600", "Vespa Primavera"},
                {"Vespa Primavera", "Trek Domane"},
                {"Giant Talon", "Can-Am Outlander", "Honda CBR 600"},
        };
        int[] labels = {R.string.main_filter_all, R.string.main_filter_friends, R.string.main_filter_today,
                R.string.main_filter_yesterday, R.string.main_filter_week, R.string.main_filter_month,
                R.string.main_filter_country, R.string.main_filter_abroad};
        // Filter index i selects both expected[i] and labels[i], so the two arrays must stay in
        // the dialog's order.
        for (int i = 0; i < expected.length; i++) {
            filter(i);
            assertEquals(Arrays.asList(expected[i]), feed());
            assertEquals(app.getString(labels[i]), main.newsfeedFilterName.getText().toString());
        }
        // The filter stays with a sport type; nothing left shows the empty text.
        click(R.id.actionbarSportmenu);
        // Row 8 is combined with the last filter chosen (abroad) and leaves nothing, so the empty
        // view must show.
        clickRow((ListView) main.findViewById(R.id.sporttypesList), 8);
        assertEquals(Arrays.asList(), feed());
        assertEquals(View.VISIBLE, main.emptyView.getVisibility());
    }

    // Job 4: "random" opens a random stolen item and keeps the filter's name.
    @Test
    public void randomFilterOpensAStolenItem() {
        open();
        // Index 8 comes after the eight labelled filters; it opens an item at once and leaves the
        // label at its default.
        filter(8);
        int id = next(main, UserItemActivity.class.getName()).getIntExtra("item_id", 0);
        assertTrue(server.store.item(id).stolen);
        assertEquals(app.getString(R.string.main_filter_all), main.newsfeedFilterName.getText().toString());
    }

    // Job 5: pull to refresh reloads the feed, and the indicator stops after its delay.
    @Test
    public void pullToRefreshReloadsTheFeed() {
        open();
        // Stolen half an hour ago, this is the newest item, so it must head the feed after the
        // refresh.
        stolen(1, "kite", "Ozone", "Edge", HOUR / 2);
        View swipe = main.swipeRefresh;
        long t = SystemClock.uptimeMillis();
        // Down at y 5, then ten moves of 40 px each down to y 405, a pull long enough to start the
        // refresh.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 5, 0));
        for (int i = 1; i <= 10; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, 5 + i * 40, 0));
        }
        assertTrue(main.swipeRefresh.isRefreshing());
        // settle runs only after the refreshing check, so the reload happens while the indicator
        // is already on.
        settle();
        assertEquals("Ozone Edge", feed().get(0));
        // 2100 ms is past the indicator's stop delay; the indicator is still on after the feed has
        // loaded until that time passes.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(main.swipeRefresh.isRefreshing());
    }

    // Job 6: a feed row opens its item; an ad with a url opens it.
    @Test
    public void feedRowsOpenTheItemOrTheAd() {
        // The three seeded thefts plus these four make seven, so the first ad falls at index 7.
        for (int i = 0; i < 4; i++) {
            stolen(2, "bikeitem", "Cube", "Aim " + i, 5 * DAY);
        }
        open();
        assertEquals("ad:https://ads.example/locks", feed().get(7));

        clickRow(main.newsfeedList, 0);
        assertEquals(2, next(main, UserItemActivity.class.getName()).getIntExtra("item_id", 0));
        clickRow(main.newsfeedList, 7);
        // Tapping an ad that has a url starts an ACTION_VIEW intent on that url, not an item
        // screen.
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://ads.example/locks", view.getDataString());
    }

    // The ad cadence: one ad after every 7th theft, cycling through the ads; one without url does nothing.
    @Test
    public void adsFollowEverySeventhTheftInTurn() {
        // 3 seeded plus 18 new thefts make 21, giving ads after the 7th, 14th and 21st: rows 7, 15
        // and 23 of 24. Adding i makes every stolenTime different, so the order is fixed.
        for (int i = 0; i < 18; i++) {
            stolen(2, "bikeitem", "Cube", "Aim " + i, 5 * DAY + i);
        }
        open();
        List<String> rows = feed();
        assertEquals(24, rows.size());
        assertEquals("ad:https://ads.example/locks", rows.get(7));
        assertEquals("ad:", rows.get(15));
        assertEquals("ad:https://ads.example/locks", rows.get(23));
        clickRow(main.newsfeedList, 15);
        // The second ad has no url, so tapping it starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // Job 7: each menu and action-bar control opens its screen, again after returning.
    @Test
    public void navigationOpensEachScreenAgainAfterReturning() {
        open();
        Object[][] controls = {
                {R.id.actionbarFlag, UserItemsActivity.class},
                {R.id.actionbarLock, PrivacyActivity.class},
                {R.id.usermenuReport, ReportActivity.class},
                {R.id.usermenuLight, LightListActivity.class},
                {R.id.usermenuCheckitem, CheckItemActivity.class},
                {R.id.usermenuAbout, AboutActivity.class},
        };
        // Two rounds, with a pause and resume between them, check that each control works again
        // after the user returns from its screen.
        for (int round = 0; round < 2; round++) {
            for (Object[] c : controls) {
                click((Integer) c[0]);
                Intent i = next(main, ((Class<?>) c[1]).getName());
                if (c[1] == CheckItemActivity.class) {
                    assertTrue(i.getBooleanExtra("registered", false));
                }
            }
            controller.pause().resume();
        }

        ShadowActivity shadow = shadowOf(main);
        click(R.id.actionbarPlus);
        Intent add = next(main, AdditemActivity.class.getName());
        // The result from the add screen carries created_item_id 4, and the main screen then opens
        // that item.
        shadow.receiveResult(add, Activity.RESULT_OK, new Intent().putExtra("created_item_id", 4));
        assertEquals(4, next(main, UserItemActivity.class.getName()).getIntExtra("item_id", 0));

        click(R.id.usermenuSettings);
        Intent settings = next(main, SettingsActivity.class.getName());
        // The new name is both in the store and in the result extra, so the check passes whichever
        // of the two the activity reads.
        demo.name = "Demo Renamed";
        shadow.receiveResult(settings, Activity.RESULT_OK, new Intent().putExtra("username", demo.name));
        settle();
        assertEquals("Demo Renamed", main.usernameView.getText().toString());
    }

    // Job 8: log out ends the session on the server and here, and shows the login screen.
    @Test
    public void logoutEndsTheSession() {
        open();
        // The token is read before logout so the test can check that the server dropped it.
        String token = UserPrefs.getToken(app);
        click(R.id.actionbarUsermenu);
        // performClick does not depend on visibility, but the menu is opened first as a user would
        // open it.
        click(R.id.usermenuLogout);

        assertFalse(demo.tokens.contains(token));
        assertEquals("", UserPrefs.getToken(app));
        assertEquals(0, UserPrefs.getLoginType(app));
        Intent login = next(main, LoginActivity.class.getName());
        // CLEAR_TOP together with finishing the activity leaves the login screen with no main
        // screen behind it.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(main.isFinishing());
    }

    // The Google (3) and Facebook (2) sessions sign out through their services too.
    @Test
    public void logoutOfGoogleAndFacebookSessions() {
        // Each pass calls open again, which replaces controller and main, so every login type is
        // checked on a fresh activity.
        for (int type : new int[] {3, 2}) {
            open();
            // The login type is set after open and before logout, so only the logout path sees it.
            UserPrefs.setLoginType(app, type);
            click(R.id.usermenuLogout);
            assertEquals(0, UserPrefs.getLoginType(app));
            assertEquals("", UserPrefs.getToken(app));
            next(main, LoginActivity.class.getName());
            assertTrue(main.isFinishing());
        }
    }

    // A non-OK feed (a session the server does not know) returns to the login screen.
    @Test
    public void unknownSessionReturnsToLogin() {
        // The token is set without signIn, so the server does not know this session, and the
        // no-argument open, which signs in, cannot be used.
        UserPrefs.setToken(app, "expired");
        open(new Intent(app, MainActivity.class));
        assertEquals("", UserPrefs.getToken(app));
        next(main, LoginActivity.class.getName());
        assertTrue(main.isFinishing());
    }

    // Job 9: back does nothing on the main screen.
    @Test
    public void backIsIgnored() {
        open();
        // onBackPressed is called directly; the activity must not start finishing.
        main.onBackPressed();
        assertFalse(main.isFinishing());
    }
}
