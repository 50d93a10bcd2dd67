package app.lazy.pkgift

import app.ext.get
import app.lazy.pkmatch.FrameProvider
import com.syradex.lib.ralratia.RalraTia

/**
 * The first read triggers the lookup, and every later read shares the cached result.
 */
val api by lazy {
    RalraTia.RalraTiaCompanion.resolveInstance(FrameProvider::class.java)
            .frame
            .get(RepositoryProvider::class.java)
            .getRepository()
}
