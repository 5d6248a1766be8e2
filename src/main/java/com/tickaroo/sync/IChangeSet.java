/*
 * Model of a set of modifications paired with their undo modifications. has_undo is stored as its
 * own property and is separate from whether undo_modifications holds anything.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.modification.IBasicModification;

@JsType
public interface IChangeSet extends IWriteModel {
    @JsProperty("has_undo")
    boolean getHasUndo();

    @JsProperty("has_undo")
    void setHasUndo(boolean has_undo);

    @JsProperty("undo_modifications")
    IBasicModification[] getUndoModifications();

    @JsProperty("undo_modifications")
    void setUndoModifications(IBasicModification[] undo_modifications);

    @JsProperty("modifications")
    IBasicModification[] getModifications();

    @JsProperty("modifications")
    void setModifications(IBasicModification[] modifications);
}
