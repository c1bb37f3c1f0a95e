/*
 * Starts the app against the replacement server and checks that the catalogue sync wrote eight
 * types and eight brands to SQLite and that the login form shows with no dialog in front. The
 * screen is then drawn into a bitmap and saved as a PNG.
 */
package com.lanverex;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lanverex.database2.BrandDao;
import com.lanverex.database2.TypeDao;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The start: the launcher screen runs against the replacement server, syncs the catalogue into
 * SQLite and shows the login form; a picture of the screen is saved to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void startSyncsCatalogueAndShowsLoginForm() throws Exception {
        ActivityController<LoginActivity> controller = startApp();
        LoginActivity activity = controller.get();

        // Each DAO must be opened before getAll and closed afterwards; the counts prove that the
        // sync finished while startApp ran.
        TypeDao types = new TypeDao(activity);
        types.open();
        assertEquals(8, types.getAll().size());
        types.close();
        BrandDao brands = new BrandDao(activity);
        brands.open();
        assertEquals(8, brands.getAll().size());
        brands.close();
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loginLogin).getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Passes when no dialog was ever shown or the last one is no longer showing, so nothing
        // covers the login form.
        assertTrue(dialog == null || !dialog.isShowing());

        View root = activity.getWindow().getDecorView();
        // The decor view already has its laid-out size; native graphics mode makes draw() render
        // real pixels into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs does nothing when the folder exists, so repeated runs overwrite the same file.
        new File("target").mkdirs();
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
