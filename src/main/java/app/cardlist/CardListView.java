/*
 * Operations the card-list screen calls on its presenter; CardListPresenter implements them, and
 * its loadCards does nothing until onActivityResult has found an order.
 */
package app.cardlist;

import android.content.Intent;

import mvp.BasePresenter;

public interface CardListView extends BasePresenter {

    /**
     * 确认支付
     */
    void confirmPay();

    /**
     * 取消支付
     */
    void cancelPay();

    /**
     * 从传入的 Intent 读取订单
     */
    void onActivityResult(Intent data);

    /**
     * 获取支付结果
     */
    String getPayResult();

    /**
     * 加载已绑定的卡
     */
    void loadCards();
}
