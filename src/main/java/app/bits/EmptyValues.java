/*
 * Shared constants: a type-0 ChainedBitSet with next set to Long.MIN_VALUE, plus a fresh
 * ProcessHelper.
 */
package app.bits;

import app.billing.ProcessHelper;

public final class EmptyValues {

    public static final ChainedBitSet emptyBits = new ChainedBitSet("", Long.MIN_VALUE, 0);
    public static final ProcessHelper emptyCollection = new ProcessHelper();
}
