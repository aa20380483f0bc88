package com.valvabex.zhixiaomei.mvp.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.MyOrderAdapter;
import com.valvabex.zhixiaomei.base.fragment.BaseListFragment;
import com.valvabex.zhixiaomei.bean.GoodsListBean;
import com.valvabex.zhixiaomei.bean.OrderPayBean;
import com.valvabex.zhixiaomei.event.EventEvaluaResult;
import com.valvabex.zhixiaomei.mvp.activity.EvaluateOrderActivity;
import com.valvabex.zhixiaomei.mvp.contract.MyOrderListContract;
import com.valvabex.zhixiaomei.mvp.dialog.AlertDialog;
import com.valvabex.zhixiaomei.mvp.presenter.MyOrderListPresenter;
import com.valvabex.zhixiaomei.rx.RxBus;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * Order list for the order type given in the "type" argument. Receive, delete and cancel share one
 * confirmation dialog. The click handler records the action in typeClick and the row in
 * goodsListBean, and dialogPositiveListener acts on them.
 */
public class MyOrderListFragment extends BaseListFragment<MyOrderListContract.Presenter> implements MyOrderListContract.View {
    private String type;
    private MyOrderAdapter myOrderAdapter;
    private AlertDialog myDialog;

    private GoodsListBean goodsListBean;
    private static final int REQUEST_PAYWAY_CODE = 1000;
    private OrderPayBean mOrderPayBean;
    //0收货1删除2取消
    private int typeClick = 0;

    @Override
    protected void initMVP() {
        mPresenter = new MyOrderListPresenter(this);
    }

    @Override
    protected void initView() {
        // Requires arguments containing "type". getType hands it to the presenter, and the
        // evaluation refresh below checks it.
        type = getArguments().getString("type");
        // Any finished evaluation reloads only the "evaluate" list; other types ignore the event.
        // The empty error handler keeps RxJava from raising an unhandled error.
        mDisposable = RxBus.getInstance().register(EventEvaluaResult.class)
                .subscribe(result -> {
                    if ("evaluate".equals(type)) {
                        mPresenter.getPageData(true);
                    }
                }, e -> {
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        myOrderAdapter = new MyOrderAdapter(mActivity, mPresenter.getDataList());
        myOrderAdapter.setOnOrderItemClickListener(new MyOrderAdapter.OnOrderItemClickListener() {
            @Override
            public void onLogisticsClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Without a tracking number the dialog shows a placeholder; otherwise it shows the
                // courier and the number on two lines.
                String info = TextUtils.isEmpty(mPresenter.getDataList().get(position).getLogisticsNumber()) ? "暂无物流信息" : ("快递公司:" + mPresenter.getDataList().get(position).getLogisticsName() + "\n快递单号:" + mPresenter.getDataList().get(position).getLogisticsNumber());
                // A dialog still held (e.g. closed by back or outside touch) is dismissed and a new
                // one is built, so the text built above is always shown.
                if (myDialog == null) {
                    myDialog = new AlertDialog(mActivity).builder();
                    myDialog.setGone().setTitle("物流信息").setMsg(info).setPositiveButton("确定", getResources().getColor(R.color.persimmon), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myDialog.dismiss();
                            // Cleared so the next click builds a fresh dialog for whichever row is
                            // tapped.
                            myDialog = null;
                        }
                    }).show();
                } else {
                    myDialog.dismiss();
                    myDialog = null;
                    onLogisticsClick(view, holder, position);
                }
            }

            @Override
            public void onEvaliateClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mActivity, EvaluateOrderActivity.class);
                // The row object must be Serializable, or this cast throws.
                intent.putExtra("bean", (Serializable) mPresenter.getDataList().get(position));
                startActivity(intent);
            }

            @Override
            public void onDeleteClick(View view, RecyclerView.ViewHolder holder, int position) {
                //删除订单
                typeClick = 1;
                showAlertDialog("提示", "是否确认删除订单？", "取消", getResources().getColor(R.color.martini), "确定", getResources().getColor(R.color.persimmon));
                // Set before the user can confirm, so dialogPositiveListener acts on this row.
                goodsListBean = mPresenter.getDataList().get(position);
            }

            @Override
            public void onPayClick(View view, RecyclerView.ViewHolder holder, int position) {
                //支付订单
                mPresenter.payOrder(mPresenter.getDataList().get(position));
            }

            @Override
            public void onReceiveClick(View view, RecyclerView.ViewHolder holder, int position) {
                //收货
                goodsListBean = mPresenter.getDataList().get(position);
                typeClick = 0;
                showAlertDialog("提示", "是否确认收货？", "取消", getResources().getColor(R.color.martini), "确定", getResources().getColor(R.color.persimmon));

            }

            @Override
            public void onCancelClick(View view, RecyclerView.ViewHolder holder, int position) {
                //取消订单
                goodsListBean = mPresenter.getDataList().get(position);
                typeClick = 2;
                showAlertDialog("提示", "是否确认取消？", "取消", getResources().getColor(R.color.martini), "确定", getResources().getColor(R.color.persimmon));
            }
        });
        myOrderAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                JumpUtils.gotoAllTypeActivity(mActivity,"order",mPresenter.getDataList().get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return myOrderAdapter;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void refreshList(String number) {
        // Removes every row with this order number from both the presenter's list and the adapter,
        // using the same index for each. number must not be null.
        List<GoodsListBean> list = mPresenter.getDataList();
        for (int i = 0; i < list.size(); i++) {
            if (number.equals(list.get(i).getNumber())) {
                list.remove(i);
                removeItem(i);
                i--;
            }
        }
    }


    @Override
    public void setOrderPayBean(OrderPayBean bean) {
        mOrderPayBean = bean;
    }

    @Override
    public void ReceiveOK() {
        mPresenter.getPageData(true);
    }

    @Override
    protected void dialogPositiveListener() {
        super.dialogPositiveListener();
        if (typeClick == 0) {
            mPresenter.ReceiveOrder(goodsListBean);
        } else if (1 == typeClick) {
            mPresenter.deleteOrder(goodsListBean.getNumber());
        } else if (2 == typeClick) {
            mPresenter.cancelOrder(goodsListBean.getNumber());
        }
        dismissDialog();
    }

    @Override
    protected void dialogNegativeListener() {
        super.dialogNegativeListener();
        dismissDialog();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mPresenter.getPageData(true);
        }
    }
}
