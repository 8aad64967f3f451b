/*
 * Drives the home targets page into TargetActivity and checks three things: the title, the task
 * count and Up back to TaskActivity. It relies on the third planets_array name being Tappers,
 * which has two of the three stored tasks.
 */
package me.brimeno.taskplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TargetActivityTest {
    @Test
    public void showsTargetAndItsTaskCountAndGoesUpHome() throws Throwable {
        // The tasks are written and the helper closed before the activities open their own
        // connections.
        try (TaskDatabase db = new TaskDatabase(RuntimeEnvironment.getApplication())) {
            db.addTask("Tappers", "one");
            db.addTask("Tappers", "two");
            db.addTask("Cables", "three");
        }
        TaskActivity home = TaskActivityTest.startHome();
        ListView targets = TaskActivityTest.page(home, 1);
        targets.performItemClick(targets.getChildAt(2), 2, targets.getItemIdAtPosition(2));
        // Built from the intent the click recorded, so it gets the same "target" extra.
        TargetActivity target = Robolectric.buildActivity(TargetActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        assertEquals("Tappers", ((TextView) target.findViewById(R.id.title)).getText().toString());
        // Three stored tasks, two of them for Tappers, give a count of 2.
        assertEquals("2 tasks", ((TextView) target.findViewById(R.id.task_count)).getText().toString());
        // The parent comes from the manifest through BaseActivity's NavUtils lookup.
        assertEquals(TaskActivity.class.getName(), target.getSupportParentActivityIntent().getComponent().getClassName());

        // Runs BaseActivity's Up path: start the parent with CLEAR_TOP, then finish.
        shadowOf(target).clickMenuItem(android.R.id.home);
        Intent up = shadowOf(target).getNextStartedActivity();
        assertEquals(TaskActivity.class.getName(), up.getComponent().getClassName());
        assertTrue(target.isFinishing());
    }
}
