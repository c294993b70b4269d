/*
 * Pairs a sex code with its display name for picker views; the picker shows the name that
 * getPickerViewText takes from getSexName.
 */
package com.alraren.ruizhidian.bean;

import com.alraren.ruizhidian.view.pickerview.interfaces.IPickerViewData;

public class SexBean implements IPickerViewData {
    /**
     * Code values meant for sexId; the constructor does not check that a given ID is one of them.
     */
    public static String BOY = "1";
    public static String GRID = "2";
    public static String EMPTTY = "O";

    private String sexId;
    private String sexName;

    public SexBean(String sexId, String sexName) {
        this.sexId = sexId;
        this.sexName = sexName;
    }

    public String getSexId() {
        return sexId;
    }

    public String getSexName() {
        return sexName;
    }

    @Override
    public String getPickerViewText() {
        return getSexName();
    }
}
