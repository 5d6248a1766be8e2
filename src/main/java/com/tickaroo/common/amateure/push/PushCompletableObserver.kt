package com.tickaroo.common.amateure.push

import android.content.Context
import android.widget.Toast

import com.google.android.gms.common.GoogleApiAvailability
import com.tickaroo.common.amateure.R
import com.tickaroo.pusharoo2.PlayServiceException
import com.tickaroo.rubik.Handler

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

/**
 * callback is optional. It receives true on completion and false on any error.
 */
class PushCompletableObserver(private val context: Context, val callback:Handler<Boolean>?=null) : CompletableObserver {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onComplete() {
        callback?.handle(true)
    }

    override fun onError(e: Throwable) {
        // PlayServiceException is accepted whether it is thrown directly or wrapped as the cause.
        // Any other error only reaches callback and the log.
        var exception = e as? PlayServiceException

        if (exception == null)
            exception = e.cause as? PlayServiceException;

        if (exception != null) {
            try {
                GoogleApiAvailability.getInstance().showErrorNotification(context, exception.errorCode)
                // The extra prefix is added only for error code 2.
                var stringPrefix = if (exception.errorCode == 2) context.resources.getString(R.string.push_error_prefix) + " " else "";
                Toast.makeText(context, stringPrefix + GoogleApiAvailability.getInstance().getErrorString(exception.errorCode), Toast.LENGTH_SHORT).show();
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        callback?.handle(false)
        e.printStackTrace()
    }
}
