package com.selvalin.myarea;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;

import com.selvalin.myarea.activity.MainActivity;
import com.selvalin.myarea.database.DataBaseHelper;
import com.selvalin.myarea.general.MySharedPreference;
import com.selvalin.myarea.webutils.WebUtilLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import server.MyareaServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server replacement on a free port for each test and the app as Android does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Application app;
    protected MyareaServer server;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_CONTACTS, Manifest.permission.SEND_SMS);
        // the app's AsyncTasks run at once; their results still come through the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        server = MyareaServer.start(0, Paths.get("stubs/server/myarea-data.txt"));
        WebUtilLogin.BASE_URL = "http://localhost:" + server.port() + "/";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Restarts the server on a copy of its data file with one text replaced. */
    protected void serverData(String text, String replacement) throws Exception {
        server.stop();
        Path data = Files.createTempFile("myarea-data", ".txt");
        Files.write(data, new String(Files.readAllBytes(Paths.get("stubs/server/myarea-data.txt")), "UTF-8")
                .replace(text, replacement).getBytes("UTF-8"));
        server = MyareaServer.start(0, data);
        WebUtilLogin.BASE_URL = "http://localhost:" + server.port() + "/";
    }

    /** Logged in at the center, whose rows the server sent and DataBaseHelper's sync methods stored. */
    @SuppressWarnings("unchecked")
    protected DataBaseHelper synced(String center) throws Exception {
        login(center);
        DataBaseHelper db = new DataBaseHelper(app);
        db.createDataBase();
        ContentValues values = new ContentValues();
        values.put("date", "");
        values.put("center", center);
        Map<String, List> tables = new WebUtilLogin().syncData(values);
        db.syncMain((ArrayList) tables.get("main"));
        db.syncMyarea((ArrayList) tables.get("myarea"));
        db.syncContact((ArrayList) tables.get("contacts"));
        return db;
    }

    protected static void drawer(MainActivity activity, int id) {
        ((NavigationView) activity.findViewById(R.id.shitstuff)).getMenu().performIdentifierAction(id, 0);
        idle(null);
    }

    /** The screen that a drawer entry of MainActivity opens. */
    protected <T extends Activity> T open(MainActivity activity, int id) throws Exception {
        drawer(activity, id);
        return next(activity);
    }

    protected void login(String center) {
        new MySharedPreference(app).createLoginSession("Asha Patil", "9876543210", center);
    }

    /** The launcher activity of the manifest, started from the launcher intent. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T startApp() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<T> activity = (Class<T>) Class.forName(launch.getComponent().getClassName());
        return idle(Robolectric.buildActivity(activity, launch).setup().get());
    }

    /** Starts the app's activity that the given one started last. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> activity = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return idle(Robolectric.buildActivity(activity, intent).setup().get());
    }

    /** Scrolled to as a user would, then laid out inside the screen, where a user can see and touch it. */
    protected static boolean onScreen(View view) {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        view.requestRectangleOnScreen(rect, true);
        return view.getGlobalVisibleRect(rect) && rect.height() > 0;
    }

    protected static <T> T idle(T value) {
        shadowOf(Looper.getMainLooper()).idle();
        return value;
    }

    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(25);
            idle(null);
        }
        assertTrue(condition.call());
    }
}
