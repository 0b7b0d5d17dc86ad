/*
 * Loads the category list from the server and shows it in a three-column grid. initRecyclerView
 * must run before getCategoryData, because the response handler passes its models to the adapter
 * created there. Each response item becomes a CategoryListModel. Its image URL is the server
 * address joined to the item's picture path.
 */
package com.zaldavia.xdy.mainhome.category;

import com.example.xrecyclerview.XRecyclerView;
import com.zaldavia.xdy.util.network.BaseCallBack;
import com.zaldavia.xdy.util.network.BaseResponse;
import com.zaldavia.xdy.util.network.RetrofitHelper;
import com.zaldavia.xdy.util.network.api.LoanApi;
import com.zaldavia.xdy.util.network.response.CategoryResponse;
import com.zaldavia.xdy.util.utils.CommonUtil;
import com.zyf.fwms.commonlibrary.base.baseadapter.AutoGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CategoryPresenter extends CategoryConstract.Presenter {
    private XRecyclerView xRecyclerView;
    /**
     * Created in initRecyclerView and null until then; setCategory relies on it being set.
     */
    private CategoryListAdapter adapter;

    @Override
    void initRecyclerView(XRecyclerView xRecyclerView) {
        this.xRecyclerView = xRecyclerView;
        // Three columns. With pull-to-refresh and load-more off, the list changes only when
        // getCategoryData delivers a result.
        xRecyclerView.setLayoutManager(new AutoGridLayoutManager(mContext, 3));
        xRecyclerView.setNestedScrollingEnabled(false);
        xRecyclerView.setHasFixedSize(false);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        adapter = new CategoryListAdapter(mContext);
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    void getCategoryData() {
        LoanApi api = RetrofitHelper.getRetrofit().create(LoanApi.class);
        Call<BaseResponse<List<CategoryResponse>>> call = api.getCategory();
        call.enqueue(new BaseCallBack<BaseResponse<List<CategoryResponse>>>(mContext) {
            @Override
            public void onSuccess(Call<BaseResponse<List<CategoryResponse>>> call,
                                  Response<BaseResponse<List<CategoryResponse>>> response) {
                // On a failed result, the server's message is shown as a toast and the grid is
                // left as it was.
                if (response.body().isSuccess()) {
                    setCategory(response.body().getData());
                } else {
                    CommonUtil.showToast(response.body().getMsg());
                }
            }
        });
    }

    private void setCategory(List<CategoryResponse> data){
        List<CategoryListModel> modelList = new ArrayList<>();
        for (CategoryResponse categoryResponse: data){
            CategoryListModel model = new CategoryListModel();
            model.setId(categoryResponse.getId());
            model.setTitle(categoryResponse.getName());
            // Plain string concatenation, so the picture path must be relative to the server
            // address.
            model.setImageUrl(RetrofitHelper.getServerUrl() + categoryResponse.getPicUrl());
            modelList.add(model);
        }
        adapter.addAll(modelList);
    }
}
