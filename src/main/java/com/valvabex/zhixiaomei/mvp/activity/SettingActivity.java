/*
 * Settings screen. It lists the presenter's menus, sends row taps to the presenter as positions,
 * and redraws single rows through updateItem. It asks the presenter for the cache size, version
 * and real-name info, and asks again for real-name info on every resume. Confirming the logout
 * dialog resets the stored user and posts EventLoginResult on RxBus. When a new version is
 * reported, the dialog can bind DownApkService to download it; that binding and its RxBus
 * subscription are released together.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvabex.zhixiaomei.Config;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.MyMenuAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.Menu;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.event.EventLoginResult;
import com.valvabex.zhixiaomei.event.EventUnbindService;
import com.valvabex.zhixiaomei.mvp.contract.SettingContract;
import com.valvabex.zhixiaomei.mvp.presenter.SettingPresenter;
import com.valvabex.zhixiaomei.rx.RxBus;
import com.valvabex.zhixiaomei.service.DownApkService;
import com.valvabex.zhixiaomei.service.MyConn;
import com.valvabex.zhixiaomei.utils.AppManager;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SettingActivity extends BaseActivity<SettingContract.Presenter> implements SettingContract.View {


    private MyMenuAdapter mAdapter;
    @BindView(R.id.rv)
    protected RecyclerView mRecyclerView;
    /**
     * Subscription that waits for EventUnbindService; downApk sets it and closeDisposable ends it.
     */
    private Disposable mDownApkDisposable;
    /**
     * Connection of the current download binding. It is null when nothing is bound, and
     * releaseDownApk relies on that.
     */
    private MyConn mDownApkConn;

    @Override
    protected void initMVP() {
        mPresenter = new SettingPresenter(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    protected void initView() {
        setTitle("设置",getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setBackImage(R.mipmap.back_black);
        setActionBarHigh();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on the presenter's menu list, so the positions sent to
        // normalMenuClicked index that same list.
        List<Menu> data = mPresenter.getMenus();
        mAdapter = new MyMenuAdapter(this, data);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                mPresenter.normalMenuClicked(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // These requests come after setAdapter, so updateItem already finds mAdapter set.
        mPresenter.getCacheSize();
        mPresenter.getVersion();
        mPresenter.getRealNameInfo();
    }

    @OnClick(R.id.btn_logout)
    public void onViewClicked() {
        showAlertDialog("", "确认退出当前帐号？", "取消", getResources().getColor(R.color.dorado), "确认", getResources().getColor(R.color.persimmon));
    }

    @Override
    public void updateItem(int index) {
        // Ignores requests that arrive before initView has created the adapter.
        if(mAdapter!= null){
            mAdapter.notifyItemChanged(index);
        }
    }

    @Override
    protected void dialogNegativeListener() {
        super.dialogNegativeListener();
    }

    @Override
    protected void dialogPositiveListener() {
        // Clears the session through Config, saves a fresh User with no fields set, announces the
        // change with EventLoginResult, then closes the screen.
        super.dialogPositiveListener();
        //清空用户信息
        Config.getInstance().exit();
        User u = new User();
        u.save();
        RxBus.getInstance().send(new EventLoginResult());
        finishActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes real-name info whenever the screen comes back to the foreground.
        mPresenter.getRealNameInfo();
    }

    @Override
    public void showUpdateDialog(boolean isUpdate, String hint, String url) {
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setTitle("发现新版本");
        ad.setMessage(hint);
        ad.setPositiveButton("下载", (dialog, which) -> {
            dialog.dismiss();
            downApk(url);
        });
        // When isUpdate is true, the negative button exits the whole app through AppManager;
        // otherwise it only dismisses. setCancelable(false) keeps back presses and outside taps
        // from skipping this choice.
        ad.setNegativeButton(isUpdate ? "退出":"下次再说", (dialog, which) -> {
            dialog.dismiss();
            if (isUpdate) {
                AppManager.getInstance().exit();
            }
        });
        ad.setCancelable(false);
        ad.create().show();
    }

    /**
     * Each call releases any earlier connection, binds a new one and replaces mDownApkDisposable.
     * The service is unbound when an EventUnbindService arrives or the activity is destroyed,
     * and that also ends this subscription.
     */
    private void downApk(String url) {
        releaseDownApk();
        MyConn conn = new MyConn(mContext);
        mDownApkConn = conn;
        Intent intent = new Intent(mContext, DownApkService.class);
        intent.putExtra("String1", url);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
        mDownApkDisposable = RxBus.getInstance().register(EventUnbindService.class).subscribe(eventUnbindService -> {
            releaseDownApk();
        }, e->{

        });
    }

    private void releaseDownApk(){
        if(mDownApkConn != null){
            // The connection is nulled after unbinding, so later calls skip it; unbinding a
            // connection that is not bound throws IllegalArgumentException.
            unbindService(mDownApkConn);
            mDownApkConn = null;
        }
        closeDisposable();
    }

    @Override
    protected void onDestroy() {
        // Frees the download binding and subscription before the base class tears down.
        releaseDownApk();
        super.onDestroy();
    }

    private void closeDisposable(){
        // A disposed subscription is not disposed a second time.
        if(mDownApkDisposable != null && !mDownApkDisposable.isDisposed()){
            mDownApkDisposable.dispose();
            mDownApkDisposable = null;
        }
    }

}
