/*
 * List page of target names supplied by TargetListAdapter. The adapter is set once in onCreate.
 * Tapping a row opens TargetActivity with that row's item, cast to String, as the "target" extra.
 */
package me.brimeno.taskplus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import me.brimeno.taskplus.adapters.TargetListAdapter;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * The home pager's targets page: the target names of planets_array.
 */
public class TargetsFragment extends ListFragment implements IGCUserPeer {
    static final String __md_methods;
    /**
     * Created on the first added reference; clearing empties it but keeps the list.
     */
    ArrayList refList;

    // Registers this Java peer and its overridden methods with the managed runtime
    static {
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onListItemClick:(Landroid/widget/ListView;Landroid/view/View;IJ)V:GetOnListItemClick_Landroid_widget_ListView_Landroid_view_View_IJHandler\n";
        mono.android.Runtime.register("me.brimeno.taskplus.TargetsFragment, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                TargetsFragment.class, __md_methods);
    }

    public TargetsFragment() throws Throwable {
        // Activates only for the exact class, so a subclass activates its own managed type
        // instead.
        if (getClass() == TargetsFragment.class) {
            TypeManager.Activate("me.brimeno.taskplus.TargetsFragment, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        n_onCreate(bundle);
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
            // Any Throwable from building the adapter is rethrown unchecked, since onCreate cannot
            // declare checked exceptions.
            setListAdapter(new TargetListAdapter(getActivity()));
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    private void n_onListItemClick(ListView l, View v, int position, long id) {
        // The cast relies on the adapter's items being Strings; a click at position 2 sends the
        // third name, as TaskActivityTest checks.
        startActivity(new Intent(getActivity(), TargetActivity.class).putExtra("target", (String) l.getItemAtPosition(position)));
    }
}
