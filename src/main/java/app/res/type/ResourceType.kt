package app.res.type

/** A resource type under the name Android's resource tables give it. */
enum class ResourceType(val typeName: String) {
    DIMEN("dimen"),
}
