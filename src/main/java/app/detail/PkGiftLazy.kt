/*
 * On first read, resolves FrameProvider through RalraTia and takes ItemClient's action repository
 * from its frame, then keeps that instance.
 */
package app.detail

import app.ext.get
import app.lazy.pkmatch.FrameProvider
import com.syradex.lib.ralratia.RalraTia

val giftRepository by lazy {
    RalraTia.RalraTiaCompanion.resolveInstance(FrameProvider::class.java)
            .frame
            .get(ItemClient::class.java)
            .getActionRepository()
}
