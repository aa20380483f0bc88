/*
 * Exercises the wallet screens of a logged-in user and checks both what they show and what the
 * server stores. Each test logs in with AppTestSupport.login, reaches a screen either from
 * MainActivity's Me tab (meTab, meTabOpens) or by building it directly, and drives it with click,
 * type and tap. Each of these helpers lets the main looper run what the action posted. Cash is
 * stored in cents, so 30.00 becomes an amount of 3000, while PUL amounts are whole units; the
 * tests read PHONE's wallet at index 0 and PUL_PHONE's at index 3. Messages arrive either in the
 * app's info dialog, checked by assertSays, or as toasts. Screens started for a result do not run
 * by themselves, so pin builds the password dialog from the captured intent and feeds its result
 * back.
 */
package com.valvabex.zhixiaomei;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.valvabex.zhixiaomei.mvp.activity.ChangeOrderPasswordActivity;
import com.valvabex.zhixiaomei.mvp.activity.CrashRechargeInfoActivity;
import com.valvabex.zhixiaomei.mvp.activity.DepositActivity;
import com.valvabex.zhixiaomei.mvp.activity.DepositFlowActivity;
import com.valvabex.zhixiaomei.mvp.activity.DepositRecordActivity;
import com.valvabex.zhixiaomei.mvp.activity.GetCodeActivity;
import com.valvabex.zhixiaomei.mvp.activity.MainActivity;
import com.valvabex.zhixiaomei.mvp.activity.MyCapitalActivity;
import com.valvabex.zhixiaomei.mvp.activity.MyCapitalInfoActivity;
import com.valvabex.zhixiaomei.mvp.activity.MyEarningsActivity;
import com.valvabex.zhixiaomei.mvp.activity.NewOrderPasswordActivity;
import com.valvabex.zhixiaomei.mvp.activity.PULDepositActivity;
import com.valvabex.zhixiaomei.mvp.activity.PasswordDialogActivity;
import com.valvabex.zhixiaomei.mvp.activity.PasswordManagerActivity;
import com.valvabex.zhixiaomei.mvp.activity.PayDialogActivity;
import com.valvabex.zhixiaomei.mvp.activity.PulDepositRecordActivity;
import com.valvabex.zhixiaomei.mvp.activity.RechargeActivity;
import com.valvabex.zhixiaomei.mvp.activity.RechargeRecordActivity;
import com.valvabex.zhixiaomei.mvp.activity.SettingActivity;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.widget.SingleClearEditView;
import com.valvabex.zhixiaomei.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet as a logged-in user runs it from the Me tab: PUL capital, cash earnings, recharge,
 * withdrawals of cash and PUL and the transaction PIN, against the backend stand-in.
 */
public class WalletTest extends AppTest {
    /**
     * PHONE's user starts with a cash balance of 10000 cents (100.00) and 500 PUL, as the
     * assertions below expect.
     */
    private static final String PHONE = "13800000000";
    /** The data file's user with PUL enough (3600) for a PUL withdrawal. */
    private static final String PUL_PHONE = "13700000000";
    /** The app's ToastUtils shows at most one toast in 1.5 s; tests wait this long before one. */
    private static final long TOAST_GAP = 1600;

    @Test
    public void myCapitalShowsWalletTasksAndIncome() {
        AppTestSupport.login(PHONE);
        Activity capital = meTabOpens(R.id.layout_pul, MyCapitalActivity.class);
        waitForText(capital, "今日新增+0");
        assertShows(capital, "500");
        assertShows(capital, "≈ 65.00 CNY");
        // The task list loads separately from the figures, so its row is awaited before its 2 PUL
        // reward is checked.
        waitForText(capital, "发布帖子");
        assertShows(capital, "+2 PUL");

        click(capital.findViewById(R.id.capital_info));
        Activity info = AppTestSupport.next(MyCapitalInfoActivity.class);
        waitForText(info, "+490 PUL");
        assertShows(info, "邀请好友奖励");
    }

