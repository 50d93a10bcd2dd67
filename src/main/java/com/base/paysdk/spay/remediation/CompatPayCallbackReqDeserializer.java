/*
 * Gson deserializer for PayCallbackReq. It first tries ordinary JSON mapping through the context.
 * If that throws, it treats the node as a string holding Base64 bytes (no line wrapping) of a
 * marshalled Parcel and rebuilds the object through its CREATOR. A null context yields null.
 */
package com.base.paysdk.spay.remediation;

import android.os.Parcel;
import android.util.Base64;

import app.store.Logger;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.syradex.lib.pbspay.PayCallbackReq;

import java.lang.reflect.Type;

final class CompatPayCallbackReqDeserializer implements JsonDeserializer<PayCallbackReq>
{
    @Override
    public PayCallbackReq deserialize(final JsonElement jsonNode, final Type typeOfT, final JsonDeserializationContext context)
    {
        PayCallbackReq payCallbackReq;
        try
        {
            payCallbackReq = context != null ? context.deserialize(jsonNode, typeOfT) : null;
        } catch (final Exception e)
        {
            Logger.debug(LogTags.logTag, "compat convert PayCallbackReq json: " + jsonNode);
            final Parcel parcel = Parcel.obtain();
            // If the node is not a string primitive or not valid Base64, this fallback throws out
            // of the method.
            final byte[] bytes = Base64.decode(jsonNode.getAsJsonPrimitive().getAsString(), Base64.NO_WRAP);
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the position at the end of the data; resetting it to 0 lets
            // createFromParcel read from the start.
            parcel.setDataPosition(0);
            payCallbackReq = PayCallbackReq.CREATOR.createFromParcel(parcel);
            // Returns the Parcel to the pool once the object is built.
            parcel.recycle();
        }
        return payCallbackReq;
    }

    public CompatPayCallbackReqDeserializer()
    {
    }
}
