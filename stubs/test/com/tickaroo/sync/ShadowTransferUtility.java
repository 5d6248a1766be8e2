// Stand-in for Amazon S3 behind the AWS TransferUtility (S3 can't be had here): a Robolectric shadow.
package com.tickaroo.sync;

import org.robolectric.annotation.internal.DoNotInstrument;
import android.content.Context;
import android.os.Handler;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A local bucket store: an upload copies the file to files/s3/<bucket>/<key> on the main looper and reports
 * WAITING, IN_PROGRESS, the progress and COMPLETED (or FAILED) to the transfer's listeners, as the SDK does.
 */
@DoNotInstrument
@Implements(TransferUtility.class)
public class ShadowTransferUtility {
    private static final AtomicInteger ids = new AtomicInteger(1);
    private static final Map<Integer, TransferObserver> transfers = new ConcurrentHashMap<>();
    private static File root;

    /**
     * The S3 client argument is ignored here, unlike the SDK, which sends uploads through it; only
     * the context's files directory is kept, as the root of the local store.
     */
    @Implementation
    protected void __constructor__(AmazonS3 s3, Context context) {
        root = new File(context.getFilesDir(), "s3");
    }

    /** The bucket's URL (file: in the local store), to which an object's key is appended. */
    static String bucketUrl(String bucket) {
        return new File(root, bucket).toURI().toString().replaceFirst("/?$", "/");
    }

    static String objectUrl(String bucket, String key) {
        return bucketUrl(bucket) + key;
    }

    @Implementation
    protected TransferObserver upload(final String bucket, final String key, final File file) {
        final int id = ids.getAndIncrement();
        Class<?> db = ReflectionHelpers.loadClass(TransferUtility.class.getClassLoader(), "com.amazonaws.mobileconnectors.s3.transferutility.TransferDBUtil");
        TransferObserver observer = ReflectionHelpers.callConstructor(TransferObserver.class,
                ClassParameter.from(int.class, id), ClassParameter.from(db, null), ClassParameter.from(String.class, bucket),
                ClassParameter.from(String.class, key), ClassParameter.from(File.class, file));
        ReflectionHelpers.setField(observer, "bytesTotal", file.length());
        ReflectionHelpers.setField(observer, "transferState", TransferState.WAITING);
        transfers.put(id, observer);
        new Handler(ShadowApi.mainLooper()).post(new Runnable() {
            @Override
            public void run() {
                transfer(id, new File(new File(root, bucket), key), file);
            }
        });
        return observer;
    }

    private static void transfer(int id, File target, File file) {
        if (state(id) != TransferState.WAITING) return;
        setState(id, TransferState.IN_PROGRESS);
        try {
            target.getParentFile().mkdirs();
            Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            for (TransferListener l : listeners(id)) l.onError(id, e);
            setState(id, TransferState.FAILED);
            return;
        }
        long total = file.length();
        ReflectionHelpers.setField(transfers.get(id), "bytesTransferred", total);
        for (TransferListener l : listeners(id)) l.onProgressChanged(id, total, total);
        setState(id, TransferState.COMPLETED);
    }

    private static TransferState state(int id) {
        return transfers.get(id).getState();
    }

    private static void setState(int id, TransferState state) {
        ReflectionHelpers.setField(transfers.get(id), "transferState", state);
        for (TransferListener l : listeners(id)) l.onStateChanged(id, state);
    }

    @SuppressWarnings("unchecked")
    private static List<TransferListener> listeners(int id) {
        Class<?> updater = ReflectionHelpers.loadClass(TransferUtility.class.getClassLoader(), "com.amazonaws.mobileconnectors.s3.transferutility.TransferStatusUpdater");
        Map<Integer, List<TransferListener>> all = ReflectionHelpers.getStaticField(updater, "listeners");
        List<TransferListener> list = all.get(id);
        return list == null ? new ArrayList<TransferListener>() : new ArrayList<>(list);
    }

    /**
     * Lookups only see the in-memory map of uploads started through this shadow, where the SDK
     * reads its transfer database.
     */
    @Implementation
    protected TransferObserver getTransferById(int id) {
        return transfers.get(id);
    }

    @Implementation
    protected boolean cancel(int id) {
        TransferObserver observer = transfers.get(id);
        if (observer == null || observer.getState() == TransferState.COMPLETED) return false;
        setState(id, TransferState.CANCELED);
        return true;
    }
}
