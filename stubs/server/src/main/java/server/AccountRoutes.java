package server;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * Sign-in and the account: guest, phone and third-party sign-in with sessions (LoginAccountApi,
 * AccountApi), the profile's edits, avatar upload, phone binding, sign-out and deletion. A
 * third-party or phone identity is taken as the app hands it on (the sign-in providers
 * themselves are not rebuilt); a phone code is the one sms/send_code made, which the server
 * prints to its log in place of sending a text message.
 */
final class AccountRoutes {
    /** The profile fields an edit may set: the plain names of UserInfo and UserProperties. */
    static final List<String> EDITABLE = List.of("nickname", "avatar_url", "gender", "birthday", "country", "state", "city",
            "sys_language", "intro", "language", "education", "profession", "interests", "interest_tag", "voice_intro",
            "video_intro", "intro_video", "purpose", "country_code");

    private AccountRoutes() {
    }

    static void register(Map<String, Dispatcher.Route> routes, Store store, Settings settings) {
        routes.put("account/guest_login", call -> {
            String device = call.str("did_client");
            Store.Account account = store.signIn("device:" + (device.isEmpty() ? store.newSecret() : device));
            return userData(store, account, store.issueToken(account));
        });
        routes.put("sms/send_code", call -> {
            String phone = call.str("national_code") + call.required("phone");
            String code = store.newCode();
            store.smsCodes.put(phone, code);
            System.out.println("server: sms code for +" + phone + ": " + code);
            return null;
        });
        routes.put("recaptcha/get_recaptcha", call -> {
            // The human check is a third-party service; its stand-in hands out a key and no task.
            JsonObject out = new JsonObject();
            out.addProperty("key", store.newSecret());
            out.addProperty("recaptcha", "");
            out.addProperty("content", "");
            return out;
        });
        routes.put("account/login", call -> {
            String phone = verifiedPhone(store, call);
            Store.Account account = store.signIn("phone:" + phone);
            account.phone = phone;
            return loginData(store, account, store.issueToken(account));
        });
        routes.put("account/third_login", call -> {
            Store.Account account = store.signIn(thirdIdentity(call));
            if (!call.str("email").isEmpty()) {
                account.profile.addProperty("gmail", call.str("email"));
            }
            return loginData(store, account, store.issueToken(account));
        });
        routes.put("login/fast_login", call -> {
            Store.Account account = call.me();
            return loginData(store, account, call.token());
        });
        routes.put("login/check_token", call -> {
            Store.Account account = store.accountByToken(call.str("check_token"));
            if (account == null || !account.uid.equals(call.str("target_uid"))) {
                throw ApiError.sessionExpired();
            }
            return loginData(store, account, call.str("check_token"));
        });
        routes.put("login/bind_account", call -> {
            Store.Account account = call.me();
            bind(store, account, thirdIdentity(call));
            if (!call.str("email").isEmpty()) {
                account.profile.addProperty("gmail", call.str("email"));
            }
            JsonObject out = new JsonObject();
            out.addProperty("access_token", call.token());
            return out;
        });
        routes.put("account/detail", call -> userData(store, call.me(), call.token()));
        routes.put("account/update", call -> {
            Store.Account account = call.me();
            edit(account, call);
            return userData(store, account, call.token());
        });
        routes.put("account/set_phone", call -> {
            Store.Account account = call.me();
            String phone = verifiedPhone(store, call);
            bind(store, account, "phone:" + phone);
            account.phone = phone;
            return userData(store, account, call.token());
        });
        routes.put("account/bind_phone", call -> {
            Store.Account account = call.me();
            String phone = verifiedPhone(store, call);
            bind(store, account, "phone:" + phone);
            account.phone = phone;
            return loginData(store, account, call.token());
        });
        routes.put("account/update_avatar", call -> {
            Store.Account account = call.me();
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(call.required("avatar_b64"));
            } catch (IllegalArgumentException e) {
                throw ApiError.badRequest("avatar_b64 is not Base64");
            }
            Store.Media media = store.newUploadSlot();
            store.putMedia(media.id, image, "image/jpeg");
            String url = mediaUrl(settings, media.id);
            account.profile.addProperty("avatar_url", url);
            account.profile.addProperty("avatar_big_url", url);
            account.profile.addProperty("avatar_url_low", url);
            JsonObject out = new JsonObject();
            out.addProperty("avatar_url", url);
            return out;
        });
        routes.put("account/logout", call -> {
            call.me();
            store.revokeToken(call.token());
            return null;
        });
        routes.put("token/refresh_token", call -> {
            Store.Account account = call.me();
            store.revokeToken(call.token());
            JsonObject out = new JsonObject();
            out.addProperty("access_token", store.issueToken(account));
            return out;
        });
        routes.put("yun_xin/access_token", call -> {
            Store.Account account = call.me();
            if (account.imToken.isEmpty()) {
                account.imToken = store.newSecret();
            }
            return Views.self(store, account, call.token());
        });
        routes.put("user/delete", call -> {
            Store.Account account = call.me();
            if (!call.str("uid").isEmpty() && !call.str("uid").equals(account.uid)) {
                throw ApiError.badRequest("uid is not the signed-in account");
            }
            store.revokeAll(account);
            account.deleted = true;
            JsonObject out = new JsonObject();
            // Deleted at once: there is no period in which it could be restored.
            out.addProperty("regret_period", 0);
            out.addProperty("can_restore", false);
            return out;
        });
        routes.put("user/check_used_account", call -> {
            String identity = call.str("auth_type") + ":" + (call.str("identifier").isEmpty() ? call.str("third_token") : call.str("identifier"));
            String uid = store.identities.get(identity);
            Store.Account account = uid == null ? null : store.account(uid);
            if (account == null) {
                return null;
            }
            JsonObject out = new JsonObject();
            out.addProperty("uid", account.uid);
            out.addProperty("nickname", account.nickname());
            out.addProperty("avatar", account.profile.has("avatar_url") ? account.profile.get("avatar_url").getAsString() : "");
            out.addProperty("coins", account.coins);
            out.addProperty("beans", account.beans);
            return out;
        });
    }

    static String mediaUrl(Settings settings, String id) {
        return "http://" + settings.host + ":" + settings.port + "/media/" + id;
    }

    /** UserData: {is_new, register_process_gender, userInfo}. */
    static JsonObject userData(Store store, Store.Account account, String token) {
        JsonObject out = new JsonObject();
        out.addProperty("is_new", account.isNew ? "yes" : "no");
        out.addProperty("register_process_gender", !account.profile.has("gender"));
        out.add("userInfo", Views.self(store, account, token));
        return out;
    }

    /** FastLoginUserData (and the third-party and phone sign-in answers of the same fields). */
    static JsonObject loginData(Store store, Store.Account account, String token) {
        JsonObject out = new JsonObject();
        out.addProperty("is_new", account.isNew ? "yes" : "no");
        out.addProperty("register_process_gender", !account.profile.has("gender"));
        out.add("user_info", Views.self(store, account, token));
        out.addProperty("access_token", token);
        return out;
    }

    /** Sets the editable profile fields that the call carries. */
    static void edit(Store.Account account, Call call) {
        for (String field : EDITABLE) {
            if (!call.form.containsKey(field)) {
                continue;
            }
            String value = call.form.get(field);
            if ("birthday".equals(field)) {
                try {
                    account.profile.addProperty(field, Long.parseLong(value.trim()));
                } catch (NumberFormatException e) {
                    throw ApiError.badRequest("birthday is not a number");
                }
            } else {
                account.profile.addProperty(field, value);
            }
        }
    }

    /** The phone number whose code (sms/send_code) the call quotes; the code is used up. */
    static String verifiedPhone(Store store, Call call) {
        String phone = call.str("national_code") + call.required("phone");
        String sent = store.smsCodes.get(phone);
        if (sent == null || !sent.equals(call.str("sms_code"))) {
            throw ApiError.badRequest("wrong or expired code");
        }
        store.smsCodes.remove(phone);
        return phone;
    }

    /** A third-party identity: its kind (auth_type) and its id (identifier, else third_token). */
    static String thirdIdentity(Call call) {
        String id = call.str("identifier").isEmpty() ? call.str("third_token") : call.str("identifier");
        if (id.isEmpty()) {
            id = call.str("email");
        }
        if (id.isEmpty()) {
            throw ApiError.badRequest("missing identifier");
        }
        return call.str("auth_type") + ":" + id;
    }

    static void bind(Store store, Store.Account account, String identity) {
        String owner = store.identities.get(identity);
        if (owner != null && !owner.equals(account.uid) && store.account(owner) != null) {
            throw ApiError.conflict("already bound to another account");
        }
        store.identities.put(identity, account.uid);
    }
}
