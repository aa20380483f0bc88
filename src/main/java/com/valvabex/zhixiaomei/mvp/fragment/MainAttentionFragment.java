/*
 * Shows the attention list in one of two layouts, chosen from the loaded User. When the user has
 * no uuid or a follow count of zero, it is a single-column list drawn by
 * MainAttentionNoLoginAdapter: taps open a user's profile, and long presses follow, unfollow or
 * send the user to login. Otherwise it is a two-column staggered grid drawn by AttentionAdapter,
 * where taps open the item's detail screen. changeUI and getAdapter test the same condition, so
 * they must stay in step. A login-result event reloads the user, empties the presenter's list,
 * calls initUI and changeUI, and requests page data again.
 */
package com.valvabex.zhixiaomei.mvp.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.AttentionAdapter;
import com.valvabex.zhixiaomei.adapter.MainAttentionNoLoginAdapter;
import com.valvabex.zhixiaomei.base.fragment.BaseListFragment;
import com.valvabex.zhixiaomei.bean.AttentionBean;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.event.EventLoginResult;
import com.valvabex.zhixiaomei.mvp.activity.LoginThirdActivity;
import com.valvabex.zhixiaomei.mvp.activity.OtherUserInfoActivity;
import com.valvabex.zhixiaomei.mvp.contract.MainAttentionContract;
import com.valvabex.zhixiaomei.mvp.presenter.MainAttentionPresenter;
import com.valvabex.zhixiaomei.rx.RxBus;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.valvabex.zhixiaomei.widget.StaggeredDividerItemDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class MainAttentionFragment extends BaseListFragment<MainAttentionContract.Presenter> implements MainAttentionContract.View {
    /**
     * Read by both layout checks, by the long-press handler and by getUser; it is reassigned only
     * in initMVP and the login-event handler.
     */
    private User user;
    private AttentionAdapter allTypeAdapter;
    private MainAttentionNoLoginAdapter mainAttentionNoLoginAdapter;
    /**
     * Kept so the grid divider can be removed before the layout is switched; null until the grid
     * branch of changeUI has run once.
     */
    private StaggeredDividerItemDecoration staggeredDividerItemDecoration;

    @Override
    protected void initMVP() {
        // Must be non-null before changeUI or getAdapter run, because both call user.getUuid()
        // directly.
        user = User.load();
        mPresenter = new MainAttentionPresenter(this);
    }

    @Override
    protected void initView() {
        // The subscription is stored in mDisposable, and errors go to an empty handler. The order
        // matters: the shared list is emptied before initUI so the new adapter starts empty, and
        // changeUI sets the matching layout before new data is requested.
        mDisposable = RxBus.getInstance().register(EventLoginResult.class).subscribe(eventLoginResult -> {
            user = User.load();
            mPresenter.getDataList().clear();
            initUI();
            changeUI();
            mPresenter.getPageData(true);
        }, throwable -> {
        });
        changeUI();
    }

    /**
     * Picks the layout manager for the current user. The previous divider is removed first, so
     * rebuilding the grid or switching back to the list never leaves two dividers stacked.
     * Example: empty uuid gives a vertical LinearLayoutManager; a uuid with follow 3 gives a
     * two-column StaggeredGridLayoutManager with a new divider of 16.
     */
    private void changeUI() {
        if (staggeredDividerItemDecoration != null) {
            mRecyclerView.removeItemDecoration(staggeredDividerItemDecoration);
        }
        // Same test as getAdapter; an empty uuid short-circuits, so getUserinfoVO() is read only
        // when a uuid exists.
        if (TextUtils.isEmpty(user.getUuid()) || user.getUserinfoVO().getFollow() == 0) {
            setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
            if (staggeredDividerItemDecoration != null) {
                mRecyclerView.removeItemDecoration(staggeredDividerItemDecoration);
            }
        } else {
            setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            // A new decoration is made on every grid call and stored so the next call can remove
            // it.
            staggeredDividerItemDecoration = new StaggeredDividerItemDecoration(mActivity, 16);
            setItemDecoration(staggeredDividerItemDecoration);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // Both adapters wrap the presenter's own data list, so filling or clearing that list is
        // what changes the content.
        if (TextUtils.isEmpty(user.getUuid()) || user.getUserinfoVO().getFollow() == 0) {
            mainAttentionNoLoginAdapter = new MainAttentionNoLoginAdapter(mActivity, mPresenter.getDataList());
            mainAttentionNoLoginAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Opens the tapped user's profile, passing that user's uuid under the key
                    // "String1".
                    startActivity(new Intent(mActivity, OtherUserInfoActivity.class)
                            .putExtra("String1", mPresenter.getDataList().get(position).getUuid()));
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // With no uuid the user is sent to login; otherwise the item's current follow
                    // flag chooses cancel or save, and the position is passed along so the result
                    // can come back through setFollowSave.
                    if (TextUtils.isEmpty(user.getUuid())) {
                        startActivity(new Intent(mActivity, LoginThirdActivity.class));
                    } else {
                        if (mPresenter.getDataList().get(position).isFollow()) {
                            mPresenter.followCancel(mPresenter.getDataList().get(position), position);
                        } else {
                            mPresenter.followSave(mPresenter.getDataList().get(position), position);
                        }
                    }
                    return false;
                }
            });
            return mainAttentionNoLoginAdapter;
        } else {
            allTypeAdapter = new AttentionAdapter(mActivity, mPresenter.getDataList());
            allTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Skips negative positions such as RecyclerView.NO_POSITION (-1) before
                    // indexing the list.
                    if (position >= 0) {
                        // The item's infoType selects which detail screen JumpUtils opens, and its
                        // id names the record.
                        JumpUtils.gotoAllTypeActivity(mActivity, mPresenter.getDataList().get(position).getInfoType(), mPresenter.getDataList().get(position).getId());
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            return allTypeAdapter;
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }


    @Override
    public User getUser() {
        return user;
    }

    @Override
    public void setFollowSave(int position) {
        // Flips the local follow flag of the item at position and redraws with updateList; a true
        // flag becomes false, so the next long press takes the other branch.
        AttentionBean bean = mPresenter.getDataList().get(position);
        bean.setFollow(!bean.isFollow());
        updateList();
    }

}
