/*
 * Checks that feedback reaches only the tapped task. Two tasks are stored and the second row on
 * the tasks page is tapped. A rating of 4 and a comment are submitted. Afterwards only the second
 * row has them, and the first row's rating is still null.
 */
package me.brimeno.taskplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskFeedbackActivityTest {
    @Test
    public void submitStoresRatingAndCommentsOnTheTappedTask() throws Throwable {
        try (TaskDatabase db = new TaskDatabase(RuntimeEnvironment.getApplication())) {
            db.addTask("Antennae", "first");
            db.addTask("Cables", "second");
        }
        TaskActivity home = TaskActivityTest.startHome();
        ListView tasks = TaskActivityTest.page(home, 0);
        // Tapping position 1 sends that row's item id as task_id.
        tasks.performItemClick(tasks.getChildAt(1), 1, tasks.getItemIdAtPosition(1));
        // Built from the intent the click recorded, so it carries the same task_id.
        TaskFeedbackActivity feedback = Robolectric.buildActivity(TaskFeedbackActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        ((RatingBar) feedback.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) feedback.findViewById(R.id.session_feedback_comments)).setText("solid");
        feedback.findViewById(R.id.submit_feedback_button).performClick();

        assertTrue(feedback.isFinishing());
        try (TaskDatabase db = new TaskDatabase(feedback)) {
            List<ContentValues> stored = db.getTasks();
            // getTasks orders by id, so index 0 is the first task added; its rating was never set
            // and reads back null.
            assertNull(stored.get(0).getAsFloat("rating"));
            // A zero delta works because 4 is stored as REAL and reads back exactly.
            assertEquals(4f, stored.get(1).getAsFloat("rating"), 0f);
            assertEquals("solid", stored.get(1).getAsString("comments"));
        }
    }
}
