package app.log2

/** Event parameters by name, kept in the order they were put. */
class OrderedStringMap : LinkedHashMap<String, String?>()
