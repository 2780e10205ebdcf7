/*
 * Row contract for table models: read or write one cell by zero-based column index.
 */
package net.ralbedex.edt.barcode.table.data;

public interface TableData {
    public static final String DEFAULT = "deafult";
    public Object getValueByColumIndex(int col);
    public void setValueByColumIndex(int col, Object object);
}
