// Stand-in (host side): the launcher. Robolectric plays the phone: it creates the Application from the manifest and starts the LAUNCHER activity, with the server stand-in as the app's server; an optional ref (-Dref=<ref JSON>) is opened through the app's own ref handling. Each screen's texts are printed and drawn to target/screens/.
package com.tickaroo.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IRegisteredUser;
import com.tickaroo.apimodel.android.FastJsonParser;
import com.tickaroo.common.http.api.TickarooApiProvider;
import com.tickaroo.common.http.auth.TikUserManager;
import com.tickaroo.common.http.auth.TikUserManagerProvider;
import com.tickaroo.common.http.event.TikLoginFinished;
import com.tickaroo.server.TickarooServer;

import de.greenrobot.event.EventBus;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Run: mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false [-Dref='{"_type":"Tik::ApiModel::TeamTournamentTableRef","scope_team_id":"t1","tournament_id":"tour1"}']
 * The app finds its server through the system properties tickaroo.endpoint and pusharoo.backend_url.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /** The key under which MainActivity takes its start ref (MainActivity.EXTRA_INITIAL_START_REF). */
    private static final String EXTRA_START_REF = "startRef";

    private static TickarooServer server;

    @ClassRule
    public static final ExternalResource SERVER = server();

    /** The server's stand-in for one test class: started before its tests, stopped after them. */
    public static ExternalResource server() {
        return new ExternalResource() {
            @Override
            protected void before() throws IOException {
                startServer();
            }

            @Override
            protected void after() {
                stopServer();
            }
        };
    }

    /** Call before Robolectric creates the Application (through server(), a class rule), so the app starts with this server. */
    public static void startServer() throws IOException {
        server = TickarooServer.start(new File(System.getProperty("server.data", "../stubs/data/server.json")), 0);
        System.setProperty("tickaroo.endpoint", server.url());
        System.setProperty("pusharoo.backend_url", server.url() + "/");
        System.out.println("server: " + server.url());
    }

    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = launchIntent(System.getProperty("ref"));
        File folder = new File("target/screens");
        folder.mkdirs();
        int screen = 0;
        while (intent != null && screen < 5) {
            if (intent.getComponent() == null) {
                System.out.println("started outside the app: " + intent);
                break;
            }
            Activity activity = start(intent);
            System.out.println("== " + activity.getClass().getName() + (TextUtils.isEmpty(activity.getTitle()) ? "" : ": " + activity.getTitle()));
            for (String text : texts(activity.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
            File png = new File(folder, ++screen + "-" + activity.getClass().getSimpleName() + ".png");
            draw(activity.getWindow().getDecorView(), png);
            System.out.println("   picture: " + png.getPath());
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /** The intent of the manifest's LAUNCHER activity, with the given ref (JSON) as its start ref. */
    public static Intent launchIntent(String refJson) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names no LAUNCHER activity", intent);
        if (refJson != null && !refJson.isEmpty()) {
            // MainActivity hands its start ref to the app's RefHandler, as for a tapped push message.
            IAbstractRef ref = FastJsonParser.parse(new ByteArrayInputStream(refJson.getBytes(StandardCharsets.UTF_8)), IAbstractRef.class);
            intent.putExtra(EXTRA_START_REF, (Serializable) ref);
        }
        return intent;
    }

    /** Creates, starts and shows the intent's activity, and waits until its screens have loaded. */
    public static Activity start(Intent intent) throws ReflectiveOperationException, InterruptedException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Signs the server's test user in as the login screen does (the user manager, then TikLoginFinished) and waits. */
    public static void signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TikUserManager users = TikUserManagerProvider.getSingleton(app);
        users.login(FastJsonParser.parse(TickarooApiProvider.getSingleton(app)
                .login("trainer@example.org", "geheim").execute().body().byteStream(), IRegisteredUser.class));
        EventBus.getDefault().post(new TikLoginFinished(users.getUser(), null));
        settle();
    }

    /** Runs the main looper until the server has had no new request for a second (at most 15 s). */
    public static void settle() throws InterruptedException {
        int seen = -1;
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (server.requests() != seen) {
                seen = server.requests();
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 1000) {
                break;
            }
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown text views, in layout order (of a pager, the page in view only). */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && !(view.getParent() instanceof ViewPager && view.getLeft() != ((ViewPager) view.getParent()).getScrollX())) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString().replace('\n', ' '));
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    private static void draw(View root, File png) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
