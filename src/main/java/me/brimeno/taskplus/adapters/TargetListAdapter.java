/*
 * Lists target names, one plain text row per entry of the planets_array string resource. The
 * Activity constructor loads the array once. getCount, getItem, getItemId and getView each forward
 * to a private n_ method that reads the array, and the static block registers each of these
 * methods with the managed runtime. A row view is reused whenever the list supplies one.
 */
package me.brimeno.taskplus.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import me.brimeno.taskplus.R;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Target list adapter.
 */
public class TargetListAdapter extends BaseAdapter implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;
    /**
     * Filled only by the Activity constructor and never changed afterwards; with the no-argument
     * constructor it stays null.
     */
    String[] targets;

    // Registers this Java peer and its overridden methods with the managed runtime
    static {
        // There are four entries, one per n_ method, each name:JNI signature:handler ending in
        // a newline. A signature change on either side breaks the binding.
        __md_methods = "n_getItem:(I)Ljava/lang/Object;:GetGetItem_IHandler\nn_getCount:()I:GetGetCountHandler\nn_getItemId:(I)J:GetGetItemId_IHandler\nn_getView:(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetView_ILandroid_view_View_Landroid_view_ViewGroup_Handler\n";
        mono.android.Runtime.register("me.brimeno.taskplus.Adapters.TargetListAdapter, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                TargetListAdapter.class, __md_methods);
    }

    public TargetListAdapter() throws Throwable {
        // Exact-class guard: the empty strings stand for the managed no-argument constructor.
        if (getClass() == TargetListAdapter.class) {
            TypeManager.Activate("me.brimeno.taskplus.Adapters.TargetListAdapter, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    public TargetListAdapter(Activity context) throws Throwable {
        // Loaded before the guard, so a subclass instance gets the array too.
        targets = context.getResources().getStringArray(R.array.planets_array);
        if (getClass() == TargetListAdapter.class) {
            // Names the managed Activity type, so the managed constructor receives the same
            // context as its single argument.
            TypeManager.Activate("me.brimeno.taskplus.Adapters.TargetListAdapter, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "Android.App.Activity, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=84e04ff9cfb79065",
                    this, new Object[]{context});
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

    private int n_getCount() {
        return targets.length;
    }

    private Object n_getItem(int position) {
        return targets[position];
    }

    private long n_getItemId(int position) {
        // The position doubles as the id, which stays stable because targets never changes: the
        // third row always has id 2.
        return position;
    }

    private View n_getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as is. Otherwise simple_list_item_1 is inflated with
        // attachToRoot false, leaving the parent to add the row. Its text1 is then set, so
        // position 0 shows the first array entry.
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(targets[position]);
        return row;
    }
}
