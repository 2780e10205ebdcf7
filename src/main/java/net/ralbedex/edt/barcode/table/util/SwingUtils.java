/*
 * Static helpers that move windows or components to the screen centre, most of them also showing
 * the window. There is also a text-input dialog and a listener that centres a window when it
 * opens. Each position is half the screen size minus half the component size, so the component
 * needs its final size first: a 400x300 frame on a 1920x1080 screen lands at (760, 390).
 */
package net.ralbedex.edt.barcode.table.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class SwingUtils {
	
	/**
	 * Delegates with resizable false, so the frame ends up non-resizable.
	 */
	public static void setCenterLocation(JFrame frame){
		SwingUtils.setCenterLocation(frame, false);
	}
	public static void setCenterLocation(Window frame){
		SwingUtils.setCenterLocation(frame, false);
	}
	public static void setCenterLocation(JDialog dialog){
		Dimension d = dialog.getToolkit().getScreenSize();
		dialog.setLocation((int)d.getWidth()/2-dialog.getWidth()/2, (int)d.getHeight()/2-dialog.getHeight()/2);
		dialog.setVisible(true);
		dialog.toFront();
	}
	
	public static void setCenterLocation(Component comp){
		Dimension d = comp.getToolkit().getScreenSize();
		comp.setLocation((int)d.getWidth()/2-comp.getWidth()/2, (int)d.getHeight()/2-comp.getHeight()/2);
		comp.setVisible(true);
	}
	
	/**
	 * The resizable flag is not read here, so the window's resizability stays as it was.
	 */
	public static void setCenterLocation(Window frame, boolean resizable){
		Dimension d = frame.getToolkit().getScreenSize();
		frame.setLocation((int)d.getWidth()/2-frame.getWidth()/2, (int)d.getHeight()/2-frame.getHeight()/2);
		frame.setVisible(true);
		frame.toFront();
	}
	public static void setCenterLocation(JFrame frame, boolean resizable){
		Dimension d = frame.getToolkit().getScreenSize();
		
		// shrink frames taller than the screen
		int reSizeHeight = 0;
		// Example: a 1200-pixel-tall frame on a 1080 screen is resized to 1050 and then placed at
		// y = 540 - 525 = 15.
		if(d.getHeight() < frame.getHeight()){
			reSizeHeight = (int)d.getHeight();
		}
		if(reSizeHeight != 0){
			reSizeHeight = reSizeHeight -30;
			frame.setSize(frame.getWidth(), reSizeHeight);
		}
		
		// Must run after the resize so the centring uses the reduced height.
		frame.setLocation((int)d.getWidth()/2-frame.getWidth()/2, (int)d.getHeight()/2-frame.getHeight()/2);
		frame.setResizable(resizable);
		frame.setVisible(true);
		frame.toFront();
	}
	
	/**
	 * Returns null when the user cancels the dialog.
	 */
	public static String input(Component parent, Object message, Object defaultValue){
		return JOptionPane.showInputDialog(parent, message, defaultValue);
	}
	
	/**
	 * Register with addWindowListener; centring waits until the window opens, when its size is
	 * already set.
	 */
	public static WindowAdapter getWindowOpener(){
		
		WindowAdapter winOpener = new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
                Window window = (Window)e.getSource();
                Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                Dimension componentSize = window.getSize();
                window.setLocation((screenSize.width/2)-(componentSize.width/2),
                    			      (screenSize.height/2)-(componentSize.height/2));
                window.requestFocus();
			}			
		};

		return winOpener;
		
	}	
	
	/**
	 * Only moves the window; unlike setCenterLocation it does not show it or bring it to the
	 * front.
	 */
	public static void locateCenter(Window w){
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension componentSize = w.getSize();
        w.setLocation((screenSize.width/2)-(componentSize.width/2),
    			      (screenSize.height/2)-(componentSize.height/2));
	}
	
	public static void main(String args[]){
		new SwingUtils();
	}
	
}
