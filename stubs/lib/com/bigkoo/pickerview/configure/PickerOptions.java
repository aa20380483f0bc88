/* Stand-in for Android-PickerView's PickerOptions (not served by any registry): the settings a
   picker builder collects and its picker view reads. */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Settings shared by the picker builders and views.
 */
public class PickerOptions {

    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    /** Custom layout replacing the title bar; 0 keeps the built-in bar. */
    public int layoutRes;
    public CustomListener customListener;

    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public String textContentTitle = "";
    /** Wheel and title text sizes, in sp. */
    public int textSizeContent = 18;
    public int textSizeTitle = 18;
    public int textColorTitle = Color.BLACK;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = Color.WHITE;
    /** Whether a touch outside the picker closes it. */
    public boolean cancelable = true;
    /** Centered dialog when true; a sheet along the bottom edge when false. */
    public boolean isDialog;

    /** Options picker: first selected position of each column, and whether each column wraps. */
    public int option1;
    public int option2;
    public int option3;
    public boolean cyclic1;
    public boolean cyclic2;
    public boolean cyclic3;

    /** Time picker: shown wheels for year, month, day, hour, minute, second. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    /** Labels for year, month, day, hour, minute, second. */
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    /** One label beside each wheel when true; the label on every item when false. */
    public boolean isCenterLabel = true;
    public boolean cyclic;

    /**
     * Settings for a picker shown in context.
     */
    public PickerOptions(Context context) {
        this.context = context;
    }
}
