package annotations

/** Marks some of UserInfo's fields (user_business, income_mod ...); nothing reads the mark. */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class PropertyMarker
