// Part of the replacement of the app's backend (stubs/server): the profile, privacy-level and
// report endpoints.
package com.lanverex.server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

final class SettingsEndpoints {

    /** The profile keys that userdata returns and userdata_update keeps. */
    static final String[] PROFILE = {"name", "sex", "country", "province", "login", "position", "timezone",
            "help_question", "help_answer", "help_mail", "tmp_country", "tmp_province", "phone_prefix", "phone_number"};

    static final String[] PERMISSIONS = {"view", "vote", "comment"};

    private SettingsEndpoints() {
    }

    static void register(StubServer s) {
        s.on("userdata", body -> {
            User user = s.store.userByToken(body.get("token"));
            if (user == null) {
                return StubServer.error("Unknown session");
            }
            return profile(user);
        });

        // Keeps every key sent with a value; a key that is absent or null leaves the field as it was.
        s.on("userdata_update", body -> {
            User user = s.store.userByToken(body.get("token"));
            if (user == null) {
                return StubServer.error("Unknown session");
            }
            Object login = body.get("login");
            User other = login == null ? null : s.store.userByLogin(login.toString());
            if (other != null && other != user) {
                Map<String, Object> reply = StubServer.error(null);
                reply.put("message", Collections.singletonMap("login",
                        Collections.singletonList("This e-mail is already in use")));
                return reply;
            }
            for (String key : PROFILE) {
                if (body.get(key) != null) {
                    User.class.getField(key).set(user, body.get(key).toString());
                }
            }
            if (body.get("birth_year") instanceof Number && ((Number) body.get("birth_year")).intValue() != 0) {
                user.birth_year = ((Number) body.get("birth_year")).intValue();
            }
            user.complete = true;
            return profile(user);
        });

        // Sets one or more of view / vote / comment (levels 1 to 3) on an item of the caller.
        s.on("update_privacy", body -> {
            User user = s.store.userByToken(body.get("token"));
            Item item = s.store.item(body.get("item_id"));
            if (user == null || item == null || item.ownerId != user.id) {
                return StubServer.error("Unknown item");
            }
            int[] levels = {item.view, item.vote, item.comment};
            for (int i = 0; i < PERMISSIONS.length; i++) {
                if (body.get(PERMISSIONS[i]) != null) {
                    int level = Integer.parseInt(body.get(PERMISSIONS[i]).toString().trim());
                    if (level < 1 || level > 3) {
                        return StubServer.error("Level must be 1, 2 or 3");
                    }
                    levels[i] = level;
                }
            }
            item.view = levels[0];
            item.vote = levels[1];
            item.comment = levels[2];
            return StubServer.ok();
        });

        s.on("report", body -> {
            User user = s.store.userByToken(body.get("token"));
            if (user == null) {
                return StubServer.error("Unknown session");
            }
            Object title = body.get("report_title"), message = body.get("report_message");
            if (title == null || title.toString().trim().isEmpty() || message == null
                    || message.toString().trim().isEmpty()) {
                return StubServer.error("Title and message are required");
            }
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("user_id", user.id);
            report.put("report_title", title.toString());
            report.put("report_message", message.toString());
            s.store.reports.add(report);
            return StubServer.ok();
        });
    }

    private static Map<String, Object> profile(User user) throws ReflectiveOperationException {
        Map<String, Object> reply = StubServer.ok();
        reply.put("avatar", user.avatar);
        reply.put("birth_year", user.birth_year);
        for (String key : PROFILE) {
            Object value = User.class.getField(key).get(user);
            reply.put(key, value == null ? "" : value);
        }
        return reply;
    }
}
