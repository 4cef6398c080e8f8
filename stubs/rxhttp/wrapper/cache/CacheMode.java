// Stand-in for RxHttp's cache mode enum.
package rxhttp.wrapper.cache;

public enum CacheMode {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
