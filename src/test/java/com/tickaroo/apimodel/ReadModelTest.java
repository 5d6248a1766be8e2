package com.tickaroo.apimodel;

import com.tickaroo.apimodel.android.FastJsonParser;
import com.tickaroo.apimodel.android.ObjectFactory;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The read model as the app uses it: server JSON to models by "_type", and back. */
public class ReadModelTest {

    private static final String SCREEN = "{\"_type\":\"Tik::ApiModel::Screen\",\"_id\":\"s1\",\"title\":\"Home\","
            + "\"actions\":[{\"_type\":\"Tik::ApiModel::RefreshAction\",\"_id\":\"a1\",\"interval\":30,"
            + "\"sucess_actions\":[{\"_type\":\"Tik::ApiModel::RefreshAction\",\"_id\":\"a2\"}]}],"
            + "\"items\":["
            + "{\"_type\":\"Tik::ApiModel::HeadlineRow\",\"_id\":\"r1\",\"title\":\"News\",\"appearance\":[\"big\"]},"
            + "{\"_type\":\"Tik::ApiModel::TextRow\",\"_id\":\"r2\",\"text\":\"Hi\",\"ref\":"
            + "{\"_type\":\"Tik::ApiModel::TickerRef\",\"ticker_id\":\"t1\",\"limit\":20,\"show_events\":true}},"
            + "{\"_type\":\"Tik::ApiModel::LinkRow\",\"_id\":\"r3\",\"ref\":{\"_type\":\"Tik::ApiModel::ActionRef\",\"action\":"
            + "{\"_type\":\"Tik::ApiModel::RubikMenuAction\",\"_id\":\"m1\",\"internal\":\"edit\"}}}]}";

    private final ObjectFactory factory = new ObjectFactory();

    @Test
    public void screenSurvivesParseWriteParse() throws IOException {
        IScreen screen = factory.deserializeObject(SCREEN, IScreen.class);
        assertEquals(3, screen.getItems().length);
        assertEquals("t1", ((ITickerRef) ((ITextRow) screen.getItems()[1]).getRef()).getTickerId());
        IActionRef actionRef = (IActionRef) ((ILinkRow) screen.getItems()[2]).getRef();
        assertEquals("m1", ((IRubikAction) actionRef.getAction()).get_id());
        assertEquals(30, ((IRefreshAction) screen.getActions()[0]).getInterval());

        String written = factory.serializeObject(screen);
        IScreen again = FastJsonParser.parse(bytes(written), IScreen.class, true);
        assertTrue(screen.isEqualToObject(again));
        assertTrue(again.isEqualToObject(screen.deepCopy()));
    }

    @Test
    public void unknownTypesAndBrokenJson() throws IOException {
        String unknownRow = SCREEN.replace("Tik::ApiModel::HeadlineRow", "Tik::ApiModel::NoSuchRow");
        // Lenient: the unknown row is dropped; strict: the whole parse fails.
        assertEquals(2, factory.deserializeObject(unknownRow, IScreen.class).getItems().length);
        assertFails(unknownRow, true, "Unknown type Tik::ApiModel::NoSuchRow");
        assertFails("{\"_type\":\"Tik::ApiModel::NoSuchScreen\"}", false, "Object was not parsable");
        assertFails(SCREEN.substring(0, SCREEN.length() - 3), false, "end-of-input");
    }

    private static void assertFails(String json, boolean strict, String message) {
        try {
            FastJsonParser.parse(bytes(json), IScreen.class, strict);
            fail("parsed " + json);
        } catch (IOException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }

    private static ByteArrayInputStream bytes(String json) {
        return new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8));
    }
}
