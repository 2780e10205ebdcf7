package net.ralbedex.edt.barcode.ag.ui.common.table;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import net.ralbedex.edt.barcode.ag.data.DesignParamData;

public abstract class BeanTableModel<T> extends AbstractBarcodeTableModel{
	public BeanTableModel() {}
	public BeanTableModel( String[] header, int[] columns, ArrayList list) {
		m_header = header; m_columns = columns; m_content = list;
	}
	public BeanTableModel( String[] header, int[] columns) {
		m_header = header; m_columns = columns; m_content = new ArrayList<T> ();
	}

	private boolean	m_cellEdit = false;

	// =====================================================================
	//              Abstract method
	// =====================================================================
	public int getColumnCount() {
		if ( m_isNumbering )
			return m_header.length + 1;
		else
			return m_header.length;
	}

	public int getRowCount(){
		return m_content.size();
	}

	public String getColumnName(int col) {
		String str = "";
		if ( m_isNumbering )	{
			if ( col == 0 ) {
				str = "No";
			} else {
				str = m_header[ col - 1 ];
			}
		} else {
			str = m_header[ col ];
		}

		if ( m_isSorting && col == m_sortCol ) {
			str = str + (m_sortAsc ? " ▲" : " ▼");
		}
		return str;
	}

	// 화면에 표시하려는 Column의 넓이
	public int getColumnWidth(int col){
		int width = 0;
		if ( m_isNumbering )	{
			if ( col == 0 ) width = 50;
			else 			width = m_columns[ col -1 ];
		} else {
			width = m_columns[ col ];
		}
		return width;
	}

	public void setNumbering( boolean numbering ) 	{ this.m_isNumbering = numbering; }

	public Class getColumnClass(int col){
		Object obj = getValueAt(0, col);
		if ( obj == null ) return String.class;
		else 			   return obj.getClass();
	}

	// 테이블 row를 위로 올린다.
	public void upRow( int row ){
		Object temp1 = m_content.get(row);
		Object temp2 = m_content.get(row-1);
		m_content.set(row, temp2);
		m_content.set(row-1, temp1);
		fireTableDataChanged();
	}
	public void downRow( int row ){
		Object temp1 = m_content.get(row);
		Object temp2 = m_content.get(row+1);
		m_content.set(row, temp2);
		m_content.set(row+1, temp1);
		fireTableDataChanged();
	}

	// =====================================================================
	//              for LOG
	// =====================================================================
	private int maxRowCount = -1 ;	//최대 로그 row 수를 한정

	public T getData(int index){
		T data = null;
		try{
			data = (T)  m_content.get(index);
		} catch ( Exception ex ){
			return null;
		}
		return data;
	}

	public ArrayList getAllData(){
		return m_content;
	}

	public void addData(T data){
		m_content.add(data);
		fireTableRowsInserted(m_content.size()-1, m_content.size());
		if(maxRowCount>0){
			if(m_content.size() > maxRowCount){ this.remove(0); }
		}
	}

	public void addData(int index, T data){
		m_content.add(index, data);
		fireTableRowsInserted(index, index);
		if(maxRowCount>0){
			if(m_content.size() > maxRowCount){ this.remove(0); }
		}
	}

	public void addDataList(ArrayList list){
		m_content.addAll(list);
		fireTableRowsInserted(m_content.size()-list.size()-1, m_content.size());
		if(maxRowCount>0){
			if(m_content.size() > maxRowCount){ this.remove(0); }
		}
	}

	// 데이타 설정
	public void setData(int index, T data){
		m_content.set(index, data);
		fireTableRowsUpdated(index, index);
	}

	public void setAllData(ArrayList row){
		if(row != null){
			m_content = row;
			fireTableDataChanged();
		}else{
			System.out.println("[MbizTableModel::setAllData] list is null");
		}
	}

	public void remove(int index){
		if(index != -1 && m_content.size()>index){
			m_content.remove(index);
			fireTableDataChanged();
		}
	}
	public void remove(T data){
		m_content.remove(data);
	}

	public void removeAll(){
		m_content = null;
		m_content = new ArrayList<T>();
		fireTableDataChanged();
	}

	// 선택한 셀 데이타를 가져온다,
	public Object getValueAt(int row, int col){
		try{
			Object value = null;
			if ( m_isNumbering ) {
				if ( col == 0 )		{
					if (m_isReverse) return String.valueOf( m_content.size() - row );
					else			  return String.valueOf( row + 1 );
				}
				else				value = getValueByColumIndex(row, col-1);
			} else {
				value = getValueByColumIndex(row, col);
			}
			return value;
		} catch (Exception e){
			e.printStackTrace();
			return "";
		}
	}
	public abstract Object getValueByColumIndex(int row, int col);

