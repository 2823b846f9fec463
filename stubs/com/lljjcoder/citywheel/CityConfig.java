// Stand-in for com.lljjcoder.citywheel.CityConfig (CityPickerView library): the picker's
// settings. Button texts/colours/sizes, visible rows, preselected names, the row layout with its
// TextView id, and the line colour (the selected row's background) are used; the title (the app
// passes a blank one) and the wheel styling setters only keep the chain.
package com.lljjcoder.citywheel;

import android.graphics.Color;

public class CityConfig {
    public enum WheelType { PRO_CITY_DIS }

    private String confirmText;
    private int confirmTextColor;
    private int confirmTextSize;
    private String cancelText;
    private int cancelTextColor;
    private int cancelTextSize;
    private int visibleItemsCount;
    private String province;
    private String city;
    private String district;
    private int customItemLayout;
    private int customItemTextViewId;
    private int lineColor;

    public String getConfirmText() {
        return confirmText;
    }

    public int getConfirmTextColor() {
        return confirmTextColor;
    }

    public int getConfirmTextSize() {
        return confirmTextSize;
    }

    public String getCancelText() {
        return cancelText;
    }

    public int getCancelTextColor() {
        return cancelTextColor;
    }

    public int getCancelTextSize() {
        return cancelTextSize;
    }

    public int getVisibleItemsCount() {
        return visibleItemsCount;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public int getCustomItemLayout() {
        return customItemLayout;
    }

    public int getCustomItemTextViewId() {
        return customItemTextViewId;
    }

    public int getLineColor() {
        return lineColor;
    }

    public static class Builder {
        private final CityConfig config = new CityConfig();

        /**
         * The title and its background colour are dropped: the library's picker draws them in a
         * bar above the wheels, but this stub's dialog has no title.
         */
        public Builder title(String title) {
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            return this;
        }

        public Builder confirTextColor(String color) {
            config.confirmTextColor = Color.parseColor(color);
            return this;
        }

        public Builder confirmText(String text) {
            config.confirmText = text;
            return this;
        }

        public Builder confirmTextSize(int size) {
            config.confirmTextSize = size;
            return this;
        }

        public Builder cancelTextColor(String color) {
            config.cancelTextColor = Color.parseColor(color);
            return this;
        }

        public Builder cancelText(String text) {
            config.cancelText = text;
            return this;
        }

        public Builder cancelTextSize(int size) {
            config.cancelTextSize = size;
            return this;
        }

        public Builder setCityWheelType(WheelType type) {
            return this;
        }

        public Builder showBackground(boolean show) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            config.visibleItemsCount = count;
            return this;
        }

        public Builder province(String province) {
            config.province = province;
            return this;
        }

        public Builder city(String city) {
            config.city = city;
            return this;
        }

        public Builder district(String district) {
            config.district = district;
            return this;
        }

        /**
         * The cyclic flags are ignored: in the library they make a wheel wrap from its last row
         * back to its first, while the lists here simply end.
         */
        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder setCustomItemLayout(int layoutId) {
            config.customItemLayout = layoutId;
            return this;
        }

        public Builder setCustomItemTextViewId(int textViewId) {
            config.customItemTextViewId = textViewId;
            return this;
        }

        public Builder drawShadows(boolean draw) {
            return this;
        }

        public Builder setLineColor(String color) {
            config.lineColor = Color.parseColor(color);
            return this;
        }

        /**
         * This is ignored here; the library uses it for the height of the divider lines drawn
         * around the selected wheel row.
         */
        public Builder setLineHeigh(int height) {
            return this;
        }

        public Builder setShowGAT(boolean show) {
            return this;
        }

        public CityConfig build() {
            return config;
        }
    }
}
