/*
 * Polls the ticker meta info screen endpoint for one local id, rewrites the returned actions and
 * hands the screen to a handler. The first request is sent from the constructor. After each
 * response, whatever its status, a timer with this object as completion listener is created
 * through the game manager, and its onComplete sends the next request. This loop runs until stop
 * cancels both the timer and any request in flight, and start resumes it only when no request is
 * pending.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.ICommentsAction;
import com.tickaroo.apimodel.ICommentsEditRef;
import com.tickaroo.apimodel.ICommentsRef;
import com.tickaroo.apimodel.IMetaInfoAction;
import com.tickaroo.apimodel.ITickerShowScreen;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.sync.CompletionListener;
import com.tickaroo.sync.ITimer;

import java.util.ArrayList;
import java.util.List;

public class MetaInfoLoader implements CompletionListener {

	/**
	 * Delay handed to createTimer between a response and the next request.
	 */
	private final double delay = 45;
	private final IRubikEnvironment environment;
	private final String localId;
	private final Handler<ITickerShowScreen> handler;
	/**
	 * Non-null only while a request is in flight; cleared by the response callback and by stop.
	 */
	private Cancellable request;
	private ITimer timer = null;
	
	public MetaInfoLoader(IRubikEnvironment environment, String localId, Handler<ITickerShowScreen> handler){
		this.environment = environment;
		this.localId = localId;
		this.handler = handler;
		// Polling starts here, so no call to start is needed after construction.
		load();
	}

	@Override
	public void onComplete() {
		// Called when the scheduled timer completes, closing the polling loop.
		load();		
	}

	public void start() {
		if (request == null){
			load();
		}
	}
	
	public void stop() {
		if (timer != null){
			timer.cancel();
		}
		if (request != null){
			request.cancel();
			request = null;
		}
	}
	
	private void schedule() {
		// Each schedule replaces the timer field, so stop cancels only the latest timer.
		timer = environment.getGameManager().createTimer(delay, this);
	}

	private void load() {		
		ParamsBuilder metaInfoBuilder = new ParamsBuilder().addParam("local_id", localId);
		String url = ApiEndpoint.TickerMetaInfoScreen.getEndpointPathWithParams(metaInfoBuilder);		

		request = environment.makeApiRequest(HttpRequestMethod.GET, url, null, new HttpResponseCallback<IApiObject>() {

			@Override
			public void onRequestComplete(HttpResponse<IApiObject> response) {
				// Cleared first so that start can issue a new load once this response has arrived.
				request = null;
				
				// Non-200 responses skip the handler but still reach schedule, so polling
				// continues through errors.
				if (response.getStatus() == 200) {
					ITickerShowScreen tickerShowScreen = (ITickerShowScreen) response.getEntity();

					// Comments actions get an edit ref, meta info actions are dropped
					List<IAbstractAction> actions = new ArrayList<IAbstractAction>();
					// The comments check runs first, so a comments action is kept with its refid
					// and reftype copied into a new edit ref. Other actions keep their order. The
					// cast assumes a comments action's ref is an ICommentsRef.
					for (IAbstractAction action : tickerShowScreen.getActions()){
						if (environment.getApiFactory().isInstanceOf(action, ICommentsAction.class)){
							ICommentsAction commentAction = (ICommentsAction) action;
							ICommentsEditRef commentsEditRef = environment.getApiFactory().createCommentsEditRef();
							ICommentsRef commentsRef = (ICommentsRef) commentAction.getRef();
							commentsEditRef.setRefid(commentsRef.getRefid());
							commentsEditRef.setReftype(commentsRef.getReftype());
							commentAction.setRef(commentsEditRef);
							actions.add(commentAction);
							
						} else if (!environment.getApiFactory().isInstanceOf(action, IMetaInfoAction.class)) {
							actions.add(action);
						}
					}
					tickerShowScreen.setActions(actions.toArray(new IAbstractAction[actions.size()]));
					handler.handle(tickerShowScreen);
				}
				// Schedule next request
				schedule();
			}
		});
	}
}
