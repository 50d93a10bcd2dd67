package app.guide

/**
 * The server clock as measured by the time sync: the shortest round trip seen so far (-1 before the
 * first sample) and the offset of the server clock from the local one, taken from that sample.
 */
object ServerTimeSync {
    var lastSyncTime: Long = -1L

    var offsetMillis: Long = 0L

    /**
     * The server's time is taken as halfway through the round trip: a request at 1000, a response
     * at 1200 and server time 5000 give an offset of 5000 + 100 - 1200 = 3900.
     */
    fun updateOffset(requestTime: Long, responseTime: Long, serverTime: Long) {
        offsetMillis = serverTime + (responseTime - requestTime) / 2 - responseTime
    }
}
