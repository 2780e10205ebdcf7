/*
 * Draws each cell as an opaque label with a 10-pixel left inset and the value's toString text, or
 * empty text for null. Odd and even rows get different backgrounds, and a selected row changes
 * only its text colour.
 */
package net.ralbedex.edt.barcode.ag.ui.common.table;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

public class CommonTableRenderer extends JLabel implements TableCellRenderer {

	private static final long serialVersionUID = 1L;

	 public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
	        this.setOpaque(true);
	        this.setBorder(new EmptyBorder(0, 10, 0, 0));

			String str = ( value == null) ? "" : value.toString();
			this.setText(str);

			if ( isSelected ) 	this.setForeground(selectRowColor);
			else 	 			this.setForeground(table.getForeground());


			// Odd view rows (1, 3, 5…) use fgColor as their background and even rows use bgColor,
			// whether or not the row is selected.
			if ( row % 2 == 1 ) {	this.setBackground(fgColor);
			} else {				this.setBackground(bgColor);
			}
			return this;
	    }

	private Color selectRowColor	= new Color(1, 43, 254);
	private Color fgColor			= new Color(244, 246, 255);
	private Color bgColor			= new Color(250, 250, 250);
}
