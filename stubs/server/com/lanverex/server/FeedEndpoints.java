// Part of the replacement of the app's backend (stubs/server): the main screen's feed of thefts,
// a random theft, and log out.
package com.lanverex.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

final class FeedEndpoints {

    private static final long DAY = 86400;
    private static final Random RANDOM = new Random();

    private FeedEndpoints() {
    }

    static void register(StubServer s) {
        try {
            for (int i = 0; i < s.store.ads.size(); i++) {
                Map<String, Object> ad = s.store.ads.get(i);
                if (ad.get("photo_color") != null) {
                    ad.put("img_url", s.serve("/ads/" + i + ".jpg", Store.solidJpeg((String) ad.get("photo_color"))));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.on("newsfeed", body -> newsfeed(s, body));
        s.on("logout", body -> {
            User user = s.store.userByToken(body.get("token"));
            if (user == null) {
                return StubServer.error("Unknown session");
            }
            user.tokens.remove(body.get("token").toString());
            return StubServer.ok();
        });
        s.on("steal_details_random", body -> {
            if (s.store.userByToken(body.get("token")) == null) {
                return StubServer.error("Unknown session");
            }
            List<Item> stolen = new ArrayList<>();
            for (Item item : s.store.items) {
                if (item.stolen) {
                    stolen.add(item);
                }
            }
            if (stolen.isEmpty()) {
                return StubServer.error("No stolen items");
            }
            Map<String, Object> reply = StubServer.ok();
            reply.put("item_id", stolen.get(RANDOM.nextInt(stolen.size())).id);
            return reply;
        });
    }

    /**
     * The stolen items, newest theft first, of the item type slug given ("ALL" or none: every
     * type), stolen within the period (today: the last 24 hours, yesterday: the 24 hours before,
     * week: the last 7 days, month: the last 30), whose owner lives in the user's country
     * ("country") or elsewhere ("abroad"), and, with friends, only the thefts the user watches.
     */
    private static Object newsfeed(StubServer s, Map<String, Object> body) {
        User user = s.store.userByToken(body.get("token"));
        if (user == null) {
            return StubServer.error("Unknown session");
        }
        Object type = body.get("type");
        Object period = body.get("period");
        Object region = body.get("region");
        long now = Store.now();
        List<Item> found = new ArrayList<>();
        for (Item item : s.store.items) {
            long age = now - item.stolenTime;
            User owner = s.store.user(item.ownerId);
            boolean sameCountry = owner != null && Objects.equals(owner.country, user.country);
            if (!item.stolen
                    || (type != null && !"ALL".equals(type) && !type.equals(item.type))
                    || ("today".equals(period) && age >= DAY)
                    || ("yesterday".equals(period) && (age < DAY || age >= 2 * DAY))
                    || ("week".equals(period) && age >= 7 * DAY)
                    || ("month".equals(period) && age >= 30 * DAY)
                    || ("country".equals(region) && !sameCountry)
                    || ("abroad".equals(region) && sameCountry)
                    || (Boolean.TRUE.equals(body.get("friends")) && !item.watchers.contains(user.id))) {
                continue;
            }
            found.add(item);
        }
        found.sort(Comparator.comparingLong((Item item) -> item.stolenTime).reversed());

        List<Map<String, Object>> news = new ArrayList<>();
        for (Item item : found) {
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("name", item.brand + " " + item.model);
            n.put("date", Store.utc("yyyy-MM-dd", item.stolenTime));
            n.put("time", Store.utc("HH:mm", item.stolenTime));
            n.put("img", item.photos.isEmpty() ? "" : s.photoUrl(item, 0));
            n.put("item_id", item.id);
            news.add(n);
        }
        List<Map<String, Object>> ads = new ArrayList<>();
        for (Map<String, Object> ad : s.store.ads) {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("img_url", ad.get("img_url"));
            a.put("url", ad.get("url"));
            ads.add(a);
        }
        Map<String, Object> reply = StubServer.ok();
        reply.put("newsitems", news);
        reply.put("advertises", ads);
        return reply;
    }
}
