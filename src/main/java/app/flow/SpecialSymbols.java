/*
 * Three named Symbol markers for null, uninitialized and done, each a distinct object separate
 * from any real value.
 */
package app.flow;

import kotlinx.coroutines.internal.Symbol;

public abstract class SpecialSymbols {
    public static final Symbol nullSymbol =
            new Symbol("NULL");
    public static final Symbol uninitializedSymbol =
            new Symbol("UNINITIALIZED");
    public static final Symbol doneSymbol = new Symbol("DONE");
}
