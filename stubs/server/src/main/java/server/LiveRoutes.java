package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * Rooms and their live status (LiveApi): an anchor starts, pauses, resumes and ends a live;
 * viewers enter and leave; the wall lists the rooms on air; each room's detail, members and
 * audience come from who entered it and who sent it gifts.
 */
final class LiveRoutes {
    private static final int PAGE = 20;

    private LiveRoutes() {
    }

    static void register(Map<String, Dispatcher.Route> routes, Store store) {
        routes.put("live/start", call -> {
            Store.Account me = call.me();
            Store.Room room = me.liveId.isEmpty() ? null : store.rooms.get(me.liveId);
            if (room == null || "ended".equals(room.state)) {
                room = store.openRoom(me);
            }
            room.state = "live";
            room.title = call.str("title");
            room.cover = call.str("cover");
            room.announcement = call.str("announcement");
            room.themeId = call.str("theme_id");
            room.roomType = call.integer("room_type", 0);
            room.modeType = call.integer("mode_type", 0);
            room.liveModeType = call.integer("live_mode_type", 0);
            room.callAbility = call.integer("call_ability", 0);
            room.takeMicWay = call.integer("take_mic_way", 0);
            return roomInfo2(store, room);
        });
        routes.put("live/resume", call -> {
            Store.Room room = ownRoom(store, call);
            room.state = "live";
            return roomInfo2(store, room);
        });
        routes.put("live/pause", call -> {
            ownRoom(store, call).state = "paused";
            return null;
        });
        routes.put("live/end", call -> {
            Store.Room room = ownRoom(store, call);
            room.state = "ended";
            room.endedAt = store.now();
            room.endReason = call.str("end_reason");
            store.existing(room.anchorUid).liveId = "";
            for (String uid : room.viewers) {
                Store.Account viewer = store.account(uid);
                if (viewer != null && room.liveId.equals(viewer.watching)) {
                    viewer.watching = "";
                }
            }
            room.viewers.clear();
            JsonObject out = new JsonObject();
            out.addProperty("duration_sec", (room.endedAt - room.startedAt) / 1000);
            out.addProperty("gift_specie", room.giftBeans);
            out.addProperty("specie", store.existing(room.anchorUid).beans);
            out.addProperty("viewer_cnt", room.everViewers.size());
            return out;
        });
        routes.put("live/update_profile", call -> {
            Store.Room room = ownRoom(store, call);
            room.cover = call.form.getOrDefault("cover", room.cover);
            room.title = call.form.getOrDefault("title", room.title);
            room.announcement = call.form.getOrDefault("announcement", room.announcement);
            room.themeId = call.form.getOrDefault("theme_id", room.themeId);
            room.takeMicWay = call.integer("take_mic_way", room.takeMicWay);
            return null;
        });
        routes.put("live/change_call_ability", call -> {
            Store.Account me = call.me();
            me.profile.addProperty("call_ability", call.integer("call_ability", 0));
            if (!me.liveId.isEmpty()) {
                store.room(me.liveId).callAbility = call.integer("call_ability", 0);
            }
            return null;
        });
        routes.put("live/enter", call -> {
            Store.Account me = call.me();
            String liveId = call.str("live_id");
            if (liveId.isEmpty()) {
                liveId = store.existing(call.required("anchor_uid")).liveId;
            }
            Store.Room room = liveId.isEmpty() ? null : store.rooms.get(liveId);
            if (room == null || "ended".equals(room.state)) {
                throw ApiError.notFound("the live has ended");
            }
            Store.Account anchor = store.existing(room.anchorUid);
            if (anchor.blocked.containsKey(me.uid)) {
                throw ApiError.conflict("blocked by the anchor");
            }
            if (!me.watching.isEmpty() && store.rooms.containsKey(me.watching)) {
                store.rooms.get(me.watching).viewers.remove(me.uid);
            }
            if (!me.uid.equals(room.anchorUid)) {
                room.viewers.add(me.uid);
                room.everViewers.add(me.uid);
                me.watching = room.liveId;
            }
            return roomInfo(store, room, me);
        });
        routes.put("live/leave", call -> {
            Store.Account me = call.me();
            Store.Room room = store.room(call.required("live_id"));
            room.viewers.remove(me.uid);
            if (room.liveId.equals(me.watching)) {
                me.watching = "";
            }
            return null;
        });
        routes.put("live/detail", call -> roomInfo(store, store.room(call.required("live_id")), call.me()));
        routes.put("live/live_status", call -> {
            call.me();
            Store.Room room = store.room(call.required("live_id"));
            JsonObject out = new JsonObject();
            out.addProperty("live_id", room.liveId);
            out.addProperty("anchor_uid", room.anchorUid);
            out.addProperty("status", room.state);
            out.addProperty("viewer_cnt", room.viewers.size());
            return out;
        });
        routes.put("live/get_profile", call -> {
            call.me();
            return profile(store.room(call.required("live_id")));
        });
        routes.put("live/live_profile_card", call -> {
            Store.Account me = call.me();
            Store.Room room = store.room(call.required("live_id"));
            JsonObject out = new JsonObject();
            out.add("profile", profile(room));
            out.addProperty("room_follow_status", room.followers.contains(me.uid) ? 1 : 0);
            out.addProperty("room_member_cnt", room.followers.size());
            return out;
        });
        routes.put("live/member_home", call -> {
            call.me();
            Store.Room room = store.room(call.required("live_id"));
            JsonObject out = new JsonObject();
            out.add("profile", profile(room));
            out.addProperty("room_member_cnt", room.followers.size());
            return out;
        });
        routes.put("live/verify", call -> {
            call.me();
            Store.Room room = store.room(call.required("live_id"));
            JsonObject out = new JsonObject();
            out.addProperty("room_type", room.roomType);
            out.addProperty("status", room.state);
            return out;
        });
        routes.put("live/live_user_home", call -> {
            Store.Account me = call.me();
            Store.Account target = store.existing(call.required("target_uid"));
            JsonObject out = Views.basic(target);
            out.addProperty("target_live_id", target.liveId.isEmpty() ? target.watching : target.liveId);
            out.addProperty("follow_status", Views.followStatus(me, target));
            out.addProperty("follower", Views.followers(store, target));
            out.add("package_items", Views.wornItems(store, target));
            return out;
        });
        routes.put("live/room_members", call -> {
            call.me();
            Store.Room room = store.room(call.required("live_id"));
            List<String> viewers = List.copyOf(room.viewers);
            int size = Math.max(1, call.integer("page_size", PAGE));
            int from = Math.max(0, call.integer("page", 1) - 1) * size;
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(viewers.size(), from + size); i++) {
                Store.Account viewer = store.account(viewers.get(i));
                if (viewer != null) {
                    list.add(Views.basic(viewer));
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", viewers.size());
            out.add("list", list);
            return out;
        });
        routes.put("live/room_audience_list", call -> {
            call.me();
            Store.Room room = store.room(call.required("live_id"));
            JsonArray list = new JsonArray();
            for (String uid : room.viewers) {
                Store.Account viewer = store.account(uid);
                if (viewer != null) {
                    JsonObject row = Views.basic(viewer);
                    row.addProperty("consume_coins", room.senders.getOrDefault(uid, 0L));
                    list.add(row);
                }
            }
            JsonObject out = new JsonObject();
            out.add("list", list);
            out.addProperty("show_update_at", String.valueOf(store.now() / 1000));
            return out;
        });
        routes.put("live/list_voice_room_with_tag", call -> {
            Store.Account me = call.me();
            List<Store.Room> live = store.liveRooms();
            int from = Math.max(0, call.integer("page", 1) - 1) * PAGE;
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(live.size(), from + PAGE); i++) {
                list.add(Views.user(store, store.existing(live.get(i).anchorUid), me));
            }
            JsonObject out = new JsonObject();
            out.add("list", list);
            out.addProperty("hasMore", live.size() > from + PAGE);
            return out;
        });
        routes.put("user_daily_task/get_recommend_live", call -> {
            Store.Account me = call.me();
            JsonArray list = new JsonArray();
            for (Store.Room room : store.liveRooms()) {
                Store.Account anchor = store.existing(room.anchorUid);
                if (anchor != me && !me.blocked.containsKey(anchor.uid)) {
                    list.add(Views.user(store, anchor, me));
                }
            }
            return list;
        });
        routes.put("user/in_live_room", call -> {
            call.me();
            Store.Account target = store.existing(call.required("target_uid"));
            String liveId = target.liveId.isEmpty() ? target.watching : target.liveId;
            Store.Room room = liveId.isEmpty() ? null : store.rooms.get(liveId);
            JsonObject out = new JsonObject();
            if (room != null && !"ended".equals(room.state)) {
                out.addProperty("live_id", room.liveId);
                out.addProperty("anchor_uid", room.anchorUid);
                out.addProperty("room_type", room.roomType);
            }
            return out;
        });
        routes.put("user_relation/follow_room", call -> {
            Store.Account me = call.me();
            store.room(call.required("live_id")).followers.add(me.uid);
            return null;
        });
        routes.put("user_relation/unfollow_room", call -> {
            Store.Account me = call.me();
            store.room(call.required("live_id")).followers.remove(me.uid);
            return null;
        });
    }

