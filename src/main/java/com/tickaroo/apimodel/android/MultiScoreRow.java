/*
 * Holds a score row that adds a multi-scoreboard to the fields inherited from ScoreRow, among them
 * ref, footnotes, appearance and localId, and converts it between several forms. It handles parsed
 * JSON fields, output through a Jackson JsonGenerator, deep copies, field-wise equality and plain
 * maps. All five methods walk the same keys in the same order. A new field therefore has to be
 * added to each of them to survive every conversion.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IMultiScoreRow;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.IRowFootnote;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiScoreRow extends ScoreRow implements IParsableModel, IMultiScoreRow {

    /**
     * Type tag that the constructor stores in _type and that the strict-mode error message
     * repeats.
     */
    public static final String TypeName = "Tik::ApiModel::MultiScoreRow";

    @Override
    public IMultiScoreboard getScore() {
        return score;
    }

    @Override
    public void setScore(IMultiScoreboard score) {
        this.score = score;
    }

    /**
     * Scoreboard kept under the score key; deepCopy copies it only when it implements IModel.
     */
    protected IMultiScoreboard score;
    public static final long serialVersionUID = 0L;

    /**
     * Presets _type so a new row already carries its type tag, until a parsed _type replaces it.
     */
    public MultiScoreRow() {
        _type = TypeName;
    }

    /**
     * Dispatches each parsed field on its key, so the last occurrence of a repeated key wins.
     * Unknown keys raise an IOException naming the key and Tik::ApiModel::MultiScoreRow only in
     * strict mode, and are silently skipped otherwise.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict)
            throws IOException {
        for (ParsedField pf : parsedFields) {
            switch (pf.name) {
                case "_type":
                    _type = pf.stringValue;
                    break;
                case "_id":
                    _id = pf.stringValue;
                    break;
                case "_delete":
                    _delete = pf.booleanValue;
                    break;
                case "_sort":
                    _sort = pf.stringValue;
                    break;
                case "_group":
                    _group = pf.stringValue;
                    break;
                case "_col":
                    _col = pf.intValue;
                    break;
                case "ref":
                    ref = (IAbstractRef) pf.objectValue;
                    break;
                case "footnotes":
                    // Footnotes and appearance arrays are sized from the parsed list; an element
                    // of the wrong runtime type makes toArray throw ArrayStoreException.
                    footnotes = new IRowFootnote[pf.listValue.size()];
                    pf.listValue.toArray(footnotes);
                    break;
                case "appearance":
                    appearance = new String[pf.listValue.size()];
                    pf.listValue.toArray(appearance);
                    break;
                case "local_id":
                    localId = pf.stringValue;
                    break;
                case "score":
                    // The cast throws ClassCastException when the parsed object for score has
                    // another type.
                    score = (IMultiScoreboard) pf.objectValue;
                    break;
                default:
                    if (strict) {
                        throw new IOException(
                                "Unknown field "
                                        + pf.name
                                        + " on type Tik::ApiModel::MultiScoreRow");
                    }
            }
        }
    }

    /**
     * Writes fields into an object the caller has already started; only _delete and _col are
     * written unconditionally, and each reference field is skipped when null.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator gen) throws IOException {
        if (_type != null) {
            gen.writeStringField("_type", _type);
        }
        if (_id != null) {
            gen.writeStringField("_id", _id);
        }
        gen.writeBooleanField("_delete", _delete);
        if (_sort != null) {
            gen.writeStringField("_sort", _sort);
        }
        if (_group != null) {
            gen.writeStringField("_group", _group);
        }
        gen.writeNumberField("_col", _col);
        if (ref != null) {
            gen.writeFieldName("ref");
            FastJsonParser.serializeObject(gen, (IModel) ref);
        }
        if (footnotes != null) {
            gen.writeFieldName("footnotes");
            FastJsonParser.serializeArray(gen, footnotes);
        }
        if (appearance != null) {
            gen.writeFieldName("appearance");
            // appearance is a String array, yet it goes through FastJsonParser.serializeArray just
            // like the model arrays.
            FastJsonParser.serializeArray(gen, appearance);
        }
        if (localId != null) {
            gen.writeStringField("local_id", localId);
        }
        if (score != null) {
            gen.writeFieldName("score");
            FastJsonParser.serializeObject(gen, (IModel) score);
        }
    }

    /**
     * Builds a new row through setters. Model elements and nested models are deep-copied
     * recursively, non-model values keep their references, and arrays are always rebuilt so the
     * copy never shares an array with the original. The unchecked cast to T fails at the call site
     * if the caller expects another model type.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        MultiScoreRow copyObj = new MultiScoreRow();
        copyObj.set_type(_type);
        copyObj.set_id(_id);
        copyObj.set_delete(_delete);
        copyObj.set_sort(_sort);
        copyObj.set_group(_group);
        copyObj.set_col(_col);
        IAbstractRef sourceRef = ref;
        // A ref that is not an IModel is not carried over, leaving the copy's ref null.
        if (sourceRef != null && sourceRef instanceof IModel) {
            copyObj.setRef((IAbstractRef) ((IModel) sourceRef).deepCopy());
        }
        if (footnotes != null) {
            IRowFootnote[] copyArray = new IRowFootnote[footnotes.length];
            for (int i = 0; i < footnotes.length; i++) {
                IRowFootnote subValue = footnotes[i];

                copyArray[i] = subValue instanceof IModel ? (IRowFootnote) ((IModel) subValue).deepCopy() : subValue;
            }
            copyObj.setFootnotes(copyArray);
        } else {
            // Passes null on, so a row without footnotes copies to one without footnotes rather
            // than one with an empty array.
            copyObj.setFootnotes(footnotes);
        }
        if (appearance != null) {
            String[] copyArray = new String[appearance.length];
            for (int i = 0; i < appearance.length; i++) {
                String subValue = appearance[i];

                // Strings are immutable, so copying each reference into a fresh array is enough to
                // make the array independent of the original.
                copyArray[i] = subValue;
            }
            copyObj.setAppearance(copyArray);
        } else {
            copyObj.setAppearance(appearance);
        }
        copyObj.setLocalId(localId);
        IMultiScoreboard sourceScore = score;
        // A score that is not an IModel is not copied, leaving the copy's score null.
        if (sourceScore != null && sourceScore instanceof IModel) {
            copyObj.setScore((IMultiScoreboard) ((IModel) sourceScore).deepCopy());
        }
        return (T) copyObj;
    }

    /** Returns true if this object is equal to Object o. */
    @Override
    public boolean isEqualToObject(Object o) {
        // The same instance is equal at once; isInstance accepts this class or a subclass and
        // rejects null, and then fields are compared in order until the first mismatch.
        if (this == o) return true;
        if (!getClass().isInstance(o)) return false;
        MultiScoreRow other = (MultiScoreRow) o;
        // Test each field
        // _type
        {
            String val = this._type;
            String otherVal = other._type;
            if (val == null && otherVal != null) {
                return false;
            } else if (val != null && !val.equals(otherVal)) {
                return false;
            }
        }
        // _id
        {
            String val = this._id;
            String otherVal = other._id;
            if (val == null && otherVal != null) {
                return false;
            } else if (val != null && !val.equals(otherVal)) {
                return false;
            }
        }
        // _delete
        {
            if (this._delete != other._delete) {
                return false;
            }
        }
        // _sort
        {
            String val = this._sort;
            String otherVal = other._sort;
            if (val == null && otherVal != null) {
                return false;
            } else if (val != null && !val.equals(otherVal)) {
                return false;
            }
        }
        // _group
        {
            String val = this._group;
            String otherVal = other._group;
            if (val == null && otherVal != null) {
                return false;
            } else if (val != null && !val.equals(otherVal)) {
                return false;
            }
        }
        // _col
        {
            if (this._col != other._col) {
                return false;
            }
        }
        // ref
        {
            IAbstractRef val = this.ref;
            IAbstractRef otherVal = other.ref;
            if (val == null && otherVal != null) {
                return false;
            } else if (val != null && !val.isEqualToObject(otherVal)) {
                return false;
            }
        }
        // footnotes
        {
            IRowFootnote[] array = this.footnotes;
            IRowFootnote[] otherArray = other.footnotes;
            // Null equals only null, so null and empty arrays differ; non-null arrays need equal
            // length and pairwise equal elements at each index.
            if (array == null && otherArray != null) {
                return false;
            } else if (array != null && otherArray == null) {
                return false;
            } else if (array != null && otherArray != null) {
                if (array.length != otherArray.length) {
                    return false;
                }
                for (int i = 0; i < array.length; i++) {
                    IRowFootnote val = array[i];
                    IRowFootnote otherVal = otherArray[i];
                    if (val instanceof IModel) {
                        if (!((IModel) val).isEqualToObject(otherVal)) {
                            return false;
                        }
                    } else {
                        if (val == null ? otherVal != null : !val.equals(otherVal)) {
                            return false;
                        }
                    }
                }
            }
        }
        // appearance
        {
            String[] array = this.appearance;
            String[] otherArray = other.appearance;
            if (array == null && otherArray != null) {
                return false;
            } else if (array != null && otherArray == null) {
                return false;
            } else if (array != null && otherArray != null) {
                if (array.length != otherArray.length) {
                    return false;
                }
                for (int i = 0; i < array.length; i++) {
                    String val = array[i];
                    String otherVal = otherArray[i];
                    if ((Object) val instanceof IModel) {
                        if (!((IModel) (Object) val).isEqualToObject(otherVal)) {
                            return false;
                        }
                    } else {
                        // Appearance strings compare with equals, with a null element matching
                        // only a null.
                        if (val == null ? otherVal != null : !val.equals(otherVal)) {
                            return false;
                        }
                    }
                }
            }
        }
        // local_id
        {
            String val = this.localId;
            String otherVal = other.localId;
            if (val == null && otherVal != null) {
                return false;
            } else if (val != null && !val.equals(otherVal)) {
                return false;
            }
        }
        // score
        {
            IMultiScoreboard val = this.score;
            IMultiScoreboard otherVal = other.score;
            if (val == null && otherVal != null) {
                return false;
            } else if (val != null && !val.isEqualToObject(otherVal)) {
                // The scoreboard is compared through its own isEqualToObject, so a nested mismatch
                // makes the whole row unequal.
                return false;
            }
        }
        return true;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        // Null references and empty arrays are omitted, primitives are boxed and always present,
        // and nested models become nested maps.
        Map<String, Object> map = new HashMap<>();
        if (_type != null) {
            map.put("_type", _type);
        }
        if (_id != null) {
            map.put("_id", _id);
        }
        map.put("_delete", new Boolean(_delete));
        if (_sort != null) {
            map.put("_sort", _sort);
        }
        if (_group != null) {
            map.put("_group", _group);
        }
        map.put("_col", new Integer(_col));
        if (ref != null) {
            map.put("ref", ref.primitiveAttributesMap());
        }
        {
            IRowFootnote[] array = this.footnotes;
            if (array != null && array.length > 0) {
                List list = new ArrayList();
                for (int i = 0; i < array.length; i++) {
                    IRowFootnote subValue = array[i];
                    list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
                }
                map.put("footnotes", list);
            }
        }
        {
            String[] array = this.appearance;
            // An empty appearance array adds no key, the same as null, even though
            // writeJsonAttributes would still write it.
            if (array != null && array.length > 0) {
                List list = new ArrayList();
                for (int i = 0; i < array.length; i++) {
                    String subValue = array[i];
                    list.add(subValue);
                }
                map.put("appearance", list);
            }
        }
        if (localId != null) {
            map.put("local_id", localId);
        }
        if (score != null) {
            // The scoreboard is expanded into its own attribute map under the score key.
            map.put("score", score.primitiveAttributesMap());
        }
        return map;
    }
}
