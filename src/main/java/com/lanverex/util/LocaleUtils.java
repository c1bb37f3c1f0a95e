/*
 * Returns the language code of the JVM's default locale, such as "en".
 */
package com.lanverex.util;

import java.util.Locale;

public class LocaleUtils {

    public static String getLanguage2()
    {
        return Locale.getDefault().getLanguage();
    }
}
