/*
 * Decodes HPACK header data from a byte source. readInt reads prefixed integers, and
 * readByteString reads literal or Huffman-coded strings. insertEntry and evictEntries keep a
 * dynamic table that getHeaderName consults after the static table. The table array fills from its
 * end toward the front, so headIndex+1 holds the newest entry and the last slot the oldest.
 * tableSize sums entry sizes against maxTableSizeLimit.
 */
package http2;

import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;
import okio.Source;
import trie.TrieNode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class HpackReader {
    
    public final BufferedSource source;
    public int maxTableSize;
    public int maxTableSizeLimit;
    public int entryCount;
    public int tableSize;
    
    /** Entries are stored sequentially, and may be copied when the array is expanded. */
    public HeaderEntry[] headerTable;
    
    /**
     * Gets every inserted entry, including one too large to be kept in the table.
     */
    public final ArrayList headerList = new ArrayList();
    public int headIndex;
    
    public HpackReader(Source source){
        this.headerTable = new HeaderEntry[8];
        this.headIndex = this.headerTable.length - 1;
        this.entryCount = 0;
        this.tableSize = 0;
        this.maxTableSize = 4096;
        this.maxTableSizeLimit = 4096;
        this.source = Okio.buffer(source);
    }
    
    /**
     * Walks from the oldest entry toward the front, dropping entries until their sizes add up to
     * at least recoverSize. It then slides the rest back by that many slots and advances
     * headIndex. For example, recoverSize 104 with oldest entries of 60 and 50 drops both and
     * returns 2. A non-positive request removes nothing.
     */
    public final int evictEntries(int recoverSize) {
        int entryToRemove = 0;
        if (recoverSize > 0) {
            for (int i = this.headerTable.length - 1; i >= this.headIndex && recoverSize > 0; i--) {
                recoverSize -= this.headerTable[i].size;
                this.tableSize -= this.headerTable[i].size;
                this.entryCount--;
                entryToRemove++;
            }
            HeaderEntry[] dst = this.headerTable;
            System.arraycopy(dst, this.headIndex + 1, dst, this.headIndex + 1 + entryToRemove, this.entryCount);
            this.headIndex += entryToRemove;
        }
        return entryToRemove;
    }
    
    public final ByteString getHeaderName(int index) throws IOException {
        HeaderEntry entail;
        // Indices below STATIC_ENTRIES.length name static entries, and higher ones count into the
        // dynamic table from its newest entry. The error message reports index+1.
        boolean inStaticTable = index >= 0 && index <= HeaderTables.STATIC_ENTRIES.length - 1;
        if (inStaticTable) {
            entail = HeaderTables.STATIC_ENTRIES[index];
            return entail.name;
        }
        int dynamicTableIndex = index - HeaderTables.STATIC_ENTRIES.length;
        int adjustedReferenceIndex = this.headIndex + 1 + dynamicTableIndex;
        if (adjustedReferenceIndex >= 0 && adjustedReferenceIndex < headerTable.length) {
            entail = this.headerTable[adjustedReferenceIndex];
            return entail.name;
        }
        throw new IOException("Header index too large " + (index + 1));
    }
    
    public final void insertEntry(HeaderEntry entail) {
        this.headerList.add(entail);
        int delta = entail.size;
        // An entry bigger than the whole limit empties the table and is not stored.
        if (delta > this.maxTableSizeLimit) {
            Arrays.fill(this.headerTable, null);
            this.headIndex = this.headerTable.length - 1;
            this.entryCount = 0;
            this.tableSize = 0;
            return;
        }
        // Frees just enough room. With tableSize 4000, an entry of 200 and a limit of 4096, oldest
        // entries totalling at least 104 bytes are evicted.
        evictEntries(this.tableSize + delta - this.maxTableSizeLimit);
        // When the array is full it doubles, and the old entries move to the back half. For
        // example, 8 full slots move to 8..15 of 16, and headIndex becomes 7.
        if (this.entryCount + 1 > this.headerTable.length) {
            HeaderEntry[] n = new HeaderEntry[(this.headerTable.length * 2)];
            System.arraycopy(this.headerTable, 0, n, this.headerTable.length, this.headerTable.length);
            this.headIndex = this.headerTable.length - 1;
            this.headerTable = n;
        }
        // New entries are filled in from the end of the table towards the front
        int index = this.headIndex;
        this.headIndex = index - 1;
        this.headerTable[index] = entail;
        this.entryCount++;
        this.tableSize += entail.size;
    }
    
    /** Reads a length-prefixed string, Huffman-decoded when the first byte's high bit is set. */
    public final ByteString readByteString() throws IOException {
        BufferedSource b = this.source;
        int firstByte = b.readByte() & 255;
        boolean huffmanDecode = (firstByte & 128) == 128;
        int length = readInt(firstByte, 127);
        if (huffmanDecode) {
            TokenManager huffmanCodec = TokenManager.INSTANCE;
            byte[] bytes = b.readByteArray(length);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            TrieNode root = huffmanCodec.root;
            TrieNode node = root;
            int current = 0;
            int availableBits = 0;
            for (int i = 0; i < bytes.length; i++) {
                // Each step looks up the top 8 unused bits of current in the present trie node. A
                // leaf emits its symbol and consumes only its terminalBits; an inner node consumes
                // all 8 and is descended into.
                current = (current << 8) | (bytes[i] & 255);
                availableBits += 8;
                while (availableBits >= 8) {
                    int shift = availableBits - 8;
                    node = ((TrieNode[]) node.children)[(current >>> shift) & 255];
                    if (node.children == null) {
                        out.write(node.symbol);
                        availableBits -= node.terminalBits;
                        node = root;
                        continue;
                    }
                    availableBits = shift;
                }
            }
            // The leftover bits are left-aligned into an 8-bit index. Decoding stops at an inner
            // node or at a code longer than the bits left, which treats those bits as padding.
            while (availableBits > 0) {
                TrieNode child = ((TrieNode[]) node.children)[(current << (8 - availableBits)) & 255];
                if (child.children != null) {
                    break;
                }
                if (child.terminalBits > availableBits) {
                    break;
                }
                out.write(child.symbol);
                availableBits -= child.terminalBits;
                node = root;
            }
            return ByteString.of(out.toByteArray());
        }
        return b.readByteString(length);
    }
    
    /** Reads an integer encoded with the given prefix mask and 7-bit continuation bytes. */
    public final int readInt(int firstByte, int prefixMask) throws IOException {
        // For example, with mask 31, the bytes 31, 154 and 10 give 31 + 26 + (10 << 7) = 1337.
        int prefix = firstByte & prefixMask;
        if (prefix < prefixMask) {
            return prefix;
        }
        
        long result = prefixMask;
        
        int shift = 0;
        while (true) {
            int b = this.source.readByte() & 255;
            result += (long) (b & 127) << shift;
            // Throws IllegalStateException once the value passes Integer.MAX_VALUE or would need
            // more than five continuation bytes.
            if (result > Integer.MAX_VALUE) {
                throw new IllegalStateException("HPACK integer too large");
            }
            if ((b & 128) == 0) {
                return (int) result;
            }
            shift += 7;
            if (shift > 28) {
                throw new IllegalStateException("HPACK integer too long");
            }
        }
    }
    
}
