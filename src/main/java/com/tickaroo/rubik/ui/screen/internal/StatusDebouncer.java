/*
 * Collects objects from game manager notifications for one status name and passes them to the
 * handler in batches. The constructor calls start, which registers as observer and creates a
 * Debounce with 0.25, false and this as the runnable. Each notification adds its object to a set
 * and runs the debounce, and run hands the set to the handler and then clears it. stop unregisters
 * and disposes the debounce.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.NotificationListener;

import java.util.HashSet;
import java.util.Set;

public class StatusDebouncer implements Runnable, NotificationListener {

    private final IRubikEnvironment environment;
    private final Set<Object> objectsToUpdate;
    private Debounce debounce;
    private String status;
    private Handler<Set<Object>> handler;

    public StatusDebouncer(IRubikEnvironment environment, String status, Handler<Set<Object>> handler) {
        this.environment = environment;
        this.objectsToUpdate = new HashSet<>();
        this.status = status;
        this.handler = handler;

        start();
    }

    @Override
    public void run() {
        // TODO: could we add timestamps??
        handler.handle(objectsToUpdate);
        // reset cache
        objectsToUpdate.clear();
    }

    @Override
    public void onNotification(Object object, String name, String hint) {
        // collect objects to update
        objectsToUpdate.add(object);
        // After stop, debounce is null, so objects are still collected but the debounce is not
        // run.
        if (null != debounce) {
            debounce.run();
        }
    }

    public void start() {
        environment.getGameManager().addObserver(this, this.status, null);
        debounce = new Debounce(environment, 0.25, false, this);
    }

    public void stop() {
        environment.getGameManager().removeObserver(this, this.status, null);
        debounce.dispose();
        debounce = null;
    }
}
