package com.mm.nithra.Adapter;

/** The row model named by SleepDisorderQuationer's adapter (a field that nothing fills). */
public class RadioButtonModel {
}
