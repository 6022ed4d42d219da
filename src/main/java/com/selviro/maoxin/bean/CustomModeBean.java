/*
 * Holds a named custom equalizer mode together with one EqInfo. The constructor sets only the
 * name, so eqInfoList stays null until setEqInfoList is called or the public field is assigned.
 */
package com.selviro.maoxin.bean;

import com.jieli.bluetooth.bean.device.eq.EqInfo;

public class CustomModeBean {

    public EqInfo eqInfoList;

    public EqInfo getEqInfoList() {
        return eqInfoList;
    }

    public void setEqInfoList(EqInfo eqInfoList) {
        this.eqInfoList = eqInfoList;
    }


    //自定义模式-名字
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CustomModeBean(String name) {
        this.name = name;
    }
}
