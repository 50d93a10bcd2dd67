/*
 * Shows the wallet list for an order through a MelrivoListPresenter held in the presenter field.
 * That presenter owns the order id, activity reference, view and item lists that the methods here
 * read and write. onCreate fills the presenter in a fixed order: the order id from the intent, the
 * header title from PayFlow, the list from a copy of the cache or from a PaymentRequest whose
 * MelrivoListCallback delivers it later, and last a show report to PaymentLauncher. Taps start a
 * MelrivoFlow whose PresenterCallback reports back to the same presenter, back presses send a back
 * report, and onDestroy releases the presenter.
 */
package app.pay.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.syradex.lite.vibe.app.R;
import com.renvero.yapsdk.yap.model.HeaderListData;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;
import com.renvero.yapsdk.yap.model.Melrivo;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;

import app.core5.Logger;

import payment2.PaymentLauncher;

import app.tran.TransactionFlow;

import pay.apps.BaseAppListPresenter;

import melrivo.PresenterCallback;
import melrivo.MelrivoListCallback;
import melrivo.MelrivoListPresenter;
import melrivo.MelrivoView;

import pay.request.PaymentRequest;

import app.bootstrap3.PayFlow;

import app.ui9.EmptyListActivity;
import app.ui9.ResultActivity;

import app.payment.list.BaseListAdapter;

import payment2.ListCache;

import extras.IntentExtras;

/**
 * Lists wallet entries for one order and starts a transaction when one is tapped. The order id
 * comes from the launching intent, and the list comes from ListCache.melrivo or from a fresh request
 * when the cache is empty.
 */
