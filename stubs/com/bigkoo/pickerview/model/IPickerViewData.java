// Stands in for PickerView's IPickerViewData: an option item that gives its own label (others show toString()).
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
