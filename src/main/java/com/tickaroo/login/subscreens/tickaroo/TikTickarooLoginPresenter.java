/*
 * Sends the email and password through the API's login call and turns the asynchronous reply into
 * presenter events. A successful reply body is parsed into a registered user, handed to the user
 * manager, then passed to onNext. Every failure path calls onError with a TikLoginException and
 * then onCompleted. Error text comes from the error body for status 422 and 400, and is a generic
 * message otherwise.
 */
package com.tickaroo.login.subscreens.tickaroo;

import com.tickaroo.apimodel.IError;
import com.tickaroo.apimodel.IRegisteredUser;
import com.tickaroo.apimodel.IValidationError;
import com.tickaroo.apimodel.IValidationErrorItem;
import com.tickaroo.apimodel.android.FastJsonParser;
import com.tickaroo.common.http.api.ITickarooApi;
import com.tickaroo.common.http.auth.TikLoginException;
import com.tickaroo.common.http.auth.TikUserManager;
import com.tickaroo.login.core.TikAppPresenter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TikTickarooLoginPresenter extends TikAppPresenter<TikTickarooLoginView, IRegisteredUser> {

    private TikUserManager userManager;

    public TikTickarooLoginPresenter(ITickarooApi tickarooApi, TikUserManager userManager) {
        super(tickarooApi);
        this.userManager = userManager;
    }

    public void doLogin(String email, String password) {
        if (isViewAttached()) {
            getView().showLoading(false);
        }
        // The request is queued on Retrofit's dispatcher, so doLogin returns at once and the
        // outcome arrives in one of the two callbacks below.
        Call<ResponseBody> call = tickarooApi.login(email, password);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        IRegisteredUser user = FastJsonParser.parse(response.body().byteStream(), IRegisteredUser.class);
                        if (user != null) {
                            // If the manager throws TikLoginException here, onNext is skipped and
                            // the catch below reports the generic error.
                            userManager.login(user);
                            onNext(user);
                        } else {
                            onError(new TikLoginException("Unexpected Error"), true);
                            onCompleted();
                        }

                    } catch (IOException | TikLoginException | ClassCastException e) {
                        onError(new TikLoginException("Unexpected Error"), true);
                        onCompleted();
                    }

                } else {
                    String errorText = "Unexpected Error";
                    try {
                        switch (response.code()) {
                            case 422:
                                IValidationError validationError = FastJsonParser.parse(response.errorBody().byteStream(), IValidationError.class);
                                errorText = "";
                                // Each item adds one line. For items "a" and "b" the text becomes
                                // "a\nb\n", which is trimmed to "a\nb".
                                for (IValidationErrorItem error : validationError.getErrors()) {
                                    errorText += error.getError() + "\n";
                                }
                                // An empty list keeps the generic text.
                                errorText = errorText.isEmpty() ? "Unexpected Error" : errorText.trim();
                                break;
                            case 400:
                                IError error = FastJsonParser.parse(response.errorBody().byteStream(), IError.class);
                                errorText = error.getMessage();
                                break;
                            default:
                        }
                    } catch (IOException | ClassCastException ignored) {
                    }
                    // A parse failure leaves errorText at the generic message, because errorText
                    // is reassigned only after parsing succeeds. Status codes other than 422 and
                    // 400 also keep it.
                    onError(new TikLoginException(errorText), true);
                    onCompleted();
                }
                // Retrofit gives a body only for successful replies, so this closes the stream the
                // user was parsed from.
                if (response != null && response.body() != null) {
                    response.body().close();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                onError(new TikLoginException("Unexpected Error"), true);
                onCompleted();
            }
        });
    }
}
