/*
 * Fills in the abstract binding for activity_mine_no_vip and wires four click handlers to whatever
 * MineNoVipActivity is set as the listener. The constructor maps the view tree into a 15-slot
 * array and copies the slots into the parent's view fields. It then invalidates everything so a
 * first bind is scheduled. setListener and invalidateAll set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings reads and clears those bits, then attaches reusable handler
 * objects to four views. Each handler object forwards its click to one method of the listener.
 */
package com.fenrolio.yc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.mine.MineNoVipActivity;

public class ActivityMineNoVipBindingImpl extends ActivityMineNoVipBinding {

  /**
   * No included layouts, so mapBindings has nothing extra to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view resource ids to their slot in the bindings array for slots 5 to 14. Slots 0 to 4 are
   * not listed here; they are the root and the four views whose tags the constructor clears.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.act_base_refresh_title_tv, 5);
    sViewsWithIds.put(R.id.right_iv, 6);
    sViewsWithIds.put(R.id.rtl_info_autor, 7);
    sViewsWithIds.put(R.id.tv_me_novip_id, 8);
    sViewsWithIds.put(R.id.tv_login_vip, 9);
    sViewsWithIds.put(R.id.mineNoVip_payState_layout, 10);
    sViewsWithIds.put(R.id.rlt_myvip_use, 11);
    sViewsWithIds.put(R.id.mineNoVip_rv, 12);
    sViewsWithIds.put(R.id.img_v1, 13);
    sViewsWithIds.put(R.id.img_v2, 14);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  private OnClickListenerImpl mListenerJump2PowerDesAndroidViewViewOnClickListener;
  private OnClickListenerImpl1 mListenerFinishActAndroidViewViewOnClickListener;
  private OnClickListenerImpl2 mListenerJump2MineInfoAndroidViewViewOnClickListener;
  private OnClickListenerImpl3 mListenerJump2PayRecordAndroidViewViewOnClickListener;

  public ActivityMineNoVipBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the array size, covering slots 0 through 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  /**
   * The casts must follow the parent constructor's parameter order. For example, slot 2 becomes
   * imgInfoAutor and slot 1 becomes leftIv.
   */
  private ActivityMineNoVipBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[10]
        , (android.support.v7.widget.RecyclerView) bindings[12]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        );
    // Resets the tags on the root and the four click-target views to null once they have been
    // mapped.
    this.imgInfoAutor.setTag(null);
    this.leftIv.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rtlMyvipRecord.setTag(null);
    this.tvVipDec.setTag(null);
    // Records this binding on the root view so it can later be found from that view.
    setRootTag(root);
    // Schedules the initial bind, so click handlers get attached even before any listener is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means rebind everything. It is assigned rather than OR-ed because it already
        // covers any pending bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, 0x1 or 0x2, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is the listener. Any other id leaves the binding unchanged and returns false,
    // so the caller can tell the variable was not handled.
    if (1 == variableId) {
      setListener((com.fenrolio.yc.view.activity.mine.MineNoVipActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable MineNoVipActivity Listener) {
    // Stores the listener, sets bit 0x1, notifies observers of property 1, and schedules a rebind.
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every change, so no field change ever marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed under the lock. A setListener call that arrives during
    // binding then sets a fresh bit and is picked up by the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fenrolio.yc.view.activity.mine.MineNoVipActivity listener = mListener;
    OnClickListenerImpl listenerJump2PowerDesAndroidViewViewOnClickListener = null;
    OnClickListenerImpl1 listenerFinishActAndroidViewViewOnClickListener = null;
    OnClickListenerImpl2 listenerJump2MineInfoAndroidViewViewOnClickListener = null;
    OnClickListenerImpl3 listenerJump2PayRecordAndroidViewViewOnClickListener = null;

    // 0x3 covers the listener bit and the rebind-everything bit, so either one triggers this
    // block. Example: after setListener(null) the flags are 0x1 and listener is null. All four
    // locals stay null, and the next block clears every click listener.
    if ((dirtyFlags & 0x3L) != 0) {
            if (listener != null) {
              // reuse the cached click handlers, pointing them at the current listener
              if (mListenerJump2PowerDesAndroidViewViewOnClickListener == null) {
                mListenerJump2PowerDesAndroidViewViewOnClickListener = new OnClickListenerImpl();
              }
              // Each handler object is created once and kept. Later rebinds only point it at the
              // new listener, and setValue returns the object itself.
              listenerJump2PowerDesAndroidViewViewOnClickListener = mListenerJump2PowerDesAndroidViewViewOnClickListener.setValue(listener);
              if (mListenerFinishActAndroidViewViewOnClickListener == null) {
                mListenerFinishActAndroidViewViewOnClickListener = new OnClickListenerImpl1();
              }
              listenerFinishActAndroidViewViewOnClickListener = mListenerFinishActAndroidViewViewOnClickListener.setValue(listener);
              if (mListenerJump2MineInfoAndroidViewViewOnClickListener == null) {
                mListenerJump2MineInfoAndroidViewViewOnClickListener = new OnClickListenerImpl2();
              }
              listenerJump2MineInfoAndroidViewViewOnClickListener = mListenerJump2MineInfoAndroidViewViewOnClickListener.setValue(listener);
              if (mListenerJump2PayRecordAndroidViewViewOnClickListener == null) {
                mListenerJump2PayRecordAndroidViewViewOnClickListener = new OnClickListenerImpl3();
              }
              listenerJump2PayRecordAndroidViewViewOnClickListener = mListenerJump2PayRecordAndroidViewViewOnClickListener.setValue(listener);
            }
    }
    // Attaches each handler to its view: the author image to jump2MineInfo, the left icon to
    // finishAct, the record row to jump2PayRecord and the description text to jump2PowerDes.
    if ((dirtyFlags & 0x3L) != 0) {
      this.imgInfoAutor.setOnClickListener(listenerJump2MineInfoAndroidViewViewOnClickListener);
      this.leftIv.setOnClickListener(listenerFinishActAndroidViewViewOnClickListener);
      this.rtlMyvipRecord.setOnClickListener(listenerJump2PayRecordAndroidViewViewOnClickListener);
      this.tvVipDec.setOnClickListener(listenerJump2PowerDesAndroidViewViewOnClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /**
   * Forwards a click to jump2PowerDes on the stored activity. The handler is attached only while
   * that activity is non-null.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.fenrolio.yc.view.activity.mine.MineNoVipActivity value;
    public OnClickListenerImpl setValue(com.fenrolio.yc.view.activity.mine.MineNoVipActivity value) {
      this.value = value;
      // Returns null for a null activity, so executeBindings attaches no handler to the view.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.jump2PowerDes(arg0); 
    }
  }
  /**
   * Forwards a click to finishAct. It is attached to leftIv.
   */
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private com.fenrolio.yc.view.activity.mine.MineNoVipActivity value;
    public OnClickListenerImpl1 setValue(com.fenrolio.yc.view.activity.mine.MineNoVipActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.finishAct(arg0); 
    }
  }
  /**
   * Forwards a click to jump2MineInfo. It is attached to imgInfoAutor.
   */
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
    private com.fenrolio.yc.view.activity.mine.MineNoVipActivity value;
    public OnClickListenerImpl2 setValue(com.fenrolio.yc.view.activity.mine.MineNoVipActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.jump2MineInfo(arg0); 
    }
  }
  /**
   * Forwards a click to jump2PayRecord. It is attached to rtlMyvipRecord.
   */
  public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
    private com.fenrolio.yc.view.activity.mine.MineNoVipActivity value;
    public OnClickListenerImpl3 setValue(com.fenrolio.yc.view.activity.mine.MineNoVipActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.jump2PayRecord(arg0); 
    }
  }
}
