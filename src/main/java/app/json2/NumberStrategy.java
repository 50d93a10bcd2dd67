/*
 * Gson strategy that reads every JSON number as a double, then returns Double for fractional
 * values, Integer for whole values in int range, and Long otherwise.
 */
package app.json2;

import com.google.gson.ToNumberStrategy;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

public final class NumberStrategy implements ToNumberStrategy {
    @Override
    public final Number readNumber(JsonReader jsonReader) throws IOException {
        double doubleVal = jsonReader.nextDouble();
        // For example, 3.5 stays Double, 3.0 becomes Integer 3 and 5e9 becomes Long 5000000000.
        if (doubleVal % 1.0 != 0.0) {
            return Double.valueOf(doubleVal);
        }
        // Whole numbers outside the int range are returned as long
        if (doubleVal >= Integer.MIN_VALUE && doubleVal <= Integer.MAX_VALUE) {
            return Integer.valueOf((int) doubleVal);
        }
        return Long.valueOf((long) doubleVal);
    }
}
