/*
 * Opens the order-password screen from the password-manager menu. checkHavePassWord asks the
 * server whether an order password already exists, keeps the answer in havePassword and shows it
 * through setStatue. normalMenuClicked reads that flag: with a password it opens
 * ChangeOrderPasswordActivity, otherwise it sends the user to GetCodeActivity with extra "int1"
 * set to 0. The flag stays false until the server answers, so a tap made before then takes the
 * GetCodeActivity route.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;

import com.valvabex.zhixiaomei.bean.Menu;
import com.valvabex.zhixiaomei.mvp.activity.ChangeOrderPasswordActivity;
import com.valvabex.zhixiaomei.mvp.activity.GetCodeActivity;
import com.valvabex.zhixiaomei.mvp.contract.PasswordManagerContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class PasswordManagerPresenter extends PasswordManagerContract.Presenter {

    public final static String MENU_ORDER_PASSWORD = "交易密码";

    private List<Menu> mMenus = new ArrayList<>();
    private boolean havePassword = false;


    public PasswordManagerPresenter(PasswordManagerContract.View v) {
        super(v);

    }

    @Override
    public void normalMenuClicked(int position) {
        // The row is read from the view's menu list, not from the presenter's own list, and it is
        // matched by contains, so any label that includes the order-password text triggers this
        // branch.
        Menu npos =  mView.getMenus().get(position);
        if(npos.getText().contains(MENU_ORDER_PASSWORD)){
            if( havePassword){
                mContext.startActivity(new Intent(mContext, ChangeOrderPasswordActivity.class));
            }else{
                Intent intent = new Intent(mContext, GetCodeActivity.class);
                intent.putExtra("int1",0 );
                mView.gotoActivity(intent);
            }
        }
    }

    @Override
    public void checkHavePassWord() {
       addRx2Destroy(new RxSubscriber<Boolean>(
               Api.checkHavePassWord()){
           @Override
           protected void _onNext(Boolean aBoolean) {
               havePassword = aBoolean;
               mView.setStatue(havePassword);
           }
       });
    }


}
