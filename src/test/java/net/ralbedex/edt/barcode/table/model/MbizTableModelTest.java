/*
 * JUnit tests for MbizTableModel holding JobscheduleData rows keyed by bar code: list edits with
 * numbering and reversal, setSort ordering, MbizDataComparator, the precedence of edit rules,
 * header clicks under a GroupableTableHeader, and span model lookups and events. Rows are read
 * back through JTable.getValueAt, so assertions see display order with the number column first
 * when numbering is on.
 */
package net.ralbedex.edt.barcode.table.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

import org.junit.Test;

import net.ralbedex.edt.barcode.table.data.JobscheduleData;
import net.ralbedex.edt.barcode.table.data.MbizDataComparator;
import net.ralbedex.edt.barcode.table.data.TableData;
import net.ralbedex.edt.barcode.table.doubleheader.ColumnGroup;
import net.ralbedex.edt.barcode.table.doubleheader.GroupableTableHeader;
import net.ralbedex.edt.barcode.table.span.Span;
import net.ralbedex.edt.barcode.table.span.SpanEvent;
import net.ralbedex.edt.barcode.table.span.SpanListener;
import net.ralbedex.edt.barcode.table.span.SpanModel;

public class MbizTableModelTest {

    private static JobscheduleData job(String barCode) {
        JobscheduleData data = new JobscheduleData();
        data.setBarCode(barCode);
        return data;
    }

    /**
     * Every column returns the fixed value, null included, and writes are ignored, so comparator
     * tests can feed any value type.
     */
    private static TableData value(final Object value) {
        return new TableData() {
            public Object getValueByColumIndex(int col) {
                return value;
            }

            public void setValueByColumIndex(int col, Object object) {
            }
        };
    }

    private static List<Object> column(JTable table, int col) {
        List<Object> values = new ArrayList<Object>();
        for (int row = 0; row < table.getRowCount(); row++) {
            values.add(table.getValueAt(row, col));
        }
        return values;
    }

    /**
     * Builds a one-column model and appends one row per bar code in the given order.
     */
    private static MbizTableModel model(String... barCodes) {
        MbizTableModel model = new MbizTableModel(new String[] {"바코드"}, new int[] {200});
        for (String barCode : barCodes) {
            model.addData(job(barCode));
        }
        return model;
    }

    @Test
    public void rowListChangesAsCalled() {
        // The third constructor argument 1 is not expected to cut the list: all three rows added
        // below remain.
        MbizTableModel model = new MbizTableModel(new String[] {"바코드"}, new int[] {200}, 1);
        model.setNumbering(true);
        JTable table = new JTable(model);
        model.addData(job("a"));
        model.addData(job("c"));
        model.addData(0, job("b"));
        model.setData(2, job("d"));
        // Rows go a, c, then b, a, c; setData(2) makes b, a, d, upRow(1) makes a, b, d, and
        // downRow(1) makes a, d, b.
        model.upRow(1);
        model.downRow(1);
        assertEquals(Arrays.asList("a", "d", "b"), column(table, 1));
        assertEquals(Arrays.asList("1", "2", "3"), column(table, 0));

        // remove(0) drops a by index, then removing the object found at index 0 drops d, leaving
        // b.
        model.remove(0);
        model.remove(model.getData(0));
        assertEquals(Arrays.asList("b"), column(table, 1));

        model.setAllData(Arrays.asList(job("x"), job("y")));
        // Reverse shows y before x with numbers 2, 1, and getRowAt indexes that displayed order.
        model.setReverse(true);
        assertEquals(Arrays.asList("y", "x"), column(table, 1));
        assertEquals(Arrays.asList("2", "1"), column(table, 0));
        assertEquals("y", ((JobscheduleData) model.getRowAt(0)).getBarCode());

        // Unlike BeanTableModel, the number header here has no arrow, while the data header
        // carries ▲ before any setSort call; the number column is 50 wide and the data column
        // keeps its constructor width.
        assertEquals("No", table.getColumnName(0));
        assertEquals("바코드 \u25B2", table.getColumnName(1));
        assertEquals(50, model.getColumnWidth(0));
        assertEquals(200, model.getColumnWidth(1));

        // setAllData takes both fixed-size and ArrayList lists; removeAll empties the table.
        model.setAllData(new ArrayList(Arrays.asList(job("z"))));
        assertEquals(1, table.getRowCount());
        model.removeAll();
        assertEquals(0, table.getRowCount());
    }

    @Test
    public void setSortOrdersByValueAndFlipsOnTheSameColumn() {
        MbizTableModel model = model("10", "9", "b", "a");
        model.setNumbering(true);
        JTable table = new JTable(model);

        // Ascending puts numeric bar codes first by value, 9 before 10, then text, and marks only
        // the data header.
        model.setSort(table, 1);
        assertEquals(Arrays.asList("9", "10", "a", "b"), column(table, 1));
        assertEquals("바코드 \u25B2", table.getColumnModel().getColumn(1).getHeaderValue());
        assertEquals("No", table.getColumnModel().getColumn(0).getHeaderValue());

        // A second setSort on the same column flips to descending ▼.
        model.setSort(table, 1);
        assertEquals(Arrays.asList("b", "a", "10", "9"), column(table, 1));
        assertEquals("바코드 \u25BC", table.getColumnModel().getColumn(1).getHeaderValue());
    }

