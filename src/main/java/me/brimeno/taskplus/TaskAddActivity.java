/*
 * Adds a task. The user picks a target in a spinner and types a note, and a non-blank note is
 * saved to TaskDatabase before the screen closes. The form is inflated into the root_container
 * view, which must already exist once super.onCreate returns. onCreate forwards to the private
 * n_onCreate that the static block registers with the managed runtime.
 */
package me.brimeno.taskplus;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;

import me.brimeno.taskplus.ui.SimpleSinglePaneActivity;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Add new task activity.
 */
public class TaskAddActivity extends SimpleSinglePaneActivity implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Registers this Java peer and its overridden methods with the managed runtime
    static {
        // The single entry binds onCreate. A new overriding n_ method needs its own
        // newline-terminated entry here.
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n";
        mono.android.Runtime.register("me.brimeno.taskplus.TaskAddActivity, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                TaskAddActivity.class, __md_methods);
    }

    public TaskAddActivity() throws Throwable {
        // Only an exact TaskAddActivity is activated here, and "" with the empty array describes a
        // no-argument constructor.
        if (getClass() == TaskAddActivity.class) {
            TypeManager.Activate("me.brimeno.taskplus.TaskAddActivity, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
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
        // This must follow super.onCreate, because root_container is looked up among views already
        // present. Passing it as the parent attaches the inflated form to it.
        getLayoutInflater().inflate(R.layout.fragment_addtask, findViewById(R.id.root_container));
        Spinner target = findViewById(R.id.planets_spinner);
        EditText note = findViewById(R.id.edtnote);
        findViewById(R.id.updatebtn).setOnClickListener(v -> {
            // Only the note is checked: a note of spaces alone trims to empty, shows the warning
            // and saves nothing.
            if (note.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, R.string.blank_field_warning, Toast.LENGTH_SHORT).show();
                return;
            }
            try (TaskDatabase db = new TaskDatabase(this)) {
                db.addTask(target.getSelectedItem().toString(), note.getText().toString());
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
            // Reached only when addTask returned and the database closed without error; otherwise
            // the wrapped RuntimeException leaves the click handler first.
            finish();
        });
    }
}
