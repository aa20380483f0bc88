/*
 * Collects a new post: a title of up to 50 characters, a body of up to 500, up to 9 picked images,
 * one subject, one map location and at least one topic, then hands submission to the presenter.
 * Images and subject come back through onActivityResult, while location and topics come back
 * through bottom-dialog callbacks. Each of those paths, like every text edit, ends in
 * checkInfoIsAll, which paints the commit button dark only when all six values are present. The
 * presenter reads the current state through the getters, and uploaded file records arrive in
 * upFileFinish and are forwarded to startSendPost. The button colour changes only its background,
 * and a click calls sendPost either way.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.ImageAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.ProjectBean;
import com.valvabex.zhixiaomei.bean.TopicSubjectBean;
import com.valvabex.zhixiaomei.bean.UpPicBean;
import com.valvabex.zhixiaomei.mvp.contract.UploadPostContract;
import com.valvabex.zhixiaomei.mvp.dialog.AddressBottomDialog;
import com.valvabex.zhixiaomei.mvp.dialog.TopicBottomDialog;
import com.valvabex.zhixiaomei.mvp.presenter.UploadPostPresenter;
import com.valvabex.zhixiaomei.utils.PictureSelectorUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class UploadPostActivity extends BaseActivity<UploadPostContract.Presenter> implements UploadPostContract.View,
    MultiItemTypeAdapter.OnItemClickListener, View.OnTouchListener {

  @BindView(R.id.et_content) EditText mEtContent;
  @BindView(R.id.rv_image) RecyclerView mRvImage;
  @BindView(R.id.et_title) EditText et_title;
  @BindView(R.id.title_num) TextView titleNum;
  @BindView(R.id.content_num) TextView contentNum;
  @BindView(R.id.btn_join) LinearLayout btnJoin;
  @BindView(R.id.add_address) LinearLayout addAddress;
  @BindView(R.id.tv_address) TextView tvAddress;
  @BindView(R.id.topic_layout) QMUIFloatLayout topicLayout;
  @BindView(R.id.tv_subject) TextView tvSubject;
  @BindView(R.id.btn_commit) Button btnCommit;
  /**
   * Cleared and refilled in place rather than reassigned, so it stays the same list object that
   * updateImgShowView hands to ImageAdapter and that getImages returns.
   */
  private List<LocalMedia> mImages = new ArrayList<>();
  private ImageAdapter mAdapter;
  private static final String TAG = "UploadPostActivity";
  private TopicBottomDialog topicBottomDialog;
  /**
   * Passed by reference to TopicBottomDialog, addSelectTopic and deleteTopic, and the chips in
   * topicLayout are rebuilt from this list after each change.
   */
  private List<TopicSubjectBean> selectTopicList = new ArrayList<>();
  private PoiItem selectPoiItem;
  private ProjectBean selectSubject;
  private Intent intent;
  private static final int REQUEST_SUBJECT_CODE = 1003;//选择项目
  private LayoutInflater layoutInflater;
  private AddressBottomDialog addressBottomDialog;

  @Override
  protected void initMVP() {
    mPresenter = new UploadPostPresenter(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_upload_post;
  }

  @Override
  protected void initView() {
    setBackImage(R.mipmap.back_black);
    setBarBackgroundColor(Color.WHITE);
    setActionBarHigh();
    setMenuText("小贴士", Color.BLACK);
    Intent intent = getIntent();
    // Images passed in by the launching screen under "bean" prefill the grid; a missing or empty
    // list leaves mImages empty.
    List<LocalMedia> list = intent.getParcelableArrayListExtra("bean");
    if (list != null && list.size() > 0) {
      mImages.clear();
      mImages.addAll(list);
    }
    mEtContent.setOnTouchListener(this);
    mEtContent.requestFocus();
    // Runs after mImages is filled, so the adapter built here shows the prefilled images on first
    // layout.
    updateImgShowView();
    et_title.addTextChangedListener(new TextWatcher() {
      private CharSequence wordNum;
      private int selectionStart;
      private int selectionEnd;

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        wordNum = s;
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      // Updates the counter, then trims overflow. With 50 characters and one more typed at the
      // end, the length is 51 and the cursor sits at 51, so delete(50, 51) drops the new
      // character. setText then fires this watcher again, which redraws the counter as "50/50" and
      // finds nothing to trim, and setSelection clamps the saved end of 51 to the new length of
      // 50.
      @Override
      public void afterTextChanged(Editable editable) {
        int number = editable.length();
        titleNum.setText(number + "/50");
        selectionStart = et_title.getSelectionStart();
        selectionEnd = et_title.getSelectionEnd();
        if (wordNum.length() > 50) {
          editable.delete(selectionStart - 1, selectionEnd);
          int tempSelection = selectionEnd;
          et_title.setText(editable);
          et_title.setSelection(Math.min(tempSelection, et_title.getText().length()));
        }
        //监测信息是否填完整
        checkInfoIsAll();
      }
    });
    mEtContent.addTextChangedListener(new TextWatcher() {
      private CharSequence wordNum;
      private int selectionStart;
      private int selectionEnd;

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        wordNum = s;
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      // Same trimming as the title watcher with a 500-character limit: 501 characters with the
      // cursor at 501 loses the character at index 500.
      @Override
      public void afterTextChanged(Editable editable) {
        int number = editable.length();
        contentNum.setText(number + "/500");
        selectionStart = mEtContent.getSelectionStart();
        selectionEnd = mEtContent.getSelectionEnd();
        if (wordNum.length() > 500) {
          editable.delete(selectionStart - 1, selectionEnd);
          int tempSelection = selectionEnd;
          mEtContent.setText(editable);
          mEtContent.setSelection(Math.min(tempSelection, mEtContent.getText().length()));
        }
        //监测信息是否填完整
        checkInfoIsAll();
      }
    });
  }

  @Override
  protected void initData() {

  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    // A cancelled dialog also calls the presenter's onStop.
    mPresenter.onStop();
  }

  @Override
  protected boolean isTranslucentWithToolBar() {
    return true;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any cancelled or failed return is ignored, so backing out of a picker keeps the previous
    // images and subject.
    if (resultCode != Activity.RESULT_OK) return;
    //图片选择
    if (requestCode == PictureConfig.CHOOSE_REQUEST) {
      if (data != null) {
        mImages.clear();
        // The picker result replaces the whole selection rather than appending; onItemClick passes
        // the current mImages when opening the picker.
        mImages.addAll(PictureSelector.obtainMultipleResult(data));
        mAdapter.notifyDataSetChanged();
        //监测信息是否填完整
        checkInfoIsAll();
      }
    }
    //选择项目
    if (requestCode == REQUEST_SUBJECT_CODE) {
      if (data != null) {
        ProjectBean resultbean = (ProjectBean) data.getSerializableExtra("bean");
        // A null extra clears selectSubject but leaves tvSubject's text unchanged.
        selectSubject = resultbean;
        if (selectSubject != null) {
          tvSubject.setText(selectSubject.getName());
        }
        //监测信息是否填完整
        checkInfoIsAll();
      }
    }
  }

  @Override
  public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int pos) {
    return false;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Makes the touched view focusable before it handles the touch; returning false lets the
    // EditText still process the event itself.
    if (!v.isFocused()) {
      v.setFocusable(true);
      v.setFocusableInTouchMode(true);
    }
    return false;
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
    int i = view.getId();
    // A delete tap only rechecks completeness here; this method removes nothing from mImages
    // itself.
    if (R.id.iv_delete == i) {
      //监测信息是否填完整
      checkInfoIsAll();
    } else if (R.id.iv_image == i) {
      // Opens the picker with the current images and a limit argument of 9, matching the adapter's
      // setMax; the selection returns to onActivityResult under CHOOSE_REQUEST.
      PictureSelectorUtils.getImageMultipleOption(this, mImages, 9, PictureConfig.CHOOSE_REQUEST);
    }
  }

  @Override
  public void updateImgShowView() {
    // Each call installs a new 3-column grid layout manager and a new adapter over mImages.
    mRvImage.setLayoutManager(new GridLayoutManager(this, 3));
    mAdapter = new ImageAdapter(this, mImages);
    mAdapter.setMax(9);
    mAdapter.setOnItemClickListener(this);
    mRvImage.setAdapter(mAdapter);
  }

  @Override
  public String getTitleTxt() {
    return et_title.getText().toString().trim();
  }

  @Override
  public String getContent() {
    return mEtContent.getText().toString().trim();
  }

  @Override
  public List<LocalMedia> getImages() {
    return mImages;
  }

  @Override
  public ProjectBean getSubject() {
    return selectSubject;
  }

  @Override
  public PoiItem getPoiItem() {
    return selectPoiItem;
  }

  @Override
  public List<TopicSubjectBean> getTopicList() {
    return selectTopicList;
  }

  @Override
  public void setTopicList(List<TopicSubjectBean> beans) {
    // A null or empty topic list shows nothing. The dialog is built only on the first non-empty
    // call, so later calls reuse it and the beans passed then are not handed to it.
    if (null != beans && beans.size() > 0) {
      if (null == topicBottomDialog) {
        topicBottomDialog = new TopicBottomDialog(this, beans, selectTopicList, new TopicBottomDialog.FinishListener() {
          @Override
          public void choseTopic() {
            // Rebuilds the chips from selectTopicList, the same list object the dialog was given.
            addSelectTopic(selectTopicList);
            //监测信息是否填完整
            checkInfoIsAll();
          }
        });
      }
      topicBottomDialog.show();
    }

  }

  @Override
  public void updatePic(List<LocalMedia> images) {
    // Passes the images to the inherited ossUpload with the type string "image".
    ossUpload(images, "image");
  }


  @Override
  public void onMenuClicked() {
    super.onMenuClicked();
    startActivity(new Intent(mContext, TipsActivity.class));
  }

  @Override
  protected void upFileFinish(List<UpPicBean> list) {
    ((UploadPostContract.Presenter) mPresenter).startSendPost(list);
  }

  @OnClick({R.id.btn_join, R.id.add_address,R.id.add_subject, R.id.btn_commit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_join://加入话题
        mPresenter.getTopicList();
        break;
      case R.id.add_address://位置
        // The address dialog is created once and reused; its callback stores the chosen PoiItem,
        // shows its title in blue and rechecks completeness.
        if (addressBottomDialog == null) {
          addressBottomDialog = new AddressBottomDialog(this, new AddressBottomDialog.FinishListener() {
            @Override
            public void choseAddress(PoiItem poiItem) {
              selectPoiItem = poiItem;
              tvAddress.setText(selectPoiItem.getTitle());
              tvAddress.setTextColor(Color.parseColor("#70A1E4"));
              //监测信息是否填完整
              checkInfoIsAll();
            }
          });
        }
        addressBottomDialog.show();
        break;
      case R.id.add_subject:
        // The current subject is sent as "bean"; the chosen one returns in onActivityResult under
        // REQUEST_SUBJECT_CODE.
        intent = new Intent(mContext, ChoseSubjectSingleGridActivity.class);
        intent.putExtra("bean", selectSubject);
        startActivityForResult(intent, REQUEST_SUBJECT_CODE);
        break;
      case R.id.btn_commit://提交
        // Sent whatever checkInfoIsAll decided, since that method only changes the background.
        mPresenter.sendPost();
        break;
    }
  }

  /**
   * Checks title, content, images, subject, location and topics in that order. The first missing
   * value leaves the button light, and it turns dark only when none is missing. Title and content
   * count as missing when blank after trimming, so a title of three spaces still leaves it light.
   */
  private void checkInfoIsAll() {
    if (TextUtils.isEmpty(getTitleTxt())) {
      btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
    } else if (TextUtils.isEmpty(getContent())) {
      btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
    } else if (mImages == null || mImages.size() == 0) {
      btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
    } else if (selectSubject == null) {
      btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
    } else if (selectPoiItem == null) {
      btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
    } else if (selectTopicList == null || selectTopicList.size() == 0) {
      btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
    } else {
      btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_dark);
    }
  }

  /**
   * 添加已经选取过的话题
   */
  private void addSelectTopic(List<TopicSubjectBean> selectList) {
    // Clears and re-inflates every chip, so calling it after any change keeps topicLayout in step
    // with selectList.
    topicLayout.removeAllViews();
    for (int i = 0; i < selectList.size(); i++) {
      layoutInflater = LayoutInflater.from(mContext);
      // With a null root the item's own layout_ attributes are ignored, and topicLayout applies
      // its default params in addView.
      View view = layoutInflater.inflate(R.layout.item_topic_float, null);
      TextView title = view.findViewById(R.id.tv_title);
      title.setText(selectList.get(i).getTitle());
      title.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          // Index 2 of getCompoundDrawables is the right-hand drawable; a chip without one has no
          // delete area.
          if (title.getCompoundDrawables()[2] == null) {
            return false;
          }
          // A touch deletes only inside the rightmost strip as wide as that drawable. With a 200px
          // chip and a 40px icon, any x above 160 deletes. This runs on any touch action in that
          // strip, including the down event, and returning false leaves the event to the view.
          if (event.getX() > title.getWidth() - title.getCompoundDrawables()[2].getBounds().width()) {
            deleteTopic(title.getText().toString().trim(), selectList);
          }
          return false;
        }
      });
      topicLayout.addView(view);
    }

  }

  /**
   * Matches on the chip's trimmed text against each title. selectList is the activity's
   * selectTopicList, so getTopicList reflects the removal, and the chips and button state are then
   * rebuilt.
   */
  private void deleteTopic(String trim, List<TopicSubjectBean> selectList) {
    for (int i = 0; i < selectList.size(); i++) {
      if (trim.equals(selectList.get(i).getTitle())) {
        selectList.remove(i);
      }
    }
    addSelectTopic(selectList);
    //监测信息是否填完整
    checkInfoIsAll();

  }

}
