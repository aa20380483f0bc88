/*
 * Bottom sheet for choosing topics from a list, with a search box that filters by title. The
 * constructor copies the given topics, but selectList is handed unchanged to every
 * ChoseTopicDialogAdapter, so selection state lives in the caller's list. Each filter change
 * builds a new adapter over either the full copy or mSearchList and shows the empty placeholder
 * when that list has no items. Both the outside area and the commit button notify the listener,
 * hide the keyboard and drop the dialog, so the next show rebuilds it with an empty search box.
 */
package com.valvabex.zhixiaomei.mvp.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.ChoseTopicDialogAdapter;
import com.valvabex.zhixiaomei.bean.TopicSubjectBean;

import java.util.ArrayList;
import java.util.List;

public class TopicBottomDialog {
    private Activity mActivity;
    private BottomDialog mDialog;
    private FinishListener listener;
    private RecyclerView address_rv;
    private EditText ed_word;
    private View empty_view;
    private ImageView btn_commit;
    private ChoseTopicDialogAdapter choseTopicDialogAdapter;
    /**
     * This is a private copy of the constructor argument, so later changes to the caller's list
     * are not seen.
     */
    private List<TopicSubjectBean> mTopicSubjectBeanList;
    /**
     * This list is reused across searches and cleared at the start of each one.
     */
    private List<TopicSubjectBean> mSearchList;



    private String searchWord;
    private LinearLayout empty;
    private List<TopicSubjectBean> selectList;

    /**
     * Passing a null topic list throws at addAll.
     */
    public TopicBottomDialog(Activity mActivity, List<TopicSubjectBean> mTopicSubjectBeanList, List<TopicSubjectBean> selectList,FinishListener listener) {
        this.mActivity = mActivity;
        this.listener = listener;
        this.mTopicSubjectBeanList = new ArrayList<>();
        this.mSearchList = new ArrayList<>();
        this.selectList=selectList;
        this.mTopicSubjectBeanList.addAll(mTopicSubjectBeanList);
        createDialog();
    }

    public void show() {
        if (mDialog == null) {
            createDialog();
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void destroy() {
        dismiss();
        mDialog = null;
    }


    private void createDialog() {
        View view = View.inflate(mActivity, R.layout.dialog_topic_bottom, null);
        address_rv = $(view, R.id.address_rv);
        ed_word = $(view, R.id.ed_word);
        empty=$(view, R.id.layout_empty);
        btn_commit=$(view, R.id.btn_commit);
        empty_view = $(view, R.id.empty_view);
        // Has the same effect as the commit button. Nulling mDialog after dismiss makes the next
        // show inflate a new layout.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.choseTopic();
                hideInput(ed_word);
                dismiss();
                mDialog = null;
            }
        });
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.choseTopic();
                hideInput(ed_word);
                dismiss();
                mDialog = null;
            }
        });
        address_rv.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        setPoiAdapter();
        mDialog = new BottomDialog(mActivity, view);

        ed_word.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The search key hides the keyboard and consumes the action even when the box is
                // blank. In that case the text watcher has already restored the full list.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    searchWord = ed_word.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchWord)) {
                        getSearchList(searchWord);
                    }
                    return true;
                }
                return false;
            }
        });

        ed_word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This runs on every edit, so the list filters while typing. For example, titles
                // "Travel" and "Food" become just "Food" after typing "Fo", and both return when
                // the box is cleared.
                searchWord = ed_word.getText().toString().trim();
                if(TextUtils.isEmpty(searchWord)){
                    choseTopicDialogAdapter = new ChoseTopicDialogAdapter(mActivity, mTopicSubjectBeanList,selectList);
                    address_rv.setAdapter(choseTopicDialogAdapter);
                    if (mTopicSubjectBeanList.size() > 0) {
                        empty.setVisibility(View.GONE);
                    } else {
                        empty.setVisibility(View.VISIBLE);
                    }
                }else {
                    getSearchList(searchWord);
                }
            }
        });
    }

    protected <T extends View> T $(View parent, int viewId) {
        return parent.findViewById(viewId);
    }

    /**
     * The layout manager is set only here. Later filtering just swaps adapters on the same
     * RecyclerView.
     */
    private void setPoiAdapter() {
        choseTopicDialogAdapter = new ChoseTopicDialogAdapter(mActivity, mTopicSubjectBeanList,selectList);
        address_rv.setLayoutManager(new LinearLayoutManager(mActivity));
        address_rv.setAdapter(choseTopicDialogAdapter);
        if (mTopicSubjectBeanList.size() > 0) {
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The match is a case-sensitive substring test, so "ski" does not match "Skiing". A topic
     * whose title is null throws here.
     */
    private void getSearchList(String searchWord) {
        mSearchList.clear();
        for (int i = 0; i < mTopicSubjectBeanList.size(); i++) {
            if (mTopicSubjectBeanList.get(i).getTitle().contains(searchWord) ) {
                mSearchList.add(mTopicSubjectBeanList.get(i));
            }
        }
        // A fresh adapter is built on every search rather than notifying the old one, so every
        // search rebinds every visible row.
        choseTopicDialogAdapter = new ChoseTopicDialogAdapter(mActivity, mSearchList,selectList);
        address_rv.setAdapter(choseTopicDialogAdapter);
        if (mSearchList.size() > 0) {
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the keyboard using the window token of the given field.
     */
    public void hideInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
    }

    /**
     * Called whenever the sheet closes through the outside area or the commit button. Selections
     * are already recorded in the shared selectList by then.
     */
    public interface FinishListener {
        void choseTopic();
    }
}
