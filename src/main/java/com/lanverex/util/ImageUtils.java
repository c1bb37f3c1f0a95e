package com.lanverex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    public static String saveResizedImage(Context context, String imagePath, int width, int height) {
        // The suffix goes before the last extension: "a.b.jpg" becomes "a.b_resize.jpg" and
        // "photo" becomes "photo_resize".
        String[] names = new File(imagePath).getName().split("\\.");
        if (names.length > 1) {
            names[names.length - 2] = names[names.length - 2] + "_resize";
        }
        else if (names.length == 1) {
            names[names.length - 1] = names[names.length - 1] + "_resize";
        }
        String newImageName = TextUtils.join(".", names);
        FileOutputStream out = null;
        try {
            // This is the file you will write the bitmap to
            out = context.openFileOutput(newImageName, Context.MODE_PRIVATE);
            
            // Get the dimensions of the bitmap
            BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
            // This first pass reads only the dimensions, so no pixel memory is allocated.
            bmpFactoryOptions.inJustDecodeBounds = true;
            
            Bitmap bmp = BitmapFactory.decodeFile(imagePath, bmpFactoryOptions);
            int outWidth = bmpFactoryOptions.outWidth;
            int outHeight = bmpFactoryOptions.outHeight;
    
            // Determine how much to scale down the image
            int inSampleSize = 1;
    
            if (width > 0 && height > 0) {
                // Integer division: a 4000x3000 source with a 1000x1000 target gives min(4,3)=3. A
                // target larger than the source gives 0, which the decoder treats as 1.
                inSampleSize = Math.min(outWidth / width, outHeight / height);
            }
    
            bmpFactoryOptions.inJustDecodeBounds = false;
            bmpFactoryOptions.inSampleSize = inSampleSize;
            bmpFactoryOptions.inPurgeable = true;
    
            // Decode the file into a smaller bitmap
            bmp = BitmapFactory.decodeFile(imagePath, bmpFactoryOptions);
    
            // A file that decodes to no bitmap is no image, and fails like a write error.
            if (bmp == null) {
                throw new IOException("Not an image: " + imagePath);
            }
            // Write the bitmap to the output stream (and thus the file)
            bmp.compress(Bitmap.CompressFormat.JPEG, 87, out);
    
            out.close();
            out = null;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The write failed: the stream is closed and the partial file removed.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                context.deleteFile(newImageName);
            }
        }
        // The name is relative to the app files directory and is returned even when writing failed,
        // though then no file stands under it.
        return newImageName;
    }
}
