/*
 * Feeds the gift dialog by loading the gift catalogue and the wallet info, then splitting the
 * catalogue into pager pages of eight gifts each. The pusher and group ids from the launching
 * intent go to every page fragment, along with the whole catalogue and that page's index.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valvabex.zhixiaomei.bean.GiftListBean;
import com.valvabex.zhixiaomei.bean.WalletInfoBean;
import com.valvabex.zhixiaomei.mvp.contract.GiftDialogContract;
import com.valvabex.zhixiaomei.mvp.fragment.GiftListFragment;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

public class GiftDialogPresenter extends GiftDialogContract.Presenter {

    private static final String TAG = "GiftDialogPresenter";
    private GiftListBean mGiftListBean;
    private String mPusherId;
    private String mGroupId;
    private int page = 0;

    public GiftDialogPresenter(GiftDialogContract.View view, Intent intent) {
        super(view);
        mPusherId = intent.getStringExtra("String1");
        mGroupId = intent.getStringExtra("String2");
    }

    @Override
    public void getGiftList() {
        addRx2Destroy(new RxSubscriber<GiftListBean>(Api.getGiftList()) {
            @Override
            protected void _onNext(GiftListBean giftListBean) {
                mGiftListBean = giftListBean;
                initData();
            }
        });
    }

    @Override
    public void walletInfo() {
        addRx2Destroy(new RxSubscriber<WalletInfoBean>(Api.walletInfo()) {
            @Override
            protected void _onNext(WalletInfoBean o) {
                mView.setWalletInfo(o);
            }
        });
    }

    public void initData() {

        // 每页 8 个礼物
        page = mGiftListBean.getRecords().size() / 8;
        if (mGiftListBean.getRecords().size() % 8 > 0) {
            page += 1;
        }

        String titles[] = new String[page];
        for (int i = 0; i < page; i ++) {
            // Titles are equal blank strings, one per page.
            titles[i] = "      ";
        }

        Fragment[] fragments = new Fragment[page];
        for (int i = 0; i < page; i ++) {
            fragments[i] = createFragment(i);
        }
        mView.setViewPagerData(titles, fragments);

    }

    private Fragment createFragment(int position) {
        GiftListFragment fragment = new GiftListFragment();
        Bundle bundle = new Bundle();
        // Each fragment gets its page index under "type" plus the full catalogue, not only its own
        // eight gifts.
        bundle.putInt("type", position);
        bundle.putString("String1", mPusherId);
        bundle.putString("String2", mGroupId);
        bundle.putSerializable("bean", mGiftListBean);
        fragment.setArguments(bundle);
        return fragment;
    }

}
