/*
 * Shows one target's name, taken from the "target" intent extra, together with a count of its
 * tasks read from TaskDatabase and worded for singular or plural. Up navigation leads to
 * TaskActivity through getSupportParentActivityIntent. Both callbacks forward to private n_
 * methods that the static block registers with the managed runtime.
 */
package me.brimeno.taskplus;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class TargetActivity extends BaseActivity implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Registers this Java peer and its overridden methods with the managed runtime
    static {
        // There are two entries, one per n_ method. Each signature must match its declaration
        // exactly, including the Intent return type.
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_getSupportParentActivityIntent:()Landroid/content/Intent;:GetGetSupportParentActivityIntentHandler\n";
        mono.android.Runtime.register("me.brimeno.taskplus.TargetActivity, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                TargetActivity.class, __md_methods);
    }

    public TargetActivity() throws Throwable {
        // Activation happens only for an exact TargetActivity instance, and the empty strings mean
        // no constructor arguments.
        if (getClass() == TargetActivity.class) {
            TypeManager.Activate("me.brimeno.taskplus.TargetActivity, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        n_onCreate(bundle);
    }

    @Override
    public Intent getSupportParentActivityIntent() {
        // The n_ method's result is returned unchanged.
        return n_getSupportParentActivityIntent();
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

    private Intent n_getSupportParentActivityIntent() {
        // A new explicit intent is built on each call, so Up always goes to TaskActivity,
        // whichever screen opened this one.
        return new Intent(this, TaskActivity.class);
    }

    private void n_onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.targetactivity);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        String target = getIntent().getStringExtra("target");
        ((TextView) findViewById(R.id.title)).setText(target);
        // The database is closed when the block ends, even if counting fails. Any Throwable from
        // opening, counting or closing is wrapped in a RuntimeException, because onCreate can
        // declare no checked exceptions.
        try (TaskDatabase db = new TaskDatabase(this)) {
            // count is used twice, first to pick the plural form and then as the format argument,
            // so a count of 3 selects the plural text and fills it in with 3.
            int count = db.countTasks(target);
            ((TextView) findViewById(R.id.task_count)).setText(getResources().getQuantityString(R.plurals.target_tasks, count, count));
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
