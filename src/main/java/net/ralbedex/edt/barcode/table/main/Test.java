/*
 * Declares an empty class with no fields or methods.
 */
package net.ralbedex.edt.barcode.table.main;

public class Test {
}
