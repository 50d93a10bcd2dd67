/*
 * On first read, resolves FrameProvider through RalraTia and takes PkMatchProvider's repository
 * from its frame, then keeps that instance.
 */
package app.lazy.pkmatch

import app.ext.get
import app.lazy.pkmatch.FrameProvider
import com.syradex.lib.ralratia.RalraTia

val repository by lazy {
    RalraTia.RalraTiaCompanion.resolveInstance(FrameProvider::class.java)
            .frame
            .get(PkMatchProvider::class.java)
            .getRepository()
}
