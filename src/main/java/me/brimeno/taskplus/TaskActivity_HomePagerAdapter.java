/*
 * Supplies the two pages of a ViewPager: position 0 builds a TasksFragment and any other position
 * builds a TargetsFragment. getCount and getItem forward to private n_ methods registered with the
 * managed runtime in the static block. The constructor passes the FragmentManager both to the
 * superclass and to the managed side.
 */
package me.brimeno.taskplus;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class TaskActivity_HomePagerAdapter extends FragmentPagerAdapter implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Registers this Java peer and its overridden methods with the managed runtime
    static {
        __md_methods = "n_getCount:()I:GetGetCountHandler\nn_getItem:(I)Landroid/support/v4/app/Fragment;:GetGetItem_IHandler\n";
        mono.android.Runtime.register("me.brimeno.taskplus.TaskActivity/HomePagerAdapter, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                TaskActivity_HomePagerAdapter.class, __md_methods);
    }

    public TaskActivity_HomePagerAdapter(FragmentManager fm) throws Throwable {
        // Java requires super(fm) to come first. Activation then names the managed FragmentManager
        // type, so the managed constructor receives the same fm as its single argument.
        super(fm);
        if (getClass() == TaskActivity_HomePagerAdapter.class) {
            TypeManager.Activate("me.brimeno.taskplus.TaskActivity/HomePagerAdapter, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "Android.Support.V4.App.FragmentManager, Xamarin.Android.Support.v4, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    this, new Object[]{fm});
        }
    }

    @Override
    public int getCount() {
        return n_getCount();
    }

    @Override
    public Fragment getItem(int position) {
        return n_getItem(position);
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
        // The page count must agree with n_getItem: raising it to 3 would give position 2 another
        // TargetsFragment.
        return 2;
    }

    private Fragment n_getItem(int position) {
        try {
            // Any Throwable from building a fragment is rethrown as a RuntimeException, which
            // getItem may throw without declaring it.
            return position == 0 ? new TasksFragment() : new TargetsFragment();
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
