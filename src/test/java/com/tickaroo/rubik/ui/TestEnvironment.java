package com.tickaroo.rubik.ui;

import android.os.Looper;

import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.ui.amateur.i18n.AmateurI18n;
import com.tickaroo.rubik.ui.amateur.i18n.AmateurI18nFactory;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.sync.IWriteModel;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The rubik environment as TikRubik and the amateur app build it, over the sync engine's stand-in;
 * a request is answered with the server object the test gives.
 */
class TestEnvironment extends com.tickaroo.rubik.TestEnvironment implements IRubikAmateurEnvironment {

    final List<String> requestedUrls = new ArrayList<>();
    IApiObject answer;
    /** The write server's answer to a request without a body (a load); a request with one gets its body back. */
    IWriteModel writeAnswer;

    TestEnvironment() {
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T> Cancellable answer(String url, final HttpResponseCallback<T> callback, final T entity) {
        requestedUrls.add(url);
        callback.onRequestComplete(new HttpResponse<T>() {
            @Override
            public int getStatus() {
                return entity != null ? 200 : 404;
            }

            @Override
            public T getEntity() {
                return entity;
            }
        });
        return new Cancellable() {
            @Override
            public boolean cancel() {
                return true;
            }
        };
    }

    @Override
    public Cancellable makeApiRequest(HttpRequestMethod method, String url, IWriteModel model, HttpResponseCallback<IApiObject> callback) {
        return answer(url, callback, answer);
    }

    @Override
    public Cancellable makeWriteApiRequest(HttpRequestMethod method, String url, IWriteModel model, HttpResponseCallback<IWriteModel> callback) {
        return answer(url, callback, model != null ? model : writeAnswer);
    }

    @Override
    public AmateurI18n amateurLocale() {
        return new AmateurI18nFactory().create(null, "en");
    }
}
