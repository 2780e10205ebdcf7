/*
 * Generic Swing table model that keeps one object per row in an inherited list and lets subclasses
 * map columns to values through getValueByColumIndex and setValueByColumIndex. An optional leading
 * "No" column shifts every other view index down by one for headers, widths and the subclass
 * accessors. Rows are capped only when maxRowCount is positive. Reverse numbering and reverse row
 * access are both worked out from the current list size. Besides adding, removing, swapping and
 * sorting rows, the model can replace its whole list. setDesignParamSort regroups DesignParamData
 * rows into a fixed display order, then selects a named row and scrolls to it.
 */
package net.ralbedex.edt.barcode.ag.ui.common.table;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import net.ralbedex.edt.barcode.ag.data.DesignParamData;

public abstract class BeanTableModel<T> extends AbstractBarcodeTableModel {

	/**
	 * When true, every cell is editable, not only m_editableCol.
	 */
	private boolean m_cellEdit = false;
	/**
	 * -1 by default, and zero or any negative value turns trimming off.
	 */
	private int maxRowCount = -1;

    /**
     * Assigns nothing, so the header, widths and row list must come from the base class or from
     * setAllData.
     */
    public BeanTableModel()
	{

	}
		
	/**
	 * Uses the passed list itself as the row store.
	 */
	public BeanTableModel( String[] header, int[] columns, ArrayList data )
	{
		m_header = header;
		m_columns = columns;
		m_content = data;
	}
	
	public BeanTableModel( String[] header, int[] columns )
	{
		m_header = header;
		m_columns = columns;
		m_content = new ArrayList<T>();
	}

	@Override
	public int getColumnCount()
	{
		if( m_isNumbering)
		{
			return( m_header.length + 1 );
		}
		else
		{
			return( m_header.length );
		}
	}

	@Override
	public int getRowCount() {
		return( m_content.size() );
	}

	/**
	 * With numbering, view column 0 is named "No" and column n reads header n-1; the sort column
	 * gets an up or down arrow.
	 */
	@Override
	public String getColumnName( int col ) {

		String name = "";
		if( m_isNumbering )
		{
			if( col == 0 )
			{
				name = "No";
			}
			else
			{
				name = m_header[ col - 1 ];
			}
		}
		else
		{
			name = m_header[ col ];
		}
		if( m_isSorting && (col == m_sortCol) )
		{
			name += (m_sortAsc ? " \u25B2" : " \u25BC");
		}


		return( name );
	}

	/**
	 * The No column is fixed at 50 wide; the other columns use the same shift as the header.
	 */
	@Override
	public int getColumnWidth( int col )
	{

		int width = 0;
		if( m_isNumbering )
		{
			if( col == 0 )
			{
				width = 50;
			}
			else
			{
				width = m_columns[ col - 1 ];
			}
		}
		else
		{
			width = m_columns[ col ];
		}

		return( width );
	}
	public void setNumbering( boolean numbering ) {
		this.m_isNumbering = numbering;
	}

	/**
	 * The class comes from row 0's value, and a null value falls back to String.
	 */
	@Override
	public Class getColumnClass( int col ) {
		Object obj = getValueAt( 0, col );
		if( obj == null )
			return( String.class );
		else
			return( obj.getClass() );
	}

	/**
	 * row must be at least 1, since it is swapped with row-1.
	 */
	public void upRow( int row ) {
		Object temp1 = m_content.get( row );
		Object temp2 = m_content.get( row - 1 );
		m_content.set( row, temp2 );
		m_content.set( row - 1, temp1 );
		fireTableDataChanged();
	}

	/**
	 * row must be below the last index, since it is swapped with row+1.
	 */
	public void downRow( int row ) {
		Object temp1 = m_content.get( row );
		Object temp2 = m_content.get( row + 1 );
		m_content.set( row, temp2 );
		m_content.set( row + 1, temp1 );
		fireTableDataChanged();
	}

	/**
	 * Any exception, such as an out-of-range index, returns null.
	 */
	public T getData( int index ) {
		T data = null;
		try
		{
			data = (T) m_content.get( index );
		}
		catch( Exception ex )
		{

			return( null );
		}

		return( data );
	}

	/**
	 * Returns the live list; changes through it fire no table events.
	 */
	public ArrayList getAllData() {
		return( this.m_content );
	}

	/**
	 * Trims after adding: with maxRowCount 2 and 2 rows, adding a third removes index 0.
	 */
	public void addData( T data ) {
		m_content.add( data );
		fireTableRowsInserted(m_content.size() - 1, m_content.size());
		if(maxRowCount > 0 && m_content.size() > maxRowCount){
			remove( 0 );
		}
	}

