/*
 * Pairs a shift number with its name; the number is a primitive int that reads 0 until set.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model;

public class Shift {
    private int ShiftNo;
    private String ShiftName;


    public int getShiftNo() {
        return ShiftNo;
    }

    public void setShiftNo(int shiftNo) {
        ShiftNo = shiftNo;
    }

    public String getShiftName() {
        return ShiftName;
    }

    public void setShiftName(String shiftName) {
        ShiftName = shiftName;
    }
}
