/*
 * Loads one category's phones from LoanApi page by page into a two-column grid and passes taps to
 * the view. initRecyclerView must come first, because the fetch callbacks use the stored widget
 * and adapter. getPhoneList(int) stores the category and loads the first page, and onRefresh
 * resets the page and loads again. Each successful reply is mapped from RecordsBean to
 * HomeListModel, added to the adapter, and moves the page counter on. The refresh indicator is
 * stopped when the call finishes.
 */
package com.zaldavia.xdy.loan.phonelist;

import com.example.xrecyclerview.XRecyclerView;
import com.zaldavia.xdy.mainhome.home.HomeListAdapter;
import com.zaldavia.xdy.mainhome.home.HomeListModel;
import com.zaldavia.xdy.util.network.BaseCallBack;
import com.zaldavia.xdy.util.network.BaseResponse;
import com.zaldavia.xdy.util.network.RetrofitHelper;
import com.zaldavia.xdy.util.network.api.LoanApi;
import com.zaldavia.xdy.util.network.response.IndexListResponse;
import com.zaldavia.xdy.util.utils.CommonUtil;
import com.zyf.fwms.commonlibrary.base.baseadapter.AutoGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PhoneListPresenter extends PhoneListConstact.Presenter implements XRecyclerView.LoadingListener {
    private HomeListAdapter adapter;
    private XRecyclerView xRecyclerView;
    /**
     * 1-based page number, advanced after each page is shown and reset to 1 only by onRefresh.
     */
    private int page = 1;
    private int categoryId;
    /**
     * Number of records requested per page; it also scales the offset below.
     */
    private static final int PAGE_SIZE = 16;

    @Override
    public void initRecyclerView(XRecyclerView xRecyclerView) {
        this.xRecyclerView = xRecyclerView;
        xRecyclerView.setLayoutManager(new AutoGridLayoutManager(mContext, 2));
        xRecyclerView.setNestedScrollingEnabled(false);
        xRecyclerView.setLoadingListener(this);
        xRecyclerView.setHasFixedSize(false);
        xRecyclerView.setPullRefreshEnabled(true);
        // With load-more switched off, pull-to-refresh is the only fetch the widget itself starts.
        xRecyclerView.setLoadingMoreEnabled(false);
        adapter = new HomeListAdapter(mContext);
        xRecyclerView.setAdapter(adapter);
        // A tapped tile sends its brand and name to the view, which returns them as the screen's
        // result.
        adapter.setOnItemClickListener((binding, item, position) -> {
            mView.toEvaluate(item.getBrand(), item.getName());
        });
    }

    @Override
    void getPhoneList(int categoryId) {
        this.categoryId = categoryId;
        getPhoneList(false);
    }

    private void getPhoneList(boolean isMore) {
        // Turns the page into a 1-based record offset: page 1 gives 1, and page 2 gives (2-1)*16+1
        // = 17.
        int current = (page - 1) * PAGE_SIZE + 1;
        RetrofitHelper.getRetrofit().create(LoanApi.class).getCategoryPhoneList(current, PAGE_SIZE, categoryId)
                .enqueue(new BaseCallBack<BaseResponse<IndexListResponse>>(mContext) {
                    @Override
                    public void onSuccess(Call<BaseResponse<IndexListResponse>> call, Response<BaseResponse<IndexListResponse>> response) {
                        // An unsuccessful business result shows the server message and leaves the
                        // list and page as they were.
                        if (response.body().isSuccess()) {
                            setPhoneList(response.body().getData().getRecords(), isMore);
                        } else {
                            CommonUtil.showToast(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops the pull-to-refresh indicator once the call has finished.
                        xRecyclerView.refreshComplete();
                    }
                });
    }

    private void setPhoneList(List<IndexListResponse.RecordsBean> records, boolean isMore) {
        // A first load or refresh replaces the list, while a load-more appends to it.
        if (!isMore) {
            adapter.clear();
        }
        page++;
        List<HomeListModel> modelList = new ArrayList<>();
        for (IndexListResponse.RecordsBean item : records) {
            HomeListModel model = new HomeListModel();
            model.setId(item.getId());
            model.setName(item.getName());
            // Picture paths arrive relative to the server, so the server URL is put in front of
            // them.
            model.setPortrait(RetrofitHelper.getServerUrl() + item.getPicUrl());
            model.setPrice(item.getInitialPrice());
            model.setRecoveryCount(item.getRecyclingNum());
            // The brand shown, and returned on tap, is the name of the record's classify object.
            model.setBrand(item.getClassify().getName());
            modelList.add(model);
        }
        adapter.addAll(modelList);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from the first page before fetching.
        page = 1;
        getPhoneList(false);
    }

    @Override
    public void onLoadMore() {
        getPhoneList(true);
    }
}
