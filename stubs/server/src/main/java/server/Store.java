package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The server's whole state, in memory: accounts and their sessions, relations, coins and gifts,
 * bags, rooms, check-ins, tasks, orders, uploaded media, feedback and the config sections. It
 * starts from seed.json (catalogues, a few anchor accounts, the config) and changes only through
 * the calls. Callers hold the store's lock (Dispatcher, Rpc) while they read or write it.
 */
final class Store {
    /** One account: its profile fields are kept under the names the app's UserInfo reads. */
    static final class Account {
        final String uid;
        final long createdAt;
        final JsonObject profile = new JsonObject();
        final Set<String> tokens = new LinkedHashSet<>();
        String phone = "";
        boolean isNew = true;
        boolean deleted;
        long coins;
        /** What received gifts are worth to this account (the app's beans / specie). */
        long beans;
        /** Coins spent on gifts, the measure of the senders' rankings. */
        long spent;
        String imToken = "";
        /** The room this account broadcasts in while it is live, else "". */
        String liveId = "";
        /** The room this account watches, else "". */
        String watching = "";
        final Map<String, Long> following = new LinkedHashMap<>();
        final Map<String, Long> blocked = new LinkedHashMap<>();
        final Map<String, Integer> giftsReceived = new LinkedHashMap<>();
        final List<BagItem> bag = new ArrayList<>();
        String autoWear = "1";
        final Map<String, Long> greetedBy = new LinkedHashMap<>();
        /** Check-in: the day (epoch day) of the last check-in and the days in the current run. */
        long lastCheckInDay = -1;
        int checkInRun;
        final Map<String, TaskProgress> tasks = new HashMap<>();
        long taskDay = -1;
        long watchMinutesDay = -1;
        int watchMinutes;
        long vipCardUntil;
        long vipAwardDay = -1;

        Account(String uid, long createdAt) {
            this.uid = uid;
            this.createdAt = createdAt;
        }

        String nickname() {
            return profile.has("nickname") ? profile.get("nickname").getAsString() : "";
        }
    }

    static final class BagItem {
        final String uniqueId;
        final ItemDef def;
        final long expiresAt;
        boolean worn;
        boolean seen;

        BagItem(String uniqueId, ItemDef def, long expiresAt) {
            this.uniqueId = uniqueId;
            this.def = def;
            this.expiresAt = expiresAt;
        }
    }

    record ItemDef(String id, String type, String name, String displayUrl, String animUrl, long durationSec) {
    }

    record Gift(String id, String name, String icon, long price) {
    }

    /** A coin pack (coins) or a card (monthly_card: days of the card) sold through vip/order. */
    record Product(String id, String type, String name, long coins, int days, String price, String currency) {
    }

    record TaskDef(String id, String type, String desc, String icon, int target, long rewardCoins) {
    }

    record Reward(String type, int amount, String name, String icon) {
    }

    static final class TaskProgress {
        int done;
        boolean claimed;
    }

    static final class Room {
        final String liveId;
        final String roomId;
        final String chatRoomId;
        final String anchorUid;
        final long startedAt;
        String title = "";
        String cover = "";
        String announcement = "";
        String themeId = "";
        int roomType;
        int modeType;
        int liveModeType;
        int callAbility;
        int takeMicWay;
        /** live, paused or ended. */
        String state = "live";
        long endedAt;
        String endReason = "";
        final Set<String> viewers = new LinkedHashSet<>();
        final Set<String> everViewers = new LinkedHashSet<>();
        /** Coins each sender spent on gifts in this room. */
        final Map<String, Long> senders = new LinkedHashMap<>();
        long giftBeans;
        final Set<String> followers = new LinkedHashSet<>();

        Room(String liveId, String roomId, String chatRoomId, String anchorUid, long startedAt) {
            this.liveId = liveId;
            this.roomId = roomId;
            this.chatRoomId = chatRoomId;
            this.anchorUid = anchorUid;
            this.startedAt = startedAt;
        }
    }

    static final class Order {
        final String id;
        final String uid;
        final Product product;
        final String payType;
        final long createdAt;
        boolean paid;

        Order(String id, String uid, Product product, String payType, long createdAt) {
            this.id = id;
            this.uid = uid;
            this.product = product;
            this.payType = payType;
            this.createdAt = createdAt;
        }
    }

    static final class Media {
        final String id;
        byte[] bytes;
        String type;

        Media(String id) {
            this.id = id;
        }
    }

