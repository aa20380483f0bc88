package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * Progress of one PUL withdrawal, fetched by the withdrawal's id. The app reads none of its
 * fields yet: the screen that would show it has no fields bound to it.
 */
public class PulDepositFlowBean implements Serializable {
}
