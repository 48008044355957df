package tcking.github.com.giraffeplayer.example.AdUtils;

import android.app.Application;
import android.support.v7.app.AppCompatDelegate;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * mInstance is set in onCreate, so getInstance returns null before the application is created.
 */
public class AppController extends Application {
    public static final String TAG = AppController.class.getSimpleName();
    private static AppController mInstance;
    private RequestQueue requestQueue;

    /**
     * Gets current instance uses everywhere in app
     * @return current instance of app controller
     */
    public static synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * Adds request to the queue
     * @param request request to the server
     * @param <T> type of the request object ex. XMLRequest, JsonRequest
     */
    public <T> void addToRequestQueue(Request<T> request) {
        request.setTag(TAG);
        getRequestQueue().add(request);
    }

    /**
     * Gets Request queue this is singleton
     * @return current queue session, else creates new
     */
    public RequestQueue getRequestQueue() {
        // Created lazily on first use, with the application context rather than an Activity.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return this.requestQueue;
    }

    /**
     * Life cycle method of app it starts before its initialization it called
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // Lets AppCompat inflate vector drawables from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

}
