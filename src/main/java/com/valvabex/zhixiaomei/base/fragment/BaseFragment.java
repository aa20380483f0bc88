/*
 * Abstract base for the app's fragments. onCreateView inflates the layout from getLayoutId, binds
 * views with ButterKnife, loads a font and lets the subclass create its presenter in initMVP. It
 * then calls initUI and initView, and runs initData at once or, when isLazyData is true, only once
 * the view exists and the page is visible. showDialog and toast close the other popups before
 * showing their own. A Handler shows or hides the loading dialog by message code and times the
 * toast auto-dismiss. onStop, onDestroyView and onDestroy release the presenter, dialogs, view
 * bindings and one Rx subscription.
 */
package com.valvabex.zhixiaomei.base.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.mvp.dialog.AlertDialog;
import com.valvabex.zhixiaomei.mvp.dialog.InfoDialog;
import com.valvabex.zhixiaomei.mvp.dialog.LoadDialog;

import io.reactivex.disposables.Disposable;

import me.leefeng.promptlibrary.PromptDialog;

public abstract class BaseFragment<P extends APresenter> extends Fragment implements DialogInterface.OnCancelListener {
	private static final String TAG = "BaseFragment";
	/**
	 * 该Fragment ui是否可见
	 */
	private boolean mUIVisible = false;
	/**
	 * 该Fragment 视图是否已创建
	 */
	private boolean mViewCreated = false;

	protected Activity mActivity;
	protected View mRootView;
	/**
	 * The one alert dialog at a time; showAlertDialog treats a non-null value as "already shown".
	 */
	private AlertDialog myDialog;
	protected Unbinder mUnbinder;
	protected P mPresenter;
	protected Typeface typeFace;
	/**
	 * Set to "share" by showShare; nothing else in this class reads it.
	 */
	protected String type;

	/**
	 * Each visible hint retries the lazy load, which only proceeds once the view has also been
	 * created.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		//setUserVisibleHint在onCreateView之前调用
		mUIVisible = isVisibleToUser;
		if (mUIVisible) {
			lazyLoadData();
		}
	}

	/**
	 * Order matters: mActivity is set before the font and the presenter context use it, and views
	 * are bound before initUI and initView touch them.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRootView = inflater.inflate(getLayoutId(), container, false);
		mUnbinder = ButterKnife.bind(this, mRootView);
		mActivity = getActivity();
		typeFace = Typeface.createFromAsset(mActivity.getAssets(), "fonts/dinbold.otf");
		initMVP();
		// initMVP may leave mPresenter null, so the context is handed over only when a presenter
		// exists.
		if (mPresenter != null) {
			mPresenter.mContext = mActivity;
		}
		initUI();
		initView();
		// In lazy mode this marks the view created and loads at once only if a visible hint
		// already arrived; otherwise a later visible hint triggers the load.
		if(isLazyData()){
			mViewCreated = true;
			lazyLoadData();
		}else{
			initData();
		}
		return mRootView;
	}


	/**
	 * Prompt dialogs and presenter work stop whenever the fragment leaves the screen, not only
	 * when it is destroyed.
	 */
	@Override
	public void onStop() {
		super.onStop();
		if (promptDialog != null) {
			promptDialog.dismiss();
			promptDialog = null;
		}
		if (mPresenter != null) {
			mPresenter.onStop();
		}
	}

	/**
	 * The presenter, dialogs and bindings belong to this view, so they are released and nulled
	 * here; the next onCreateView builds them again.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mPresenter != null) {
			mPresenter.onDestroy();
			mPresenter = null;
		}
		// Removes the show/hide messages and the pending toast auto-dismiss callbacks.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		if (loadDialog != null) {
			loadDialog.dismiss();
			loadDialog = null;
		}
		if (infoDialog != null) {
			infoDialog.dismiss();
			infoDialog = null;
		}
		if (myDialog != null) {
			myDialog.dismiss();
			myDialog = null;
		}
		if (mUnbinder != null) {
			mUnbinder.unbind();
		}
	}

	private PromptDialog promptDialog;
	@SuppressWarnings("unchecked")
	protected <T extends View> T $(int id) {
		return (T) mRootView.findViewById(id);
	}

	@SuppressWarnings("unchecked")
	protected <T extends View> T $(View view, int id) {
		return (T) view.findViewById(id);
	}
	/**
	 * Runs initData at most once per created-and-visible pair. For example, a true hint before
	 * creation leaves mUIVisible set, and onCreateView then sets mViewCreated and loads. Both
	 * flags are cleared afterwards, so nothing reloads until both are set again.
	 */
	private void lazyLoadData() {
		if(mUIVisible&& mViewCreated && isLazyData()) {
			initData();
			mUIVisible = false;
			mViewCreated = false;
		}
	}

	/**
	 * 是否懒加载
	 * @return
	 */
	protected boolean isLazyData(){
		return false;
	}

	/**
	 * @Description 初始化界面控件
	 */
	protected void initUI() {

	}

	// abstruct function
	/**
	 * @Description 设置界面资源
	 */
	protected abstract int getLayoutId();

	/**
	 * @Description 初始化数据
	 */
	protected abstract void initData();

	/**
	 * @Description 初始化事件监听
	 */
	protected abstract void initView();


