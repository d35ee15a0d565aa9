/*
 * Connects the test-report screen's views to a TestReportActivity so that taps on its buttons and
 * image labels call that activity's click handlers. The public constructor has mapBindings collect
 * 67 views into one array, which sViewsWithIds supplements for the id-only views at slots 22 to
 * 66. The private constructor passes most of these views to the superclass, keeps three of them
 * locally, and gives several label views fixed tags. setListener stores the activity and marks
 * dirty bit 0x1. executeBindings later takes and clears mDirtyFlags under the lock and attaches
 * click listeners. mDirtyFlags is the shared state, always read and written inside
 * synchronized(this).
 */
package com.fenrolio.yc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenrolio.yc.R;

public class ActivityTestReportBindingImpl extends ActivityTestReportBinding  {

    /**
     * No layouts are included in this screen, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids of views that carry an id to their slot in the bindings array; the
     * constructors read slots 0 to 21 from that array without this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, testReport_loading_layout lands in slot 22, which the private constructor
        // casts to a plain View and passes to the superclass.
        sViewsWithIds.put(R.id.testReport_loading_layout, 22);
        sViewsWithIds.put(R.id.testReport_title_layout, 23);
        sViewsWithIds.put(R.id.testReport_fail_layout, 24);
        sViewsWithIds.put(R.id.testReport_fail_tv, 25);
        sViewsWithIds.put(R.id.testReport_fail_img, 26);
        sViewsWithIds.put(R.id.testReport_noResult_layout, 27);
        sViewsWithIds.put(R.id.testReport_noResult_score, 28);
        sViewsWithIds.put(R.id.testResult_noResult_user, 29);
        sViewsWithIds.put(R.id.testResult_noResult_starLayout, 30);
        sViewsWithIds.put(R.id.testReport_noResult_overView, 31);
        sViewsWithIds.put(R.id.testNoReport_date, 32);
        sViewsWithIds.put(R.id.testReport_hasResult_layout, 33);
        sViewsWithIds.put(R.id.testReport_updateResult_tv, 34);
        sViewsWithIds.put(R.id.testReport_hasResult_score, 35);
        sViewsWithIds.put(R.id.testReport_score_tv, 36);
        sViewsWithIds.put(R.id.testReport_score_label, 37);
        sViewsWithIds.put(R.id.testReport_hasResult_user, 38);
        sViewsWithIds.put(R.id.testResult_hasResult_starLayout, 39);
        sViewsWithIds.put(R.id.testResult_hasResult_mark, 40);
        sViewsWithIds.put(R.id.testReport_image_layout, 41);
        sViewsWithIds.put(R.id.testReport_hasImage123_layout, 42);
        sViewsWithIds.put(R.id.testReport_hasImage123_bgLayout, 43);
        sViewsWithIds.put(R.id.testReport_image_bg, 44);
        sViewsWithIds.put(R.id.testReport_selectLabel123, 45);
        sViewsWithIds.put(R.id.testReport_selectLabelCount123, 46);
        sViewsWithIds.put(R.id.testReport_image3_label_layout, 47);
        sViewsWithIds.put(R.id.testReport_image1_label, 48);
        sViewsWithIds.put(R.id.testReport_image2_label_layout, 49);
        sViewsWithIds.put(R.id.testReport_hasImage4_layout, 50);
        sViewsWithIds.put(R.id.testReport_hasImage4_selectLabel, 51);
        sViewsWithIds.put(R.id.testReport_hasImage4_selectLabelCount, 52);
        sViewsWithIds.put(R.id.testReport_hasImage5_layout, 53);
        sViewsWithIds.put(R.id.testReport_hasImage5_bg_layout, 54);
        sViewsWithIds.put(R.id.testReport_hasImage6_bg_layout, 55);
        sViewsWithIds.put(R.id.testReport_hasImage5_selectLabel, 56);
        sViewsWithIds.put(R.id.testReport_hasImage5_selectLabelCount, 57);
        sViewsWithIds.put(R.id.testReport_imageDetail_layout, 58);
        sViewsWithIds.put(R.id.testReport_image_rv, 59);
        sViewsWithIds.put(R.id.testReport_image_new_layout, 60);
        sViewsWithIds.put(R.id.testReport_events_layout, 61);
        sViewsWithIds.put(R.id.testReport_events_rv, 62);
        sViewsWithIds.put(R.id.testReport_overView_layout, 63);
        sViewsWithIds.put(R.id.testReport_overViewDetail, 64);
        sViewsWithIds.put(R.id.testReport_responseSuggestions, 65);
        sViewsWithIds.put(R.id.testReport_date, 66);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1; executeBindings gives it the finishAct click listener.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Slot 21; executeBindings gives it the jump2Suggestions click listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    // variables
    private OnClickListenerImpl5 mListenerFinishActAndroidViewViewOnClickListener;
    /**
     * The six listener wrappers are created lazily the first time executeBindings sees a non-null
     * activity, and then reused; each rebind only re-targets them with setValue.
     */
    private OnClickListenerImpl3 mListenerJump2EvaluateDetailAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mListenerJump2MoreEventAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mListenerJump2SuggestionsAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mListenerReloadAndroidViewViewOnClickListener;
    private OnClickListenerImpl mListenerUpdateImageListAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The view count of 67 is the highest slot used (66) plus one. A new slot beyond 66 needs this
     * count raised, or mapBindings has no room for it.
     */
    public ActivityTestReportBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 0 means no observable objects are tracked. The argument order must match
     * the superclass constructor's parameters exactly: a swapped index casts the wrong view, or
     * throws ClassCastException when the types differ.
     */
    private ActivityTestReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[66]
            , (android.widget.LinearLayout) bindings[61]
            , (android.support.v7.widget.RecyclerView) bindings[62]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ScrollView) bindings[33]
            , (android.widget.TextSwitcher) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[60]
            , (android.support.v7.widget.RecyclerView) bindings[59]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[64]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.TextView) bindings[65]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[40]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[29]
            );
        // Bound views get their tag reset to null after mapping, leaving the tag free for the app.
        this.baseLoadFailReload.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        // The label views get their position within their group ("0" to "3") as a tag. All of them
        // share one updateImageList handler, which receives the clicked View and can read this tag
        // to tell the labels apart. testReportImage5Label5 and testReportImage5Label6 get no tag,
        // and testReportImageMore gets "more".
        this.testReportImage2Label1.setTag("0");
        this.testReportImage2Label2.setTag("1");
        this.testReportImage3Label1.setTag("0");
        this.testReportImage3Label2.setTag("1");
        this.testReportImage3Label3.setTag("2");
        this.testReportImage4Label1.setTag("0");
        this.testReportImage4Label2.setTag("1");
        this.testReportImage4Label3.setTag("2");
        this.testReportImage4Label4.setTag("3");
        this.testReportImage5Label1.setTag("0");
        this.testReportImage5Label2.setTag("1");
        this.testReportImage5Label3.setTag("2");
        this.testReportImage5Label4.setTag("3");
        this.testReportImage5Label5.setTag(null);
        this.testReportImage5Label6.setTag(null);
        this.testReportImageMore.setTag("more");
        this.testReportMoreEvents.setTag(null);
        this.testReportMoreImage.setTag("\u5168\u90e8");
        // Marks the root as belonging to this binding.
        setRootTag(root);
        // Schedules the first executeBindings with bit 0x2, so listeners are attached (as null)
        // even if setListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces any pending bits; 0x2 still falls inside the
                // 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set; only executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the listener, the same id that setListener passes to
        // notifyPropertyChanged. A value that is not a TestReportActivity makes the cast throw
        // ClassCastException.
        if (1 == variableId) {
            setListener((com.fenrolio.yc.view.activity.home.TestReportActivity) variable);
        }
        else {
            // Any other id returns false, so the caller knows the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.fenrolio.yc.view.activity.home.TestReportActivity Listener) {
        // Only the field and bit 0x1 change here; the views are rewired later in executeBindings
        // after requestRebind.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the bindable listener property (id 1) that it changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were registered with a local field count of
        // 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setListener call made during binding
        // sets its bit again and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mListener once, so all six listeners in this pass refer to the same activity.
        com.fenrolio.yc.view.activity.home.TestReportActivity Listener = mListener;
        OnClickListenerImpl5 ListenerFinishActAndroidViewViewOnClickListener = null;
        OnClickListenerImpl ListenerUpdateImageListAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 ListenerJump2MoreEventAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 ListenerJump2SuggestionsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 ListenerReloadAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 ListenerJump2EvaluateDetailAndroidViewViewOnClickListener = null;

        // Runs when the listener changed (0x1) or after a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity, all six locals stay null, so the block below removes the
                // click listeners from every bound view.
                if (Listener != null) {
                    // read Listener::updateImageList
                    ListenerUpdateImageListAndroidViewViewOnClickListener = (((mListenerUpdateImageListAndroidViewViewOnClickListener == null) ? (mListenerUpdateImageListAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerUpdateImageListAndroidViewViewOnClickListener).setValue(Listener));
                    // read Listener::finishAct
                    ListenerFinishActAndroidViewViewOnClickListener = (((mListenerFinishActAndroidViewViewOnClickListener == null) ? (mListenerFinishActAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mListenerFinishActAndroidViewViewOnClickListener).setValue(Listener));
                    // read Listener::jump2MoreEvent
                    ListenerJump2MoreEventAndroidViewViewOnClickListener = (((mListenerJump2MoreEventAndroidViewViewOnClickListener == null) ? (mListenerJump2MoreEventAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerJump2MoreEventAndroidViewViewOnClickListener).setValue(Listener));
                    // read Listener::jump2Suggestions
                    ListenerJump2SuggestionsAndroidViewViewOnClickListener = (((mListenerJump2SuggestionsAndroidViewViewOnClickListener == null) ? (mListenerJump2SuggestionsAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mListenerJump2SuggestionsAndroidViewViewOnClickListener).setValue(Listener));
                    // read Listener::reload
                    ListenerReloadAndroidViewViewOnClickListener = (((mListenerReloadAndroidViewViewOnClickListener == null) ? (mListenerReloadAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mListenerReloadAndroidViewViewOnClickListener).setValue(Listener));
                    // read Listener::jump2EvaluateDetail
                    ListenerJump2EvaluateDetailAndroidViewViewOnClickListener = (((mListenerJump2EvaluateDetailAndroidViewViewOnClickListener == null) ? (mListenerJump2EvaluateDetailAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mListenerJump2EvaluateDetailAndroidViewViewOnClickListener).setValue(Listener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // One updateImageList wrapper serves all fifteen label views, and testReportImageMore
            // and testReportMoreImage share the jump2EvaluateDetail wrapper.
            this.baseLoadFailReload.setOnClickListener(ListenerReloadAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(ListenerFinishActAndroidViewViewOnClickListener);
            this.mboundView21.setOnClickListener(ListenerJump2SuggestionsAndroidViewViewOnClickListener);
            this.testReportImage2Label1.setOnClickListener(ListenerUpdateImageListAndroidViewViewOnClickListener);
            this.testReportImage2Label2.setOnClickListener(ListenerUpdateImageListAndroidViewViewOnClickListener);
            this.testReportImage3Label1.setOnClickListener(ListenerUpdateImageListAndroidViewViewOnClickListener);
            this.testReportImage3Label2.setOnClickListener(ListenerUpdateImageListAndroidViewViewOnClickListener);
            this.testReportImage3Label3.setOnClickListener(ListenerUpdateImageListAndroidViewViewOnClickListener);
            this.testReportImage4Label1.setOnClickListener(ListenerUpdateImageListAndroidViewViewOnClickListener);
            this.testReportImage4Label2.setOnClickListener(ListenerUpdateImageListAndroidViewViewOnClickListener);
            this.testReportImage4Label3.setOnClickListener(ListenerUpdateImageListAndroidViewViewOnClickListener);
            this.testReportImage4Label4.setOnClickListener(ListenerUpdateImageListAndroidViewViewOnClickListener);
            this.testReportImage5Label1.setOnClickListener(ListenerUpdateImageListAndroidViewViewOnClickListener);
            this.testReportImage5Label2.setOnClickListener(ListenerUpdateImageListAndroidViewViewOnClickListener);
            this.testReportImage5Label3.setOnClickListener(ListenerUpdateImageListAndroidViewViewOnClickListener);
            this.testReportImage5Label4.setOnClickListener(ListenerUpdateImageListAndroidViewViewOnClickListener);
            this.testReportImage5Label5.setOnClickListener(ListenerUpdateImageListAndroidViewViewOnClickListener);
            this.testReportImage5Label6.setOnClickListener(ListenerUpdateImageListAndroidViewViewOnClickListener);
            this.testReportImageMore.setOnClickListener(ListenerJump2EvaluateDetailAndroidViewViewOnClickListener);
            this.testReportMoreEvents.setOnClickListener(ListenerJump2MoreEventAndroidViewViewOnClickListener);
            this.testReportMoreImage.setOnClickListener(ListenerJump2EvaluateDetailAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.activity.home.TestReportActivity value;
        /**
         * Returns this for a non-null activity and null otherwise, so executeBindings can pass the
         * result straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.fenrolio.yc.view.activity.home.TestReportActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.updateImageList(arg0); 
        }
    }
    /**
     * Forwards a click, with the clicked view, to the stored activity's jump2MoreEvent; setValue
     * follows the same null rule as OnClickListenerImpl.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.activity.home.TestReportActivity value;
        public OnClickListenerImpl1 setValue(com.fenrolio.yc.view.activity.home.TestReportActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jump2MoreEvent(arg0); 
        }
    }
    /**
     * Forwards a click, with the clicked view, to the stored activity's reload; used for
     * baseLoadFailReload.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.activity.home.TestReportActivity value;
        public OnClickListenerImpl2 setValue(com.fenrolio.yc.view.activity.home.TestReportActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.reload(arg0); 
        }
    }
    /**
     * Forwards a click, with the clicked view, to the stored activity's jump2EvaluateDetail;
     * shared by two views.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.activity.home.TestReportActivity value;
        public OnClickListenerImpl3 setValue(com.fenrolio.yc.view.activity.home.TestReportActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jump2EvaluateDetail(arg0); 
        }
    }
    /**
     * Forwards a click, with the clicked view, to the stored activity's jump2Suggestions; used for
     * slot 21.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.activity.home.TestReportActivity value;
        public OnClickListenerImpl4 setValue(com.fenrolio.yc.view.activity.home.TestReportActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jump2Suggestions(arg0); 
        }
    }
    /**
     * Forwards a click, with the clicked view, to the stored activity's finishAct; used for the
     * slot 1 image.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.activity.home.TestReportActivity value;
        public OnClickListenerImpl5 setValue(com.fenrolio.yc.view.activity.home.TestReportActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.finishAct(arg0); 
        }
    }
}
