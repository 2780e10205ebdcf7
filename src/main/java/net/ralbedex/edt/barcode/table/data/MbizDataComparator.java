/*
 * Orders TableData rows by the value each holds in one sort column, for sorting a table model's
 * row list. With numbering on, the given model column is shifted down by one to skip the number
 * column. Missing values count as empty strings. Double and Integer values compare numerically,
 * strings compare as numbers when both parse and otherwise as text, and the result is negated for
 * descending order.
 */
package net.ralbedex.edt.barcode.table.data;

import java.util.Comparator;

public class MbizDataComparator implements Comparator {

    protected int m_sortCol;
    protected boolean m_sortAsc;
    /**
     * When true, m_sortCol counts the leading number column, so it is decreased by one before the
     * row is read.
     */
    protected boolean m_isNumbering = false;

    public MbizDataComparator(int sortCol, boolean sortAsc) {
        m_sortCol = sortCol;
        m_sortAsc = sortAsc;
    }

    public MbizDataComparator(int sortCol, boolean isNumbering, boolean sortAsc) {
        m_sortCol = sortCol;
        m_sortAsc = sortAsc;
        m_isNumbering = isNumbering;
    }

    public int compare(Object o1, Object o2) {
        if (!(o1 instanceof TableData) || !(o2 instanceof TableData)) {
            return 0;
        }
        TableData s1 = (TableData) o1;
        TableData s2 = (TableData) o2;

        Object obj1 = null;
        Object obj2 = null;
        if (!m_isNumbering) {
            // obj1 comes from the second row and obj2 from the first; the comparisons below put
            // obj2 first, so the net order is the first row against the second.
            obj1 = s2.getValueByColumIndex(m_sortCol);
            obj2 = s1.getValueByColumIndex(m_sortCol);
        } else {
            obj1 = s2.getValueByColumIndex(m_sortCol - 1);
            obj2 = s1.getValueByColumIndex(m_sortCol - 1);
        }

        if (obj1 == null) {
            obj1 = "";
        }

        if (obj2 == null) {
            obj2 = "";
        }

        String ob2 = "";
        String ob1 = "";

        int result = -1;

        if ((obj2 instanceof Double) || (obj1 instanceof Double)) {
            // A non-Double side counts as negative infinity, so in ascending order it sorts before
            // any Double.
            Double ob2_double = (obj2 instanceof Double) ? (Double) obj2 : Double.NEGATIVE_INFINITY;
            Double ob1_double = (obj1 instanceof Double) ? (Double) obj1 : Double.NEGATIVE_INFINITY;
            result = Double.compare(ob2_double, ob1_double);
        }

        else if ((obj2 instanceof Integer) || (obj1 instanceof Integer)) {
            Integer ob2_int = (obj2 instanceof Integer) ? (Integer) obj2 : Integer.MIN_VALUE;
            Integer ob1_int = (obj1 instanceof Integer) ? (Integer) obj1 : Integer.MIN_VALUE;
            result = ob2_int.compareTo(ob1_int);
        } else if ((obj2 instanceof String) || (obj1 instanceof String)) {
            ob2 = (String) obj2;
            ob1 = (String) obj1;

            try {
                // Example: "10" and "9" parse to 10.0 and 9.0, giving 1, so "10" sorts after "9"
                // in ascending order, while text order would put it first.
                double ob2_double = Double.parseDouble(ob2);
                double ob1_double = Double.parseDouble(ob1);
                result = Double.compare(ob2_double, ob1_double);

                if (!m_sortAsc) {
                    result = -result;
                }

                return result;
            } catch (NumberFormatException e) {
                try {
                    int ob2_int = Integer.parseInt(ob2);
                    int ob1_int = Integer.parseInt(ob1);
                    result = Integer.compare(ob2_int, ob1_int);

                    if (!m_sortAsc) {
                        result = -result;
                    }
                    return result;
                } catch (NumberFormatException ee) {
                    // Text comparison, reached when a string fails both numeric parses.
                    result = ob2.compareTo(ob1);
                }
            }
        }

        if (!m_sortAsc) {
            result = -result;
        }
        return result;
    }

    /**
     * Equal when sort column and direction match; the numbering flag is not compared.
     */
    public boolean equals(Object obj) {
        if (obj instanceof MbizDataComparator) {
            MbizDataComparator compObj = (MbizDataComparator) obj;
            if (compObj.m_sortCol == m_sortCol && compObj.m_sortAsc == m_sortAsc) {
                return true;
            }
            return false;
        }
        return false;
    }
}
