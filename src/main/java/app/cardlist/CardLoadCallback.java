/*
 * Handles the card-list response for one CardListPresenter. On success with a list it reverses the
 * list, replaces the presenter's cards and refills the shared ListCache. A failed response or an
 * error is only logged. Every path ends with presenter.showCards(), which also hides the progress
 * shown before the request. The cache is written under a lock on itself, matching the read in
 * loadCards, so the next load can be served without a request.
 */
package app.cardlist;

import com.renvero.yapsdk.yap.model.Card;
import com.renvero.yapsdk.yap.network.response.CardListResponse;

import java.util.ArrayList;
import java.util.Collections;

import app.core5.Logger;
import payment2.ListCache;
import app.http4.ResponseCallback;

public final class CardLoadCallback implements ResponseCallback<CardListResponse> {

    /**
     * Supplies the logger and the cards list, and receives the final refresh.
     */
    public final CardListPresenter presenter;

    public CardLoadCallback(CardListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CardListResponse response) {
        // A null response skips both branches, so the cards already held are shown again.
        if (null != response){
            // A successful response with a null list takes the failure branch and logs getMsg.
            if (response.isSuc() && response.getCardList() != null){
                Logger.ActivityHelper logger = presenter.logger;
                char[] cs = new char[14];
                // Same shift as in CardListPresenter: codes 33..127 move down by 37 within the
                // 94-code ring starting at 33.
                for (int i = 0; i < 14; i++) {
                    int c = "gevh wyggiww >".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    cs[i] = (char) c;
                }
                // The number of cards received is appended to the log text.
                String message = new String(cs) + response.getCardList().size();
                Logger.info(logger, message);

                // Reverses the response's own list in place, so the display order is the reverse
                // of the server order; for example A, B, C is shown as C, B, A.
                Collections.reverse(response.getCardList());//集合反转
                presenter.cards.clear();
                presenter.cards.addAll(response.getCardList());

                //加载完成，保存缓存
                ArrayList<Card> loaded = presenter.cards;
                ArrayList cache = ListCache.cards;
                // The cache is cleared and refilled with new Card objects built from the cards
                // just loaded.
                synchronized (cache) {
                    cache.clear();
                    for (Card card : loaded) {
                        ListCache.cards.add(new Card(card));
                    }
                }
            } else {
                //请求失败，记录错误
                Logger.ActivityHelper logger = presenter.logger;
                char[] cs = new char[12];
                for (int i = 0; i < 12; i++) {
                    int c = "gevh Ivvsv >".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    cs[i] = (char) c;
                }
                // The server's message is appended for the failure log.
                String message = new String(cs) + response.getMsg();

                Logger.error(logger, message);
            }
        }
        presenter.showCards();
    }

    @Override
    public void onError(Exception e) {
        // With an exception its message is appended; a null exception logs the shorter text alone.
        if (e != null){
            Logger.ActivityHelper logger = presenter.logger;
            char[] cs = new char[24];
            for (int i = 0; i < 24; i++) {
                int c = "gevh srViwtsrwiJempyvi >".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            String message = new String(cs) + e.getMessage();

            Logger.error(logger, message);
        }else {
            Logger.ActivityHelper logger = presenter.logger;
            char[] cs = new char[22];
            for (int i = 0; i < 22; i++) {
                int c = "gevh srViwtsrwiJempyvi".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            String message = new String(cs);

            Logger.error(logger, message);
        }
        // The list is redrawn even after an error, showing whatever cards were held before.
        presenter.showCards();
    }
}
