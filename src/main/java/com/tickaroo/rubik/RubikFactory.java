/*
 * Builds the sportstype catalogue and hands out preconfigured sportstype managers for different
 * apps and environments. Field initializers create one object per sportstype and wrap them in
 * groups: single-sportstype groups, plus hand-made multi-member groups for ninepins and tennis.
 * They then collect these into the allGroups, allGroupsWithoutRanked and allSportstypes arrays and
 * a list of string ids. Each create method passes a group array, three sportstype arrays and a
 * string array to RubikSportstypeManagerImpl, mostly derived from those shared arrays with
 * Helpers.concat and Helpers.without. Managers made by one factory share its sportstype and group
 * objects.
 */
package com.tickaroo.rubik;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.sportstypes.AmericanFootball;
import com.tickaroo.rubik.sportstypes.Baseball;
import com.tickaroo.rubik.sportstypes.Basketball;
import com.tickaroo.rubik.sportstypes.BeachVolleyball;
import com.tickaroo.rubik.sportstypes.Blog;
import com.tickaroo.rubik.sportstypes.Bodo;
import com.tickaroo.rubik.sportstypes.Budo;
import com.tickaroo.rubik.sportstypes.Conference;
import com.tickaroo.rubik.sportstypes.FieldHockey;
import com.tickaroo.rubik.sportstypes.Floorball;
import com.tickaroo.rubik.sportstypes.Futsal;
import com.tickaroo.rubik.sportstypes.Generic;
import com.tickaroo.rubik.sportstypes.Handball;
import com.tickaroo.rubik.sportstypes.Icehockey;
import com.tickaroo.rubik.sportstypes.Motoball;
import com.tickaroo.rubik.sportstypes.News;
import com.tickaroo.rubik.sportstypes.Ninepins100;
import com.tickaroo.rubik.sportstypes.Ninepins120;
import com.tickaroo.rubik.sportstypes.Ninepins120Ko;
import com.tickaroo.rubik.sportstypes.Ninepins120Sprint;
import com.tickaroo.rubik.sportstypes.Ninepins120SprintTournament;
import com.tickaroo.rubik.sportstypes.RugbyUnion;
import com.tickaroo.rubik.sportstypes.Soccer;
import com.tickaroo.rubik.sportstypes.Softball;
import com.tickaroo.rubik.sportstypes.TableTennis;
import com.tickaroo.rubik.sportstypes.Tennis;
import com.tickaroo.rubik.sportstypes.TennisTeamScoring;
import com.tickaroo.rubik.sportstypes.Volleyball;
import com.tickaroo.rubik.sportstypes.ranked.Ninepins120Ranked;
import com.tickaroo.rubik.sportstypes.ranked.Ninepins120TeamRanked;
import com.tickaroo.rubik.sportstypes.ranked.Triathlon;
import com.tickaroo.rubik.util.Helpers;

/**
 * Exported to JavaScript; every instance builds its own fresh set of sportstype and group objects,
 * so objects from two factories are different instances.
 */
@JsType
public class RubikFactory {
	// atomic sportstypes
	public final AmericanFootball americanFootball = new AmericanFootball();
	public final BeachVolleyball beachVolleyball = new BeachVolleyball();
	public final Baseball baseball = new Baseball();
	public final Basketball basketball = new Basketball();
	public final Blog blog = new Blog();
	public final Bodo bodo = new Bodo();
	public final Budo budo = new Budo();
	public final Conference conference = new Conference();
	public final FieldHockey fieldHockey = new FieldHockey();
	public final Floorball floorball = new Floorball();
	public final Generic generic = new Generic();
	public final Handball handball = new Handball();
	public final Icehockey icehockey = new Icehockey();
	public final Motoball motoball = new Motoball();
	public final News news = new News();
	public final Ninepins100 ninepins100 = new Ninepins100();
	public final Ninepins120 ninepins120 = new Ninepins120();
	public final Ninepins120Ranked ninepins120Ranked = new Ninepins120Ranked();
	public final Ninepins120TeamRanked ninepins120TeamRanked = new Ninepins120TeamRanked();
	public final Ninepins120Ko ninepins120ko = new Ninepins120Ko();
	public final Ninepins120Sprint ninepins120sprint = new Ninepins120Sprint();
	public final Ninepins120SprintTournament ninepins120sprintTournament = new Ninepins120SprintTournament();
	public final RugbyUnion rugbyUnion = new RugbyUnion();
	public final Soccer soccer = new Soccer();
	public final Triathlon triathlon = new Triathlon();
	public final Futsal futsal = new Futsal();
	public final Softball softball = new Softball();
	public final TableTennis tableTennis = new TableTennis();
	public final Tennis tennis = new Tennis();
	public final TennisTeamScoring tennisTeamScoring = new TennisTeamScoring();
	public final Volleyball volleyball = new Volleyball();

