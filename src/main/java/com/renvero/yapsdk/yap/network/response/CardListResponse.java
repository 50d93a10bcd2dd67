/*
 * getCardList returns the parsed data list itself, or null when the reply has none.
 */
package com.renvero.yapsdk.yap.network.response;

import com.renvero.yapsdk.yap.model.Card;

import java.util.List;

/** The user's saved cards. */
public class CardListResponse extends TranResponse {
    public List<Card> data;

    public List<Card> getCardList() {
        return data;
    }
}
