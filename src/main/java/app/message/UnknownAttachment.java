/*
 * Fallback attachment created with type 0 for types the parser does not recognise. It keeps the
 * raw data map as JSON so toMap can rebuild it. It reports tips text, falling back to an app
 * string resource.
 */
package app.message;

import android.content.Context;
import android.text.TextUtils;

import com.syradex.lite.vibe.app.R;
import com.netease.nim.uikit.business.session.custom.UnknownMsgProvider;

import app.core3.AppApplication;
import json.ParamMap;
import json.ParamMapParser;

public final class UnknownAttachment extends TypedAttachment implements UnknownMsgProvider {
    private String unsupportedTips;
    private String content;

    public UnknownAttachment() {
        super(0);
    }

    @Override
    public final void decodeFields(ParamMap map) {
        // Stores the whole map as a JSON string rather than picking fields; the parser calls this
        // only with a non-null map.
        this.content = map.toJsonString();
    }

    public final void setUnsupportedTips(String tips) {
        // Null is stored as an empty string, which getUnsupportedTips then treats as unset.
        if (tips == null) {
            tips = "";
        }
        this.unsupportedTips = tips;
    }

    @Override
    public final String getUnsupportedTips() {
        String tips = unsupportedTips;
        // Empty or null tips are replaced by R.string.sui, read from AppApplication.instance.
        if (TextUtils.isEmpty(tips)) {
            Context context = AppApplication.instance;
            if (context == null) context = null;
            String fallback = context.getString(R.string.sui);
            tips = fallback;
        }
        return tips;
    }

    @Override
    public final ParamMap toMap() {
        ParamMap params;
        try {
            params = ParamMapParser.parse(this.content);
        } catch (Exception e) {
            // If the stored JSON cannot be parsed, toMap returns null, and toJson then writes no
            // data entry.
            params = null;
        }
        return params;
    }

    @Override
    public final String getAttachType() {
        return getUnsupportedTips();
    }
}