    @Test
    public void comparatorTakesNumbersByValueAndTextByText() {
        MbizDataComparator asc = new MbizDataComparator(0, true);
        // Bar-code strings, Integers and Doubles compare by value; null sorts before any number,
        // and false reverses the sign.
        assertTrue(asc.compare(job("9"), job("10")) < 0);
        assertTrue(asc.compare(job("b"), job("a")) > 0);
        assertTrue(asc.compare(value(9), value(10)) < 0);
        assertTrue(asc.compare(value(2.5), value(10.0)) < 0);
        assertTrue(asc.compare(value(null), value(2.5)) < 0);
        assertTrue(asc.compare(value(3), value(null)) > 0);
        assertTrue(new MbizDataComparator(0, false).compare(job("9"), job("10")) > 0);
        // with numbering, model column 1 is data column 0
        assertTrue(new MbizDataComparator(1, true, true).compare(job("9"), job("10")) < 0);
    }

    @Test
    public void editRulesApplyInOrder() {
        MbizTableModel model = model("a", "b");
        JTable table = new JTable(model);
        assertFalse(model.isCellEditable(0, 0));

        // A per-row array makes row 1 editable, a per-column false then overrides it, and
        // setEditColumn(0) overrides both arrays, even in row 0.
        model.setEditableRow(new boolean[] {false, true});
        assertTrue(model.isCellEditable(1, 0));
        assertFalse(model.isCellEditable(0, 0));

        model.setEditableColumn(new boolean[] {false});
        assertFalse(model.isCellEditable(1, 0));

        model.setEditColumn(0);
        assertTrue(model.isCellEditable(0, 0));

        // Moving the edit column to 3, past the end, closes column 0 again, and setCellEdit(true)
        // opens every cell.
        model.setEditColumn(3);
        assertFalse(model.isCellEditable(0, 0));
        model.setCellEdit(true);
        assertTrue(model.isCellEditable(0, 0));

        // JTable writes reach data column 0 directly; with numbering on, model column 1 reaches
        // the same data column.
        table.setValueAt("z", 1, 0);
        assertEquals("z", model.getData(1).getValueByColumIndex(0));
        model.setNumbering(true);
        model.setValueAt("y", 0, 1);
        assertEquals("y", model.getData(0).getValueByColumIndex(0));
    }

    @Test
    public void groupRowClickDoesNotSortColumnRowClickDoes() {
        MbizTableModel model = model("b", "c", "a");
        JTable table = new JTable(model);
        GroupableTableHeader header = new GroupableTableHeader(table.getColumnModel());
        table.setTableHeader(header);
        ColumnGroup group = new ColumnGroup("그룹");
        group.add(table.getColumnModel().getColumn(0));
        header.addColumnGroup(group);
        header.addMouseListener(model.new MbizColumnListener(table));

        assertSame(group, header.getColumnGroups(table.getColumnModel().getColumn(0)).nextElement());
        // The upper half of the doubled height is the group row; the test needs it at least 17
        // pixels so y 5 lies in it and height minus 3 lies in the column row.
        int height = header.getPreferredSize().height;
        assertTrue(height / 2 >= 17);

        // A click in the group row leaves the order; one in the column row sorts it to c, b, a.
        click(header, 5);
        assertEquals(Arrays.asList("b", "c", "a"), column(table, 0));
        click(header, height - 3);
        assertEquals(Arrays.asList("c", "b", "a"), column(table, 0));
        // right of the last column
        header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0, 1000, height - 3, 1, false));
        assertEquals(Arrays.asList("c", "b", "a"), column(table, 0));
    }

    private static void click(JTableHeader header, int y) {
        // Every click is at x 10, inside column 0, varying only y.
        header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0, 10, y, 1, false));
    }

    @Test
    public void spanModelFindsTheSpanCoveringACell() {
        SpanModel spans = new MbizTableModel(new String[] {"바코드"}, new int[] {200}).getSpanModel();
        final List<String> seen = new ArrayList<String>();
        spans.addSpanListener(new SpanListener() {
            public void spanAdded(SpanEvent e) {
                seen.add("added " + e.getSpan().getRow());
            }

            public void spanDeleted(SpanEvent e) {
                seen.add("deleted " + (e.getSpan() == null ? "all" : e.getSpan().getRow()));
            }
        });
        // first covers rows 0–1, columns 0–1; second covers row 3, columns 1–3.
        Span first = new Span(0, 0, 2, 2);
        Span second = new Span(3, 1, 1, 3);
        spans.addSpan(first);
        spans.addSpan(second);

        // (1,1) falls in first and (3,3) in second, since 1 + 3 = 4 exceeds 3; (2,0) misses
        // because first stops before row 0 + 2, and (3,0) lies left of column 1.
        assertSame(first, spans.getDefinedSpan(1, 1));
        assertSame(second, spans.getDefinedSpan(3, 3));
        assertNull(spans.getDefinedSpan(2, 0));
        assertNull(spans.getDefinedSpan(3, 0));
        assertEquals(Arrays.asList(first, second), spans.getSpans());

        spans.removeSpan(first);
        assertEquals(Arrays.asList(second), spans.getSpans());
        spans.clear();
        assertTrue(spans.getSpans().isEmpty());
        // removeSpan reports the removed span, and clear reports one event with a null span,
        // logged as all.
        assertEquals(Arrays.asList("added 0", "added 3", "deleted 0", "deleted all"), seen);
    }
}
