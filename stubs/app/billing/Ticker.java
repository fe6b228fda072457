// Stand-in for a gRPC internal (Ticker).
package app.billing;

public interface Ticker {
    long read();
}
