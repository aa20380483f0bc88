/*
 * Full-screen share sheet. It reads a JSShareBean from the "bean" extra and offers four share
 * targets in a four-column grid, plus a report entry when the bean allows reporting. Tapping a
 * target passes the bean and the matching ShareSDK platform name to the inherited showShare. The
 * report entry forwards the bean to InformDialogActivity and closes this screen, and tapping
 * dissView also closes it.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.ShareIconAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.JSShareBean;
import com.valvabex.zhixiaomei.bean.ShareIconBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShareDialogActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.diss_view)
    View dissView;

    private ShareIconAdapter shareIconAdapter;
    private List<ShareIconBean> list;

    @Override
    protected boolean fullScreen() {
        return true;
    }

    @Override
    protected void initMVP() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sharedialog;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Makes the window fill the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // The bean may be null; in that case every tap shows an error toast and shares nothing.
        JSShareBean share = (JSShareBean) getIntent().getSerializableExtra("bean");

        list = new ArrayList<>();
        ShareIconBean bean = new ShareIconBean(R.mipmap.icon_share_wechat, "微信", "wechat");
        ShareIconBean bean1 = new ShareIconBean(R.mipmap.icon_share_friends, "朋友圈", "friends");
        ShareIconBean bean2 = new ShareIconBean(R.mipmap.icon_share_qq, "QQ", "qq");
        ShareIconBean bean3 = new ShareIconBean(R.mipmap.icon_share_wb, "微博", "wb");
        ShareIconBean bean4 = new ShareIconBean(R.mipmap.icon_inform, "举报", "inform");
        list.add(bean);
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        // The report entry is appended fifth, at position 4, so with four columns it starts a
        // second row.
        if (share != null && share.isReport()) {
            list.add(bean4);
        }
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        shareIconAdapter = new ShareIconAdapter(mContext, list);
        shareIconAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (share != null) {
                    // Taps are matched on each entry's type key rather than its label, so
                    // reordering the list keeps them correct.
                    switch (list.get(position).getType()) {
                        case "qq":
                            showShare(share, QQ.NAME);
                            break;

                        case "wechat":
                            showShare(share, Wechat.NAME);
                            break;

                        case "friends":
                            showShare(share, WechatMoments.NAME);
                            break;

                        case "wb":
                            showShare(share, SinaWeibo.NAME);
                            break;

                        case "inform":
                            Intent intent = new Intent(mContext, InformDialogActivity.class);
                            intent.putExtra("bean",share);
                            startActivity(intent);
                            // The share sheet closes once the report screen has been started.
                            finishActivity();
                            break;
                    }
                }else {
                    ToastUtils.s(mContext,"分享信息异常");
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rv.setAdapter(shareIconAdapter);
        dissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
    }
}
