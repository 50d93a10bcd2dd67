/*
 * A JSON value encoder for strings. It casts the value to String and the context to
 * ValueEncoderContext, then delegates to JsonDataEncoderBuilder.aK.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

public final class aK implements ValueEncoder {
    @Override // ValueEncoder
    public final void encode(Object obj, Object obj2) {
        JsonDataEncoderBuilder.aK((String) obj, (ValueEncoderContext) obj2);
    }
}
