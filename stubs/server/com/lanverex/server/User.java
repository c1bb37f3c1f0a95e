// Part of the replacement of the app's backend (stubs/server): an account it keeps in memory.
package com.lanverex.server;

import java.util.ArrayList;
import java.util.List;

public class User {
    public int id;
    public String login, password, name, sex, country, province, timezone, avatar = "";
    public String help_question, help_answer, help_mail, tmp_country, tmp_province;
    public String phone_prefix, phone_number, position, gcm_id;
    /** "google" or "facebook" with the key that signed in, for accounts made by oauth. */
    public String provider, providerKey;
    public int birth_year;
    /** False until the profile of an oauth account has been filled in. */
    public boolean complete = true;
    public final List<String> tokens = new ArrayList<>();
}