    /** The caller's own room named by live_id (or the one it broadcasts in). */
    private static Store.Room ownRoom(Store store, Call call) {
        Store.Account me = call.me();
        String liveId = call.str("live_id").isEmpty() ? me.liveId : call.str("live_id");
        Store.Room room = store.room(liveId);
        if (!room.anchorUid.equals(me.uid)) {
            throw ApiError.conflict("not the anchor of " + liveId);
        }
        return room;
    }

    /** PartyProfileInfo (and RoomInfo3, with the owner and room type): the room's title, cover and announcement. */
    private static JsonObject profile(Store.Room room) {
        JsonObject out = new JsonObject();
        out.addProperty("uid", room.anchorUid);
        out.addProperty("room_type", room.roomType);
        out.addProperty("title", room.title);
        out.addProperty("cover", room.cover);
        out.addProperty("announcement", room.announcement);
        out.addProperty("take_mic_way", room.takeMicWay);
        out.addProperty("live_room_id", room.roomId);
        out.addProperty("theme_id", room.themeId);
        return out;
    }

    /** The fields LiveRoomInfo and LiveRoomInfo2 share. */
    private static JsonObject common(Store store, Store.Room room) {
        JsonObject out = new JsonObject();
        out.addProperty("live_id", room.liveId);
        out.addProperty("room_id", room.roomId);
        out.addProperty("chat_room_id", room.chatRoomId);
        out.addProperty("room_type", room.roomType);
        out.addProperty("mode_type", room.modeType);
        out.addProperty("live_model", room.liveModeType);
        out.add("profile", profile(room));
        JsonArray top = new JsonArray();
        for (String uid : GiftRoutes.ranked(room.senders)) {
            Store.Account sender = store.account(uid);
            if (sender != null) {
                JsonObject row = new JsonObject();
                row.addProperty("uid", uid);
                row.addProperty("avatar_url", Views.basic(sender).get("avatar_url").getAsString());
                top.add(row);
            }
        }
        out.add("consume_rank_users", top);
        return out;
    }

    /** LiveRoomInfo as [viewer] sees the room. */
    static JsonObject roomInfo(Store store, Store.Room room, Store.Account viewer) {
        Store.Account anchor = store.existing(room.anchorUid);
        JsonObject out = common(store, room);
        JsonObject info = Views.basic(anchor);
        info.addProperty("anchor_uid", anchor.uid);
        out.add("anchor_info", info);
        out.addProperty("call_ability", room.callAbility);
        out.addProperty("following", viewer.following.containsKey(anchor.uid) ? 1 : 0);
        out.addProperty("room_follow_status", room.followers.contains(viewer.uid) ? 1 : 0);
        return out;
    }

    /** LiveRoomInfo2, the anchor's own view on starting or resuming. */
    static JsonObject roomInfo2(Store store, Store.Room room) {
        JsonObject out = common(store, room);
        JsonObject owner = new JsonObject();
        owner.addProperty("uid", room.anchorUid);
        out.add("live_owner_info", owner);
        return out;
    }
}
