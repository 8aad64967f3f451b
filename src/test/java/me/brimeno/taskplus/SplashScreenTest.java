/*
 * Robolectric test that launching the splash screen starts LoginScreen and finishes the splash
 * activity.
 */
package me.brimeno.taskplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Test
    public void launchOpensLoginAndFinishes() {
        // setup runs create, start and resume, so anything the splash starts during those is
        // already recorded.
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();

        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(LoginScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }
}
