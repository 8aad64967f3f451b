/*
 * Backs a list of tasks, each a ContentValues row with an id, a target, a note and an optional
 * rating. setTasks swaps in a new list and notifies observers so the list redraws. getCount,
 * getItem, getItemId and getView forward to private n_ methods that read the current list, and the
 * static block registers those methods with the managed runtime.
 */
package me.brimeno.taskplus.adapters;

import android.content.ContentValues;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.brimeno.taskplus.R;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * List of tasks adapter.
 */
public class TasksListAdapter extends BaseAdapter implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;
    /**
     * Starts empty, so before any setTasks call the adapter reports zero rows.
     */
    List<ContentValues> tasks = new ArrayList<>();

    // Registers this Java peer and its overridden methods with the managed runtime
    static {
        // There are four entries, one per n_ method. The getView signature lists its three
        // parameter types in declaration order, and that order must match.
        __md_methods = "n_getItem:(I)Ljava/lang/Object;:GetGetItem_IHandler\nn_getCount:()I:GetGetCountHandler\nn_getItemId:(I)J:GetGetItemId_IHandler\nn_getView:(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetView_ILandroid_view_View_Landroid_view_ViewGroup_Handler\n";
        mono.android.Runtime.register("me.brimeno.taskplus.Adapters.TasksListAdapter, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                TasksListAdapter.class, __md_methods);
    }

    public TasksListAdapter() throws Throwable {
        // Activation happens only for a TasksListAdapter itself, with no constructor arguments.
        if (getClass() == TasksListAdapter.class) {
            TypeManager.Activate("me.brimeno.taskplus.Adapters.TasksListAdapter, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public Object getItem(int position) {
        return n_getItem(position);
    }

    @Override
    public int getCount() {
        return n_getCount();
    }

    @Override
    public long getItemId(int position) {
        return n_getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return n_getView(position, convertView, parent);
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

    /** Shows these tasks, each a row of the task store. */
    public void setTasks(List<ContentValues> tasks) {
        // The caller's list is kept by reference, not copied, so the adapter reads whatever that
        // list holds at each call.
        this.tasks = tasks;
        notifyDataSetChanged();
    }

    private int n_getCount() {
        return tasks.size();
    }

    private Object n_getItem(int position) {
        return tasks.get(position);
    }

    private long n_getItemId(int position) {
        // Every row must carry an "id" convertible to a long, since the Long from getAsLong is
        // unboxed and a null would throw.
        return tasks.get(position).getAsLong("id");
    }

    private View n_getView(int position, View convertView, ViewGroup parent) {
        // A row view is reused when given. Otherwise simple_list_item_2 supplies two lines: text1
        // for the target and text2 for the note.
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        ContentValues task = tasks.get(position);
        // getAsFloat gives null when the row has no rating, and that selects the plain note. For
        // example, a row with note "Buy milk" and rating 4.0 fills text2 from task_rated with
        // those two values, while a row with no rating shows "Buy milk" alone.
        Float rating = task.getAsFloat("rating");
        ((TextView) row.findViewById(android.R.id.text1)).setText(task.getAsString("target"));
        ((TextView) row.findViewById(android.R.id.text2)).setText(rating == null ? task.getAsString("note")
                : parent.getContext().getString(R.string.task_rated, task.getAsString("note"), rating));
        return row;
    }
}
