// Stand-in for com.lljjcoder.style.citypickerview.CityPickerView (CityPickerView library): an
// AlertDialog with three lists (province, city, district) over a small region table, preselecting
// the configured names. Rows use the configured item layout and TextView id. Confirm calls
// onSelected with the selected three; cancel calls onCancel.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityPickerView {
    /** province, city, districts of that city. */
    private static final String[][] REGIONS = {
            {"广东省", "广州市", "天河区,越秀区,海珠区"},
            {"广东省", "佛山市", "禅城区,南海区,顺德区"},
            {"广东省", "深圳市", "福田区,南山区"},
            {"北京市", "北京市", "东城区,朝阳区,海淀区"},
            {"上海市", "上海市", "黄浦区,浦东新区"},
            {"浙江省", "杭州市", "西湖区,上城区"},
            {"浙江省", "宁波市", "海曙区,鄞州区"},
    };

    private Context context;
    private CityConfig config;
    private OnCityItemClickListener listener;
    private final Column provinces = new Column();
    private final Column cities = new Column();
    private final Column districts = new Column();

    /**
     * The library's init also loads its nationwide region data; here it only keeps the context, so
     * the seven rows above are all that can be picked.
     */
    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the library, which shows three linked scrolling wheels in a popup at the bottom of
     * the screen, this builds three tappable lists in an AlertDialog, so a tap rather than a
     * scroll changes the selection.
     */
    public void showCityPicker() {
        provinces.items.clear();
        for (String[] region : REGIONS) {
            if (!provinces.items.contains(region[0])) {
                provinces.items.add(region[0]);
            }
        }
        provinces.select(config.getProvince());
        fillCities();
        cities.select(config.getCity());
        fillDistricts();
        districts.select(config.getDistrict());

        LinearLayout lists = new LinearLayout(context);
        lists.setOrientation(LinearLayout.HORIZONTAL);
        int height = config.getVisibleItemsCount() * dp(40);
        for (Column column : new Column[]{provinces, cities, districts}) {
            column.list = new ListView(context);
            column.list.setAdapter(column);
            lists.addView(column.list, new LinearLayout.LayoutParams(0, height, 1));
            column.list.setSelection(column.selected);
        }
        provinces.list.setOnItemClickListener((parent, view, position, id) -> {
            provinces.selected = position;
            fillCities();
            fillDistricts();
            provinces.notifyDataSetChanged();
        });
        cities.list.setOnItemClickListener((parent, view, position, id) -> {
            cities.selected = position;
            fillDistricts();
            cities.notifyDataSetChanged();
        });
        districts.list.setOnItemClickListener((parent, view, position, id) -> {
            districts.selected = position;
            districts.notifyDataSetChanged();
        });

        AlertDialog dialog = new AlertDialog.Builder(context).setView(lists)
                .setPositiveButton(config.getConfirmText(), (d, which) -> listener.onSelected(new ProvinceBean(provinces.current()),
                        new CityBean(cities.current()), new DistrictBean(districts.current())))
                .setNegativeButton(config.getCancelText(), (d, which) -> d.cancel())
                .setOnCancelListener(d -> listener.onCancel())
                .show();
        // Confirm and cancel are the dialog's own buttons, restyled after show(); the library puts
        // them in its title bar instead.
        style(dialog.getButton(DialogInterface.BUTTON_POSITIVE), config.getConfirmTextColor(), config.getConfirmTextSize());
        style(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), config.getCancelTextColor(), config.getCancelTextSize());
    }

    private void fillCities() {
        cities.items.clear();
        for (String[] region : REGIONS) {
            if (region[0].equals(provinces.current())) {
                cities.items.add(region[1]);
            }
        }
        cities.selected = 0;
        cities.notifyDataSetChanged();
    }

    private void fillDistricts() {
        districts.items.clear();
        for (String[] region : REGIONS) {
            if (region[0].equals(provinces.current()) && region[1].equals(cities.current())) {
                districts.items.addAll(Arrays.asList(region[2].split(",")));
            }
        }
        districts.selected = 0;
        districts.notifyDataSetChanged();
    }

    private static void style(Button button, int color, int sizeSp) {
        if (button != null) {
            button.setTextColor(color);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    private class Column extends BaseAdapter {
        final List<String> items = new ArrayList<>();
        int selected;
        ListView list;

        String current() {
            return items.get(selected);
        }

        void select(String name) {
            selected = Math.max(0, items.indexOf(name));
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(config.getCustomItemLayout(), parent, false);
            ((TextView) row.findViewById(config.getCustomItemTextViewId())).setText(items.get(position));
            row.setBackgroundColor(position == selected ? config.getLineColor() : Color.TRANSPARENT);
            return row;
        }
    }
}
