/*
 * Gives a row's string value for each column, with a type string to choose how values are read.
 */
package net.ralbedex.edt.barcode.ag.ui.common.table;

public interface TableData  {
	public static final String DEFAULT = "deafult";
	public String getValueByColumIndex(String type, int col);
	public void setValueByColumIndex(String type, int col, Object value);

}
