/*
 * Builds the two tabs of the consult screen, a CousultOrganFragment and a ConsultDoctorFragment.
 * It hands them, together with their titles, to the view's pager.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import androidx.fragment.app.Fragment;

import com.valvabex.zhixiaomei.mvp.contract.ConsultFragmentContract;
import com.valvabex.zhixiaomei.mvp.fragment.ConsultDoctorFragment;
import com.valvabex.zhixiaomei.mvp.fragment.CousultOrganFragment;

public class ConsultFragmentPresenter extends ConsultFragmentContract.Presenter {

    public ConsultFragmentPresenter(ConsultFragmentContract.View view) {
        super(view);
    }

    @Override
    public void initData() {
        // titles and fragments are parallel arrays, with titles[i] labelling fragments[i], so any
        // reordering must change both.
        String[] titles = {"找机构", "找医生"};
        Fragment[] fragments = {new CousultOrganFragment(), new ConsultDoctorFragment()};
        mView.setViewPagerData(titles, fragments,1);
    }
}
