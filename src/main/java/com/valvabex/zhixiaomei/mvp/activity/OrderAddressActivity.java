/*
 * Lists the user's saved addresses. When started with "String1" set to "web", a tap picks one and
 * returns it as the "bean" result. The presenter loads the list from initData and again on every
 * onResume, so returning from EditAddressActivity shows edits. setAddressList and setError switch
 * the empty or error placeholder. The menu opens EditAddressActivity with "int1" 0 and no bean,
 * and a long press opens it with "int1" 1 and the pressed address. Both back paths finish with
 * RESULT_OK and the last picked address, which is null when none was picked.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.OrderAddressAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.AddressListBean;
import com.valvabex.zhixiaomei.mvp.contract.OrderAddressContract;
import com.valvabex.zhixiaomei.mvp.presenter.OrderAddressPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderAddressActivity extends BaseActivity<OrderAddressContract.Presenter>
        implements OrderAddressContract.View {
    private static final String TAG = "OrderAddressActivity";
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.v_empty)
    LinearLayout vEmpty;
    /**
     * The adapter is built over this same list, so updates clear and refill it in place and then
     * notify the adapter.
     */
    private List<AddressListBean> addressListBeanList;
    private OrderAddressAdapter orderAddressAdapter;
    /**
     * Replaced in initView by the "String1" extra, which may be null. A null value just turns
     * picking off, since the comparison is done as "web".equals(type).
     */
    private String type = "";
    /**
     * The last tapped address in "web" mode. Both back handlers return it.
     */
    private AddressListBean addressListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_address;
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    protected void initMVP() {
        mPresenter = new OrderAddressPresenter(this);
    }

    @Override
    protected void initView() {
        setBackImage(R.mipmap.back_black);
        setMenuText("新增地址", getResources().getColor(R.color.persimmon));
        setTitle("收货地址", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
        type = getIntent().getStringExtra("String1");
        addressListBeanList = new ArrayList<>();
        mRecyclerView.setFocusable(false);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderAddressAdapter = new OrderAddressAdapter(mContext, addressListBeanList);
        orderAddressAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Outside "web" mode a tap does nothing.
                if ("web".equals(type)) {
                    addressListBean = addressListBeanList.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("bean", addressListBean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext, EditAddressActivity.class);
                // The cast makes putExtra use its Serializable overload.
                intent.putExtra("bean", (Serializable) addressListBeanList.get(position));
                intent.putExtra("int1", 1);
                startActivity(intent);
                return false;
            }
        });
        mRecyclerView.setAdapter(orderAddressAdapter);
    }

    @Override
    public void onMenuClicked() {
        super.onMenuClicked();
        Intent intent = new Intent(mContext, EditAddressActivity.class);
        intent.putExtra("int1", 0);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // Initial load. Results arrive in setAddressList or setError.
        mPresenter.getUserAddressList();
    }

    @Override
    public void setAddressList(List<AddressListBean> modelList) {
        // A null or empty result shows the empty placeholder and clears the adapter items.
        if (modelList != null && modelList.size() > 0) {
            addressListBeanList.clear();
            addressListBeanList.addAll(modelList);
            orderAddressAdapter.notifyDataSetChanged();
            vEmpty.setVisibility(View.GONE);
        } else {
            addressListBeanList.clear();
            orderAddressAdapter.notifyDataSetChanged();
            ivEmpty.setImageResource(R.mipmap.icon_empty);
            vEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setError() {
        ivEmpty.setImageResource(R.mipmap.icon_list_error);
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateItem(int position) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each return to the screen, so additions and edits made in EditAddressActivity
        // appear.
        mPresenter.getUserAddressList();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("bean", addressListBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackClicked() {
        Intent intent = new Intent();
        intent.putExtra("bean", addressListBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
