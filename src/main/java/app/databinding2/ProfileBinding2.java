/*
 * Concrete binding over a layout with three included sub-layouts whose bindings it keeps in step
 * with its own. The static block fills slots 1 to 3 with those layouts and slots 4 to 8 with views
 * that have ids. The constructor maps the nine-slot array from kg onto ProfileCardBaseBinding's
 * fields, and a lock-guarded bit mask records what is dirty. fR, jY and nN pass the call on to all
 * three sub-bindings, and fg calls al on each.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;

import app.strings.StringTable;

public final class ProfileBinding2
  extends ProfileCardBaseBinding
{
  /**
   * Made with 9, the same slot count the public constructor passes to kg; keep the two equal.
   */
  public static final androidx.databinding.kg_2.cD sIncludes = new androidx.databinding.kg_2.cD(9);
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;
  
  static
  {
    String[] layoutTags = { StringTable.decode("i|xvegxcmrgpyhicjvekqirxcvssqcjerwcverocpmwxc566659974:"), StringTable.decode("i|xvegxcmrgpyhicjvekqirxcvssqcjerwcverocpmwxc78:;;:89<"), StringTable.decode("i|xvegxcmrgpyhicjvekqirxcvssqcjerwcverocpmwxc;8:<5<4==") };
    // included layouts sit at binding indexes 1 to 3
    sIncludes.u(0, new int[] { 1, 2, 3 }, new int[] { R.layout.jf8, R.layout.jfe, R.layout.jfb }, layoutTags);
    // Slots 4 to 8 follow the private constructor's casts: ixu is statsBinding, ivAvatar is
    // avatarImage, ius is bioText, ijf is nameText and ir5 is timeText.
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(R.id.ixu, 4);
    sViewsWithIds.put(R.id.ivAvatar, 5);
    sViewsWithIds.put(R.id.ius, 6);
    sViewsWithIds.put(R.id.ijf, 7);
    sViewsWithIds.put(R.id.ir5, 8);
  }
  
  public ProfileBinding2(View paramView, androidx.databinding.eI paramComponent)
  {
    this(paramView, paramComponent, androidx.databinding.kg_2.kg(paramComponent, paramView, 9, sIncludes, sViewsWithIds));
  }
  
  // the bound views are mapped once, before the base constructor runs
  private ProfileBinding2(View paramView, androidx.databinding.eI paramComponent, Object[] bindings)
  {
    // Slot 0 is userText, 1 is coverBinding, 2 is container and 3 is actionsBinding. Each cast
    // must match what the static block registered for that slot.
    super(paramComponent, paramView, (ConstraintLayout)bindings[0], (AvatarImageView)bindings[5], (ImageViewBaseBinding)bindings[2], (ImageBaseBinding2)bindings[1], (TextLabelBaseBinding)bindings[3], (TextView)bindings[7], (TextView)bindings[6], (TextView)bindings[8], (TextView)bindings[4]);
    userText.setTag(null);
    androidx.databinding.kg_2 localBinding = container;
    // Each sub-binding that is present gets this binding written into its sK field.
    if (localBinding != null) {
      localBinding.sK = this;
    }
    localBinding = coverBinding;
    if (localBinding != null) {
      localBinding.sK = this;
    }
    localBinding = actionsBinding;
    if (localBinding != null) {
      localBinding.sK = this;
    }
    paramView.setTag(R.id.fxh, this);
    jY();
  }
  
  @Override
  public final boolean fR()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // The lock is released before the sub-bindings are asked, so this method never holds two locks
    // at once.
    if (coverBinding.fR()) {
      return true;
    }
    if (container.fR()) {
      return true;
    }
    if (actionsBinding.fR()) {
      return true;
    }
    return false;
  }
  
  @Override
  public final void fg()
  {
    synchronized (this)
    {
      mDirtyFlags = 0L;
    }
    coverBinding.al();
    container.al();
    actionsBinding.al();
  }
  
  @Override
  public final boolean hv(int paramInt1, int paramInt2, Object paramObject)
  {
    // Slot 0 is container and sets bit 1, slot 1 is actionsBinding and sets bit 2, slot 2 is
    // coverBinding and sets bit 4, and other slots return false. A bit is set only when paramInt2
    // is 0. So hv(2, 0, cover) turns a mask of 8 into 12 and returns true, while hv(2, 5, cover)
    // returns false.
    if (paramInt1 != 0)
    {
      boolean changed = true;
      if (paramInt1 != 1)
      {
        if (paramInt1 != 2) {
          return false;
        }
        ImageBaseBinding2 changedCover = (ImageBaseBinding2)paramObject;
        // bit 4 marks the cover binding as changed
        if (paramInt2 == 0)
        {
          synchronized (this)
          {
            mDirtyFlags |= 4L;
          }
        }
        else
        {
          changed = false;
        }
        return changed;
      }
      TextLabelBaseBinding changedActions = (TextLabelBaseBinding)paramObject;
      return onChangeActionsField(paramInt2);
    }
    ImageViewBaseBinding changedContainer = (ImageViewBaseBinding)paramObject;
    return onChangeContainerField(paramInt2);
  }
  
  @Override
  public final void jY()
  {
    synchronized (this)
    {
      // This is plain assignment, so bits 1, 2 and 4 are dropped and the mask is exactly 8 before
      // the sub-bindings and pw run.
      mDirtyFlags = 8L;
    }
    coverBinding.jY();
    container.jY();
    actionsBinding.jY();
    pw();
  }
  
  @Override
  public final boolean m3(int paramInt, Object paramObject)
  {
    return true;
  }
  
  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner paramOwner)
  {
    super.nN(paramOwner);
    coverBinding.nN(paramOwner);
    container.nN(paramOwner);
    actionsBinding.nN(paramOwner);
  }
  
  public final boolean onChangeContainerField(int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  
  public final boolean onChangeActionsField(int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }
}
