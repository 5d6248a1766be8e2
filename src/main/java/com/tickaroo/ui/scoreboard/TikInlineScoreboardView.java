/*
 * Builds a compact scoreboard for pairs of opponents out of side-by-side TableLayout columns: a
 * player column, four score columns and a menu column, all found once in init. setData picks one
 * of two layouts, the isTennisView one for ISimpleScoreboardList data and a condensed one
 * otherwise. It then writes an optional header row and adds each scoreboard entry. Every method
 * that adds a row to one column also adds a child (score, spacer or separator) to the other
 * columns, so a given child index means the same visual row in each table. After layout, a
 * one-shot pre-draw listener measures the rows and inserts extra spacer rows where content would
 * not fit. setData only appends children and never resets isTennisView.
 */
package com.tickaroo.ui.scoreboard;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IAbstractScoreboardList;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScore;
import com.tickaroo.apimodel.ISimpleScoreboardList;
import com.tickaroo.apimodel.ITitleScoreboard;
import com.tickaroo.apimodel.android.MultiScoreboard;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.common.model.action.ITikScreenActionDelegate;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.R;

import java.util.ArrayList;
import java.util.List;

public class TikInlineScoreboardView extends FrameLayout {

    /**
     * Each opponent's scoresLeft row in the condensed layout, read by the first pre-draw listener
     * to measure how wide the game states end up; created only when isTennisView is false, so it
     * stays null otherwise.
     */
    private List<TableRow> leftScoreRows;
    /**
     * Name rows from player() in the isTennisView layout, measured by the second pre-draw
     * listener; created only in that layout.
     */
    private List<LinearLayout> playerViews;
    /**
     * scoresLeft holds condensed game states, scoresLeftMiddle the play-by-play points,
     * scoresRightMiddle the per-set game states and scoresRight the main and extra scores; which
     * of these are shown depends on isTennisView.
     */
    private TableLayout scoresLeft;
    private TableLayout scoresLeftMiddle;
    private TableLayout scoresRightMiddle;
    private TableLayout scoresRight;
    private TableLayout playersTable;
    private RelativeLayout scoresWrapper;
    private TextView playerTitle;
    private LayoutInflater inflater;
    /**
     * Decided once from the first score's menu; when true, player() adds menu spacers so the menu
     * column keeps the same row count as the others.
     */
    private boolean hasMenu;
    private TableLayout menuContainer;
    /**
     * Pixel values for 28dp and 8dp; their sum is the height of each menu button and of the
     * spacers that keep other columns level with the button row.
     */
    private int menuButtonHeight;
    private int menuButtonMargin;
    /**
     * Set by setTitle when no header row is drawn, so the first greyLine call adds no separators
     * above the first entry; greyLine clears it again.
     */
    private boolean hideNextGreyLine;
    /**
     * Set once setData receives an ISimpleScoreboardList and never reset; every builder method
     * branches on it.
     */
    private boolean isTennisView;
    /**
     * Receives menu clicks; it must be set before setData, because click listeners are attached
     * only when it is non-null at the moment the buttons are built.
     */
    private ITikScreenActionDelegate callback;

    public TikInlineScoreboardView(Context context) {
        super(context);
        init();
    }

    public TikInlineScoreboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TikInlineScoreboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs from every constructor, so the column references are set before any other method can
     * run.
     */
    private void init() {
        inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.inline_scoreboard, this, true);
        // The inner layout goes into a container that exists only after the outer layout above is
        // inflated, and the lookups below need both layouts in place.
        inflate(getContext(), R.layout.inline_scoreboard_inner_multi, (FrameLayout)findViewById(R.id.scoreboard_inner_content_container));

