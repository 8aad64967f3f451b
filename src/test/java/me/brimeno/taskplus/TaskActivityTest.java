/*
 * Tests the home activity's pager, its add menu and both list pages. It also holds helpers that
 * the target, add and feedback tests reuse. startHome builds the activity and idles the main
 * looper so the pager's fragments exist. page finds a page's ListFragment by the tag
 * android:switcher:<pager id>:<position>. Tests that need stored tasks write them before
 * startHome, because the tasks page loads them on resume.
 */
package me.brimeno.taskplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {
    static TaskActivity startHome() {
        TaskActivity home = Robolectric.buildActivity(TaskActivity.class).setup().get();
        // Runs pending main-looper work so the pager's fragments are attached before page looks
        // them up.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    static ListView page(TaskActivity home, int position) {
        // With a pager id of 42, position 1 gives the tag android:switcher:42:1; getListView needs
        // the fragment's view to be created.
        return ((android.support.v4.app.ListFragment) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position)).getListView();
    }

    @Test
    public void pagesTasksAndTargetsAndMenuOpensAddTask() {
        TaskActivity home = startHome();
        ViewPager pager = home.findViewById(R.id.pager);

        // Index 0 is the tasks page and index 1 the targets page.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(page(home, 0).getAdapter() instanceof me.brimeno.taskplus.adapters.TasksListAdapter);
        assertTrue(page(home, 1).getAdapter() instanceof me.brimeno.taskplus.adapters.TargetListAdapter);

        // RoboMenu lets the menu be inflated and an item selected without a real action bar.
        Menu menu = new RoboMenu(home);
        assertTrue(home.onCreateOptionsMenu(menu));
        assertEquals(1, menu.size());
        home.onOptionsItemSelected(menu.getItem(0));
        assertEquals(TaskAddActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tasksPageShowsStoredTasksAndOpensFeedback() throws Throwable {
        try (TaskDatabase db = new TaskDatabase(RuntimeEnvironment.getApplication())) {
            db.addTask("Cables", "check the coax");
            db.addTask("Testing", "rated one");
            // In a new table, AUTOINCREMENT ids start at 1, so id 2 is "rated one" and the Cables
            // task stays unrated.
            db.setFeedback(2, 4, "fine");
        }
        TaskActivity home = startHome();
        ListView tasks = page(home, 0);

        assertEquals(2, tasks.getCount());
        assertEquals("Cables", ((TextView) tasks.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("check the coax", ((TextView) tasks.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());
        // A rated task's second line is task_rated formatted with its note and rating, while an
        // unrated task shows its note alone.
        assertEquals(home.getString(R.string.task_rated, "rated one", 4f),
                ((TextView) tasks.getChildAt(1).findViewById(android.R.id.text2)).getText().toString());

        tasks.performItemClick(tasks.getChildAt(0), 0, tasks.getItemIdAtPosition(0));
        Intent feedback = shadowOf(home).getNextStartedActivity();
        assertEquals(TaskFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        // -1 is only the default for a missing extra, so equality shows that the click sent the
        // row's item id.
        assertEquals(tasks.getItemIdAtPosition(0), feedback.getLongExtra("task_id", -1));
    }

    @Test
    public void targetsPageListsTargetsAndOpensTarget() {
        TaskActivity home = startHome();
        ListView targets = page(home, 1);
        String[] names = home.getResources().getStringArray(R.array.planets_array);

        // The targets page has one row per planets_array entry.
        assertEquals(names.length, targets.getCount());
        assertEquals(names[2], ((TextView) targets.getChildAt(2).findViewById(android.R.id.text1)).getText().toString());

        targets.performItemClick(targets.getChildAt(2), 2, targets.getItemIdAtPosition(2));
        Intent target = shadowOf(home).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(names[2], target.getStringExtra("target"));
    }
}
