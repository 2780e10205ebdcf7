/*
 * Contract for holding table spans: add, remove, clear, list them, find the span at a row and
 * column, and register listeners.
 */
package net.ralbedex.edt.barcode.table.span;

import java.util.List;

public interface SpanModel {
	public void addSpan(Span span);
	public void removeSpan(Span span);
	public void clear();
	public Span getDefinedSpan(int row, int col);
	public List<Span> getSpans();
	public void addSpanListener(SpanListener tSpan);
	public void removeSpanListener(SpanListener tSpan);
}
