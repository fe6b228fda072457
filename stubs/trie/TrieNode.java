// Stand-in for a gRPC-okhttp internal (Huffman trie node).
package trie;

public class TrieNode {
    public Object children;
    public int symbol;
    public int terminalBits;
}