	// sportstype groups
	public final IRubikSportstypeGroup americanFootballGroup = new RubikSportstypeGroupImpl(americanFootball);
	/**
	 * Instance fields initialize in declaration order, so each group must stay below the
	 * sportstype field it wraps, because the single-argument group constructor reads getId and
	 * getIcon from it at once.
	 */
	public final IRubikSportstypeGroup beachVolleyballGroup = new RubikSportstypeGroupImpl(beachVolleyball);
	public final IRubikSportstypeGroup baseballSportstypeGroup = new RubikSportstypeGroupImpl(baseball);
	public final IRubikSportstypeGroup basketballSportstypeGroup = new RubikSportstypeGroupImpl(basketball);
	public final IRubikSportstypeGroup blogSportstypeGroup = new RubikSportstypeGroupImpl(blog);
	public final IRubikSportstypeGroup bodoSportstypeGroup = new RubikSportstypeGroupImpl(bodo);
	public final IRubikSportstypeGroup budoSportstypeGroup = new RubikSportstypeGroupImpl(budo);
	public final IRubikSportstypeGroup conferenceSportstypeGroup = new RubikSportstypeGroupImpl(conference);
	public final IRubikSportstypeGroup fieldHockeyGroup = new RubikSportstypeGroupImpl(fieldHockey);
	public final IRubikSportstypeGroup floorballSportstypeGroup = new RubikSportstypeGroupImpl(floorball);
	public final IRubikSportstypeGroup genericSportstypeGroup = new RubikSportstypeGroupImpl(generic);
	public final IRubikSportstypeGroup handballSportstypeGroup = new RubikSportstypeGroupImpl(handball);
	public final IRubikSportstypeGroup icehockeySportstypeGroup = new RubikSportstypeGroupImpl(icehockey);
	public final IRubikSportstypeGroup motoballSportstypeGroup = new RubikSportstypeGroupImpl(motoball);
	public final IRubikSportstypeGroup newsSportstypeGroup = new RubikSportstypeGroupImpl(news);
	/**
	 * Wraps triathlon alone; neither allGroups nor allGroupsWithoutRanked lists this group, and
	 * triathlon is absent from allSportstypes, so no create method below passes either of them.
	 */
	public final IRubikSportstypeGroup rankedGroup = new RubikSportstypeGroupImpl(triathlon);
	/**
	 * Groups the seven ninepins variants under an id and icon given here. The parent is null, so
	 * without this getTitle override the group would show the title of its first member,
	 * ninepins100, instead of the shared group title.
	 */
	public final IRubikSportstypeGroup ninepinsSportstypeGroup = new RubikSportstypeGroupImpl("ninepins", "tik-iconpack://icon_ninepins.svg", new IRubikSportstype[] { ninepins100,
		ninepins120, ninepins120ko, ninepins120sprint, ninepins120sprintTournament,
		ninepins120Ranked, ninepins120TeamRanked }) {
		@Override
		public String getTitle(IRubikEnvironment environment) {
			return environment.locale().general().sportstypeGroupNinepins();
		}
	};
	/**
	 * Same group minus the two ranked variants; allGroupsWithoutRanked uses it in place of
	 * ninepinsSportstypeGroup.
	 */
	public final IRubikSportstypeGroup ninepinsSportstypeGroupWithoutRanked = new RubikSportstypeGroupImpl("ninepins", "tik-iconpack://icon_ninepins.svg", new IRubikSportstype[] { ninepins100,
		ninepins120, ninepins120ko, ninepins120sprint, ninepins120sprintTournament }) {
		@Override
		public String getTitle(IRubikEnvironment environment) {
			return environment.locale().general().sportstypeGroupNinepins();
		}
	};
	public final IRubikSportstypeGroup rugbyUnionSportstypeGroup = new RubikSportstypeGroupImpl(rugbyUnion);
	public final IRubikSportstypeGroup soccerSportstypeGroup = new RubikSportstypeGroupImpl(soccer);
	public final IRubikSportstypeGroup futsalSportstypeGroup = new RubikSportstypeGroupImpl(futsal);
	public final IRubikSportstypeGroup softballSportstypeGroup = new RubikSportstypeGroupImpl(softball);
	public final IRubikSportstypeGroup tableTennisSportstypeGroup = new RubikSportstypeGroupImpl(tableTennis);
	/**
	 * Reuses the tennis icon, which requires the tennis field above to be set already, and
	 * overrides getTitle for the same reason as the ninepins group.
	 */
	public final IRubikSportstypeGroup tennisSportstypeGroup = new RubikSportstypeGroupImpl("tennis", tennis.getIcon(), new IRubikSportstype[] { tennis, tennisTeamScoring }) {
		@Override
		public String getTitle(IRubikEnvironment environment) {
			return environment.locale().general().sportstypeGroupTennis();
		}
	};
	public final IRubikSportstypeGroup volleyballSportstypeGroup = new RubikSportstypeGroupImpl(volleyball);

