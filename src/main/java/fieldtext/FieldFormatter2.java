package fieldtext;

import java.util.List;

/** Builds toString() texts: ends the last field, adds it to the list and hands back the separator. */
public final class FieldFormatter2 {
    private FieldFormatter2() {
    }

    public static String appendLastLongEntry(StringBuilder builder, long value, List<? super String> fields, String separator) {
        fields.add(builder.append(value).toString());
        return separator;
    }
}
