/*
 * Checks push subscription sync end to end against an in-process HTTP server. A subscription
 * stored through Pusharoo is pending at first, is sent by the job scheduler as an update request
 * with the auth token, and stops being pending once the server answers. The instance-id event the
 * app started is then delivered, so that the device's token change is reported with both the old
 * and the new token. The server's handler records each request as its path plus body in a queue,
 * which the test polls with timeouts.
 */
package com.tickaroo.pusharoo2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.sun.net.httpserver.HttpServer;
import com.tickaroo.pusharoo2.db.SubscriptionDao;
import com.tickaroo.pusharoo2.fcm.FirebaseTokenRetriever;
import com.tickaroo.pusharoo2.fcm.PlayServiceCheckerImpl;
import com.tickaroo.pusharoo2.fcm.PusharooFirebaseInstanceIdService;
import com.tickaroo.pusharoo2.fcm.SharedPrefPushTokenStorage;
import com.tickaroo.pusharoo2.sync.JobManagerSyncSchedler;
import com.tickaroo.pusharoo2.sync.SharedPrefSubscriptionResetChecker;
import com.tickaroo.pusharoo2.sync.http.DeviceInfo;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** A subscription is stored, sent by the job queue to the push server, and then no longer pending; a new push token moves the device to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PusharooSyncTest {
    /**
     * Filled on the server's threads and read by the test thread; the blocking queue hands
     * requests over between them.
     */
    private final LinkedBlockingQueue<String> requests = new LinkedBlockingQueue<>();
    private HttpServer server;

    @After
    public void stop() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void subscriptionIsSentToThePushServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress to
        // build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            // Reads the request body one byte at a time until the end of the stream.
            for (int b; (b = in.read()) != -1; ) body.write(b);
            requests.add(exchange.getRequestURI() + " " + body.toString("UTF-8"));
            // A length of -1 means the 204 response has no body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        // A token saved as if from an earlier run, so that the later token update must report it
        // as "wastoken".
        new SharedPrefPushTokenStorage(context).saveTokens("token-of-the-last-run", null);
        Pusharoo pusharoo = new Pusharoo(new SubscriptionDao(context), new SharedPrefPushTokenStorage(context), new FirebaseTokenRetriever(),
                new JobManagerSyncSchedler(context), "token-1", new PlayServiceCheckerImpl(context), new SharedPrefSubscriptionResetChecker(context),
                new DeviceInfo("v", "m", "os", "id", "1"), "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Building Pusharoo is expected to make it the instance that with() returns.
        assertEquals(pusharoo, Pusharoo.Companion.with(context));

        Subscription subscription = Subscription.Companion.subscribe("team_7", 4294967295L);
        // Runs the update on the io scheduler and blocks until it completes; sending happens later
        // through the job queue, so the subscription is still pending right after.
        pusharoo.updateSubscriptions(Collections.singletonList(subscription)).subscribeOn(Schedulers.io()).blockingAwait();
        assertTrue(pusharoo.isPending().blockingFirst());

        // Waits up to 30 s for the first request to reach the server.
        String request = requests.poll(30, TimeUnit.SECONDS);
        // String.valueOf makes the failure message print "null" when nothing arrived in time.
        assertTrue(String.valueOf(request), request != null && request.startsWith("/v2/subscriptions/update?auth_token=token-1 "));
        assertTrue(request, request.contains("\"channel\":\"team_7\"") && request.contains("\"status\":\"s\""));
        // filter skips the true values and waits for the first false one; timeout fails the test
        // if none comes within 10 s.
        assertEquals(false, pusharoo.isPending().filter(p -> !p).timeout(10, TimeUnit.SECONDS).blockingFirst());
        assertEquals(Collections.singletonList(subscription), pusharoo.getSubscriptions(Collections.singletonList("team_7")).blockingFirst());

        // the push host announces the token it issued for this start: the device moves from the last run's token to it
        Intent announced = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.google.firebase.INSTANCE_ID_EVENT", announced.getAction());
        // startCommand with flags 0 and start id 1 runs the service's handling of the event.
        Robolectric.buildService(PusharooFirebaseInstanceIdService.class, announced).create().startCommand(0, 1);
        request = requests.poll(30, TimeUnit.SECONDS);
        // The new token is whatever FirebaseInstanceId reports in the test environment, sent next
        // to the token saved earlier.
        assertTrue(String.valueOf(request), request != null && request.contains(
                "\"wastoken\":\"token-of-the-last-run\",\"token\":\"" + FirebaseInstanceId.getInstance().getToken() + "\""));
    }
}