	// all groups
	public final IRubikSportstypeGroup[] allGroups = new IRubikSportstypeGroup[] { americanFootballGroup, beachVolleyballGroup, baseballSportstypeGroup, basketballSportstypeGroup, budoSportstypeGroup,
		conferenceSportstypeGroup, fieldHockeyGroup, floorballSportstypeGroup, genericSportstypeGroup,
		handballSportstypeGroup, icehockeySportstypeGroup, motoballSportstypeGroup, newsSportstypeGroup, ninepinsSportstypeGroup, rugbyUnionSportstypeGroup,
		soccerSportstypeGroup, futsalSportstypeGroup, softballSportstypeGroup, tableTennisSportstypeGroup, tennisSportstypeGroup, volleyballSportstypeGroup };

	/**
	 * Differs from allGroups only in holding ninepinsSportstypeGroupWithoutRanked. Neither array,
	 * nor allSportstypes below, contains blog or bodo, so the create methods append them where an
	 * environment should offer them; defaultSportstypeFilter likewise lacks their ids, which those
	 * methods add as strings.
	 */
	public final IRubikSportstypeGroup[] allGroupsWithoutRanked = new IRubikSportstypeGroup[] { americanFootballGroup, beachVolleyballGroup, baseballSportstypeGroup, basketballSportstypeGroup,
		budoSportstypeGroup, conferenceSportstypeGroup, fieldHockeyGroup, floorballSportstypeGroup,
		genericSportstypeGroup, handballSportstypeGroup, icehockeySportstypeGroup, motoballSportstypeGroup, newsSportstypeGroup, ninepinsSportstypeGroupWithoutRanked,
		rugbyUnionSportstypeGroup, soccerSportstypeGroup, futsalSportstypeGroup, softballSportstypeGroup, tableTennisSportstypeGroup, tennisSportstypeGroup,
		volleyballSportstypeGroup };

	// all sportstypes
	public final IRubikSportstype[] allSportstypes = new IRubikSportstype[] { americanFootball, beachVolleyball, baseball, basketball, budo, conference, fieldHockey, floorball, generic,
		handball, icehockey, motoball, news, ninepins100, ninepins120, ninepins120ko, ninepins120sprint, ninepins120sprintTournament, rugbyUnion, soccer, futsal,
		softball, tableTennis, tennis, tennisTeamScoring, volleyball, ninepins120Ranked, ninepins120TeamRanked };

	// default sportstypes filter
	public final String[] defaultSportstypeFilter = new String[] {
		"american_football",
		"beach_volleyball",
		"baseball",
		"basketball",
		"budo",
		"floorball",
		"fieldhockey",
		"generic",
		"handball",
		"icehockey",
		"motoball",
		"news",
		"ninepins100",
		"ninepins120",
		"ninepins120ko",
		"ninepins120_sprint",
		"ninepins120_sprint_tournament",
		"rugby_union",
		"soccer",
		"futsal",
		"softball",
		"tabletennis",
		"tennis",
		"volleyball",
		"ninepins120_ranked",
		"ninepins120_team_ranked"
	};

	/**
	 * All setup happens in the field initializers, which run before this empty body, so each new
	 * factory rebuilds the whole catalogue.
	 */
	@JsExport
	public RubikFactory() {
	}

