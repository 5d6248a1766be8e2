/*
 * Tests TikRubik against a real local HTTP server that is started fresh for each test. start()
 * launches the server and sets the tickaroo.endpoint system property to its address before the
 * Tickaroo singleton is built and TikRubik is initialised. It then registers the test on the
 * default EventBus to collect TikUserSet events; stop() undoes both and shuts the server down. The
 * login test posts TikLoginFinished events and idles the main looper so the engine's user follows
 * login and logout. request() issues GET calls through the engine's environment while the server
 * records each Authorization header it sees.
 */
package com.tickaroo.rubik;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IHeadlineRow;
import com.tickaroo.apimodel.IRegisteredUser;
import com.tickaroo.apimodel.IUserAuthInfo;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.config.TikHttpConfig;
import com.tickaroo.common.http.auth.TikUserManager;
import com.tickaroo.common.http.auth.TikUserManagerProvider;
import com.tickaroo.common.http.event.TikLoginFinished;
import com.tickaroo.common.http.event.TikUserSet;
import com.tickaroo.imageloader.picasso.PicassoImageLoader;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.sync.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * TikRubik as the app starts it: the login and logout that reach the engine over the EventBus,
 * and the engine's REST calls to the app's server, authorised for the logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TikRubikTest {

    /**
     * Recreated in each start() and bound to port 0, so the operating system picks a free port.
     */
    private HttpServer server;
    /**
     * Authorization header of each request the server received, in arrival order; null is added
     * when a request carries none.
     */
    private final List<String> authorizations = new ArrayList<>();
    /**
     * Every TikUserSet event delivered to onEvent while this test is registered.
     */
    private final List<Object> userSet = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only /api/v5/headline.json and /api/v5/broken.json get status 200 with a JSON body;
        // every other path gets 404 with no body. broken.json returns a headline object cut off
        // after the title key, so its body is not valid JSON.
        server.createContext("/", exchange -> {
            authorizations.add(exchange.getRequestHeaders().getFirst("Authorization"));
            boolean broken = exchange.getRequestURI().getPath().equals("/api/v5/broken.json");
            boolean found = broken || exchange.getRequestURI().getPath().equals("/api/v5/headline.json");
            byte[] body = (broken ? "{\"_type\":\"Tik::ApiModel::HeadlineRow\",\"title\":" : "{\"_type\":\"Tik::ApiModel::HeadlineRow\",\"title\":\"Kick-off\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // A length of -1 tells HttpServer that no body follows, which matches the 404 case
            // where nothing is written.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            if (found) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        // Set before the Tickaroo singleton is built; stop() clears it so it does not carry over
        // into the next test.
        System.setProperty("tickaroo.endpoint", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        Tickaroo.setSingletonInstance(new Tickaroo.Builder(app)
                .httpConfig(new TikHttpConfig.Builder("client", "App/1", new PicassoImageLoader(), "org.app").build()).build());
        Map<String, Object> config = new HashMap<>();
        // The engine gets the same base address that the HTTP config reports.
        config.put("server_url", Tickaroo.getHttpConfig().getEndpoint());
        TikRubik.initWithConfig(app, config);
        // Unregistered in stop(), so the instance of a finished test stops receiving events.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        System.clearProperty("tickaroo.endpoint");
        server.stop(0);
    }

    /**
     * EventBus finds this handler by its onEvent name and delivers events matching its parameter
     * type.
     */
    public void onEvent(TikUserSet event) {
        userSet.add(event);
    }

    @Test
    public void loginReachesEngineAndServerLogoutClearsThem() throws Exception {
        TikUserManager users = TikUserManagerProvider.getSingleton(RuntimeEnvironment.getApplication());
        IRegisteredUser user = TikRubik.getSingleton().getRubikEnvironment().getApiFactory().createRegisteredUser();
        user.set_id("5a1b2c3d4e5f60718293a4b5");
        user.setUsername("reporter");
        IUserAuthInfo auth = TikRubik.getSingleton().getRubikEnvironment().getApiFactory().createUserAuthInfo();
        auth.setAccessToken("token-1");
        auth.setRefreshToken("refresh-1");
        user.setAuth(auth);
        users.login(user);
        final boolean[] finished = {false};
        // The callback sets finished, which the test later asserts to show the login screen would
        // be closed.
        EventBus.getDefault().post(new TikLoginFinished(users.getUser(), () -> finished[0] = true));
        // Runs the queued main-looper work so the engine's current user can be checked right away.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5a1b2c3d4e5f60718293a4b5", Api.instance().currentUser());
        assertTrue("the login screen is closed", finished[0]);
        // Exactly one TikUserSet is expected for this single login.
        assertEquals(1, userSet.size());

        IApiObject[] loaded = new IApiObject[1];
        int[] status = request("/headline.json", loaded);
        assertEquals(200, status[0]);
        assertEquals("Kick-off", ((IHeadlineRow) loaded[0]).getTitle());
        // The first recorded request carried the access token as a Bearer header.
        assertEquals("Bearer token-1", authorizations.get(0));
        // The 404 reaches the callback as status 0 with a null entity, not as 404.
        assertEquals("a failed call reports status 0", 0, request("/missing.json", loaded)[0]);
        assertNull(loaded[0]);

        users.logout();
        // A TikLoginFinished with no user after logout is what clears the engine's user below.
        EventBus.getDefault().post(new TikLoginFinished(null, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Api.instance().currentUser());
        request("/headline.json", loaded);
        // Only the latest header is checked, because earlier entries come from the logged-in
        // calls.
        assertTrue(authorizations.get(authorizations.size() - 1).startsWith("Basic "));
    }

    @Test
    public void brokenJsonAnswerStillReachesTheCaller() throws Exception {
        IApiObject[] loaded = new IApiObject[1];
        // No login happens in this test, so the call runs without a user.
        assertEquals("a broken answer reports status 0", 0, request("/broken.json", loaded)[0]);
        assertNull(loaded[0]);
    }

    /** An engine REST call as the read screens make it; waits for the answer on the main looper. */
    private int[] request(String url, final IApiObject[] loaded) throws InterruptedException {
        // -1 marks "no answer yet"; any status the callback writes ends the wait loop below.
        final int[] status = {-1};
        TikRubik.getSingleton().getRubikEnvironment().makeApiRequest(HttpRequestMethod.GET, "/api/v5" + url, null,
                new HttpResponseCallback<IApiObject>() {
                    @Override
                    public void onRequestComplete(HttpResponse<IApiObject> response) {
                        status[0] = response.getStatus();
                        loaded[0] = response.getEntity();
                    }
                });
        // Polls up to 200 times at 25 ms, which is about 5 seconds. Sleeping gives the request
        // time to complete, and idle() runs any callback queued on the main looper. If time runs
        // out, status stays -1 and is returned as is.
        for (int i = 0; i < 200 && status[0] == -1; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return status;
    }
}
