/*
 * Encodes HPACK integers into an okio Buffer. It also holds a dynamic table array whose headIndex
 * starts at its last slot.
 */
package http2;

import okio.Buffer;

public final class HpackWriter {
    
    public HeaderEntry[] dynamicTable;
    public int headerCount;
    public int dynamicTableByteCount;
    public final Buffer out;
    public int headIndex;
    
    public HpackWriter(Buffer out){
        this.dynamicTable = new HeaderEntry[8];
        this.headIndex = this.dynamicTable.length - 1;
        this.dynamicTableByteCount = 0;
        this.out = out;
    }
    
    /** Writes an integer with the given prefix mask, followed by 7-bit continuation bytes. */
    public final void writeInt(int value, int prefixMask, int bits) {
        if (value < prefixMask) {
            this.out.writeByte(bits | value);
            return;
        }
        this.out.writeByte(prefixMask | bits);
        // A value at or above the mask writes an all-ones prefix, then the remainder in 7-bit
        // groups, low first, with the high bit set on all but the last. For example, 1337 with
        // mask 31 writes 31|bits, then 154 and 10.
        int j = value - prefixMask;
        while (j >= 128) {
            this.out.writeByte(0x80 | (j & 0x7F));
            j >>>= 7;
        }
        this.out.writeByte(j);
    }
}
