// Part of the replacement of the app's backend (stubs/server): its in-memory state, seeded from
// stubs/server/seed.json.
package com.lanverex.server;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public final class Store {

    /** ver, ver_locale, brands, models, item_types, countries, jobs, timezones as the app reads them. */
    public final Map<String, Object> catalogue;
    public final List<User> users = new ArrayList<>();
    public final List<Item> items = new ArrayList<>();
    /** Each {img_url, url}: the ads of the feed. */
    public final List<Map<String, Object>> ads;
    /** Each {user_id, report_title, report_message}: what the report screen sent. */
    public final List<Map<String, Object>> reports = new ArrayList<>();

    @SuppressWarnings("unchecked")
    Store(ObjectMapper mapper) throws IOException {
        Map<String, Object> seed = mapper.readValue(new File("stubs/server/seed.json"), Map.class);
        catalogue = (Map<String, Object>) seed.get("catalogue");
        ads = (List<Map<String, Object>>) seed.get("ads");
        for (Object u : (List<Object>) seed.get("users")) {
            User user = mapper.convertValue(u, User.class);
            users.add(user);
        }
        for (Object i : (List<Object>) seed.get("items")) {
            Map<String, Object> m = (Map<String, Object>) i;
            Item item = new Item();
            item.id = (Integer) m.get("id");
            item.ownerId = (Integer) m.get("owner");
            item.type = (String) m.get("type");
            item.subtype = (String) m.get("subtype");
            item.subtypeId = ((Number) m.get("subtype_id")).longValue();
            item.brand = (String) m.get("brand");
            item.brandId = (Integer) m.get("brand_id");
            item.model = (String) m.get("model");
            item.details.putAll((Map<String, Object>) m.get("details"));
            if (m.containsKey("stolen_days_ago")) {
                item.stolen = item.wasStolen = true;
                item.stolenTime = now() - 86400L * (Integer) m.get("stolen_days_ago") - 3600;
                item.stealPlace = (String) m.get("place");
                item.description = (String) m.get("description");
                event(item, "Theft", item.description, item.stolenTime);
            }
            if (m.containsKey("photo_color")) {
                item.photos.add(solidJpeg((String) m.get("photo_color")));
            }
            items.add(item);
        }
    }

    /** A plain JPEG of one colour, the placeholder photo of a seeded item or ad. */
    public static byte[] solidJpeg(String color) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(240, 120,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.decode(color));
        g.fillRect(0, 0, 240, 120);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    public synchronized User userByToken(Object token) {
        for (User u : users) {
            if (token != null && u.tokens.contains(token.toString())) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByLogin(String login) {
        for (User u : users) {
            if (u.login != null && u.login.equalsIgnoreCase(login)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User user(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    public synchronized User newUser() {
        User u = new User();
        for (User other : users) {
            u.id = Math.max(u.id, other.id);
        }
        u.id++;
        users.add(u);
        return u;
    }

    public synchronized String newToken(User u) {
        String token = UUID.randomUUID().toString();
        u.tokens.add(token);
        return token;
    }

    public synchronized Item item(Object id) {
        for (Item i : items) {
            if (id != null && String.valueOf(i.id).equals(id.toString())) {
                return i;
            }
        }
        return null;
    }

    public synchronized Item newItem(User owner) {
        Item item = new Item();
        for (Item other : items) {
            item.id = Math.max(item.id, other.id);
        }
        item.id++;
        item.ownerId = owner.id;
        items.add(item);
        return item;
    }

    /** Adds {type, datetime, description} to the item's history. */
    public synchronized void event(Item item, String type, String description, long epochSeconds) {
        Map<String, Object> e = new java.util.LinkedHashMap<>();
        e.put("type", type);
        e.put("datetime", utc("yyyy-MM-dd'T'HH:mm:ss", epochSeconds));
        e.put("description", description == null ? "" : description);
        item.history.add(e);
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Formats epoch seconds in UTC. */
    public static String utc(String pattern, long epochSeconds) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(epochSeconds * 1000));
    }
}
