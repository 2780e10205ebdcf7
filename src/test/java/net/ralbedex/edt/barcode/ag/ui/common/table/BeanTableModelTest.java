/*
 * JUnit tests that run BeanTableModel, BeanCountedTableModel, TableDataComparator and
 * CommonTableRenderer against a real JTable. Rows and Log index Object arrays directly, while
 * Params shows only a DesignParamData name and drops writes. The column helper reads every
 * expected value back through JTable.getValueAt, so assertions see rows in display order, with the
 * number column first when numbering is on.
 */
package net.ralbedex.edt.barcode.ag.ui.common.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

import org.junit.Test;

import net.ralbedex.edt.barcode.ag.data.DesignParamData;

public class BeanTableModelTest {

    /**
     * The column index picks the array element, and a write stores into that same array, so the
     * row object itself changes.
     */
    static class Rows extends BeanTableModel<Object[]> {
        Rows() {
            super(new String[] {"id", "name"}, new int[] {60, 100});
        }

        public Object getValueByColumIndex(int row, int col) {
            return getRowAt(row)[col];
        }

        public void setValueByColumIndex(int row, int col, Object value) {
            getRowAt(row)[col] = value;
        }
    }

    static class Log extends BeanCountedTableModel<Object[]> {
        Log() {
            super(new String[] {"message"}, new int[] {200});
        }

        Log(int max) {
            super(new String[] {"message"}, new int[] {200}, max);
        }

        public Object getValueByColumIndex(int row, int col) {
            return getRowAt(row)[col];
        }

        public void setValueByColumIndex(int row, int col, Object value) {
            getRowAt(row)[col] = value;
        }
    }

    static class Params extends BeanTableModel<DesignParamData> {
        Params() {
            super(new String[] {"name"}, new int[] {200});
        }

        public Object getValueByColumIndex(int row, int col) {
            return getRowAt(row).getParamName();
        }

        public void setValueByColumIndex(int row, int col, Object value) {
        }
    }

    private static List<Object> column(JTable table, int col) {
        List<Object> values = new ArrayList<Object>();
        for (int row = 0; row < table.getRowCount(); row++) {
            values.add(table.getValueAt(row, col));
        }
        return values;
    }

    private static DesignParamData param(String id, String name) {
        DesignParamData data = new DesignParamData();
        data.setParamId(id);
        data.setParamName(name);
        return data;
    }

    /**
     * Every column read returns the same value and the type argument is ignored, so comparisons on
     * column 0 see it directly.
     */
    private static TableData agData(final String value) {
        return new TableData() {
            public String getValueByColumIndex(String type, int col) {
                return value;
            }

            public void setValueByColumIndex(String type, int col, Object object) {
            }
        };
    }

