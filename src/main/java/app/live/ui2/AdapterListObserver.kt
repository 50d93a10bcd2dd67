/*
 * Appends each received list to the fragment's card stack and sets that stack as the swipe card's
 * adapter only when none is set yet.
 */
package app.live.ui2

import app.binding2.SwipeCardBinding

class AdapterListObserver(val fragment: MatchCardFragment, val listView: SwipeCardBinding): (Any?) -> Unit {
    override fun invoke(p1:Any?) {
        (p1 as List<Any?>).let {
            fragment.cardStack.cards.addAll(it)
        }
        if (listView.swipeCard.adapter == null) {
            listView.swipeCard.setAdapter(fragment.cardStack)
        }
    }
}
