/*
 * Shows two live scores from a PKScoreProgressView, blue in leftLabel and red in rightLabel, and
 * hands the same view to three included child bindings. setScoreView, or m3 with id 20, stores the
 * view and raises 0x20. fg then re-reads getBlueScoreLive and getRedScoreLive, passes them to sc
 * under local ids 0 and 2, and writes their values as text. hv maps later changes of the two
 * IntValues to 0x1 and 0x4 and of the child bindings to 0x2, 0x8 and 0x10.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.live.view.PKScoreProgressView;

import app.livedata.IntValue;

public final class PkScoreBinding extends PkScoreBindingBase {

  /**
   * Sized 8. The include group names indexes 3, 4 and 5, and VIEW_IDS names 6 and 7.
   */
  public static final androidx.databinding.kg_2.cD INCLUDES = new androidx.databinding.kg_2.cD(8);
  public static final SparseIntArray VIEW_IDS;
  // 0x1 blue score, 0x2/0x8/0x10 included bindings, 0x4 red score, 0x20 score view, 0x40 full rebind
  public long mDirtyFlags;

  static {
    final String[] scoreIncludes = new String[] {
        strings.Decoder.decode("i|xvegxcmrgpyhiczmi{ctocwgsvictvskviwwczmi{c:666:97:5"),
        strings.Decoder.decode("i|xvegxcmrgpyhiczmi{ctocwgsvictvskviwwczmi{c5<694546;5"),
        strings.Decoder.decode("i|xvegxcmrgpyhiczmi{ctocwgsvictvskviwwczmi{c59965=9=86"),
    };
    INCLUDES.u(0, new int[] { 3, 4, 5 }, new int[] { R.layout.p84, R.layout.p87, R.layout.p83 }, scoreIncludes);

    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.i7l, 6);
    VIEW_IDS.put(R.id.i2f, 7);
  }

  @Override
  public final void fg() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    PKScoreProgressView scoreProgress = mScoreView;
    String blueScoreText = null;
    String redScoreText = null;

    // 0x65 is 0x40, 0x20, 0x4 and 0x1 combined: a rebind, a new view, or a change in either score.
    if ((dirtyFlags & 0x65L) != 0L) {
        // 0x61 selects the blue side. For example, flags 0x4 (red change only) give 0 here, so
        // blue is neither re-read nor rewritten.
        if ((dirtyFlags & 0x61L) != 0L) {
            IntValue blueScoreLive = null;
            if (scoreProgress != null) {
                blueScoreLive = scoreProgress.getBlueScoreLive();
            }
            sc(0, blueScoreLive);
            // A null view or a null IntValue passes null to kJ; whatever kJ returns becomes the
            // text through String.valueOf.
            blueScoreText = String.valueOf(androidx.databinding.kg_2.kJ(blueScoreLive != null ? blueScoreLive.getValue() : null));
        }
        // 0x64 selects the red side: a red change, a new view or a rebind.
        if ((dirtyFlags & 0x64L) != 0L) {
            IntValue redScoreLive = null;
            if (scoreProgress != null) {
                redScoreLive = scoreProgress.getRedScoreLive();
            }
            sc(2, redScoreLive);
            redScoreText = String.valueOf(androidx.databinding.kg_2.kJ(redScoreLive != null ? redScoreLive.getValue() : null));
        }
    }

    // The children receive the view only on a new view (0x20) or a full rebind (0x40), not on
    // score changes.
    if ((dirtyFlags & 0x60L) != 0L) {

            viewDataBinding0.setScoreView(scoreProgress);

            viewDataBinding1.setScoreView(scoreProgress);

            viewDataBinding2.setScoreView(scoreProgress);
    }
    // Each label is written under the same mask that computed its text, so a side that was not
    // recomputed never receives the null default.
    if ((dirtyFlags & 0x61L) != 0L) {
        adapters.TextBindingAdapter.setText(leftLabel, blueScoreText);
    }
    if ((dirtyFlags & 0x64L) != 0L) {
        adapters.TextBindingAdapter.setText(rightLabel, redScoreText);
    }
            // al() runs on all three children on every pass.
            viewDataBinding0.al();
            viewDataBinding1.al();
            viewDataBinding2.al();
  }

  /**
   * True for any bit set here; otherwise true only if one of the three children reports true,
   * asked in order.
   */
  @Override
  public final boolean fR() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    if (viewDataBinding0.fR()) {
        return true;
    }
    if (viewDataBinding1.fR()) {
        return true;
    }
    if (viewDataBinding2.fR()) {
        return true;
    }
    return false;
  }

  /**
   * Overwrites the flags with exactly 0x40, which falls inside every mask in fg, and cascades jY
   * to the three children before pw().
   */
  @Override
  public final void jY() {
    synchronized(this) {
            mDirtyFlags = 0x40L;
    }
        viewDataBinding0.jY();
        viewDataBinding1.jY();
        viewDataBinding2.jY();
    pw();
  }

  /**
   * Local fields: 0 blue IntValue to 0x1, 1 middle to 0x2, 2 red IntValue to 0x4, 3 end to 0x8,
   * and 4 start to 0x10. Each counts only for fieldId 0.
   */
  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 : {
        IntValue blueScoreLive = (IntValue) object;
        return onChildFlag0(fieldId);
      }
      case 1 : {
        PkScoreMiddleBinding middleChild = (PkScoreMiddleBinding) object;
        return onChildFlag1(fieldId);
      }
      case 2 : {
        IntValue redScoreLive = (IntValue) object;
        return onChildFlag2(fieldId);
      }
      case 3 : {
        PkScoreEndBinding endChild = (PkScoreEndBinding) object;
        return onChildFlag3(fieldId);
      }
      case 4 : {
        PkScoreStartBinding startChild = (PkScoreStartBinding) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x10L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }
  public final boolean onChildFlag0(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onChildFlag1(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onChildFlag3(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onChildFlag2(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Only id 20 is accepted, and it is routed through setScoreView; other ids return false with
   * nothing changed.
   */
  @Override
  public final boolean m3(int variableId, Object variable) {
    boolean variableSet = true;
    if (20 == variableId) {
      setScoreView((PKScoreProgressView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the view before raising 0x20, so any fg that sees the bit reads the new view. It then
   * notifies property 20 and calls pw().
   */
  @Override
  public final void setScoreView(PKScoreProgressView scoreView) {
    this.mScoreView = scoreView;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(20);
    pw();
  }

  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
        viewDataBinding0.nN(lifecycleOwner);
        viewDataBinding1.nN(lifecycleOwner);
        viewDataBinding2.nN(lifecycleOwner);
  }

  /**
   * Forwards every argument unchanged to PkScoreBindingBase.
   */
  public PkScoreBinding(Object bindingComponent, View root, PkScoreStartBinding startBinding, TextView leftText,
      LottieAnimationView animationView, PkScoreMiddleBinding middleBinding, PkScoreEndBinding endBinding,
      View spacerView, TextView rightText, ConstraintLayout rootLayout) {
        super(bindingComponent, root, startBinding, leftText, animationView, middleBinding, endBinding, spacerView,
            rightText, rootLayout);
  }
}
