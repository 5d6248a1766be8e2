package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.CompletionListener;
import com.tickaroo.sync.ITimer;

/**
 * Debounce with a fixed timer.
 */
public class Debounce implements Runnable, CompletionListener
{
	private final IRubikEnvironment environment;
	private final double delay;
	private final boolean immediate;
	private ITimer timer = null;
	private boolean willRun = false;
	private Runnable method;

	/**
	 * Creates a new Debounce object which calls the given method after the given delay.
	 *
	 * @param environment      Provides the timer
	 * @param delay            Delay passed to the timer
	 * @param immediate        If true, then execute the provided method on first call to run()
	 * @param method       The method that is executed when the delay is reached
	 */
	public Debounce(IRubikEnvironment environment, double delay, boolean immediate, Runnable method)
	{
		this.environment = environment;
		this.delay = delay;
		this.method = method;
		this.immediate = immediate;
	}

	/**
	 * The first call starts the timer. With immediate it runs now, otherwise it runs when the
	 * timer ends. Calls while the timer runs only mark one pending run.
	 */
	@Override
	public void run()
	{
		if (timer == null)
		{
			schedule();
			if (immediate)
			{
				callMethod();
			} else
			{
				willRun = true;
			}
		} else
		{
			willRun = true;
		}
	}

	/**
	 * Stops execution of future method callbacks
	 */
	public void dispose()
	{
		willRun = false;
		if (timer != null)
		{
			timer.cancel();
			timer = null;
		}
		// Dropping the method makes any late timer callback a no-op.
		method = null;
	}

	@Override
	public void onComplete()
	{
		timer = null;
		// With no pending call the timer stays null, so the next run() starts fresh. In immediate
		// mode it then fires at once.
		if (willRun)
		{
			willRun = false;
			callMethod();
			if (immediate)
			{
				// Starts a new window so calls right after this one are delayed again instead of
				// firing immediately.
				schedule();
			}
		}
	}

	private void schedule()
	{
		timer = environment.getGameManager().createTimer(delay, this);
	}

	private void callMethod()
	{
		if (method != null)
		{
			method.run();
		}
	}
}
