// Part of the replacement of the app's backend (stubs/server): theft reports, their details,
// comments, watching, the found report and the serial-number search.
package com.lanverex.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TheftEndpoints {

    private TheftEndpoints() {
    }

    static void register(StubServer s) {
        Store store = s.store;

        s.on("report_item_stolen", body -> {
            User user = store.userByToken(body.get("token"));
            Item item = store.item(body.get("item_id"));
            if (user == null || item == null || item.ownerId != user.id) {
                return StubServer.error("You can report only your own items.");
            }
            item.stolen = item.wasStolen = true;
            item.stolenTime = ((Number) body.get("steal_time")).longValue();
            item.stealPlace = (String) body.get("steal_place");
            item.description = (String) body.get("description");
            item.phone = (String) body.get("phone");
            item.mail = (String) body.get("mail");
            store.event(item, "Theft", item.description, item.stolenTime);
            return StubServer.ok();
        });

        s.on("steal_details", body -> {
            User user = store.userByToken(body.get("token"));
            Item item = store.item(body.get("item_id"));
            if (item == null || !item.stolen) {
                return StubServer.error("This item is not reported stolen.");
            }
            item.views++;
            Map<String, Object> reply = StubServer.ok();
            reply.put("item_id", item.id);
            reply.put("item_type", item.type);
            reply.put("is_owner", user != null && user.id == item.ownerId);
            reply.put("brand_name", item.brand);
            reply.put("model_name", item.model);
            reply.put("comments_count", item.comments.size());
            reply.put("prints_count", item.prints);
            reply.put("monitored_count", item.watchers.size());
            reply.put("views_count", item.views);
            reply.put("monitored", user != null && item.watchers.contains(user.id));
            reply.put("main_photo", item.photos.isEmpty() ? "" : s.photoUrl(item, 0));
            reply.put("stolen_share_url", "/stolen/" + item.id);
            reply.put("email", item.mail);
            reply.put("telephone", item.phone);
            reply.put("place", item.stealPlace);
            reply.put("comments", item.comments);
            reply.put("history", item.history);
            return reply;
        });

        s.on("add_coment", body -> {
            User user = store.userByToken(body.get("token"));
            Item item = store.item(body.get("item_id"));
            String text = (String) body.get("comment");
            if (user == null || item == null) {
                return StubServer.error("You must be signed in to comment.");
            }
            if (text == null || text.trim().isEmpty()) {
                return StubServer.error("The comment is empty.");
            }
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("username", user.name);
            comment.put("date", Store.utc("yyyy-MM-dd'T'HH:mm:ss", Store.now()));
            comment.put("text", text.trim());
            comment.put("avatar", user.avatar);
            item.comments.add(comment);
            Map<String, Object> reply = StubServer.ok();
            reply.put("comments", item.comments);
            return reply;
        });

        s.on("steal_monitor", body -> {
            User user = store.userByToken(body.get("token"));
            Item item = store.item(body.get("item_id"));
            if (user == null || item == null) {
                return StubServer.error("You must be signed in to watch a theft.");
            }
            if (Boolean.TRUE.equals(body.get("monitored"))) {
                item.watchers.add(user.id);
            } else {
                item.watchers.remove(user.id);
            }
            Map<String, Object> reply = StubServer.ok();
            reply.put("monitored_count", item.watchers.size());
            return reply;
        });

        s.on("report_item_found", body -> {
            User user = store.userByToken(body.get("token"));
            Item item = store.item(body.get("item_id"));
            if (user == null || item == null || item.ownerId != user.id || !item.stolen) {
                return StubServer.error("Only the owner can report the item found.");
            }
            item.stolen = false;
            store.event(item, "Found", "", Store.now());
            return StubServer.ok();
        });

        s.on("search_unregistered", body -> {
            String serial = String.valueOf(body.get("serial_number")).trim();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Item item : store.items) {
                if (String.valueOf(body.get("type")).equals(item.type)
                        && serial.equalsIgnoreCase(String.valueOf(item.details.get("serial_number")).trim())) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("item_id", item.id);
                    row.put("name", item.brand + " " + item.model);
                    row.put("photo", item.photos.isEmpty() ? "" : s.photoUrl(item, 0));
                    row.put("is_stolen", item.stolen);
                    found.add(row);
                }
            }
            Map<String, Object> reply = StubServer.ok();
            reply.put("items", found);
            return reply;
        });
    }
}
