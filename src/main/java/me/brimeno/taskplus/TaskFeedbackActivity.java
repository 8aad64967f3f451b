/*
 * Collects feedback for one task. When the submit button is pressed, a rating and free-text
 * comments are written to TaskDatabase against the "task_id" intent extra, and then the screen
 * closes. The form is inflated into root_container after super.onCreate, and onCreate forwards to
 * the private n_onCreate that the static block registers with the managed runtime.
 */
package me.brimeno.taskplus;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RatingBar;

import java.util.ArrayList;

import me.brimeno.taskplus.ui.SimpleSinglePaneActivity;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class TaskFeedbackActivity extends SimpleSinglePaneActivity implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Registers this Java peer and its overridden methods with the managed runtime
    static {
        // The single entry binds onCreate. A new overriding n_ method needs its own
        // newline-terminated entry here.
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n";
        mono.android.Runtime.register("me.brimeno.taskplus.TaskFeedbackActivity, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                TaskFeedbackActivity.class, __md_methods);
    }

    public TaskFeedbackActivity() throws Throwable {
        // Activation runs only for an exact TaskFeedbackActivity, with no constructor arguments.
        if (getClass() == TaskFeedbackActivity.class) {
            TypeManager.Activate("me.brimeno.taskplus.TaskFeedbackActivity, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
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
        // This must follow super.onCreate, since root_container is looked up in the views present
        // by then. Giving it as the parent attaches the form.
        getLayoutInflater().inflate(R.layout.sessionfeedbackactivity, findViewById(R.id.root_container));
        RatingBar rating = findViewById(R.id.rating_bar);
        EditText comments = findViewById(R.id.session_feedback_comments);
        findViewById(R.id.submit_feedback_button).setOnClickListener(v -> {
            // Nothing is validated here: empty comments are passed as an empty string, and a
            // missing task_id extra yields -1.
            try (TaskDatabase db = new TaskDatabase(this)) {
                db.setFeedback(getIntent().getLongExtra("task_id", -1), rating.getRating(), comments.getText().toString());
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
            // Runs only once setFeedback returned and the database closed. A Throwable from either
            // is rethrown wrapped in a RuntimeException before this line.
            finish();
        });
    }
}
