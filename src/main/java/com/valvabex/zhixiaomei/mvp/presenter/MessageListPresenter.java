/*
 * Feeds the paged message list to the base class, with one request per page number from getPage()
 * and false as setDataSource's second argument.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.valvabex.zhixiaomei.mvp.contract.MessageListContract;
import com.valvabex.zhixiaomei.rx.Api;

public class MessageListPresenter extends MessageListContract.Presenter {

    public MessageListPresenter(MessageListContract.View view) {
        super(view);
    }

    @Override
    public void getPageData( boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getMessageList(getPage()),false);

    }
}
