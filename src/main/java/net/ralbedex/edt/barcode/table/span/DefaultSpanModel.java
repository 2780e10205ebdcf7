/*
 * Keeps spans in insertion order and notifies every listener after each add, remove or clear;
 * removeSpan notifies even when the span was absent, and clear sends one event with no span to
 * each listener. getDefinedSpan scans that list and returns the first covering span, so where
 * spans overlap the earlier-added one wins.
 */
package net.ralbedex.edt.barcode.table.span;

import java.util.ArrayList;
import java.util.List;

public class DefaultSpanModel implements SpanModel {

	private List<Span> spans = new ArrayList<Span>();
	private List<SpanListener> listeners = new ArrayList<SpanListener>();
	
	public void addSpan(Span span) {
		spans.add(span);
		for(SpanListener l : listeners){
			l.spanAdded(new SpanEvent(this, span));
		}
	}

	public void removeSpan(Span span) {
		spans.remove(span);
		for(SpanListener l : listeners){
			l.spanDeleted(new SpanEvent(this, span));
		}
	}

	public void clear() {
		spans.clear();
		for(SpanListener l : listeners){
			l.spanDeleted(new SpanEvent(this));
		}
	}

	// the span covering the cell, else null
	public Span getDefinedSpan(int row, int col) {
		for(Span span : spans){
			if(row >= span.getRow() && row < span.getRow() + span.getHeight()
					&& col >= span.getColumn() && col < span.getColumn() + span.getWidth()){
				return span;
			}
		}
		return null;
	}

	public List<Span> getSpans() {
		// The live list is returned, so changes made through it reach no listener.
		return spans;
	}

	public void addSpanListener(SpanListener tSpan) {
		listeners.add(tSpan);
	}

	public void removeSpanListener(SpanListener tSpan) {
		listeners.remove(tSpan);
	}

}
