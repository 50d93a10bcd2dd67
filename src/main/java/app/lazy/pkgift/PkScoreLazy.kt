/*
 * On first read, resolves FrameProvider through RalraTia and takes ScoreRepositoryProvider's
 * repository from its frame; the lazy delegate then returns that instance.
 */
package app.lazy.pkgift

import app.ext.get
import app.lazy.pkmatch.FrameProvider
import com.syradex.lib.ralratia.RalraTia

val repository by lazy {
    RalraTia.RalraTiaCompanion.resolveInstance(FrameProvider::class.java)
            .frame
            .get(ScoreRepositoryProvider::class.java)
            .getRepository()
}
