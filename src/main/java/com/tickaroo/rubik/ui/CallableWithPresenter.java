package com.tickaroo.rubik.ui;

/**
 * A piece of work that needs the presenter; {@link AbstractProvider#withPresenter} runs it only
 * while a presenter is attached.
 */
public interface CallableWithPresenter<P> {

	void call(P presenter);
}
