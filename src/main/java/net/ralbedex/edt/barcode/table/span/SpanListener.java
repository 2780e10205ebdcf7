/*
 * Callbacks invoked with a SpanEvent when a span is added or deleted.
 */
package net.ralbedex.edt.barcode.table.span;

import java.util.EventListener;

public interface SpanListener extends EventListener {
	public void spanAdded(SpanEvent e);
	public void spanDeleted(SpanEvent e);
}
