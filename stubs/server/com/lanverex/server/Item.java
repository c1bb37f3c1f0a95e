// Part of the replacement of the app's backend (stubs/server): a registered item it keeps in memory.
package com.lanverex.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Item {
    public int id, ownerId;
    /** type is the item-type slug; subtype, brand and model are names. */
    public String type, subtype, brand, model;
    public Long subtypeId;
    public int brandId;
    /** Custom detail fields: a String, or a List of Strings for multiple choices. */
    public final Map<String, Object> details = new LinkedHashMap<>();
    /** JPEG bytes in the order added, served at {@link StubServer#photoUrl(Item, int)}. */
    public final List<byte[]> photos = new ArrayList<>();
    /** Permission levels 1..3. */
    public int view = 1, vote = 1, comment = 1;

    public boolean stolen, wasStolen;
    /** Epoch seconds of the theft. */
    public long stolenTime;
    public String stealPlace, description, phone = "", mail = "";
    public int views, prints;
    /** Each {username, date, text, avatar}; date "yyyy-MM-ddTHH:mm:ss" in UTC. */
    public final List<Map<String, Object>> comments = new ArrayList<>();
    /** Each {type, datetime, description}; the last is the current event. */
    public final List<Map<String, Object>> history = new ArrayList<>();
    /** Ids of the users who watch the theft. */
    public final Set<Integer> watchers = new LinkedHashSet<>();
}
