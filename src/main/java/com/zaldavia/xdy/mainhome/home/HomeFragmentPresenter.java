package com.zaldavia.xdy.mainhome.home;

import com.example.xrecyclerview.XRecyclerView;
import com.zaldavia.xdy.util.network.BaseCallBack;
import com.zaldavia.xdy.util.network.BaseResponse;
import com.zaldavia.xdy.util.network.RetrofitHelper;
import com.zaldavia.xdy.util.network.api.LoanApi;
import com.zaldavia.xdy.util.network.api.UserApi;
import com.zaldavia.xdy.util.network.response.HomeBannerResponse;
import com.zaldavia.xdy.util.network.response.IndexListResponse;
import com.zaldavia.xdy.util.network.response.IndexTextResponse;
import com.zaldavia.xdy.util.utils.CommonUtil;
import com.zyf.fwms.commonlibrary.base.baseadapter.AutoGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Drives the home grid and acts as its pull-to-refresh listener. Paging state lives here.
 */
public class HomeFragmentPresenter extends HomeFragmentContact.Presenter implements XRecyclerView.LoadingListener {

    /**
     * Number of records asked for per page; it also sets the start offset.
     */
    private static final int PAGE_SIZE = 6;
    /**
     * One-based page to fetch next. It only moves forward after a successful load.
     */
    private int page = 1;
    private HomeListAdapter adapter;
    private XRecyclerView xRecyclerView;

    @Override
    public void initRecyclerView(XRecyclerView xRecyclerView) {
        this.xRecyclerView = xRecyclerView;

        // Two-column grid.
        xRecyclerView.setLayoutManager(new AutoGridLayoutManager(mContext, 2));
        // Nested scrolling is off so the grid scrolls with its parent.
        xRecyclerView.setNestedScrollingEnabled(false);
        xRecyclerView.setLoadingListener(this);
        xRecyclerView.setHasFixedSize(false);
        xRecyclerView.setPullRefreshEnabled(true);
        // Load-more is off, so onLoadMore is not triggered by scrolling while this stays false.
        xRecyclerView.setLoadingMoreEnabled(false);
        adapter = new HomeListAdapter(mContext);
        xRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((binding, item, position) -> {
            mView.toEvaluate(item.getBrand(), item.getName());
        });
    }

    @Override
    public void getBannerList() {
        RetrofitHelper.getRetrofit().create(UserApi.class)
                .getHomeAds()
                .enqueue(new BaseCallBack<BaseResponse<List<HomeBannerResponse>>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<List<HomeBannerResponse>>> call, Response<BaseResponse<List<HomeBannerResponse>>> response) {
                        if (response.body().isSuccess()) {
                            List<String> bannerList = new ArrayList<>();
                            for (HomeBannerResponse homeBannerResponse : response.body().getData()) {
                                // The relative image path from the server is joined to a fixed
                                // host prefix.
                                bannerList.add(RetrofitHelper.getServerUrl() + homeBannerResponse.getImgUrl());
                            }
                            mView.setBannerList(bannerList);
                        } else {
                            CommonUtil.showToast(response.body().getMsg());
                        }
                    }
                });
    }

    @Override
    void getIndexText() {
        RetrofitHelper.getRetrofit().create(UserApi.class)
                .getIndexText()
                .enqueue(new BaseCallBack<BaseResponse<IndexTextResponse>>(mContext) {
                    @Override
                    public void onSuccess(Call<BaseResponse<IndexTextResponse>> call, Response<BaseResponse<IndexTextResponse>> response) {
                        if (response.body().isSuccess()) {
                            mView.setIndexHeader(response.body().getData());
                        } else {
                            CommonUtil.showToast(response.body().getMsg());
                        }
                    }
                });
    }

    @Override
    public void getIndexData(boolean loadMore) {
        // One-based record offset, for example page 1 gives 1 and page 2 gives (2-1)*6+1 = 7.
        int start = (page - 1) * PAGE_SIZE + 1;
        RetrofitHelper.getRetrofit().create(LoanApi.class)
                .getIndexList(start, PAGE_SIZE)
                .enqueue(new BaseCallBack<BaseResponse<IndexListResponse>>() {

                    @Override
                    public void onSuccess(Call<BaseResponse<IndexListResponse>> call, Response<BaseResponse<IndexListResponse>> response) {
                        if (response.body().isSuccess()) {
                            setIndexList(response.body().getData().getRecords(), loadMore);
                        } else {
                            CommonUtil.showToast(response.body().getMsg());
                        }
                    }

                    // Runs whether the call succeeds or fails, so the refresh spinner always
                    // stops.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        xRecyclerView.refreshComplete();
                    }
                });
    }

    /**
     * Stays on the success path only. A failed call leaves page as it was, so a retry asks for the
     * same offset.
     */
    private void setIndexList(List<IndexListResponse.RecordsBean> list, boolean loadMore) {
        // A refresh clears old rows before adding new ones, so rows are never duplicated.
        if (!loadMore) {
            adapter.clear();
        }
        // Moves page forward even when the returned list is empty.
        page++;

        List<HomeListModel> modelList = new ArrayList<>();

        for (IndexListResponse.RecordsBean recordsBean : list) {
            HomeListModel model = new HomeListModel();

            model.setId(recordsBean.getId());
            model.setName(recordsBean.getName());
            model.setPortrait(RetrofitHelper.getServerUrl() + recordsBean.getPicUrl());
            model.setPrice(recordsBean.getInitialPrice());
            model.setRecoveryCount(recordsBean.getRecyclingNum());
            // The brand shown on click comes from the record's classify name.
            model.setBrand(recordsBean.getClassify().getName());

            modelList.add(model);
        }

        adapter.addAll(modelList);
    }

    /**
     * Restarts from the first page and replaces the list.
     */
    @Override
    public void onRefresh() {
        page = 1;
        getIndexData(false);
    }

    @Override
    public void onLoadMore() {
        getIndexData(true);
    }

}
