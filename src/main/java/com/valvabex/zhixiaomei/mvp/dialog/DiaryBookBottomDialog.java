/*
 * Shows a bottom sheet of diary books with one selectable row and reports the outcome as a book id
 * through FinishListener.choseTopic. The constructor copies the given beans into its own list and
 * marks the one whose id equals selectBookId. Row taps move that mark and update selectBookId.
 * Confirm reports selectBookId, while cancel, the empty area and the create-book entry report -1.
 * None of the handlers dismiss the dialog here.
 */
package com.valvabex.zhixiaomei.mvp.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.ChoseDiaryBookAdapter;
import com.valvabex.zhixiaomei.bean.AllTypeBean;
import com.valvabex.zhixiaomei.mvp.activity.CreateDiaryBookActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class DiaryBookBottomDialog{

    private BottomDialog mDialog;
    private Activity mActivity;
    private RecyclerView book_rv;
    private TextView btn_commit;
    private ImageView btn_cancle;
    private LinearLayout createBook;
    private View empty_view;

    /**
     * -1 means no choice, and it is also the value choseTopic receives from every cancelling
     * action. If nothing is tapped, confirm passes back the id given to the constructor, even when
     * no listed book has it.
     */
    private int selectBookId = -1;
    private AllTypeBean selectItem;

    private ChoseDiaryBookAdapter choseDiaryBookAdapter;
    private FinishListener listener;
    private List<AllTypeBean> allTypeBeanList;

    public DiaryBookBottomDialog(Activity context ,int selectBookId, List<AllTypeBean> beanList, FinishListener listener) {
        this.mActivity = context;
        this.listener = listener;
        this.selectBookId = selectBookId;
        // addAll copies references, so setSelect below also changes the caller's bean objects. A
        // null or empty list leaves the dialog with no rows.
        allTypeBeanList = new ArrayList<>();
        if(beanList != null && beanList.size()>0){
            allTypeBeanList.addAll(beanList);
            for(int i=0 ;i<beanList.size();i++){
                if(allTypeBeanList.get(i).getId() == selectBookId){
                    allTypeBeanList.get(i).setSelect(true);
                }else {
                    allTypeBeanList.get(i).setSelect(false);
                }
            }
        }

        createDialog();
    }

    public void show() {
        if (null == mDialog) {
            createDialog();
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (null != mDialog) {
            mDialog.dismiss();
        }
    }

    public void destroy() {
        dismiss();
        mDialog = null;
    } 

    private void createDialog() {
        View view = View.inflate(mActivity, R.layout.dialog_diary_book_bottom, null);
        book_rv = $(view, R.id.book_rv);
        btn_commit = $(view, R.id.btn_commit);
        btn_cancle = $(view, R.id.btn_cancel);
        createBook = $(view, R.id.create_book);
        empty_view = $(view, R.id.empty_view);
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.choseTopic(-1);
            }
        });

        createBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The creation screen is launched and -1 is reported at once; the dialog's list is
                // not reloaded here.
                mActivity.startActivity(new Intent(mActivity, CreateDiaryBookActivity.class));
                listener.choseTopic(-1);
            }
        });

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.choseTopic(-1);
            }
        });
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.choseTopic(selectBookId);
            }
        });
        book_rv.addItemDecoration(new DividerItemDecoration(mActivity,
                DividerItemDecoration.VERTICAL));
        setPoiAdapter();

        mDialog = new BottomDialog(mActivity, view);
    }


    @SuppressWarnings("unchecked")
    protected <T extends View> T $(View view, int viewId) {
        return (T) view.findViewById(viewId);
    }


    private void setPoiAdapter() {
        choseDiaryBookAdapter = new ChoseDiaryBookAdapter(mActivity, allTypeBeanList);
        choseDiaryBookAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Example: with ids 3, 5, 8 and 5 marked, tapping 8 sets selectBookId to 8, clears
                // 5 and refreshes row 1, then marks and refreshes row 2. Tapping the row that is
                // already marked skips the loop and just refreshes it.
                selectBookId = allTypeBeanList.get(position).getId();
                boolean is_select = allTypeBeanList.get(position).isSelect();
                if(!is_select){
                    for(int i = 0 ;i <allTypeBeanList.size();i++){
                        if(allTypeBeanList.get(i).isSelect()){
                            allTypeBeanList.get(i).setSelect(false);
                            choseDiaryBookAdapter.notifyItemChanged(i);
                        }
                    }
                }

                allTypeBeanList.get(position).setSelect(true);
                selectItem = allTypeBeanList.get(position);
                choseDiaryBookAdapter.notifyItemChanged(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        book_rv.setLayoutManager(new LinearLayoutManager(mActivity));
        book_rv.setAdapter(choseDiaryBookAdapter);
    }

    public interface FinishListener {
        void choseTopic(int bookId);
    }
}
