package card.model

import card.FreeCardType

/** One free card the user holds: its type, how many are left and the videos that come with it. */
data class CardDetail(val type: FreeCardType, val amount: Long, val resources: List<NamePair>)
