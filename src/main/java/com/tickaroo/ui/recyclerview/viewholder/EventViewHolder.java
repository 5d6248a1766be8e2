/*
 * Binds one event row into a recycled card view: the constructor looks up the child views and
 * reads pixel sizes once, and bindView fills them from an IEventRow on every bind. bindView works
 * in a fixed order: padding and icon margins, row click, meta text, scoreboard, headline,
 * reporter, appearance styling, title spans and links, state text or time, icon, and last the
 * embeds through loadEmbed. Each optional part is shown or hidden on every bind, so a view reused
 * from an earlier row keeps no stale content. loadEmbed adds one embed view per URL at once and
 * fills it when the asynchronous URL check calls back.
 */
package com.tickaroo.ui.recyclerview.viewholder;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.view.ContextThemeWrapper;
import android.text.Spannable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.ILiveState;
import com.tickaroo.apimodel.IRowWebEmbedItem;
import com.tickaroo.apimodel.ISimpleScoreboard;
import com.tickaroo.apimodel.ITimeState;
import com.tickaroo.apimodel.ITitleScoreboard;
import com.tickaroo.apimodel.android.UrlRef;
import com.tickaroo.apimodel.android.text.AbstractSpan;
import com.tickaroo.apimodel.text.IAbstractAttribute;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.common.utils.image.TikImageProxyUrlBuilder;
import com.tickaroo.common.utils.text.TikLinkMovementMethod;
import com.tickaroo.common.utils.text.TikScoreTextView;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.tiklib.date.TikDateUtils;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.R;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.recyclerview.TikCardViewHolder;
import com.tickaroo.ui.recyclerview.utils.embed.TikEmbedLoader;
import com.tickaroo.ui.recyclerview.utils.embed.TikEmbedResult;
import com.tickaroo.ui.recyclerview.utils.embed.TikEmbedUrlRequestBuilder;
import com.tickaroo.ui.recyclerview.utils.embed.TikEmbedView;
import com.tickaroo.ui.utils.span.TikSpanUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * All bind-time state lives in these fields and is overwritten by each bindView call, because the
 * same holder is rebound to different rows.
 */
public class EventViewHolder extends TikCardViewHolder {

  /**
   * alpha value for published state
   */
  protected static final float PUBLISHED_ALPHA = 1.0f;

  /**
   * alpha value for unpublished state
   */
  protected static final float UNPUBLISHED_ALPHA = 0.4f;

  /**
   * Body text of the event; its size switches between the headline and content dimensions, and
   * title spans and links are applied to its text in place.
   */
  protected TextView text;

  protected ImageView icon;

  protected TextView metaText;

  protected LinearLayout embedContainer;

  protected LinearLayout conferenceScoreboardContainer;

  /**
   * Shows live state text; it is set INVISIBLE rather than GONE when a live text is empty or a
   * time state is shown, so it keeps its layout space in those cases.
   */
  protected TikScoreTextView eventStateText;

  protected TextView eventStateDate;

  protected View highlightIndicator;

  protected TextView headline;
  protected ImageView reporterImage;
  protected TextView reporterName;

  protected View reporterDivider;

  /**
   * padding top dimension of first item in list
   */
  protected int firstItemPaddingTop;

  /**
   * margin top of event icon depending on existence of reporter
   */
  protected int eventIconMarginTop;

  /**
   * size of event icon
   */
  protected int eventIconSize;

  /**
   * Kept in pixels as floats and cast to int each time the padding is applied.
   */
  protected float paddingBottom;
  protected float paddingTop;


  protected Context context;
  protected View cardBackgroundContainer;

  /**
   * Reused on every bind through setTime instead of allocating new Date objects.
   */
  protected Date currentDate;
  protected Date eventDate;

