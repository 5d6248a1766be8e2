package com.tickaroo.common.model.action;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.common.config.callback.ITikIntentStarter;

import java.util.Map;

/**
 * The screen that actions run on: its activity and list, url calls and rubik actions.
 */
public interface ITikScreenActionDelegate extends ITikIntentStarter {

    Activity getActivity();

    RecyclerView getRecyclerView();

    int getPositionForAnchor(String anchorId);

    void callUrl(@NonNull String url, int linkType, @Nullable Map<String, Object> map);

    void triggerAction(@NonNull IAbstractAction action);

    void setForceCloseKeyboard();
}
