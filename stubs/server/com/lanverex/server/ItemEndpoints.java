// Part of the replacement of the app's backend (stubs/server): the endpoints of the user's items
// (list, details, add and update, photos).
package com.lanverex.server;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
final class ItemEndpoints {

    private ItemEndpoints() {
    }

    static void register(StubServer s) {
        s.on("user_items", body -> {
            User user = s.store.userByToken(body.get("token"));
            if (user == null) {
                return StubServer.error("Not signed in");
            }
            List<Object> items = new ArrayList<>();
            for (Item item : s.store.items) {
                if (item.ownerId != user.id) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("item_id", item.id);
                row.put("name", (item.brand + " " + item.model).trim());
                row.put("brand", item.brand);
                row.put("model", item.model);
                row.put("photo", mainPhoto(s, item));
                row.put("stolen", item.stolen);
                row.put("stolen_time", item.stolen ? Store.utc("yyyy-MM-dd HH:mm", item.stolenTime) : "");
                Map<String, Object> permissions = new LinkedHashMap<>();
                permissions.put("view", item.view);
                permissions.put("vote", item.vote);
                permissions.put("comment", item.comment);
                row.put("permissions", permissions);
                items.add(row);
            }
            Map<String, Object> reply = StubServer.ok();
            reply.put("items", items);
            return reply;
        });

        s.on("user_item_detail", body -> {
            User user = s.store.userByToken(body.get("token"));
            Item item = s.store.item(body.get("item_id"));
            if (item == null) {
                return StubServer.error("No such item");
            }
            Map<String, Object> details = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : item.details.entrySet()) {
                Object value = e.getValue();
                details.put(e.getKey(), value instanceof List ? String.join(",", (List<String>) value) : value);
            }
            Map<String, Object> reply = StubServer.ok();
            reply.put("is_owner", user != null && user.id == item.ownerId);
            reply.put("was_stolen", item.wasStolen);
            reply.put("is_stolen", item.stolen);
            reply.put("photo", mainPhoto(s, item));
            reply.put("item_name", (item.brand + " " + item.model).trim());
            reply.put("item_type", item.type);
            reply.put("item_subtype", item.subtype);
            reply.put("item_brand", item.brand);
            reply.put("item_model", item.model);
            reply.put("details", details);
            return reply;
        });

        // No or zero item_id adds an item for the caller; otherwise the caller's own item is updated.
        s.on("user_item_detail_update", body -> {
            User user = s.store.userByToken(body.get("token"));
            if (user == null) {
                return StubServer.error("Not signed in");
            }
            Object id = body.get("item_id");
            Item item;
            if (id == null || ((Number) id).intValue() == 0) {
                item = s.store.newItem(user);
            } else {
                item = s.store.item(id);
                if (item == null || item.ownerId != user.id) {
                    return StubServer.error("No such item");
                }
            }
            if (body.get("type") != null && !"".equals(body.get("type"))) {
                item.type = (String) body.get("type");
            }
            item.subtypeId = body.get("subtype") == null ? null : ((Number) body.get("subtype")).longValue();
            item.subtype = subtypeName(s, item.type, item.subtypeId);
            item.brandId = body.get("brand_id") == null ? 0 : ((Number) body.get("brand_id")).intValue();
            item.brand = item.brandId == 0 ? String.valueOf(body.getOrDefault("brand", "")) : brandName(s, item.brandId);
            item.model = body.get("model") == null ? "" : (String) body.get("model");
            if (body.get("details") instanceof Map) {
                item.details.clear();
                item.details.putAll((Map<String, Object>) body.get("details"));
            }
            if (body.get("photo") instanceof String && !((String) body.get("photo")).isEmpty()) {
                item.photos.add(Base64.getDecoder().decode((String) body.get("photo")));
            }
            Map<String, Object> reply = StubServer.ok();
            reply.put("item_id", item.id);
            return reply;
        });

        s.on("user_item_photo", body -> {
            Item item = s.store.item(body.get("item_id"));
            if (item == null) {
                return StubServer.error("No such item");
            }
            List<String> photos = new ArrayList<>();
            for (int i = 0; i < item.photos.size(); i++) {
                photos.add(s.photoUrl(item, i));
            }
            Map<String, Object> reply = StubServer.ok();
            reply.put("photos", photos);
            return reply;
        });
    }

    /** The URL of the item's first photo, the newest one, or "" when it has none. */
    private static String mainPhoto(StubServer s, Item item) {
        return item.photos.isEmpty() ? "" : s.photoUrl(item, 0);
    }

    private static String subtypeName(StubServer s, String typeSlug, Long subtypeId) {
        for (Map<String, Object> type : (List<Map<String, Object>>) s.store.catalogue.get("item_types")) {
            if (type.get("slug").equals(typeSlug)) {
                for (List<Object> subtype : (List<List<Object>>) type.get("sub_types")) {
                    if (subtypeId != null && ((Number) subtype.get(0)).longValue() == subtypeId) {
                        return (String) subtype.get(1);
                    }
                }
            }
        }
        return "";
    }

    private static String brandName(StubServer s, int brandId) {
        for (Map<String, Object> brand : (List<Map<String, Object>>) s.store.catalogue.get("brands")) {
            if (((Number) brand.get("id")).intValue() == brandId) {
                return (String) brand.get("name");
            }
        }
        return "";
    }
}