    @Test
    public void myEarningsShowsStatisticsAndCashList() {
        AppTestSupport.login(PHONE);
        Activity earnings = meTabOpens(R.id.layout_earnings, MyEarningsActivity.class);
        waitForText(earnings, "余额充值");
        assertShows(earnings, "+100.00");
        // The statistics load after the list, so the total is awaited; 100.00 matches the single
        // 100.00 recharge that is listed.
        AppTestSupport.waitFor("statistics", () -> "100.00".equals(text(earnings, R.id.tv_all)));
        assertEquals("0.00", text(earnings, R.id.tv_takeup));
        assertEquals("100.00", text(earnings, R.id.money_num));
    }

    @Test
    public void rechargeStoresUnpaidOrderAndAPaidOneRefreshesMeTab() throws Exception {
        AppTestSupport.login(PHONE);
        MainActivity main = meTab();
        click(main.findViewById(R.id.layout_earnings));
        MyEarningsActivity earnings = AppTestSupport.next(MyEarningsActivity.class);
        click(earnings.findViewById(R.id.btn_recharge));
        RechargeActivity recharge = AppTestSupport.next(RechargeActivity.class);
        // 50 is typed in yuan, and the stored order is expected at 5000 cents.
        type(recharge.findViewById(R.id.et_price), "50");
        click(recharge.findViewById(R.id.btn_commit));
        PayDialogActivity pay = AppTestSupport.next(PayDialogActivity.class);
        assertShows(pay, "¥50");
        click(pay.findViewById(R.id.btn_pay));

        // One recharge record already exists (the paid 100.00 one), so a size of 2 means the new
        // order is stored, and get(1) is that order.
        AppTestSupport.waitFor("the recharge order", () -> server.records("balanceRecharge").size() == 2);
        JsonObject order = server.records("balanceRecharge").get(1);
        assertEquals(5000, order.get("amount").getAsInt());
        assertEquals("支付宝", order.get("tradeChannel").getAsString());
        // Placing the order neither pays it nor closes the pay dialog, and the balance stays at
        // 10000.
        assertEquals("NOTPAY", order.get("tradeState").getAsString());
        assertTrue(!pay.isFinishing());
        assertEquals(10000, server.records("wallet").get(0).get("cashBalance").getAsInt());

        // The payment succeeds only here: Alipay's notice reaches the server, then the app is told.
        notifyPaid(order.get("number").getAsString());
        // paySucceed is called by hand; by this point the server has already marked the order
        // paid.
        pay.paySucceed();
        // 10000 + 5000 cents show as 150.00 after the "¥  " prefix, which has two spaces.
        AppTestSupport.waitFor("new balance on the Me tab", () -> "¥  150.00".equals(text(main, R.id.money_num)));
        AppTestSupport.waitFor("new total on the earnings", () -> "150.00".equals(text(earnings, R.id.tv_all)));
    }

