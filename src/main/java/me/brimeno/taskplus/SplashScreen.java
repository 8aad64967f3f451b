/*
 * Shows no layout of its own: on creation it starts LoginScreen and finishes at once. onCreate
 * forwards to the private n_onCreate, which the static block binds for the managed runtime.
 */
package me.brimeno.taskplus;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Splash Screen.
 */
public class SplashScreen extends BaseActivity implements IGCUserPeer {
    /**
     * There is one newline-terminated name:signature:handler entry per n_ method. The single
     * entry here matches n_onCreate.
     */
    static final String __md_methods;
    ArrayList refList;

    // Registers this Java peer and its overridden methods with the managed runtime
    static {
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n";
        mono.android.Runtime.register("me.brimeno.taskplus.SplashScreen, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                SplashScreen.class, __md_methods);
    }

    public SplashScreen() throws Throwable {
        // Only an instance of exactly this class is activated here, and the empty type list and
        // empty array match a no-argument constructor.
        if (getClass() == SplashScreen.class) {
            TypeManager.Activate("me.brimeno.taskplus.SplashScreen, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        n_onCreate(bundle);
    }

    @Override
    public void monodroidAddReference(Object reference) {
        // The list is made lazily, so a clear before any add finds null and does nothing.
        if (refList == null) {
            refList = new ArrayList<>();
        }
        refList.add(reference);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            refList.clear();
        }
    }

    private void n_onCreate(Bundle bundle) {
        super.onCreate(bundle);
        startActivity(new Intent(this, LoginScreen.class));
        // Finishing right after startActivity keeps the splash off the back stack, so Back from
        // the login screen does not return here.
        finish();
    }
}
