/*
 * On first read, resolves FrameProvider through RalraTia and takes RepositoryProvider's second
 * repository from its frame, then keeps it.
 */
package app.lazy.pk

import app.ext.get
import app.lazy.pkmatch.FrameProvider
import com.syradex.lib.ralratia.RalraTia

val repository by lazy {
    RalraTia.RalraTiaCompanion.resolveInstance(FrameProvider::class.java)
            .frame
            .get(RepositoryProvider::class.java)
            .getRepository2()
}