	public void addData( int index, T data ) {
		m_content.add( index, data );
		fireTableRowsInserted( index, index );
		if(maxRowCount > 0 && m_content.size() > maxRowCount){
			remove( 0 );
		}
	}
	
	/**
	 * Keeps removing the oldest row while over the cap, as a batch can overshoot by more than one.
	 */
	public void addDataList( ArrayList list ) {
		m_content.addAll( list );
		fireTableRowsInserted(m_content.size()-list.size()-1, m_content.size());
		while(maxRowCount > 0 && m_content.size() > maxRowCount){
			remove( 0 );
		}
	}
	
	/**
	 * Replaces the element in place, which throws for an index out of range, and repaints only
	 * that row.
	 */
	public void setData( int index, T data ) {
		m_content.set( index, data );

		fireTableRowsUpdated( index, index );
	}
	
	/**
	 * Takes the new list by reference; null is rejected with a console message and the old rows
	 * stay.
	 */
	public void setAllData( ArrayList row ) {
		if( row != null ) {
			m_content = row;
			fireTableDataChanged();

		}
		else {
			System.out.println("[MbizTableModel::setAllData] list is null");
		}

	}
	
	/**
	 * Out-of-range indices and -1 are ignored; later rows shift, so the whole table is refreshed.
	 */
	public void remove( int index ) {
		if( index != -1 && m_content.size() > index ) {
			m_content.remove( index );
			fireTableDataChanged();
		}
	}

	/**
	 * Fires no event, so the view is refreshed only by a later change.
	 */
	public void remove( T data ) {
		m_content.remove( data );
	}

	/**
	 * A new list replaces the old one, so lists obtained earlier from getAllData keep their rows.
	 */
	public void removeAll() {
		m_content = null;
		m_content = new ArrayList();
		fireTableDataChanged();
	}

	/**
	 * With 5 rows in reverse mode, row 0 shows "5" and row 4 shows "1". Other errors are printed
	 * and the cell shows an empty string.
	 */
	public Object getValueAt( int row, int col ) {
		try
		{
			Object value = null;
			if( m_isNumbering )
			{
				if( col == 0 )
				{
					if( m_isReverse )
					{
						return( String.valueOf( m_content.size() - row ) );
					}
					else
					{
						return( String.valueOf( row + 1 ));
					}
				}
				else
				{
					value = getValueByColumIndex( row, col - 1 );
				}
			}
			else
			{
				value = getValueByColumIndex( row, col );
			}
			return( value );
		}
		catch( Exception e )
		{
			e.printStackTrace();
			return( "" );
		}
	}

	/**
	 * Has no try block, so exceptions from the subclass setter reach the caller.
	 */
	@Override
	public void setValueAt( Object obj, int row, int col ) {
		setValueByColumIndex( row, m_isNumbering ? col - 1 : col, obj );
		
	}

	public abstract Object getValueByColumIndex( int row, int col );

	public abstract void setValueByColumIndex( int row, int col, Object obj );

	public boolean isCellEditable( int nRow, int nCol ) {
		if( m_cellEdit )
			return( true );

		if( nCol == m_editableCol )
			return( true );
		else
			return( false );
	}

	public void setCellEdit(boolean _cellEdit) {
		this.m_cellEdit = _cellEdit;
	}

	public void setEditColumn( int col ) {
		m_editableCol = col;
	}

	/**
	 * Reverse mode reads from the end: with 5 rows, row 0 is element 4. Out-of-range rows give
	 * null.
	 */
	public T getRowAt( int row ) {
		if( row < 0 || row >= m_content.size() )
			return( null );

		if( m_isReverse )
		{
			return( (T) m_content.get( m_content.size() - row - 1 ) );
		}
		else
			return( (T) m_content.get( row ) );
	}
	
	public void setReverse( boolean isReverse ) {
		m_isReverse = isReverse;
	}

	public boolean isReverse() {
		return m_isReverse;
	}

	public void setSorting( boolean _sorting ) {
		this.m_isSorting = _sorting;
	}
	
	public void setMaxRowCount( int maxRowCount ) {
		this.maxRowCount = maxRowCount;
	}

