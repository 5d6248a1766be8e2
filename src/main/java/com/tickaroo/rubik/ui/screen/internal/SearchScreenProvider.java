/*
 * Supplies the global search screen, turning the search ref's query into the request parameters of
 * a read-only screen. When the query is missing or blank, no request is made; instead a locally
 * built screen shows one placeholder row that lists the searchable categories. A term change
 * cancels the current request, replaces the stored ref and navigates in place with fresh
 * parameters. The screen is never reloaded on restart.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IEmptyMessageRow;
import com.tickaroo.apimodel.IIconItemEmptyMessageRow;
import com.tickaroo.apimodel.IRowIconItem;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ISearchRef;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.screen.ISearchScreenProvider;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.ParamsBuilder;

public class SearchScreenProvider extends SimpleReadScreenProvider<IScreenPresenter> implements ISearchScreenProvider
{

    /**
     * Holds the latest query. It is replaced wholesale by searchTermDidChange and read by
     * makeRequest to choose between the placeholder and the real request.
     */
    private ISearchRef currentRef;


    public SearchScreenProvider(IRubikSportstypeManager sportstypeManager,
                                IRubikEnvironment environment,
                                ISearchRef ref)
    {
        // Parameters come from the static makeParamsFromRef because no instance method may run
        // before the super constructor returns; for the same reason currentRef is assigned only
        // afterwards.
        super(sportstypeManager,
                environment,
                ApiEndpoint.GlobalSearchScreen,
                makeParamsFromRef(ref));

        currentRef = ref;
    }

    @Override
    protected ReloadBehaviour restartReloadBehaviour()
    {
        return ReloadBehaviour.Never;
    }

    private static ParamsBuilder makeParamsFromRef(ISearchRef ref) {
        ParamsBuilder params = new ParamsBuilder();
        // A null query adds no "q" parameter at all. A blank one still adds it, but makeRequest
        // then skips super.makeRequest.
        if (ref.getQ() != null) {
            params.addParam("q", Helpers.getTrimmedString(ref.getQ()));
        }
        return params;
    }

    private IEmptyMessageRow makeEmptyMessageRow() {
        IIconItemEmptyMessageRow emptyMessageRow = environment.getApiFactory().createIconItemEmptyMessageRow();
        emptyMessageRow.set_id("empty_message");
        // Id and sort are constant, so every call yields an equal placeholder row, followed by the
        // five category items in a fixed order.
        emptyMessageRow.set_sort(SortBuilder.createSort(-1));
        emptyMessageRow.setTitle(environment.locale().general().searchStartSearchMessage());

        IRowIconItem itemOrga = environment.getApiFactory().createRowIconItem();
        itemOrga.setIcon("tik-iconpack://icon_profile_organization_gray.svg");
        itemOrga.setTitle(environment.locale().general().organizations());

        IRowIconItem itemTourn = environment.getApiFactory().createRowIconItem();
        itemTourn.setIcon("tik-iconpack://icon_profile_tournament_gray.svg");
        itemTourn.setTitle(environment.locale().general().tournaments());

        IRowIconItem itemTeam = environment.getApiFactory().createRowIconItem();
        itemTeam.setIcon("tik-iconpack://icon_profile_team_gray.svg");
        itemTeam.setTitle(environment.locale().general().teams());

        IRowIconItem itemUser = environment.getApiFactory().createRowIconItem();
        itemUser.setIcon("tik-iconpack://icon_profile_user_gray.svg");
        itemUser.setTitle(environment.locale().general().users());

        IRowIconItem itemLoc = environment.getApiFactory().createRowIconItem();
        itemLoc.setIcon("tik-iconpack://icon_profile_location_gray.svg");
        itemLoc.setTitle(environment.locale().general().locations());

        emptyMessageRow.setItems(Helpers.array(new IRowIconItem[] {itemOrga, itemTourn, itemTeam, itemUser, itemLoc}));

        return emptyMessageRow;
    }

    @Override
    protected void makeRequest()
    {
        // A query that getTrimmedString reduces to nothing is treated like null. It is answered
        // locally through resetOrUpdateScreen, without calling super.makeRequest.
        if (currentRef.getQ() == null || Helpers.getTrimmedString(currentRef.getQ()).equals(""))
        {
            IScreen screen = environment.getApiFactory().createScreen();
            IEmptyMessageRow emptyMessageRow = makeEmptyMessageRow();
            screen.setItems(new IAbstractRow[] {emptyMessageRow});
            resetOrUpdateScreen(screen);
        }
        else
        {
            super.makeRequest();
        }
    }

    @Override
    public void searchTermDidChange(String value)
    {
        // The pending request is cancelled before the ref is swapped, and the new ref is stored
        // before navigateInPlace so any later makeRequest reads the new term. A null value is
        // stored as is, and makeRequest treats it like a blank one.
        cancelCurrentRequest();

        currentRef = environment.getApiFactory().createSearchRef();
        currentRef.setQ(value);

        navigateInPlace(ApiEndpoint.GlobalSearchScreen, makeParamsFromRef(currentRef));
    }

}
