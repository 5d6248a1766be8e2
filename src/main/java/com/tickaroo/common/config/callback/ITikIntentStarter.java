package com.tickaroo.common.config.callback;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.common.model.IUIEventWrapper;

/**
 * Where rows hand their interactions: a click on an api object, or a ref to open.
 */
public interface ITikIntentStarter {

    void didInteract(IUIEventWrapper wrapper, IApiObject object);

    void startIntent(@NonNull IAbstractRef ref, @Nullable String title);

    boolean isValidReftype(Class<? extends IAbstractRef> ref);
}
