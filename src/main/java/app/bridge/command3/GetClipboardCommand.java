package app.bridge.command3;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.archive.Log2;
import app.collections.JsonBuilder;
import app.jsbridge.api.JsHandler;
import bridge.json.ResponseFactory;
import com.syradex.lib.js_bridge.model.JsResponseBody;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import strings.StringTable;

import java.util.Map;

/**
 * Hands the system clipboard's text to the JS side as {"text": ...}: the web page's counterpart
 * of SetClipboardCommand (and of the game bridge's app.bridge.command.ClipboardCommand, whose
 * answer has the same data). An empty clipboard gives ""; a failure gives code 20001.
 */
public final class GetClipboardCommand implements JsHandler {

    private final Context context;

    public GetClipboardCommand(Context context) {
        this.context = context;
    }

    @Override
    public final String name() {
        return StringTable.decodeString("kixGpmtfsevh");
    }

    @Override
    public final Object sendRequest(Map<String, ? extends Object> params, Continuation<? super JsResponseBody> completion) {
        try {
            ClipData clipData = ((ClipboardManager) this.context.getSystemService(StringTable.decodeString("gpmtfsevh"))).getPrimaryClip();
            CharSequence text = clipData != null && clipData.getItemCount() > 0 ? clipData.getItemAt(0).getText() : null;
            String clipText = text != null ? text.toString() : "";
            return ResponseFactory.success(JsonBuilder.singletonMap(new Pair<>(StringTable.decodeString("xi|x"), clipText)), null);
        } catch (Exception error) {
            Log2.INSTANCE.e("1a2a3464fb", "03514" + error);
            return ResponseFactory.respond(null, 20001, error.getMessage());
        }
    }
}