    record Feedback(String id, String uid, String msg, String ext, String contact, long time) {
    }

    record GiftRecord(String id, String from, String to, String giftId, int count, long coins, String liveId, long time) {
    }

    final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> byToken = new HashMap<>();
    /** Sign-in identities (kind:identity, e.g. device:..., phone:..., google:...) to uids. */
    final Map<String, String> identities = new HashMap<>();
    /** Codes sent by sms/send_code, by phone number. */
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Room> rooms = new LinkedHashMap<>();
    final Map<String, Gift> gifts = new LinkedHashMap<>();
    final Map<String, ItemDef> items = new LinkedHashMap<>();
    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, TaskDef> tasks = new LinkedHashMap<>();
    final List<Reward> checkInRewards = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Media> media = new HashMap<>();
    final List<Feedback> feedback = new ArrayList<>();
    final List<GiftRecord> giftRecords = new ArrayList<>();
    final Map<String, JsonObject> config = new LinkedHashMap<>();
    final Map<String, Long> configTimes = new HashMap<>();
    JsonObject userConfig = new JsonObject();
    JsonObject vipCard = new JsonObject();
    /** Coins a minute of a matched call costs (meet_match/info). */
    long callPrice;
    private final SecureRandom random = new SecureRandom();
    private long nextUid = 100001;
    private long nextId = 1;
    private long lastRankTime;

    /** The store with the seed data (resource seed.json) loaded. */
    static Store seeded() throws IOException {
        Store store = new Store();
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IOException("seed.json is missing from the class path");
            }
            store.load(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
        return store;
    }

