/*
 * Shows a fixed three-slot ranking in layout pgf. setNewData trims or pads any incoming list to
 * exactly three GalvoVioItem entries, and convert fills each slot with avatar, nickname and gift
 * count. A padding entry, recognised by a null or empty uid, shows placeholder strings in the ctj
 * color instead of user data. A click listener on fr9 is registered for every bound row.
 */
package app.home.gamelist;

import android.widget.ImageView;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

import java.util.ArrayList;
import java.util.List;

import app.activity.AppResources;
import app.adapterbase.BaseBinderAdapter;
import AdapterBase.BaseViewHolder;
import app.image3.ImageLoader;
import kotlin.Lazy;
import app.live.model2.GalvoVioItem;

public final class RankAdapter extends BaseBinderAdapter {
    public RankAdapter() {
        super(R.layout.pgf, null);
    }

    @Override // app.adapter.BaseBinderAdapter
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        GalvoVioItem galvoVioItem = (GalvoVioItem) obj;
        if (baseViewHolder != null) {
            // The listener is added before the null check, so a row with a null item still reports
            // clicks on fr9.
            baseViewHolder.addOnClickListener(R.id.fr9);
        }
        if (galvoVioItem == null || baseViewHolder == null) {
            return;
        }
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.ldp);
        Lazy lazy = ImageLoader.serviceLazy;
        ImageLoader.loadUrlWithDefaults(this.context, imageView, galvoVioItem.getAvatarUrl(), 0.0f, R.mipmap.m__, 40);
        TextView textView = (TextView) baseViewHolder.getView(R.id.ldk);
        TextView textView2 = (TextView) baseViewHolder.getView(R.id.ldq);
        String uid = galvoVioItem.getUid();
        // Empty slots are detected by uid alone, so a real item that has no uid also shows the
        // placeholder text.
        if (uid == null || uid.length() <= 0) {
            textView.setTextColor(AppResources.getDimensionById(R.color.ctj));
            textView.setText(AppResources.getStringById(R.string.nfp));
            textView2.setTextColor(AppResources.getDimensionById(R.color.ctj));
            textView2.setText(AppResources.getStringById(R.string.ngs));
            return;
        }
        // Colors are set in both branches, so a recycled row does not keep the placeholder color.
        textView.setTextColor(AppResources.getDimensionById(R.color.cgr));
        textView.setText(galvoVioItem.getNickname());
        textView2.setTextColor(AppResources.getDimensionById(R.color.ckq));
        // The count gets an "x" prefix, so 7 shows as "x7".
        textView2.setText("x" + galvoVioItem.getGiftNums());
    }

    // Always shows exactly three slots, padding with empty items.
    @Override // app.adapter.BaseBinderAdapter
    public void setNewData(List list) {
        ArrayList arrayList = new ArrayList();
        // A list of one item gives that item plus two new empty GalvoVioItem entries. A null list
        // gives three empty entries. A list of five keeps only its first three items.
        int size = list != null ? list.size() : 0;
        if (size < 3) {
            if (list != null) {
                arrayList.addAll(list);
            }
            int missing = 3 - size;
            for (int i = 0; i < missing; i++) {
                arrayList.add(new GalvoVioItem());
            }
        } else {
            for (int i = 0; i < 3; i++) {
                arrayList.add(list.get(i));
            }
        }
        super.setNewData(arrayList);
    }
}
