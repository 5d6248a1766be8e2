/*
 * Checks how TikScreenToScreenModelMergeFunc turns a Screen into a TikScreenModel and merges later
 * Screens into the model passed back with setOldScreenModel. The first test runs one merge object
 * through a first load, an update that replaces, deletes and adds rows, an update with no rows,
 * and a reset. The second places a new keyed row beside a row that has no sort key.
 */
package com.tickaroo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.android.RefreshAction;
import com.tickaroo.apimodel.android.Screen;
import com.tickaroo.apimodel.android.TextRow;
import com.tickaroo.common.model.action.TikRefreshAction;
import com.tickaroo.ui.model.screen.TikCardViewType;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.model.screen.TikScreenModel;
import com.tickaroo.ui.rx.TikScreenToScreenModelMergeFunc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenModelMergeTest {

    @Test
    public void updateReplacesDeletesAndSortsRowsIntoCards() {
        TikScreenToScreenModelMergeFunc merge = new TikScreenToScreenModelMergeFunc();
        merge.setHasFooter(false);
        Screen first = screen(false, row("a", "1", "g", "A"), row("b", "2", "g", "B"), row("c", "3", null, "C"));
        first.setActions(new IAbstractAction[]{new RefreshAction()});
        TikScreenModel model = merge.call(first);
        assertTrue(model.isUpdated());
        // Rows a and b share group g, so they are expected to form one card as top and bottom,
        // while c has no group and stands alone as a single card.
        assertEquals(TikCardViewType.VIEWTYPE_TOP, model.getScreenItems().get(0).getCardViewType());
        assertEquals(TikCardViewType.VIEWTYPE_BOTTOM, model.getScreenItems().get(1).getCardViewType());
        assertEquals(TikCardViewType.VIEWTYPE_SINGLE, model.getScreenItems().get(2).getCardViewType());
        assertTrue(model.getNewActions().get(0) instanceof TikRefreshAction);

        TextRow deleted = row("b", "2", "g", "B");
        deleted.set_delete(true);
        // Each update in this test hands the last result back first, so the merge has the earlier
        // rows to change.
        merge.setOldScreenModel(model);
        TikScreenModel updated = merge.call(screen(false, row("a", "1", "g", "A2"), deleted, row("d", "0", null, "D")));
        assertTrue(updated.isUpdated());
        assertEquals("C A2 D", texts(updated));
        // With b deleted, a is the only row left in group g, so its card is expected to be single
        // rather than top.
        assertEquals(TikCardViewType.VIEWTYPE_SINGLE, updated.getScreenItems().get(1).getCardViewType());

        // an update that changes no row leaves the list as it is
        merge.setOldScreenModel(updated);
        assertFalse(merge.call(screen(false)).isUpdated());

        // a reset screen starts over
        assertEquals("E", texts(merge.call(screen(true, row("e", "5", null, "E")))));
    }

    @Test
    public void updateSortsKeyedRowsAroundARowWithoutKey() {
        TikScreenToScreenModelMergeFunc merge = new TikScreenToScreenModelMergeFunc();
        merge.setHasFooter(false);
        merge.setOldScreenModel(merge.call(screen(true, row("n", null, null, "N"), row("a", "1", null, "A"))));
        // N has no sort key and stays first, while B, with key 2, is expected before A, with key
        // 1.
        assertEquals("N B A", texts(merge.call(screen(false, row("b", "2", null, "B")))));
    }

    private static Screen screen(boolean reset, IAbstractRow... rows) {
        Screen screen = new Screen();
        screen.setReset(reset);
        screen.setItems(rows);
        return screen;
    }

    private static TextRow row(String id, String sort, String group, String text) {
        TextRow row = new TextRow();
        row.set_id(id);
        row.set_sort(sort);
        row.set_group(group);
        row.setText(text);
        return row;
    }

    private static String texts(TikScreenModel model) {
        StringBuilder result = new StringBuilder();
        for (TikScreenItem item : model.getScreenItems()) {
            // A space goes before every text but the first; the cast holds because every row these
            // tests build is a TextRow.
            result.append(result.length() > 0 ? " " : "").append(((TextRow) item.getRow()).getText());
        }
        return result.toString();
    }
}
