/*
 * Covers adding, viewing, editing and listing items, the photo pager, and item form checks, all
 * against the test server. The @Before step leaves every test with a synced catalogue and a stored
 * session. After each action a test either idles the looper for local work or settles for server
 * replies. It then reads the server's store or the screen's result. Photos are real JPEGs under
 * native graphics, so resizing and shown pixels can be checked.
 */
package com.lanverex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanverex.api.response.BrandItem;
import com.lanverex.api.response.ModelItem;
import com.lanverex.server.Item;
import com.lanverex.server.Store;
import com.lanverex.server.User;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Under real graphics, so that picked photos are really decoded and resized, and shown pictures have pixels. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ItemJobsTest extends AppTest {

    /**
     * The store's record for the signed-in account; owner ids are compared with its id.
     */
    User demo;

    /**
     * startApp must come first: the sync it waits for fills the type, brand and model lists that
     * the forms use. signIn then stores a session, so screens run as this account.
     */
    @Before
    public void signInDemo() {
        startApp();
        demo = signIn("demo@example.com");
    }

    /**
     * Runs only work already queued on the looper; unlike settle, it does not wait for outstanding
     * requests.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The item screens read their item from the item_id extra.
     */
    static Intent itemIntent(Class<?> screen, int itemId) {
        return new Intent(Intent.ACTION_VIEW).setClassName("com.lanverex", screen.getName()).putExtra("item_id", itemId);
    }

    /** The add form, shown once its delayed reveal has run. */
    AdditemActivity openAddForm() {
        // The form's root stays hidden until a delayed reveal runs.
        AdditemActivity a = Robolectric.buildActivity(AdditemActivity.class).setup().get();
        // Advancing the looper clock by 1500 ms runs the reveal. The visibility check below fails
        // if that delay is ever made longer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, a.root.getVisibility());
        return a;
    }

    static void pickType(AdditemActivity a, String slug) {
        // The idle lets the selection listener run, which builds the type's detail fields before
        // the test reads them.
        a.typeAdapter.selectBySlug(a.type, slug);
        idle();
    }

    /** A square JPEG of one colour, written where a picked photo lies. */
    File jpeg(int side, int color) throws Exception {
        // The file name is fixed, so a second call in the same test overwrites the first photo.
        File file = new File(app.getCacheDir(), "pick.jpg");
        Bitmap bmp = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 is lossy, so decoded pixels are close to the colour but not
            // always exact. shows allows for that.
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The file handed back by the picker as its result. */
    void pickPhoto(Activity a, View photoButton, File file) {
        photoButton.performClick();
        idle();
        // On the test SDK the picker uses ACTION_OPEN_DOCUMENT, so this checks the API 19 branch
        // of PhotoPicker.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // A file Uri means getPhotoPath returns the file's own path without copying it.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** Whether the view shows a picture of about this colour at its centre. */
    static boolean shows(ImageView v, int color) {
        // A placeholder or a picture that has not loaded yet counts as not shown.
        if (!(v.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bmp = ((BitmapDrawable) v.getDrawable()).getBitmap();
        int p = bmp.getPixel(bmp.getWidth() / 2, bmp.getHeight() / 2);
        // The sum of the channel differences must stay under 60. For example, a centre pixel of
        // (250,4,3) against red (255,0,0) gives 5+4+3=12, which passes. Blue against red gives
        // 255+255=510, which fails.
        return Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
                + Math.abs(Color.blue(p) - Color.blue(color)) < 60;
    }

    static Item newest(Store store) {
        // Assumes the store appends each new item at the end of its list.
        return store.items.get(store.items.size() - 1);
    }

    @Test
    public void addItemCreatesItOnTheServerAndReturnsItsId() throws Exception {
        AdditemActivity a = openAddForm();
        pickType(a, "bikeitem");
        a.subtypeAdapter.selectByName(a.subtype, "Road bike");
        idle();
        a.brandAdapter.selectByName(a.brand, "Trek");
        idle();
        // selectByName returns whether the name was found; asserting it stops the test from
        // carrying on with an empty model.
        assertTrue(a.modelAdapter.selectByName(a.model, "Domane"));
        idle();
        ((EditText) a.details.findViewById(R.id.fieldTextEdittext)).setText("TRK-9");
        // The serial number went into the first text field in the details tree, because
        // findViewById returns the first match. The colour field then opens a list dialog.
        a.details.findViewById(R.id.colorchooser_color).performClick();
        // Index 4 is the entry labelled Red. It is stored as "#ff0000".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        assertEquals("Red", text(a.details, R.id.colorchooser_text));
        pickPhoto(a, a.photo, jpeg(4000, Color.RED));
        // The form keeps a resized copy next to the pick. The stored size is checked below: a
        // 4000-pixel square comes back as 2000 × 2000.
        assertTrue(a.photoPath.endsWith("pick_resize.jpg"));

        a.save.performClick();
        // Waits for the add request and its callback, which sets the result and finishes the form.
        settle();

        Item item = newest(server.store);
        assertEquals(demo.id, item.ownerId);
        assertEquals(Arrays.asList("bikeitem", "Road bike", "Trek", "Domane", "TRK-9"),
                Arrays.asList(item.type, item.subtype, item.brand, item.model, item.details.get("serial_number")));
        assertEquals("#ff0000", item.details.get("color"));
        assertEquals(1, item.photos.size());
        BufferedImage stored = ImageIO.read(new ByteArrayInputStream(item.photos.get(0)));
        assertEquals(Arrays.asList(2000, 2000), Arrays.asList(stored.getWidth(), stored.getHeight()));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The new item's id is returned to the caller under created_item_id.
        assertEquals(item.id, shadowOf(a).getResultIntent().getIntExtra("created_item_id", 0));
    }

    @Test
    public void viewItemShowsItsFieldsAndTheOwnersButtons() {
        // Item 4 belongs to the signed-in account, so the owner buttons must show; item 2 below
        // belongs to someone else.
        UserItemActivity a = Robolectric.buildActivity(UserItemActivity.class, itemIntent(UserItemActivity.class, 4)).setup().get();
        settle();
        // The scroll view becomes visible only after the item has loaded.
        assertEquals(View.VISIBLE, a.scroll.getVisibility());
        assertEquals(Arrays.asList("Motor scooter", "Scooter 50cc", "Vespa", "Primavera"), Arrays.asList(
                a.type.getText().toString(), a.subtype.getText().toString(), a.brand.getText().toString(), a.model.getText().toString()));
        assertEquals("VSP-4004", text(a.details, R.id.fieldviewTextTextview2));
        assertEquals(View.VISIBLE, a.buttons.getVisibility());

        // The report screen is started for a result and gets the item id and the URL of photo 0 as
        // the server serves it.
        a.steal.performClick();
        Intent report = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(StealReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(4, report.getIntExtra("item_id", 0));
        assertEquals(server.photoUrl(server.store.item(4), 0), report.getStringExtra("photo"));

        // Another user's item: no owner buttons.
        UserItemActivity other = Robolectric.buildActivity(UserItemActivity.class, itemIntent(UserItemActivity.class, 2)).setup().get();
        // A second screen on the same thread; settle waits for its own load.
        settle();
        assertEquals("Giant", other.brand.getText().toString());
        assertEquals(View.GONE, other.buttons.getVisibility());
    }

    @Test
    public void editItemLoadsTheSavedValuesAndSavesChanges() throws Exception {
        // Gives item 1 a blue photo, so a later change to red can be seen.
        server.store.item(1).photos.add(Store.solidJpeg("#0000FF"));
        UserItemActivity view = Robolectric.buildActivity(UserItemActivity.class, itemIntent(UserItemActivity.class, 1)).setup().get();
        settle();
        // Pictures load separately from the item data, so the test waits for pixels rather than
        // just settling.
        await(() -> shows(view.image, Color.BLUE));
        view.edit.performClick();
        // The edit intent is kept so that the edit's result can later be delivered back to the
        // view.
        ShadowActivity.IntentForResult opened = shadowOf(view).getNextStartedActivityForResult();
        EditItemActivity a = Robolectric.buildActivity(EditItemActivity.class, opened.intent).setup().get();
        settle();
        assertFalse(a.isFinishing());
        assertEquals(View.VISIBLE, a.root.getVisibility());
        // The saved values must already be selected in the spinners when the edit form opens.
        assertEquals("Road bike", a.subtype.getSelectedItem().toString());
        assertEquals("Trek", ((BrandItem) a.brand.getSelectedItem()).name);
        assertEquals("Domane", ((ModelItem) a.model.getSelectedItem()).name);
        EditText serial = a.details.findViewById(R.id.fieldTextEdittext);
        assertEquals("TRK-1001", serial.getText().toString());

        serial.setText("TRK-1002");
        // A small red photo, well under any resizing size.
        pickPhoto(a, a.photo, jpeg(40, Color.RED));
        a.save.performClick();
        settle();

        Item item = server.store.item(1);
        assertEquals("TRK-1002", item.details.get("serial_number"));
        assertEquals(Arrays.asList("Road bike", "Trek", "Domane"), Arrays.asList(item.subtype, item.brand, item.model));
        // Two photos: the edit adds the new one next to the blue one instead of replacing it.
        assertEquals(2, item.photos.size());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The result carries the brand and model names back to the item screen.
        assertEquals("Trek", shadowOf(a).getResultIntent().getStringExtra("brand"));
        assertEquals("Domane", shadowOf(a).getResultIntent().getStringExtra("model"));

        // The item screen reloads and shows the new photo, not the one it showed before.
        shadowOf(view).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        // The view reloads because of the result. Seeing red proves it shows the newest photo and
        // not the blue one it had shown.
        settle();
        await(() -> shows(view.image, Color.RED));
    }

    @Test
    public void myItemsListsStolenStateAndReloadsAfterAnOpenedItem() {
        // The signed-in account starts with two items, one stolen and one not.
        UserItemsActivity a = Robolectric.buildActivity(UserItemsActivity.class).setup().get();
        settle();
        ListView list = a.listView;
        assertEquals(2, list.getAdapter().getCount());
        View trek = list.getAdapter().getView(0, null, list);
        View vespa = list.getAdapter().getView(1, null, list);
        assertEquals("Trek", text(trek, R.id.useritemBrand));
        // The theft label is hidden for the item that is not stolen.
        assertEquals(View.GONE, trek.findViewById(R.id.useritemSteal).getVisibility());
        assertEquals(View.VISIBLE, vespa.findViewById(R.id.useritemSteal).getVisibility());
        // The theft time is shown in UTC as "yyyy-MM-dd HH:mm".
        assertEquals(Store.utc("yyyy-MM-dd HH:mm", server.store.item(4).stolenTime), text(vespa, R.id.useritemStealtime));

        list.performItemClick(vespa, 1, 1);
        ShadowActivity.IntentForResult opened = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(UserItemActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(4, opened.intent.getIntExtra("item_id", 0));
        // The list's own request code; the result below is delivered back under it.
        assertEquals(783, opened.requestCode);

        // An item is added behind the screen's back, so the reload can be seen: the count goes
        // from 2 to 3.
        server.store.newItem(demo).brand = "Added";
        shadowOf(a).receiveResult(opened.intent, Activity.RESULT_OK, null);
        settle();
        assertEquals(3, a.listView.getAdapter().getCount());
        // The list passes RESULT_OK on to whatever screen opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void bigPhotosShowOnePagePerPhotoOfTheTheft() throws Exception {
        // A second photo, so the pager must show two pages.
        server.store.item(2).photos.add(Store.solidJpeg("#00AA00"));
        StealDetailsActivity details = Robolectric.buildActivity(StealDetailsActivity.class, itemIntent(StealDetailsActivity.class, 2)).setup().get();
        settle();
        details.photo.performClick();
        // The big photo screen is started without expecting a result.
        Intent big = shadowOf(details).getNextStartedActivity();
        assertEquals(BigphotoActivity.class.getName(), big.getComponent().getClassName());

        BigphotoActivity a = Robolectric.buildActivity(BigphotoActivity.class, big).setup().get();
        settle();
        assertEquals(2, a.pagerAdapter.getCount());
        // Each page gets its photo's URL under uri_slide_img; page 1 shows photo index 1.
        assertEquals(server.photoUrl(server.store.item(2), 1), a.pagerAdapter.getItem(1).getArguments().getString("uri_slide_img"));
    }

    /** Every field kind, as the server returns it, comes back unchanged after a load and a save. */
    @Test
    public void everyFieldKindSurvivesLoadAndSave() {
        // Values are as the server stores them: text as strings, multi-choice values as lists, the
        // do-not-have box as "true", and an empty text field as "".
        Map<String, Object> bike = new LinkedHashMap<>();
        bike.put("serial_number", "TRK-1001");
        bike.put("production_year", "2019");
        bike.put("frame_number", "");
        bike.put("frame_number_no", "true");
        bike.put("color", "#ff0000");
        bike.put("wheel_size", "28.5");
        bike.put("wheel_size_unit", "cm");
        bike.put("frame_material", "2");
        bike.put("lock", "9");
        bike.put("lock_other", "Cable");
        bike.put("accessories", Arrays.asList("1", "3"));
        bike.put("marks", "Scratch on the fork");
        Item item = server.store.item(1);
        // Clearing first leaves exactly these keys, so a key added by a save would make the
        // equality check fail.
        item.details.clear();
        item.details.putAll(bike);
        // A second item type with a different set of fields.
        Item trolley = server.store.newItem(demo);
        trolley.type = "trolleyitem";
        trolley.details.put("serial_number", "WZ-1");
        trolley.details.put("color", "#000000");
        trolley.details.put("usage", "3");
        trolley.details.put("usage_sport", Arrays.asList("2"));
        trolley.details.put("usage_sport_other", "Skating");
        trolley.details.put("marks", "");
        // Copied before the saves, so the check compares against the values as loaded and not
        // against the live map a save may change.
        Map<String, Object> trolleyDetails = new LinkedHashMap<>(trolley.details);

        // For each item: load the edit form, save with no changes, and wait for both requests.
        for (Item it : Arrays.asList(item, trolley)) {
            EditItemActivity a = Robolectric.buildActivity(EditItemActivity.class, itemIntent(EditItemActivity.class, it.id)).setup().get();
            settle();
            a.save.performClick();
            settle();
            assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        }
        // Any field that is dropped, added or reformatted (for example "28.5" saved as "28.50")
        // breaks this equality.
        assertEquals(bike, item.details);
        assertEquals(trolleyDetails, trolley.details);

        // A "do not have" box unchecked again keeps the typed text, which the item screen shows.
        EditItemActivity edit = Robolectric.buildActivity(EditItemActivity.class, itemIntent(EditItemActivity.class, 1)).setup().get();
        // Item 1 now has the do-not-have box ticked and an empty frame number.
        settle();
        ((CheckBox) edit.details.findViewById(R.id.fieldTextwithnoCheckbox)).setChecked(false);
        ((EditText) edit.details.findViewById(R.id.fieldTextwithnoEdittext)).setText("F-77");
        // Unticking the box and typing text must replace the empty value.
        edit.save.performClick();
        settle();
        UserItemActivity view = Robolectric.buildActivity(UserItemActivity.class, itemIntent(UserItemActivity.class, 1)).setup().get();
        settle();
        // The fourth details row of the item screen is expected to be the frame number.
        assertEquals("F-77", text(view.details.getChildAt(3), R.id.fieldviewTextTextview2));
    }

    @Test
    public void addFormRejectsNoTypeANonYearAndABigPhoto() throws Exception {
        AdditemActivity a = openAddForm();
        // Checks run on the form before any request: with no type chosen, only a toast appears.
        a.save.performClick();
        assertEquals(app.getString(R.string.add_edit_choose_type), ShadowToast.getTextOfLatestToast());

        pickType(a, "bikeitem");
        // Child 2 of the details is the production year field.
        EditText year = (EditText) a.details.getChildAt(2).findViewById(R.id.fieldTextEdittext);
        // "19x9" is not all digits, so the year check refuses it.
        year.setText("19x9");
        a.save.performClick();
        assertEquals("Year of production must be a year.", ShadowToast.getTextOfLatestToast());

        File big = new File(app.getCacheDir(), "big.jpg");
        // 2100 × 1024 = 2,150,400 zero bytes. The form refuses this file as too big and leaves
        // photoPath null.
        Files.write(big.toPath(), new byte[2100 * 1024]);
        pickPhoto(a, a.photo, big);
        assertEquals(app.getString(R.string.add_edit_image_size_too_big), ShadowToast.getTextOfLatestToast());
        assertNull(a.photoPath);
        // A picked file that is no image leaves no resized copy behind.
        File notes = new File(app.getCacheDir(), "notes.txt");
        Files.write(notes.toPath(), "not a photo".getBytes());
        pickPhoto(a, a.photo, notes);
        // photoPath is set to the resized name, but no file exists at that path.
        assertFalse(new File(a.photoPath).exists());
        settle();
        // The store still holds its 4 seeded items, so none of the refused saves created an item.
        assertEquals(4, server.store.items.size());
    }

    @Test
    public void brandAndModelNotInTheCatalogueAreTypedSavedAndLoadedBack() {
        AdditemActivity a = openAddForm();
        pickType(a, "bikeitem");
        // The spinner's grandparent is its whole row, which is hidden while a typed name is used.
        View brandRow = (View) a.brand.getParent().getParent();
        View modelRow = (View) a.model.getParent().getParent();
        // Typing a brand that is not in the catalogue hides both the brand row and the model row.
        a.newbrand.setText("Batavus");
        assertEquals(View.GONE, brandRow.getVisibility());
        assertEquals(View.GONE, modelRow.getVisibility());
        a.newmodel.setText("Old Dutch");
        a.save.performClick();
        settle();
        Item item = newest(server.store);
        // A typed brand is saved with brandId 0 and the typed names.
        assertEquals(Arrays.asList("Batavus", 0, "Old Dutch"), Arrays.asList(item.brand, item.brandId, item.model));

        EditItemActivity edit = Robolectric.buildActivity(EditItemActivity.class, itemIntent(EditItemActivity.class, item.id)).setup().get();
        settle();
        // The edit form loads the typed names back into the text fields and keeps the spinner rows
        // hidden.
        assertEquals("Batavus", edit.newbrand.getText().toString());
        assertEquals("Old Dutch", edit.newmodel.getText().toString());
        assertEquals(View.GONE, ((LinearLayout) edit.brand.getParent().getParent()).getVisibility());
        edit.save.performClick();
        settle();
        // The result carries the typed names, just as it does for names chosen from the catalogue.
        assertEquals("Batavus", shadowOf(edit).getResultIntent().getStringExtra("brand"));
        assertEquals("Old Dutch", shadowOf(edit).getResultIntent().getStringExtra("model"));
    }
}
