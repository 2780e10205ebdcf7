package net.ralbedex.edt.barcode.table.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import org.junit.Test;

import net.ralbedex.edt.barcode.table.render.CommonTableRenderer;
import net.ralbedex.edt.barcode.table.util.SwingUtils;

/**
 * Tests for the demo frame, the render package's renderer and the SwingUtils centring.
 */
public class TestTableTest {

    @Test
    public void windowListsTheFourNumberedBarcodes() {
        // Builds real frames, so these tests need a display; in headless mode AWT throws
        // HeadlessException.
        TestTable frame = new TestTable();
        // Relies on the content pane holding a panel whose first child is the table's scroll pane.
        JPanel panel = (JPanel) frame.getContentPane().getComponent(0);
        JTable table = (JTable) ((JScrollPane) panel.getComponent(0)).getViewport().getView();

        assertEquals(4, table.getRowCount());
        assertEquals("No", table.getColumnName(0));
        assertEquals("바코드 \u25B2", table.getColumnName(1));
        for (int row = 0; row < 4; row++) {
            assertEquals(String.valueOf(row + 1), table.getValueAt(row, 0));
            assertEquals("(01)08806414059283(17)201107(10)SM1234(21)0000001", table.getValueAt(row, 1));
        }
        assertTrue(table.getCellRenderer(0, 0) instanceof CommonTableRenderer);
        assertTrue(table.getCellRenderer(0, 1) instanceof CommonTableRenderer);
        assertEquals(800, table.getColumnModel().getColumn(1).getPreferredWidth());
        frame.dispose();
    }

    @Test
    public void rendererMarksSelectionAndArrowValues() {
        JTable table = new JTable(1, 1);
        CommonTableRenderer renderer = new CommonTableRenderer(SwingConstants.RIGHT);

        JLabel label = (JLabel) renderer.getTableCellRendererComponent(table, "plain", false, false, 0, 0);
        assertEquals("plain", label.getText());
        assertEquals(Color.BLACK, label.getForeground());
        assertEquals(Color.white, label.getBackground());
        assertEquals(SwingConstants.RIGHT, label.getHorizontalAlignment());

        // Selection shows red text on a grey-blue background.
        label = (JLabel) renderer.getTableCellRendererComponent(table, "plain", true, false, 0, 0);
        assertEquals(Color.red, label.getForeground());
        assertEquals(new Color(166, 182, 198), label.getBackground());

        // A value starting with ▶ is red and bold even when not selected.
        label = (JLabel) renderer.getTableCellRendererComponent(table, "\u25B6 now", false, false, 0, 0);
        assertEquals(Color.red, label.getForeground());
        assertEquals(Font.BOLD, label.getFont().getStyle());
    }

    @Test
    public void framesAreCentredAndShrunkToTheScreen() {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        JFrame tall = new JFrame();
        tall.setSize(300, screen.height + 100);
        // The frame is 100 pixels taller than the screen, so it is cut to screen height minus 30
        // and centred at that height; x is screen.width / 2 - 150 for width 300.
        SwingUtils.setCenterLocation(tall);
        assertTrue(tall.isVisible());
        assertEquals(screen.height - 30, tall.getHeight());
        assertEquals(new Point(screen.width / 2 - 150, screen.height / 2 - (screen.height - 30) / 2), tall.getLocation());
        tall.dispose();

        JFrame frame = new JFrame();
        frame.setSize(200, 100);
        Point centre = new Point(screen.width / 2 - 100, screen.height / 2 - 50);
        SwingUtils.locateCenter(frame);
        assertEquals(centre, frame.getLocation());

        // Moved away first so the opener's move can be seen.
        frame.setLocation(0, 0);
        SwingUtils.getWindowOpener().windowOpened(new WindowEvent(frame, WindowEvent.WINDOW_OPENED));
        assertEquals(centre, frame.getLocation());
        frame.dispose();
    }
}
