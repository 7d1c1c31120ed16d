/*
 * Result type that adds one list of BootData, which is read and replaced through its getter and
 * setter.
 */
package com.gallero.mycoupons.dto.common;

import com.gallero.mycoupons.api.DefaultResult;

import java.util.List;

public class BootResult extends DefaultResult{
    private List<BootData> list;

    public List<BootData> getList() {
        return list;
    }

    public void setList(List<BootData> list) {
        this.list = list;
    }
}