  /**
   * Every dimension is resolved to pixels here, once per holder; getDimension values are truncated
   * by the int casts, while the icon size comes from getDimensionPixelSize.
   */
  public EventViewHolder(View v) {
    super(v);
    context = v.getContext();
    icon = v.findViewById(R.id.row_event_event_icon);
    text = v.findViewById(R.id.row_event_text);
    embedContainer = v.findViewById(R.id.row_event_embed_container);
    conferenceScoreboardContainer =
        v.findViewById(R.id.row_event_conference_scoreboard);
    eventStateText = v.findViewById(R.id.row_event_state_text);
    eventStateDate = v.findViewById(R.id.row_event_state_date);
    highlightIndicator = v.findViewById(R.id.row_event_highlighted_indicator);
    cardBackgroundContainer = v.findViewById(R.id.card_background_container);
    metaText = v.findViewById(R.id.row_event_meta_text);
    headline = v.findViewById(R.id.row_event_headline);
    reporterImage = v.findViewById(R.id.row_event_reporter_image);
    reporterName = v.findViewById(R.id.row_event_reporter_name);
    reporterDivider = v.findViewById(R.id.row_event_reporter_divider);
    firstItemPaddingTop = (int) v.getContext().getResources().
        getDimension(R.dimen.row_event_first_item_padding_top);
    eventIconMarginTop = (int) context.getResources().getDimension(R.dimen.row_event_event_icon_marginTop);
    eventIconSize = context.getResources().getDimensionPixelSize(R.dimen.row_event_event_icon_size);
    paddingBottom = context.getResources().getDimension(R.dimen.row_event_padding_bottom);
    paddingTop = context.getResources().getDimension(R.dimen.row_event_padding_top);

    currentDate = new Date();
    eventDate = new Date();
  }

