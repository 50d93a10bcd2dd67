/*
 * Holds the server's order response and the requested order for one FC Web payment on top of the
 * inherited callback base. It also builds one shared static log tag when the class loads, and
 * FcWebPayTask writes through that tag.
 */
package app.web3;

import androidx.appcompat.widget.DB;

import com.renvero.fcweb.network.FCWebOdrResponse;
import com.renvero.yapsdk.yap.model.TranOdr;

import app.core5.Logger;

import yap.callback.YapPayCallbackBase;

/**
 * FC Web 支付的状态维护
 */
public final class FcWebPayState extends YapPayCallbackBase
{
    /**
     * FCWeb 订单返回数据
     */
    public FCWebOdrResponse response;

    /**
     * 请求订单数据
     */
    public TranOdr order;

    /**
     * Built once in the static block below and shared by every instance; FcWebPayTask reads it
     * directly for all of its log lines.
     */
    public static final Logger.ActivityHelper logTag;

    static
    {
        char[] chars = new char[16];
        for(int i = 0; i < 16; i++)
        {
            int c = "JG[ifWivzmgiMqtp".charAt(i);
            // Only code points 33 through 127 are remapped; any other character, such as a space,
            // is copied unchanged.
            if(c <= 127 && c >= 33)
            {
                int shifted = DB.hW(c, 33, 4, 94);
                // A negative result is wrapped by adding 94 before the offset of 33 is applied.
                if(shifted < 0)
                    shifted += 94;
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        logTag = new Logger.ActivityHelper(new String(chars));
    }
}
