/*
 * Exercises the JSON read model: parsing by "_type" through the factory and through the strict or
 * lenient parser, writing back, equality, deep copies and attribute maps. Each fixture keeps one
 * element per array, so every array field can be checked through its first slot. The private
 * helpers hold the shared checks for copies, maps and expected parse failures.
 */
package com.tickaroo.apimodel;

import com.tickaroo.apimodel.android.FastJsonParser;
import com.tickaroo.apimodel.android.ObjectFactory;
import com.tickaroo.sharedmodel.IModel;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The read model as the app uses it: server JSON to models by "_type", and back. */
public class ReadModelTest {

    /**
     * A screen with a refresh action (interval 30) that nests a second refresh action, plus three
     * rows: a headline, a text row with a ticker ref, and a link row whose action ref wraps a menu
     * action with id m1.
     */
    private static final String SCREEN = "{\"_type\":\"Tik::ApiModel::Screen\",\"_id\":\"s1\",\"title\":\"Home\","
            + "\"actions\":[{\"_type\":\"Tik::ApiModel::RefreshAction\",\"_id\":\"a1\",\"interval\":30,"
            + "\"sucess_actions\":[{\"_type\":\"Tik::ApiModel::RefreshAction\",\"_id\":\"a2\"}]}],"
            + "\"items\":["
            + "{\"_type\":\"Tik::ApiModel::HeadlineRow\",\"_id\":\"r1\",\"title\":\"News\",\"appearance\":[\"big\"]},"
            + "{\"_type\":\"Tik::ApiModel::TextRow\",\"_id\":\"r2\",\"text\":\"Hi\",\"ref\":"
            + "{\"_type\":\"Tik::ApiModel::TickerRef\",\"ticker_id\":\"t1\",\"limit\":20,\"show_events\":true}},"
            + "{\"_type\":\"Tik::ApiModel::LinkRow\",\"_id\":\"r3\",\"ref\":{\"_type\":\"Tik::ApiModel::ActionRef\",\"action\":"
            + "{\"_type\":\"Tik::ApiModel::RubikMenuAction\",\"_id\":\"m1\",\"internal\":\"edit\"}}}]}";

    /**
     * These fixtures carry only type tags and one element per array, which is all the copy and map
     * tests read.
     */
    private static final String CONFERENCE = "{\"_type\":\"Tik::ApiModel::ConferenceScreen\","
            + "\"actions\":[{\"_type\":\"Tik::ApiModel::RefreshAction\"}],\"items\":[{\"_type\":\"Tik::ApiModel::TextRow\"}],"
            + "\"inputs\":[{\"_type\":\"Tik::ApiModel::PullToRefreshInput\"}],"
            + "\"scoreboards\":[{\"_type\":\"Tik::ApiModel::SimpleScoreboard\"}]}";
    private static final String TICKERS = "{\"_type\":\"Tik::ApiModel::ShortTickerList\","
            + "\"items\":[{\"_type\":\"Tik::ApiModel::ShortTicker\"}]}";
    private static final String TABBED = "{\"_type\":\"Tik::ApiModel::TabbedTableRow\","
            + "\"items\":[{\"_type\":\"Tik::ApiModel::TabbedTableRowItem\"}]}";
    private static final String USER_ACTION = "{\"_type\":\"Tik::ApiModel::UserAction\","
            + "\"failure_actions\":[{\"_type\":\"Tik::ApiModel::RefreshAction\"}],"
            + "\"sucess_actions\":[{\"_type\":\"Tik::ApiModel::RefreshAction\"}]}";
    private static final String COMMENT = "{\"_type\":\"Tik::ApiModel::CommentRow\","
            + "\"media\":[{\"_type\":\"Tik::ApiModel::RowMediaItem\"}]}";

    private final ObjectFactory factory = new ObjectFactory();

    @Test
    public void screenSurvivesParseWriteParse() throws IOException {
        IScreen screen = factory.deserializeObject(SCREEN, IScreen.class);
        assertEquals(3, screen.getItems().length);
        // Items keep their JSON order: index 1 is the text row and index 2 is the link row.
        assertEquals("t1", ((ITickerRef) ((ITextRow) screen.getItems()[1]).getRef()).getTickerId());
        IActionRef actionRef = (IActionRef) ((ILinkRow) screen.getItems()[2]).getRef();
        assertEquals("m1", ((IRubikAction) actionRef.getAction()).get_id());
        assertEquals(30, ((IRefreshAction) screen.getActions()[0]).getInterval());

        String written = factory.serializeObject(screen);
        // Read back in strict mode, so any type the writer emits that the parser does not know
        // fails the test instead of being dropped.
        IScreen again = FastJsonParser.parse(bytes(written), IScreen.class, true);
        assertTrue(screen.isEqualToObject(again));
        // Equality is checked in both directions and also against a deep copy.
        assertTrue(again.isEqualToObject(screen.deepCopy()));
    }

