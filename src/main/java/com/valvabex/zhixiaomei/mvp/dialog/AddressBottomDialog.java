/*
 * Shows a bottom sheet listing points of interest near the location stored in
 * Constant.ADDRESS_INFO and returns the one the user taps through FinishListener. Building the
 * dialog starts an empty-keyword search at once, and each edit or search key press starts another.
 * Every result arrives asynchronously in onPoiSearched, which refills the shared poiDatas list
 * that the adapter displays. Picking a row or tapping the empty area clears the text, hides the
 * keyboard and dismisses. destroy drops the dialog, so a later show rebuilds the views and reruns
 * the nearby search.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.valvabex.zhixiaomei.Constant;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.PoiAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddressBottomDialog implements AMapLocationListener, PoiSearch.OnPoiSearchListener {

    /**
     * Null after destroy; show recreates it through createDialog.
     */
    private BottomDialog mDialog;
    private Activity mActivity;
    private RecyclerView address_rv;
    private LinearLayout empty;
    private View empty_view;
    private EditText ed_word;

    /**
     * This backing list is shared with poiAdapter by reference, so it is changed in place (clear
     * then addAll) and followed by notifyDataSetChanged rather than replaced.
     */
    private List<PoiItem> poiDatas = new ArrayList();
    private PoiAdapter poiAdapter;

    private FinishListener listener;

    /**
     * createDialog runs before listener is assigned, which works because listener is only read
     * from click callbacks that fire after construction.
     */
    public AddressBottomDialog(Activity context, FinishListener listener) {
        this.mActivity = context;
        createDialog();
        this.listener = listener;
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
        View view = View.inflate(mActivity, R.layout.dialog_address_bottom, null);
        address_rv = $(view, R.id.address_rv);
        empty = $(view, R.id.layout_empty);
        ed_word = $(view, R.id.ed_word);
        empty_view = $(view, R.id.empty_view);
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which reruns the search with an empty
                // keyword, so the list is reset to plain nearby results for the next show.
                ed_word.setText("");
                hideInput(ed_word);
                dismiss();
            }
        });

        address_rv.addItemDecoration(new DividerItemDecoration(mActivity,
                DividerItemDecoration.VERTICAL));

        setPoiAdapter();

        mDialog = new BottomDialog(mActivity, view);

        // The coordinates are captured once here, and the search listeners below reuse these
        // finals, so every search from this dialog centres on the location as it was when the
        // dialog was built.
        final AMapLocation mapLocation = Constant.ADDRESS_INFO;
        final double longNum = mapLocation.getLongitude();
        final double latNum = mapLocation.getLatitude();
        poiSearch(longNum, latNum, "");

        ed_word.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
                    ((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    //搜索
                    String word = ed_word.getText().toString().trim();
                    // A blank query from the keyboard is ignored here, but the text watcher below
                    // searches on every edit, blank or not.
                    if (!TextUtils.isEmpty(word)) {
                        poiSearch(longNum, latNum, word);
                    }
                    handled = true;
                }
                return handled;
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
                String word = ed_word.getText().toString().trim();
                // This runs on every edit, deletions included, so each keystroke starts its own
                // asynchronous search and whichever result arrives last sets the list.
                poiSearch(longNum, latNum, word);
            }
        });
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(View view, int viewId) {
        // The unchecked cast is to whatever type the caller assigns the result to, so a wrong view
        // type surfaces as a ClassCastException at that assignment.
        return (T) view.findViewById(viewId);
    }


    private void setPoiAdapter() {
        poiAdapter = new PoiAdapter(mActivity, poiDatas);
        poiAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                poiAdapter.notifyDataSetChanged();
                // The item is read before setText("") below, whose refresh search later clears and
                // refills poiDatas.
                listener.choseAddress(poiDatas.get(position));
                ed_word.setText("");
                hideInput(ed_word);
                dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        address_rv.setLayoutManager(new LinearLayoutManager(mActivity));
        address_rv.setAdapter(poiAdapter);
    }

    private void poiSearch(double longNum, double latNum, String word) {
        // The argument order flips here: poiSearch takes longitude first and LatLonPoint takes
        // latitude first, so (116.4, 39.9) becomes LatLonPoint(39.9, 116.4).
        LatLonPoint latLonPoint = new LatLonPoint(latNum, longNum);
        doSearchQuery(latLonPoint, word);
    }

    private void doSearchQuery(LatLonPoint latLonPoint, String word) {
        // Only the keyword narrows the query, since type and city are empty and the 500 metre
        // bound around the point limits the area. A single page of up to 100 results is requested,
        // so further matches are not fetched.
        PoiSearch.Query query = new PoiSearch.Query(word, "", "");
        query.setPageSize(100);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(mActivity, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 500, true));
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // A non-empty result replaces poiDatas. On an empty result the list is cleared and
            // the empty view is shown.
            if (poiResult != null && poiResult.getPois().size() > 0) {
                empty.setVisibility(View.GONE);
                ArrayList<PoiItem> datas = poiResult.getPois();
                poiDatas.clear();
                poiDatas.addAll(datas);
                poiAdapter.notifyDataSetChanged();
            } else {
                poiDatas.clear();
                poiAdapter.notifyDataSetChanged();
                empty.setVisibility(View.VISIBLE);
            }
        } else {
            // On failure the current list and empty view stay unchanged and only a short toast is
            // shown.
            Toast.makeText(mActivity, "搜索失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    public void hideInput(EditText ed_word) {
        // 隐藏键盘
        ((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(ed_word.getWindowToken(), 0);
    }

    public interface FinishListener {
        void choseAddress(PoiItem poiItem);
    }
}
