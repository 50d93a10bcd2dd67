package util

/** A user's gender as the user lists show it; Unset when the user has not chosen one. */
enum class Gender2 {
    None,
    Male,
    Female,
    Unset,
}
