/*
 * Fetches page 1 of the message list and shows only its first record as the most recent message.
 * Nothing is sent to the view when that page has no records.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.valvabex.zhixiaomei.bean.BaseListBean;
import com.valvabex.zhixiaomei.bean.MessageListBean;
import com.valvabex.zhixiaomei.mvp.contract.MessageIMContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

public class MessageIMPresenter extends MessageIMContract.Presenter {

    public MessageIMPresenter(MessageIMContract.View view) {
        super(view);
    }

    @Override
    public void getMessageList() {
        addRx2Destroy(new RxSubscriber<BaseListBean<MessageListBean>>(Api.getMessageList(1)) {
            @Override
            protected void _onNext(BaseListBean<MessageListBean> messageListBeans) {
                // Records keep the response order, so index 0 is the one passed to setNearMessage.
                if(messageListBeans.getRecords().size()>0){
                    mView.setNearMessage(messageListBeans.getRecords().get(0));
                }
            }
        });

    }
}