	/**
	 * @Description 初始化MVP
	 */
	protected abstract void initMVP();

	public void paySucceed() {

	}

	public void payError() {

	}

	/*
	 * 获取dialog 进行处理
	 */
	private LoadDialog loadDialog;
	private InfoDialog infoDialog;
	/**
	 * Message 0 shows the default loading dialog and message 1 hides it.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				showDialog();
			}
			if (msg.what == 1) {
				dismissDialog();
			}
		}
	};

	public void showDialog() {
		showDialog("正在加载...");
	}

	/**
	 * 加载中
	 */
	public void showDialog(String msg) {
		if (myDialog != null) {
			myDialog.dismiss();
			myDialog = null;
		}
		if(infoDialog != null) {
			infoDialog.dismiss();
			infoDialog = null;
		}
		// If a loading dialog is already shown, this call closes it instead of opening a second
		// one, so repeated calls toggle it.
		if (loadDialog == null) {
			loadDialog = new LoadDialog(mActivity).builder();
			loadDialog.setMsg(msg).show();
		} else {
			loadDialog.dismiss();
			loadDialog = null;
		}
	}

	/**
	 * Clears the loadDialog reference, so a later showDialog call shows a new dialog.
	 */
	public void dismissDialog() {
		if (loadDialog != null) {
			loadDialog.dismiss();
			loadDialog = null;
		}
	}

	/**
	 * @Description 信息提示
	 */
	public void toast(String msg) {
		if (TextUtils.isEmpty(msg))return;
		if (myDialog != null) {
			myDialog.dismiss();
			myDialog = null;
		}
		if(loadDialog != null) {
			loadDialog.dismiss();
			loadDialog = null;
		}
		// A toast while one shows replaces it; a new info dialog closes itself after 2000 ms.
		if(infoDialog == null) {
			infoDialog = new InfoDialog(mActivity).builder();
			infoDialog.setMsg(msg).show();
			if (handler != null) {
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (infoDialog != null) {
							infoDialog.dismiss();
							infoDialog = null;
						}
					}
				}, 2000);
			}
		}else{
			infoDialog.dismiss();
			infoDialog = null;
			// infoDialog is null now, so this recursive call takes the first branch and recurses
			// only once.
			toast(msg);
		}
	}

	/**
	 * @Description 信息提示
	 */
	public void toast(int msg) {
		// Same flow as toast(String), but it resolves a string resource id, auto-dismisses after
		// 1500 ms and has no empty-message check.
		if(myDialog != null) {
			myDialog.dismiss();
			myDialog = null;
		}
		if(loadDialog != null) {
			loadDialog.dismiss();
			loadDialog = null;
		}
		if(infoDialog == null) {
			infoDialog = new InfoDialog(mActivity).builder();
			infoDialog.setMsg(getString(msg)).show();
			if (handler != null) {
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (infoDialog != null) {
							infoDialog.dismiss();
							infoDialog = null;
						}
					}
				}, 1500);
			}
		}else{
			infoDialog.dismiss();
			infoDialog = null;
			toast(msg);
		}
	}

	/**
	 * @Description 无参数跳转
	 */
	public void gotoActivity(Class<?> cl) {
		startActivity(new Intent(mActivity, cl));
	}

	/**
	 * @Description 有intent跳转
	 */
	public void gotoActivity(Intent intent) {
		startActivity(intent);
	}

	/**
	 * @Description intent跳转后结束本页面
	 */
	public void gotoActivityAndFinish(Intent intent) {
		startActivity(intent);
		mActivity.finish();
	}

	/**
	 * @Description 结束当前页面
	 */
	public void finishActivity() {
		mActivity.finish();
	}

	/**
	 * 监听对话框取消
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
	}

	protected Disposable mDisposable;

	/**
	 * Only the single subscription held in mDisposable is disposed, before the superclass
	 * teardown.
	 */
	@Override
	public void onDestroy() {
		if (mDisposable != null) mDisposable.dispose();
		super.onDestroy();
	}
	/**
	 * Opens the ShareSDK one-key share panel; shareUrl is used as the title link.
	 */
	public void showShare(String title, String description, String imgUrl, String shareUrl) {
		type = "share";
		final OnekeyShare oks = new OnekeyShare();
		oks.setTitle(title);
		oks.setTitleUrl(shareUrl);
		oks.setText(description);
		oks.setImageUrl(imgUrl);
		oks.show(mActivity);
	}
	protected void dialogNegativeListener() {

	}
	protected void dialogPositiveListener() {

	}
	/**
	 * Toggles like showDialog: if an alert is already shown, this call only closes it. Button
	 * clicks go to the overridable dialogNegativeListener and dialogPositiveListener hooks.
	 */
	protected void showAlertDialog(String title, String msg, String cancleBtn, int cancleBgresId, String okBtn, int okBgresId) {
		if(myDialog==null){
			myDialog = new AlertDialog(mActivity).builder();
			myDialog.setGone().setTitle(title).setMsg(msg).setNegativeButton(cancleBtn, cancleBgresId, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialogNegativeListener();
				}
			}).setPositiveButton(okBtn, okBgresId, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialogPositiveListener();
				}
			}).show();
		}else{
			myDialog.dismiss();
			myDialog=null;
		}
	}
}
