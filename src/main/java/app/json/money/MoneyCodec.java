/*
 * Converts Moneta Money values to and from fastjson JSON objects that have two entries, the amount
 * and the currency. The shared INSTANCE holds no state, so one object serves every call. Both keys
 * come from ReviewConfig.decodeString, so write and read must use the same decoded keys for a
 * value to round-trip.
 */
package app.json.money;

import app.platform.compat.Deserializer;
import app.strings.ReviewConfig;

import parser.ParserContext;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

import params.ParamMap;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.money.Monetary;

import org.javamoney.moneta.Money;

public final class MoneyCodec implements ObjectSerializer, Deserializer {
    public static final MoneyCodec INSTANCE = new MoneyCodec();

    /**
     * A null value is written as JSON null. Otherwise the amount is written through
     * getNumberStripped, so 10.50 goes out as 10.5.
     */
    @Override
    public final void write(JSONSerializer observeUserCall, Object obj, Object obj2, Type type, int i) throws IOException {
        Money money = (Money) obj;
        if (money == null) {
            observeUserCall.writeNull();
            return;
        }
        SerializeWriter writer = observeUserCall.out;
        writer.writeFieldValue('{', ReviewConfig.decodeString("ryqfivWxvmttih"), money.getNumberStripped());
        writer.writeFieldValue(',', ReviewConfig.decodeString("gyvvirg}"), money.getCurrency().getCurrencyCode());
        // 125 is the code of the closing brace that matches the '{' separator written before the
        // first field.
        writer.write(125);
    }

    @Override
    public final int getFastMatchToken() {
        return 0;
    }

    @Override
    public final <T> T read(ParserContext parser, Type type, Object obj) {
        String str;
        ParamMap map = parser.readMap();
        Object obj2 = map.get(ReviewConfig.decodeString("gyvvirg}"));
        // The currency entry may be a nested map, read through a second decoded key, or a plain
        // string. Anything else leaves str null.
        if (obj2 instanceof ParamMap) {
            str = ((ParamMap) obj2).getString(ReviewConfig.decodeString("gyvvirg}Gshi"));
        } else if (obj2 instanceof String) {
            str = (String) obj2;
        } else {
            str = null;
        }
        Object obj3 = map.get(ReviewConfig.decodeString("ryqfivWxvmttih"));
        // Only BigDecimal, Integer and BigInteger amounts are accepted. A Long, a Double or a
        // missing amount falls through to UnsupportedOperationException.
        if ((obj3 instanceof BigDecimal) || (obj3 instanceof Integer) || (obj3 instanceof BigInteger)) {
            return (T) Money.of((Number) obj3, Monetary.getCurrency(str, new String[0]));
        }
        throw new UnsupportedOperationException();
    }
}
