package com.lanverex.util;

import android.content.Context;

import com.lanverex.R;

public class AdHelper {

    /*
     * Gets the string named "ad_" + idSuffix in strings.xml, or ad_general if there is none
     */
    public static String getAdString(Context c, String idSuffix) {
      // A null suffix skips the lookup, and a name with no matching resource also falls back to
      // ad_general.
      return idSuffix == null ? 
          c.getString(R.string.ad_general) : 
          ResourceUtils.getStringByName(c, "ad_" + idSuffix) != null ? 
              ResourceUtils.getStringByName(c, "ad_" + idSuffix) : 
              c.getString(R.string.ad_general);
    }
}
