/*
 * Builds its whole view tree in code: an outer vertical layout holding a padded content container,
 * which has one line of opponent, score and opponent texts with a state text below. Setters store
 * the image loader, intent starter and reporter flag, or style the view; setIntentStarter must
 * come before setListMode, which reads it. setData fills the texts from one of three scoreboard
 * kinds and can be called again on a reused view. getScrollListener returns a listener that, once
 * added to a list, shifts this view vertically within its own height.
 */
package com.tickaroo.ui.scoreboard;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.ILiveState;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.apimodel.IScore;
import com.tickaroo.apimodel.IScoreRow;
import com.tickaroo.apimodel.ISimpleScoreboard;
import com.tickaroo.apimodel.ITimeState;
import com.tickaroo.apimodel.ITitleScoreboard;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.drawable.ripple.SelectableDrawableKt;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.ui.R;

import java.text.DateFormat;
import java.util.Date;

/**
 * A game's scoreboard: the two opponents with the main score (or the board's title) and the game's state. In list
 * mode a tap opens the row's ref; as a screen header it moves up as the list below scrolls.
 */
public class TikScoreboardView extends LinearLayout {

    /**
     * Holds both lines and is the part that takes the click and the ripple background, not the
     * outer layout.
     */
    private final LinearLayout contentContainer;
    private final TextView opponent1;
    private final TextView score;
    private final TextView opponent2;
    private final TextView state;
    private ITikImageLoader imageLoader;
    private ITikIntentStarter intentStarter;
    private boolean reporterMode;

    public TikScoreboardView(Context context) {
        this(context, null);
    }

    public TikScoreboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(VERTICAL);
        int padding = TikDimensionConverter.dpToPx(context, 12);
        contentContainer.setPadding(padding, padding, padding, padding);
        LinearLayout line = new LinearLayout(context);
        line.setGravity(Gravity.CENTER_VERTICAL);
        opponent1 = text(context, Gravity.START);
        score = text(context, Gravity.CENTER);
        // TextView.setTextSize with a bare number uses scaled pixels, so the score follows the
        // user's font scale.
        score.setTextSize(22);
        opponent2 = text(context, Gravity.END);
        line.addView(opponent1, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        line.addView(score, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        line.addView(opponent2, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        contentContainer.addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        state = text(context, Gravity.CENTER);
        contentContainer.addView(state, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(contentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shared setup for all four texts: the given gravity and the content text color.
     */
    private static TextView text(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setGravity(gravity);
        view.setTextColor(ContextCompat.getColor(context, R.color.textColor_content));
        return view;
    }

    /**
     * Colors the outer view's background, behind the content container.
     */
    public void setCornerColor(@ColorRes int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setReporterMode(boolean reporterMode) {
        this.reporterMode = reporterMode;
    }

    public void setImageLoader(ITikImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setIntentStarter(ITikIntentStarter intentStarter) {
        this.intentStarter = intentStarter;
    }

    /**
     * Sets the content container's background to a selectable drawable made from white and the
     * given color resource, which is resolved to a color first.
     */
    public void setRippleColor(@ColorRes int colorRes) {
        contentContainer.setBackground(SelectableDrawableKt.getSelectableDrawable(ContextCompat.getColor(getContext(), R.color.white),
                ContextCompat.getColor(getContext(), colorRes), 0f));
    }

    /**
     * Shows the scoreboard as a list row: a tap on it hands the row to the intent starter.
     */
    public void setListMode(final IScoreRow scoreRow) {
        // Only a row with a ref and a set intent starter becomes tappable; the listener passes the
        // row itself, not its ref.
        if (intentStarter != null && scoreRow.getRef() != null) {
            contentContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, scoreRow);
                }
            });
        } else {
            contentContainer.setOnClickListener(null);
            // setOnClickListener makes a view clickable even when given null, so clickability is
            // cleared afterwards.
            contentContainer.setClickable(false);
        }
    }

    public void setData(IAbstractScoreboard scoreboard) {
        // A null scoreboard keeps whatever the view showed before.
        if (scoreboard == null) {
            return;
        }
        // The texts are cleared first because each branch sets only some of them; for example, a
        // title board sets just the score.
        opponent1.setText(null);
        opponent2.setText(null);
        score.setText(null);
        if (scoreboard instanceof ISimpleScoreboard) {
            ISimpleScoreboard simple = (ISimpleScoreboard) scoreboard;
            setOpponents(simple.getOpponent1(), simple.getOpponent2());
            setScore(simple.getMainScore());
        } else if (scoreboard instanceof IMultiScoreboard) {
            IMultiScoreboard multi = (IMultiScoreboard) scoreboard;
            setOpponents(multi.getOpponent1(), multi.getOpponent2());
            IScore[] mainScores = multi.getMainScores();
            if (mainScores != null && mainScores.length > 0) {
                // The last of the main scores is shown; an empty or null array leaves the score
                // blank.
                setScore(mainScores[mainScores.length - 1]);
            }
        } else if (scoreboard instanceof ITitleScoreboard) {
            score.setText(((ITitleScoreboard) scoreboard).getTitle());
        }
        // This runs for every non-null scoreboard, so a state that is neither live nor time clears
        // the old state text.
        state.setText(stateText(scoreboard.getState()));
    }

    private void setOpponents(IOpponent first, IOpponent second) {
        opponent1.setText(first != null ? first.getTitle() : null);
        opponent2.setText(second != null ? second.getTitle() : null);
    }

    private void setScore(IScore mainScore) {
        if (mainScore != null) {
            // Scores 2 and 1 show as "2 : 1"; a null score leaves the text as setData cleared it.
            score.setText(mainScore.getScore1() + " : " + mainScore.getScore2());
        }
    }

    private CharSequence stateText(IAbstractState gameState) {
        if (gameState instanceof ILiveState) {
            return ((ILiveState) gameState).getText();
        } else if (gameState instanceof ITimeState) {
            // The timestamp is multiplied by 1000, seconds to milliseconds, so 60 becomes one
            // minute past the epoch. It is formatted in the default locale and time zone, with a
            // medium date and a short time.
            return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(((ITimeState) gameState).getTs() * 1000L));
        }
        return null;
    }

    public View getScoreboardContentContainer() {
        return contentContainer;
    }

    /**
     * @return a listener that moves this header up with the list's scrolling, until it is out of sight
     */
    public RecyclerView.OnScrollListener getScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy is positive when the list scrolls toward its end, which moves the view up.
                // With height 200, translation -150 and dy 80 give -230, which is clamped to -200;
                // scrolling back brings the view down to at most 0.
                float translation = getTranslationY() - dy;
                setTranslationY(Math.max(-getHeight(), Math.min(0, translation)));
            }
        };
    }
}
