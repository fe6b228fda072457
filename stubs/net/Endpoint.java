// Stand-in for an HTTP library internal (endpoint with its protocol).
package net;

public class Endpoint {
    public Enum protocol;
}