    @Test
    public void beanRowsAreNumberedMovedAndLimited() {
        Rows model = new Rows();
        model.setNumbering(true);
        JTable table = new JTable(model);
        model.addData(new Object[] {"1", "a"});
        model.addData(new Object[] {"2", "b"});
        model.addData(0, new Object[] {"0", "z"});
        // Rows go 1,2 then 0,1,2 after the insert at 0; upRow(2) gives 0,2,1 and downRow(0) gives
        // 2,0,1, read from table column 1 because numbering puts the row number in column 0.
        model.upRow(2);
        model.downRow(0);
        assertEquals(Arrays.asList("2", "0", "1"), column(table, 1));
        assertEquals(Arrays.asList("1", "2", "3"), column(table, 0));
        // The number column is expected to show the ▲ mark and be 50 wide, neither taken from the
        // constructor's names or widths.
        assertEquals("No \u25B2", table.getColumnName(0));
        assertEquals(50, model.getColumnWidth(0));

        // Reversing lists rows bottom-first, 1,0,2, and the numbers follow list position, so the
        // bottom row shown first is numbered 3.
        model.setReverse(true);
        assertEquals(Arrays.asList("1", "0", "2"), column(table, 1));
        assertEquals(Arrays.asList("3", "2", "1"), column(table, 0));

        model.setReverse(false);
        model.setMaxRowCount(3);
        // With the cap at 3 and rows 2,0,1, a fourth row pushes out the top one, leaving 0,1,3;
        // adding two more drops two, leaving 3,4,6.
        model.addData(new Object[] {"3", "c"});
        assertEquals(Arrays.asList("0", "1", "3"), column(table, 1));
        model.addDataList(new ArrayList(Arrays.asList(new Object[] {"4", "d"}, new Object[] {"6", "f"})));
        assertEquals(Arrays.asList("3", "4", "6"), column(table, 1));

        model.setData(0, new Object[] {"9", "y"});
        assertEquals("9", model.getData(0)[0]);
        model.setAllData(new ArrayList(Arrays.<Object[]>asList(new Object[] {"5", "e"})));
        assertEquals(Arrays.asList("5"), column(table, 1));
        // With numbering on, table column 2 writes array element 1, one less than the column
        // index.
        model.setValueAt("g", 0, 2);
        assertEquals("g", model.getRowAt(0)[1]);

        model.setNumbering(false);
        // Cells start read-only; setEditColumn opens just that column, and setCellEdit then opens
        // the rest.
        assertFalse(model.isCellEditable(0, 1));
        model.setEditColumn(1);
        assertTrue(model.isCellEditable(0, 1));
        assertFalse(model.isCellEditable(0, 0));
        model.setCellEdit(true);
        assertTrue(model.isCellEditable(0, 0));
        table.setValueAt("f", 0, 1);
        assertEquals("f", model.getRowAt(0)[1]);
    }

    @Test
    public void setSortAndHeaderClickSortBeanRows() {
        Rows model = new Rows();
        JTable table = new JTable(model);
        model.addData(new Object[] {"1", "b"});
        model.addData(new Object[] {"2", "a"});
        model.addData(new Object[] {"3", "c"});

        // The first setSort here is expected to sort descending and mark the header ▼, whereas the
        // MbizTableModel tests expect ascending ▲ first.
        model.setSort(table, 1);
        assertEquals(Arrays.asList("c", "b", "a"), column(table, 1));
        assertEquals("name \u25BC", table.getColumnModel().getColumn(1).getHeaderValue());

        JTableHeader header = table.getTableHeader();
        // The listener is attached by hand; x 100 lands on the name column, and the click flips it
        // to ascending.
        header.addMouseListener(model.new MbizColumnListener(table));
        click(header, 100);
        assertEquals(Arrays.asList("a", "b", "c"), column(table, 1));
        assertEquals("name \u25B2", table.getColumnModel().getColumn(1).getHeaderValue());

        // with numbering, model column 2 is the name and 1 the id
        model.setNumbering(true);
        // The structure change makes JTable rebuild its columns, adding the number column so the
        // name moves to column 2.
        model.fireTableStructureChanged();
        click(header, 200);
        click(header, 200);
        assertEquals(Arrays.asList("c", "b", "a"), column(table, 2));
        assertEquals("name \u25BC", table.getColumnModel().getColumn(2).getHeaderValue());
        // Clicks on the number column and past the last column leave the order as it was.
        click(header, 10);
        click(header, 1000);
        assertEquals(Arrays.asList("c", "b", "a"), column(table, 2));
        // Model column 1 is now the id, sorted descending on its first setSort.
        model.setSort(table, 1);
        assertEquals(Arrays.asList("3", "2", "1"), column(table, 1));
    }

