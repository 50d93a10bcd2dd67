package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Products, orders, the monthly card and feedback (AssetsApi, FeedbackApi). An order stays
 * unpaid: payment is a billing service that is not rebuilt, so only a test's own call to
 * `_stub/pay` marks an order paid, which then credits its coins or card days.
 */
final class AssetRoutes {
    private AssetRoutes() {
    }

    static void register(Map<String, Dispatcher.Route> routes, Store store, Settings settings) {
        routes.put("vip/products_with_pay_type", call -> {
            Store.Account me = call.me();
            JsonArray list = new JsonArray();
            boolean firstPay = store.orders.values().stream().noneMatch(o -> o.uid.equals(me.uid) && o.paid);
            for (Store.Product product : store.products.values()) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Integer.parseInt(product.id()));
                item.addProperty("product_id", product.id());
                item.addProperty("product_type", product.type());
                item.addProperty("product_name", product.name());
                item.addProperty("coins", product.coins());
                item.addProperty("display_coins", product.coins());
                item.addProperty("pay_amount", product.price());
                item.addProperty("unit", product.currency());
                list.add(item);
            }
            JsonObject out = new JsonObject();
            out.add("products", list);
            out.addProperty("is_show", true);
            out.addProperty("has_first_pay_product", firstPay);
            return out;
        });
        routes.put("vip/order", call -> {
            Store.Account me = call.me();
            Store.Product product = store.products.get(call.required("product_id"));
            if (product == null) {
                throw ApiError.notFound("no product " + call.str("product_id"));
            }
            Store.Order order = new Store.Order(store.newId("O"), me.uid, product, call.str("pay_type"), store.now());
            store.orders.put(order.id, order);
            JsonObject out = new JsonObject();
            out.addProperty("m_order_id", order.id);
            out.addProperty("uid", me.uid);
            out.addProperty("order_name", product.name());
            out.addProperty("pay_amount", product.price());
            out.addProperty("unit", product.currency());
            out.addProperty("pay_type", order.payType);
            out.addProperty("pay_channel", call.str("pay_channel"));
            out.addProperty("channel_id", call.str("channel_id"));
            out.addProperty("client_type", call.str("client_type"));
            out.addProperty("phone_number", call.str("phone_number"));
            out.addProperty("nickname", me.nickname());
            return out;
        });
        routes.put("_stub/pay", call -> {
            // Only a test's own call reaches this: it stands for the payment that can't be made here.
            Store.Order order = store.orders.get(call.required("m_order_id"));
            if (order == null) {
                throw ApiError.notFound("no order " + call.str("m_order_id"));
            }
            if (!order.paid) {
                order.paid = true;
                Store.Account buyer = store.existing(order.uid);
                buyer.coins += order.product.coins();
                if (order.product.days() > 0) {
                    buyer.vipCardUntil = Math.max(buyer.vipCardUntil, store.now()) + order.product.days() * 24L * 3600 * 1000;
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("m_order_id", order.id);
            out.addProperty("paid", true);
            return out;
        });
        routes.put("_stub/config", call -> {
            // A test's own call: writes one key of the cloud config that ConfigApi then reads.
            store.putConfig(call.required("namespace"), call.required("key"), com.google.gson.JsonParser.parseString(call.required("value")));
            return store.config("");
        });
        routes.put("vip/monthly_card_center", call -> card(store, call.me()));
        routes.put("vip/monthly_card_daily_award", call -> {
            Store.Account me = call.me();
            if (me.vipCardUntil <= store.now()) {
                throw ApiError.conflict("no monthly card");
            }
            if (me.vipAwardDay == store.today()) {
                throw ApiError.conflict("today's award is already taken");
            }
            me.vipAwardDay = store.today();
            me.coins += store.vipCard.get("daily_coins").getAsLong();
            return card(store, me);
        });

        routes.put("sapi/media/mw/upload_tmp", call -> {
            call.me();
            Store.Media slot = store.newUploadSlot();
            JsonObject out = new JsonObject();
            out.addProperty("filename", call.required("filename"));
            out.addProperty("url_put", AccountRoutes.mediaUrl(settings, slot.id));
            return out;
        });
        routes.put("api/feedback/feedback/add_feedback", call -> {
            Store.Account me = call.me();
            Store.Feedback feedback = new Store.Feedback(store.newId("F"), me.uid, call.required("msg"), call.str("ext_content"),
                    call.str("whatsappid"), store.now());
            store.feedback.add(feedback);
            System.out.println("server: feedback " + feedback.id() + " from " + me.uid + ": " + feedback.msg());
            JsonObject out = new JsonObject();
            out.addProperty("feedback_id", feedback.id());
            return out;
        });
    }

    /** VipCardModel: the card's state and today's award. */
    private static JsonObject card(Store store, Store.Account me) {
        boolean active = me.vipCardUntil > store.now();
        JsonObject award = new JsonObject();
        award.addProperty("item_type", "coin");
        award.addProperty("item_amount", store.vipCard.get("daily_coins").getAsInt());
        award.addProperty("item_valid", active && me.vipAwardDay != store.today());
        JsonArray today = new JsonArray();
        today.add(award);
        JsonObject card = new JsonObject();
        card.addProperty("card_type", store.vipCard.get("card_type").getAsString());
        card.addProperty("is_purchased", active);
        card.addProperty("expire_at", active ? me.vipCardUntil / 1000 : 0);
        card.add("today_award_list", today);
        JsonArray cards = new JsonArray();
        cards.add(card);
        JsonObject out = new JsonObject();
        out.add("monthly_card_list", cards);
        out.add("daily_award_list", cards.deepCopy());
        out.addProperty("main_title", store.vipCard.get("main_title").getAsString());
        out.addProperty("sub_title", store.vipCard.get("sub_title").getAsString());
        return out;
    }
}
