// Stand-in for a gRPC-okhttp internal (Huffman codec).
package http2;

import trie.TrieNode;

public final class TokenManager {
    public static final TokenManager INSTANCE = new TokenManager();
    public final TrieNode root = new TrieNode();
}
