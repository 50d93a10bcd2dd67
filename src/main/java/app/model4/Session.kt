package app.model4

/** The running super-win round (ResponseMapper, from SuperWinState). */
data class Session(
    @JvmField val targetCoinsCost: Long,
    @JvmField val targetJoinNum: Long,
    @JvmField val coinsCost: Long,
    @JvmField val coinsJoin: Long,
    @JvmField val coinsPool: Long,
    @JvmField val winnerLog: List<Slot>,
    @JvmField val joinUsers: List<Info>,
    @JvmField val winners: List<Slot>,
    @JvmField val myCost: Long,
    @JvmField val status: Int,
    @JvmField val cdDuration: Int,
)
