/*
 * A screen calls pickPhoto (or startPicker) and later receives the picked Uri in onActivityResult
 * under one of its two request codes. It then passes that Uri to getPhotoPath to get a readable
 * file path. encodePhoto turns the file at that path into the base64 text that requests carry. No
 * state is kept between calls apart from the single cache copy that getPhotoPath writes.
 */
package com.lanverex.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user pick a photo from the device and turns the picked Uri into a file path.
 */
public class PhotoPicker {

    /**
     * Before API 19 a chooser of ACTION_GET_CONTENT apps answers with requestCodePre19; from API 19
     * the document picker (ACTION_OPEN_DOCUMENT) answers with requestCode19Plus, and its read grant
     * can be made persistent.
     */
    public static void pickPhoto(Activity activity, String title, int requestCodePre19, int requestCode19Plus) {
        // KITKAT is API 19, so the split matches the two request codes exactly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(intent, title), requestCodePre19);
        } else {
            // CATEGORY_OPENABLE limits the choice to documents that can be opened as a stream,
            // which getPhotoPath needs.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            activity.startActivityForResult(intent, requestCode19Plus);
        }
    }

    /**
     * Same as pickPhoto; kept as a second entry point with identical arguments.
     */
    public static void startPicker(Activity activity, String title, int requestCodePre19, int requestCode19Plus) {
        pickPhoto(activity, title, requestCodePre19, requestCode19Plus);
    }

    /**
     * An absolute path that BitmapFactory can open: the file itself for a file Uri, otherwise a copy
     * of the picked content in the app's cache directory.
     */
    public static String getPhotoPath(Context context, Uri uri) {
        // A file Uri already names a real path, so no copy is made. The tests hand back files this
        // way.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The copy name is fixed, so each call overwrites the previous copy. A path returned
        // earlier then points at the newest pick.
        File copy = new File(context.getCacheDir(), "picked_photo.jpg");
        // try-with-resources closes both streams even when the copy fails part way.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop. Each chunk is at most
            // 8192 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return copy.getAbsolutePath();
    }

    /**
     * The file's bytes as base64 without line breaks, as the item requests carry the photo; null for
     * no path.
     */
    public static String encodePhoto(String path) {
        // A null path gives a null result, so a request with no photo can pass the value straight
        // through.
        if (path == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(path)) {
            byte[] buffer = new byte[8192];
            // The whole file is held in memory before encoding. For example, a 3-byte file becomes
            // 4 base64 characters.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable file is reported as null, the same as no photo at all.
            return null;
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }
}
