/*
 * Renders each JTable cell by reconfiguring and returning this one label, so every call must reset
 * text, border, colours and font before applying its own styling. A cell gets white background and
 * black text by default, selected cells get red text on a blue-grey background, and text matching
 * the pattern then overrides the foreground to red with a bold 15-point font. Alignment is fixed
 * per instance by the constructor argument, left by default.
 */
package net.ralbedex.edt.barcode.table.render;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

public class CommonTableRenderer extends JLabel implements TableCellRenderer{

	private static final long serialVersionUID = 1L;
	
	private Color selectRowColor = new Color(0xfe, 0x2b, 0x01);
	private Color headerColor = new Color(0xf2, 0xf2, 0xf2);
	private Color fgColor = new Color(0xff, 0xff,0xff);
	private Color bgColor = new Color(0xd7, 0xd8,0xd9);
	private Color selectBackColor = new Color(166,182,198);	
	/**
	 * The leading and trailing .* let matches() succeed when the marker appears anywhere in the
	 * cell text, not only when it is the whole text.
	 */
	private Pattern pattern = Pattern.compile(".*\u25b6.*");
	private int align = SwingConstants.LEFT;
	
	public CommonTableRenderer(){
	}
	
	public CommonTableRenderer(int align){
		this.align = align;
	}
	
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// JLabel is not opaque by default, and without this the background colours set below would
		// not be painted.
		setOpaque(true);
		// A null cell value becomes an empty string, so the label is cleared and the pattern is
		// never matched against null.
		String str = (value == null) ? "" : value.toString();
		setText(str);
		setBorder(new EmptyBorder(0,5,0,5));
		setBackground(Color.white);
		if(isSelected){
			setForeground(Color.red);
			setBackground(selectBackColor);
		}else{	 
			setForeground(Color.BLACK);
			setBackground(getBackground());
		}
		
		// cells containing the marker character are shown bold and red
		Matcher m = pattern.matcher(str);
		if(m.matches()){
			setFont(new Font(null, Font.BOLD, 15));
			setForeground(Color.red);
		}else{
			// Clearing the font matters because the label is reused for every cell, and a bold
			// font from an earlier marked cell would otherwise carry over.
			this.setFont(null);
		}
		
		setHorizontalAlignment(this.align);
		return this;
	}

}
