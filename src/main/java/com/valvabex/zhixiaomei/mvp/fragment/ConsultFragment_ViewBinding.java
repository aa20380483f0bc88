package com.valvabex.zhixiaomei.mvp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.fragment.BaseViewPagerFragment_ViewBinding;

/**
 * Wires ConsultFragment to its layout. The constructor first lets the base binding run, then finds
 * tv_city, btn_screen and search_edittext in the source view, requiring each to exist and casting
 * each to its field type. Clicks on the first two go through debouncing listeners to
 * onViewClicked. unbind clears the three fragment fields and both click listeners, then calls the
 * base unbind. Because target is nulled first, a second unbind throws IllegalStateException.
 */
public class ConsultFragment_ViewBinding extends BaseViewPagerFragment_ViewBinding {
  private ConsultFragment target;

  private View tvCityClickView;
  private View btnScreenClickView;

  public ConsultFragment_ViewBinding(final ConsultFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_screen, "field 'btnScreen' and method 'onViewClicked'");
    target.btnScreen = Utils.castView(view, R.id.btn_screen, "field 'btnScreen'", ImageView.class);
    btnScreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchEdittext'", EditText.class);
  }

  @Override
  public void unbind() {
    ConsultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.btnScreen = null;
    target.searchEdittext = null;

    tvCityClickView.setOnClickListener(null);
    tvCityClickView = null;
    btnScreenClickView.setOnClickListener(null);
    btnScreenClickView = null;

    super.unbind();
  }
}
