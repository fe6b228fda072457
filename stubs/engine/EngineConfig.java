// Stand-in for a library internal (engine configuration).
package engine;

public class EngineConfig {
}
