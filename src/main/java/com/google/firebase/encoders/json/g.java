/*
 * An object encoder that hands any object, with its context cast to ObjectEncoderContext, to
 * JsonDataEncoderBuilder.u.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class g implements ObjectEncoder {
    @Override // ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        JsonDataEncoderBuilder.u(obj, (ObjectEncoderContext) obj2);
    }
}
