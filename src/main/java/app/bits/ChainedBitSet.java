/*
 * Stores a growable bit sequence as a chain of links: next holds bits 0 to 63 of one link, and
 * bits holds the link for the following 64, which ensureNext creates on demand with type 1. Index
 * methods recurse down the chain with i - 64 until the index falls inside one word. insertBit and
 * removeBit shift every bit after the index by one place and pass the bit that crosses a word
 * boundary between neighbouring links, so order is kept across links. When bits holds some other
 * object, next instead serves as the value that runGuarded compares against.
 */
package app.bits;

import eb.c_2;
import fb.r_2;

public final class ChainedBitSet {
    public final int type;
    public Object bits;
    public long next;

    @Override
    public final String toString() {
        // Type 1 prints the higher links first, then "xx", then this word in binary without
        // leading zeros; every other type falls back to Object.toString.
        switch (this.type) {
            case 1:
                if (this.bits == null) {
                    return Long.toBinaryString(this.next);
                }
                return ((ChainedBitSet) this.bits).toString() + "xx" + Long.toBinaryString(this.next);
            default:
                return super.toString();
        }
    }

    public final boolean getBit(int i) {
        if (i >= 64) {
            // Reading past this word still creates the next link, so even getBit can lengthen the
            // chain.
            ensureNext();
            return ((ChainedBitSet) this.bits).getBit(i - 64);
        }
        return (this.next & (1L << i)) != 0;
    }

    public final void setBit(int i) {
        if (i >= 64) {
            ensureNext();
            ((ChainedBitSet) this.bits).setBit(i - 64);
        } else {
            this.next = this.next | (1L << i);
        }
    }

    public final void ensureNext() {
        if (this.bits == null) {
            this.bits = new ChainedBitSet(1);
        }
    }

    public final void insertBit(int i, boolean value) {
        if (i >= 64) {
            ensureNext();
            ((ChainedBitSet) this.bits).insertBit(i - 64, value);
            return;
        }
        long current = this.next;
        // The top bit is pushed out and carried into the chained set.
        boolean carry = (Long.MIN_VALUE & current) != 0;
        // Example: next = 0b101 and insertBit(1, true); bits 2 and up shift to 0b1000, bit 0
        // stays, and setting bit 1 gives 0b1011.
        long lowMask = (1L << i) - 1;
        this.next = ((current & (~lowMask)) << 1) | (current & lowMask);
        if (value) {
            setBit(i);
        } else {
            clearBit(i);
        }
        // Even a false carry is pushed when a link exists, because inserting at index 0 there
        // shifts that link's bits up as well.
        if (carry || this.bits != null) {
            ensureNext();
            ((ChainedBitSet) this.bits).insertBit(0, carry);
        }
    }

    /**
     * Counts the set bits at positions below i across the chain; with no further link, any i of 64
     * or more counts the whole word.
     */
    public final int countBitsBefore(int i) {
        if ((ChainedBitSet) this.bits == null) {
            long current = this.next;
            if (i >= 64) {
                return Long.bitCount(current);
            }
            return Long.bitCount(current & ((1L << i) - 1));
        }
        if (i >= 64) {
            return Long.bitCount(this.next) + ((ChainedBitSet) this.bits).countBitsBefore(i - 64);
        }
        return Long.bitCount(this.next & ((1L << i) - 1));
    }

    public final boolean removeBit(int i) {
        if (i >= 64) {
            ensureNext();
            return ((ChainedBitSet) this.bits).removeBit(i - 64);
        }
        long mask = 1L << i;
        long current = this.next;
        boolean wasSet = (current & mask) != 0;
        long cleared = current & (~mask);
        this.next = cleared;
        // Example: next = 0b1011 and removeBit(1) returns true and leaves 0b101; the rotated part
        // always has a clear bit 63, which the next link may refill.
        long lowMask = mask - 1;
        // Bits above the removed one move down by one place.
        this.next = (cleared & lowMask) | Long.rotateRight((~lowMask) & cleared, 1);
        if (this.bits != null) {
            // The lowest bit of the chained set moves into the top bit here.
            if (((ChainedBitSet) this.bits).getBit(0)) {
                setBit(63);
            }
            ((ChainedBitSet) this.bits).removeBit(0);
        }
        return wasSet;
    }

    public final void clearBit(int i) {
        if (i >= 64) {
            // Unlike setBit, clearing past the end of the chain creates no link, since such bits
            // already read as zero.
            if (this.bits != null) {
                ((ChainedBitSet) this.bits).clearBit(i - 64);
            }
        } else {
            this.next = this.next & (~(1L << i));
        }
    }

    /**
     * Zeroes every link but keeps the chain's length.
     */
    public final void clearAll() {
        this.next = 0L;
        if (this.bits != null) {
            ((ChainedBitSet) this.bits).clearAll();
        }
    }

    /**
     * Requires bits to hold a c_2. It calls e() on its f field and runs the callback only when its
     * j field equals next; otherwise it logs through r_2.b and returns without running it.
     */
    public final void runGuarded(Runnable runnable) {
        ((c_2) this.bits).f.e();
        if (((c_2) this.bits).j != this.next) {
            r_2.b(1, ((c_2) this.bits).getClass().getSimpleName(), "stream callback skipped by CloseGuardedRunner.");
            return;
        }
        runnable.run();
    }

    public ChainedBitSet(Object bits, long next, int type) {
        this.type = type;
        this.bits = bits;
        this.next = next;
    }

    /**
     * Type 2 stores t5.c_2.REASON_UNKNOWN in bits; any other type leaves bits null, which is how
     * ensureNext builds type-1 links.
     */
    public ChainedBitSet(int type) {
        this.type = type;
        switch (type) {
            case 2:
                this.next = 0L;
                this.bits = t5.c_2.REASON_UNKNOWN;
                return;
            default:
                this.next = 0L;
                return;
        }
    }
}
