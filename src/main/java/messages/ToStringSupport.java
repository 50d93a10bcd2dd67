package messages;

import java.util.List;

/** A message's text: adds the builder's label and the value as one entry, and hands back the separator. */
public final class ToStringSupport {
    private ToStringSupport() {
    }

    public static String addField(Object value, StringBuilder builder, List<? super String> fields, String separator) {
        fields.add(builder.append(value).toString());
        return separator;
    }
}
