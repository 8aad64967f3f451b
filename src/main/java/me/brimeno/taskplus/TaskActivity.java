/*
 * Home activity: it inflates the taskactivity layout and puts the pager adapter on R.id.pager. The
 * tests show two pages, tasks and then targets. Its menu has an add item that opens
 * TaskAddActivity. Any other item falls back to BaseActivity's handler, so Up and the
 * parent-intent lookup still work. Each callback runs through a private n_ method listed for the
 * managed runtime.
 */
package me.brimeno.taskplus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Home: pages between the tasks and the targets.
 */
public class TaskActivity extends BaseActivity implements IGCUserPeer {
    static final String __md_methods;
    /**
     * Hides BaseActivity's refList; this class's reference overrides use only this field.
     * PeersTest reads it through getDeclaredField on this class.
     */
    ArrayList refList;

    // Registers this Java peer and its overridden methods with the managed runtime
    static {
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onCreateOptionsMenu:(Landroid/view/Menu;)Z:GetOnCreateOptionsMenu_Landroid_view_Menu_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\n";
        mono.android.Runtime.register("me.brimeno.taskplus.TaskActivity, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                TaskActivity.class, __md_methods);
    }

    public TaskActivity() throws Throwable {
        // Activates only for the exact class, so a subclass activates its own managed type
        // instead.
        if (getClass() == TaskActivity.class) {
            TypeManager.Activate("me.brimeno.taskplus.TaskActivity, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        n_onCreate(bundle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return n_onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return n_onOptionsItemSelected(item);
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
        // The layout must be set before findViewById, or the pager lookup finds nothing.
        setContentView(R.layout.taskactivity);
        try {
            ((ViewPager) findViewById(R.id.pager)).setAdapter(new TaskActivity_HomePagerAdapter(getSupportFragmentManager()));
        } catch (Throwable e) {
            // The adapter's construction may throw any Throwable, so it is rethrown unchecked to
            // fit onCreate.
            throw new RuntimeException(e);
        }
    }

    private boolean n_onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.tasklist, menu);
        // Returning true shows the menu; TaskActivityTest expects tasklist to hold one item.
        return true;
    }

    private boolean n_onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add) {
            startActivity(new Intent(this, TaskAddActivity.class));
            return true;
        }
        // Other items, including home, reach BaseActivity's Up handling through the superclass
        // override.
        return super.onOptionsItemSelected(item);
    }
}
