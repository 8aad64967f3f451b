// Stand-in for the Mono for Android runtime's mono.android.TypeManager, a host that can't be had
// here. Activating a peer creates no managed object; it checks that the peer's class registered
// under the managed type name it activates with, as the runtime needs to find that type.
package mono.android;

public final class TypeManager {
    private TypeManager() {
    }

    /**
     * Signature and args go unused here, unlike the runtime, which picks the managed constructor
     * by them.
     */
    public static void Activate(String managedType, String signature, Object instance, Object[] args) {
        Class<?> type = Runtime.types.get(managedType);
        if (type == null || !type.isInstance(instance)) {
            throw new IllegalStateException("No peer registered as " + managedType);
        }
    }
}
