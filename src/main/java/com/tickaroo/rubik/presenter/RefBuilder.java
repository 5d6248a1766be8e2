package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.ITeamRef;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.apimodel.ITournamentRef;
import com.tickaroo.apimodel.IUrlRef;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.ITournament;

/**
 * Helper class to make references to the internal model
 */
public class RefBuilder {

    /**
     * Create an ITeamRef to point to a specific team object
     *
     * @param environment Rubik environment
     * @param team        team object
     * @return API object
     */
    public static ITeamRef makeTeamRef(IRubikEnvironment environment, ITeam team) {
        // Only the team id is copied, so the ref identifies the team by id alone.
        ITeamRef ret = environment.getApiFactory().createTeamRef();
        ret.setTeamId(team.get_id());
        return ret;
    }

    /**
     * Create an ITournamentRef to point to a specific tournament object
     *
     * @param environment Rubik environment
     * @param tournament tournament object
     * @return API object
     */
    public static ITournamentRef makeTournamentRef(IRubikEnvironment environment, ITournament tournament) {
        // As with teams, the ref holds just the tournament id.
        ITournamentRef ret = environment.getApiFactory().createTournamentRef();
        ret.setTournamentId(tournament.get_id());
        return ret;
    }

    /**
     * Return an ITickerWriteRef for a given game
     * @param environment rubik environment
     * @param game the game to ref
     * @return the ticker write reference
     */
    public static ITickerWriteRef makeTickerWriteRef(IRubikEnvironment environment, IGame game) {
        ITickerWriteRef ref = environment.getApiFactory().createTickerWriteRef();
        // The ticker write ref uses the game's local id, not get_id.
        ref.setLocalId(game.getLocalId());
        return ref;
    }

    /**
     * Creates a new urlRef with the URL and the alternative URL
     *
     * @param environment the environment
     * @param url the URL to set
     * @param altUrl the alternative URL to set
     * @return the created UrlRef
     */
    public static IUrlRef makeUrlRef(IRubikEnvironment environment, String url, String altUrl) {
        // This overload leaves isInternal unset. The isInternal overloads in turn never set
        // altUrl.
        IUrlRef urlRef = environment.getApiFactory().createUrlRef();
        urlRef.setUrl(url);
        urlRef.setAltUrl(altUrl);
        return urlRef;
    }

    /**
     * Creates a new urlRef from just an URL
     *
     * @param environment the environment
     * @param url the URL to set
     * @return the created UrlRef
     */
    public static IUrlRef makeUrlRef(IRubikEnvironment environment, String url) {
        // A bare URL is treated as an external link: isInternal is false.
        return makeUrlRef(environment, url, false);
    }

    /**
     * Builds a new reference to the url
     *
     * @param environment the environment
     * @param url the fully qualified url
     * @param isInternal true if the reference is intended to be an internal link, false if it is an external link
     * @return a new UrlRef
     */
    public static IUrlRef makeUrlRef(IRubikEnvironment environment, String url, boolean isInternal) {
        // No alternative URL is set here.
        IUrlRef urlRef = environment.getApiFactory().createUrlRef();
        urlRef.setUrl(url);
        urlRef.setIsInternal(isInternal);
        return urlRef;
    }
}
