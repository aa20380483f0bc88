/*
 * One page of the live-room gift grid. The "type" argument is the page index and selects up to
 * eight records from the GiftListBean passed as "bean". A tap marks exactly one gift as selected;
 * a long press asks the presenter to send that gift to the given host and room. A successful send
 * posts the record on RxBus and asks the host GiftDialogActivity to reload the wallet. initData
 * fetches the wallet balance, which setWalletInfo republishes as a PulPayFinish event.
 */
package com.valvabex.zhixiaomei.mvp.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.GiftItemAdapter;
import com.valvabex.zhixiaomei.base.fragment.BaseFragment;
import com.valvabex.zhixiaomei.bean.GiftListBean;
import com.valvabex.zhixiaomei.bean.WalletInfoBean;
import com.valvabex.zhixiaomei.event.PulPayFinish;
import com.valvabex.zhixiaomei.mvp.activity.GiftDialogActivity;
import com.valvabex.zhixiaomei.mvp.contract.GiftListContract;
import com.valvabex.zhixiaomei.mvp.presenter.GiftListPresenter;
import com.valvabex.zhixiaomei.rx.RxBus;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间打赏页面
 */
public class GiftListFragment extends BaseFragment<GiftListContract.Presenter> implements GiftListContract.View {
    @BindView(R.id.rv)
    RecyclerView rv;
    private GiftItemAdapter giftItemAdapter;
    /**
     * Rebuilt in initView and cleared first, so running it again does not duplicate gifts.
     */
    private List<GiftListBean.RecordsBean> dates = new ArrayList<>();
    /**
     * Zero-based page index; page n covers records n*8 to n*8+7.
     */
    private int type;
    private GiftListBean mGiftListBean;
    private String mPusherId; //主播id
    private String mGroupId; //直播间id

    @Override
    protected void initMVP() {
        mPresenter = new GiftListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_list;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        mPusherId = bundle.getString("String1");
        mGroupId = bundle.getString("String2");
        mGiftListBean = (GiftListBean) bundle.getSerializable("bean");
        dates.clear();
        //未到末尾时取满一页（8个），否则取到末尾
        if (mGiftListBean.getRecords().size()>type * 8 + 8){
            for (int i = type * 8; i < type * 8 + 8; i++) {
                dates.add(mGiftListBean.getRecords().get(i));
            }
        }else {
            for (int i = type * 8; i < mGiftListBean.getRecords().size(); i++) {
                dates.add(mGiftListBean.getRecords().get(i));
            }
        }
        giftItemAdapter = new GiftItemAdapter(mActivity, dates);
        giftItemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Clears every flag before setting one, so at most one gift on the page is
                // selected.
                for (int i = 0; i < dates.size(); i++) {
                    dates.get(i).setSelect(false);
                }
                dates.get(position).setSelect(true);
                giftItemAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                //发送礼物
                mPresenter.sendGift(mPusherId, mGroupId, dates.get(position));
                // Returns false, so the long press is not reported as consumed.
                return false;
            }
        });
        // Four columns, so a full page of eight gifts fills two rows.
        rv.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        rv.setAdapter(giftItemAdapter);
    }

    @Override
    protected void initData() {
        //显示钱包金额
        mPresenter.walletInfo();
    }

    //发送礼物成功
    @Override
    public void sendGiftOK(GiftListBean.RecordsBean records) {
        //给直播间发送消息
        RxBus.getInstance().send(records);
        //更新钱包金额
        ((GiftDialogActivity)getActivity()).walletInfo();
    }

    @Override
    public void setWalletInfo(WalletInfoBean data) {
        // A null wallet response sends no event, and the displayed amount stays as it was.
        if (data!=null){
            PulPayFinish pulPayFinish = new PulPayFinish();
            pulPayFinish.setWalletInfoBean(data);
            //更新WalletFragment的金额
            RxBus.getInstance().send(pulPayFinish);
        }
    }
}
