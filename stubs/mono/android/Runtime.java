// Stand-in for the Mono for Android runtime's mono.android.Runtime, a host that can't be had here.
// It binds nothing (the peers' n_ methods are Java); it only records which managed type name
// each peer class registered under, so that TypeManager can look it up.
package mono.android;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Runtime {
    static final Map<String, Class<?>> types = new ConcurrentHashMap<>();

    private Runtime() {
    }

    public static void register(String managedType, Class<?> javaType, String methods) {
        types.put(managedType, javaType);
    }
}
