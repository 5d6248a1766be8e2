/*
 * Opens a profile screen through the read-screen base class, choosing the API endpoint and its
 * identifying parameters from the type of a profile ref. Both choices test the ref against the
 * same six ref types in the same order, so the first matching type decides. Any other ref raises
 * IllegalArgumentException while the constructor arguments are evaluated. Every profile request
 * also asks for the follow button row and for media, and the screen reloads whenever it is
 * restarted.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IAbstractProfileRef;
import com.tickaroo.apimodel.IFollowersRef;
import com.tickaroo.apimodel.ILocationRef;
import com.tickaroo.apimodel.IOrganizationRef;
import com.tickaroo.apimodel.ITeamRef;
import com.tickaroo.apimodel.ITournamentRef;
import com.tickaroo.apimodel.IUserRef;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.ParamsBuilder;

/**
 * Profile screen loaded from an api endpoint, which is chosen by the type of the given profile ref.
 */
public class DefaultProfileScreenProvider extends SimpleReadScreenProvider
{
	public DefaultProfileScreenProvider(final IRubikSportstypeManager sportstypeManager, final IRubikEnvironment environment, ApiEndpoint apiEndpoint, ParamsBuilder paramsBuilder)
	{
		// The two display flags are added on top of whatever parameters the caller's builder
		// already holds.
		super(sportstypeManager, environment, apiEndpoint, paramsBuilder.addParam("show_follow_button_row", "true").addParam("show_media", "true"));
	}

	public DefaultProfileScreenProvider(final IRubikSportstypeManager sportstypeManager, final IRubikEnvironment environment, IAbstractProfileRef ref)
	{
		// For example, a team ref yields TeamProfileScreen with id set to the team id, and a
		// followers ref yields ProfileFollowersScreen with refid and reftype.
		this(sportstypeManager, environment, endpointForRef(environment, ref), idForRef(environment, ref));
	}

	private static ParamsBuilder idForRef(IRubikEnvironment environment, IAbstractProfileRef ref)
	{
		ParamsBuilder builder;
		// Type tests go through the API factory's isInstanceOf rather than Java instanceof.
		if (environment.getApiFactory().isInstanceOf(ref, IUserRef.class))
		{
			builder = new ParamsBuilder().addParam("id", ((IUserRef) ref).getUserId());
		} else if (environment.getApiFactory().isInstanceOf(ref, ITeamRef.class))
		{
			builder = new ParamsBuilder().addParam("id", ((ITeamRef) ref).getTeamId());
		} else if (environment.getApiFactory().isInstanceOf(ref, ILocationRef.class))
		{
			builder = new ParamsBuilder().addParam("id", ((ILocationRef) ref).getLocationId());
		} else if (environment.getApiFactory().isInstanceOf(ref, ITournamentRef.class))
		{
			builder = new ParamsBuilder().addParam("id", ((ITournamentRef) ref).getTournamentId());
		} else if (environment.getApiFactory().isInstanceOf(ref, IOrganizationRef.class))
		{
			builder = new ParamsBuilder().addParam("id", ((IOrganizationRef) ref).getOrganizationId());
		} else if (environment.getApiFactory().isInstanceOf(ref, IFollowersRef.class))
		{
			// Followers refs identify the profile by reference id and reference type instead of a
			// single id.
			builder = new ParamsBuilder().addParam("refid", ((IFollowersRef) ref).getRefid()).addParam("reftype", ((IFollowersRef) ref).getReftype());
		} else
		{
			throw new IllegalArgumentException("Unknown ref type!");
		}
		return builder;
	}

	/**
	 * Must keep the same branch order as idForRef so that the endpoint and its parameters agree
	 * for any ref.
	 */
	private static ApiEndpoint endpointForRef(IRubikEnvironment environment, IAbstractProfileRef ref)
	{
		ApiEndpoint endpoint;
		if (environment.getApiFactory().isInstanceOf(ref, IUserRef.class))
		{
			endpoint = ApiEndpoint.UserProfileScreen;
		} else if (environment.getApiFactory().isInstanceOf(ref, ITeamRef.class))
		{
			endpoint = ApiEndpoint.TeamProfileScreen;
		} else if (environment.getApiFactory().isInstanceOf(ref, ILocationRef.class))
		{
			endpoint = ApiEndpoint.LocationProfileScreen;
		} else if (environment.getApiFactory().isInstanceOf(ref, ITournamentRef.class))
		{
			endpoint = ApiEndpoint.TournamentProfileScreen;
		} else if (environment.getApiFactory().isInstanceOf(ref, IOrganizationRef.class))
		{
			endpoint = ApiEndpoint.OrganizationProfileScreen;
		} else if (environment.getApiFactory().isInstanceOf(ref, IFollowersRef.class))
		{
			endpoint = ApiEndpoint.ProfileFollowersScreen;
		} else
		{
			throw new IllegalArgumentException("Unknown ref type!");
		}
		return endpoint;
	}

	@Override
	protected ReloadBehaviour restartReloadBehaviour()
	{
		return ReloadBehaviour.Always;
	}
}
