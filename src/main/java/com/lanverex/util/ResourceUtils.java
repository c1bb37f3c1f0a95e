/*
 * Looks up a string resource by its name at run time, in the app's own package.
 */
package com.lanverex.util;

import android.content.Context;

public class ResourceUtils {
    
    public static String getStringByName(Context context, String name)
    {
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(name, "string", packageName);
        // getIdentifier returns 0 when no string resource has that name, so this reports null
        // instead of throwing.
        if (resId == 0) {
            return null;
        }
        else {
            return context.getString(resId);
        }
    }

}
