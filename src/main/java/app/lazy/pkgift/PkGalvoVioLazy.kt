/*
 * On first read, resolves FrameSource through RalraTia and takes the remote source from
 * RemoteSourceProvider in its frame, then keeps it.
 */
package app.lazy.pkgift

import app.ext.get
import app.lazy.pkmatch.FrameSource
import com.syradex.lib.ralratia.RalraTia

val api by lazy {
    RalraTia.RalraTiaCompanion.resolveInstance(FrameSource::class.java)
            .frame
            .get(RemoteSourceProvider::class.java)
            .getRemoteSource()
}
