/*
 * Pings each address concurrently on the IO dispatcher and returns the addresses ordered by the
 * value PingRunner.ping reports, smallest first. One async probe starts per address, all are
 * awaited, and the address-latency pairs are sorted by the nested comparator before the latencies
 * are dropped.
 */
package app.latency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.net.InetAddress

/**
 * Pings every address in parallel and returns them sorted by latency
 * ascending; addresses that could not be pinged (Long.MAX_VALUE) sink to the back.
 */
class AddressProbeJob(private val addresses: List<InetAddress>) {

    suspend fun run(): List<InetAddress> = withContext(Dispatchers.IO) { probeAll() }

    private suspend fun CoroutineScope.probeAll(): List<InetAddress> {
        val probes = addresses.map { addr -> async { probeAddress(addr) } }
        val waited = probes.map { it.await() }
        // sortedWith is stable, so addresses with equal latencies keep their input order.
        val sortedPairs = waited.sortedWith(AddressLatencyComparator())
        return sortedPairs.map { it.first }
    }

    private suspend fun probeAddress(address: InetAddress): Pair<InetAddress, Long> {
        // A null hostAddress skips the ping and sorts last.
        val hostAddress = address.hostAddress ?: return address to Long.MAX_VALUE
        val latency = PingRunner.ping(10000, 1, hostAddress)
        return address to latency
    }

    internal class AddressLatencyComparator : Comparator<Pair<InetAddress, Long>> {
        override fun compare(a: Pair<InetAddress, Long>, b: Pair<InetAddress, Long>): Int = compareValues(a.second, b.second)
    }
}
