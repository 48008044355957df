/*
 * Checks AppController's Volley request queue through the application Robolectric creates. It
 * verifies the singleton accessor, tagging on enqueue, reuse of one queue, and cancelling by tag.
 */
package tcking.github.com.giraffeplayer.example.AdUtils;

import com.android.volley.toolbox.StringRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

/**
 * The application's request queue.
 */
@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {

    /** addToRequestQueue tags a request with TAG and queues it on the app's one queue. */
    @Test
    public void addToRequestQueueTagsAndQueues() {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        assertSame(app, AppController.getInstance());
        StringRequest request = new StringRequest("http://127.0.0.1:9/", null, null);
        app.addToRequestQueue(request);
        assertEquals(AppController.TAG, request.getTag());
        // Two calls return the same object, so every request shares one queue.
        assertSame(app.getRequestQueue(), app.getRequestQueue());
        // This cancels the request only because addToRequestQueue tagged it with TAG.
        app.getRequestQueue().cancelAll(AppController.TAG);
        assertTrue(request.isCanceled());
    }
}
