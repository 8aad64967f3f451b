/*
 * Activity that sets the activity_singlepane_empty layout and turns on the action bar's Up arrow.
 * A press on that arrow arrives as the home item, and BaseActivity starts the manifest parent and
 * finishes. Its one callback runs through a private n_ method listed for the managed runtime.
 */
package me.brimeno.taskplus.ui;

import android.os.Bundle;

import java.util.ArrayList;

import me.brimeno.taskplus.BaseActivity;
import me.brimeno.taskplus.R;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * An activity showing one pane in its root_container, with Up shown.
 */
public class SimpleSinglePaneActivity extends BaseActivity implements IGCUserPeer {
    static final String __md_methods;
    /**
     * Hides BaseActivity's refList; this class's reference overrides use only this field.
     */
    ArrayList refList;

    // Registers this Java peer and its overridden methods with the managed runtime
    static {
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n";
        // The managed type name spells the namespace UI while the Java package is ui; the Activate
        // call below passes the same string.
        mono.android.Runtime.register("me.brimeno.taskplus.UI.SimpleSinglePaneActivity, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                SimpleSinglePaneActivity.class, __md_methods);
    }

    public SimpleSinglePaneActivity() throws Throwable {
        // Activates only for the exact class, so a subclass activates its own managed type
        // instead.
        if (getClass() == SimpleSinglePaneActivity.class) {
            TypeManager.Activate("me.brimeno.taskplus.UI.SimpleSinglePaneActivity, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        n_onCreate(bundle);
    }

    @Override
    public void monodroidAddReference(Object reference) {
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
        setContentView(R.layout.activity_singlepane_empty);
        // Shows the Up arrow; its presses come in as android.R.id.home and are handled by
        // BaseActivity.
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