	/**
	 * Offers every group from allGroups but restricts the sportstype arrays to generic and news;
	 * the fourth array holds news alone, and the id strings list news before generic.
	 */
	public IRubikSportstypeManager createSportstypeManagerForNewsApp() {
		return new RubikSportstypeManagerImpl(allGroups,
			new IRubikSportstype[] { generic, news },
			new IRubikSportstype[] { generic, news },
			new IRubikSportstype[] { news },
			new String[] { "news", "generic" });
	}

	/**
	 * Same arguments as the news app, except that generic also appears in the fourth array. The
	 * flag is a field of the implementation class, hence the local variable of that concrete type.
	 */
	public IRubikSportstypeManager createSportstypeManagerForBetaPage() {
		RubikSportstypeManagerImpl manager = new RubikSportstypeManagerImpl(allGroups,
			new IRubikSportstype[] { generic, news },
			new IRubikSportstype[] { generic, news },
			new IRubikSportstype[] { generic, news },
			new String[] { "news", "generic" });
		manager.hasMoreScreenTitlesVar = true;
		return manager;
	}

	/**
	 * Instantiates a restricted sportstype manager for the web apps with more screen titles enabled
	 * that also supports some production sportstypes only
	 */
	public IRubikSportstypeManager createSportstypeManagerForTickarooProductionWebApp() {
		// createDefaultProductionManager returns the concrete class, which lets this method set
		// the flag before handing the manager out behind the interface.
		RubikSportstypeManagerImpl manager = createDefaultProductionManager();
		manager.hasMoreScreenTitlesVar = true;
		return manager;
	}

	/**
	 * Instantiates a restricted sportstype manager for the web apps with more screen titles enabled
	 * that also supports some staging sportstypes only
	 */
	public IRubikSportstypeManager createSportstypeManagerForTickarooStagingWebApp() {
		// Passes exactly the arguments of createDefaultStagingManager: every group plus the blog
		// and bodo groups, the full sportstype list plus blog and bodo twice, that list without
		// tennisTeamScoring plus both, and the default ids plus "blog" and "bodo". The only
		// difference is the flag set afterwards.
		RubikSportstypeManagerImpl manager = new RubikSportstypeManagerImpl(
			Helpers.concat(this.allGroups, new IRubikSportstypeGroup[] { this.blogSportstypeGroup, this.bodoSportstypeGroup }),
			Helpers.concat(this.allSportstypes, new IRubikSportstype[] { this.blog, this.bodo }),
			Helpers.concat(this.allSportstypes, new IRubikSportstype[] { this.blog, this.bodo }),
			Helpers.concat(Helpers.without(this.allSportstypes, this.tennisTeamScoring), new IRubikSportstype[] { this.blog, this.bodo }),
			Helpers.concat(this.defaultSportstypeFilter, new String[] { "blog", "bodo" }));
		manager.hasMoreScreenTitlesVar = true;
		return manager;
	}

	/**
	 * Instantiates a restricted sportstype manager for the apps (not web apps) in a staging environment
	 */
	public IRubikSportstypeManager createSportstypeManagerForTickarooStagingApp() {
		// Uses allGroupsWithoutRanked plus the blog and bodo groups. The second array keeps every
		// sportstype, ranked ones included; the third leaves out ninepins120TeamRanked,
		// ninepins120Ranked and conference via nested Helpers.without calls; the fourth also
		// leaves out tennisTeamScoring. Blog and bodo are appended to all three, and each
		// Helpers.without call names one sportstype.
		return new RubikSportstypeManagerImpl(
			Helpers.concat(allGroupsWithoutRanked, new IRubikSportstypeGroup[] { this.blogSportstypeGroup, this.bodoSportstypeGroup }),
			Helpers.concat(allSportstypes, new IRubikSportstype[] { this.blog, this.bodo }),
			Helpers.concat(Helpers.without(Helpers.without(Helpers.without(allSportstypes,
				ninepins120TeamRanked), ninepins120Ranked), conference),
				new IRubikSportstype[] { this.blog, this.bodo }),
			Helpers.concat(Helpers.without(Helpers.without(Helpers.without(Helpers.without(allSportstypes,
				ninepins120TeamRanked), ninepins120Ranked), conference), tennisTeamScoring),
				new IRubikSportstype[] { this.blog, this.bodo }),
			Helpers.concat(this.defaultSportstypeFilter, new String[] { "blog", "bodo" }));
	}

