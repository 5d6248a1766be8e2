/*
 * Robolectric tests of the read-screen adapter and its amateur subclass. Each test builds API row
 * objects, wraps them with model(), and binds positions through bind(), then reads the resulting
 * views by id. setUp must run first, because it creates a resumed activity and installs the
 * Tickaroo singleton before any adapter exists. Several tests bind one holder to a second
 * position. This checks that click listeners or view visibility set by the first binding do not
 * carry over when a holder is reused, as it would be on scrolling.
 */
package com.tickaroo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IRowWebEmbedItem;
import com.tickaroo.apimodel.IScore;
import com.tickaroo.apimodel.TableColumnVisibility;
import com.tickaroo.apimodel.android.AbstractRow;
import com.tickaroo.apimodel.android.AbstractState;
import com.tickaroo.apimodel.android.CommentRow;
import com.tickaroo.apimodel.android.CommentsLinkRow;
import com.tickaroo.apimodel.android.CommentsRef;
import com.tickaroo.apimodel.android.DualHeadlineRow;
import com.tickaroo.apimodel.android.HeadlineRow;
import com.tickaroo.apimodel.android.Image;
import com.tickaroo.apimodel.android.LinkRow;
import com.tickaroo.apimodel.android.LoadMoreRow;
import com.tickaroo.apimodel.android.MultiScoreRow;
import com.tickaroo.apimodel.android.MultiScoreboard;
import com.tickaroo.apimodel.android.NewsEventRow;
import com.tickaroo.apimodel.android.OEmbed;
import com.tickaroo.apimodel.android.Opponent;
import com.tickaroo.apimodel.android.Owner;
import com.tickaroo.apimodel.android.OwnerMetaRow;
import com.tickaroo.apimodel.android.RowWebEmbedItem;
import com.tickaroo.apimodel.android.Score;
import com.tickaroo.apimodel.android.ScoreboardListRow;
import com.tickaroo.apimodel.android.TableRow;
import com.tickaroo.apimodel.android.TabularScoreboardList;
import com.tickaroo.apimodel.android.TeamTournamentTableRef;
import com.tickaroo.apimodel.android.TextRow;
import com.tickaroo.apimodel.android.TimeState;
import com.tickaroo.apimodel.android.TitleScoreboard;
import com.tickaroo.apimodel.android.UserRef;
import com.tickaroo.apimodel.android.WebEmbedRow;
import com.tickaroo.apimodel.android.tables.Column;
import com.tickaroo.apimodel.android.tables.HeaderRow;
import com.tickaroo.apimodel.tables.IColumn;
import com.tickaroo.apimodel.tables.IDefaultRow;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.config.TikHttpConfig;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.common.model.action.ITikScreenActionDelegate;
import com.tickaroo.imageloader.picasso.PicassoImageLoader;
import com.tickaroo.ui.amateure.recyclerview.adapter.ScreenItemsAmateureAdapter;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.model.screen.TikScreenModel;
import com.tickaroo.ui.recyclerview.adapter.TikScreenItemsAdapter;
import com.tickaroo.ui.recyclerview.delegates.LoadMoreAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.UnknownAdapterDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreenItemsAdapterTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it has a window whose
        // display size the table test reads.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The singleton is replaced before every test, so each test's adapters see a fresh HTTP
        // config with a Picasso image loader.
        Tickaroo.setSingletonInstance(new Tickaroo.Builder(activity)
                .httpConfig(new TikHttpConfig.Builder("client", "app", new PicassoImageLoader(), "origin").build()).build());
    }

    /**
     * Each row class binds to its own layout, and a bare AbstractRow, for which no delegate
     * matches, falls through to the unknown holder.
     */
    @Test
    public void readScreenRowsBindToTheirLayouts() {
        HeadlineRow headline = new HeadlineRow();
        headline.setTitle("Squad");
        TextRow text = new TextRow();
        text.setText("Training on Friday");
        LinkRow link = new LinkRow();
        link.setTitle("Table");
        // No intent starter and no action delegate are given; these rows need neither to bind.
        TikScreenItemsAdapter adapter = new TikScreenItemsAdapter(activity, null, null, null);
        adapter.setData(model(headline, text, link, new AbstractRow()));

        assertEquals("Squad", text(bind(adapter, 0), R.id.ticker_row_headline_text));
        assertEquals("Training on Friday", text(bind(adapter, 1), R.id.row_text_text));
        assertEquals("Table", text(bind(adapter, 2), R.id.row_link_text));
        assertTrue(bind(adapter, 3) instanceof UnknownAdapterDelegate.UnknownViewHolder);
    }

    @Test
    public void aReusedLinkHolderTakesNoClickForARowWithoutRef() {
        final List<IAbstractRef> opened = new ArrayList<>();
        // The starter records every ref it is asked to open, and accepts every ref type, so only
        // the row decides whether a click opens anything.
        ITikIntentStarter starter = new ITikIntentStarter() {
            public void didInteract(IUIEventWrapper wrapper, IApiObject object) {}
            public void startIntent(IAbstractRef ref, String title) { opened.add(ref); }
            public boolean isValidReftype(Class<? extends IAbstractRef> ref) { return true; }
        };
        LinkRow table = new LinkRow();
        table.setTitle("Table");
        table.setRef(new TeamTournamentTableRef());
        LinkRow note = new LinkRow();
        note.setTitle("Season over");
        TikScreenItemsAdapter adapter = new TikScreenItemsAdapter(activity, starter, null, null);
        adapter.setData(model(table, note));

        RecyclerView.ViewHolder holder = bind(adapter, 0);
        // The clickable view is the first child of the ripple container, not the item view itself.
        View content = ((ViewGroup) holder.itemView.findViewById(R.id.ripple)).getChildAt(0);
        // The "Table" row has a ref, so this click opens it and opened reaches 1.
        content.performClick();
        assertEquals(1, opened.size());
        // Rebinding the same holder to the ref-less row, as a recycled holder would be.
        adapter.bindViewHolder(holder, 1);
        content.performClick();

        assertEquals("Season over", text(holder, R.id.row_link_text));
        // Still 1: after rebinding, the same content view no longer forwards clicks.
        assertEquals(1, opened.size());
    }

    @Test
    public void aCommentsLinkAndAReporterWithRefTakeTheirClick() {
        final List<IApiObject> clicked = new ArrayList<>();
        // Here clicks arrive through didInteract, with the clicked object, rather than through
        // startIntent.
        ITikIntentStarter starter = new ITikIntentStarter() {
            public void didInteract(IUIEventWrapper wrapper, IApiObject object) { clicked.add(object); }
            public void startIntent(IAbstractRef ref, String title) {}
            public boolean isValidReftype(Class<? extends IAbstractRef> ref) { return true; }
        };
        CommentsLinkRow comments = new CommentsLinkRow();
        comments.setTitle("3 Kommentare");
        comments.setRef(new CommentsRef());
        Owner owner = new Owner();
        owner.setName("Trainer");
        owner.setImage(new Image());
        // The owner has a ref; its row's click container is expected to report this owner.
        owner.setRef(new UserRef());
        OwnerMetaRow reporter = new OwnerMetaRow();
        reporter.setOwner(owner);
        TikScreenItemsAdapter adapter = new TikScreenItemsAdapter(activity, starter, null, null);
        adapter.setData(model(comments, reporter));

        ((ViewGroup) bind(adapter, 0).itemView.findViewById(R.id.ripple)).getChildAt(0).performClick();
        bind(adapter, 1).itemView.findViewById(R.id.click_container).performClick();
        // The comments-link click reports the row itself, while the reporter click reports its
        // Owner, not the OwnerMetaRow. The list order is the click order.
        assertEquals(Arrays.asList(comments, owner), clicked);
    }

    @Test
    public void amateurRowsBindToTheirLayouts() {
        DualHeadlineRow dual = new DualHeadlineRow();
        dual.setTitle1("Home");
        dual.setTitle2("Away");
        HeadlineRow headline = new HeadlineRow();
        headline.setTitle("Goalkeepers");
        TextRow text = new TextRow();
        text.setText("No game this week");
        // The amateur adapter needs only the activity. It adds the dual-headline layout and binds
        // headline and text rows to the same ids as the read adapter.
        ScreenItemsAmateureAdapter adapter = new ScreenItemsAmateureAdapter(activity);
        adapter.setData(model(dual, headline, text, new AbstractRow()));

        RecyclerView.ViewHolder dualHolder = bind(adapter, 0);
        assertEquals("Home", text(dualHolder, R.id.row_dual_headline_left));
        assertEquals("Away", text(dualHolder, R.id.row_dual_headline_right));
        assertEquals("Goalkeepers", text(bind(adapter, 1), R.id.ticker_row_headline_text));
        assertEquals("No game this week", text(bind(adapter, 2), R.id.row_text_text));
        assertTrue(bind(adapter, 3) instanceof UnknownAdapterDelegate.UnknownViewHolder);
    }

    /**
     * A holder first shows a finished game's 2 : 1 result. Rebound to a pre-game row with no main
     * scores, it must hide the score cell and show the title cell instead of keeping the old
     * score.
     */
    @Test
    public void aReusedMultiScoreHolderShowsTheKickoffOfARowWithoutMainScores() {
        Score result = new Score();
        result.setScore1("2");
        result.setScore2("1");
        AbstractState over = new AbstractState();
        over.setActivestate(ActiveState.Post);
        TimeState kickoff = new TimeState();
        kickoff.setActivestate(ActiveState.Pre);
        // A timestamp for the pre-game state, which the row shows in place of scores.
        kickoff.setTs(1700000000);
        ScreenItemsAmateureAdapter adapter = new ScreenItemsAmateureAdapter(activity);
        // The second row passes null main scores, which is the case that takes the title branch.
        adapter.setData(model(multiScore(over, new IScore[]{result}), multiScore(kickoff, null)));

        RecyclerView.ViewHolder holder = bind(adapter, 0);
        View scores = holder.itemView.findViewById(R.id.scores);
        assertEquals("2", ((TextView) scores.findViewById(R.id.score_left)).getText().toString());
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.GONE, scores.findViewById(R.id.score_left).getVisibility());
        assertEquals(View.VISIBLE, scores.findViewById(R.id.score_title).getVisibility());
    }

    /**
     * Web-embed, news-event and load-more rows also bind through the amateur adapter.
     */
    @Test
    public void amateurAdapterKeepsTheReadScreenRows() {
        OEmbed oembed = new OEmbed();
        oembed.setTitle("Spielbericht");
        // A colour string that is not a colour. The assertion on the embed title below covers it.
        oembed.setColor("dunkelblau");
        RowWebEmbedItem embed = new RowWebEmbedItem();
        embed.setOembed(oembed);
        WebEmbedRow webEmbed = new WebEmbedRow();
        webEmbed.setItem(embed);
        NewsEventRow news = new NewsEventRow();
        news.setTitle("Derbysieg");
        news.setWebEmbedItems(new IRowWebEmbedItem[]{embed});
        LoadMoreRow loadMore = new LoadMoreRow();
        loadMore.setTitle("Ältere Einträge");
        ScreenItemsAmateureAdapter adapter = new ScreenItemsAmateureAdapter(activity);
        adapter.setData(model(webEmbed, news, loadMore));

        assertEquals("Spielbericht", text(bind(adapter, 0), R.id.row_web_embed_title));
        // an embed colour that is no colour leaves the title as it is
        assertEquals("Spielbericht", text(bind(adapter, 1), R.id.embed_view_title));
        assertTrue(bind(adapter, 2) instanceof LoadMoreAdapterDelegate.LoadMoreViewHolder);
    }

    /**
     * The header is far too wide for the display: a short Optional column plus a Truncate column
     * of 30 repeated words. Only one column should remain, and its text width is capped at the
     * display width.
     */
    @Test
    public void tooWideTableHidesOptionalColumnsAndCutsTruncateColumnsToTheDisplay() {
        HeaderRow header = new HeaderRow();
        header.setItems(new IColumn[]{column("Sp.", TableColumnVisibility.Optional),
                column("Spielgemeinschaft ".repeat(30), TableColumnVisibility.Truncate)});
        TableRow table = new TableRow();
        table.setItems(new IDefaultRow[]{header});
        ScreenItemsAmateureAdapter adapter = new ScreenItemsAmateureAdapter(activity);
        adapter.setData(model(table));

        // Item view, then its first child, then that child's first child: the view group of the
        // header row, whose children are the columns.
        ViewGroup tableRow = (ViewGroup) ((ViewGroup) ((ViewGroup) bind(adapter, 0).itemView).getChildAt(0)).getChildAt(0);
        // The Optional "Sp." column was dropped, leaving only the Truncate column.
        assertEquals(1, tableRow.getChildCount());
        Point display = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(display);
        // Each column is a ViewGroup wrapping a TextView. The delta of 1 px allows for rounding in
        // the width computation.
        assertEquals(display.x, ((TextView) ((ViewGroup) tableRow.getChildAt(0)).getChildAt(0)).getMaxWidth(), 1);
    }

    /**
     * A tabular list with exactly one main-score title shows that title in the first cell of the
     * right-hand score area.
     */
    @Test
    public void scoreboardListShowsItsOnlyMainScoreTitle() {
        TitleScoreboard round = new TitleScoreboard();
        round.setTitle("Hinrunde");
        TabularScoreboardList list = new TabularScoreboardList();
        list.setMainScoresTitles(new String[]{"Tore"});
        list.setScores(new IAbstractScoreboard[]{round});
        ScoreboardListRow row = new ScoreboardListRow();
        row.setList(list);
        TikScreenItemsAdapter adapter = new TikScreenItemsAdapter(activity, null, null, null);
        adapter.setData(model(row));

        ViewGroup scoresRight = bind(adapter, 0).itemView.findViewById(R.id.scores_right);
        assertEquals("Tore", ((TextView) ((ViewGroup) scoresRight.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void aCommentWithoutRefRebindsWithoutThePreviousCommentsClick() {
        CommentRow linked = comment("Starkes Spiel, Jungs!");
        linked.setRef(new CommentsRef());
        CommentRow plain = comment("Weiter so!");
        List<Object> clicked = new ArrayList<>();
        // A dynamic proxy stands in for the whole delegate interface. It records the object
        // argument of didInteract and returns null from every method.
        ITikScreenActionDelegate delegate = (ITikScreenActionDelegate) Proxy.newProxyInstance(ITikScreenActionDelegate.class.getClassLoader(),
                new Class<?>[] { ITikScreenActionDelegate.class },
                (proxy, method, args) -> {
                    if (method.getName().equals("didInteract")) {
                        clicked.add(args[1]);
                    }
                    return null;
                });
        TikScreenItemsAdapter adapter = new TikScreenItemsAdapter(activity, null, null, delegate);
        adapter.setData(model(linked, plain));

        // the holder that showed the linked comment is reused for the plain one, as on scrolling
        RecyclerView.ViewHolder holder = bind(adapter, 0);
        holder.itemView.performClick();
        // Rebinding to the comment without a ref. The second click must not reach the delegate, so
        // only the linked comment is recorded.
        adapter.bindViewHolder(holder, 1);
        holder.itemView.performClick();
        assertEquals(Collections.<Object>singletonList(linked), clicked);
    }

    /**
     * Builds a multi-score row with the given state and main scores, which may be null, and an
     * empty Opponent on each side.
     */
    private static MultiScoreRow multiScore(IAbstractState state, IScore[] mainScores) {
        MultiScoreboard score = new MultiScoreboard();
        score.setState(state);
        score.setMainScores(mainScores);
        score.setOpponent1(new Opponent());
        score.setOpponent2(new Opponent());
        MultiScoreRow row = new MultiScoreRow();
        row.setScore(score);
        return row;
    }

    /**
     * A comment by an owner named "Trainer" with no ref; callers set a ref where the test needs a
     * clickable comment.
     */
    private static CommentRow comment(String text) {
        Owner owner = new Owner();
        owner.setName("Trainer");
        CommentRow comment = new CommentRow();
        comment.setText(text);
        comment.setOwner(owner);
        return comment;
    }

    /**
     * Wraps the rows in screen items in argument order, so position i binds rows[i]. Every other
     * model part is null or false.
     */
    private static TikScreenModel model(IAbstractRow... rows) {
        List<TikScreenItem> items = new ArrayList<>();
        for (IAbstractRow row : rows) {
            items.add(new TikScreenItem(row, null));
        }
        return new TikScreenModel(null, items, null, null, false);
    }

    private static Column column(String value, TableColumnVisibility visibility) {
        Column column = new Column();
        column.setValue(value);
        column.setVisibility(visibility);
        return column;
    }

    /**
     * Works for both adapters, since the amateur one is a subclass. The view type of the position
     * picks the delegate, and the FrameLayout is only a parent for inflation and is never
     * attached.
     */
    private RecyclerView.ViewHolder bind(TikScreenItemsAdapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /**
     * Assumes the id exists in the holder's layout and is a TextView; otherwise the lookup or cast
     * fails the test.
     */
    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }
}
