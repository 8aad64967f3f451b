// Stand-in for the Mono for Android runtime's IGCUserPeer, a host that can't be had here: the
// interface by which the managed runtime's garbage collector keeps a peer's references alive.
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object reference);

    void monodroidClearReferences();
}