public class MelrivoActivity extends EmptyListActivity
        implements MelrivoView, BaseListAdapter.OnItemClickListener2
{

    @Override
    public final int getEmptyMessage()
    {
        return R.string.no4;
    }

    public static final int NO_FLAGS = 0x0;

    /**
     * Declared as the base presenter, but every method here casts it to MelrivoListPresenter, so
     * only that subtype may be stored. onCreate creates it only while it is still null.
     */
    public BaseAppListPresenter presenter;

    public MelrivoActivity()
    {
    }

    @Override
    public final void onItemClick(HeaderListData headerListData)
    {
        // The adapter only delivers Melrivo items here, so the cast holds; any other HeaderListData
        // would throw ClassCastException.
        Melrivo melrivo = (Melrivo) headerListData;
        // A tap that arrives while no presenter exists is ignored.
        BaseAppListPresenter presenter = this.presenter;
        if (presenter != null)
        {
            MelrivoListPresenter melrivoPresenter = (MelrivoListPresenter) presenter;
            StringBuilder builder = new StringBuilder();
            // shift printable characters back into the 33..126 range
            char[] cs = new char[10];
            for (int i = 0; i < 10; i++)
            {
                int charAt = "mxiqGpmgo>".charAt(i);
                if (charAt <= 127 && charAt >= 33)
                {
                    charAt -= 37;
                    int i1 = charAt % 94;
                    if (i1 < 0)
                    {
                        i1 += 94;
                    }
                    charAt = i1 + 33;
                }
                cs[i] = (char) charAt;
            }
            String s = builder.append(new String(cs)).append(melrivo.getName()).toString();
            Logger.info(melrivoPresenter.logger, s);
            // The transaction starts only when the presenter holds an activity reference and a
            // non-empty order id. Otherwise the tap is only logged.
            if (melrivoPresenter.activityRef != null && !TextUtils.isEmpty(melrivoPresenter.orderId))
            {
                String name = melrivo.getName();
                String code = melrivo.getCode();
                String icon = melrivo.getIcon();
                PaymentLauncher.Entry.Source source = PaymentLauncher.Entry.Source.LIST;
                TranOption option = TranOption.MELRIVO;
                // The flow carries the item's name, code and icon with the MELRIVO option and the
                // LIST source. It reports its outcome through a PresenterCallback that wraps the
                // same presenter.
                new TransactionFlow.MelrivoFlow(name, code, option, source, icon)
                        .doTransaction(melrivoPresenter.orderId, new PresenterCallback(melrivoPresenter), melrivoPresenter.activityRef);
            }
        }
    }

    @Override
    public final void onBackPressed()
    {
        // The back navigation runs first. The report to PaymentLauncher needs the presenter's
        // activity reference and is skipped without it.
        super.onBackPressed();
        BaseAppListPresenter presenter = this.presenter;
        if (presenter != null)
        {
            MelrivoListPresenter melrivoPresenter = (MelrivoListPresenter) presenter;
            ComponentActivity activityRef = melrivoPresenter.activityRef;
            if (activityRef != null)
            {
                PaymentLauncher.reportBack(activityRef, melrivoPresenter.orderId, PaymentLauncher.Page.MELRIVO);
            }
        }
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (presenter == null)
        {
            // An existing presenter is kept, so a repeated onCreate on the same instance reuses it
            // instead of building a new one.
            presenter = new MelrivoListPresenter(this, this);
        }
        Intent intent = getIntent();
        MelrivoListPresenter melrivoPresenter = (MelrivoListPresenter) presenter;
        int i = 0;
        if (intent != null)
        {
            // shift printable characters back into the 33..126 range
            char[] cs = new char[5];
            for (int i1 = 0; i1 < 5; i1++)
            {
                int charAt = "shvMh".charAt(i1);
                if (charAt <= 127 && charAt >= 33)
                {
                    charAt -= 37;
                    int i2 = charAt % 94;
                    // A negative remainder is wrapped by adding 94, which keeps the result in
                    // 33..126 once 33 is added. Non-printable characters and spaces are copied
                    // unchanged.
                    if (i2 < 0)
                    {
                        i2 += 94;
                    }
                    charAt = i2 + 33;
                }
                cs[i1] = (char) charAt;
            }
            // The order id is read from the intent through IntentExtras.getString, keyed by the
            // decoded characters. Without an intent the presenter keeps whatever order id it
            // already held.
            melrivoPresenter.orderId = IntentExtras.getString(cs, intent);
        }
        // A missing order id is logged as an error, and the view, when present, is asked to
        // finish.
        if (melrivoPresenter.orderId == null)
        {
            Logger.ActivityHelper logger = melrivoPresenter.logger;
            char[] cs = new char[21];
            for (; i < 21; i++)
            {
                int charAt = "qSvhivMh ger rsx rypp".charAt(i);
                if (charAt <= 127 && charAt >= 33)
                {
                    charAt -= 37;
                    int i1 = charAt % 94;
                    if (i1 < 0)
                    {
                        i1 += 94;
                    }
                    charAt = i1 + 33;
                }
                cs[i] = (char) charAt;
            }
            Logger.error(logger, new String(cs));
            MelrivoView view = melrivoPresenter.view;
            if (view != null)
            {
                ((MelrivoActivity) view).finish();
            }
        }
        MelrivoView view = melrivoPresenter.view;
        if (view != null)
        {
            // The header title is looked up in PayFlow by order id.
            String title = PayFlow.INSTANCE.getTitle(melrivoPresenter.orderId);
            ((EmptyListActivity) view).setHeaderTitle(title);
        }
        melrivoPresenter.items = new ArrayList<>();
        BaseAppListPresenter listPresenter = this.presenter;
        if (listPresenter != null)
        {
            MelrivoListPresenter loadingPresenter = (MelrivoListPresenter) listPresenter;
            // Loading needs the activity reference for the request, so without it the list stays
            // empty.
            if (loadingPresenter.activityRef != null)
            {
                ArrayList<Melrivo> cached = ListCache.melrivo;
                ArrayList<Melrivo> copies;
                // The cache is locked only while its entries are copied. The presenter gets its
                // own list built through new Melrivo(...), so later changes to the cache list do not
                // reach it.
                synchronized (cached)
                {
                    copies = new ArrayList<>();
                    for (Melrivo melrivo : cached)
                    {
                        copies.add(new Melrivo(melrivo));
                    }
                }
                loadingPresenter.melrivoList = copies;
                // A non-empty copy is shown at once. An empty one shows progress and requests the
                // list with PaymentRequest, whose MelrivoListCallback hands the result back to
                // this presenter.
                if (copies.size() > 0)
                {
                    loadingPresenter.showList();
                }
                else
                {
                    MelrivoView loadingView = loadingPresenter.view;
                    if (loadingView != null)
                    {
                        ((ResultActivity) loadingView).showProgress();
                    }
                    // The request is built from the order PayFlow holds for this id, together with
                    // PayFlow's debug flag.
                    PayFlow payFlow = PayFlow.INSTANCE;
                    TranOdr odr = payFlow.getOdr(loadingPresenter.orderId);
                    PaymentRequest.create(loadingPresenter.activityRef, odr, payFlow.debugMode, new MelrivoListCallback(loadingPresenter)).execute();
                }
            }
        }
        BaseAppListPresenter statusPresenter = this.presenter;
        if (statusPresenter != null)
        {
            MelrivoListPresenter shownPresenter = (MelrivoListPresenter) statusPresenter;
            ComponentActivity activityRef = shownPresenter.activityRef;
            if (activityRef != null)
            {
                // Reported last, after the list has been shown or requested, and only when an
                // activity reference exists.
                PaymentLauncher.reportShow(activityRef, shownPresenter.orderId, PaymentLauncher.Page.MELRIVO);
            }
        }
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        if (presenter != null)
        {
            // Releases the presenter created in onCreate. If onCreate never made one, there is
            // nothing to release.
            presenter.release();
        }
    }
}