    private void load(JsonObject seed) {
        for (JsonElement e : seed.getAsJsonArray("gifts")) {
            JsonObject g = e.getAsJsonObject();
            gifts.put(g.get("id").getAsString(), new Gift(g.get("id").getAsString(), g.get("name").getAsString(), g.get("icon").getAsString(), g.get("price").getAsLong()));
        }
        for (JsonElement e : seed.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            items.put(i.get("id").getAsString(), new ItemDef(i.get("id").getAsString(), i.get("type").getAsString(), i.get("name").getAsString(),
                    i.get("display_url").getAsString(), i.get("anim_url").getAsString(), i.get("duration_sec").getAsLong()));
        }
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            products.put(p.get("id").getAsString(), new Product(p.get("id").getAsString(), p.get("type").getAsString(), p.get("name").getAsString(),
                    p.get("coins").getAsLong(), p.get("days").getAsInt(), p.get("price").getAsString(), p.get("currency").getAsString()));
        }
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            tasks.put(t.get("id").getAsString(), new TaskDef(t.get("id").getAsString(), t.get("type").getAsString(), t.get("desc").getAsString(),
                    t.get("icon").getAsString(), t.get("target").getAsInt(), t.get("reward_coins").getAsLong()));
        }
        for (JsonElement e : seed.getAsJsonArray("check_in_rewards")) {
            JsonObject r = e.getAsJsonObject();
            checkInRewards.add(new Reward(r.get("type").getAsString(), r.get("amount").getAsInt(), r.get("name").getAsString(), r.get("icon").getAsString()));
        }
        userConfig = seed.getAsJsonObject("user_config");
        vipCard = seed.getAsJsonObject("monthly_card");
        callPrice = seed.get("call_price").getAsLong();
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            Account account = newAccount();
            account.isNew = false;
            identities.put("device:" + a.get("device").getAsString(), account.uid);
            if (a.has("bag")) {
                for (JsonElement id : a.getAsJsonArray("bag")) {
                    ItemDef def = items.get(id.getAsString());
                    account.bag.add(new BagItem(newId("B"), def, now() + def.durationSec() * 1000));
                }
            }
            account.coins = a.has("coins") ? a.get("coins").getAsLong() : 0;
            for (Map.Entry<String, JsonElement> field : a.getAsJsonObject("profile").entrySet()) {
                account.profile.add(field.getKey(), field.getValue());
            }
            if (a.has("live")) {
                JsonObject live = a.getAsJsonObject("live");
                Room room = openRoom(account);
                room.title = live.get("title").getAsString();
                room.roomType = live.get("room_type").getAsInt();
            }
        }
    }

    long now() {
        return System.currentTimeMillis();
    }

    long today() {
        return LocalDate.now(ZoneOffset.UTC).toEpochDay();
    }

    /** Seconds until the next UTC day begins, when daily counters start again. */
    int secondsToTomorrow() {
        long next = LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
        return (int) (next - now() / 1000);
    }

    /**
     * The time of a follow or block in seconds, kept strictly increasing so that the lists that
     * page by it (last_item) neither skip nor repeat rows made in the same second.
     */
    long rankTime() {
        lastRankTime = Math.max(now() / 1000, lastRankTime + 1);
        return lastRankTime;
    }

    String newId(String prefix) {
        return prefix + (nextId++);
    }

    String newSecret() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    /** A six-digit one-time code. */
    String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    Account newAccount() {
        Account account = new Account(String.valueOf(nextUid++), now());
        accounts.put(account.uid, account);
        return account;
    }

    Account account(String uid) {
        Account account = accounts.get(uid);
        return account == null || account.deleted ? null : account;
    }

    /** The account, or the not-found answer. */
    Account existing(String uid) {
        Account account = account(uid);
        if (account == null) {
            throw ApiError.notFound("no user " + uid);
        }
        return account;
    }

    Account accountByToken(String token) {
        Account account = token == null ? null : byToken.get(token);
        return account == null || account.deleted ? null : account;
    }

    /** Opens a session for the account and hands back its token. */
    String issueToken(Account account) {
        String token = newSecret();
        account.tokens.add(token);
        byToken.put(token, account);
        return token;
    }

    void revokeToken(String token) {
        Account account = byToken.remove(token);
        if (account != null) {
            account.tokens.remove(token);
        }
    }

    void revokeAll(Account account) {
        for (String token : account.tokens) {
            byToken.remove(token);
        }
        account.tokens.clear();
    }

    /** The account signed in under this identity, created on first sign-in. */
    Account signIn(String identity) {
        String uid = identities.get(identity);
        Account account = uid == null ? null : account(uid);
        if (account == null) {
            account = newAccount();
            identities.put(identity, account.uid);
        } else {
            account.isNew = false;
        }
        return account;
    }

    Room openRoom(Account anchor) {
        Room room = new Room(newId("L"), anchor.uid, newId("C"), anchor.uid, now());
        rooms.put(room.liveId, room);
        anchor.liveId = room.liveId;
        return room;
    }

    Room room(String liveId) {
        Room room = rooms.get(liveId);
        if (room == null) {
            throw ApiError.notFound("no live " + liveId);
        }
        return room;
    }

    /** The rooms that are on air now, the newest first. */
    List<Room> liveRooms() {
        List<Room> live = new ArrayList<>();
        for (Room room : rooms.values()) {
            if (!"ended".equals(room.state) && account(room.anchorUid) != null) {
                live.add(0, room);
            }
        }
        return live;
    }

    /** A slot that an upload (PUT /media/<id>) fills. */
    Media newUploadSlot() {
        Media slot = new Media(newId("M"));
        media.put(slot.id, slot);
        return slot;
    }

    boolean putMedia(String id, byte[] bytes, String type) {
        Media slot = media.get(id);
        if (slot == null) {
            return false;
        }
        slot.bytes = bytes;
        slot.type = type;
        return true;
    }

    Media media(String id) {
        return media.get(id);
    }

    /**
     * The cloud config (ConfigApi.fetchSection): every namespace changed since the caller's copy.
     * The caller lists its copies in section_utimes as namespace_stamp pairs; the separator
     * between pairs is taken to be any character that can't be part of a pair.
     */
    JsonObject config(String sectionUtimes) {
        Map<String, Long> known = new HashMap<>();
        for (String pair : sectionUtimes.split("[^A-Za-z0-9_.-]+")) {
            int cut = pair.lastIndexOf('_');
            if (cut > 0) {
                try {
                    known.put(pair.substring(0, cut), Long.parseLong(pair.substring(cut + 1)));
                } catch (NumberFormatException e) {
                    // not a pair: nothing is known of that namespace
                }
            }
        }
        JsonObject out = new JsonObject();
        config.forEach((namespace, values) -> {
            if (known.getOrDefault(namespace, 0L) < configTimes.get(namespace)) {
                out.add(namespace, values.deepCopy());
            }
        });
        return out;
    }

    /** Sets one key of a config namespace, which moves the namespace's update time on. */
    void putConfig(String namespace, String key, JsonElement value) {
        config.computeIfAbsent(namespace, n -> new JsonObject()).add(key, value);
        configTimes.put(namespace, Math.max(now() / 1000, configTimes.getOrDefault(namespace, 0L) + 1));
    }
}
