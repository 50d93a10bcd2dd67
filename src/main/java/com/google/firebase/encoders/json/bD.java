/*
 * A JSON value encoder for booleans. It casts the value to Boolean and the context to
 * ValueEncoderContext, then delegates to JsonDataEncoderBuilder.fg.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

public final class bD implements ValueEncoder {
    @Override // ValueEncoder
    public final void encode(Object obj, Object obj2) {
        JsonDataEncoderBuilder.fg((Boolean) obj, (ValueEncoderContext) obj2);
    }
}