	/**
	 * Instantiates a restricted sportstype manager for the apps (not web apps) in a production environment
	 */
	public IRubikSportstypeManager createSportstypeManagerForTickarooProductionApp() {
		// Mirrors the staging app but appends only blog, never bodo: the blog group goes to the
		// groups and blog to the second and third arrays. The fourth array gets nothing appended,
		// and the ids are the plain defaultSportstypeFilter.
		return new RubikSportstypeManagerImpl(
			Helpers.concat(allGroupsWithoutRanked, new IRubikSportstypeGroup[] { this.blogSportstypeGroup }),
			Helpers.concat(allSportstypes, new IRubikSportstype[] { this.blog }),
			Helpers.concat(Helpers.without(Helpers.without(Helpers.without(this.allSportstypes,
				ninepins120TeamRanked), ninepins120Ranked), conference),
				(new IRubikSportstype[] { this.blog })),
			Helpers.without(Helpers.without(Helpers.without(Helpers.without(this.allSportstypes,
				ninepins120TeamRanked), ninepins120Ranked), conference),
				tennisTeamScoring),
			this.defaultSportstypeFilter);
	}

	/**
	 * Offers allGroups plus the blog group, and the full sportstype list plus blog twice; the
	 * fourth array leaves out tennisTeamScoring via Helpers.without and gets no blog. Returns the
	 * concrete type so callers such as the production web app method can set its fields.
	 */
	public RubikSportstypeManagerImpl createDefaultProductionManager() {
		return new RubikSportstypeManagerImpl(
			Helpers.concat(this.allGroups, new IRubikSportstypeGroup[] { this.blogSportstypeGroup }),
			Helpers.concat(this.allSportstypes, new IRubikSportstype[] { this.blog }),
			Helpers.concat(this.allSportstypes, new IRubikSportstype[] { this.blog }),
			Helpers.without(this.allSportstypes, tennisTeamScoring),
			this.defaultSportstypeFilter);
	}

	/**
	 * Staging counterpart of createDefaultProductionManager: bodo is appended wherever blog is,
	 * both are also appended to the fourth array, and the ids gain "blog" and "bodo".
	 */
	public RubikSportstypeManagerImpl createDefaultStagingManager() {
		return new RubikSportstypeManagerImpl(
			Helpers.concat(this.allGroups, new IRubikSportstypeGroup[] { this.blogSportstypeGroup, this.bodoSportstypeGroup }),
			Helpers.concat(this.allSportstypes, new IRubikSportstype[] { this.blog, this.bodo }),
			Helpers.concat(this.allSportstypes, new IRubikSportstype[] { this.blog, this.bodo }),
			Helpers.concat(Helpers.without(this.allSportstypes, this.tennisTeamScoring), new IRubikSportstype[] { this.blog, this.bodo }),
			Helpers.concat(this.defaultSportstypeFilter, new String[] { "blog", "bodo" }));
	}

	/**
	 * Lists every group but only four sportstypes, and the fourth array is empty; the two amateur
	 * methods pass identical arguments.
	 */
	public IRubikSportstypeManager createSportstypeManagerForTickarooAmateurStagingApp() {
		return new RubikSportstypeManagerImpl(
			Helpers.concat(allGroupsWithoutRanked, new IRubikSportstypeGroup[] { this.blogSportstypeGroup }),
			new IRubikSportstype[] { generic, news, soccer, blog },
			new IRubikSportstype[] { generic, news, soccer, blog },
			new IRubikSportstype[] {},
			new String[] { "news", "generic", "soccer", "blog" });
	}

	/**
	 * Same arguments as the amateur staging method, built as fresh arrays on each call.
	 */
	public IRubikSportstypeManager createSportstypeManagerForTickarooAmateurProductionApp() {
		return new RubikSportstypeManagerImpl(
			Helpers.concat(allGroupsWithoutRanked, new IRubikSportstypeGroup[] { this.blogSportstypeGroup }),
			new IRubikSportstype[] { generic, news, soccer, blog },
			new IRubikSportstype[] { generic, news, soccer, blog },
			new IRubikSportstype[] {},
			new String[] { "news", "generic", "soccer", "blog" });
	}
}
