/*
 * List page of stored tasks. An empty TasksListAdapter is set in onCreate. Each onResume opens a
 * TaskDatabase, hands all its rows to the adapter and closes it, so tasks added or rated in other
 * activities appear on return. Tapping a row opens TaskFeedbackActivity with the row's list id as
 * the long extra "task_id". onCreate must run before onResume, because onResume casts the adapter
 * set there.
 */
package me.brimeno.taskplus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import me.brimeno.taskplus.adapters.TasksListAdapter;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * The home pager's tasks page: the stored tasks, reloaded each time the page resumes.
 */
public class TasksFragment extends ListFragment implements IGCUserPeer {
    static final String __md_methods;
    /**
     * Created on the first added reference; clearing empties it but keeps the list.
     */
    ArrayList refList;

    // Registers this Java peer and its overridden methods with the managed runtime
    static {
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onResume:()V:GetOnResumeHandler\nn_onListItemClick:(Landroid/widget/ListView;Landroid/view/View;IJ)V:GetOnListItemClick_Landroid_widget_ListView_Landroid_view_View_IJHandler\n";
        mono.android.Runtime.register("me.brimeno.taskplus.TasksFragment, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                TasksFragment.class, __md_methods);
    }

    public TasksFragment() throws Throwable {
        // Activates only for the exact class, so a subclass activates its own managed type
        // instead.
        if (getClass() == TasksFragment.class) {
            TypeManager.Activate("me.brimeno.taskplus.TasksFragment, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        n_onCreate(bundle);
    }

    @Override
    public void onResume() {
        n_onResume();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        n_onListItemClick(l, v, position, id);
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
        try {
            setListAdapter(new TasksListAdapter());
        } catch (Throwable e) {
            // Any Throwable from building the adapter is rethrown unchecked to fit onCreate's
            // signature.
            throw new RuntimeException(e);
        }
    }

    private void n_onResume() {
        // Fragment requires super.onResume to be called, and the list view exists by this point.
        super.onResume();
        // The rows are copied into ContentValues before the helper closes, so the adapter holds no
        // open cursor. A Throwable from the TaskDatabase constructor is rethrown unchecked.
        try (TaskDatabase db = new TaskDatabase(getActivity())) {
            ((TasksListAdapter) getListAdapter()).setTasks(db.getTasks());
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    private void n_onListItemClick(ListView l, View v, int position, long id) {
        // Sends the ListView's item id for the row, not its position; TaskActivityTest checks that
        // the extra equals getItemIdAtPosition.
        startActivity(new Intent(getActivity(), TaskFeedbackActivity.class).putExtra("task_id", id));
    }
}
