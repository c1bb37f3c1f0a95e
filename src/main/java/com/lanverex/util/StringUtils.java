package com.lanverex.util;

public class StringUtils {

    public static String unescapeQuotes(String s)
    {
        // Null becomes an empty string. Only &quot; entities are converted.
        if (s == null)
        {
            return "";
        }
        return s.replace("&quot;", "\"");
    }
}
