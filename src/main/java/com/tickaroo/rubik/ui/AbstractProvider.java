/*
 * Base for screen providers that holds the presenter between startUpdatingScreen and
 * stopUpdatingScreen, along with at most one current task and one current cancellable request.
 * Subclasses register running work with setCurrentTask and setCurrentRequest. dispose cancels both
 * and drops the presenter. withPresenter runs a callback only while a presenter is attached, so
 * results that arrive after stopping are skipped.
 */
package com.tickaroo.rubik.ui;

import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.sync.ITask;

public abstract class AbstractProvider<P extends IPresenter> implements IProvider<P> {

	private P presenter;
	private ITask currentTask = null;
	private Cancellable currentRequest = null;
	protected boolean isWriteMode = false;
	protected final IRubikSportstypeManager sportstypeManager;
	protected final IRubikEnvironment environment;
	private final boolean needsUser;

	public AbstractProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, boolean needsUser) {
		this.sportstypeManager = sportstypeManager;
		this.environment = environment;
		this.needsUser = needsUser;
	}

	@Override
	public boolean needsLoggedInUser() {
		return needsUser;
	}

	@Override
	public void startUpdatingScreen(P presenter) {
		this.presenter = presenter;
	}

	@Override
	public void stopUpdatingScreen() {
		dispose();
	}

	/**
	 * After this, withPresenter skips its callback until startUpdatingScreen attaches a presenter
	 * again.
	 */
	protected void dispose() {
		cancelCurrentTask();
		cancelCurrentRequest();
		presenter = null;
	}

	/**
	 * Drops the reference without calling cancel, unlike cancelCurrentTask.
	 */
	protected void clearCurrentTask() {
		currentTask = null;
	}

	protected void clearCurrentRequest() {
		currentRequest = null;
	}

	protected void setCurrentTask(ITask task) {
		currentTask = task;
	}

	protected void setCurrentRequest(Cancellable currentRequest) {
		this.currentRequest = currentRequest;
	}

	protected void cancelCurrentTask() {
		if (currentTask != null) {
			currentTask.cancel();
			currentTask = null;
		}
	}

	protected void cancelCurrentRequest() {
		if (currentRequest != null) {
			currentRequest.cancel();
			currentRequest = null;
		}
	}

	/**
	 * A null presenter means not started or already disposed, and the callback is then silently
	 * not run.
	 */
	public void withPresenter(CallableWithPresenter<P> callable) {
		if (presenter != null) {
			callable.call(presenter);
		}
	}

	@Override
	public void triggerRubikAction(IRubikAction action) {

	}

	@Override
	public boolean isWriteMode() {
		return isWriteMode;
	}

}
