/*
 * Shows a paged list of DangerListEntity items from ApiService.getSearchResultList, narrowed by
 * three drop-down filters (media type, appraise type, time range) and by a search keyword and
 * realId that arrive through EventBus messages. initView builds the three filter popups and the
 * content view, and fills the list from a disk cache when one exists. Every request goes through
 * dataRequest, which reads the current filter fields and page number at call time. Results come
 * back to onSuccess or onFail, which branch on RequestType init, refresh or loadMore. While a
 * popup is open the choices live in working fields; they are copied to the pre* fields only when
 * the sure button closes the menu, and otherwise closeMenu restores them.
 */
package com.fenrolio.yc.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.google.gson.Gson;
import com.fenrolio.yc.MainActivity;
import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseFragment;
import com.fenrolio.yc.base.BaseRecycleAdapter;
import com.fenrolio.yc.base.BaseResponse;
import com.fenrolio.yc.base.BaseViewHolder;
import com.fenrolio.yc.cache.GlobalVariable;
import com.fenrolio.yc.cache.IOTools;
import com.fenrolio.yc.cache.ParameterizedTypeImpl;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.constant.HttpConstants;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.mvp.model.DangerListEntity;
import com.fenrolio.yc.mvp.model.MessageEvent;
import com.fenrolio.yc.mvp.model.WarnTaskBean;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.utils.DensityUtil;
import com.fenrolio.yc.view.activity.ContackTaskActivity;
import com.fenrolio.yc.view.activity.SearchActivity;
import com.fenrolio.yc.view.activity.common.SearchResultDetailActivity;
import com.fenrolio.yc.view.activity.mine.MineNoVipActivity;
import com.fenrolio.yc.view.adpater.item.DataItemView;
import com.fenrolio.yc.view.diyview.LabelsView;
import com.fenrolio.yc.widgets.LoadingDialog;
import com.fenrolio.yc.widgets.MyDropDownMenu;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * Acts as its own listener for drop-down menu events, label clicks, the typed list response and
 * list item clicks, so all of these callbacks share the filter and paging fields below.
 */
