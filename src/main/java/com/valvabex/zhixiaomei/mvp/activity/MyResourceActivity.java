/*
 * Lists the user's own content in a two-column staggered grid and picks the title, adapter and
 * click target from the "String1" intent extra. The presenter is built with the intent and owns
 * the data list that every adapter wraps. Click handlers read the item back from that list by
 * position and open a detail screen through JumpUtils with a type tag. "collect", "post" and
 * "quest" each have their own adapter, and any other value falls through to the diary adapter.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.AllTypeAdapter;
import com.valvabex.zhixiaomei.adapter.MoreDiaryCardAdapter;
import com.valvabex.zhixiaomei.adapter.OtherQuestAdapter;
import com.valvabex.zhixiaomei.adapter.PostCardAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.bean.AllTypeBean;
import com.valvabex.zhixiaomei.bean.MainResource;
import com.valvabex.zhixiaomei.mvp.contract.MyResourceContract;
import com.valvabex.zhixiaomei.mvp.presenter.MyResourcePresenter;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.valvabex.zhixiaomei.widget.StaggeredDividerItemDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class MyResourceActivity extends BaseListActivity<MyResourceContract.Presenter> implements MyResourceContract.View {
    private static final String TAG = "MyResourceActivity";
    /**
     * Starts empty, so if initView's switch runs before getAdapter has read the extra, the title
     * falls to the default case.
     */
    private String type = "";

    /**
     * Only the adapter for the branch getAdapter takes is created; the others stay null.
     */
    private PostCardAdapter postCardAdapter;
    private MoreDiaryCardAdapter mainDiaryCardAdapter;
    private OtherQuestAdapter otherQuestAdapter;
    private AllTypeAdapter allTypeAdapter;
    private List<MainResource> list2;

    @Override
    protected void initMVP() {
        // Hands the launching intent to the presenter together with this view.
        mPresenter = new MyResourcePresenter(this, getIntent());
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        setBackImage(R.mipmap.back_black);
        // The title follows the same keys as getAdapter, and the default case covers any
        // unrecognised value.
        switch (type) {
            case "collect":
                setTitle("我的收藏", getResources().getColor(R.color.black));
                break;
            case "post":
                setTitle("我的帖子", getResources().getColor(R.color.black));
                break;
            case "quest":
                setTitle("我的问答", getResources().getColor(R.color.black));
                break;
            default:
                setTitle("我的日记", getResources().getColor(R.color.black));
                break;

        }
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();

        // Two columns with vertical scrolling. The divider decoration adds spacing between the
        // staggered cells.
        setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(mContext, 16));
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // Reads the extra here, so type is set whenever the adapter is built. If the extra is
        // missing, this gives null, and a String switch on null throws NullPointerException, so
        // callers must always supply it.
        type = getIntent().getStringExtra("String1");
        switch (type) {
            case "collect":
                allTypeAdapter = new AllTypeAdapter(mContext, mPresenter.getDataList());
                allTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // A collected item carries its own info type, so collections of mixed
                        // kinds each open their matching detail screen.
                        AllTypeBean allTypeBean = mPresenter.getDataList().get(position);
                        JumpUtils.gotoAllTypeActivity(mContext, allTypeBean.getInfoType(), allTypeBean.getId());
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unhandled in every branch.
                        return false;
                    }
                });
                return allTypeAdapter;
            case "post":
                postCardAdapter = new PostCardAdapter(mContext, mPresenter.getDataList());
                postCardAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Posts always open with the fixed tag "card".
                        JumpUtils.gotoAllTypeActivity(mContext, "card", mPresenter.getDataList().get(position).getId());
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return postCardAdapter;
            case "quest":
                otherQuestAdapter = new OtherQuestAdapter(mContext, mPresenter.getDataList());
                otherQuestAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Questions always open with the tag "problem".
                        JumpUtils.gotoAllTypeActivity(mContext, "problem", mPresenter.getDataList().get(position).getId());
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return otherQuestAdapter;
            default:
                mainDiaryCardAdapter = new MoreDiaryCardAdapter(mContext, mPresenter.getDataList());
                mainDiaryCardAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The default branch opens diaries with the tag "book". This covers any
                        // type value not matched above.
                        JumpUtils.gotoAllTypeActivity(mContext, "book", mPresenter.getDataList().get(position).getId());

                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return mainDiaryCardAdapter;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_topic;
    }
}
