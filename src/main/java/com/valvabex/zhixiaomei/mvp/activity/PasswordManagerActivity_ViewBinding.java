/*
 * Assigns the menu RecyclerView from the rv id at construction and clears it on unbind. No click
 * listeners are attached, so unbind only nulls the field before the base class clears its own
 * bindings.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for PasswordManagerActivity: assigns the menu list.
 */
public class PasswordManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PasswordManagerActivity target;

  public PasswordManagerActivity_ViewBinding(PasswordManagerActivity target) {
    // The window's decor view is the search root for the id.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordManagerActivity_ViewBinding(PasswordManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PasswordManagerActivity target = this.target;
    // A null target marks cleared bindings, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
