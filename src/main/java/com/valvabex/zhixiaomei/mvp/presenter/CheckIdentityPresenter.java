/*
 * Builds the identity-type menu and opens a web page for two of its types. getMenus fills a shared
 * list with five titled entries separated by Menu(8) items, so titles sit at indexes 0, 2, 4, 6
 * and 8. normalMenuClicked looks the clicked entry up by index in that same list.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.valvabex.zhixiaomei.Constant;
import com.valvabex.zhixiaomei.bean.Menu;
import com.valvabex.zhixiaomei.mvp.contract.CheckIdentityContract;
import com.valvabex.zhixiaomei.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckIdentityPresenter extends CheckIdentityContract.Presenter {
    private List<Menu> mMenus = new ArrayList<>();
    public static final String TYPE_COMMON = "普通达人";
    public static final String TYPE_INTER = "网红达人";
    public static final String TYPE_NEW = "新锐医师";
    public static final String TYPE_SENIOR = "资深专家";
    public static final String TYPE_BEST = "机构认证";


    public CheckIdentityPresenter(CheckIdentityContract.View view) {
        super(view);
    }

    @Override
    public List<Menu> getMenus() {
        // Clearing first keeps repeated calls from duplicating entries, and the list returned is
        // the one normalMenuClicked reads.
        mMenus.clear();
        mMenus.add(new Menu(TYPE_COMMON, "在至美社区持续贡献优质内容的创作者"));
        mMenus.add(new Menu(8));
        mMenus.add(new Menu(TYPE_INTER, "资深爱美用户和行业从业人员"));
        mMenus.add(new Menu(8));
        mMenus.add(new Menu(TYPE_NEW, "具有行医资质的专业医生"));
        mMenus.add(new Menu(8));
        mMenus.add(new Menu(TYPE_SENIOR, "具有行医资质的专业医生，且从业经验不少于十年"));
        mMenus.add(new Menu(8));
        mMenus.add(new Menu(TYPE_BEST, "具有行医资质的医疗机构"));
        return mMenus;
    }

    @Override
    public void normalMenuClicked(int index) {
        // The index must point into the list last built by getMenus. Only the first two types open
        // a page, and every other type does nothing.
        String type = mMenus.get(index).getText();
        if (type.contains(TYPE_COMMON)) {
            JumpUtils.gotoWebActivity(mContext, Constant.getBaseUrlH5() + "/ordinary");
        } else if (TYPE_INTER.equals(type)) {
            JumpUtils.gotoWebActivity(mContext, Constant.getBaseUrlH5() + "/celebrity");
        }
    }
}
