/*
 * On first read, resolves FrameProvider through RalraTia and takes RepositoryHolder's live room
 * repository from its frame, then keeps that instance.
 */
package app.lazy.pkstatus

import app.ext.get
import app.lazy.pkmatch.FrameProvider
import com.syradex.lib.ralratia.RalraTia

val repository by lazy {
    RalraTia.RalraTiaCompanion.resolveInstance(FrameProvider::class.java)
            .frame
            .get(RepositoryHolder::class.java)
            .getLiveRoomRepository()
}