	/**
	 * Negative columns are ignored. Every header is rewritten to move the arrow, and with
	 * numbering on column 0 is not sorted.
	 */
	public void setSort( JTable _table, int _col ) {
		TableColumnModel colModel = _table.getColumnModel();

		if( _col < 0 )
			return;
		m_sortCol = _col;

		if( m_sortCol == _col )
		{
			m_sortAsc = false;
		}
		else
			m_sortCol = _col;

		for( int i = 0 ; i < getColumnCount() ; i++ ) {
			TableColumn column = colModel.getColumn( i );
			column.setHeaderValue( getColumnName( column.getModelIndex() ) );
		}
		_table.getTableHeader().repaint();
		if( !m_isNumbering || _col > 0 )
			Collections.sort( m_content, new TableDataComparator( m_isNumbering ? _col - 1 : _col, m_sortAsc ) );
		_table.tableChanged( new TableModelEvent(this) );
		_table.repaint();
	}

    /**
     * Rebuilds the list as ids starting with "$" in their existing order, then names containing
     * "ocr-ai", then other "ocr" names sorted by name, then id "^userdef", then ids starting with
     * "@". Rows that match none of these, or are not DesignParamData, are dropped. rowIdx records
     * where a row named selectName lands and is 0 if no row matches.
     */
    public void setDesignParamSort( JTable _table, String selectName )
    {
        ArrayList<DesignParamData> paramList = new ArrayList<>();
        ArrayList<DesignParamData> paramOptionList = new ArrayList<>();
        ArrayList<DesignParamData> paramOcrList = new ArrayList<>();
        ArrayList<DesignParamData> paramOcrAIList = new ArrayList<>();
        ArrayList<DesignParamData> paramUserDefList = new ArrayList<>();
        ArrayList<String> paramOcrNameList = new ArrayList<>();
        int rowIdx = 0;

        for( Object object : this.m_content )
        {
            if( object instanceof DesignParamData )
            {
                DesignParamData data = (DesignParamData)object;
                String paramName = data.getParamName();
                String paramId = data.getParamId();

                // The tests run in order, so a "$" id takes a row even if its name contains "ocr".
                // "ocr-ai" is tested before "ocr" because every "ocr-ai" name also contains "ocr".
                if( paramId.startsWith( "$" ))
                {
                    paramList.add( data );

                    if( selectName != null && selectName.equals( paramName ))
                        rowIdx = paramList.size()-1;
                }
                else if( paramName.contains( "ocr-ai" ))
                {
                    paramOcrAIList.add( data );
                }
                else if( paramName.contains( "ocr" ))
                {
                    paramOcrList.add( data );
                    paramOcrNameList.add( paramName );
                }
                else if( paramId.equals( "^userdef" ))
                {
                    paramUserDefList.add( data );
                }
                else if( paramId.startsWith( "@" ))
                {
                    paramOptionList.add( data );
                }
            }
        }

        for( DesignParamData aiData : paramOcrAIList )
        {
            paramList.add( aiData );
            if( selectName != null && selectName.equals( aiData.getParamName() ))
                rowIdx = paramList.size()-1;
        }

        // Sorting the names and then pulling the rows that match each name puts the OCR rows in
        // alphabetical order of name.
        if( paramOcrNameList.size() > 0 )
        {
            Collections.sort( paramOcrNameList );

            for( String ocrName : paramOcrNameList )
            {
                for( DesignParamData data : paramOcrList )
                {
                    if( data.getParamName().equals( ocrName ))
                    {
                        paramList.add( data );
                        if( selectName != null && selectName.equals( ocrName ))
                            rowIdx = paramList.size()-1;
                    }
                }
            }
        }

        // Clearing empties the old list, including any reference taken from getAllData, before
        // paramList becomes the row store. The later appends therefore go straight into the
        // displayed list.
        this.m_content.clear();
        this.m_content = paramList;

        for( DesignParamData etcData : paramUserDefList )
        {
            paramList.add( etcData );
            if( selectName != null && selectName.equals( etcData.getParamName() ))
                rowIdx = paramList.size()-1;
        }

        for( DesignParamData etcData : paramOptionList )
        {
            paramList.add( etcData );
            if( selectName != null && selectName.equals( etcData.getParamName() ))
                rowIdx = paramList.size()-1;
        }


        // The table is told the data changed before the selection is set, so rowIdx is applied to
        // the new row order and then scrolled into view.
        _table.tableChanged( new TableModelEvent(this) );
        _table.setRowSelectionInterval( rowIdx, rowIdx );
        _table.scrollRectToVisible( _table.getCellRect( rowIdx, 0, true ));
        _table.revalidate();
        _table.repaint();
    }

}
