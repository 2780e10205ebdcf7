/*
 * Swing table model over a list of TableData rows, with an optional leading number column that
 * shifts data column indexes by one when cells, names and widths are read. Header names and widths
 * come from parallel arrays, and the sort column carries a triangle suffix on its name. Sorting,
 * from setSort or the inner header listener, moves or flips the sort state, relabels header
 * columns, sorts the backing list in place with MbizDataComparator and tells the table that all
 * data changed. A reverse flag maps view rows from the list's end, and editability follows flags
 * checked in a fixed priority.
 */
package net.ralbedex.edt.barcode.table.model;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import net.ralbedex.edt.barcode.table.data.MbizDataComparator;
import net.ralbedex.edt.barcode.table.data.TableData;
import net.ralbedex.edt.barcode.table.doubleheader.GroupableTableHeader;
import net.ralbedex.edt.barcode.table.span.DefaultSpanModel;
import net.ralbedex.edt.barcode.table.span.SpanModel;

public class MbizTableModel extends AbstractTableModel {

    /**
     * Assigned directly by the list constructor and setAllData(ArrayList) and returned by
     * getAllData, so outside changes to that list change the rows without firing events.
     */
    protected ArrayList m_content = null;       // list of TableData rows
    protected boolean m_isNumbering = false;            // 번호표시 여부
    protected String[] m_header = null;      // header names
    protected int[] m_columns = null;        // header size
    /**
     * A model column index; with numbering on, 0 is the number column and data columns start at 1.
     */
    protected int m_sortCol = 0;
    protected boolean m_sortAsc = true;

    protected int m_editableCol = -1;     // default to uneditable

    protected boolean[]  m_editableColumns = null;
    protected boolean[]  m_editableRows = null;
    
    /** 최초 정렬 초기화 설정값 **/
    protected boolean m_isSorting = true; //default to sorting
    /**
     * When true, view row 0 maps to the last list element and the number column counts down.
     */
    protected boolean m_isReverse = false; 
    /**
     * When true, every cell is editable regardless of the other editability settings.
     */
    private boolean m_cellEdit = false;


    //cell병합모델(cell span)
    private SpanModel spanModel = new DefaultSpanModel();

    public MbizTableModel() {
    }

    public MbizTableModel(String[] header, int[] columns, ArrayList list) {
        m_header = header;
        m_columns = columns;
        m_content = list;
    }

    public MbizTableModel(String[] header, int[] columns) {
        m_header = header;
        m_columns = columns;
        m_content = new ArrayList();
    }

    public MbizTableModel(String[] header, int[] columns, int sortCol) {
        m_header = header;
        m_columns = columns;
        m_sortCol = sortCol;
        m_content = new ArrayList();
    }

    public void setHeaderWidth(String[] header, int[] columns) {
        m_header = header;
        m_columns = columns;
    }

    /**
     * Indexes m_header directly, without the numbering shift that getColumnName applies.
     */
    public void setColumnName(int col, String columnName) {
        m_header[col] = columnName;
    }

    @Override
    public int getColumnCount() {
        // Needs a header array; the no-argument constructor leaves it null until setHeaderWidth is
        // called.
        if (m_isNumbering) {
            return m_header.length + 1;
        }
        return m_header.length;
    }

    @Override
    public int getRowCount() {
        return m_content.size();
    }

    @Override
    public String getColumnName(int col) {
        String str = "";
        if (m_isNumbering) {
            if (col == 0) {
                str = "No";
            } else {
                str = m_header[col - 1];
            }
        } else {
            str = m_header[col];
        }

        // The mark is an up triangle for ascending and a down triangle for descending, placed on
        // whatever column index m_sortCol holds.
        if (m_isSorting && col == m_sortCol) {
            str += m_sortAsc ? " \u25B2" : " \u25BC";
        }

        return str;
    }

    public int getColumnWidth(int col) {
        int width = 0;

        if (m_isNumbering) {
            if (col == 0) {
                width = 50;
            } else {
                width = m_columns[col - 1];
            }
        } else {
            width = m_columns[col];
        }

        return width;
    }

    public void setNumbering(boolean numbering) {
        m_isNumbering = numbering;
    }

    @Override
    public Class getColumnClass(int col) {
        // Uses row 0; on an empty model a data column's lookup fails inside getValueAt, which
        // returns an empty string, so the class is String.
        return getValueAt(0, col).getClass();
    }

    public void upRow(int row) {
        // Swaps with the previous list element; row 0 throws IndexOutOfBoundsException, and the
        // index is not adjusted for reverse mode.
        Object temp1 = m_content.get(row);
        Object temp2 = m_content.get(row - 1);

        m_content.set(row, temp2);
        m_content.set(row - 1, temp1);

        fireTableDataChanged();
    }

