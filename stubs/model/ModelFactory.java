// Stand-in for a Glide internal (model loader factory).
package model;

public interface ModelFactory {
}
