/*
 * Named list of table columns that one group header cell spans; contains relies on the list's
 * equals check, and adding a column twice keeps both entries.
 */
package net.ralbedex.edt.barcode.table.doubleheader;

import java.util.ArrayList;

import javax.swing.table.TableColumn;

public class ColumnGroup {

    protected String m_name = null;
    protected ArrayList<TableColumn> m_columns = new ArrayList<TableColumn>();

    public ColumnGroup(String name) {
        m_name = name;
    }

    public void add(TableColumn column) {
        m_columns.add(column);
    }

    public boolean contains(TableColumn column) {
        return m_columns.contains(column);
    }

    public String getName() {
        return m_name;
    }
}
