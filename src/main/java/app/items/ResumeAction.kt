package app.items

/**
 * The no-argument callback an animated card's binding gets to resume its host (AnimationHost hands
 * a lambda; the Java factories take it as Function0<Unit>).
 */
typealias ResumeAction = () -> Unit
