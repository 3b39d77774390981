// Stand-in for AndroidVideoCache's CacheListener (not served); the app's implementer defines no method.
package com.danikula.videocache;

public interface CacheListener {
}
