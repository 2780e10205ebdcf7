/*
 * Base Swing table model that keeps each row as one object in an inherited list and leaves reading
 * and writing a cell to subclasses through getValueByColumIndex and setValueByColumIndex. When
 * numbering is on, view column 0 becomes a "No" column and every other view index is shifted down
 * by one before it reaches the header array, the width array or the subclass accessors. Each add
 * checks the row cap afterwards and drops the oldest row at index 0. A running count, kept
 * separately from the list size, supplies the number shown in reverse numbering. Sorting reorders
 * the list in place with TableDataComparator and rewrites the header text so the sorted column
 * shows an arrow.
 */
package net.ralbedex.edt.barcode.ag.ui.common.table;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public abstract class BeanCountedTableModel<T> extends AbstractBarcodeTableModel
{
    /**
     * Raised by each add, lowered by remove(T) and reset by removeAll; in reverse numbering the No
     * cell shows count minus the row.
     */
    private int count;
    /**
     * Row cap checked after every add while isUseMaxCount is true; the Integer.MAX_VALUE default
     * means rows are trimmed only when a constructor or setMaxRowCount gives a smaller value.
     */
    private int max = Integer.MAX_VALUE;
    private boolean isUseMaxCount = true;
    /**
     * When true, every cell is editable, whatever the single editable column is.
     */
    private boolean m_cellEdit = false;
    
    
    /**
     * Sets only the cap and count; header, widths and the row list are not assigned here.
     */
    public BeanCountedTableModel( int max ) {
        this.count = 0;
        this.max = max;
    }

    public BeanCountedTableModel( String[] header, int[] columns ) {
        this.m_header = header;
        this.m_columns = columns;
        m_content = new ArrayList<T>();
    }
    
    /**
     * Uses the given list itself as the row store, not a copy, and starts count at its size.
     */
    public BeanCountedTableModel( String[] header, int[] columns, ArrayList data, int max ) {
        this.count = data.size();
        this.m_header = header;
        this.m_columns = columns;
        this.m_content = data;
        this.max = max;
    }

    
    public BeanCountedTableModel( String[] header, int[] columns, int max ) {
        this.m_header = header;
        this.m_columns = columns;
        m_content = new ArrayList<T>();
        this.count = 0;
        this.max = max;
    }
    
    /**
     * Numbering adds one column in front, so 3 headers give 4 columns.
     */
    @Override
    public int getColumnCount() {
        if( m_isNumbering) {
            return( m_header.length + 1 );
        }
        else {
            return( m_header.length );
        }
    }
    
    @Override
    public int getRowCount() {
        return( m_content.size() );
    }
    
    @Override
    public String getColumnName( int col ) {
        String name = "";
        if( m_isNumbering) {
            if( col == 0 ) {
                name = "No";
            }
            else {
                name = m_header[ col - 1 ];
            }
        }
        else {
            name = m_header[ col ];
        }
        // Adds an up arrow for ascending or a down arrow for descending when this view column is
        // the sort column.
        if( m_isSorting && (col == m_sortCol) ) {
            name += (m_sortAsc ? " \u25B2" : " \u25BC");
        }
        
        return( name );
    }
    
    /**
     * The No column has a fixed width of 50; the other columns use the same index shift as the
     * header.
     */
    @Override
    public int getColumnWidth( int col ) {
        int width = 0;
        if( m_isNumbering) {
            if( col == 0 ) {
                width = 50;
            }
            else {
                width = m_columns[ col - 1 ];
            }
        }
        else {
            width = m_columns[ col ];
        }

        return( width );
    }

    public void setNumbering( boolean numbering ) {
       this.m_isNumbering = numbering;
    }
    
    /**
     * The column class follows the value in row 0, and a null value falls back to String.
     */
    @Override
    public Class getColumnClass( int col ) {
        Object obj = getValueAt( 0, col );
        if( obj == null )
            return( String.class );
        else return( obj.getClass() );
    }
    
    
    /**
     * Swaps the row with the one above it, so row must be at least 1; a full data-changed event is
     * fired because two rows change.
     */
    public void upRow( int row ) {
        Object temp1 = m_content.get( row );
        Object temp2 = m_content.get( row-1 );
        m_content.set( row, temp2 );
        m_content.set( row-1, temp1 );
        fireTableDataChanged();
    }
    
    
    /**
     * Swaps with the row below, so row must be less than the last index.
     */
    public void downRow( int row ) {
        Object temp1 = m_content.get( row );
        Object temp2 = m_content.get( row+1 );
        m_content.set( row, temp2 );
        m_content.set( row+1, temp1 );
        fireTableDataChanged();
    }
    
    
    /**
     * Any exception from the list, such as an index out of range, gives null instead of
     * propagating.
     */
    public T getData( int index ) {
        T data = null;
        try {
            data = (T)m_content.get( index );
        }
        catch( Exception ex ) {

            return( null );
        }

        return( data );
    }
    
    
    /**
     * Hands out the live list, so changes made through it reach the table without any table event.
     */
    public ArrayList getAllData() {
        return( this.m_content );
    }
    
    /**
     * Appends, notifies, then trims the oldest row if over the cap; with max 3 and 3 rows, a
     * fourth add removes index 0 and leaves the newest three.
     */
    public void addData( T data ) {
        this.count++;
        m_content.add( data );
        fireTableRowsInserted( m_content.size()-1, m_content.size() );
        if( isUseMaxCount && m_content.size() > max ) {
            remove( 0 );
        }
    }
    
    public void addData( int index, T data ) {
        m_content.add( index, data );
        this.count++;
        fireTableRowsInserted( index, index );
        if( isUseMaxCount && m_content.size() > max ) {
            remove( 0 );
        }
    }

    /**
     * The loop removes index 0 until the size is within max, because one list can overshoot the
     * cap by several rows.
     */
    public void addDataList( ArrayList list ) {
        m_content.addAll( list );
        this.count += list.size();
        fireTableRowsInserted( m_content.size()-list.size()-1, m_content.size() );
        if( isUseMaxCount ) {
            while( m_content.size() > max ) {
                remove( 0 );
            }
        }
    }
    
    /**
     * -1 and indices past the end are ignored; a full data-changed event is fired since every
     * later row shifts up.
     */
    public void remove( int index ) {
        if( index != -1 && m_content.size() > index ) {
            m_content.remove( index );
            fireTableDataChanged();
        }
    }

    /**
     * Removes the first element equal to data and lowers count, but fires no table event, so the
     * caller must refresh the view.
     */
    public void remove( T data ) {
        m_content.remove( data );
        this.count--;
    }

    /**
     * Swaps in a fresh list instead of clearing the old one, so a list obtained earlier from
     * getAllData keeps its rows.
     */
    public void removeAll() {
        m_content = null;
        m_content = new ArrayList();
        this.count = 0;
        fireTableDataChanged();
    }
    
    public void setMaxRowCount( int maxRowCount ) {
        max = maxRowCount;
    }

    public void setUseMaxCount( boolean  isUse ) {
        this.isUseMaxCount = isUse;
    }
    

    /**
     * The No cell is 1-based, or count minus row in reverse mode: with count 10, row 0 shows "10".
     * Any exception is printed and the cell shows an empty string.
     */
    public Object getValueAt( int row, int col ) {
        try {
            Object value = null;
            if( m_isNumbering ) {
                if( col == 0 ) {
                    if( m_isReverse ) {
                        return( String.valueOf( this.count-row ));
                    }
                    else {
                        return( String.valueOf( row + 1 ));
                    }
                }
                else {
                    value = getValueByColumIndex( row, col-1 );
                }
            }
            else {
                value = getValueByColumIndex( row, col );
            }

            return( value );
        }
        catch( Exception e ) {
            e.printStackTrace();
            return( "" );
        }
    }
    
    @Override
    public void setValueAt( Object obj, int row, int col ) {
        try {
            // Applies the same index shift as reading; exceptions are printed and not passed on.
            setValueByColumIndex( row, m_isNumbering ? col-1 : col, obj );
        }
        catch( Exception e ) {
            e.printStackTrace();
        }
    }
    
    public abstract Object getValueByColumIndex( int row, int col );
    
    
    public abstract void setValueByColumIndex( int row, int col, Object obj );
    
    
    /**
     * m_editableCol is compared with the view index, so with numbering on it counts the No column.
     */
    public boolean isCellEditable( int nRow, int nCol ) {
        if( m_cellEdit )
            return( true );

        if( nCol == m_editableCol ) {
            return( true );
        }
        else return( false );
    }


    public void setCellEdit(boolean _cellEdit) {
        this.m_cellEdit = _cellEdit;
    }
    
    
    public void setEditColumn( int col ) {
        m_editableCol = col;
    }
    
    
    /**
     * In reverse mode, row counts from the end of the list: with 5 rows, row 0 returns element 4.
     */
    public T getRowAt( int row ) {
        if( row < 0 || row >= m_content.size() ) return( null );
        
        if( m_isReverse ) {
            return( (T)m_content.get( m_content.size()-row-1 ) );
        }
        else return( (T)m_content.get( row ) );
    }

    public void setRowAt( int row, T t ) {
        if( row < 0 || row >= m_content.size() ) return;
        if( m_isReverse ) {
            m_content.set( m_content.size()-row-1, t );
        }
        else m_content.set( row, t );
        // The update event uses the view row, not the list index that was written.
        this.fireTableRowsUpdated( row, row );
    }
    
    public boolean isReverse()
    {
        return m_isReverse;
    }

    public void setReverse(boolean isReverse)
    {
        m_isReverse = isReverse;
    }
    
    public void setSorting( boolean _sorting ) {
       this.m_isSorting = _sorting;
    }
    
    
    /**
     * Negative columns are ignored. Every header is rewritten through getColumnName so the arrow
     * moves to the chosen column. With numbering on, column 0 is not sorted, and other view
     * columns pass to the comparator shifted down by one.
     */
    public void setSort( JTable _table, int _col ) {
        TableColumnModel colModel = _table.getColumnModel();
        
        if( _col < 0 ) return;
        m_sortCol = _col;
        
        if( m_sortCol == _col ) {
            m_sortAsc = false;
        }
        else m_sortCol = _col;
        
        for( int i = 0 ; i < getColumnCount() ; i++ ) {
            TableColumn column = colModel.getColumn( i );
            column.setHeaderValue( getColumnName( column.getModelIndex() ) );
        }
        _table.getTableHeader().repaint();
        if( !m_isNumbering || _col > 0 )
            Collections.sort( m_content, new TableDataComparator( m_isNumbering ? _col-1 : _col, m_sortAsc ) );
        _table.tableChanged( new TableModelEvent(this) );
        _table.repaint();
    }
}
