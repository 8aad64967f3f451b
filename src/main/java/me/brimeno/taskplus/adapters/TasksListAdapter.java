package me.brimeno.taskplus.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * List of tasks adapter.
 */
public class TasksListAdapter extends BaseAdapter implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Registers this Java peer and its overridden methods with the managed runtime
    static {
        // There are four entries, one per native method. The getView signature lists its three
        // parameter types in declaration order, and that order must match.
        __md_methods = "n_getItem:(I)Ljava/lang/Object;:GetGetItem_IHandler\nn_getCount:()I:GetGetCountHandler\nn_getItemId:(I)J:GetGetItemId_IHandler\nn_getView:(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetView_ILandroid_view_View_Landroid_view_ViewGroup_Handler\n";
        mono.android.Runtime.register("me.brimeno.taskplus.Adapters.TasksListAdapter, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                TasksListAdapter.class, __md_methods);
    }

    public TasksListAdapter() throws Throwable {
        // This is the only constructor. It activates with an empty signature and no arguments, and
        // only for an exact TasksListAdapter.
        if (getClass() == TasksListAdapter.class) {
            TypeManager.Activate("me.brimeno.taskplus.Adapters.TasksListAdapter, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public Object getItem(int position) {
        // Callers pass a position from 0 to getCount() minus one.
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
        // convertView may be null or a recycled row view. It is passed through unchanged.
        return n_getView(position, convertView, parent);
    }

    @Override
    public void monodroidAddReference(Object reference) {
        // Added references stay reachable from this adapter until cleared, duplicates included.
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

    private native int n_getCount();

    private native Object n_getItem(int position);

    private native long n_getItemId(int position);

    private native View n_getView(int position, View convertView, ViewGroup parent);
}
