package app.bridge.command;

import androidx.appcompat.widget.DB;

import app.collections.JsonBuilder;
import kotlin.coroutines.Continuation;
import app.game3.Logger;
import kotlin.Pair;
import app.rpc.RequestClient;
import app.text.MapUtil;

import com.syradex.lib.ralratia.RalraTia;

import java.util.Map;

import nestedmap.NestedConcurrentMap;

public final class ServiceTimeCommand implements Command {

    public final String tag = ServiceTimeCommand.class.getSimpleName();

    @Override
    public final String name() {
        // Decode the command name at runtime
        char[] chars = new char[13];
        for (int i = 0; i < 13; i++) {
            int c = "kixWivzivXmqi".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }

    @Override
    public final Object execute(Map<?, ?> params, Continuation<? super Map<?, ?>> continuation) {
        Logger.INSTANCE.debug(this.tag, MapUtil.format("bf987f0", params));

        char[] keyChars = new char[19];
        for (int i = 0; i < 19; i++) {
            int c = "ccettcnsmrxchijeypx".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            keyChars[i] = (char) c;
        }
        String keyContent = new String(keyChars);

        // Stays null when lookup or creation fails, and the returned time then falls back to 0.
        RequestClient clientInstance = null;
        try {
            RalraTia joint = RalraTia.getInstance();
            // Reuse a cached instance, otherwise create one from the registered router class
            NestedConcurrentMap routerMap = joint.getSoftRouterInstanceMap();
            Object cached;
            // The soft instance map may be null; lookup and caching are then skipped and a new
            // client is created on each call.
            if (routerMap != null) {
                cached = routerMap.get(RequestClient.class, keyContent);
            } else {
                cached = null;
            }
            RequestClient client = cached instanceof RequestClient ? (RequestClient) cached : null;

            if (client == null) {
                Class routerClass = (Class) joint.getRoutersMap().get(RequestClient.class, keyContent);
                Object instance;
                if (routerClass != null) {
                    // newInstance needs an accessible no-arg constructor. Any failure is caught
                    // below.
                    instance = routerClass.newInstance();
                } else {
                    instance = null;
                }
                client = instance instanceof RequestClient ? (RequestClient) instance : null;

                if (client != null) {
                    NestedConcurrentMap softRouterMap = joint.getSoftRouterInstanceMap();
                    if (softRouterMap != null) {
                        // Cached so later calls reuse this client. Two first calls running
                        // together may each create their own.
                        softRouterMap.put(RequestClient.class, keyContent, client);
                    }
                }
            }
            clientInstance = client;
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // The value under the time key is the client's nextSequence, or 0 when no client exists.
        long serviceTime = clientInstance != null ? clientInstance.nextVersion() : 0L;

        char[] chars = new char[4];
        for (int i = 0; i < 4; i++) {
            int c = "xmqi".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String timeKey = new String(chars);
        return JsonBuilder.singletonMap(new Pair<>(timeKey, new Long(serviceTime)));
    }
}
