package card.model

/** The user's free cards, in the server's order. */
data class CardList(val cards: List<CardDetail>)
