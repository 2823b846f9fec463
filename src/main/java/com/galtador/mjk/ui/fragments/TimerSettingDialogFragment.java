/*
 * A dialog for editing a weekly schedule kept in an int array of seven day values, each packing an
 * on/off flag and 24 slot flags into 25 binary digits. onCreateView reads vals from the arguments,
 * collects the 24 slot views and preselects today's day button by reflection. Picking a day button
 * saves the shown slots and checkbox into vals[prePosition], then loads that day's value into the
 * views, unless the day is already shown. Confirm saves the shown day, hands the whole array to
 * ConfireLisenter if one is set, and dismisses.
 */
package com.galtador.mjk.ui.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galtador.mjk.R;
import com.galtador.mjk.widgt.DateBtnView;
import com.galtador.mjk.widgt.TimeBtnView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TimerSettingDialogFragment extends MyDialogFragment {
    @BindView(R.id.dbv1)
    DateBtnView dbv1;
    @BindView(R.id.dbv2)
    DateBtnView dbv2;
    @BindView(R.id.dbv3)
    DateBtnView dbv3;
    @BindView(R.id.dbv4)
    DateBtnView dbv4;
    @BindView(R.id.dbv5)
    DateBtnView dbv5;
    @BindView(R.id.dbv6)
    DateBtnView dbv6;
    @BindView(R.id.dbv7)
    DateBtnView dbv7;
    @BindView(R.id.cb_is_use)
    CheckBox cb_is_use;

    private Unbinder unbinder;
    private ConfireLisenter confireLisenter;

    /**
     * Holds the seven packed day values, indexed 0 to 6 like prePosition; edits are written into
     * this same array, which is then given to the listener.
     */
    private int[] vals;
    /**
     * Index into vals of the day shown in the views; every day handler sets it after loading, and
     * getCurrentDays and confirm write to this slot.
     */
    private int prePosition = 0;

    private ArrayList<ArrayList<CheckBox>> allList = new ArrayList<>();

    /**
     * Index i holds the view with id cb followed by i, and that view maps to the binary digit at
     * position i + 1 of the 25-digit value.
     */
    private ArrayList<TimeBtnView> tbvArrayList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_time_setting, container);
        unbinder = ButterKnife.bind(this, view);
        Bundle data = getArguments();
        // Precondition: the arguments must hold an int array under vals with at least seven
        // entries, because day positions 0 to 6 index it.
        vals = data.getIntArray("vals");
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        /*********************** 注册按钮 ******************************/
        TimeBtnView tbv;
        for (int i = 0; i < 24; i++) {
            String btnId = "cb" + i;
            // Views are looked up by the names cb0 to cb23, so the layout must declare all 24 of
            // those ids as TimeBtnView views.
            tbv = (TimeBtnView) view.findViewById(getResources().getIdentifier(btnId, "id", getContext().getPackageName()));
            tbvArrayList.add(tbv);
        }


        TextView tvAllTime = (TextView) view.findViewById(R.id.tv_all_time);
        TextView tvCancelTime = (TextView) view.findViewById(R.id.tv_cancel_time);

        // Select-all and clear only change the views; nothing reaches vals until another day is
        // picked or confirm is pressed.
        tvAllTime.setOnClickListener(v -> {
            for (TimeBtnView tbv1 : tbvArrayList) {
                tbv1.setSelected(true);
            }
        });
        tvCancelTime.setOnClickListener(v -> {
            for (TimeBtnView tbv12 : tbvArrayList) {
                tbv12.setSelected(false);
            }
        });

        try {
            /*********************** 默认选择当天 *****************************/
            Calendar calendar;
            Date date;
            int dayOfWeek;
            // Calendar numbers Sunday 1 to Saturday 7, and the index after subtracting 1 picks the
            // button number. So Sunday gives dbv7 and Monday gives dbv1, and prePosition becomes
            // that number minus 1.
            int[] days = {7, 1, 2, 3, 4, 5, 6};
            date = new Date();
            calendar = Calendar.getInstance();
            calendar.setTime(date);
            dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;

            if (dayOfWeek < 0) {
                dayOfWeek = 0;
            }
            // The handler is found by name, so the dbvNOnClick methods must stay public and keep
            // that pattern; otherwise no day is preselected and the error is only printed.
            // The blank views are first saved to today's own slot, which is then loaded back.
            prePosition = days[dayOfWeek] - 1;
            Method method = this.getClass().getMethod("dbv" + days[dayOfWeek] + "OnClick");
            method.invoke(this);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            e.printStackTrace();
        }
        return view;
    }

    public void setConfireLisenter(ConfireLisenter confireLisenter) {
        this.confireLisenter = confireLisenter;
    }

    public void setSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();  //获取对话框当前的参数值
        getDialog().getWindow().setAttributes(p);     //设置生效
    }


    @Override
    public void onStart() {
        super.onStart();
        setSize();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.dbv1)
    public void dbv1OnClick() {
        getCurrentDays(0);
        changeBtnColor();
        dbv1.setSelected(true);
        prePosition = 0;
    }

    @OnClick(R.id.dbv2)
    public void dbv2OnClick() {
        getCurrentDays(1);
        changeBtnColor();
        dbv2.setSelected(true);
        prePosition = 1;
    }

    @OnClick(R.id.dbv3)
    public void dbv3OnClick() {
        getCurrentDays(2);
        changeBtnColor();
        dbv3.setSelected(true);
        prePosition = 2;
    }

    @OnClick(R.id.dbv4)
    public void dbv4OnClick() {
        getCurrentDays(3);
        changeBtnColor();
        dbv4.setSelected(true);
        prePosition = 3;
    }

    @OnClick(R.id.dbv5)
    public void dbv5OnClick() {
        getCurrentDays(4);
        changeBtnColor();
        dbv5.setSelected(true);
        prePosition = 4;
    }

    @OnClick(R.id.dbv6)
    public void dbv6OnClick() {
        getCurrentDays(5);
        changeBtnColor();
        dbv6.setSelected(true);
        prePosition = 5;
    }

    @OnClick(R.id.dbv7)
    public void dbv7OnClick() {
        getCurrentDays(6);
        changeBtnColor();
        dbv7.setSelected(true);
        prePosition = 6;
    }

    @OnClick(R.id.ll_cancel)
    public void ll_cancelOnClick() {
        dismiss();
    }

    @OnClick(R.id.ll_confire)
    public void ll_confireOnClick() {
        // Builds a 25-character binary string with the flag digit first, then slot 0 to slot 23.
        // Example: with the checkbox on and only slot 0 selected, the string is 1, then 1, then 23
        // zeros, which parses to 2^24 + 2^23 = 25165824.
        String status = "";
        String s;
        for (int i = 0; i < tbvArrayList.size(); i++) {
            if (tbvArrayList.get(i).getLl_root().isSelected()) {
                s = "1";
            } else {
                s = "0";
            }
            status += s;
        }
        if (cb_is_use.isChecked()) {
            status = "1" + status;
        } else {
            status = "0" + status;
        }

        int strIntValue = Integer.valueOf(status, 2);
        // Only the shown day is written here; the other days were stored when the user moved away
        // from them.
        vals[prePosition] = strIntValue;
        if (confireLisenter != null) {
            confireLisenter.confire(vals);
        }
        dismiss();
    }

    private void getCurrentDays(int position) {
        // Tapping the day already shown keeps its edits; only the preselect in onCreateView, before
        // there is a view, loads the shown day.
        if (position == prePosition && getView() != null) return;
        // The incoming value is read before vals[prePosition] is overwritten at the end. A call
        // with position equal to prePosition therefore still loads the old value into the views.
        String binnerStr = Integer.toString(vals[position], 2);
        char[] binnerCharArray = binnerStr.toCharArray();
        String status = "";
        String s = "";
        // Integer.toString drops leading zeros, so length 25 means the flag digit is 1 and
        // character i + 1 belongs to slot i.
        if (binnerCharArray.length == 25) {  //当二进制补齐满25位时
            for (int i = 0; i < tbvArrayList.size(); i++) {
                TimeBtnView tbv = tbvArrayList.get(i);
                // Each view's state is captured before that view is overwritten, so status ends up
                // describing the outgoing day.
                if (tbv.isSelected()) {
                    s = "1";  //获取起始状态
                } else {
                    s = "0";  //获取起始状态
                }
                status += s;

                if (("" + binnerCharArray[i + 1]).equals("0")) {
                    tbv.setSelected(false);
                } else {
                    tbv.setSelected(true);
                }
            }
            if (cb_is_use.isChecked()) {
                status = "1" + status;
            } else {
                status = "0" + status;
            }
            if (String.valueOf(binnerCharArray[0]).equals("0")) {
                cb_is_use.setChecked(false);
            } else {
                cb_is_use.setChecked(true);
            }
        } else {
            // Shorter values have a flag of 0 and have lost their leading slot zeros, and padNum
            // restores them. Example: value 5 is 101, so padNum is 21, slots 0 to 20 are cleared,
            // and slots 21 and 23 are selected.
            int padNum = 0;
            if (binnerStr.length() < 24) {
                padNum = 24 - binnerStr.length();
            }
            for (int i = 0; i < tbvArrayList.size(); i++) {
                TimeBtnView tbv = tbvArrayList.get(i);
                if (tbv.isSelected()) {
                    s = "1";  //获取起始状态
                } else {
                    s = "0";  //获取起始状态
                }
                status += s;
                if (i < padNum) {
                    tbv.setSelected(false);
                    continue;
                }
                if (("" + binnerCharArray[i - padNum]).equals("0")) {
                    tbv.setSelected(false);
                } else {
                    tbv.setSelected(true);
                }
            }
            if (cb_is_use.isChecked()) {
                status = "1" + status;
            } else {
                status = "0" + status;
            }
            // With fewer than 25 digits the flag is 0, so the checkbox is cleared.
            cb_is_use.setChecked(false);
        }
        int strIntValue = Integer.valueOf(status, 2);
        vals[prePosition] = strIntValue;
    }

    private void changeBtnColor() {
        dbv1.setSelected(false);
        dbv2.setSelected(false);
        dbv3.setSelected(false);
        dbv4.setSelected(false);
        dbv5.setSelected(false);
        dbv6.setSelected(false);
        dbv7.setSelected(false);
    }

    /**
     * Receives the same vals array, with the shown day's entry updated, when confirm is pressed.
     */
    public interface ConfireLisenter {
        void confire(int[] vals);
    }

}