    @Test
    public void wechatRechargeCancelledInWechatEndsThePayment() {
        AppTestSupport.login(PHONE);
        MyEarningsActivity earnings = meTabOpens(R.id.layout_earnings, MyEarningsActivity.class);
        click(earnings.findViewById(R.id.btn_recharge));
        RechargeActivity recharge = AppTestSupport.next(RechargeActivity.class);
        type(recharge.findViewById(R.id.et_price), "30");
        click(recharge.findViewById(R.id.btn_commit));
        PayDialogActivity pay = AppTestSupport.next(PayDialogActivity.class);
        // layout_wx switches the channel, so the stored order is expected with the WeChat channel
        // name.
        click(pay.findViewById(R.id.layout_wx));
        click(pay.findViewById(R.id.btn_pay));
        // The app hands the order to WeChat's SDK (and logs it); WeChat's app is not here.
        AppTestSupport.waitFor("the WeChat request", () -> !ShadowLog.getLogsForTag("doWeCatpay").isEmpty());
        assertEquals("微信", server.records("balanceRecharge").get(1).get("tradeChannel").getAsString());
        // The latest dialog stays open while the answer is outstanding.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // WeChat's part: its app answers "cancelled" by starting the app's entry screen with an
        // intent made by the SDK's own sender, from WeChat's package and with WeChat's token.
        PayResp cancelled = new PayResp();
        // The answer is ERR_USER_CANCEL, and toBundle writes it in the SDK's own bundle form.
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle answer = new Bundle();
        cancelled.toBundle(answer);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = pay.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = answer;
        args.token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG;
        // The wrapper reports WeChat's entry package name, so the SDK's sender marks the intent as
        // coming from WeChat rather than from this app.
        MMessageActV2.send(new ContextWrapper(pay) {
            @Override
            public String getPackageName() {
                return MMessageActV2.MM_ENTRY_PACKAGE_NAME;
            }
        }, args);
        // Robolectric records the start instead of launching it, so the intent is taken here and
        // the entry screen is built from it.
        Intent fromWechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        fromWechat.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, fromWechat).setup().get();
        AppTestSupport.runFor(100);
        // The entry screen handles the answer and finishes; the cancel toast shows, the waiting
        // dialog closes and the pay dialog stays open.
        assertTrue(entry.isFinishing());
        assertEquals("用户取消支付", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void rechargeRecordsListPaidOnesAndOpenTheirDetail() {
        AppTestSupport.login(PHONE);
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // tap finds the label by its text and clicks its nearest clickable ancestor.
        tap(recharge, "充值记录");
        RechargeRecordActivity records = AppTestSupport.next(RechargeRecordActivity.class);
        waitForText(records, "充值成功");
        assertShows(records, "100.0");
        // The first row of the list opens the detail screen for that record.
        click(((ViewGroup) records.findViewById(R.id.rv)).getChildAt(0));
        CrashRechargeInfoActivity detail = AppTestSupport.next(CrashRechargeInfoActivity.class);
        waitForText(detail, "+ 100.0");
        assertShows(detail, "充值成功");
        assertShows(detail, "支付宝");
    }

    @Test
    public void withdrawWithPinStoresRequestAndChargesBalance() {
        AppTestSupport.login(PHONE);
        // The PIN is set through the API before the UI runs; await waits for the reply, so the PIN
        // exists when the dialog checks it.
        assertTrue(await(Api.setPassword("135790", "135790")));
        MainActivity main = meTab();
        click(main.findViewById(R.id.layout_earnings));
        MyEarningsActivity earnings = AppTestSupport.next(MyEarningsActivity.class);
        click(earnings.findViewById(R.id.btn_deposit));
        DepositActivity deposit = AppTestSupport.next(DepositActivity.class);
        // The available balance loads first, and the form is filled only after it appears.
        waitForText(deposit, "可用余额：100.00元");
        ((EditText) deposit.findViewById(R.id.et_name)).setText("王小美");
        ((EditText) deposit.findViewById(R.id.et_nick)).setText("小美");
        ((EditText) deposit.findViewById(R.id.et_zfb)).setText("xm@example.com");
        // The withdrawal account must be locked before committing, as
        // withdrawRefusesUnlockedOverdrawnOrWrongPin shows.
        click(deposit.findViewById(R.id.btn_lock));
        type(deposit.findViewById(R.id.et_mount), "30");
        click(deposit.findViewById(R.id.btn_commit));
        // The PIN dialog is started for a result; pin types the PIN and hands the dialog's result
        // back to this screen.
        pin(deposit, "135790");

        DepositFlowActivity flow = AppTestSupport.next(DepositFlowActivity.class);
        assertShows(flow, "30.00");
        assertShows(flow, "支付宝(xm@example.com)");
        assertShows(flow, "人工审核中…");
        // 30 yuan is stored as 3000 cents, and the balance is charged at once (10000 − 3000 =
        // 7000) while the request still awaits review.
        JsonObject request = server.records("balanceWithdrawal").get(0);
        assertEquals(3000, request.get("amount").getAsInt());
        assertEquals("王小美", request.get("name").getAsString());
        assertEquals(7000, server.records("wallet").get(0).get("cashBalance").getAsInt());

        // The earnings screen is still alive, so the withdrawal form is opened from it again to
        // reach the record list.
        click(earnings.findViewById(R.id.btn_deposit));
        tap(AppTestSupport.next(DepositActivity.class), "提现记录");
        DepositRecordActivity records = AppTestSupport.next(DepositRecordActivity.class);
        waitForText(records, "审核中");
        assertShows(records, "xm@example.com");
        click(((ViewGroup) records.findViewById(R.id.rv)).getChildAt(0));
        assertShows(AppTestSupport.next(DepositFlowActivity.class), "30.00");
    }

    @Test
    public void withdrawPulWithSmsCodeStoresRequestAndListsIt() {
        AppTestSupport.login(PUL_PHONE);
        assertTrue(await(Api.setPassword("135790", "135790")));
        MyCapitalActivity capital = meTabOpens(R.id.layout_pul, MyCapitalActivity.class);
        click(capital.findViewById(R.id.layout_deposit));
        PULDepositActivity form = AppTestSupport.next(PULDepositActivity.class);
        // Withdraws 3000 of PUL_PHONE's 3600 PUL.
        fillPulForm(form, "3000");
        click(form.findViewById(R.id.btn_commit));

        AppTestSupport.waitFor("the PUL withdrawal", form::isFinishing);
        JsonObject request = server.records("currencyWithdrawal").get(0);
        assertEquals(3000, request.get("amount").getAsInt());
        assertEquals("0xPULWALLET", request.get("address").getAsString());
        // 3600 − 3000 = 600 PUL remain in that user's wallet record.
        assertEquals(600, server.records("wallet").get(3).get("digitalCurrency").getAsInt());

        click(capital.findViewById(R.id.layout_deposit));
        tap(AppTestSupport.next(PULDepositActivity.class), "提现记录");
        PulDepositRecordActivity records = AppTestSupport.next(PulDepositRecordActivity.class);
        waitForText(records, "-3000");
        assertShows(records, "审核中");
    }

    @Test
    public void pinIsSetThenChangedAfterSmsCheckAndAWrongOneRefused() {
        AppTestSupport.login(PHONE);
        MainActivity main = meTab();
        click(main.findViewById(R.id.btn_setting));
        SettingActivity setting = AppTestSupport.next(SettingActivity.class);
        tap(setting, "密码管理");
        // The settings screen's start is only recorded, so the manager is built from that intent;
        // the controller is kept so the screen can be paused and resumed later.
        ActivityController<PasswordManagerActivity> screen = Robolectric.buildActivity(PasswordManagerActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup();
        PasswordManagerActivity manager = screen.get();
        waitForText(manager, "未设置");
        tap(manager, "交易密码");
        // Setting a PIN goes through the SMS code screen to the PIN entry.
        newPin(smsChecked(AppTestSupport.next(GetCodeActivity.class)), "246810");
        // Pausing and resuming the manager lets it show the new state, which the test then expects
        // to read as set.
        screen.pause().resume();
        waitForText(manager, "已设置");
        assertTrue(await(Api.checkVerCode("246810")));

        tap(manager, "交易密码");
        ChangeOrderPasswordActivity change = AppTestSupport.next(ChangeOrderPasswordActivity.class);
        // 111111 is not the PIN set above, so the next step is refused with a toast.
        code(change, "111111");
        AppTestSupport.runFor(TOAST_GAP);
        click(change.findViewById(R.id.btn_next));
        AppTestSupport.waitFor("wrong PIN refused", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The forgot path repeats the SMS check and sets 975310 in place of 246810; after that,
        // only the new PIN is accepted.
        tap(change, "忘记密码？");
        newPin(smsChecked(AppTestSupport.next(GetCodeActivity.class)), "975310");
        assertTrue(await(Api.checkVerCode("975310")));
        assertTrue(!await(Api.checkVerCode("246810")));
    }

    @Test
    public void rechargeAmountIsFilteredAndAZeroOneRefused() {
        AppTestSupport.login(PHONE);
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        EditText price = recharge.findViewById(R.id.et_price);
        click(recharge.findViewById(R.id.btn_commit));
        assertSays("请输入金额");
        // Typed key by key, the third decimal is dropped, so 12.345 keeps only 12.34.
        type(price, "12.345");
        assertEquals("12.34", price.getText().toString());
        price.setText("");
        // A leading point gets a 0 before it, so .5 shows as 0.5.
        type(price, ".5");
        assertEquals("0.5", price.getText().toString());
        price.setText("");
        // Zero counts as no amount; no order is stored, so the count stays at the one existing
        // record.
        type(price, "0.00");
        click(recharge.findViewById(R.id.btn_commit));
        assertSays("请输入金额");
        assertEquals(1, server.records("balanceRecharge").size());

        // 1.05 as a float times 100 is 104.99…, which must still ask for 105 cents.
        price.setText("");
        type(price, "1.05");
        click(recharge.findViewById(R.id.btn_commit));
        click(AppTestSupport.next(PayDialogActivity.class).findViewById(R.id.btn_pay));
        AppTestSupport.waitFor("the recharge order", () -> server.records("balanceRecharge").size() == 2);
        assertEquals(105, server.records("balanceRecharge").get(1).get("amount").getAsInt());
    }

    @Test
    public void withdrawRefusesUnlockedOverdrawnOrWrongPin() {
        AppTestSupport.login(PHONE);
        assertTrue(await(Api.setPassword("135790", "135790")));
        // The screen is built directly, and its balance must load before the checks.
        DepositActivity deposit = Robolectric.buildActivity(DepositActivity.class).setup().get();
        waitForText(deposit, "可用余额：100.00元");
        type(deposit.findViewById(R.id.et_mount), "30");
        click(deposit.findViewById(R.id.btn_commit));
        // The account must be locked before committing, and locking first checks the name fields.
        assertSays("请先锁定提现方式");
        click(deposit.findViewById(R.id.btn_lock));
        assertSays("请输入姓名");
        ((EditText) deposit.findViewById(R.id.et_name)).setText("王小美");
        ((EditText) deposit.findViewById(R.id.et_nick)).setText("小美");
        ((EditText) deposit.findViewById(R.id.et_zfb)).setText("xm@example.com");
        click(deposit.findViewById(R.id.btn_lock));
        ((EditText) deposit.findViewById(R.id.et_mount)).setText("100.01");
        click(deposit.findViewById(R.id.btn_commit));
        assertSays("请输入正确的提现金额");

        ((EditText) deposit.findViewById(R.id.et_mount)).setText("30");
        click(deposit.findViewById(R.id.btn_commit));
        // The dialog is built from the captured intent, but its result is never handed back to the
        // deposit screen.
        ShadowActivity.IntentForResult ask = shadowOf(deposit).getNextStartedActivityForResult();
        PasswordDialogActivity dialog = Robolectric.buildActivity(PasswordDialogActivity.class, ask.intent).setup().get();
        // Five digits are refused by the dialog at once, since the toast is read without waiting.
        code(dialog, "13579");
        // Waits TOAST_GAP before each commit, so the toast read afterwards is the new one.
        AppTestSupport.runFor(TOAST_GAP);
        click(dialog.findViewById(R.id.btn_commit));
        assertEquals("请输入6位支付密码", ShadowToast.getTextOfLatestToast());
        code(dialog, "135791");
        AppTestSupport.runFor(TOAST_GAP);
        click(dialog.findViewById(R.id.btn_commit));
        // A wrong six-digit PIN is refused only after a wait; the dialog stays open and no
        // withdrawal is stored.
        AppTestSupport.waitFor("wrong PIN refused", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!dialog.isFinishing());
        assertTrue(server.records("balanceWithdrawal").isEmpty());
    }

    @Test
    public void pulWithdrawalRefusesBadFieldsAndAWrongCode() {
        AppTestSupport.login(PUL_PHONE);
        assertTrue(await(Api.setPassword("135790", "135790")));
        MyCapitalActivity capital = meTabOpens(R.id.layout_pul, MyCapitalActivity.class);
        click(capital.findViewById(R.id.layout_deposit));
        PULDepositActivity form = AppTestSupport.next(PULDepositActivity.class);
        // With the form empty, the wallet address is the first field checked.
        click(form.findViewById(R.id.btn_commit));
        assertSays("请输入钱包地址");
        fillPulForm(form, "3000.5");
        click(form.findViewById(R.id.btn_commit));
        assertSays("提现数量必须为整数");
        // 2999 is below the 3000 accepted earlier, and 3601 exceeds the 3600 held; both get the
        // same refusal.
        for (String amount : new String[]{"2999", "3601"}) {
            ((EditText) form.findViewById(R.id.et_deposit)).setText(amount);
            click(form.findViewById(R.id.btn_commit));
            assertSays("请输入正确的提现金额");
        }
        ((EditText) form.findViewById(R.id.et_deposit)).setText("3000");
        String sent = server.lastSmsCode(PUL_PHONE);
        ((EditText) form.findViewById(R.id.et_code)).setText(sent.equals("000000") ? "111111" : "000000");
        click(form.findViewById(R.id.btn_commit));
        AppTestSupport.waitFor("wrong code refused", () -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.records("currencyWithdrawal").isEmpty());
        // The refused code leaves no request and leaves the 3600 PUL untouched.
        assertEquals(3600, server.records("wallet").get(3).get("digitalCurrency").getAsInt());
    }

    @Test
    public void pinEntryRefusesMismatchAndWrongSmsCode() {
        AppTestSupport.login(PHONE);
        GetCodeActivity getCode = Robolectric.buildActivity(GetCodeActivity.class).setup().get();
        // The code is checked for emptiness before any code has been sent.
        click(getCode.findViewById(R.id.btn_commit));
        assertSays("请输入验证码");
        click(getCode.findViewById(R.id.btn_get_code));
        assertSays("验证码发送成功");
        String sent = server.lastSmsCode(PHONE);
        ((SingleClearEditView) getCode.findViewById(R.id.et_code)).getEditText().setText(sent.equals("000000") ? "111111" : "000000");
        AppTestSupport.runFor(TOAST_GAP);
        click(getCode.findViewById(R.id.btn_commit));
        AppTestSupport.waitFor("wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Built on its own, the entry screen refuses two differing PINs at once, and no PIN
        // reaches the server.
        NewOrderPasswordActivity entry = Robolectric.buildActivity(NewOrderPasswordActivity.class).setup().get();
        code(entry, "246810");
        code(entry, "246811");
        AppTestSupport.runFor(TOAST_GAP);
        click(entry.findViewById(R.id.btn_commit));
        assertEquals("2次密码不一致请重新输入！", ShadowToast.getTextOfLatestToast());
        assertTrue(!await(Api.checkHavePassWord()));
    }

    /** Fills the PUL withdrawal form with amount and a code the stand-in sent to the user's phone. */
    private void fillPulForm(PULDepositActivity form, String amount) {
        ((EditText) form.findViewById(R.id.et_wallet)).setText("0xPULWALLET");
        ((EditText) form.findViewById(R.id.et_deposit)).setText(amount);
        ((EditText) form.findViewById(R.id.et_password)).setText("135790");
        ((EditText) form.findViewById(R.id.et_phone)).setText(PUL_PHONE);
        // The code request must report success before the sent code is read from the server.
        click(form.findViewById(R.id.btn_code));
        assertSays("验证码发送成功");
        ((EditText) form.findViewById(R.id.et_code)).setText(server.lastSmsCode(PUL_PHONE));
    }

    /** Asks for the SMS code on the code screen, types it and goes on to the PIN entry. */
    private NewOrderPasswordActivity smsChecked(GetCodeActivity getCode) {
        // lastSmsCode may still hold a code from an earlier step, so the wait ends only on a
        // different, newer one.
        String before = server.lastSmsCode(PHONE);
        click(getCode.findViewById(R.id.btn_get_code));
        AppTestSupport.waitFor("the SMS code", () -> server.lastSmsCode(PHONE) != null && !server.lastSmsCode(PHONE).equals(before));
        ((SingleClearEditView) getCode.findViewById(R.id.et_code)).getEditText().setText(server.lastSmsCode(PHONE));
        click(getCode.findViewById(R.id.btn_commit));
        return AppTestSupport.next(NewOrderPasswordActivity.class);
    }

    /** Types the new PIN twice and commits it. */
    private static void newPin(NewOrderPasswordActivity entry, String pin) {
        code(entry, pin);
        code(entry, pin);
        click(entry.findViewById(R.id.btn_commit));
        AppTestSupport.waitFor("the PIN set", entry::isFinishing);
    }

    /** Types the PIN into the password dialog that the screen started and hands its answer back. */
    private static void pin(Activity screen, String pin) {
        // Robolectric records the start-for-result instead of running it, so the dialog is built
        // from that intent. Once it finishes, its result code and intent are handed to the screen
        // through receiveResult, as the system would do on return.
        ShadowActivity.IntentForResult ask = shadowOf(screen).getNextStartedActivityForResult();
        PasswordDialogActivity dialog = Robolectric.buildActivity(PasswordDialogActivity.class, ask.intent).setup().get();
        code(dialog, pin);
        click(dialog.findViewById(R.id.btn_commit));
        AppTestSupport.waitFor("the PIN checked", dialog::isFinishing);
        shadowOf(screen).receiveResult(ask.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }

    /** Types digits into the screen's six-box code view (icv_1), replacing what it held. */
    private static void code(Activity screen, String digits) {
        // The six-box view holds its input field as its second child.
        EditText field = (EditText) ((ViewGroup) screen.findViewById(R.id.icv_1)).getChildAt(1);
        field.setText("");
        type(field, digits);
    }

    /** Types text one key at a time, as the keyboard feeds the field's input filters. */
    private static void type(EditText field, String text) {
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    private MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_four));
        // "--" is shown until the wallet loads, so a change means the figures have arrived.
        AppTestSupport.waitFor("the wallet on the Me tab", () -> !"--".equals(text(main, R.id.pul_num)));
        return main;
    }

    /** Opens MainActivity's Me tab, waits for the wallet figures and clicks the entry. */
    private <T extends Activity> T meTabOpens(int entry, Class<T> screen) {
        click(meTab().findViewById(entry));
        return AppTestSupport.next(screen);
    }

    /** Clicks view and lets the main looper run what the click posted (ButterKnife re-arms clicks there). */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the shown text's nearest clickable view. */
    private static void tap(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        assertTrue(text + " not in " + texts(screen), view != null);
        // Climbs from the matched text view to the first ancestor that has a click listener, since
        // a label often sits inside its clickable row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static View find(View view, String text) {
        // Hidden subtrees, whether INVISIBLE or GONE, are skipped, so only text the user could see
        // matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Text is compared after trimming, so padded labels still match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static List<String> texts(Activity screen) {
        return AppTestSupport.texts(screen.getWindow().getDecorView());
    }

    private static void assertShows(Activity screen, String text) {
        assertTrue(text + " not in " + texts(screen), texts(screen).contains(text));
    }

    /** Waits for the message the screen shows in its info dialog (the app's toast), then lets it close. */
    private static void assertSays(String msg) {
        AppTestSupport.waitFor("message " + msg, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only the latest dialog counts: it must be showing, and its txt_msg must hold exactly
            // the message.
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.txt_msg) != null
                    && msg.equals(((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());
        });
        // Two seconds of main-looper time let the info dialog close before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void waitForText(Activity screen, String text) {
        AppTestSupport.waitFor("\"" + text + "\" on " + screen.getClass().getSimpleName(), () -> texts(screen).contains(text));
    }

    /** Sends Alipay's payment notice for the trade to the server, as Alipay's servers do. */
    private void notifyPaid(String tradeNo) throws Exception {
        // The notice body is the JSON {"outTradeNo": tradeNo}, and the server must answer 200.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "ucenter/wallet/aliPayResultNotify").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(("{\"outTradeNo\":\"" + tradeNo + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
        http.disconnect();
    }

    /** The value of one app request, which the app delivers on the main looper. */
    @SuppressWarnings("unchecked")
    private static <T> T await(Observable<T> request) {
        // A one-slot array lets the lambdas store either the value or the error; the wait ends as
        // soon as either arrives.
        Object[] out = new Object[1];
        request.subscribe(v -> out[0] = v, e -> out[0] = e);
        AppTestSupport.waitFor("a reply", () -> out[0] != null);
        // An error reply fails the test, with the error as the cause.
        if (out[0] instanceof Throwable) {
            throw new AssertionError((Throwable) out[0]);
        }
        return (T) out[0];
    }
}
