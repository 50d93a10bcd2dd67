package futures

import java.util.concurrent.Future

object AppEntry {
    /** Blocks until [future] completes and returns its value; its failure is thrown here. */
    @JvmStatic
    fun <T> await(future: Future<T>): T = future.get()
}
