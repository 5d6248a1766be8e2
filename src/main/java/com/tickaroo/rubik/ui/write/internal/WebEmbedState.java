package com.tickaroo.rubik.ui.write.internal;

/**
 * How a web embed of a message came about: found in the text (pending while its request runs),
 * added by hand, present before editing, or rejected by the server.
 */
public enum WebEmbedState {
	Automatic,
	AutomaticPending,
	Manual,
	Preexisting,
	Rejected
}
