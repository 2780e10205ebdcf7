/*
 * Orders TableData, ArrayList or Object[] rows by the string in column m_sortCol, and reverses the
 * order for descending. The type string is passed on to TableData rows only.
 */
package net.ralbedex.edt.barcode.ag.ui.common.table;

import java.util.ArrayList;
import java.util.Comparator;

public class TableDataComparator implements Comparator {

	protected int  		m_sortCol;
	protected boolean 	m_sortAsc;
	protected String 	type = TableData.DEFAULT;

	public TableDataComparator(int sortCol, boolean sortAsc) {
		this(TableData.DEFAULT, sortCol, sortAsc);
	}
	public TableDataComparator(String type, int sortCol, boolean sortAsc) {
		this.type	= type;
		m_sortCol	= sortCol;
		m_sortAsc 	= sortAsc;
	}

	public int compare(Object o1, Object o2) {
		if (o1 instanceof TableData && o2 instanceof TableData) {
			TableData s1 	= (TableData) o1;
			TableData s2 	= (TableData) o2;
			// String compareTo compares by characters, so "10" sorts before "9".
			int 	result 	= s1.getValueByColumIndex(type, m_sortCol).compareTo(s2.getValueByColumIndex(type, m_sortCol));
			if (!m_sortAsc)	result = -result;
			return result;

		} else if (o1 instanceof ArrayList && o2 instanceof ArrayList) {
			ArrayList s1 	= (ArrayList) o1;
			ArrayList s2 	= (ArrayList) o2;
			int 	  result 	= s1.get(m_sortCol).toString().compareTo(s2.get(m_sortCol).toString());
			if (!m_sortAsc)	result = -result;
			return result;
		} else if (o1 instanceof Object[] && o2 instanceof Object[]) {
			Object[] s1 	= (Object[]) o1;
			Object[] s2 	= (Object[]) o2;
			int 	  result 	= s1[m_sortCol].toString().compareTo(s2[m_sortCol].toString());
			if (!m_sortAsc)	result = -result;
			return result;
		}

		// When the two rows are of different or unsupported kinds they count as equal, and
		// Collections.sort, which is stable, leaves them in their current order.
		return 0;
	}

	/**
	 * Only the column and direction are compared; type is not.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof TableDataComparator) {
			TableDataComparator compObj = (TableDataComparator) obj;
			if ((compObj.m_sortCol == this.m_sortCol) && (compObj.m_sortAsc == this.m_sortAsc)) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}
}