	// 테이블에 값을 셋팅한다
	public void setValueAt(Object obj, int row, int col){
		setValueByColumIndex(row, col, obj);
	}
	public abstract void setValueByColumIndex(int row, int col, Object value);

	// 테이블의 셀을 직접 수정하기 위해
	public boolean isCellEditable(int nRow, int nCol) {
		if ( m_cellEdit ) return true;
		else return nCol == m_editableCol ;
	}
	public void setCellEdit(boolean _cellEdit){ m_cellEdit = _cellEdit; }
	public void setEditColumn(int col){ m_editableCol = col;}

	public T getRowAt(int row) {
		if ( row >= 0 && row < m_content.size() ) {
			if (m_isReverse) return  (T) m_content.get(m_content.size() - row - 1);
			else			 return  (T) m_content.get(row) ;
		}
		return null ;
	}

	// 로그의 출력 순서를 거꾸로 할때 사용
	public void setReverse(boolean isReverse) {m_isReverse = isReverse;	}
	public boolean isReverse(){			return m_isReverse ;	}

	public void setSorting(boolean _sorting ) { m_isSorting = _sorting; }				// 테이블 정렬 사용하도록...
	public void setMaxRowCount(int maxRowCount) {  this.maxRowCount = maxRowCount;	}	// 테이블 최대 건수...

	// 선택한 Column에 따라서
	public void setSort(JTable _table, int _col) {

		TableColumnModel 	colModel = _table.getColumnModel();
		int 				modelIndex = _col;
		if ( modelIndex < 0 ) 	return;

		m_sortCol = modelIndex;

		if ( m_sortCol  == _col ) {
			m_sortAsc = false;
		} else {
			m_sortCol = _col;
		}
		for (int i=0; i < m_columns.length; i++) {
			TableColumn col = colModel.getColumn(i);
			int 		colModelIndex = col.getModelIndex();
			col.setHeaderValue(getColumnName(colModelIndex));
		}
		_table.getTableHeader().repaint();
		Collections.sort(m_content, new TableDataComparator(_col, m_sortAsc));
		TableModelEvent tme = new TableModelEvent(this);
		_table.tableChanged(tme);
		_table.repaint();
	}

	public void setDesignParamSort(JTable _table, String selectName) {

		//정렬
		ArrayList<DesignParamData> paramList = new ArrayList<DesignParamData>();

		ArrayList<DesignParamData> paramOcrList = new ArrayList<DesignParamData>();
		ArrayList<DesignParamData> paramOcrAIList = new ArrayList<DesignParamData>();
		ArrayList<String> paramOcrNameList = new ArrayList<String>();

		int rowIdx = 0;

		for(Object object : m_content) {
			if(object instanceof DesignParamData) {
				DesignParamData data = (DesignParamData)object;

				String paramName = data.getParamName();
				String paramId   = data.getParamId();

				if(paramId.startsWith("$")) { 		//기본 속성 설정
					paramList.add(data);

					if(selectName != null && selectName.equals(paramName)) {
						rowIdx = paramList.size()-1;
					}
				}else if(paramName.contains("ocr-ai")) {
					paramOcrAIList.add(data);
				}
				else if(paramName.contains("ocr")) {	//OCR 파라미터들
					paramOcrList.add(data);
					paramOcrNameList.add(paramName);
				}
			}
		}//end for

		//OCR-AI 파라미터를 읽은 순서대로 삽입한다.
		for(DesignParamData aiData : paramOcrAIList) {
			paramList.add(aiData);

			if(selectName != null && selectName.equals(aiData.getParamName())) {
				rowIdx = paramList.size()-1;
			}
		}

		//OCR을 이름순으로 정렬하고 삽입한다.
		if(paramOcrNameList.size() > 0) {
			Collections.sort(paramOcrNameList);

			for(String ocrName : paramOcrNameList) {
				for(DesignParamData data : paramOcrList) {
					if(data.getParamName().equals(ocrName)) {
						paramList.add(data);

						if(selectName != null && selectName.equals(ocrName)) {
							rowIdx = paramList.size()-1;
						}
					}
				}
			}

			m_content.clear();
			m_content = paramList;
		}

		TableModelEvent tme = new TableModelEvent(this);
		_table.tableChanged(tme);
		_table.setRowSelectionInterval(rowIdx, rowIdx);
		_table.scrollRectToVisible(_table.getCellRect(rowIdx, 0, true));
		_table.revalidate();
		_table.repaint();
	}
}
