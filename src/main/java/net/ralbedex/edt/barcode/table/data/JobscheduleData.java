/*
 * Table row with a single barcode string, exposed to table code as column 0; reading any other
 * column gives null and writing it does nothing.
 */
package net.ralbedex.edt.barcode.table.data;

public class JobscheduleData implements TableData {

    private String barCode;

    public String getBarCode() {
        return this.barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public Object getValueByColumIndex(int col) {
        switch (col) {
            case 0:
                return this.barCode;
            default:
                break;
        }

        return null;
    }

    public void setValueByColumIndex(int col, Object obj) {
        switch (col) {
            case 0:
                // A value that is neither a String nor null throws ClassCastException here.
                this.barCode = (String) obj;
                break;
            default:
                break;
        }
    }
}
