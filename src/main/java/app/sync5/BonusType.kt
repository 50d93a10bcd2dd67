package app.sync5

/**
 * What an intimacy bonus pays (BonusScoreCmd's bonus_type: 1 beans, 2 a specie share, anything
 * else none); PrivateCallFragment shows the call gain by it.
 */
enum class BonusType {
    NONE,
    BEAN,
    SPECIE,
}