        scoresLeft = findViewById(R.id.scores_left);
        scoresLeftMiddle = findViewById(R.id.scores_left_middle);
        scoresRightMiddle = findViewById(R.id.scores_right_middle);
        scoresRight = findViewById(R.id.scores_right);
        playersTable = findViewById(R.id.players_table);
        playerTitle = findViewById(R.id.playerTitle);
        scoresWrapper = findViewById(R.id.scores_wrapper);
        menuContainer = findViewById(R.id.menu_container);
        menuButtonHeight = TikDimensionConverter.dpToPx(getContext(), 28);
        menuButtonMargin = TikDimensionConverter.dpToPx(getContext(), 8);
    }

    public void setCallback(ITikScreenActionDelegate callback) {
        this.callback = callback;
    }

    /**
     * Builds the header, then every entry in the order getScores() returns them, then registers a
     * listener that adjusts rows once sizes are known.
     */
    public void setData(IAbstractScoreboardList scoreboardData) {
        if (scoreboardData instanceof ISimpleScoreboardList) {
            isTennisView = true;
            playerViews = new ArrayList<>();
        } else {
            leftScoreRows = new ArrayList<>();
        }
        // Reads index 0, so getScores() must hold at least one entry. hasMenu has to be set before
        // addScores runs, because player() reads it while adding rows.
        if (scoreboardData.getScores()[0].getMenu() != null) {
            hasMenu = true;
        }

        // The title goes first so the header row takes the top index in every column and
        // hideNextGreyLine is set before the first greyLine call.
        setTitle(scoreboardData);
        for (IAbstractScoreboard score : scoreboardData.getScores()) {
            addScores(score);
        }
        if (!isTennisView) {
            // Runs before the first draw that follows layout, when child widths are known.
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed first, so the spacer inserts below cannot set off another pass of
                    // this listener.
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    boolean result = true;
                    // For each opponent row, the widths of its game-state cells are summed and
                    // compared with the wrapper width minus the main-score column and 7dp. Example
                    // at 2 pixels per dp: wrapper 300, scoresRight 120, limit 300-120-14 = 166.
                    // Six 30px cells give 180, which exceeds 166, so a row of spacers is inserted.
                    // indexOfChild is read inside the loop, so earlier inserts are already
                    // counted.
                    for (TableRow row : leftScoreRows) {
                        int index = scoresLeft.indexOfChild(row);
                        int scoresWidth = 0;
                        for (int i = 0; i < row.getChildCount(); i++) {
                            scoresWidth += row.getChildAt(i).getWidth();
                        }
                        if (scoresWidth > (scoresWrapper.getWidth() - scoresRight.getWidth() - TikDimensionConverter.dpToPx(getContext(), 7))) {
                            // Inserting at index+1 in the players, scoresLeft and menu columns and
                            // at index in the other columns adds one row after the measured
                            // scoresLeft row and pushes that opponent's middle and main scores
                            // down onto it.
                            TextView playersSpacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                            playersTable.addView(playersSpacer, (index + 1));
                            TextView scoresRightSpacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                            scoresRight.addView(scoresRightSpacer, index);
                            TextView scoresLeftMiddleSpacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                            scoresLeftMiddle.addView(scoresLeftMiddleSpacer, index);
                            TextView scoresRightMiddleSpacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                            scoresRightMiddle.addView(scoresRightMiddleSpacer, index);
                            TextView scoresLeftSpacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                            scoresLeft.addView(scoresLeftSpacer, (index + 1));
                            if (hasMenu) {
                                TextView menuSpacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                                menuContainer.addView(menuSpacer, (index + 1));
                            }

                            // Returning false cancels this frame so the next layout pass draws the
                            // added rows.
                            result = false;
                        }
                    }

                    return result;
                }
            });
        } else {
            // Checks whether each player name fits in the width left beside that row's visible
            // score columns. It unregisters itself after the loop, so it runs once.
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    boolean result = true;
                    // Room = players width - 7dp - scoresRight. It also subtracts 37dp when the
                    // row carries the offense dot, and each middle column whose row at that index
                    // is not tagged "empty". Example at 2 pixels per dp: 600 - 14 - 60 = 526,
                    // minus 74 for the dot is 452, minus 50 for points and 150 for games is 252. A
                    // name that measures 300 exceeds 252, so spacers are added.
                    int playerWidth = playersTable.getWidth() - TikDimensionConverter.dpToPx(getContext(), 7);
                    int scoresLeftMiddleWidth = scoresLeftMiddle.getWidth();
                    int scoresRightMiddleWidth = scoresRightMiddle.getWidth();
                    int scoresRightWidth = scoresRight.getWidth();

                    for (LinearLayout ll : playerViews) {
                        int index = playersTable.indexOfChild(ll);
                        int roomForPlayer = playerWidth - scoresRightWidth;

                        // The tag is set in player() only when the offense dot is added.
                        if (ll.getTag() == "offense") {
                            roomForPlayer = roomForPlayer - TikDimensionConverter.dpToPx(getContext(), 37);
                        }
                        if (scoresLeftMiddle.getChildAt(index) != null && (scoresLeftMiddle.getChildAt(index).getTag() != "empty")) {
                            roomForPlayer -= scoresLeftMiddleWidth;
                        }
                        if (scoresRightMiddle.getChildAt(index) != null && (scoresRightMiddle.getChildAt(index).getTag() != "empty")) {
                            roomForPlayer -= scoresRightMiddleWidth;
                        }
                        // Child 0 is the name TextView, because player() adds it to the row first.
                        if (calculateTextWidth((TextView) ll.getChildAt(0)) > roomForPlayer) {
                            // The score and menu columns get the spacer at the name's index, which
                            // moves that opponent's scores down one row. The players column gets
                            // its spacer after the name, so the scores line up with that spacer
                            // rather than the name's own row.
                            TextView scoresLeftSpacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                            scoresLeft.addView(scoresLeftSpacer, index);
                            TextView scoresLeftMiddleSpacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                            scoresLeftMiddle.addView(scoresLeftMiddleSpacer, index);
                            TextView scoresRightMiddleSpacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                            scoresRightMiddle.addView(scoresRightMiddleSpacer, index);
                            TextView scoresRightSpacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                            scoresRight.addView(scoresRightSpacer, index);
                            if (hasMenu) {
                                TextView menuSpacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                                menuContainer.addView(menuSpacer, index);
                            }
                            TextView playersSpacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                            playersTable.addView(playersSpacer, (index + 1));

                            // false skips this frame so the added rows are laid out before
                            // drawing.
                            result = false;
                        }
                    }

                    getViewTreeObserver().removeOnPreDrawListener(this);
                    return result;
                }
            });
        }
    }

    /**
     * A header row is added only when at least one of the four title arrays has a non-empty first
     * entry. It puts one child in every column, using the column-specific title text where the
     * layout has one.
     */
    private void setTitle(IAbstractScoreboardList titles) {
        if (TikStringUtils.isNotEmpty(titles.getOpponentsTitles())) {
            playerTitle.setText(titles.getOpponentsTitles());
            playerTitle.setVisibility(View.VISIBLE);
        } else {
            playerTitle.setVisibility(View.GONE);
        }
        // Each array is checked for null, zero length and an empty first element before [0] is
        // read; any one match is enough to draw the header.
        if ((titles.getPlayByPlayScoresTitles() != null && titles.getPlayByPlayScoresTitles().length != 0 && !TikStringUtils.isEmpty(titles.getPlayByPlayScoresTitles()[0])) ||
                (titles.getExtraScoresTitles() != null && titles.getExtraScoresTitles().length != 0 && !TikStringUtils.isEmpty(titles.getExtraScoresTitles()[0])) ||
                (titles.getGamestateScoresTitles() != null && titles.getGamestateScoresTitles().length != 0 && !TikStringUtils.isEmpty(titles.getGamestateScoresTitles()[0])) ||
                (titles.getMainScoresTitles() != null && titles.getMainScoresTitles().length != 0 && !TikStringUtils.isEmpty(titles.getMainScoresTitles()[0]))) {
            TextView playersSpacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
            playersTable.addView(playersSpacer);
            // The menu column gets its header spacer here whether or not hasMenu is set.
            TextView menuSpacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
            menuContainer.addView(menuSpacer);
            // isTennisView header: blank over scoresLeft, the first play-by-play title over the
            // points, all game-state titles in one row, and the first main title over the main
            // score.
            if (isTennisView) {
                TextView scoresLeftSpacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                scoresLeft.addView(scoresLeftSpacer);

                TextView points = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));

                if (titles.getPlayByPlayScoresTitles() != null && titles.getPlayByPlayScoresTitles().length > 0)
                {
                    points.setText(titles.getPlayByPlayScoresTitles()[0]);
                }

                scoresLeftMiddle.addView(points);
                scoresLeftMiddle.setGravity(Gravity.START);

                // All set titles share one TableRow, which addScores matches with one cell per
                // game state in the same column.
                TableRow setScores = new TableRow(getContext());
                if (titles.getGamestateScoresTitles() != null) {
                    for (String set : titles.getGamestateScoresTitles()) {
                        TextView setScore = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_gamestatescore));
                        setScore.setText(set);
                        setScores.addView(setScore);
                        setScores.setGravity(Gravity.START);
                    }
                    scoresRightMiddle.addView(setScores);
                } else {
                    TextView scoresRightMiddleSpacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                    scoresRightMiddle.addView(scoresRightMiddleSpacer);
                }

                TextView sets = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_mainscore_title));
                if (titles.getMainScoresTitles() != null) {
                    sets.setText(titles.getMainScoresTitles()[0]);
                }
                scoresRight.addView(sets);

            } else {
                // Condensed header: the first game-state title over scoresLeft, blanks in the
                // hidden middle columns, and a right row with the main title followed by the extra
                // titles. This is the same order in which addScores places the main score and then
                // the extras.
                TextView sets = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_gamestatescore_condensed));
                if (titles.getGamestateScoresTitles() != null && titles.getGamestateScoresTitles().length > 0) {
                    sets.setText(titles.getGamestateScoresTitles()[0]);
                }
                sets.setGravity(Gravity.START);
                scoresLeft.addView(sets);

                TextView scoresLeftMiddleSpacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                scoresLeftMiddle.addView(scoresLeftMiddleSpacer);

                TextView scoresRightMiddleSpacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                scoresRightMiddle.addView(scoresRightMiddleSpacer);

                TableRow extraTitleRow = new TableRow(getContext());
                TextView mainTitle = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_mainscore_title));
                if (titles.getMainScoresTitles() != null && titles.getMainScoresTitles().length > 0) {
                    mainTitle.setText(titles.getMainScoresTitles()[0]);
                    // The main title cell is added only when a title exists, so in that case the
                    // extra titles start at the first cell.
                    extraTitleRow.addView(mainTitle);
                }
                extraTitleRow.setGravity(Gravity.END);
                if (titles.getExtraScoresTitles() != null) {
                    for (String extraTitle : titles.getExtraScoresTitles()) {
                        TextView extra = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_extragamescore_title));
                        extra.setText(extraTitle);
                        extraTitleRow.addView(extra);
                    }
                }
                scoresRight.addView(extraTitleRow);
            }
        } else {
            // No header, so the next greyLine call is skipped to avoid a separator at the top.
            hideNextGreyLine = true;
        }
    }

    /**
     * Multi scoreboards are cast to MultiScoreboard, so any IMultiScoreboard passed here must be
     * that class. Title scoreboards add a separator and a title row. Any other type adds nothing.
     */
    private void addScores(IAbstractScoreboard scoreboard) {

        if (scoreboard instanceof IMultiScoreboard) {
            addScores((MultiScoreboard) scoreboard);
        } else if (scoreboard instanceof ITitleScoreboard) {
            // Separator first, so the title row sits below the grey line like an opponent row
            // does.
            greyLine();
            TextView title = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_scoreboard_team_winner));
            title.setGravity(Gravity.BOTTOM);
            int teamStyle = R.style.inline_scoreboard_team;
            title.setText(((ITitleScoreboard) scoreboard).getTitle());
            playersTable.addView(title);

            TextView scoresLeftSpacer = new TextView(new ContextThemeWrapper(getContext(), teamStyle));
            scoresLeft.addView(scoresLeftSpacer);

            TextView scoresLeftMiddleSpacer = new TextView(new ContextThemeWrapper(getContext(), teamStyle));
            scoresLeftMiddle.addView(scoresLeftMiddleSpacer);

            TextView scoresRightMiddleSpacer = new TextView(new ContextThemeWrapper(getContext(), teamStyle));
            scoresRightMiddle.addView(scoresRightMiddleSpacer);

            // scoresRight gets a spacer only once it already holds more than three children;
            // otherwise this call leaves it one row shorter than the other columns.
            if (scoresRight.getChildCount() > 3) {
                TextView scoresRightSpacer = new TextView(new ContextThemeWrapper(getContext(), teamStyle));
                scoresRight.addView(scoresRightSpacer);
            }
        }
    }

    /**
     * Builds one row per opponent in each score column, then adds them after a separator and each
     * opponent's name, so both opponents' rows share an index across columns. It ends with an
     * optional menu row.
     */
    private void addScores(MultiScoreboard scoreboard) {

        TableRow left1Row = new TableRow(getContext());
        TableRow left2Row = new TableRow(getContext());
        // isTennisView hides scoresLeft entirely. The condensed layout instead puts one cell per
        // game state in the left rows and colours active ones with the live colour.
        if (isTennisView) {
            scoresLeft.setVisibility(View.GONE);
        } else {
            // These first cells are used only when there are no game states. Then one empty cell
            // per row keeps the row present, and the pre-draw listener measures just that cell's
            // width.
            TextView gamestate1 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_gamestatescore_condensed));
            TextView gamestate2 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_gamestatescore_condensed));
            if (scoreboard.getGamestateScores() != null && scoreboard.getGamestateScores().length > 0) {
                left1Row.setGravity(Gravity.START);
                left2Row.setGravity(Gravity.START);
                for (IScore gamestates : scoreboard.getGamestateScores()) {
                    gamestate1 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_gamestatescore_condensed));
                    gamestate2 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_gamestatescore_condensed));
                    if (gamestates.getActive()) {
                        gamestate1.setTextColor(ContextCompat.getColor(getContext(), R.color.tickaroo_scoreboard_live_state_result_color));
                        gamestate2.setTextColor(ContextCompat.getColor(getContext(), R.color.tickaroo_scoreboard_live_state_result_color));
                    }
                    gamestate1.setText(gamestates.getScore1());
                    gamestate2.setText(gamestates.getScore2());
                    left1Row.addView(gamestate1);
                    left2Row.addView(gamestate2);
                }
            } else {
                left1Row.addView(gamestate1);
                left2Row.addView(gamestate2);
            }
        }

        TableRow middleLeft1Row = new TableRow(getContext());
        TableRow middleLeft2Row = new TableRow(getContext());
        TableRow middleRight1Row = new TableRow(getContext());
        TableRow middleRight2Row = new TableRow(getContext());
        if (isTennisView) {
            // Only the first play-by-play score is shown; later entries are ignored.
            IScore[] points = scoreboard.getPlayByPlayScores();

            TextView points1, points2;
            if (points != null && points.length > 0) {
                points1 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_playbyplaygamescore));
                points2 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_playbyplaygamescore));
                points1.setText(points[0].getScore1());
                points2.setText(points[0].getScore2());
            } else {
                points1 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                points2 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                middleLeft1Row.setTag("empty");
                middleLeft2Row.setTag("empty");
            }
            middleLeft1Row.setGravity(Gravity.CENTER);
            middleLeft2Row.setGravity(Gravity.CENTER);
            middleLeft1Row.addView(points1);
            middleLeft2Row.addView(points2);

            // A zero-width cell follows the points in each row.
            TextView placeholder = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
            placeholder.setMaxWidth(0);
            middleLeft1Row.addView(placeholder);
            TextView placeholder1 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
            placeholder1.setMaxWidth(0);
            middleLeft2Row.addView(placeholder1);

            // One cell per game state in scoresRightMiddle, live colour on active ones; when there
            // are none, single blank cells tagged "empty".
            TextView gamestate1 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_gamestatescore));
            TextView gamestate2 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_gamestatescore));
            if (scoreboard.getGamestateScores() != null && scoreboard.getGamestateScores().length > 0) {
                middleRight1Row.setGravity(Gravity.START);
                middleRight2Row.setGravity(Gravity.START);
                for (IScore gamestates : scoreboard.getGamestateScores()) {
                    gamestate1 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_gamestatescore));
                    gamestate2 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_gamestatescore));
                    if (gamestates.getActive()) {
                        gamestate1.setTextColor(ContextCompat.getColor(getContext(), R.color.tickaroo_scoreboard_live_state_result_color));
                        gamestate2.setTextColor(ContextCompat.getColor(getContext(), R.color.tickaroo_scoreboard_live_state_result_color));
                    }
                    gamestate1.setText(gamestates.getScore1());
                    gamestate2.setText(gamestates.getScore2());
                    middleRight1Row.addView(gamestate1);
                    middleRight2Row.addView(gamestate2);
                }
            } else {
                middleRight1Row.addView(gamestate1);
                middleRight2Row.addView(gamestate2);
                middleRight1Row.setTag("empty");
                middleRight2Row.setTag("empty");
            }
        } else {
            // The middle columns are hidden in the condensed layout, but their rows are still
            // added below, which keeps child indices matched.
            scoresLeftMiddle.setVisibility(View.GONE);
            scoresRightMiddle.setVisibility(View.GONE);
        }

        TableRow right1Row = new TableRow(getContext());
        TableRow right2Row = new TableRow(getContext());
        // Only the first main score is shown, in the live colour when it is active; with no main
        // scores the rows hold blank cells.
        if (isTennisView) {
            TextView main1 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_mainscore));
            TextView main2 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_mainscore));
            if (scoreboard.getMainScores() != null && scoreboard.getMainScores().length > 0) {
                right1Row.setGravity(Gravity.END);
                right2Row.setGravity(Gravity.END);
                main1 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_mainscore));
                main2 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_mainscore));
                if (scoreboard.getMainScores()[0].getActive()) {
                    main1.setTextColor(ContextCompat.getColor(getContext(), R.color.tickaroo_scoreboard_live_state_result_color));
                    main2.setTextColor(ContextCompat.getColor(getContext(), R.color.tickaroo_scoreboard_live_state_result_color));
                }
                main1.setText(scoreboard.getMainScores()[0].getScore1());
                main2.setText(scoreboard.getMainScores()[0].getScore2());
                right1Row.addView(main1);
                right2Row.addView(main2);
            } else {
                right1Row.addView(main1);
                right2Row.addView(main2);
            }
        } else {
            TextView main1 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_mainscore));
            TextView main2 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_mainscore));
            if (scoreboard.getMainScores() != null && scoreboard.getMainScores().length > 0) {
                main1 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_mainscore));
                main2 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_mainscore));
                if (scoreboard.getMainScores()[0].getActive()) {
                    main1.setTextColor(ContextCompat.getColor(getContext(), R.color.tickaroo_scoreboard_live_state_result_color));
                    main2.setTextColor(ContextCompat.getColor(getContext(), R.color.tickaroo_scoreboard_live_state_result_color));
                }
                main1.setText(scoreboard.getMainScores()[0].getScore1());
                main2.setText(scoreboard.getMainScores()[0].getScore2());
                right1Row.addView(main1);
                right2Row.addView(main2);
            } else {
                right1Row.addView(main1);
                right2Row.addView(main2);
            }
            right1Row.setGravity(Gravity.END);
            right2Row.setGravity(Gravity.END);
            // Extra scores are appended after the main score in the same end-aligned rows, one
            // cell each, matching the extra title cells in the header.
            if (scoreboard.getExtraScores() != null && scoreboard.getExtraScores().length > 0) {
                for (IScore extras : scoreboard.getExtraScores()) {
                    TextView extra1 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_extragamescore));
                    TextView extra2 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_extragamescore));
                    if (extras.getActive()) {
                        extra1.setTextColor(ContextCompat.getColor(getContext(), R.color.tickaroo_scoreboard_live_state_result_color));
                        extra2.setTextColor(ContextCompat.getColor(getContext(), R.color.tickaroo_scoreboard_live_state_result_color));
                    }
                    extra1.setText(extras.getScore1());
                    extra2.setText(extras.getScore2());
                    right1Row.addView(extra1);
                    right2Row.addView(extra2);
                }
            }
        }

        // Order matters: separator, then opponent 1's name and spacers, then that opponent's row
        // in each score column, then the same for opponent 2. This keeps each opponent's rows at
        // one shared index.
        greyLine();
        player(scoreboard.getOpponent1(), true);
        scoresLeft.addView(left1Row);
        scoresLeftMiddle.addView(middleLeft1Row);
        scoresRightMiddle.addView(middleRight1Row);
        scoresRight.addView(right1Row);

        player(scoreboard.getOpponent2(), false);
        scoresLeft.addView(left2Row);
        scoresLeftMiddle.addView(middleLeft2Row);
        scoresRightMiddle.addView(middleRight2Row);
        scoresRight.addView(right2Row);

        // Only condensed-layout rows are measured later, so only those are recorded.
        if (!isTennisView) {
            leftScoreRows.add(left1Row);
            leftScoreRows.add(left2Row);
        }

        // Each entry's own menu is read, not only the first one. Visibility is set by every call,
        // so the last entry decides whether the menu column is shown.
        if (scoreboard.getMenu() != null) {
            IMenuAction[] actions = scoreboard.getMenu().getItems();
            if (actions != null && actions.length > 0) {
                menuContainer.setVisibility(View.VISIBLE);
                TableRow buttonRow = new TableRow(getContext());
                buttonRow.setGravity(Gravity.END);
                // Each button is inflated with buttonRow as parent so it gets TableRow layout
                // params, which the margin cast below relies on. Its height is 28dp + 8dp, with an
                // 8dp left margin.
                for (final IMenuAction action : actions) {
                    LinearLayout acb_container = (LinearLayout) inflater.inflate(R.layout.row_form_button_big_fat_text, buttonRow, false);
                    TextView acb = acb_container.findViewById(R.id.row_form_string_textinputlayout);
                    acb.setText(action.getTitle());
                    acb_container.getLayoutParams().height = menuButtonHeight + menuButtonMargin;
                    ((ViewGroup.MarginLayoutParams) acb_container.getLayoutParams()).setMargins(menuButtonMargin, 0, 0, 0);
                    if (callback != null) {
                        acb_container.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The action is cast to IRubikMenuAction, so menu items must be of
                                // that type to be clicked without error.
                                callback.didInteract(IUIEventWrapper.CLICK_EVENT, (IRubikMenuAction) action);
                            }
                        });
                    }
                    buttonRow.addView(acb_container);
                }

                // Spacers of the same height in every other column keep later rows aligned below
                // the taller button row.
                TextView scoresLeftSpacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                scoresLeftSpacer.setHeight(menuButtonHeight + menuButtonMargin);
                scoresLeft.addView(scoresLeftSpacer);

                TextView scoresLeftMiddleSpacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                scoresLeftMiddleSpacer.setHeight(menuButtonHeight + menuButtonMargin);
                scoresLeftMiddle.addView(scoresLeftMiddleSpacer);

                TextView scoresRightMiddleSpacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                scoresRightMiddleSpacer.setHeight(menuButtonHeight + menuButtonMargin);
                scoresRightMiddle.addView(scoresRightMiddleSpacer);

                TextView scoresRightSpacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                scoresRightSpacer.setHeight(menuButtonHeight + menuButtonMargin);
                scoresRight.addView(scoresRightSpacer);

                TextView playersSpacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                playersSpacer.setHeight(menuButtonHeight + menuButtonMargin);
                playersTable.addView(playersSpacer);

                menuContainer.addView(buttonRow);
            } else {
                menuContainer.setVisibility(View.GONE);
            }
        } else {
            menuContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Adds three separators to each of the six columns, margin, plain then margin, so all columns
     * grow by three rows. When hideNextGreyLine is set it adds nothing and clears the flag, so
     * only one call is skipped.
     */
    private void greyLine() {
        if (!hideNextGreyLine) {
            playersTable.addView(separator(getContext(), true));
            menuContainer.addView(separator(getContext(), true));
            scoresLeft.addView(separator(getContext(), true));
            scoresLeftMiddle.addView(separator(getContext(), true));
            scoresRightMiddle.addView(separator(getContext(), true));
            scoresRight.addView(separator(getContext(), true));

            playersTable.addView(separator(getContext(), false));
            menuContainer.addView(separator(getContext(), false));
            scoresLeft.addView(separator(getContext(), false));
            scoresLeftMiddle.addView(separator(getContext(), false));
            scoresRightMiddle.addView(separator(getContext(), false));
            scoresRight.addView(separator(getContext(), false));

            playersTable.addView(separator(getContext(), true));
            menuContainer.addView(separator(getContext(), true));
            scoresLeft.addView(separator(getContext(), true));
            scoresLeftMiddle.addView(separator(getContext(), true));
            scoresRightMiddle.addView(separator(getContext(), true));
            scoresRight.addView(separator(getContext(), true));
        } else {
            hideNextGreyLine = false;
        }
    }

    /**
     * Adds the opponent's name row to the players column, in winner style when getIsWinner() is
     * true. In the condensed layout it also adds one spacer to each score column, so the name and
     * scores share a row, and a second players spacer that lines up with the score rows added
     * next.
     */
    private void player(IOpponent player, boolean isFirstPlayer) {
        LinearLayout playerRow = new LinearLayout(getContext());
        playerRow.setGravity(Gravity.BOTTOM);
        int teamStyle = R.style.inline_scoreboard_team;
        int winnerStyle = R.style.inline_scoreboard_team_winner;

        TextView name;

        if (player.getIsWinner()) {
            name = new TextView(new ContextThemeWrapper(getContext(), winnerStyle));
            name.setText(player.getTitle());
        } else {
            name = new TextView(new ContextThemeWrapper(getContext(), teamStyle));
            name.setText(player.getTitle());
        }
        playerRow.addView(name);
        // The dot and the "offense" tag go together; the isTennisView listener reserves 37dp when
        // it finds the tag.
        if (player.getInOffense()) {
            TextView offense = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_is_in_offense));
            offense.setText("\u25CF");
            playerRow.addView(offense);
            playerRow.setTag("offense");
        }
        playersTable.addView(playerRow);

        if (!isTennisView) {
            TextView scoresLeftSpacer = new TextView(new ContextThemeWrapper(getContext(), teamStyle));
            scoresLeft.addView(scoresLeftSpacer);

            TextView scoresLeftMiddleSpacer = new TextView(new ContextThemeWrapper(getContext(), teamStyle));
            scoresLeftMiddle.addView(scoresLeftMiddleSpacer);

            TextView scoresRightMiddleSpacer = new TextView(new ContextThemeWrapper(getContext(), teamStyle));
            scoresRightMiddle.addView(scoresRightMiddleSpacer);

            // Same rule as for title entries: scoresRight gets a spacer only once it holds more
            // than three children.
            if (scoresRight.getChildCount() > 3) {
                TextView scoresRightSpacer = new TextView(new ContextThemeWrapper(getContext(), teamStyle));
                scoresRight.addView(scoresRightSpacer);
            }

            TextView playersSpacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
            playersTable.addView(playersSpacer);
        }

        // In isTennisView only the second opponent adds menu spacers; the condensed layout adds
        // them for both.
        if (!(isFirstPlayer && isTennisView)) {
            // Two spacers keep the menu column aligned with the player rows
            if (hasMenu) {
                TextView menuSpacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                menuContainer.addView(menuSpacer);
                TextView menuSpacer1 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                menuContainer.addView(menuSpacer1);
            }
        }
        // Recorded so the isTennisView listener can measure the name width after layout.
        if (isTennisView) {
            playerViews.add(playerRow);
        }
    }

    /**
     * margin picks the separator_margin style over the plain separator style; greyLine uses both
     * to form one line.
     */
    private View separator(Context context, boolean margin) {
        return new TextView(new ContextThemeWrapper(context, margin ? R.style.separator_margin : R.style.separator));
    }

    /**
     * Width = pixel bounds of the text from the view's Paint, plus left and right padding and
     * margins. Example: bounds 180, padding 8 + 8, margins 0 gives 196. The cast requires
     * getText() to return a String, and the view's layout params must be MarginLayoutParams.
     */
    private int calculateTextWidth(TextView textView) {
        Rect bounds = new Rect();
        Paint textPaint = textView.getPaint();
        textPaint.getTextBounds((String) textView.getText(), 0, textView.getText().length(), bounds);
        int width = bounds.width();

        MarginLayoutParams lp = (MarginLayoutParams) textView.getLayoutParams();
        int margins = lp.leftMargin + lp.rightMargin;
        return width + textView.getPaddingRight() + textView.getPaddingLeft() + margins;
    }
}
