// Stand-in for Firebase's component discovery service (not served).
package com.google.firebase.components;

public class ComponentDiscoveryService {
}
