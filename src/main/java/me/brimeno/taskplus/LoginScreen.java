/*
 * Shows a sign-in form and, once both fields hold non-blank text, opens TaskActivity and closes
 * itself. The Android onCreate callback forwards to a private n_onCreate, which the static block
 * binds by name for the managed runtime. The peer also keeps the objects the runtime hands it
 * until it is told to clear them.
 */
package me.brimeno.taskplus;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class LoginScreen extends BaseActivity implements IGCUserPeer {
    /**
     * Each entry is name:JNI signature:handler, ending in a newline. Every n_ method below
     * needs an entry, or the call cannot be bound.
     */
    static final String __md_methods;
    /**
     * Stays null until the first monodroidAddReference call creates it, and it keeps each added
     * object reachable from this peer.
     */
    ArrayList refList;

    // Registers this Java peer and its overridden methods with the managed runtime
    static {
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n";
        mono.android.Runtime.register("me.brimeno.taskplus.LoginScreen, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                LoginScreen.class, __md_methods);
    }

    public LoginScreen() throws Throwable {
        // Activation runs only when the object is exactly this class, so a subclass instance skips
        // it here. The empty string and empty array describe a constructor with no arguments.
        if (getClass() == LoginScreen.class) {
            TypeManager.Activate("me.brimeno.taskplus.LoginScreen, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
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
        setContentView(R.layout.loginscreen);
        EditText username = findViewById(R.id.txtusername);
        EditText password = findViewById(R.id.txtpassword);
        findViewById(R.id.btnLogin).setOnClickListener(v -> {
            // Trimming makes whitespace-only input count as blank, so a username of three spaces
            // shows the warning and stops here.
            if (username.getText().toString().trim().isEmpty() || password.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, R.string.blank_field_warning, Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(new Intent(this, TaskActivity.class));
            // Finishing after the start takes this screen off the back stack, so Back from
            // TaskActivity does not return to the form.
            finish();
        });
    }
}
