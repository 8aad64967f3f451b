/*
 * Routes two activity callbacks through private n_ methods listed for the managed runtime, and
 * gives subclasses an Up action. The parent intent comes from NavUtils, which reads the manifest's
 * parent declaration. The home item starts that intent with CLEAR_TOP and finishes this activity.
 * refList holds references added through IGCUserPeer until they are cleared.
 */
package me.brimeno.taskplus;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.view.MenuItem;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Base of the app's activities: Up from the action bar goes to the parent activity's intent.
 */
public class BaseActivity extends FragmentActivity implements TaskStackBuilder.SupportParentable, IGCUserPeer {
    /**
     * Newline-separated entries of name, JNI descriptor and handler, one per private n_ method;
     * PeersTest reads this field reflectively.
     */
    static final String __md_methods;
    /**
     * Created on the first monodroidAddReference; monodroidClearReferences empties it but never
     * sets it back to null.
     */
    ArrayList refList;

    // Registers this Java peer and its overridden methods with the managed runtime
    static {
        __md_methods = "n_getSupportParentActivityIntent:()Landroid/content/Intent;:GetGetSupportParentActivityIntentHandler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\n";
        mono.android.Runtime.register("me.brimeno.taskplus.BaseActivity, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                BaseActivity.class, __md_methods);
    }

    public BaseActivity() throws Throwable {
        // Only the exact class activates its managed type; a subclass such as TaskActivity also
        // runs this constructor but activates its own type in its own constructor.
        if (getClass() == BaseActivity.class) {
            TypeManager.Activate("me.brimeno.taskplus.BaseActivity, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public Intent getSupportParentActivityIntent() {
        return n_getSupportParentActivityIntent();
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

    private Intent n_getSupportParentActivityIntent() {
        return NavUtils.getParentActivityIntent(this);
    }

    private boolean n_onOptionsItemSelected(MenuItem item) {
        // CLEAR_TOP closes activities above an existing parent instance instead of stacking a new
        // one, and finish removes this one so Back does not return here.
        if (item.getItemId() == android.R.id.home) {
            startActivity(getSupportParentActivityIntent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
            return true;
        }
        // Any other item goes to FragmentActivity's default handling.
        return super.onOptionsItemSelected(item);
    }
}
