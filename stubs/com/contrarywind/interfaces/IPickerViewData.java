// Stands in for com.contrarywind.interfaces.IPickerViewData (WheelView 4.1): an item that gives the text a wheel shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
