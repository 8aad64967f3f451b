package me.brimeno.taskplus.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Target list adapter.
 */
public class TargetListAdapter extends BaseAdapter implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Registers this Java peer and its overridden methods with the managed runtime
    static {
        // There are four entries, one per native method, each name:JNI signature:handler ending in
        // a newline. A signature change on either side breaks the binding.
        __md_methods = "n_getItem:(I)Ljava/lang/Object;:GetGetItem_IHandler\nn_getCount:()I:GetGetCountHandler\nn_getItemId:(I)J:GetGetItemId_IHandler\nn_getView:(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetView_ILandroid_view_View_Landroid_view_ViewGroup_Handler\n";
        mono.android.Runtime.register("me.brimeno.taskplus.Adapters.TargetListAdapter, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                TargetListAdapter.class, __md_methods);
    }

    /**
     * The parameterless form activates the managed peer with an empty signature and no arguments,
     * only for an exact TargetListAdapter.
     */
    public TargetListAdapter() throws Throwable {
        if (getClass() == TargetListAdapter.class) {
            TypeManager.Activate("me.brimeno.taskplus.Adapters.TargetListAdapter, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    /**
     * The signature string names the managed Activity type from another assembly. The array passes
     * context in that one slot, so their order must agree.
     */
    public TargetListAdapter(Activity context) throws Throwable {
        if (getClass() == TargetListAdapter.class) {
            TypeManager.Activate("me.brimeno.taskplus.Adapters.TargetListAdapter, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "Android.App.Activity, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=84e04ff9cfb79065",
                    this, new Object[]{context});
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
        // convertView may be null or a previously returned row view. Both it and parent are passed
        // through unchanged.
        return n_getView(position, convertView, parent);
    }

    @Override
    public void monodroidAddReference(Object reference) {
        // The list is created on first use. Clearing a list that was never created does nothing.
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