    public void downRow(int row) {
        Object temp1 = m_content.get(row);
        // Swaps with the next list element; the last row throws IndexOutOfBoundsException.
        Object temp2 = m_content.get(row + 1);

        m_content.set(row, temp2);
        m_content.set(row + 1, temp1);

        fireTableDataChanged();
    }

    public TableData getData(int index) {
        TableData data = null;

        try {
            // Reads the list directly by index; an out-of-range index or a non-TableData element
            // returns null through the catch.
            data = (TableData) m_content.get(index);

            return data;
        } catch (Exception ex) {
            return null;
        }
    }

    public ArrayList getAllData() {
        return m_content;
    }

    public void addData(TableData data) {
        m_content.add(data);

        fireTableRowsInserted(m_content.size() - 1, m_content.size());
    }

    public void addData(int index, TableData data) {
        m_content.add(index, data);

        fireTableRowsInserted(index, index);
    }

    public void addDataList(ArrayList list) {
        m_content.addAll(list);

        fireTableRowsInserted(m_content.size() - list.size() - 1, m_content.size());
    }

    public void setData(int index, TableData data) {
        m_content.set(index, data);

        fireTableRowsUpdated(index, index);
    }

    public void setAllData(ArrayList row) {
        // Keeps the caller's list itself; a null argument only prints a message and leaves the
        // current rows.
        if (row != null) {
            m_content = row;
            fireTableDataChanged();
        }
        else {
            System.out.println("[MbizTableModel::setAllData] list is null");
        }
    }

    public void setAllData(List row) {
        if (row != null) {
            // Copies the given rows, so later changes to the caller's list do not reach the table.
            m_content = new ArrayList(row);
            fireTableDataChanged();
        }
        else {
            System.out.println("[MbizTableModel::setAllData] list is null");
        }
    }

    public void remove(int index) {
        // An index of -1 or past the end does nothing and fires no event.
        if (index != -1 && m_content.size() > index) {
            m_content.remove(index);

            fireTableDataChanged();
        }
    }

    public void remove(TableData data) {
        // Removes the first element equal to data; the change event fires even when nothing was
        // removed.
        m_content.remove(data);

        fireTableDataChanged();
    }

    public void removeAll() {
        m_content = null;
        // Swaps in a new list instead of clearing, so a list taken from getAllData or passed to
        // setAllData keeps its rows.
        m_content = new ArrayList();

        fireTableDataChanged();
    }

