/*
 * Wraps one JSON element from the configuration and converts it on demand. The numeric and boolean
 * readers accept either a matching JSON primitive or a string holding the value. They log parse
 * failures under logTag through CardLoader's logger when one is set, and fall back to zero or
 * false. A non-primitive element yields the same fallback without logging. Object conversions go
 * through ConfigManager.gson and keep the first non-null result, with one cache for Class requests
 * and one for Type requests.
 */
package app.config.impl;

import app.config.api.ConfigValue;
import app.config3.Logger;
import app.game.LayoutUtils;
import app.strings.ReviewConfig;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.syradex.lib.cloudconfig.core.ConfigManager;

import java.lang.reflect.Type;

public final class JsonConfigValue implements ConfigValue{

    public final JsonElement json;
    /**
     * Cache for getAsType; null means not yet converted or conversion failed, so both cases retry
     * on the next call.
     */
    public Object cachedTypedValue;
    /**
     * Cache for getAs, separate from the Type cache; it holds one object whatever class is
     * requested later.
     */
    public Object cachedValue;
    public final String logTag;

    public JsonConfigValue(JsonElement jsonElement) {
        this.json=jsonElement;
        // shifts each printable ASCII character by -4, wrapping within the 94-character range
        char[] cs = new char[18];
        for (int i = 0; i < 18; i++) {
            int charAt = "HijeypxGsrjmkZepyi".charAt(i);
            // Characters outside 33..127 are copied unchanged.
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int wrapped = charAt % 94;
                // Java's % keeps the sign, so negatives need lifting: for '!' (33), 33-37 gives
                // -4, raised to 90, then 123.
                if (wrapped < 0) {
                    wrapped += 94;
                }
                charAt = wrapped + 33;
            }
            cs[i] = (char) charAt;
        }
        this.logTag = new String(cs);
    }
    @Override
    public String asString() {
        JsonElement e= json;
        // Only string primitives return their raw text: a string hi returns hi, where toString
        // would have added quotes. Numbers, booleans, null, arrays and objects return their JSON
        // form.
        if(e.isJsonPrimitive()){
            String rtr=isJSONPrimitiveString((JsonPrimitive)e);
            if(rtr!=null)
                return rtr;
        }
        return e.toString();
    }

    private String isJSONPrimitiveString(JsonPrimitive jsonPrimitive){
        if(jsonPrimitive.isString()) {
                return jsonPrimitive.getAsString();
        }
        return null;
    }
    @Override
    public int getAsInt() {
        JsonElement e=json;
        if((e.isJsonPrimitive())){
            JsonPrimitive p=(JsonPrimitive)e;
            if(p.isNumber())
                return p.getAsInt();

            // String values are parsed with Integer.parseInt: "42" gives 42, while "4.2" or ""
            // throws, is logged, and gives 0.
            if(p.isString()){
                int integer=0;
                try {
                    integer = Integer.parseInt(p.getAsString());
                }catch (NumberFormatException numberFormatException) {
                    Logger logger= CardLoader.INSTANCE.logger();
                    if(logger!=null)
                        logger.e(logTag,ReviewConfig.decodeString("gsrjmkZepyi mw ")+json+ReviewConfig.decodeString(" erh ewMrx ivvsv"), numberFormatException);
                }
                return integer;
            }
        }
        // Booleans, JSON null, arrays and objects all give 0 without logging.
        return 0;
    }

    @Override
    public double asDouble() {
        JsonElement jsonElement=json;
        if(jsonElement.isJsonPrimitive()){
            JsonPrimitive p=(JsonPrimitive)jsonElement;

            if(p.isNumber()){
                return p.getAsDouble();
            }
            // Example: "2.5" gives 2.5; "abc" is logged and gives 0.0.
            if(p.isString()){
                double d=0.0;
            try{
                d= Double.parseDouble(p.getAsString());
            }catch (NumberFormatException e){
                Logger logger=CardLoader.INSTANCE.logger();
                if(logger!=null)
                    logger.e(logTag,ReviewConfig.decodeString("gsrjmkZepyi mw ")+json+ReviewConfig.decodeString(" erh ewHsyfpi ivvsv"),e);
            }

                return d;

            }

        }

        return 0.0;
    }

    @Override
    public long asLong() {
        JsonElement jsonElement = json;
        if (jsonElement.isJsonPrimitive()) {
            JsonPrimitive p= (JsonPrimitive)jsonElement;
            if (p.isNumber()) {
                return p.getAsLong();
            }
            // Long.parseLong rejects decimals and values outside the long range; both are logged
            // and give 0.
            if (p.isString()) {
               long k = 0L;
                try {
                    k = Long.parseLong(p.getAsString());
                } catch (NumberFormatException e) {
                    Logger l =CardLoader.INSTANCE.logger();
                    if(l!=null){
                        l.e(logTag,ReviewConfig.decodeString("gsrjmkZepyi mw ")+ json +ReviewConfig.decodeString(" erh ewPsrk ivvsv"),e);}


                }
                return k;
            }
        }
        return 0L;
    }
    @Override
    public boolean asBoolean() {
        JsonElement j= json;
        if(j.isJsonPrimitive()){
            JsonPrimitive p=(JsonPrimitive)j;

            if(p.isBoolean())
                return p.getAsBoolean();
            if(p.isString()){
                boolean b = false;

                try {
                    // Boolean.parseBoolean is case-insensitive and returns false for anything but
                    // "true": "TRUE" gives true, while "yes" and "1" give false.
                    b=Boolean.parseBoolean(p.getAsString());
                } catch (Exception e) {
                    Logger l= CardLoader.INSTANCE.logger();
                    if(l!=null){
                        l.e(logTag,ReviewConfig.decodeString("gsrjmkZepyi mw ")+json+ReviewConfig.decodeString(" erh ewFsspier ivvsv"),e);

                    }

                }
                return b;
            }
        }
        // Numbers, JSON null, arrays and objects give false; the number 1 is not read as true.
        return false;
    }
    @Override
    public <T> T getAsType(Type type) {
        T rtr;
        JsonElement jsonElement=json;
        // A stored non-null result is returned without converting again, and the type argument is
        // not compared, so the first successful type wins for this instance.
        if((rtr= (T) cachedTypedValue)!=null){
            return rtr;
        }

try{
    cachedTypedValue=ConfigManager.gson.fromJson(jsonElement,type);
}catch (Exception e) {
    Logger l= CardLoader.INSTANCE.logger();
    if(l!=null) {
        l.e(logTag,
                LayoutUtils.concat("- ivvsv", new StringBuilder().append(ReviewConfig.decodeString("gsrjmkZepyi mw ")).append(jsonElement)
                        .append(ReviewConfig.decodeString(" erh ewSfnigx,")).append(type)),
                e);
    }
    }
    return (T) cachedTypedValue;
    }

    @Override
    public <T> T getAs(Class<T> type) {
        T rtr;
        JsonElement jsonElement= json;
        // As with getAsType, the first non-null object is reused for every later class, and a
        // failed or null conversion retries.
        if((rtr= (T) cachedValue)!= null){
            return rtr;
        }

        try{
            cachedValue=ConfigManager.gson.fromJson(jsonElement,type);
        }catch (Exception e){
            Logger l=CardLoader.INSTANCE.logger();
            if(l!=null) {
                l.e(logTag,
                        LayoutUtils.concat("- ivvsv", new StringBuilder().append(ReviewConfig.decodeString("gsrjmkZepyi mw ")).append(jsonElement)
                                .append(ReviewConfig.decodeString(" erh ewSfnigx,")).append(type)),
                        e);
            }
        }

        return(T) cachedValue;
    }
}