public class DataFragment extends BaseFragment implements MyDropDownMenu.OnEventListener, LabelsView.OnLabelClickListener,
			RetrofitPresenter.IResponseListener<BaseResponse<List<DangerListEntity>>>, DataItemView.OnEventListener
{

	@ViewInject(R.id.dataFrag_dropDownMenu)
	MyDropDownMenu dataFrag_dropDownMenu;
	@ViewInject(R.id.task_tv)
	TextView task_tv;
	@ViewInject(R.id.topDataFrag_back)
	ImageView topDataFrag_back;
	@ViewInject(R.id.dataFrag_search_layout)
	ViewGroup dataFrag_search_layout;
	@ViewInject(R.id.dataFrag_search)
	TextView dataFrag_search;
	@ViewInject(R.id.dataFrag_task_layout)
	ViewGroup dataFrag_task_layout;
	/**
	 * Inflated once in initView and handed to the menu again each time the fragment is shown.
	 */
	private View contentView;
	//加载中的图标
	private View loadingView;
	//加载中的动画
	private LoadingDialog loadingDialog;
	//更新提示
	private TextView dataFrag_updateTips;
	//下拉刷新控件
	private SuperSwipeRefreshLayout base_swipe_refresh_layout;
	//错误加载占位图层
	private ViewGroup base_load_fail_layout;
	//错误加载占位图标
	private ImageView base_load_fail_img;
	//错误加载占位文字
	private TextView base_load_fail_tv;
	//错误加载占位重试按钮
	private TextView base_load_fail_reload;
	//RecyclerView适配器
	private 	BaseRecycleAdapter<DangerListEntity> mBaseAdapter;
	//RecyclerView
	private RecyclerView base_recycler_view;
	/**
	 * Tab titles from R.array.dropMenu; tab i matches popup i, labelsResouce[i] and dialogType
	 * value i.
	 */
	private List<String> tabs;
	/**
	 * Message code the handler uses to hide the update tip after a delay.
	 */
	private final int MSG_HIDEDATAUPDATETIPS = 1;

	@Override
	protected int getLayoutResId()
	{
		return R.layout.top_data_frag;
	}

	@Override
	protected void initView()
	{
		super.initView();


		loadingDialog = new LoadingDialog(getContext(), R.style.push_animation_dialog_style);
		// greenrobot EventBus throws if the same subscriber registers twice, so registration is
		// skipped when initView runs again on a registered instance.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
		updateDropMenuSkin();

		dataFrag_task_layout.setOnClickListener(this);
		dataFrag_search_layout.setOnClickListener(this);
		topDataFrag_back.setOnClickListener(this);
		// Index 0 is media type, 1 is appraise type and 2 is the time range; this order is relied
		// on by switchMenu, setSelectTxt and updateLabelSkin.
		tabs = Arrays.asList(getActivity().getResources().getStringArray(R.array.dropMenu));
		for (int i = 0; i < 3; i++)
		{
			View view = View.inflate(getActivity(), R.layout.top_data_frag_filter, null);
			// initFilterView checks dialogType == 2 to choose the time default, so dialogType is
			// set before the call; it stays at 2 after the loop until setCurClickIndex changes it.
			dialogType = i;
			view.setTag(i);
			initFilterView(view, i);
			popupViews.add(view);
		}
		contentView = View.inflate(getContext(), R.layout.frag_data_refresh, null);
		initContentView(contentView);
		dataFrag_dropDownMenu.setDropDownMenu(tabs, popupViews, contentView, false);
		dataFrag_dropDownMenu.setOnEventListener(this);

		// When the disk cache already filled the list, an init request is sent without the loading
		// dialog.
		if (beanList.size() > 0)
		{
			dataRequest(RequestType.init, false);
		}

		dataRequest(RequestType.init, true);

		MainActivity.instance.setCurIndex(2);
	}
	/**
	 * Popup widgets indexed by popup number 0..2; initFilterView fills them.
	 */
	private TextView[] popupSelectTextViews = new TextView[3];
	private LabelsView[] labelsViews = new LabelsView[3];
	/**
	 * Working selections, changed by label clicks while a popup is open and sent by dataRequest.
	 */
	private String mediaType = "全部";
	private String appraiseType = "全部";
	private String timeTypeStr = "近1年";
	/**
	 * Last confirmed selections; closeMenu restores the working fields from these when the menu
	 * closes without the sure button.
	 */
	private String preMediaType = "全部";
	private String preAppraiseType = "全部";
	private String preTimeTypeStr = "近1年";
	/**
	 * Position of the chosen label in R.array.timeType; this position, not the text, goes to the
	 * server.
	 */
	private int timeType = 0;
	private int dialogType = 0;
	private int[] labelsResouce = new int[]{R.array.mediaType, R.array.appraiseType, R.array.timeType};
	/**
	 * Set by the sure button and consumed by closeMenu to choose between applying and rolling back
	 * the filter.
	 */
	private boolean isSureFilter = false;

	/**
	 * When shown again, the menu is rebuilt with the current skin and tab texts, and page 1 is
	 * reloaded without the dialog; when hidden, any open popup is closed.
	 */
	@Override
	public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
		if(!isHidden())
		{
			updateDropMenuSkin();
			dataFrag_dropDownMenu.setDropDownMenu(tabs, popupViews, contentView,true);
			updateDropMenu();
			updateLabelSkin();
			curPage = 1;
			dataRequest(RequestType.init, false);
		}else{
			dataFrag_dropDownMenu.closeMenu();
		}

	}

	/**
	 * 筛选视图
	 */
	private void initFilterView(View view , final int index)
	{
		// Keeps this popup's label view and "selected" text view at the popup's index for later
		// lookups by dialogType.
		final LabelsView dataFrag_filter_label = (LabelsView) view.findViewById(R.id.dataFrag_filter_label);
		final TextView hasSelectView = (TextView) view.findViewById(R.id.dataFrag_filter_hasSelect);
		popupSelectTextViews[index] = hasSelectView;
		labelsViews[index] = dataFrag_filter_label;
		dataFrag_filter_label.setOnLabelClickListener(this);
		// Recolours one label as it is selected or deselected; the default skin has no branch here
		// because updateLabelSkin gives it a colour state list instead.
		dataFrag_filter_label.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener()
		{
			@Override
			public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position)
			{
				if (baseApp.curSkinIndex == CommonConstants.SKIN_WHITE)
				{
					if (isSelect)
					{
						dataFrag_filter_label.setLabelTextColor(Color.parseColor("#FF1E82D2"), position);
					} else
					{
						dataFrag_filter_label.setLabelTextColor(Color.parseColor("#FF333333"), position);
					}

				} else if (baseApp.curSkinIndex == CommonConstants.SKIN_RED)
				{
					if (isSelect)
					{
						dataFrag_filter_label.setLabelTextColor(Color.parseColor("#FFd72c36"), position);
					} else
					{
						dataFrag_filter_label.setLabelTextColor(Color.parseColor("#FF333333"), position);
					}
				}
			}
		});
		dataFrag_filter_label.setLabels(Arrays.asList(getActivity().getResources().getStringArray(labelsResouce[index])), new LabelsView.LabelTextProvider<String>()
		{
			@Override
			public CharSequence getLabelText(TextView label, int position, String data)
			{
				return data;
			}
		});
		updateLabelSkin(dataFrag_filter_label ,index);
		// Each popup build resets media and appraise type to the first label "全部".
		mediaType = "全部";
		appraiseType = "全部";
		// The time default depends on the account: a VIP starts at position 2 ("近1年"), any other
		// user at position 0 ("近1个月").
		if (dialogType == 2)
		{

			if (baseApp.userInfo.userType == CommonConstants.VIP)
			{
				timeType = 2;
				timeTypeStr = "近1年";
			}else{
				timeType = 0;
				timeTypeStr = "近1个月";
			}
			// Keeps the confirmed time equal to the default, so closing without confirming
			// restores it.
			preTimeTypeStr = timeTypeStr;
			dataFrag_filter_label.setSelects(new int[]{timeType});
		} else
		{
			dataFrag_filter_label.setSelects(new int[]{0});
		}

		// The sure button of every popup goes to the shared onClick.
		view.findViewById(R.id.top_data_frag_sure).setOnClickListener(this);
	}

	/**
	 * 内容视图
	 *
	 * @param view
	 */
	private void initContentView(View view)
	{
		loadingView = view.findViewById(R.id.dataFrag_loading_layout);
		dataFrag_updateTips = (TextView) view.findViewById(R.id.dataFrag_updateTips);
		base_swipe_refresh_layout = (SuperSwipeRefreshLayout) view.findViewById(R.id.base_swipe_refresh_layout);
		base_recycler_view = (RecyclerView) view.findViewById(R.id.base_recycler_view);
		base_load_fail_layout = (ViewGroup) view.findViewById(R.id.base_load_fail_layout);
		base_load_fail_img = (ImageView) view.findViewById(R.id.base_load_fail_img);
		base_load_fail_tv = (TextView) view.findViewById(R.id.base_load_fail_tv);
		base_load_fail_reload = (TextView) view.findViewById(R.id.base_load_fail_reload);
		base_load_fail_reload.setOnClickListener(this);

		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		base_recycler_view.setLayoutManager(layoutManager);
		base_swipe_refresh_layout.setHeaderView(View.inflate(getContext(), R.layout.layout_refresh_header, null));
		base_swipe_refresh_layout.setFooterView(View.inflate(getContext(), R.layout.layout_refresh_footer, null));
		// A pull resets every filter to the same defaults as initFilterView and loads page 1 as a
		// refresh.
		base_swipe_refresh_layout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				curPage = 1;
				mediaType = "全部";
				appraiseType = "全部";
				if (baseApp.userInfo.userType == CommonConstants.VIP)
				{
					timeType = 2;
					timeTypeStr = "近1年";
				}else{
					timeType = 0;
					timeTypeStr = "近1个月";
				}
				// The defaults become the confirmed filter, and the tabs show them.
				preMediaType = mediaType;
				preAppraiseType = appraiseType;
				preTimeTypeStr = timeTypeStr;
				updateDropMenu();
				dataRequest(RequestType.refresh, false);
			}

			@Override
			public void onPullDistance(int distance)
			{

			}

			@Override
			public void onPullEnable(boolean b)
			{

			}
		});
		// While a page loads, pull-to-refresh is disabled; the loadMore branches of onSuccess and
		// onFail enable it again.
		base_swipe_refresh_layout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener()
		{
			@Override
			public void onLoadMore()
			{
				base_swipe_refresh_layout.setEnabled(false);
				// Advanced before the request; onSuccess and onFail step it back when the page is
				// empty or fails.
				curPage += 1;
				dataRequest(RequestType.loadMore, false);
			}

			@Override
			public void onPushDistance(int i)
			{

			}

			@Override
			public void onPushEnable(boolean b)
			{

			}
		});

		// One margin set (14, 10, 14 and 5 dp) shared by every list item view.
		final RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		itemParams.setMargins((int) DensityUtil.dip2px2float(getActivity(), 14f), (int) DensityUtil.dip2px2float(getActivity(), 10f),
				(int) DensityUtil.dip2px2float(getActivity(), 14f), (int) DensityUtil.dip2px2float(getActivity(), 5f));

		// Reads the JSON saved by the first successful init response; Gson returns null for null
		// JSON, so the list falls back to empty below.
		String cacheJson = (String) IOTools.readObject(GlobalVariable.getInstance().getTempCache() + "dataList");
		beanList = new Gson().fromJson(cacheJson, new ParameterizedTypeImpl(DangerListEntity.class));
		if(beanList == null)
			beanList = new ArrayList<>();
		// Every row is a DataItemView with this fragment as listener, so row clicks reach
		// itemClick.
		mBaseAdapter = new BaseRecycleAdapter<DangerListEntity>(getContext(), beanList)
		{
			@Override
			public BaseViewHolder<DangerListEntity> getMyViewHolder()
			{
				final DataItemView dataItemView = new DataItemView(View.inflate(getActivity(), R.layout.item_danger_list, null), itemParams);
				dataItemView.setOnEventListener(DataFragment.this);
				return dataItemView;
			}
		};
		// The adapter is attached here only for cached data; otherwise the loading view stays
		// until the init response attaches it.
		if (beanList.size() > 0)
		{
			loadingView.setVisibility(View.GONE);
			base_recycler_view.setAdapter(mBaseAdapter);
		}
	}

	@Override
	protected void initData(Bundle savedInstanceState)
	{
		super.initData(savedInstanceState);
	}

	/**
	 * Records which popup opened and shows its current working value; passing null keeps that
	 * value.
	 */
	@Override
	public void setCurClickIndex(int index)
	{
		dialogType = index;
		setSelectTxt(null);
	}

	/**
	 * On confirm, dataRequest runs before the pre* fields are updated but reads the working
	 * fields, so the request already uses the new filter.
	 */
	@Override
	public void closeMenu()
	{
		if (isSureFilter)
		{
			curPage = 1;
			dataRequest(RequestType.init, true);
			isSureFilter = false;//重置点击确定标识
			updateDropMenu();
			preMediaType = mediaType;
			preAppraiseType = appraiseType;
			preTimeTypeStr = timeTypeStr;
		} else
		{
			mediaType = preMediaType;
			appraiseType = preAppraiseType;
			timeTypeStr = preTimeTypeStr;
			// Recomputes the time position from the restored text; indexOf gives -1 if the text is
			// not in R.array.timeType.
			timeType = Arrays.asList(getResources().getStringArray(R.array.timeType)).indexOf(timeTypeStr);
		}
	}

	@Override
	public void switchMenu()
	{
		// Selects the label in the open popup that matches its working value, using position 0
		// when nothing matches.
		List<String> labelStrings = Arrays.asList(getActivity().getResources().getStringArray(labelsResouce[dialogType]));
		String curIndex = "全部";
		switch (dialogType)
		{
			case 0:
				curIndex = mediaType;
				break;
			case 1:
				curIndex = appraiseType;
				break;
			case 2:
				curIndex = timeTypeStr;
				break;
			default:
				break;
		}
		int curLabelIndex = 0;
		for (int i = 0; i < labelStrings.size(); i++)
		{
			if (curIndex.equals(labelStrings.get(i)))
			{
				curLabelIndex = i;
				break;
			}
		}
		labelsViews[dialogType].setSelects(new int[]{curLabelIndex});
	}

	@Override
	public void onLabelClick(TextView label, Object data, int position)
	{
		// In the time popup a Member may pick only position 0; any other position closes the menu
		// and opens MineNoVipActivity, returning before timeType or the text changes.
		if (dialogType == 2)
		{
			if(baseApp.userInfo.userType == CommonConstants.Member)//普通会员
			{
				if(position != 0)
				{
					dataFrag_dropDownMenu.closeMenu();
					jump2Act(0, MineNoVipActivity.class, null);
					return;
				}
			}
			timeType = position;
		}
		setSelectTxt(data);
	}

	/**
	 * Writes the clicked label into the working field for the open popup and shows it through
	 * R.string.data_hasSelect; null data leaves the field as it is.
	 */
	private void setSelectTxt(Object data)
	{
		switch (dialogType)
		{
			case 0:
				if (data != null)
					mediaType = data.toString();
				popupSelectTextViews[dialogType].setText(String.format(getResources().getString(R.string.data_hasSelect), mediaType));
				break;
			case 1:
				if (data != null)
					appraiseType = data.toString();

				popupSelectTextViews[dialogType].setText(String.format(getResources().getString(R.string.data_hasSelect), appraiseType));
				break;
			case 2:
				if (data != null)
					timeTypeStr = data.toString();

				popupSelectTextViews[dialogType].setText(String.format(getResources().getString(R.string.data_hasSelect), timeTypeStr));
				break;
		}
	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);

		switch (v.getId())
		{
			// Hides the failure layer and reloads page 1 with the loading dialog.
			case R.id.base_load_fail_reload:
				base_load_fail_layout.setVisibility(View.GONE);
				curPage = 1;
				dataRequest(RequestType.init, true);
				break;
			case R.id.dataFrag_search_layout:
				Intent intentSearch = new Intent();
				intentSearch.putExtra("searchKey", dataFrag_search.getText().toString());
				jump2Act(0, SearchActivity.class, intentSearch);
				break;
			// Does nothing until MainActivity.instance has labelEntity and its otherList; the
			// current realId is passed as a string.
			case R.id.dataFrag_task_layout:
				if (MainActivity.instance.labelEntity == null || MainActivity.instance.labelEntity.otherList == null)
				{
					return;
				}
				Intent intent = new Intent();
				intent.putExtra("curRealId", String.valueOf(realId));
				jump2Act(0, ContackTaskActivity.class, intent);
				break;
			case R.id.top_data_frag_sure:
				// The flag is set before the menu closes so that closeMenu applies the filter
				// instead of restoring the previous one.
				isSureFilter = true;
				dataFrag_dropDownMenu.closeMenu();
				break;
			// Leaves search mode: opens SearchActivity marked as coming from back, clears the
			// keyword text and posts ACTION_SEARCH_OVER to subscribers.
			case R.id.topDataFrag_back:
				Intent intentSearchBack = new Intent();
				intentSearchBack.putExtra("isFromBack", true);
				jump2Act(0, SearchActivity.class, intentSearchBack);
				dataFrag_search.setText(null);
				isSearching = false;
				EventBus.getDefault().post(new MessageEvent("ACTION_SEARCH_OVER"));
				break;
			default:
				break;
		}
	}

	/**
	 * Shared with the adapter; init replaces the reference, refresh clears and refills it, and
	 * loadMore appends to it.
	 */
	private List<DangerListEntity> beanList = new ArrayList<>(10);
	//当前页码
	private int curPage = 1;
	//单页加载总数
	private int curPageTotal = 10;

	@Override
	public void onSuccess(BaseResponse<List<DangerListEntity>> responseObj, RequestType requestType, String url)
	{
		switch (requestType)
		{

			case init:
				setUpdateTips(responseObj);
				loadingView.setVisibility(View.GONE);
				loadingDialog.dismiss();
				// The disk cache is written once per fragment instance, from the first successful
				// init, even when its data is empty.
				if (!hasCached)
				{
					Gson gson = new Gson();
					IOTools.writeObject(GlobalVariable.getInstance().getTempCache() + "dataList", gson.toJson(responseObj.data));
					hasCached = true;
				}
				if (responseObj.data.size() > 0)
				{
					// Replaces the list reference, so the adapter receives the new list through
					// setData before it is attached.
					beanList = responseObj.data;
					base_recycler_view.setVisibility(View.VISIBLE);
					base_load_fail_layout.setVisibility(View.GONE);
					base_swipe_refresh_layout.setVisibility(View.VISIBLE);
					mBaseAdapter.setData(beanList);
					base_recycler_view.setAdapter(mBaseAdapter);
				} else
				{
					showError(responseObj.message,responseObj.status);
				}
				break;
			case refresh:
				setUpdateTips(responseObj);
				base_swipe_refresh_layout.setRefreshing(false);
				// An empty refresh keeps the rows already shown and shows the error layer only
				// when there are none.
				if (responseObj.data.size() > 0)
				{
					base_recycler_view.setVisibility(View.VISIBLE);
					base_load_fail_layout.setVisibility(View.GONE);
					if (base_recycler_view.getAdapter() == null)
					{
						base_recycler_view.setAdapter(mBaseAdapter);
					}
					beanList.clear();
					beanList.addAll(responseObj.data);
					mBaseAdapter.setData(responseObj.data);
					mBaseAdapter.notifyDataSetChanged();
				} else
				{
					if (beanList.size() <= 0)
					{
						showError(responseObj.message,responseObj.status);
					}
				}
				break;
			case loadMore:
				base_swipe_refresh_layout.setEnabled(true);
				base_swipe_refresh_layout.setLoadMore(false);
				// Taken before appending so only the new rows are announced; with 10 rows and a
				// page of 10, rows 10 to 19 are inserted at position 10.
				int startPosition = beanList.size();
				if (responseObj.data!= null && responseObj.data != null && responseObj.data instanceof List)
				{
					List<DangerListEntity> list = responseObj.data;
					if (list.size() > 0)
					{
						beanList.addAll(list);
						mBaseAdapter.setData(beanList);
						mBaseAdapter.notifyItemRangeInserted(startPosition, list.size());
						break;
					}
				}
				// Reached for an empty or missing page; stepping back makes the next push request
				// the same page again.
				curPage--;
				break;
			default:
				break;
		}
	}

	@Override
	public void onFail(String errorMsg, RequestType requestType, String url, int code)
	{
		// The first-load indicator is hidden for every request type, and the error layer shows
		// only when the list is empty.
		loadingView.setVisibility(View.GONE);
		switch (requestType)
		{


			case init:
				loadingDialog.dismiss();
				if (beanList.size() <= 0)
				{
					showError(errorMsg,code);
				}
				break;
			case refresh:
				base_swipe_refresh_layout.setRefreshing(false);
				if (beanList.size() <= 0)
				{
					showError(errorMsg,code);
				}
				break;
			case loadMore:
				base_swipe_refresh_layout.setEnabled(true);
				base_swipe_refresh_layout.setLoadMore(false);
				// The next push asks for the failed page again.
				curPage--;
				break;
			default:
				break;
		}
	}

	/**
	 * Chooses image and text by error code; during a search with any other code it posts
	 * ACTION_SEARCH_NODATA, hides the reload button and returns early, so errorMsg is not shown.
	 */
	private void showError(String errorMsg,int code)
	{

		base_recycler_view.setVisibility(View.GONE);
		base_load_fail_layout.setVisibility(View.VISIBLE);
		if (code == HttpConstants.ErrorCode.BROKENNET)
		{
			base_load_fail_img.setImageResource(R.mipmap.nonet);
			base_load_fail_reload.setText("重新加载");
		} else if (code == HttpConstants.ErrorCode.BADREQUEST)
		{
			base_load_fail_img.setImageResource(R.mipmap.nodata);
			base_load_fail_reload.setText("重新加载");
		} else
		{
			if (isSearching)
			{
				EventBus.getDefault().post(new MessageEvent("ACTION_SEARCH_NODATA", null));
				base_load_fail_img.setImageResource(R.mipmap.ic_pay_null);
				base_load_fail_tv.setText("无搜索结果");
				base_load_fail_reload.setVisibility(View.GONE);
				return;
			} else
			{
				base_load_fail_img.setImageResource(R.mipmap.nodata);
				base_load_fail_reload.setText("点击刷新");
			}
		}
		// Shown again here because the search branch above may have hidden it.
		base_load_fail_reload.setVisibility(View.VISIBLE);
		base_load_fail_tv.setText(errorMsg);
	}

	/**
	 * Static, so its value is shared by every instance; it decides which branch showError takes.
	 */
	public static boolean isSearching = false;

	//服务器获取数据的请求方法
	private void dataRequest(RequestType requestType, boolean isOpenLoadingLayout)
	{
		if (isOpenLoadingLayout)
			loadingDialog.show();
		RetrofitPresenter.request(RetrofitPresenter.createApi(getActivity(), ApiService.class).getSearchResultList(curPage, curPageTotal, baseApp.userInfo.userId, searchKeyWord, mediaType, appraiseType,realId,timeType),
						requestType, this, "data");
	}

	/**
	 * Delivered on the main thread, so views can be changed directly.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onMessageEventMainThread(MessageEvent event)
	{
		String message = event.getMessage();
		switch (message)
		{
			case "ACTION_SEARCH":
				// A WarnTaskBean payload enters search mode; Integer.parseInt throws
				// NumberFormatException if realId is not numeric. A null payload clears the search
				// and shows the task entry again.
				if (event.obj != null)
				{
					WarnTaskBean warnTaskBean = (WarnTaskBean) event.obj;
					searchKeyWord = warnTaskBean.searchKeys;
					realId = Integer.parseInt(warnTaskBean.realId);
					topDataFrag_back.setVisibility(View.VISIBLE);
					dataFrag_task_layout.setVisibility(View.GONE);
					isSearching = true;
				} else
				{
					searchKeyWord = "";
					realId = 0;
					topDataFrag_back.setVisibility(View.GONE);
					dataFrag_task_layout.setVisibility(View.VISIBLE);
					isSearching = false;
				}
				curPage = 1;
				dataFrag_search.setText(searchKeyWord);
				dataRequest(RequestType.init, true);
				break;
			case "ACTION_TASK_SEARCH":
				WarnTaskBean warnTaskBean = (WarnTaskBean) event.obj;
				// Splits searchKeys on spaces: one token or fewer resets to "全部" with realId 0;
				// otherwise the second token becomes the task tab text, so "A B" shows "B".
				if (warnTaskBean.searchKeys.split(" ").length <= 1)
				{
					searchKeyWord = "全部";
					task_tv.setText("任务");
					realId = 0;
				} else
				{
					searchKeyWord = warnTaskBean.searchKeys;
					realId = Integer.parseInt(warnTaskBean.realId);
					task_tv.setText(warnTaskBean.searchKeys.split(" ")[1]);
				}
				curPage = 1;
				dataRequest(RequestType.init, true);
				break;
		}
	}

	/**
	 * The three filter popups in index order, built in initView.
	 */
	private List<View> popupViews = new ArrayList<>();
	/**
	 * Guards the one-time cache write in onSuccess.
	 */
	private boolean hasCached = false;

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Pairs with the registration in initView.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void itemClick(DangerListEntity item)
	{
		// A null row shows a toast instead of opening the detail screen.
		if (null == item)
		{
			showCenterToast( "数据异常");
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("id", item.id);
		intent.putExtra("url", item.url);
		intent.putExtra("searchKey", searchKeyWord);
		// Brings an existing detail activity to the top instead of stacking another copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		jump2Act(0, SearchResultDetailActivity.class, intent);
	}

	/**
	 * 更新DropMenu
	 */
	private void updateDropMenu()
	{
		// Takes the menu's first child as the tab bar and keeps only its TextViews in order, so
		// entries 0 to 2 are the three tabs.
		LinearLayout contentLinearLayout = (LinearLayout) dataFrag_dropDownMenu.getChildAt(0);
		List<TextView> textViews = new ArrayList<>();
		for (int i = 0; i < contentLinearLayout.getChildCount(); i++)
		{
			View view = contentLinearLayout.getChildAt(i);
			if (view instanceof TextView)
			{
				textViews.add((TextView) view);
			}
		}
		// With a skin not listed below both colours stay 0, which is fully transparent.
		int curSelectColor = 0;
		int curUnSelectColor = 0;
		if (baseApp.curSkinIndex == CommonConstants.SKIN_DEFAULT)//默认主题
		{
			curSelectColor = Color.parseColor("#00c5cc");
			curUnSelectColor = Color.parseColor("#F1F1F1");

		} else if (baseApp.curSkinIndex == CommonConstants.SKIN_WHITE)
		{
			curSelectColor = Color.parseColor("#1E82D2");
			curUnSelectColor = Color.parseColor("#333333");

		} else if (baseApp.curSkinIndex == CommonConstants.SKIN_RED)
		{
			curSelectColor = Color.parseColor("#333333");
			curUnSelectColor = Color.parseColor("#333333");
		}

		// Tabs 0 and 1 show the chosen value in the selected colour, or their default title when
		// the value is empty or "全部"; tab 2 always shows the time text.
		if (!TextUtils.isEmpty(mediaType) && !mediaType.equals("全部"))
		{
			textViews.get(0).setTextColor(curSelectColor);
			textViews.get(0).setText(mediaType);
		} else
		{
			textViews.get(0).setText("媒体类型");
			textViews.get(0).setTextColor(curUnSelectColor);
		}
		if (!TextUtils.isEmpty(appraiseType) && !appraiseType.equals("全部"))
		{
			textViews.get(1).setTextColor(curSelectColor);
			textViews.get(1).setText(appraiseType);
		} else
		{
			textViews.get(1).setText("情感类型");
			textViews.get(1).setTextColor(curUnSelectColor);
		}
		textViews.get(2).setTextColor(curSelectColor);
		textViews.get(2).setText(timeTypeStr);
	}


	/**
	 * 更新下拉菜单皮肤
	 */
	private void updateDropMenuSkin()
	{
		// Sets background, mask, text colours and arrow icons for the current skin; any other skin
		// leaves the menu unchanged.
		if (baseApp.curSkinIndex == CommonConstants.SKIN_WHITE)
		{
			dataFrag_dropDownMenu.setBackgroundColor(Color.parseColor("#ffffffff"));
			dataFrag_dropDownMenu.setMaskColor(Color.parseColor("#B3000000"));
			dataFrag_dropDownMenu.setTextSelectColor(Color.parseColor("#ff1E82D2"));
			dataFrag_dropDownMenu.setTextUnselectColor(Color.parseColor("#ff333333"));
			dataFrag_dropDownMenu.setMenuSelectedIcon(R.drawable.icon_date_drop_up_white);
			dataFrag_dropDownMenu.setMenuUnselectedIcon(R.drawable.icon_date_drop_down_white);
		} else if (baseApp.curSkinIndex == CommonConstants.SKIN_RED)
		{
			dataFrag_dropDownMenu.setBackgroundColor(Color.parseColor("#ffffffff"));
			dataFrag_dropDownMenu.setMaskColor(Color.parseColor("#B3000000"));
			dataFrag_dropDownMenu.setTextSelectColor(Color.parseColor("#ff333333"));
			dataFrag_dropDownMenu.setTextUnselectColor(Color.parseColor("#ff333333"));
			dataFrag_dropDownMenu.setMenuSelectedIcon(R.drawable.icon_date_drop_up_red);
			dataFrag_dropDownMenu.setMenuUnselectedIcon(R.drawable.icon_date_drop_down_white);
		} else if (baseApp.curSkinIndex == CommonConstants.SKIN_DEFAULT)
		{
			//默认模式
			dataFrag_dropDownMenu.setBackgroundColor(Color.parseColor("#10000000"));
			dataFrag_dropDownMenu.setMaskColor(Color.parseColor("#10000000"));
			dataFrag_dropDownMenu.setTextSelectColor(Color.parseColor("#ff00c5cc"));
			dataFrag_dropDownMenu.setTextUnselectColor(Color.parseColor("#fff1f1f1"));
			dataFrag_dropDownMenu.setMenuSelectedIcon(R.mipmap.icon_date_drop_up);
			dataFrag_dropDownMenu.setMenuUnselectedIcon(R.mipmap.icon_date_drop_down);
		}
	}

	/**
	 * 更新筛选图层选中颜色
	 */
	private void updateLabelSkin()
	{
		// Reapplies the label skin to each popup, using the same index order as the popups were
		// built in.
		for (int i = 0; i < popupViews.size(); i++)
		{
			updateLabelSkin((LabelsView) popupViews.get(i).findViewById(R.id.dataFrag_filter_label) , i);
		}
	}

	/**
	 * 更新筛选图层
	 * @param dataFrag_filter_label
	 */
	private void updateLabelSkin(final LabelsView dataFrag_filter_label , final int  index)
	{

		// The time popup (index 2) also gets a second background resource set with the extra
		// argument 0, and the SINGLE_IRREVOCABLY select type.
		if (baseApp.curSkinIndex == CommonConstants.SKIN_WHITE)
		{
			dataFrag_filter_label.setLabelBackgroundResource(R.drawable.select_item_choose_label_white);
			dataFrag_filter_label.setLabelTextColor(Color.parseColor("#FF333333"));
			if(index == 2)
			{
				dataFrag_filter_label.setLabelBackgroundResource(R.drawable.select_item_choose_vip_label_white, 0);
				dataFrag_filter_label.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
			}
		} else if (baseApp.curSkinIndex == CommonConstants.SKIN_RED)
		{
			dataFrag_filter_label.setLabelBackgroundResource(R.drawable.select_item_choose_label_red);
			dataFrag_filter_label.setLabelTextColor(Color.parseColor("#FF333333"));
			if(index == 2)
			{
				dataFrag_filter_label.setLabelBackgroundResource(R.drawable.select_item_choose_vip_label_white, 0);
				dataFrag_filter_label.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
			}
		} else if (baseApp.curSkinIndex == CommonConstants.SKIN_DEFAULT)
		{
			dataFrag_filter_label.setLabelBackgroundResource(R.drawable.select_item_choose_label);
			dataFrag_filter_label.setLabelTextColor(getResources().getColorStateList(R.color.selector_choose_data));
			if(index == 2)
			{
				dataFrag_filter_label.setLabelBackgroundResource(R.drawable.select_item_choose_vip_label , 0);
				dataFrag_filter_label.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
			}
		}
	}



	/**
	 * Bound to the looper of the thread that creates the fragment; it only handles the message
	 * that hides the update tip.
	 */
	private Handler handler = new Handler(Looper.myLooper())
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what)
			{
				case MSG_HIDEDATAUPDATETIPS:
					dataFrag_updateTips.setVisibility(View.GONE);
					break;
			}
		}
	};

	/**
	 * Task id sent with requests; 0 when no search or task is chosen.
	 */
	private int realId = 0;
	/**
	 * Keyword sent with requests and passed to the detail and search screens.
	 */
	private String searchKeyWord = "";
	private void setUpdateTips(BaseResponse responseObj)
	{
		// A positive newCount shows the count through R.string.dataUpdateTips; zero or less hides
		// the tip at once.
		if(responseObj.newCount > 0)
		{
			dataFrag_updateTips.setVisibility(View.VISIBLE);
			dataFrag_updateTips.setText(String.format(getResources().getString(R.string.dataUpdateTips), responseObj.newCount));
			// An earlier queued hide is dropped, so the tip stays 3 s after the latest update.
			handler.removeMessages(MSG_HIDEDATAUPDATETIPS);
			handler.sendEmptyMessageDelayed(MSG_HIDEDATAUPDATETIPS, 3000);
		}else{
			dataFrag_updateTips.setVisibility(View.GONE);
		}
	}
}