    @Override
    public Object getValueAt(int row, int col) {
        try {
            Object value = null;
            if (m_isNumbering) {
                if (col == 0) {
                    if (m_isReverse) {
                        // Example: with 4 rows in reverse mode, view row 0 shows 4; otherwise it
                        // shows 1.
                        return String.valueOf(m_content.size() - row);
                    } else {
                        return String.valueOf(row + 1);
                    }
                } else {
                    TableData temp = getRowAt(row);
                    value = temp.getValueByColumIndex(col - 1);
                }
            } else {
                TableData temp = getRowAt(row);
                value = temp.getValueByColumIndex(col);
            }

            return value;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    @Override
    public void setValueAt(Object obj, int row, int col) {
        try {
            if (obj instanceof Boolean) {
                TableData temp = getRowAt(row);
                // Boolean values are always written to data column 50 and reported as column 50,
                // whatever column was edited.
                temp.setValueByColumIndex(50, obj);

                fireTableCellUpdated(row, 50);
            } else {
                TableData temp = getRowAt(row);
                // Other values go to the edited column, shifted down by one when the number column
                // is shown.
                temp.setValueByColumIndex(m_isNumbering ? col - 1 : col, obj);

                fireTableCellUpdated(row, col);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isCellEditable(int nRow, int nCol) {
        // Checks run in order: m_cellEdit, then the single editable column, then the per-column
        // array, then the per-row array; only the first setting present decides.
        if(m_cellEdit) {
            return true;
        }
        
        if (m_editableCol >= 0) {
            return nCol == m_editableCol;
        } else if (m_editableColumns != null) {
            return m_editableColumns[nCol];
        } else if (m_editableRows != null) {
            return m_editableRows[nRow];
        }

        return false;
    }
    
    public void setCellEdit(boolean _cellEdit) {
        this.m_cellEdit = _cellEdit; 
    }

    public void setEditableColumn(boolean[] editableColumns) {
        m_editableColumns = editableColumns;
    }

    public void setEditableRow(boolean[] editableRows) {
        m_editableRows = editableRows;
    }

    public void setEditColumn(int col) {
        m_editableCol = col;
    }

    public TableData getRowAt(int row) {
        if (row >= 0 && row < m_content.size()) {
            if (m_isReverse) {
                // Reverse mode mirrors the index: with 4 rows, row 0 reads list index 3.
                return (TableData) m_content.get(m_content.size() - row - 1);
            } else {
                return (TableData) m_content.get(row);
            }
        }

        return null;
    }

    public SpanModel getSpanModel() {
        return spanModel;
    }

    /** getRowAt 함수에서 Index를 역방향으로 조회함. **/
    public void setReverse(boolean isReverse) {
        m_isReverse = isReverse;
    }

    /** 최초 정렬 값 설정하기 위함. **/
    public void setSorting(boolean _sorting) {
        m_isSorting = _sorting;
    }

    /** Sorts by the given model column; the same column again flips the direction. **/
    public void setSort(JTable _table, int _col) {
        TableColumnModel colModel = _table.getColumnModel();

        if (_col < 0) {
            return;
        }

        // The same column flips direction; a new column keeps the current direction instead of
        // resetting to ascending.
        if (m_sortCol == _col) {
            if (m_sortAsc) {
                m_sortAsc = false;
            } else {
                m_sortAsc = true;
            }
        } else {
            m_sortCol = _col;
        }

        if (m_isNumbering) {
            // Relabels each view column, one more when numbering is on, so the table must hold at
            // least that many columns.
            for (int i = 0; i <= m_columns.length; i++) {
                TableColumn column = colModel.getColumn(i);
                column.setHeaderValue(getColumnName(column.getModelIndex()));
            }
        } else {
            for (int i = 0; i < m_columns.length; i++) {
                TableColumn column = colModel.getColumn(i);
                column.setHeaderValue(getColumnName(column.getModelIndex()));
            }
        }

        _table.getTableHeader().repaint();

        // Sorts the backing list in place, so in reverse mode the view shows it last to first.
        // Sorting on number column 0 reads data column -1, which JobscheduleData returns as null,
        // so all rows compare equal and the stable sort keeps their order.
        Collections.sort(m_content, new MbizDataComparator(_col, m_isNumbering, m_sortAsc));
        // A TableModelEvent with only a source marks all rows changed, so the table rereads
        // everything.
        _table.tableChanged(new TableModelEvent(this));
        _table.repaint();
    }

    /**
     * Header mouse listener that sorts by the clicked column in the same way as setSort, but only
     * while m_isSorting is true.
     */
    public class MbizColumnListener extends MouseAdapter {

        protected JTable m_table;

        public MbizColumnListener(JTable _table) {
            m_table = _table;
        }

        @Override
        public void mouseClicked(MouseEvent e) {

            if (m_isSorting) {
                TableColumnModel colModel = m_table.getColumnModel();

                // A view column index, -1 when the click is past the last column.
                int columnModelIndex = colModel.getColumnIndexAtX(e.getX());
                if (columnModelIndex < 0) {
                    return;
                }

                if(e.getComponent() instanceof GroupableTableHeader) {
                    GroupableTableHeader header = (GroupableTableHeader)e.getComponent();
                    // A column with no groups sorts from any height in the header.
                    Enumeration groups = header.getColumnGroups(colModel.getColumn(columnModelIndex));
                    
                    // clicks on the upper group header row do not sort
                    if(groups != null && e.getY() < 17){
                        return;
                    }
                }
                
                // Converts the view index to the model index so a moved column still sorts its own
                // data.
                int modelIndex = colModel.getColumn(columnModelIndex).getModelIndex();

                if (modelIndex < 0) {
                    return;
                }
                
                if (m_sortCol == modelIndex) {
                    m_sortAsc = !m_sortAsc;
                } else {
                    m_sortCol = modelIndex;
                }

                if (!m_isNumbering) {
                    for (int i = 0; i < m_columns.length; i++) {
                        TableColumn column = colModel.getColumn(i);
                        column.setHeaderValue(getColumnName(column.getModelIndex()));
                    }
                } else {
                    for (int i = 0; i <= m_columns.length; i++) {
                        TableColumn column = colModel.getColumn(i);
                        column.setHeaderValue(getColumnName(column.getModelIndex()));
                    }
                }

                m_table.getTableHeader().repaint();

                Collections.sort(m_content, new MbizDataComparator(modelIndex, m_isNumbering, m_sortAsc));
                m_table.tableChanged(new TableModelEvent(MbizTableModel.this));
                m_table.repaint();
            }
        }
    }
}
