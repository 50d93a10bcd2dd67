/*
 * Shows the user's saved cards, with an empty-list message from the base class, and opens the card
 * entry screen for whichever item is tapped. The presenter first receives the launch intent, then
 * loads the cards and calls confirmPay. Tapping an item starts CardEntryActivity with request code
 * 10001, and result codes 20001 and 20002 either reload the list or close this screen. Going back
 * calls cancelPay on the presenter.
 */
package app.ui.cardlist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.ui.card.CardEntryActivity;

import com.syradex.lite.vibe.app.R;
import com.renvero.yapsdk.yap.model.Card;

import app.strings.ReviewConfig;

import app.payment.list.BaseListAdapter;

import app.ui9.EmptyListActivity;

import app.cardlist.CardListener;
import app.cardlist.CardListPresenter;
import app.cardlist.CardListView;

import tracking.Tracker;

public class CardListActivity extends EmptyListActivity implements CardListener, BaseListAdapter.OnItemClickListener2<Card> {

    /**
     * Created in onCreate only if still null, and detached in onDestroy.
     */
    public CardListView presenter;

    @Override
    public final int getEmptyMessage() {
        return R.string.s7v;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = new CardListPresenter(this,this);
        }
        // The launch intent goes to the presenter first, then loadCards and confirmPay run in that
        // order.
        presenter.onActivityResult(getIntent());
        if (presenter != null) {
            presenter.loadCards();
        }
        if (presenter != null) {
            presenter.confirmPay();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(presenter != null){
            presenter.detach();
        }
    }

    @Override
    public final void onItemClick(Card item) {
        // A null item or an empty pay result from the presenter ends the click with no navigation
        // and no tracking.
        String payResult = null;
        if (presenter != null) {
            payResult = presenter.getPayResult();
        }
        if (item == null || TextUtils.isEmpty(payResult)) {
            return;
        }
        // The add-card entry sends mode 2 with the pay result and no card, so the entry screen
        // starts blank.
        if (item.isAddCard()) {//添加新卡
            if (!TextUtils.isEmpty(payResult)) {
                Intent intent = new Intent(this, CardEntryActivity.class);
                intent.putExtra(ReviewConfig.decodeString("shvMh"), payResult);
                intent.putExtra(ReviewConfig.decodeString("egxmsr"), 2);
                // Request code 10001 is the only one onActivityResult acts on.
                startActivityForResult(intent, 10001);
            }
            Tracker.trackSelect(this, payResult, Tracker.Scene.ADD_CARD);
        } else {//选择卡
            if (!TextUtils.isEmpty(payResult)) {
                // A saved card sends mode 1 along with the tapped Card item itself.
                Intent intent = new Intent(this, CardEntryActivity.class);
                intent.putExtra(ReviewConfig.decodeString("shvMh"), payResult);
                intent.putExtra(ReviewConfig.decodeString("egxmsr"), 1);
                intent.putExtra(ReviewConfig.decodeString("gevh"), item);
                startActivityForResult(intent, 10001);
            }
            Tracker.trackSelect(this, payResult, Tracker.Scene.SAVED_CARD);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // only results from the card entry screen are handled
        if (requestCode != 10001) {
            return;
        }
        // For request 10001, result 20001 reloads the cards, 20002 closes this list too, and any
        // other code, such as 0 from a plain back press, leaves the screen unchanged.
        if (resultCode == 20001) {
            if (presenter != null) {
                presenter.loadCards();
            }
        } else if (resultCode == 20002) {
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // cancelPay runs after the default back handling.
        if (presenter != null) {
            presenter.cancelPay();
        }
    }

    public static final int DEFAULT_VALUE = 0;
}
