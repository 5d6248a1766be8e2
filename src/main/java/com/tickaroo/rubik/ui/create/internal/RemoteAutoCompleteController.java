/*
 * Sends search text to a remote suggest endpoint and passes the response entity, cast to T, to a
 * handler, tracking one pending request at a time. Each requestUpdate cancels the previous call
 * and adds optional team and sportstype filters. It uses the write API when the endpoint path
 * contains /write/. The completion callback clears the pending request and hands null to the
 * handler on any non-200 status.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.sync.IWriteModel;

/**
 * Implementation to support autocomplete using the Rubik remote server
 * 
 * @param <T> the data type manipulated
 */
public class RemoteAutoCompleteController<T> implements Cancellable, IAutoCompleteController
{
	/**
	 * Ties each kind of suggestion to the endpoint whose path requestUpdate builds.
	 */
	public enum Type
	{
		Team(ApiEndpoint.GlobalTeamSuggest),
		Tournament(ApiEndpoint.GlobalTournamentSuggest),
		Player(ApiEndpoint.GlobalPlayerSuggest),
		LocationSearch(ApiEndpoint.WriteLocationSearch);

		private ApiEndpoint endpoint;

		private Type(ApiEndpoint endpoint)
		{
			this.endpoint = endpoint;
		}

		public ApiEndpoint getEndpoint()
		{
			return endpoint;
		}
	}

	private Cancellable currentRequest;
	/**
	 * Starts empty; a null or empty array adds no team_ids filter.
	 */
	private String[] teamIds = new String[0];
	private final IRubikEnvironment environment;
	private final Type type;
	private final String sportstypeId;

	private final Handler<T> callback;

	public RemoteAutoCompleteController(IRubikEnvironment environment, Type type, String sportstypeId, Handler<T> callback)
	{
		this.environment = environment;
		this.type = type;
		this.sportstypeId = sportstypeId;
		this.callback = callback;
	}

	@Override
	public void setTeamIds(String[] ids)
	{
		this.teamIds = ids;
	}

	@Override
	public void requestUpdate(String value)
	{
		// Any pending request is cancelled before the new one starts, so currentRequest only ever
		// refers to the latest query.
		cancel();

		ParamsBuilder builder = new ParamsBuilder().addParam("q", value);
		if (teamIds != null && teamIds.length > 0)
		{
			// Ids are joined with commas, so {"a","b"} becomes team_ids=a,b.
			builder.addParam("team_ids", Helpers.join(",", teamIds));
		}
		if (sportstypeId != null && !sportstypeId.isEmpty())
		{
			builder.addParam("sportstype", sportstypeId);
		}

		String url = type.getEndpoint().getEndpointPathWithParams(builder);

		// URLs containing /write/ go through the write API request, the rest through the plain API
		// request.
		if (url.contains("/write/"))
		{
			currentRequest = makeWriteCall(url);
		}
		else
		{
			currentRequest = makeCall(url);
		}
	}

	protected Cancellable makeCall(String url)
	{
		return environment.makeApiRequest(HttpRequestMethod.GET, url, null, new HttpResponseCallback<IApiObject>()
		{

			@SuppressWarnings("unchecked")
			@Override
			public void onRequestComplete(HttpResponse<IApiObject> response)
			{
				// Cancellable is completed
				currentRequest = null;

				// Only status 200 yields an entity; the unchecked cast assumes that entity is a T.
				if (response.getStatus() == 200)
				{
					callback.handle((T) response.getEntity());
				}
				else
				{
					callback.handle(null);
				}
			}
		});
	}

	protected Cancellable makeWriteCall(String url)
	{
		return environment.makeWriteApiRequest(HttpRequestMethod.GET, url, null, new HttpResponseCallback<IWriteModel>()
		{

			@SuppressWarnings("unchecked")
			@Override
			public void onRequestComplete(HttpResponse<IWriteModel> response)
			{
				// Cancellable is completed
				currentRequest = null;

				if (response.getStatus() == 200)
				{
					callback.handle((T) response.getEntity());
				}
				else
				{
					callback.handle(null);
				}
			}
		});
	}

	@Override
	public boolean cancel()
	{
		// Returns false when no request is pending, including after the last one has completed.
		return currentRequest != null ? currentRequest.cancel() : false;
	}
}
