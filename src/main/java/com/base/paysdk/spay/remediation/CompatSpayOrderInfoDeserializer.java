/*
 * Gson deserializer for SpayOrderInfo. It first tries ordinary JSON mapping through the context.
 * If that throws, it reads the node as a Base64 string (no line wrapping) of a marshalled Parcel
 * and rebuilds the object through SpayOrderInfo.CREATOR. A null context yields null.
 */
package com.base.paysdk.spay.remediation;

import android.os.Parcel;
import android.util.Base64;

import app.store.Logger;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.syradex.lib.pbspay.SpayOrderInfo;

import java.lang.reflect.Type;

final class CompatSpayOrderInfoDeserializer implements JsonDeserializer<SpayOrderInfo>
{
    @Override
    public SpayOrderInfo deserialize(final JsonElement jsonNode, final Type typeOfT, final JsonDeserializationContext context)
    {
        SpayOrderInfo spayOrderInfo;
        try
        {
            spayOrderInfo = context != null ? context.deserialize(jsonNode, typeOfT) : null;
        } catch (final Exception e)
        {
            Logger.debug(LogTags.logTag, "compat convert SpayOrderInfo json: " + jsonNode);
            final Parcel parcel = Parcel.obtain();
            // A node that is not a string primitive, or not valid Base64, makes this fallback
            // throw out of the method.
            final byte[] bytes = Base64.decode(jsonNode.getAsJsonPrimitive().getAsString(), Base64.NO_WRAP);
            parcel.unmarshall(bytes, 0, bytes.length);
            // Rewinds to 0 after unmarshall so createFromParcel reads from the first byte.
            parcel.setDataPosition(0);
            spayOrderInfo = SpayOrderInfo.CREATOR.createFromParcel(parcel);
            // Releases the pooled Parcel after the object is created.
            parcel.recycle();
        }
        return spayOrderInfo;
    }

    public CompatSpayOrderInfoDeserializer()
    {
    }
}
