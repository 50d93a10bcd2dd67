package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Profiles and relations (UserApi, AccountApi): reading one's own and others' profiles, search,
 * presence by heartbeat, follow/unfollow, block/unblock and the paged follow, fan, friend and
 * block lists, greetings, and the per-user client config.
 */
final class UserRoutes {
    private UserRoutes() {
    }

    static void register(Map<String, Dispatcher.Route> routes, Store store) {
        routes.put("user/info", call -> {
            Store.Account me = call.me();
            JsonObject full = Views.self(store, me, call.token());
            List<String> fields = call.list("fields");
            if (fields.isEmpty()) {
                return full;
            }
            JsonObject out = new JsonObject();
            out.addProperty("uid", me.uid);
            for (String field : fields) {
                if (full.has(field)) {
                    out.add(field, full.get(field));
                }
            }
            return out;
        });
        routes.put("user/home", call -> {
            Store.Account me = call.me();
            String target = call.str("target_uid");
            return Views.user(store, target.isEmpty() ? me : store.existing(target), me);
        });
        routes.put("user/batch_info", call -> {
            call.me();
            JsonArray out = new JsonArray();
            for (String uid : call.list("target_uids")) {
                Store.Account account = store.account(uid);
                if (account != null) {
                    out.add(Views.basic(account));
                }
            }
            return out;
        });
        routes.put("user/search_user", call -> {
            Store.Account me = call.me();
            String query = call.required("target_uid").toLowerCase(Locale.ROOT);
            JsonArray out = new JsonArray();
            for (Store.Account account : store.accounts.values()) {
                if (account.deleted || account == me) {
                    continue;
                }
                if (account.uid.equals(query) || account.nickname().toLowerCase(Locale.ROOT).contains(query)) {
                    JsonObject found = Views.basic(account);
                    found.addProperty("avatar", found.get("avatar_url").getAsString());
                    Store.Room room = account.liveId.isEmpty() ? null : store.rooms.get(account.liveId);
                    if (room != null) {
                        found.addProperty("live_id", room.liveId);
                        found.addProperty("room_type", room.roomType);
                    }
                    out.add(found);
                }
            }
            return out;
        });
        routes.put("user/get_user_status", call -> {
            call.me();
            JsonObject out = new JsonObject();
            for (String uid : call.list("uids")) {
                Store.Account account = store.account(uid);
                if (account == null) {
                    continue;
                }
                JsonObject status = new JsonObject();
                status.addProperty("uid", uid);
                Store.Room room = account.liveId.isEmpty() ? null : store.rooms.get(account.liveId);
                if (room != null) {
                    status.add("live_channel_info", Views.channel(room));
                }
                out.add(uid, status);
            }
            return out;
        });
        routes.put("user/heartbeat", call -> {
            call.me();
            JsonObject out = new JsonObject();
            out.addProperty("ts", store.now() / 1000);
            out.addProperty("refresh_login", 0);
            return out;
        });
        routes.put("user/access", call -> {
            Store.Account me = call.me();
            JsonObject out = new JsonObject();
            out.addProperty("uid", me.uid);
            return out;
        });
        routes.put("device/sub_fcm_topic_async", call -> {
            call.me();
            return null;
        });
        routes.put("client_config/get_user_configs", call -> {
            call.me();
            return store.userConfig.deepCopy();
        });

        routes.put("user_relation/follow", call -> {
            Store.Account me = call.me();
            Store.Account target = store.existing(call.required("target_uid"));
            if (target == me) {
                throw ApiError.badRequest("cannot follow oneself");
            }
            if (target.blocked.containsKey(me.uid) || me.blocked.containsKey(target.uid)) {
                throw ApiError.conflict("blocked");
            }
            me.following.putIfAbsent(target.uid, store.rankTime());
            return null;
        });
        routes.put("user_relation/unfollow", call -> {
            call.me().following.remove(call.required("target_uid"));
            return null;
        });
        routes.put("user_relation/block", call -> {
            Store.Account me = call.me();
            Store.Account target = store.existing(call.required("target_uid"));
            if (target == me) {
                throw ApiError.badRequest("cannot block oneself");
            }
            me.blocked.putIfAbsent(target.uid, store.rankTime());
            me.following.remove(target.uid);
            target.following.remove(me.uid);
            return null;
        });
        routes.put("user_relation/unblock", call -> {
            call.me().blocked.remove(call.required("target_uid"));
            return null;
        });
        routes.put("user_relation/following_list", call -> {
            Store.Account me = call.me();
            List<long[]> rows = new ArrayList<>();
            me.following.forEach((uid, time) -> rows.add(new long[] {Long.parseLong(uid), time}));
            return followPage(store, me, rows, call);
        });
        routes.put("user_relation/follower_list", call -> {
            Store.Account me = call.me();
            List<long[]> rows = new ArrayList<>();
            for (Store.Account other : store.accounts.values()) {
                Long time = other.following.get(me.uid);
                if (time != null && !other.deleted) {
                    rows.add(new long[] {Long.parseLong(other.uid), time});
                }
            }
            return followPage(store, me, rows, call);
        });
        routes.put("user_relation/friend_list", call -> {
            Store.Account me = call.me();
            List<long[]> rows = new ArrayList<>();
            me.following.forEach((uid, time) -> {
                Store.Account other = store.account(uid);
                Long back = other == null ? null : other.following.get(me.uid);
                if (back != null) {
                    rows.add(new long[] {Long.parseLong(uid), Math.max(time, back)});
                }
            });
            return followPage(store, me, rows, call);
        });
        routes.put("user_relation/block_list", call -> {
            Store.Account me = call.me();
            List<Map.Entry<String, Long>> rows = new ArrayList<>(me.blocked.entrySet());
            rows.sort(Map.Entry.<String, Long>comparingByValue().reversed());
            String after = call.str("last_item");
            int size = Math.max(1, call.integer("size", 20));
            boolean started = after.isEmpty();
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Long> row : rows) {
                if (!started) {
                    started = row.getKey().equals(after);
                    continue;
                }
                Store.Account account = store.account(row.getKey());
                if (account == null) {
                    continue;
                }
                JsonObject item = Views.basic(account);
                item.addProperty("rank_time", row.getValue());
                out.add(item);
                if (out.size() == size) {
                    break;
                }
            }
            return out;
        });
        routes.put("user/greet", call -> {
            Store.Account me = call.me();
            store.existing(call.required("target_uid")).greetedBy.put(me.uid, store.now() / 1000);
            return null;
        });
        routes.put("meet_match/get_anchor_by_tag", call -> {
            // Random match: the live anchor with the fewest viewers that the caller may reach.
            Store.Account me = call.me();
            Store.Room best = null;
            for (Store.Room room : store.liveRooms()) {
                Store.Account anchor = store.existing(room.anchorUid);
                if (anchor != me && !me.blocked.containsKey(anchor.uid) && !anchor.blocked.containsKey(me.uid)
                        && (best == null || room.viewers.size() < best.viewers.size())) {
                    best = room;
                }
            }
            if (best == null) {
                throw ApiError.notFound("no anchor is free");
            }
            JsonObject out = new JsonObject();
            out.addProperty("tag", call.str("tag"));
            out.addProperty("target_uid", best.anchorUid);
            return out;
        });
        routes.put("meet_match/info", call -> {
            call.me();
            JsonObject out = new JsonObject();
            out.addProperty("call_price", store.callPrice);
            out.addProperty("display_call_price", store.callPrice);
            return out;
        });
        routes.put("yun_xin/send_greeting", call -> {
            Store.Account me = call.me();
            Store.Account target = store.existing(call.required("anchor_uid"));
            target.greetedBy.put(me.uid, store.now() / 1000);
            JsonObject out = new JsonObject();
            out.addProperty("r_msg", "");
            return out;
        });
    }

    /**
     * One page of FollowInfo rows (uid, time), the newest first; last_item is the rank_time of the
     * last row of the page before.
     */
    private static JsonArray followPage(Store store, Store.Account me, List<long[]> rows, Call call) {
        rows.sort(Comparator.comparingLong((long[] row) -> row[1]).reversed());
        long before = call.number("last_item", Long.MAX_VALUE);
        int size = Math.max(1, call.integer("size", 20));
        JsonArray out = new JsonArray();
        for (long[] row : rows) {
            if (row[1] >= before) {
                continue;
            }
            Store.Account account = store.account(String.valueOf(row[0]));
            if (account == null) {
                continue;
            }
            JsonObject item = Views.basic(account);
            boolean mutual = me.following.containsKey(account.uid) && account.following.containsKey(me.uid);
            item.addProperty("link_status", mutual ? "<>" : "");
            item.addProperty("rank_time", row[1]);
            out.add(item);
            if (out.size() == size) {
                break;
            }
        }
        return out;
    }
}
