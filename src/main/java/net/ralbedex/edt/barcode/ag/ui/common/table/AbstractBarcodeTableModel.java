/*
 * Base Swing table model that keeps its rows in m_content and sorts them when a column header is
 * clicked. The inner listener finds which model column was clicked and updates the sort column or
 * direction. It then resets every header label from getColumnName, sorts m_content with
 * TableDataComparator and tells the table to reload. When m_isNumbering is set, model column 0 is
 * a row-number column that the rows do not hold, so each data column index is shifted down by one.
 */
package net.ralbedex.edt.barcode.ag.ui.common.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public abstract class AbstractBarcodeTableModel extends 	AbstractTableModel	{

	public AbstractBarcodeTableModel() {}

	/**
	 * Defaults for subclasses to override; as written they give null headers, no column class,
	 * read-only cells and a width of -1.
	 */
	public String 	getColumnName(int _col) {return null;	}
	public Class	getColumnClass(int _col){return null; }
	public boolean 	isCellEditable(int _nRow, int _nCol) {return false;	}
	public void 	setEditColumn(int col){}
	public int 		getColumnWidth(int col) { return -1; }

	// =====================================================================
	//              Member Variables
	// =====================================================================
	protected ArrayList 	m_content 		= null;

	/**
	 * When true, model column 0 is not stored in the rows, so sorting uses modelIndex - 1 and a
	 * click on column 0 sorts nothing.
	 */
	protected boolean 		m_isNumbering   = false;
	protected String[] 		m_header     	= null;
	protected int[] 		m_columns    	= null;
	/**
	 * Model index of the current sort column, starting at 0.
	 */
	protected int 			m_sortCol    	= 0;
	protected boolean 		m_sortAsc 		= true;
	protected int 			m_editableCol 	= -1;
	/**
	 * Setting this false makes header clicks do nothing.
	 */
	protected boolean 		m_isSorting 	= true;

	protected boolean 		m_isReverse 	= false;		// 로그창 최신이 상단 또는 하단 출력 flag

	// =====================================================================
	//              Table Column Sort
	// =====================================================================
	public class MbizColumnListener extends MouseAdapter {
		protected JTable m_table;
		public MbizColumnListener(JTable _table) {
			this.m_table = _table;
		}

		public void mouseClicked(MouseEvent e) {

			if ( !m_isSorting ) return;

			TableColumnModel 	colModel = m_table.getColumnModel();
			int 				columnModelIndex = colModel.getColumnIndexAtX(e.getX());
			if ( columnModelIndex < 0 ) return;
			int 				modelIndex = colModel.getColumn(columnModelIndex).getModelIndex();
			if ( modelIndex < 0 ) return;

			// Clicking the same column flips the direction; a new column keeps the old one.
			// Example: ascending on column 2, click column 3 gives column 3 ascending, click it
			// again gives descending.
			if ( m_sortCol  == modelIndex ) {
				m_sortAsc = !m_sortAsc;
			} else {
				m_sortCol = modelIndex;
			}

			// Header labels are reset so that getColumnName can reflect the new m_sortCol and
			// m_sortAsc.
			for (int i=0; i < getColumnCount(); i++) {
				TableColumn col = colModel.getColumn(i);
				int 		colModelIndex = col.getModelIndex();
				col.setHeaderValue(getColumnName(colModelIndex));
			}
			m_table.getTableHeader().repaint();
			// Example: with numbering on, clicking model column 3 sorts the rows on index 2.
			if ( !m_isNumbering || modelIndex > 0 )
				Collections.sort(m_content, new TableDataComparator(m_isNumbering ? modelIndex - 1 : modelIndex, m_sortAsc));
			// An event with only a source marks all rows as changed, so the table reloads
			// everything.
			TableModelEvent tme = new TableModelEvent(AbstractBarcodeTableModel.this);
			m_table.tableChanged(tme);
			m_table.repaint();
		}
	}
}
