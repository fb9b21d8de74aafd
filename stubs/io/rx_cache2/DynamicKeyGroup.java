// Compile-only stand-in for RxCache's DynamicKeyGroup: a parameter type in the app's model/cache provider interfaces.
package io.rx_cache2;

public class DynamicKeyGroup {
}
