// Stand-in for a firebase-database-collection internal (LLRBNode.Color).
package collections.persistent;

public enum NodeColor {
    BLACK
}
