/*
 * On first read, resolves FrameProvider through RalraTia and takes the predicate generator from
 * MinePkRankPredicateGeneratorProvider in its frame, reusing it after that.
 */
package app.lazy.pkresultlist

import app.ext.get
import app.lazy.pkmatch.FrameProvider
import com.syradex.lib.ralratia.RalraTia

val predicateGenerator by lazy {
    RalraTia.RalraTiaCompanion.resolveInstance(FrameProvider::class.java)
            .frame
            .get(MinePkRankPredicateGeneratorProvider::class.java)
            .getPredicateGenerator()
}
