/*
 * Connects MyCapitalInfoActivity's two tab buttons, their underline and label views to views under
 * a root view, and undoes this in unbind. Each tab button is looked up once, stored in its field,
 * and given a debouncing click listener that forwards to onViewClicked. unbind may run only once:
 * it nulls the fields, removes both listeners, then calls the base unbind.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity_ViewBinding;

public class MyCapitalInfoActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private MyCapitalInfoActivity target;

    /**
     * These references are kept so that unbind can clear the listeners on the two tab buttons.
     */
    private View view7f09009d;
    private View view7f09009a;

    @UiThread
    public MyCapitalInfoActivity_ViewBinding(MyCapitalInfoActivity target) {
        // The one-argument form binds against the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCapitalInfoActivity_ViewBinding(final MyCapitalInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.lineIncome = Utils.findRequiredViewAsType(source, R.id.line_income, "field 'lineIncome'", TextView.class);
        // One lookup serves both the field and the click handler. The error message names both
        // uses in case the view is missing.
        view = Utils.findRequiredView(source, R.id.btn_income, "field 'btnIncome' and method 'onViewClicked'");
        // castView checks that the found view is a LinearLayout and throws with the field name if
        // it is not.
        target.btnIncome = Utils.castView(view, R.id.btn_income, "field 'btnIncome'", LinearLayout.class);
        view7f09009d = view;
        // Repeat clicks are dropped until the main thread runs again, so a double tap does not
        // reload the list twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lineExpense = Utils.findRequiredViewAsType(source, R.id.line_expense, "field 'lineExpense'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_expense, "field 'btnExpense' and method 'onViewClicked'");
        target.btnExpense = Utils.castView(view, R.id.btn_expense, "field 'btnExpense'", LinearLayout.class);
        view7f09009a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The label views have no listeners; they are only recoloured by onViewClicked.
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
        target.tvExpense = Utils.findRequiredViewAsType(source, R.id.tv_expense, "field 'tvExpense'", TextView.class);
    }

    @Override
    public void unbind() {
        MyCapitalInfoActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lineIncome = null;
        target.btnIncome = null;
        target.lineExpense = null;
        target.btnExpense = null;
        target.tvIncome = null;
        target.tvExpense = null;

        // Removing the listeners drops the views' references to the activity.
        view7f09009d.setOnClickListener(null);
        view7f09009d = null;
        view7f09009a.setOnClickListener(null);
        view7f09009a = null;

        // The base unbind runs last, after this class's own fields are released.
        super.unbind();
    }
}
