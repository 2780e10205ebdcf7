/*
 * Immutable cell block; the constructor takes height before width, so Span(3, 1, 1, 3) covers row
 * 3, columns 1 through 3.
 */
package net.ralbedex.edt.barcode.table.span;

public class Span {

	private int row;
	private int column;
	private int height;		// rows covered
	private int width;		// columns covered
	
	public Span(int row, int column, int height, int width) {
		this.row = row;
		this.column = column;
		this.height = height;
		this.width = width;
	}
	
	public int getRow(){
		return this.row;
	}
	
	public int getColumn(){
		return this.column;
	}
	
	public int getHeight(){
		return this.height;
	}
	
	public int getWidth(){
		return this.width;
	}

}
