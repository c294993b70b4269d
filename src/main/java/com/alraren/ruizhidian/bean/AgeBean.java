/*
 * A picker entry for one age value, with a selected flag.
 */
package com.alraren.ruizhidian.bean;

import com.alraren.ruizhidian.view.pickerview.interfaces.IPickerViewData;

public class AgeBean implements IPickerViewData {

    public static final int EMPTYAGE = -1;

    public static final int DEFAULTAGE = 6;

    private int age;
    private boolean select;

    public int getAge() {
        return age;
    }

    /**
     * Appends the unit to the number; for example, an age of 6 shows as "6岁".
     */
    @Override
    public String getPickerViewText() {
        return getAge() + "岁";
    }

    public boolean isSelect() {
        return select;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
