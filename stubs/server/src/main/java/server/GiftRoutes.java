package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Coins, gifts, bags and rankings: sending gifts spends the sender's coins and credits each
 * recipient's beans and gift wall (and the room's takings when sent in a room); the bag lists and
 * wears items; the rankings are computed from the gifts sent.
 */
final class GiftRoutes {
    private static final long DAY_MS = 24L * 3600 * 1000;

    private GiftRoutes() {
    }

    static void register(Map<String, Dispatcher.Route> routes, Store store) {
        routes.put("gift/batch_give", call -> give(store, call));
        routes.put("gift/wall", call -> {
            Store.Account me = call.me();
            String target = call.str("target_uid");
            JsonArray wall = Views.giftWall(store, target.isEmpty() ? me : store.existing(target));
            JsonObject out = new JsonObject();
            out.addProperty("has_more", false);
            out.addProperty("total", wall.size());
            out.add("list", wall);
            return out;
        });
        routes.put("user/access_coins", call -> {
            Store.Account me = call.me();
            Store.Order latest = null;
            for (Store.Order order : store.orders.values()) {
                if (order.uid.equals(me.uid)) {
                    latest = order;
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("coins", me.coins);
            out.addProperty("display_coins", me.coins);
            // CoinResult: 2 paid; 1 is neither paid nor failed, the state of an order not yet paid.
            out.addProperty("pay_status", latest != null && latest.paid ? 2 : 1);
            return out;
        });

        routes.put("user/package", call -> {
            Store.Account me = call.me();
            String type = call.str("item_type");
            JsonArray out = new JsonArray();
            for (Store.BagItem item : me.bag) {
                if (item.expiresAt > store.now() && (type.isEmpty() || type.equals(item.def.type()))) {
                    out.add(Views.bagItem(store, item));
                    item.seen = true;
                }
            }
            return out;
        });
        routes.put("user/wear_item", call -> {
            Store.Account me = call.me();
            String type = call.required("item_type");
            String id = call.str("item_id");
            Store.BagItem chosen = null;
            for (Store.BagItem item : me.bag) {
                if (type.equals(item.def.type()) && item.expiresAt > store.now() && (id.equals(item.def.id()) || id.equals(item.uniqueId))) {
                    chosen = item;
                }
            }
            if (chosen == null && !id.isEmpty()) {
                throw ApiError.notFound("no item " + id + " in the bag");
            }
            // One item of a type is worn at a time; an empty item_id takes that type off.
            for (Store.BagItem item : me.bag) {
                if (type.equals(item.def.type())) {
                    item.worn = item == chosen;
                }
            }
            return null;
        });
        routes.put("user/package_config", call -> packageConfig(call.me()));
        routes.put("user/update_package_config", call -> {
            Store.Account me = call.me();
            me.autoWear = call.required("auto_wear_switch");
            return packageConfig(me);
        });

        routes.put("crank_api/get_rank", call -> {
            Store.Account me = call.me();
            JsonArray datas = new JsonArray();
            datas.add(rank(store, me, totals(store, null, 0, true)));
            datas.add(rank(store, me, totals(store, null, 0, false)));
            JsonObject out = new JsonObject();
            out.addProperty("service", call.str("service"));
            out.add("datas", datas);
            return out;
        });
        routes.put("anchor/income_report", call -> {
            // AnchorDailyIncomeInfo for one UTC day (date yyyy-MM-dd, today when absent): the
            // beans that the gifts of that day brought in.
            Store.Account me = call.me();
            String uid = call.str("uid").isEmpty() ? me.uid : call.str("uid");
            java.time.LocalDate day = call.str("date").isEmpty() ? java.time.LocalDate.now(java.time.ZoneOffset.UTC) : parseDate(call.str("date"));
            long from = day.toEpochDay() * DAY_MS;
            long gifts = 0;
            for (Store.GiftRecord record : store.giftRecords) {
                if (record.to().equals(uid) && record.time() >= from && record.time() < from + DAY_MS) {
                    gifts += record.coins();
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("date", day.toString());
            out.addProperty("gift", gifts);
            out.addProperty("coins", gifts);
            return out;
        });
        routes.put("live/rank_fans_daily", call -> fans(store, call, store.now() - store.now() % DAY_MS));
        routes.put("live/rank_fans_weekly", call -> fans(store, call, store.now() - store.now() % DAY_MS - 6 * DAY_MS));
    }

    private static java.time.LocalDate parseDate(String text) {
        try {
            return java.time.LocalDate.parse(text);
        } catch (java.time.format.DateTimeParseException e) {
            throw ApiError.badRequest("date is not yyyy-MM-dd");
        }
    }

    private static JsonObject packageConfig(Store.Account me) {
        JsonObject out = new JsonObject();
        out.addProperty("auto_wear_switch", me.autoWear);
        return out;
    }

    /** gift/batch_give: GiftResultInfo. A repeated req_id is answered without charging again. */
    private static JsonObject give(Store store, Call call) {
        Store.Account me = call.me();
        String reqId = call.str("req_id");
        Store.Gift gift = store.gifts.get(call.required("gift_id"));
        if (gift == null) {
            throw ApiError.notFound("no gift " + call.str("gift_id"));
        }
        int count = call.integer("gift_cnt", 1);
        if (count < 1) {
            throw ApiError.badRequest("gift_cnt must be at least 1");
        }
        List<Store.Account> recipients = new ArrayList<>();
        for (String uid : call.list("to_uids")) {
            Store.Account to = store.existing(uid);
            if (to == me) {
                throw ApiError.badRequest("cannot send a gift to oneself");
            }
            recipients.add(to);
        }
        if (recipients.isEmpty()) {
            throw ApiError.badRequest("missing to_uids");
        }
        String recordId = null;
        if (!reqId.isEmpty()) {
            for (Store.GiftRecord record : store.giftRecords) {
                if (record.from().equals(me.uid) && record.id().startsWith(reqId + ":")) {
                    recordId = record.id().substring(0, record.id().lastIndexOf(':'));
                }
            }
        }
        long each = gift.price() * count;
        if (recordId == null) {
            long cost = each * recipients.size();
            if (me.coins < cost) {
                throw new ApiError(200, ApiError.NOT_ENOUGH_COINS, "not enough coins");
            }
            me.coins -= cost;
            me.spent += cost;
            recordId = reqId.isEmpty() ? store.newId("G") : reqId;
            Store.Room room = call.str("live_id").isEmpty() ? null : store.rooms.get(call.str("live_id"));
            for (Store.Account to : recipients) {
                to.beans += each;
                to.giftsReceived.merge(gift.id(), count, Integer::sum);
                store.giftRecords.add(new Store.GiftRecord(recordId + ":" + to.uid, me.uid, to.uid, gift.id(), count, each,
                        room == null ? "" : room.liveId, store.now()));
                if (room != null && room.anchorUid.equals(to.uid)) {
                    room.senders.merge(me.uid, each, Long::sum);
                    room.giftBeans += each;
                }
            }
        }
        JsonArray details = new JsonArray();
        for (Store.Account to : recipients) {
            JsonObject detail = new JsonObject();
            detail.addProperty("to_uid", to.uid);
            detail.addProperty("nickname", to.nickname());
            detail.addProperty("specie", each);
            detail.addProperty("record_id", recordId + ":" + to.uid);
            details.add(detail);
        }
        JsonObject out = new JsonObject();
        out.addProperty("coins", me.coins);
        out.addProperty("display_coins", me.coins);
        out.addProperty("specie", each);
        out.addProperty("record_id", recordId);
        out.addProperty("gift_cnt", count);
        out.addProperty("is_advance_give", call.integer("is_advance_give", 0));
        out.add("gift_details", details);
        return out;
    }

    /**
     * Coins per sender (or beans per recipient) over the gifts sent since [since] ms, to
     * [recipient] only when it is given.
     */
    static Map<String, Long> totals(Store store, String recipient, long since, boolean bySender) {
        Map<String, Long> totals = new HashMap<>();
        for (Store.GiftRecord record : store.giftRecords) {
            if (record.time() >= since && (recipient == null || recipient.equals(record.to()))) {
                totals.merge(bySender ? record.from() : record.to(), record.coins(), Long::sum);
            }
        }
        return totals;
    }

    /** The uids of [totals], the highest first. */
    static List<String> ranked(Map<String, Long> totals) {
        List<String> uids = new ArrayList<>(totals.keySet());
        uids.sort((a, b) -> Long.compare(totals.get(b), totals.get(a)));
        return uids;
    }

    /** RankDataInfo: the ranked members with their scores, and the caller's own place. */
    private static JsonObject rank(Store store, Store.Account me, Map<String, Long> totals) {
        JsonArray items = new JsonArray();
        JsonObject mine = new JsonObject();
        mine.addProperty("member", me.uid);
        mine.addProperty("score", totals.getOrDefault(me.uid, 0L));
        mine.addProperty("rank", 0);
        int place = 0;
        for (String uid : ranked(totals)) {
            if (store.account(uid) == null) {
                continue;
            }
            place++;
            JsonObject item = new JsonObject();
            item.addProperty("member", uid);
            item.addProperty("score", totals.get(uid));
            item.addProperty("rank", place);
            items.add(item);
            if (uid.equals(me.uid)) {
                mine.addProperty("rank", place);
            }
        }
        JsonObject out = new JsonObject();
        out.add("items", items);
        out.add("me", mine);
        return out;
    }

    /** MemberList: the room anchor's senders since [since], with the caller's own row. */
    private static JsonObject fans(Store store, Call call, long since) {
        Store.Account me = call.me();
        String anchor = call.str("room_id");
        if (anchor.isEmpty()) {
            anchor = store.room(call.required("live_id")).anchorUid;
        }
        Map<String, Long> totals = totals(store, anchor, since, true);
        JsonArray list = new JsonArray();
        JsonObject self = Views.basic(me);
        self.addProperty("rank", 0);
        self.addProperty("coins", totals.getOrDefault(me.uid, 0L));
        self.addProperty("display_coins", totals.getOrDefault(me.uid, 0L));
        int place = 0;
        for (String uid : ranked(totals)) {
            Store.Account sender = store.account(uid);
            if (sender == null) {
                continue;
            }
            place++;
            JsonObject row = Views.basic(sender);
            row.addProperty("rank", place);
            row.addProperty("coins", totals.get(uid));
            row.addProperty("display_coins", totals.get(uid));
            list.add(row);
            if (sender == me) {
                self.addProperty("rank", place);
            }
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.add("self", self);
        return out;
    }
}
