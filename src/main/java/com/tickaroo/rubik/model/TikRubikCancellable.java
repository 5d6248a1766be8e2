/*
 * Adapts an OkHttp Call to Cancellable. cancel starts a new thread that cancels the call, and it
 * returns true without waiting for that thread.
 */
package com.tickaroo.rubik.model;

import com.tickaroo.rubik.util.Cancellable;

import okhttp3.Call;

public class TikRubikCancellable implements Cancellable {

  private Call call;

  public TikRubikCancellable(Call call) {
    this.call = call;
  }

  @Override public boolean cancel() {

    new Thread(new Runnable() {
      @Override public void run() {
        call.cancel();
      }
    }).start();
    return true;
  }
}