  /**
   * A null or empty webEmbeds array hides the container; otherwise the container is shown and gets
   * one TikEmbedView per entry with a non-empty URL. Entries with an empty URL are skipped, and
   * the container stays visible even if every entry is skipped.
   */
  public void loadEmbed(IRowWebEmbedItem[] webEmbeds, final ITikImageLoader imageLoader,
      final ITikIntentStarter starter, OkHttpClient client) {

    if (webEmbeds != null && webEmbeds.length > 0) {
      List<IRowWebEmbedItem> embeds = Arrays.asList(webEmbeds);
      // The holder is recycled, so embed views added for a previous row must go before new ones
      // are added.
      embedContainer.removeAllViews();
      embedContainer.setVisibility(View.VISIBLE);
      for (IRowWebEmbedItem embed : embeds) {
        // Each embed's ref must be a UrlRef, or this cast throws.
        String embedUrl = ((UrlRef) embed.getRef()).getUrl();
        if (TikStringUtils.isNotEmpty(embedUrl)) {


          final TikEmbedView embedView = new TikEmbedView(context);
          embedView.setImageLoader(imageLoader);

          // The view is added before its content is known, so embeds keep their array order
          // whatever order the callbacks arrive in.
          embedContainer.addView(embedView);
          // onEmbedError and prepareLoad do nothing, so an embed whose check fails stays in the
          // container as an unfilled view.
          TikEmbedLoader loader = new TikEmbedLoader() {

            @Override
            public void onEmbedLoaded(final TikEmbedResult result) {
              embedView.setEmbedObject(result);
              // The embed opens its URL only when a starter exists and accepts UrlRef; otherwise
              // the embed's ripple is disabled.
              if ((starter != null) && starter.isValidReftype(UrlRef.class)) {
                embedView.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    UrlRef ref = new UrlRef();
                    ref.setUrl(result.getUrl());
                    starter.startIntent(ref, result.getDomain());
                  }
                });
              } else {
                embedView.getRipple().setEnabled(false);
              }
            }

            @Override
            public void onEmbedError() {
            }

            @Override
            public void prepareLoad() {
            }
          };

          // Each request gets a Handler tied to the context's main looper.
          TikEmbedUrlRequestBuilder.checkEmbedUrl(embedUrl, loader, client,
              new Handler(context.getMainLooper()));
        }
      }
    } else {
      embedContainer.setVisibility(View.GONE);
    }
  }

  /**
   * The item's row must be an IEventRow. starter may be null, which leaves no row click listener,
   * no link handling in the title and no click on embeds.
   */
  public void bindView(TikScreenItem item, final ITikImageLoader imageLoader, final
  ITikIntentStarter starter, OkHttpClient client) {
    final IEventRow eventRow = (IEventRow) item.getRow();



    /*dynamic padding for first item in list*/
    final int adapterPosition = getAdapterPosition();
    // Example: for the first item with a reporter and an icon, the padding top is
    // firstItemPaddingTop and the icon's top margin becomes firstItemPaddingTop plus
    // eventIconMarginTop; without a reporter the margin is reset to 0.
    if (adapterPosition == 0) {
      backgroundContainer.setPadding(0, firstItemPaddingTop, 0, (int) paddingBottom);
      if (TikStringUtils.isNotEmpty(eventRow.getIcon())) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) icon.getLayoutParams();
        params.topMargin = firstItemPaddingTop;
        if (eventRow.getReporter() != null) {
          params.topMargin += eventIconMarginTop;
        } else {
          params.topMargin = 0;
        }
        // The left margin is set to minus 9 dp, converted to pixels, whatever the position.
        params.leftMargin = TikDimensionConverter.dpToPx(context, -9);
        icon.setLayoutParams(params);
      }
    } else {
      backgroundContainer.setPadding(0, (int) paddingTop, 0, (int) paddingBottom);

      // Icon margins change only when the row has an icon; rows without one keep whatever margins
      // the params already hold.
      if (TikStringUtils.isNotEmpty(eventRow.getIcon())) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) icon.getLayoutParams();
        if (eventRow.getReporter() != null) {
          params.topMargin = eventIconMarginTop;
        } else {
          params.topMargin = 0;
        }
        params.leftMargin = TikDimensionConverter.dpToPx(context, -9);
        icon.setLayoutParams(params);
      }
    }


    // forward row clicks when the row has a ref
    if ((starter != null) && (eventRow.getRef() != null)) {
      // The click is reported to the starter as CLICK_EVENT with the whole row, instead of the ref
      // being opened here.
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          starter.didInteract(IUIEventWrapper.CLICK_EVENT, eventRow);
        }
      });
    } else {
      // Clears a listener left over from a row bound earlier to this holder.
      itemView.setOnClickListener(null);
    }

    // hide container for meta text if necessary
    if (eventRow.getMetaText() != null) {
      metaText.setText(eventRow.getMetaText());
      metaText.setVisibility(View.VISIBLE);
    } else {
      metaText.setVisibility(View.GONE);
    }

    //set conference scoreboard if available
    if (eventRow.getTicker() != null) {
      // Old scoreboard views are cleared on every bind in which the row has a ticker.
      conferenceScoreboardContainer.removeAllViews();
      IAbstractScoreboard conferenceScoreboard = eventRow.getTicker().getScoreboard();
      // A title scoreboard adds one TextView and a simple scoreboard adds three; any other
      // scoreboard type leaves the container empty but visible.
      if (conferenceScoreboard instanceof ITitleScoreboard) {
        TextView conferenceTitleScoreboard = new TextView(context);
        conferenceTitleScoreboard.setText(((ITitleScoreboard) conferenceScoreboard).getTitle());
        conferenceScoreboardContainer.addView(conferenceTitleScoreboard);
      } else if (conferenceScoreboard instanceof ISimpleScoreboard) {
        TextView teamLeft = new TextView(context);
        teamLeft.setText(((ISimpleScoreboard) conferenceScoreboard).getOpponent1().getTitle());

        // Example: main scores 2 and 1 give the text "2:1", styled through the wrapped theme and
        // padded by 2 dp on each side.
        TextView scores = new TextView(
            new ContextThemeWrapper(context, R.style.scoreboard_game_row_team_team_text));
        String scoresText = ((ISimpleScoreboard) conferenceScoreboard).getMainScore().getScore1() +
            ":" + ((ISimpleScoreboard) conferenceScoreboard).getMainScore().getScore2();
        scores.setText(scoresText);
        int padding = TikDimensionConverter.dpToPx(context, 2);
        scores.setPadding(padding, 0, padding, 0);
        TextView teamRight = new TextView(context);
        teamRight.setText(((ISimpleScoreboard) conferenceScoreboard).getOpponent2().getTitle());

        conferenceScoreboardContainer.addView(teamLeft);
        conferenceScoreboardContainer.addView(scores);
        conferenceScoreboardContainer.addView(teamRight);
      }
      conferenceScoreboardContainer.setVisibility(View.VISIBLE);
    } else {
      conferenceScoreboardContainer.setVisibility(View.GONE);
    }

    //set headline if available
    if (TikStringUtils.isNotEmpty(eventRow.getHeadline())) {
      headline.setText(eventRow.getHeadline());
      headline.setVisibility(View.VISIBLE);
    } else {
      headline.setVisibility(View.GONE);
    }

    /*Reporter Image and Name handling*/
    if (eventRow.getReporter() != null) {
      reporterName.setVisibility(View.VISIBLE);
      reporterImage.setVisibility(View.VISIBLE);
      reporterName.setText(eventRow.getReporter().getName());
      // The default user drawable is passed for both drawable arguments of the loader.
      imageLoader.loadImage(context, eventRow.getReporter().getImage().getImageUrl(),
          reporterImage, R.drawable.ic_tickaroo_user_default,
          R.drawable.ic_tickaroo_user_default);

      //hide reporter divider if reporter is the first item in list
      if (adapterPosition == 0) {
        reporterDivider.setVisibility(View.INVISIBLE);
      } else {
        reporterDivider.setVisibility(View.VISIBLE);
      }

    } else {
      reporterName.setVisibility(View.GONE);
      reporterImage.setVisibility(View.GONE);
      reporterDivider.setVisibility(View.GONE);
    }

    /*Applying unplublished and highlighted styling if available*/
    boolean unpublished = false;
    boolean highlighted = false;

    // The code "u" marks the row unpublished and "h" marks it highlighted. Both can apply at once,
    // repeated codes change nothing, and a null list leaves both false.
    if (eventRow.getAppearance() != null) {
      for (String appearance : eventRow.getAppearance()) {
        if (appearance.equals("u")) {
          unpublished = true;
        }
        if (appearance.equals("h")) {
          highlighted = true;
        }
      }
    }

    if (highlighted) {
      // getDimension returns pixels, so the size is set with COMPLEX_UNIT_PX to avoid scaling it a
      // second time.
      text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          context.getResources().getDimension(R.dimen.textSize_headline));
    } else {
      text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          context.getResources().getDimension(R.dimen.textSize_content));
    }

    // Both calls run on every bind so that alpha and indicator visibility from a previous row are
    // reset.
    setUnpublishedState(unpublished);
    setHighlightedState(highlighted);

    /*Set title and check for spans*/
    String title = eventRow.getTitle();
    if (TikStringUtils.isNotEmpty(title)) {
      text.setVisibility(View.VISIBLE);
      // The SPANNABLE buffer type makes getText return a Spannable, which the next cast relies on
      // so that spans can be set in place.
      text.setText(title, TextView.BufferType.SPANNABLE);
      text.setLinkTextColor(ContextCompat.getColor(context, R.color.tickaroo_text_link_color));
      Spannable spannable = (Spannable) text.getText();
      if ((eventRow.getAttrs() != null) && (eventRow.getAttrs().length > 0)) {
        // Each attribute must be an AbstractSpan, or the cast throws.
        for (IAbstractAttribute iSpan : eventRow.getAttrs()) {
          AbstractSpan span = (AbstractSpan) iSpan;
          TikSpanUtils.setSpanFromAttrs(spannable, span,
              ContextCompat.getColor(context, R.color.tickaroo_text_link_color));
        }
      }


      //check if spans are links
      if ((starter != null) && starter.isValidReftype(UrlRef.class)) {
        // A click outside a link goes through performClick, which runs the row listener set above,
        // or does nothing if it was cleared.
        TikLinkMovementMethod.autoLink(text, new TikLinkMovementMethod.OnClickListener() {
          @Override
          public void onLinkClicked(String link) {
            UrlRef ref = new UrlRef();
            ref.setUrl(link);
            starter.startIntent(ref, null);
          }

          @Override
          public void onClicked() {
            // forward clicks outside of links to the row
            itemView.performClick();
          }
        });
      }
    } else {
      text.setVisibility(View.GONE);
    }

    /*Set State handling*/
    IAbstractState state = eventRow.getState();
    if (state instanceof ILiveState) {
      eventStateDate.setVisibility(View.GONE);

      // Example: with the minute suffix "min", the live text "45'" becomes "45min"; with an empty
      // suffix the apostrophe stays.
      String text = ((ILiveState) state).getText();
      if (text != null && TikStringUtils.isNotEmpty(Tickaroo.getUiConfig().getMinuteSuffix())) {
        text = text.replace("'", Tickaroo.getUiConfig().getMinuteSuffix());
      }

      if (TikStringUtils.isEmpty(text)) {
        // An empty text hides the state text but keeps its space, unlike a missing state, which
        // removes both state views.
        eventStateText.setVisibility(View.INVISIBLE);
      } else {
        eventStateText.setVisibility(View.VISIBLE);
        eventStateText.setText(text);
      }

    } else if (state instanceof ITimeState) {
      eventStateDate.setVisibility(View.VISIBLE);
      eventStateText.setVisibility(View.INVISIBLE);

      currentDate.setTime(System.currentTimeMillis());
      // The timestamp is in seconds; multiplying by the long 1000L gives milliseconds as a long.
      eventDate.setTime(((ITimeState) state).getTs() * 1000L);

      // Events marked as today show only the time; the rest use the short date style, both
      // formatted against the current time.
      if (((ITimeState) state).getToday()) {
        eventStateDate.setText(TikDateUtils.getTimeForStyle(context, currentDate, eventDate,
            TikDateUtils.DateStyle.DATE_STYLE_TIME_ONLY));
      } else {
        eventStateDate.setText(TikDateUtils.getTimeForStyle(context, currentDate, eventDate,
            TikDateUtils.DateStyle.DATE_STYLE_SHORT));
      }
    } else {
      eventStateDate.setVisibility(View.GONE);
      eventStateText.setVisibility(View.GONE);
    }

    /*Set icon*/
    if (TikStringUtils.isNotEmpty(eventRow.getIcon())) {
      // Clears the previous row's icon so it is not shown while the new one loads.
      icon.setImageDrawable(null);
      icon.setVisibility(View.VISIBLE);
      // The icon URL is built for eventIconSize in pixels.
      imageLoader.loadImage(context,
          TikImageProxyUrlBuilder.buildIconUrl(eventRow.getIcon(), context, eventIconSize), icon);
    } else {
      icon.setVisibility(View.GONE);
    }

    /*Load embeds if available*/
    loadEmbed(eventRow.getWebEmbeds(), imageLoader, starter, client);
  }

  /**
   * Dims reporter, text, icon, state, embeds and highlight indicator to 0.4 when unpublished and
   * restores 1.0 otherwise; meta text, headline and scoreboard keep their alpha.
   */
  protected void setUnpublishedState(boolean enable) {
    float alpha = enable ? UNPUBLISHED_ALPHA : PUBLISHED_ALPHA;
    reporterName.setAlpha(alpha);
    reporterImage.setAlpha(alpha);
    reporterDivider.setAlpha(alpha);
    text.setAlpha(alpha);
    icon.setAlpha(alpha);
    eventStateText.setAlpha(alpha);
    eventStateDate.setAlpha(alpha);
    embedContainer.setAlpha(alpha);
    highlightIndicator.setAlpha(alpha);
  }

  /**
   * A row that is not highlighted removes the indicator from the layout with GONE.
   */
  private void setHighlightedState(boolean enable) {
    if (enable) {
      highlightIndicator.setVisibility(View.VISIBLE);
    } else {
      highlightIndicator.setVisibility(View.GONE);
    }
  }
}
