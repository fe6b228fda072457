package http2;

import gg.k_2;

public final class HpackWriter {
    
    public HeaderEntry[] dynamicTable;
    public int headerCount;
    public int dynamicTableByteCount;
    public final k_2 out;
    public int headIndex;
    
    public HpackWriter(k_2 out){
        this.dynamicTable = new HeaderEntry[8];
        this.headIndex = this.dynamicTable.length - 1;
        this.dynamicTableByteCount = 0;
        this.out = out;
    }
    
    /** Writes an integer with the given prefix mask, followed by 7-bit continuation bytes. */
    public final void writeInt(int value, int prefixMask, int bits) {
        // bits holds the flag bits that share the first byte. With mask 31, 1337 is written as 31,
        // 154, 10, while 10 fits in a single byte.
        if (value < prefixMask) {
            this.out.o0(bits | value);
            return;
        }
        this.out.o0(prefixMask | bits);
        int j = value - prefixMask;
        while (j >= 128) {
            this.out.o0(0x80 | (j & 0x7F));
            j >>>= 7;
        }
        this.out.o0(j);
    }
}
