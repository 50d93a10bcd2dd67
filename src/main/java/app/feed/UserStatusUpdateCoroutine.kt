/*
 * Queries the online status and greeting status for one video's uploader. The results are copied
 * onto every video in the controller's list whose uid has an entry in the result. The current item
 * is refreshed only if it belongs to that same uploader.
 */
package app.feed

import com.syradex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity

suspend fun updateUserStatus(video: RecoVideoEntity, recoVideoController: FeedVideoController) {
    var videoList: ArrayList<RecoVideoEntity> = ArrayList<RecoVideoEntity>()
    videoList.add(video)
    // A null uid is sent as an empty string.
    var userIds: List<String> = videoList.map { it ->
        it.getUid() ?: ""
    }
    var result = recoVideoController.tracker.repository.queryUserStatus(userIds, -1L)
    // When the query returns null, no statuses change, but the current item may still be
    // refreshed.
    if (result != null) {
        for (_video in recoVideoController.videos) {
            if (_video.getUid() != null) {
                var userStatus = result[_video.getUid()]
                if (userStatus != null) {
                    _video.setUserStatus(userStatus.getUserStatus())
                    _video.setGreetingStatus(userStatus.getGreetingStatus())
                }
            }
        }
    }
    // The index checks skip the refresh when currentIndex is negative or past the end of the list.
    if (recoVideoController.currentIndex >= 0) {
        if (recoVideoController.videos.size > recoVideoController.currentIndex && recoVideoController.videos.get(recoVideoController.currentIndex).getUid() == video.getUid()) {
            recoVideoController.notifyItemChanged(recoVideoController.currentIndex)
        }
    }
}
