/*
 * getPreferredSize doubles the default header height to make room for the group row.
 * paintComponent clears the background, paints every column cell, then paints one cell per group
 * over the upper half, spanning the union of its members' rectangles. Both passes render through
 * paintCell with the header's default renderer, and each column's membership is looked up through
 * getColumnGroups.
 */
package net.ralbedex.edt.barcode.table.doubleheader;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/** Header with a group row over the column names; a column with no group fills both rows. **/
public class GroupableTableHeader extends JTableHeader {

    protected ArrayList<ColumnGroup> m_groups = new ArrayList<ColumnGroup>();

    public GroupableTableHeader(TableColumnModel model) {
        super(model);
        // Column dragging is off; because a group cell is the union of its members' rectangles,
        // members that are not adjacent still get one cell spanning every column between them.
        setReorderingAllowed(false);
    }

    public void addColumnGroup(ColumnGroup group) {
        m_groups.add(group);
    }

    /** groups holding the column, null when none does **/
    public Enumeration getColumnGroups(TableColumn column) {
        Vector<ColumnGroup> groups = new Vector<ColumnGroup>();
        for (ColumnGroup group : m_groups) {
            if (group.contains(column)) {
                groups.add(group);
            }
        }
        return groups.isEmpty() ? null : groups.elements();
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        size.height *= 2;
        return size;
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        // Integer halving: with a header 37 pixels high the group row takes 18, and a grouped
        // column's cell starts at y 18 with its 37-pixel height cut to 19.
        int groupHeight = getHeight() / 2;

        for (int i = 0; i < columnModel.getColumnCount(); i++) {
            TableColumn column = columnModel.getColumn(i);
            Rectangle cell = getHeaderRect(i);
            if (getColumnGroups(column) != null) {
                cell.y = groupHeight;
                cell.height -= groupHeight;
            }
            paintCell(g, column.getHeaderValue(), i, cell);
        }

        for (ColumnGroup group : m_groups) {
            Rectangle cell = null;
            for (int i = 0; i < columnModel.getColumnCount(); i++) {
                if (group.contains(columnModel.getColumn(i))) {
                    // Members spanning x 0–75 and 75–150 give one group cell 0–150 wide; a group
                    // with no member in the model leaves cell null and is skipped.
                    cell = (cell == null) ? getHeaderRect(i) : cell.union(getHeaderRect(i));
                }
            }
            if (cell != null) {
                cell.height = groupHeight;
                // Column -1 tells the renderer the label belongs to no single column.
                paintCell(g, group.getName(), -1, cell);
            }
        }
    }

    private void paintCell(Graphics g, Object value, int col, Rectangle cell) {
        Component c = getDefaultRenderer().getTableCellRendererComponent(getTable(), value, false, false, -1, col);
        SwingUtilities.paintComponent(g, c, this, cell);
    }
}
