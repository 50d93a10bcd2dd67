package app.block

/** Told the users the signed-in user follows whenever that list changes (SessionObserver.followers). */
interface FriendListCallback {
    fun onFriendsLoaded(list: ArrayList<*>)
}
