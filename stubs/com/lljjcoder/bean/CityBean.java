// Stand-in for com.lljjcoder.bean.CityBean (CityPickerView library): a city of the picker's
// region table; toString() is its name.
package com.lljjcoder.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
