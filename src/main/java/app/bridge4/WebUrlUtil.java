/*
 * Two web-bridge helpers. One refuses anchor users with a toast, otherwise tries to show the pay
 * dialog for the Web scene and posts an event when the dialog is not shown. The other splits a
 * URL's query string into a map from names to values.
 */
package app.bridge4;

import app.strings.ReviewConfig;
import app.activity.AppResources;
import logging.Logger;
import app.activity.ToastUtils;
import eventbus.EventBus;
import app.live.features.TaggedValue;
import app.live.gift.RechargeRewardPanel;
import app.live.model2.EventSceneRef;
import app.user.UserRepository;

import android.net.Uri;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

import qOg.m3_2;

public final class WebUrlUtil {
    public static String emptyString;
    static {
        emptyString = new String(new char[0]);
    }

    /**
     * Returns true only when the user is not an anchor and tryShowPay returned false; in that case
     * an event with id 4116 and the Web scene is posted on the EventBus.
     */
    public static boolean checkLoginAndPermission(FragmentActivity fragmentManager) {
        Logger.INSTANCE.debug(ReviewConfig.decodeString("WsgmepKeqiFywwQerekiv"), ReviewConfig.decodeString("kix keqiViglevki"));
        UserRepository.INSTANCE.getClass();
        if (UserRepository.isAnchorUser()) {
            kotlin.Lazy lazy = ToastUtils.mainLooperLazy;
            ToastUtils.showShortToast(AppResources.getStringById(R.string.ssk));
            return false;
        }
        EventScene scene = EventScene.Web;
        boolean result = !RechargeRewardPanel.PayDialogHelper.tryShowPay(fragmentManager, scene);
        if (result) {
            EventBus eventBus = EventBus.instance;
            EventBus.post(new TaggedValue(4116, new EventSceneRef(scene, ReviewConfig.decodeString(""))));
        }
        return result;
    }

    public static HashMap parseQueryParams(String url) {
        String paramsStr = Uri.parse(url).getQuery();
        // Uri.getQuery gives null when the URL has no query part, which yields an empty map.
        if (paramsStr == null) {
            return new HashMap();
        }

        // Shifts the printable separator character back into place
        char[] separator = new char[1];
        // Characters 33 to 127 map to ((c - 37) mod 94) + 33 and all others pass through; for
        // example, '%' (37) becomes '!' (33), and '!' wraps around to '{' (123).
        int charAt = "*".charAt(0);
        if (charAt <= 127 && charAt >= 33) {
            charAt -= 37;
            int shifted = charAt % 94;
            charAt = (shifted < 0 ? shifted + 94 : shifted) + 33;
        }
        separator[0] = (char) charAt;
        // The split result is iterated as String segments, one per query entry.
        Iterable entries = (Iterable) m3_2.beB(paramsStr, new String[]{new String(separator)}, 0, 6);
        HashMap map = new HashMap();

        for (Object entry : entries) {
            // Only the first two parts are read: part 0 is the name, and part 1, if present, is
            // the value; a missing value becomes an empty string.
            List stringList = m3_2.beB((String) entry,
                    new String[]{ReviewConfig.decodeString("A")}, 2, 2);
            String paramsName = (String) stringList.get(0);
            String paramsValue = stringList.size() > 1 ? (String) stringList.get(1) : "";
            // Missing and empty values both end up with the same decoded fallback.
            if (paramsValue.length() == 0) {
                paramsValue = null;
            }

            if (paramsValue == null) {
                paramsValue = ReviewConfig.decodeString("");
            }

            Pair it = new Pair(paramsName, paramsValue);
            // A repeated name keeps its last value, because HashMap.put overwrites.
            map.put(it.getFirst(), it.getSecond());
        }

        return map;
    }
}
