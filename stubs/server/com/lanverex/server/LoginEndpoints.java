// Part of the replacement of the app's backend (stubs/server): the catalogue, login, registration
// and password endpoints.
package com.lanverex.server;

import java.util.LinkedHashMap;
import java.util.Map;

final class LoginEndpoints {

    private LoginEndpoints() {
    }

    static void register(StubServer s) {
        Map<String, Object> catalogue = s.store.catalogue;

        // Brands and models go only to a client whose version is older.
        s.on("update_database", body -> {
            Map<String, Object> reply = StubServer.ok();
            reply.put("ver", catalogue.get("ver"));
            reply.put("ver_locale", catalogue.get("ver_locale"));
            if (number(body.get("ver"), -1) < number(catalogue.get("ver"), 0)) {
                reply.put("brands", catalogue.get("brands"));
                reply.put("models", catalogue.get("models"));
            }
            return reply;
        });

        s.on("update_database_locale", body -> {
            Map<String, Object> reply = StubServer.ok();
            for (String key : new String[] {"ver_locale", "jobs", "item_types", "countries", "timezones"}) {
                reply.put(key, catalogue.get(key));
            }
            return reply;
        });

        s.on("login2", body -> {
            User user = s.store.userByLogin(text(body.get("login")));
            if (user == null || user.password == null || !user.password.equals(body.get("password"))) {
                return StubServer.error("Wrong e-mail or password.");
            }
            return session(s, user, body, "token");
        });

        // The key is what the provider's sign-in gave; the first sign-in with a key makes an account
        // whose profile is still to be filled in.
        s.on("oauth", body -> {
            String provider = text(body.get("auth_provider"));
            String key = text(body.get("auth_key"));
            if (!provider.equals("google") && !provider.equals("facebook") || key.isEmpty()) {
                return StubServer.error("Sign-in with " + provider + " failed.");
            }
            User user = null;
            for (User u : s.store.users) {
                if (provider.equals(u.provider) && key.equals(u.providerKey)) {
                    user = u;
                }
            }
            if (user == null) {
                user = s.store.newUser();
                user.provider = provider;
                user.providerKey = key;
                user.complete = false;
            }
            Map<String, Object> reply = session(s, user, body, "auth_token");
            reply.put("user_id", user.id);
            return reply;
        });

        s.on("registration_complete", body -> {
            User user = s.store.userByToken(body.get("token"));
            if (user == null) {
                return StubServer.error("Your session has expired. Please log in again.");
            }
            Map<String, Object> reply = StubServer.ok();
            reply.put("complete", user.complete);
            return reply;
        });

        // A refusal names each field that is wrong.
        s.on("register1", body -> {
            String mail = text(body.get("mail")).trim();
            Map<String, Object> errors = new LinkedHashMap<>();
            if (text(body.get("name")).trim().isEmpty()) {
                errors.put("name", "Enter your name.");
            }
            if (!mail.contains("@")) {
                errors.put("mail", "Enter a valid e-mail address.");
            } else if (s.store.userByLogin(mail) != null) {
                errors.put("mail", "This e-mail address is already registered.");
            }
            if (text(body.get("password")).isEmpty()) {
                errors.put("password", "Enter a password.");
            }
            if (!errors.isEmpty()) {
                Map<String, Object> reply = StubServer.error(null);
                reply.put("message", errors);
                return reply;
            }
            User user = s.store.newUser();
            user.login = mail;
            user.password = text(body.get("password"));
            user.name = text(body.get("name")).trim();
            user.sex = text(body.get("sex"));
            user.country = text(body.get("country"));
            user.province = text(body.get("province"));
            user.birth_year = (int) number(body.get("birth_year"), 0);
            return session(s, user, body, "token");
        });

        s.on("reset_password", body -> {
            User user = s.store.userByLogin(text(body.get("email")).trim());
            if (user == null) {
                return StubServer.error("No account uses this e-mail address.");
            }
            Map<String, Object> reply = StubServer.ok();
            reply.put("message", "We have sent you an e-mail to set a new password.");
            return reply;
        });

        s.on("password_update", body -> {
            User user = s.store.userByToken(body.get("token"));
            if (user == null) {
                return StubServer.error("Your session has expired. Please log in again.");
            }
            if (user.password == null || !user.password.equals(body.get("old_password"))) {
                return StubServer.error("The old password is wrong.");
            }
            if (text(body.get("new_password")).isEmpty()) {
                return StubServer.error("Enter a new password.");
            }
            user.password = text(body.get("new_password"));
            Map<String, Object> reply = StubServer.ok();
            reply.put("message", "Your password has been changed.");
            return reply;
        });
    }

    /** A new session of the user, under the reply key the endpoint uses. */
    private static Map<String, Object> session(StubServer s, User user, Map<String, Object> body, String key) {
        if (body.get("gcm_id") != null) {
            user.gcm_id = body.get("gcm_id").toString();
        }
        Map<String, Object> reply = StubServer.ok();
        reply.put(key, s.store.newToken(user));
        return reply;
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    private static long number(Object value, long otherwise) {
        return value instanceof Number ? ((Number) value).longValue() : otherwise;
    }
}
