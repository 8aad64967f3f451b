/*
 * Tests adding a task. Saving a note with the second target selected finishes the add screen. Once
 * the home activity resumes, the task appears on the tasks page. A blank note shows the warning
 * toast, keeps the screen open and stores nothing.
 */
package me.brimeno.taskplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaskAddActivityTest {
    /**
     * Selects spinner position 1, so the stored target is planets_array[1], then types the note
     * and clicks save.
     */
    private static TaskAddActivity save(String note) {
        TaskAddActivity add = Robolectric.buildActivity(TaskAddActivity.class).setup().get();
        ((Spinner) add.findViewById(R.id.planets_spinner)).setSelection(1);
        ((EditText) add.findViewById(R.id.edtnote)).setText(note);
        add.findViewById(R.id.updatebtn).performClick();
        return add;
    }

    @Test
    public void savedTaskShowsInTasksList() {
        ActivityController<TaskActivity> home = Robolectric.buildActivity(TaskActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Home is stopped before the save, so its later resume is what reloads the tasks.
        home.pause().stop();

        assertTrue(save("splice the feed").isFinishing());

        // Resuming runs TasksFragment.onResume again, which reads the new row; idling lets the
        // list lay out its child views.
        home.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        ListView tasks = TaskActivityTest.page(home.get(), 0);
        assertEquals(1, tasks.getCount());
        String target = home.get().getResources().getStringArray(R.array.planets_array)[1];
        assertEquals(target, ((TextView) tasks.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("splice the feed", ((TextView) tasks.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());
    }

    @Test
    public void blankNoteWarnsAndStoresNothing() throws Throwable {
        // A note of a single space must count as blank.
        TaskAddActivity add = save(" ");

        assertEquals(add.getString(R.string.blank_field_warning), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // The add activity serves as the context; an empty list shows that no row was written.
        try (TaskDatabase db = new TaskDatabase(add)) {
            assertTrue(db.getTasks().isEmpty());
        }
    }
}
