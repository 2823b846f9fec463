// Stand-in for com.lljjcoder.bean.DistrictBean (CityPickerView library): a district of the picker's
// region table; toString() is its name.
package com.lljjcoder.bean;

public class DistrictBean {
    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