    @Test
    public void unknownTypesAndBrokenJson() throws IOException {
        String unknownRow = SCREEN.replace("Tik::ApiModel::HeadlineRow", "Tik::ApiModel::NoSuchRow");
        // Lenient: the unknown row is dropped; strict: the whole parse fails.
        assertEquals(2, factory.deserializeObject(unknownRow, IScreen.class).getItems().length);
        assertFails(unknownRow, true, "Unknown type Tik::ApiModel::NoSuchRow");
        // Lenient mode drops the unknown row above, but it cannot drop the root, so an unknown
        // root type still fails.
        assertFails("{\"_type\":\"Tik::ApiModel::NoSuchScreen\"}", false, "Object was not parsable");
        // The fixture ends in }}}]}, which closes the menu action, the ref, the link row, the
        // items array and the screen. Cutting three characters leaves }}, so the link row, the
        // items array and the screen stay open.
        assertFails(SCREEN.substring(0, SCREEN.length() - 3), false, "end-of-input");
    }

    @Test
    public void deepCopyOwnsItsArraysAndTheirElements() throws IOException {
        // Covers each array in the fixtures: four on the conference screen, two on the user action
        // and one on each of the others.
        IConferenceScreen screen = factory.deserializeObject(CONFERENCE, IConferenceScreen.class);
        IConferenceScreen screenCopy = screen.deepCopy();
        assertOwnCopy(screen.getActions(), screenCopy.getActions());
        assertOwnCopy(screen.getItems(), screenCopy.getItems());
        assertOwnCopy(screen.getInputs(), screenCopy.getInputs());
        assertOwnCopy(screen.getScoreboards(), screenCopy.getScoreboards());
        IShortTickerList tickers = factory.deserializeObject(TICKERS, IShortTickerList.class);
        // The explicit type argument sets deepCopy's generic result type, which no assignment
        // target supplies in a chained call.
        assertOwnCopy(tickers.getItems(), tickers.<IShortTickerList>deepCopy().getItems());
        ITabbedTableRow tabbed = factory.deserializeObject(TABBED, ITabbedTableRow.class);
        assertOwnCopy(tabbed.getItems(), tabbed.<ITabbedTableRow>deepCopy().getItems());
        IUserAction action = factory.deserializeObject(USER_ACTION, IUserAction.class);
        IUserAction actionCopy = action.deepCopy();
        assertOwnCopy(action.getFailureActions(), actionCopy.getFailureActions());
        assertOwnCopy(action.getSucessActions(), actionCopy.getSucessActions());
        ICommentRow comment = factory.deserializeObject(COMMENT, ICommentRow.class);
        assertOwnCopy(comment.getMedia(), comment.<ICommentRow>deepCopy().getMedia());
    }

    @Test
    public void primitiveAttributesMapTurnsArrayElementsIntoMaps() throws IOException {
        assertListsOfMaps(CONFERENCE, "actions", "items", "inputs", "scoreboards");
        assertListsOfMaps(TICKERS, "items");
        assertListsOfMaps(TABBED, "items");
        assertListsOfMaps(USER_ACTION, "failure_actions", "sucess_actions");
        assertListsOfMaps(COMMENT, "media");
    }

    /** Neither emptying a slot of the copy nor the copy's element itself may reach the original. */
    private static void assertOwnCopy(Object[] original, Object[] copy) {
        // Only slot 0 is checked, so both arrays need at least one element; otherwise this throws
        // ArrayIndexOutOfBoundsException.
        assertNotSame(original[0], copy[0]);
        copy[0] = null;
        assertNotNull(original[0]);
    }

    private void assertListsOfMaps(String json, String... keys) throws IOException {
        // Parsed as the base IModel, so the concrete class comes from _type alone. Nested models
        // must then show up as maps, not model objects, in the result.
        Map<String, Object> map = factory.deserializeObject(json, IModel.class).primitiveAttributesMap();
        for (String key : keys) {
            assertTrue(key, ((List<?>) map.get(key)).get(0) instanceof Map);
        }
    }

    private static void assertFails(String json, boolean strict, String message) {
        try {
            FastJsonParser.parse(bytes(json), IScreen.class, strict);
            // fail throws an AssertionError, which the IOException catch below does not catch.
            fail("parsed " + json);
        } catch (IOException e) {
            // The actual message serves as the assertion's label, so it is shown when it lacks the
            // expected text.
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }

    private static ByteArrayInputStream bytes(String json) {
        // Encoded as UTF-8 bytes because the parser reads a stream rather than a String.
        return new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8));
    }
}
