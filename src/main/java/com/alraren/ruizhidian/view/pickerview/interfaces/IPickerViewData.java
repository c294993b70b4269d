package com.alraren.ruizhidian.view.pickerview.interfaces;

/**
 * An item a picker wheel can show: the wheel shows its getPickerViewText().
 */
public interface IPickerViewData {

    String getPickerViewText();
}
