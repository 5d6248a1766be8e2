package com.tickaroo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.android.AbstractRow;
import com.tickaroo.apimodel.android.DualHeadlineRow;
import com.tickaroo.apimodel.android.HeadlineRow;
import com.tickaroo.apimodel.android.LinkRow;
import com.tickaroo.apimodel.android.TextRow;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.config.TikHttpConfig;
import com.tickaroo.imageloader.picasso.PicassoImageLoader;
import com.tickaroo.ui.amateure.recyclerview.adapter.ScreenItemsAmateureAdapter;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.model.screen.TikScreenModel;
import com.tickaroo.ui.recyclerview.adapter.TikScreenItemsAdapter;
import com.tickaroo.ui.recyclerview.delegates.UnknownAdapterDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreenItemsAdapterTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Tickaroo.setSingletonInstance(new Tickaroo.Builder(activity)
                .httpConfig(new TikHttpConfig.Builder("client", "app", new PicassoImageLoader(), "origin").build()).build());
    }

    @Test
    public void readScreenRowsBindToTheirLayouts() {
        HeadlineRow headline = new HeadlineRow();
        headline.setTitle("Squad");
        TextRow text = new TextRow();
        text.setText("Training on Friday");
        LinkRow link = new LinkRow();
        link.setTitle("Table");
        TikScreenItemsAdapter adapter = new TikScreenItemsAdapter(activity, null, null, null);
        adapter.setData(model(headline, text, link, new AbstractRow()));

        assertEquals("Squad", text(bind(adapter, 0), R.id.ticker_row_headline_text));
        assertEquals("Training on Friday", text(bind(adapter, 1), R.id.row_text_text));
        assertEquals("Table", text(bind(adapter, 2), R.id.row_link_text));
        assertTrue(bind(adapter, 3) instanceof UnknownAdapterDelegate.UnknownViewHolder);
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
        ScreenItemsAmateureAdapter adapter = new ScreenItemsAmateureAdapter(activity);
        adapter.setData(model(dual, headline, text, new AbstractRow()));

        RecyclerView.ViewHolder dualHolder = bind(adapter, 0);
        assertEquals("Home", text(dualHolder, R.id.row_dual_headline_left));
        assertEquals("Away", text(dualHolder, R.id.row_dual_headline_right));
        assertEquals("Goalkeepers", text(bind(adapter, 1), R.id.ticker_row_headline_text));
        assertEquals("No game this week", text(bind(adapter, 2), R.id.row_text_text));
        assertTrue(bind(adapter, 3) instanceof UnknownAdapterDelegate.UnknownViewHolder);
    }

    private static TikScreenModel model(IAbstractRow... rows) {
        List<TikScreenItem> items = new ArrayList<>();
        for (IAbstractRow row : rows) {
            items.add(new TikScreenItem(row, null));
        }
        return new TikScreenModel(null, items, null, null, false);
    }

    private RecyclerView.ViewHolder bind(TikScreenItemsAdapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }
}
