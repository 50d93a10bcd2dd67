/*
 * Activity that shows a title, a subtitle and scrollable body text taken from intent extras
 * through a data-binding object. initConfig creates the binding. afterInitConfig fills the text
 * and prefixes the title with a scaled drawable span. initViews attaches a click listener to the
 * title. The back key needs two presses within two seconds to finish every tracked activity.
 */
package app.text.ui;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.kg_2;

import app.ui5.BaseActivity;

import app.binding2.ProductInfoBinding;

import app.ui.click.MultiActionClickListener;

import com.syradex.lib.images.ImageResources;
import com.syradex.lite.vibe.app.R;

import app.activity.ActivityTracker2;
import app.activity.ToastUtils;

import app.offline.GarveFenHelper;

import app.text.span2.DrawableImageSpan;
import app.text.span2.SpanTextBuilder;
import app.text.span2.StyledString;

import app.strings.ReviewConfig;

import app.game.LayoutUtils;

public final class TextDetailActivity extends BaseActivity {
    /**
     * Static, so the last back-press time is shared by all instances and lasts for the process's
     * lifetime.
     */
    public static long lastBackPressTime;
    public static final int INITIAL_STATE = 0;
    public ProductInfoBinding binding;

    @Override
    public final int getLayoutId() {
        return R.layout.ocs;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void afterInitConfig() {
        // Does nothing unless initConfig has already stored a binding.
        ProductInfoBinding productInfoBinding = this.binding;
        if (productInfoBinding != null) {
            String stringExtra = getIntent().getStringExtra(ReviewConfig.decodeString("pexiwxczivwmsrcreqi"));
            String stringExtra2 = getIntent().getStringExtra(ReviewConfig.decodeString("ythexicgsrxirx"));
            productInfoBinding.subtitleView.setText(LayoutUtils.appendAndBuild("z ", new StringBuilder(), stringExtra));
            // A scrolling movement method lets long text in priceView scroll inside the view.
            productInfoBinding.priceView.setMovementMethod(ScrollingMovementMethod.getInstance());
            productInfoBinding.priceView.setText(stringExtra2);
            int[] candidates = {7, 8, 9};
            int index = 0;
            while (index < 3) {
                if (62 != candidates[index]) {
                    index++;
                    continue;
                }
                if (GarveFenHelper.isInterviewee()) {
                    return;
                }
                break;
            }
            // The target height is a dimension resource, and the width is scaled from it below.
            int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.gxi);
            Drawable drawableFromContext = ImageResources.getDrawableFromContext(this, R.mipmap.mfz);
            // A missing drawable returns early, so titleView keeps its layout text.
            if (drawableFromContext == null) {
                return;
            }
            // The width keeps the drawable's aspect ratio at the target height, with integer
            // division. Example: intrinsic size 40x20 at height 30 gives 40*30/20 = 60, so bounds
            // are 60x30.
            drawableFromContext.setBounds(0, 0, (drawableFromContext.getIntrinsicWidth() * dimensionPixelSize) / drawableFromContext.getIntrinsicHeight(), dimensionPixelSize);
            int defaultFlags = SpanTextBuilder.STABILITY;
            SpanTextBuilder.Segment create = SpanTextBuilder.Factory.create();
            StyledString styledString = create.pending;
            styledString.getClass();
            // The image span is applied to the pending styled string before the text segment is
            // started, so the drawable comes before the text. flush then writes it into
            // create.builder.
            styledString.applySpan(new DrawableImageSpan(drawableFromContext));
            create.startSegment(ReviewConfig.decodeString("Ythexi"));
            create.flush();
            productInfoBinding.titleView.setText(create.builder);
        }
    }

    @Override
    public final void cleanUp() {
        super.cleanUp();
        ProductInfoBinding productInfoBinding = this.binding;
        if (productInfoBinding != null) {
            productInfoBinding.q1();
        }
    }

    @Override
    public void initConfig(View view) {
        super.initConfig(view);
        int none = ProductInfoBinding.DEFAULT_VALUE;
        // The binding comes from the inflated root view and R.layout.ocs, the same layout
        // getLayoutId returns.
        this.binding = (ProductInfoBinding) kg_2.u(view, R.layout.ocs, null);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Key code 4 is KeyEvent.KEYCODE_BACK. All other keys go to the default handling.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        // Example: a press at 10000 ms shows a toast and records 10000. A press at 11500 (gap
        // 1500) finishes all activities. A press at 12500 (gap 2500) shows the toast again. A gap
        // of exactly 2000 also finishes.
        if (SystemClock.elapsedRealtime() - lastBackPressTime > 2000) {
            lastBackPressTime = SystemClock.elapsedRealtime();
            ToastUtils.showShortRes(R.string.sdv);
        } else {
            ActivityTracker2.finishAll();
        }
        // Returning true consumes the back key in both branches, so the default back action never
        // runs.
        return true;
    }

    @Override
    public final void initViews() {
        ProductInfoBinding productInfoBinding = this.binding;
        if (productInfoBinding != null) {
            // The listener gets the int 0, the binding and this activity, which it uses to perform
            // its click action.
            productInfoBinding.titleView.setOnClickListener(new MultiActionClickListener(0, productInfoBinding, this));
        }
    }
}
