// Stand-in for com.lljjcoder.bean.ProvinceBean (CityPickerView library): a province of the picker's
// region table; toString() is its name.
package com.lljjcoder.bean;

public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
