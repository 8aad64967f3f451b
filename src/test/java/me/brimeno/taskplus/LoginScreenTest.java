/*
 * Robolectric tests of the login screen. Filled username and password fields open TaskActivity and
 * finish the screen. A blank field shows the blank_field_warning toast, starts nothing and leaves
 * the screen open.
 */
package me.brimeno.taskplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    private LoginScreen login(String username, String password) {
        // setup runs the whole create-start-resume sequence, so the views exist before the fields
        // are typed and login is clicked.
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        ((EditText) login.findViewById(R.id.txtusername)).setText(username);
        ((EditText) login.findViewById(R.id.txtpassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    @Test
    public void filledFieldsOpenHomeAndFinish() {
        LoginScreen login = login("ann", "secret");

        assertEquals(TaskActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void blankFieldWarnsAndStays() {
        // A password of only spaces must count as blank, not just an empty one.
        LoginScreen login = login("ann", "  ");

        assertEquals(login.getString(R.string.blank_field_warning), ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returns null when nothing was started.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
