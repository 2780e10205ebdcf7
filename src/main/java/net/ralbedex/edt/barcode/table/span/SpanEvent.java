/*
 * Event that carries the SpanModel that raised it as its source, plus an optional Span that is
 * null when built with the one-argument constructor.
 */
package net.ralbedex.edt.barcode.table.span;

import java.util.EventObject;

public class SpanEvent extends EventObject{

	private static final long serialVersionUID = -8615270194976006509L;
	private Span span = null;
	
	public SpanEvent(SpanModel source, Span span) {
		super(source);
		this.span = span;
	}

	public SpanEvent(SpanModel source) {
		this(source, null);
	}
	
	public Span getSpan(){
		return this.span;
	}

}
