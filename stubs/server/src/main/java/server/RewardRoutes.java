package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Daily check-in (a seven-day run of rewards that breaks when a day is missed) and daily tasks,
 * whose progress is counted from what the account did today: minutes watched, gifts sent,
 * follows made, the check-in, or a task the app reports finished.
 */
final class RewardRoutes {
    private RewardRoutes() {
    }

    static void register(Map<String, Dispatcher.Route> routes, Store store) {
        routes.put("check_in/get_status", call -> {
            Store.Account me = call.me();
            boolean done = me.lastCheckInDay == store.today();
            JsonObject out = new JsonObject();
            // SignInStatus: 1 can check in, 2 already checked in today.
            out.addProperty("status", done ? 2 : 1);
            out.addProperty("countdown_sec", done ? store.secondsToTomorrow() : 0);
            out.addProperty("show_entrance", 1);
            return out;
        });
        routes.put("check_in/check_in", call -> {
            Store.Account me = call.me();
            long today = store.today();
            if (me.lastCheckInDay == today) {
                throw ApiError.conflict("already checked in today");
            }
            int day = runDays(store, me) + 1;
            me.checkInRun = day;
            me.lastCheckInDay = today;
            Store.Reward reward = store.checkInRewards.get(day - 1);
            grant(store, me, reward);
            // SignRewardData: the rewards handed over.
            JsonArray rewards = new JsonArray();
            rewards.add(reward(reward));
            JsonObject out = new JsonObject();
            out.add("rewards", rewards);
            return out;
        });
        routes.put("check_in/check_in_info_v2", call -> {
            Store.Account me = call.me();
            boolean doneToday = me.lastCheckInDay == store.today();
            int run = runDays(store, me);
            JsonArray list = new JsonArray();
            for (int day = 1; day <= store.checkInRewards.size(); day++) {
                JsonObject item = new JsonObject();
                item.addProperty("day", day);
                item.add("reward", reward(store.checkInRewards.get(day - 1)));
                // SignInItem: 2 checked in, 1 can check in now, 0 not yet.
                item.addProperty("status", day <= run ? 2 : day == run + 1 && !doneToday ? 1 : 0);
                list.add(item);
            }
            JsonObject out = new JsonObject();
            out.addProperty("countdown_sec", store.secondsToTomorrow());
            out.add("list", list);
            out.addProperty("next_check_in_day", run + 1);
            return out;
        });

        routes.put("user_daily_task/get_task", call -> {
            Store.Account me = call.me();
            JsonArray items = new JsonArray();
            int complete = 0;
            int unclaimed = 0;
            for (Store.TaskDef def : store.tasks.values()) {
                int collect = Math.min(def.target(), progress(store, me, def));
                JsonObject item = new JsonObject();
                item.addProperty("icon_url", def.icon());
                item.addProperty("desc", def.desc());
                item.addProperty("collect", collect);
                item.addProperty("target", def.target());
                items.add(item);
                if (collect >= def.target()) {
                    complete++;
                    if (!state(store, me, def).claimed) {
                        unclaimed++;
                    }
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("can_show", !store.tasks.isEmpty());
            out.addProperty("refresh_second", store.secondsToTomorrow());
            out.addProperty("status", complete);
            out.addProperty("gift_times", unclaimed);
            out.add("items", items);
            return out;
        });
        routes.put("user_daily_task/report_minute", call -> {
            Store.Account me = call.me();
            if (me.watchMinutesDay != store.today()) {
                me.watchMinutesDay = store.today();
                me.watchMinutes = 0;
            }
            me.watchMinutes++;
            JsonObject out = new JsonObject();
            out.addProperty("minutes", me.watchMinutes);
            return out;
        });
        routes.put("daily_task/get_status", call -> {
            call.me();
            JsonObject out = new JsonObject();
            out.addProperty("show_entrance", !store.tasks.isEmpty());
            return out;
        });
        routes.put("daily_task/finish", call -> {
            Store.Account me = call.me();
            Store.TaskDef def = task(store, call);
            if (!"manual".equals(def.type())) {
                throw ApiError.badRequest("task " + def.id() + " is counted by the server");
            }
            Store.TaskProgress state = state(store, me, def);
            state.done = Math.min(def.target(), state.done + 1);
            return null;
        });
        routes.put("daily_task/claim", call -> {
            Store.Account me = call.me();
            Store.TaskDef def = task(store, call);
            Store.TaskProgress state = state(store, me, def);
            if (progress(store, me, def) < def.target()) {
                throw ApiError.conflict("task " + def.id() + " is not done");
            }
            if (state.claimed) {
                throw ApiError.conflict("task " + def.id() + " is already claimed");
            }
            state.claimed = true;
            me.coins += def.rewardCoins();
            JsonObject out = new JsonObject();
            out.addProperty("coins", me.coins);
            return out;
        });
    }

    /** Days of the check-in run still unbroken (checked in today or yesterday), 0 after a full run. */
    static int runDays(Store store, Store.Account me) {
        long today = store.today();
        if (me.lastCheckInDay == today) {
            return me.checkInRun;
        }
        if (me.lastCheckInDay == today - 1 && me.checkInRun < store.checkInRewards.size()) {
            return me.checkInRun;
        }
        return 0;
    }

    /** Hands a reward over: coins, VIP days or free call cards (SignInReward's types). */
    static void grant(Store store, Store.Account me, Store.Reward reward) {
        switch (reward.type()) {
            case "coin" -> me.coins += reward.amount();
            case "vip" -> me.vipCardUntil = Math.max(me.vipCardUntil, store.now()) + reward.amount() * 24L * 3600 * 1000;
            case "free_card" -> {
                int cards = me.profile.has("free_call_card_nums") ? me.profile.get("free_call_card_nums").getAsInt() : 0;
                me.profile.addProperty("free_call_card_nums", cards + reward.amount());
            }
            default -> throw new IllegalStateException("seed.json: unknown reward type " + reward.type());
        }
    }

    static JsonObject reward(Store.Reward reward) {
        JsonObject out = new JsonObject();
        out.addProperty("type", reward.type());
        out.addProperty("amount", reward.amount());
        out.addProperty("name", reward.name());
        out.addProperty("icon", reward.icon());
        return out;
    }

    private static Store.TaskDef task(Store store, Call call) {
        Store.TaskDef def = store.tasks.get(call.required("task_id"));
        if (def == null) {
            throw ApiError.notFound("no task " + call.str("task_id"));
        }
        return def;
    }

    /** Today's state of a task; the states start afresh each day. */
    private static Store.TaskProgress state(Store store, Store.Account me, Store.TaskDef def) {
        if (me.taskDay != store.today()) {
            me.taskDay = store.today();
            me.tasks.clear();
        }
        return me.tasks.computeIfAbsent(def.id(), id -> new Store.TaskProgress());
    }

    /** Today's count for a task, from what the account did. */
    static int progress(Store store, Store.Account me, Store.TaskDef def) {
        long dayStart = store.today() * 24L * 3600 * 1000;
        return switch (def.type()) {
            case "watch_minutes" -> me.watchMinutesDay == store.today() ? me.watchMinutes : 0;
            case "send_gift" -> (int) store.giftRecords.stream().filter(r -> r.from().equals(me.uid) && r.time() >= dayStart).count();
            case "follow" -> (int) me.following.values().stream().filter(t -> t * 1000 >= dayStart).count();
            case "check_in" -> me.lastCheckInDay == store.today() ? 1 : 0;
            case "manual" -> state(store, me, def).done;
            default -> throw new IllegalStateException("seed.json: unknown task type " + def.type());
        };
    }
}
