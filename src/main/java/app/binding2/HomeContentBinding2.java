/*
 * Binds a page layout to one MatchWallFragment. The fragment's tabIndex ObservableInt decides
 * whether a ConstraintLayout or a ViewPager2 is shown, and the fragment is also passed to six
 * included bindings. setPage and changes to tabIndex set bits in dirtyFlags and request a rebind.
 * fg then reads and clears those bits and applies only the affected updates. Reset, pending-change
 * checks, execution and the lifecycle owner are passed on to every include.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.live.ui2.MatchWallFragment;
import app.strings.StringTable;

import com.syradex.lite.vibe.app.R;

public final class HomeContentBinding2 extends PlayerPageBinding {
  /**
   * Eleven view slots. Group 0 has includes at slots 6, 7 and 8, and group 1 has includes at slots
   * 3, 4 and 5; the constructor's casts must match these positions.
   */
  public static  final androidx.databinding.kg_2.cD INCLUDES =
      new androidx.databinding.kg_2.cD(11);
  /**
   * Maps the lnm and o3n view ids to slots 9 and 10, which the constructor casts to RecyclerView
   * and TextView.
   */
  public static  final SparseIntArray VIEW_IDS;
  static {
    final String[] descriptors =     new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcxefcjeoicqexglc;5;<45454")
,StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcxefcjeoicqexglc5<7::97664")
,StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcxefcjeoicqexglc=897<75<9")}
    ;

    final int[] indexes =     new int[]{6,7,8}
    ;

    final int[] layoutIds =     new int[]{R.layout.jl7,R.layout.jf0,R.layout.jl4}
    ;

    INCLUDES.u(0, indexes, layoutIds, descriptors);
    final String[] descriptors1 =     new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcxefcjeoicqexglc647==::688")
,StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcxefcjeoicqexglc6<589;5;6")
,StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcxefcjeoicqexglc64=:4=;:8;")}
    ;

    final int[] indexes1 =     new int[]{3,4,5}
    ;

    final int[] layoutIds1 =     new int[]{R.layout.jfw,R.layout.jl6,R.layout.jl2}
    ;

    INCLUDES.u(1, indexes1, layoutIds1, descriptors1);
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.lnm, 9);
    VIEW_IDS.put(R.id.o3n, 10);
  }

  /**
   * Bits used by fg: 0x80 for a new page, 0x100 for a full rebind and 0x2 for a tabIndex change.
   */
  public long dirtyFlags = -1;

  public HomeContentBinding2(View rootLayout, androidx.databinding.eI component)
  { this(rootLayout,component, androidx.databinding.kg_2.kg(component, rootLayout, 11, INCLUDES, VIEW_IDS));
  }

  private HomeContentBinding2(View rootLayout, androidx.databinding.eI component, Object[]  objs) {
    super(component, rootLayout, (ConstraintLayout) objs[1]
      , (CardLayoutBinding3) objs[7]
      , (AbstractCardBinding3) objs[6]
      , (BaseCardBinding3) objs[3]
      , (RecyclerView) objs[9]
      , (AbstractSvgaBinding) objs[8]
      , (AbstractTextBinding2) objs[5]
      , (AbstractLabelBinding) objs[4]
      , (TextView) objs[10]
      , (ViewPager2) objs[2]
      );
    this.layout.setTag(null);
    if (this.toolbar != null) {
      this.toolbar.sK = this;
    }
    if (this.header != null) {
      this.header.sK = this;
    }
    if (this.footer != null) {
      this.footer.sK = this;
    }
    ((FrameLayout) objs[0]).setTag(null);
    if (this.banner != null) {
      this.banner.sK = this;
    }
    if (this.emptyState != null) {
      this.emptyState.sK = this;
    }
    if (this.errorState != null) {
      this.errorState.sK = this;
    }
    this.pager.setTag(null);
    rootLayout.setTag(R.id.fxh, this);
    jY();
  }

  /**
   * Records a change in the include at hv slot 4 by setting bit 0x10.
   */
  public final boolean onChangeTabState(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean fR() {
  synchronized(this)  {
        if (dirtyFlags != 0) {
          return true;
        }
      }
    if (footer.fR()) {
      return true;
    }
    if (errorState.fR()) {
      return true;
    }
    if (emptyState.fR()) {
      return true;
    }
    if (header.fR()) {
      return true;
    }
    if (toolbar.fR()) {
      return true;
    }
    if (banner.fR()) {
      return true;
    }
    return false;
  }

  @Override
  public final void fg() {
    long dirtyFlags = 0;
    // The flags are read and cleared together under the lock, so changes made during the pass are
    // kept for the next one.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    MatchWallFragment viewModel = this.viewModel;
    ObservableInt TabStateIndex = null;
    int recommendVisible = 0;
    int followVisible = 0;

    if ((dirtyFlags & 0x182L) != 0) {

        boolean followState = false;
        boolean recommendState = false;


          if (viewModel != null) {
            TabStateIndex = viewModel.tabIndex;
          }

          // The observable is passed with slot 1, the slot whose hv case handles ObservableInt and
          // sets bit 0x2 when it changes. A null page passes null here.
          qh(1, TabStateIndex);
          // A null page or a null tabIndex leaves index at 0, which shows the recommend layout.
          int index = 0;
          if (TabStateIndex != null) {
            // read viewModel.tabIndex
            index = TabStateIndex.u();
          }


          // Example: index 0 shows layout and hides pager, index 2 does the opposite, and index 1
          // or any other value hides both.
          recommendState = (index == 0);
          followState = (index == 2);
        if((dirtyFlags & 0x182L) != 0) {
          if(recommendState) {
                dirtyFlags |= 0x1000L;
          }
          else {
                dirtyFlags |= 0x800L;
          }
        }

        if((dirtyFlags & 0x182L) != 0) {
          if(followState) {
                dirtyFlags |= 0x400L;

          }
          else {
                dirtyFlags |= 0x200L;

          }
        }
        // read recommendState ? View.VISIBLE : View.GONE
        recommendVisible = ((recommendState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read followState ? View.VISIBLE : View.GONE
        followVisible = ((followState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Visibility is reapplied on a tab change, a new page or a full rebind.
    if ((dirtyFlags & 0x182L) != 0) {

      this.layout.setVisibility(recommendVisible);
      this.pager.setVisibility(followVisible);
    }
    // The includes get the fragment only on a new page or a full rebind, not when only the tab
    // changes.
    if ((dirtyFlags & 0x180L) != 0) {

      this.toolbar.setCardState(viewModel);
      this.header.setItem(viewModel);
      this.footer.setCardState(viewModel);
      this.banner.setItem(viewModel);
      this.emptyState.setItem(viewModel);
      this.errorState.setItem(viewModel);
    }
    this.footer.al();
    this.errorState.al();
    this.emptyState.al();
    this.header.al();
    this.toolbar.al();
    this.banner.al();
  }
  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    // Maps slots 0 to 6 to bits 0x1, 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40. Slot 1 is the tabIndex
    // observable. Only field id 0 marks a change.
    switch (localFieldId) {
      case 0 :
        {
          AbstractCardBinding3 binding = (AbstractCardBinding3) object;
          return onChangeListState(fieldId);
        }
      case 1 :
        {
          ObservableInt tabIndex = (ObservableInt) object;
          return onChangeEmptyState(fieldId);
        }
      case 2 :
        {
          CardLayoutBinding3 binding = (CardLayoutBinding3) object;
          return onChangeNoticeState(fieldId);
        }
      case 3 :
        {
          AbstractTextBinding2 binding = (AbstractTextBinding2) object;
          return onChangeBannerState(fieldId);
        }
      case 4 :
        {
          AbstractSvgaBinding binding = (AbstractSvgaBinding) object;
          return onChangeTabState(fieldId);
        }
      case 5 :
        {
          BaseCardBinding3 binding = (BaseCardBinding3) object;
          return onChangeSearchState(fieldId);
        }
      case 6 :
        {
          AbstractLabelBinding binding = (AbstractLabelBinding) object;
          if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
          }
          return false;
        }
      default :
        return false;
    }
  }
  public final boolean onChangeSearchState(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeBannerState(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeNoticeState(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeEmptyState(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeListState(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }


  @Override
  public final void jY() {
    synchronized(this) {
        // 0x100 falls within both fg masks, 0x182 and 0x180, so the next pass recomputes
        // visibility and passes the page to every include.
        dirtyFlags = 0x100L;
    }
    footer.jY();
    errorState.jY();
    emptyState.jY();
    header.jY();
    toolbar.jY();
    banner.jY();
    pw();
  }

  @Override
  public final boolean m3(int variableId, Object variable)  {
    boolean variableSet = true;
    if (23 == variableId) {
      setPage((MatchWallFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setPage(MatchWallFragment Page) {
    this.viewModel = Page;
    synchronized(this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(23);
    pw();
  }
  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    this.footer.nN(lifecycleOwner);
    this.errorState.nN(lifecycleOwner);
    this.emptyState.nN(lifecycleOwner);
    this.header.nN(lifecycleOwner);
    this.toolbar.nN(lifecycleOwner);
    this.banner.nN(lifecycleOwner);
  }
}
