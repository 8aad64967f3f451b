/*
 * For each peer in the array, checks two things. First, its __md_methods string lists exactly the
 * class's own private n_ methods with matching JNI descriptors. Second, refList keeps a reference
 * added through IGCUserPeer until monodroidClearReferences empties it. A host FragmentActivity
 * supplies the context and fragment manager that two constructors need, and it is also the stored
 * reference.
 */
package me.brimeno.taskplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.brimeno.taskplus.adapters.TargetListAdapter;
import me.brimeno.taskplus.adapters.TasksListAdapter;
import me.brimeno.taskplus.ui.SimpleSinglePaneActivity;
import mono.android.IGCUserPeer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PeersTest {
    @Test
    public void everyPeerRegistersItsMethodsActivatesAndKeepsReferencesUntilCleared() throws Throwable {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Constructing each peer runs its static registration and its own-class activation guard.
        Object[] peers = {new SplashScreen(), new LoginScreen(), new BaseActivity(), new SimpleSinglePaneActivity(),
                new TaskActivity(), new TargetActivity(), new TaskAddActivity(), new TaskFeedbackActivity(),
                new TasksFragment(), new TargetsFragment(), new TasksListAdapter(), new TargetListAdapter(host),
                new TaskActivity_HomePagerAdapter(host.getSupportFragmentManager()),
                new TaskDatabase(RuntimeEnvironment.getApplication())};
        for (Object peer : peers) {
            Class<?> type = peer.getClass();
            // getDeclaredField sees only fields the class itself declares, so each subclass of
            // BaseActivity must declare its own __md_methods and refList.
            Field md = type.getDeclaredField("__md_methods");
            md.setAccessible(true);
            Set<String> registered = new HashSet<>();
            // split drops the trailing empty string left by the final newline, so no blank entry
            // is added.
            for (String entry : ((String) md.get(null)).split("\n")) {
                // Cuts off the handler name after the last colon, so
                // n_onResume:()V:GetOnResumeHandler becomes n_onResume:()V.
                registered.add(entry.substring(0, entry.lastIndexOf(':')));
            }
            Set<String> declared = new HashSet<>();
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().startsWith("n_")) {
                    // The descriptor for void n_onCreate(Bundle) is (Landroid/os/Bundle;)V, so
                    // both the name and the signature must match the registered entry.
                    declared.add(method.getName() + ":"
                            + MethodType.methodType(method.getReturnType(), method.getParameterTypes()).toMethodDescriptorString());
                }
            }
            // The test fails on a registered entry with no such method, or on an n_ method left
            // unregistered.
            assertEquals(type.getName(), declared, registered);

            Field refList = type.getDeclaredField("refList");
            refList.setAccessible(true);
            ((IGCUserPeer) peer).monodroidAddReference(host);
            // ArrayList equals List.of element by element, so exactly one reference must be held.
            assertEquals(type.getName(), List.of(host), refList.get(peer));
            ((IGCUserPeer) peer).monodroidClearReferences();
            // The list is still non-null here, because clearing only empties it.
            assertTrue(((List<?>) refList.get(peer)).isEmpty());
        }
    }
}