    private static void click(JTableHeader header, int x) {
        // dispatchEvent delivers one click at y 5 synchronously to the header's mouse listeners.
        header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0, x, 5, 1, false));
    }

    @Test
    public void comparatorOrdersEveryKindOfRow() {
        // TableData, List and Object[] rows are all compared by element 0; false reverses the
        // sign, and a pair of plain Strings compares as 0.
        TableDataComparator asc = new TableDataComparator(0, true);
        assertTrue(asc.compare(agData("a"), agData("b")) < 0);
        assertTrue(asc.compare(new ArrayList(Arrays.asList("b")), new ArrayList(Arrays.asList("a"))) > 0);
        assertTrue(asc.compare(new Object[] {"a"}, new Object[] {"b"}) < 0);
        assertTrue(new TableDataComparator(0, false).compare(agData("a"), agData("b")) > 0);
        assertEquals(0, asc.compare("a", "b"));
    }

    @Test
    public void designParamsAreOrderedByKind() {
        Params model = new Params();
        JTable table = new JTable(model);
        model.addData(param("@opt", "option"));
        model.addData(param("p2", "ocr-b"));
        model.addData(param("^userdef", "user"));
        model.addData(param("ai2", "ocr-ai-2"));
        model.addData(param("p1", "ocr-a"));
        model.addData(param("$id", "base"));
        model.addData(param("ai1", "ocr-ai-1"));

        // The expected id order is $id, ai2, ai1, p1, p2, ^userdef, @opt, and the row with the
        // given name, ocr-b, ends selected at index 4.
        model.setDesignParamSort(table, "ocr-b");
        assertEquals(Arrays.asList("base", "ocr-ai-2", "ocr-ai-1", "ocr-a", "ocr-b", "user", "option"), column(table, 0));
        assertEquals(4, table.getSelectedRow());

        Params plain = new Params();
        JTable plainTable = new JTable(plain);
        plain.addData(param("@opt", "option"));
        plain.addData(param("$id", "base"));
        // With only the $ and @ kinds, base still precedes option, which is selected at row 1.
        plain.setDesignParamSort(plainTable, "option");
        assertEquals(Arrays.asList("base", "option"), column(plainTable, 0));
        assertEquals(1, plainTable.getSelectedRow());
    }

    @Test
    public void countedRowsKeepAtMostMaxAndNumberFromTheCount() {
        Log model = new Log(2);
        model.setNumbering(true);
        model.setReverse(true);
        JTable table = new JTable(model);
        model.addData(new Object[] {"a"});
        model.addData(new Object[] {"b"});
        // With a cap of 2, adding a, b, c keeps b and c, shown reversed as c, b; the numbers 3, 2
        // count all three rows added rather than the two kept.
        model.addData(new Object[] {"c"});
        assertEquals(Arrays.asList("c", "b"), column(table, 1));
        assertEquals(Arrays.asList("3", "2"), column(table, 0));

        // Row indexes follow the displayed order: row 0 is c and becomes d, and setValueAt at row
        // 1, column 1 with numbering on replaces b's element 0.
        model.setRowAt(0, new Object[] {"d"});
        assertEquals(Arrays.asList("d", "b"), column(table, 1));
        model.setValueAt("x", 1, 1);
        assertEquals(Arrays.asList("d", "x"), column(table, 1));

        model.setUseMaxCount(false);
        model.addData(new Object[] {"e"});
        assertEquals(Arrays.asList("e", "d", "x"), column(table, 1));

        Log unlimited = new Log();
        unlimited.addData(new Object[] {"a"});
        assertEquals(1, unlimited.getRowCount());
    }

    @Test
    public void rendererStripesRowsAndMarksSelection() {
        JTable table = new JTable(2, 1);
        CommonTableRenderer renderer = new CommonTableRenderer();
        // Row 1 unselected gets the fixed odd-row background and the table's own foreground; row 0
        // selected gets another fixed background and a fixed foreground instead.
        Component odd = renderer.getTableCellRendererComponent(table, "x", false, false, 1, 0);
        assertEquals(new Color(244, 246, 255), odd.getBackground());
        assertEquals(table.getForeground(), odd.getForeground());
        Component even = renderer.getTableCellRendererComponent(table, "x", true, false, 0, 0);
        assertEquals(new Color(250, 250, 250), even.getBackground());
        assertEquals(new Color(1, 43, 254), even.getForeground());
    }
}
