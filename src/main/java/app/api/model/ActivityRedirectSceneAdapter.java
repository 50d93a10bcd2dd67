/*
 * Turns the numbers read from the wire into ActivityRedirectScene constants, so that protobuf
 * decoding can give a numeric field back as its enum value.
 */
package app.api.model;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class ActivityRedirectSceneAdapter extends EnumAdapter {
    public ActivityRedirectSceneAdapter(kotlin.jvm.internal.ClassReference type, Syntax syntax, WireEnum defaultValue) {
        super(type, syntax, defaultValue);
    }

    @Override
    public final WireEnum fromValue(int value) {
        switch (value) {
            case 0:
                return ActivityRedirectScene.ACTIVITY_REDIRECT_SCENE_NONE;
            case 1:
                return ActivityRedirectScene.ACTIVITY_REDIRECT_SCENE_IM;
            // Any number other than 0 or 1, including negative ones, yields null instead of a
            // default constant.
            default:
                return null;
        }
    }
}
