/*
 * Resolves payment handlers from the plugin sessions returned by SdkBootstrap.getTasks and
 * supplies helpers used while applying a payment config. The helpers find the handler for a tran
 * type, check whether a handler supports an option for a pMidGroup, build the disk cache key for a
 * merchant, country and channel, and map a numeric view type to a TranOption. Instances only carry
 * an order and a listener. The static helpers keep no state of their own and read the sessions'
 * handler caches on each call.
 */
package app.sdk.payment;

import app.bootstrap3.SdkBootstrap;
import app.payment.flow.PaymentListener;
import app.tran.registry.PaymentCallback;
import app.tran.registry.PaymentSession;

import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import text.StringOutline;
import unnamed.BuilderOutline;

/**
 * 支付路由类
 * 用于处理支付路由相关逻辑，包括查找支付处理器、构建缓存key、转换支付选项等
 */
public final class PaymentRouter {
    /**
     * The order whose config is being loaded; ConfigCallback reads it for analytics, caching and
     * option registration.
     */
    public final TranOdr tranOdr;
    /**
     * Typed as the empty Listener interface although the constructor takes a PaymentListener;
     * ConfigCallback casts it back to PaymentListener.
     */
    public final Listener listener;

    /**
     * 构造函数
     *
     * @param tranOdr  交易订单对象
     * @param listener 支付路由监听器
     */
    public PaymentRouter(TranOdr tranOdr, PaymentListener listener) {
        this.tranOdr = tranOdr;
        this.listener = listener;
    }

    /**
     * 支付路由监听器接口
     */
    public interface Listener {
    }

    /**
     * Returns false at once for an empty pMidGroup or a null option. With a tran type, only that
     * type's handler is asked, and the result is false when none is found. Without one, every
     * handler of every session is asked in turn and the first that accepts returns true.
     */
    public static boolean supportsOption(String tranType, TranOption bankOption, String pMidGroup) {
        if (TextUtils.isEmpty(pMidGroup)) return false;
        if (bankOption == null) return false;

        boolean result = false;
        if (TextUtils.isEmpty(tranType)) {
            ArrayList<PaymentSession> plugins = (ArrayList<PaymentSession>) SdkBootstrap.getTasks();
            for (PaymentSession plugin : plugins) {
                if (TextUtils.isEmpty(pMidGroup)) continue;
                Set<Map.Entry<String, PaymentCallback>> entries = plugin.cache.entrySet();
                for (Map.Entry<String, PaymentCallback> entry : entries) {
                    PaymentCallback handler = entry.getValue();
                    if (handler.checkOption(bankOption, pMidGroup)) {
                        return true;
                    }
                }
            }
        } else {
            PaymentCallback handler = findHandler(tranType);
            if (handler != null) result = handler.checkOption(bankOption, pMidGroup);
        }
        return result;
    }

    /**
     * Sessions are searched in the order getTasks returns them, so when two sessions register the
     * same tran type the earlier one wins. An empty or null type returns null without searching.
     */
    public static PaymentCallback findHandler(String tranType) {
        if (TextUtils.isEmpty(tranType)) return null;
        ArrayList<PaymentSession> plugins = (ArrayList<PaymentSession>) SdkBootstrap.getTasks();
        for (PaymentSession plugin : plugins) {
            PaymentCallback handler = (PaymentCallback) plugin.cache.get(tranType);
            if (handler != null) return handler;
        }
        return null;
    }

    /**
     * Null parts are replaced by empty strings before joining, so buildKey(null, country, channel)
     * and buildKey("", country, channel) produce the same key.
     */
    public static String buildKey(String mid, String country, String channelId) {
        if (mid == null) {
            char[] chars = new char[0];
            mid = new String(chars);
        }
        if (country == null) {
            char[] chars = new char[0];
            country = new String(chars);
        }
        if (channelId == null) {
            char[] chars = new char[0];
            channelId = new String(chars);
        }
        StringBuilder sb = new StringBuilder();
        BuilderOutline.appendAll("lmwxsv}cxvercx}tic", sb, mid, "c", country);
        return StringOutline.concat("c", sb, channelId);
    }

    /**
     * 将视图类型对应的 int 数值转换为 TranOption 枚举
     *
     * @param viewType 视图类型对应的 int 数值
     * @return 对应的 TranOption 枚举值
     */
    public static TranOption toTranOption(int viewType) {
        // View types 3 and 4, 5 and 6, and 7 and 8 each share one option name, 2 and 10 have their
        // own, and every other value, including 0, 1 and 9, falls to the default case.
        String option;
        switch (viewType) {
            case 2: {
                char[] arr0 = new char[4];
                String s0 = "Gevh";
                for (int x = 0; x < 4; x++) {
                    int c = s0.charAt(x);
                    if (c <= 127 && c >= 33) {
                        // Each printable code goes through DB.hW; a negative result is raised by
                        // 94 and the value is then offset by 33. A space, being below 33, is
                        // copied unchanged.
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    arr0[x] = (char) c;
                }
                option = new String(arr0);
                break;
            }
            case 3:
            case 4: {
                char[] arr1 = new char[3];
                String s1 = "Ytm";
                for (int x = 0; x < 3; x++) {
                    int c = s1.charAt(x);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    arr1[x] = (char) c;
                }
                option = new String(arr1);
                break;
            }
            case 5:
            case 6: {
                char[] arr2 = new char[7];
                String s2 = "[eppixw";
                for (int x = 0; x < 7; x++) {
                    int c = s2.charAt(x);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    arr2[x] = (char) c;
                }
                option = new String(arr2);
                break;
            }
            case 7:
            case 8: {
                char[] arr3 = new char[11];
                String s3 = "Rix Feromrk";
                for (int x = 0; x < 11; x++) {
                    int c = s3.charAt(x);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    arr3[x] = (char) c;
                }
                option = new String(arr3);
                break;
            }
            case 10: {
                char[] arr4 = new char[9];
                String s4 = "WmqtpiTe}";
                for (int x = 0; x < 9; x++) {
                    int c = s4.charAt(x);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    arr4[x] = (char) c;
                }
                option = new String(arr4);
                break;
            }
            default: {
                // The default case decodes an empty literal, so its loop never runs and the
                // looked-up name is empty.
                char[] arr5 = new char[0];
                String s5 = "";
                for (int x = 0; x < 0; x++) {
                    int c = s5.charAt(x);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    arr5[x] = (char) c;
                }
                option = new String(arr5);
                break;
            }
        }
        // The decoded name is turned into the enum by TranOption.get, so what an unmatched or
        // empty name yields depends on that method.
        return TranOption.get(option);
    }

}
