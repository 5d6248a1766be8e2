/*
 * Holds a row that carries a scoreboard, footnotes, appearance strings and a local id on top of
 * the row fields it inherits from AbstractRow (_type, _id, _delete, _sort, _group, _col, ref). A
 * parser hands a list of ParsedField to updateJsonAttributes to fill the row, and
 * writeJsonAttributes emits the same keys through a Jackson generator, with nested values passed
 * to FastJsonParser. deepCopy, isEqualToObject and primitiveAttributesMap each cover the same set
 * of fields. All of them use the JSON key "local_id" for localId.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.IFootnotable;
import com.tickaroo.apimodel.IRowFootnote;
import com.tickaroo.apimodel.IScoreRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreRow extends AbstractRow implements IParsableModel, IScoreRow, IFootnotable, IAppearable {
    /**
     * The constructor puts this value into _type, and it is written out under the "_type" key as
     * the row's kind.
     */
    public static final String TypeName = "Tik::ApiModel::ScoreRow";
    public static final long serialVersionUID = 0;

    /**
     * Each of these may be null, which means absent: writeJsonAttributes and
     * primitiveAttributesMap skip null fields rather than emitting a JSON null.
     */
    protected IRowFootnote[] footnotes;
    protected String[] appearance;
    protected String localId;
    protected IAbstractScoreboard score;

    public ScoreRow() {
        // Presetting _type lets a fresh row serialize with its type name even if nothing else sets
        // it. Parsing or deepCopy may later overwrite it with another value.
        _type = TypeName;
    }

    @Override
    public IRowFootnote[] getFootnotes() {
        // Returns the stored array itself, so changes a caller makes to its entries show up in
        // this row.
        return footnotes;
    }

    @Override
    public void setFootnotes(IRowFootnote[] footnotes) {
        this.footnotes = footnotes;
    }

    @Override
    public String[] getAppearance() {
        return appearance;
    }

    @Override
    public void setAppearance(String[] appearance) {
        this.appearance = appearance;
    }

    @Override
    public String getLocalId() {
        return localId;
    }

    @Override
    public void setLocalId(String localId) {
        this.localId = localId;
    }

    @Override
    public IAbstractScoreboard getScore() {
        return score;
    }

    @Override
    public void setScore(IAbstractScoreboard score) {
        this.score = score;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean isImport) throws IOException {
        // Fields are applied in list order, so a name that appears twice keeps its last value.
        // Fields not named in the list keep their current values.
        for (ParsedField f : fields) {
            switch (f.name) {
                case "_type":
                    this._type = f.stringValue;
                    break;
                case "_id":
                    this._id = f.stringValue;
                    break;
                case "_delete":
                    this._delete = f.booleanValue;
                    break;
                case "_sort":
                    this._sort = f.stringValue;
                    break;
                case "_group":
                    this._group = f.stringValue;
                    break;
                case "_col":
                    this._col = f.intValue;
                    break;
                case "ref":
                    this.ref = (IAbstractRef) f.objectValue;
                    break;
                case "footnotes":
                    // The parsed list is copied into a new array of exactly its size, so toArray
                    // fills that array rather than allocating another.
                    this.footnotes = new IRowFootnote[f.listValue.size()];
                    f.listValue.toArray(this.footnotes);
                    break;
                case "appearance":
                    this.appearance = new String[f.listValue.size()];
                    f.listValue.toArray(this.appearance);
                    break;
                case "local_id":
                    this.localId = f.stringValue;
                    break;
                case "score":
                    // A parsed object of some other type fails here with a ClassCastException.
                    this.score = (IAbstractScoreboard) f.objectValue;
                    break;
                default:
                    if (isImport) {
                        // Unknown names abort the parse only when isImport is true; otherwise they
                        // are silently skipped.
                        throw new IOException("Unknown field " + f.name + " on type Tik::ApiModel::ScoreRow");
                    }
                    break;
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void writeJsonAttributes(JsonGenerator generator) throws IOException {
        if (_type != null)
            generator.writeStringField("_type", this._type);
        if (_id != null)
            generator.writeStringField("_id", this._id);
        generator.writeBooleanField("_delete", this._delete);
        if (_sort != null)
            generator.writeStringField("_sort", this._sort);
        if (_group != null)
            generator.writeStringField("_group", this._group);
        generator.writeNumberField("_col", this._col);
        if (ref != null) {
            generator.writeFieldName("ref");
            FastJsonParser.serializeObject(generator, ref);
        }
        if (footnotes != null) {
            // A non-null but empty array is still written, as [], whereas primitiveAttributesMap
            // leaves it out.
            generator.writeFieldName("footnotes");
            FastJsonParser.serializeArray(generator, footnotes);
        }
        if (appearance != null) {
            generator.writeFieldName("appearance");
            FastJsonParser.serializeArray(generator, appearance);
        }
        if (localId != null)
            generator.writeStringField("local_id", this.localId);
        if (score != null) {
            generator.writeFieldName("score");
            FastJsonParser.serializeObject(generator, score);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        ScoreRow copyObj = new ScoreRow();
        copyObj.set_type(_type);
        copyObj.set_id(_id);
        copyObj.set_delete(_delete);
        copyObj.set_sort(_sort);
        copyObj.set_group(_group);
        copyObj.set_col(_col);
        IAbstractRef refValue = this.ref;
        // The copy gets a ref only when the source ref is an IModel, and then it gets its own deep
        // copy.
        if ((refValue != null) && (refValue instanceof IModel))
            copyObj.setRef((IAbstractRef) refValue.deepCopy());

        IRowFootnote[] footnotesValue = this.footnotes;
        if (footnotesValue != null) {
            IRowFootnote[] footnotesTemp = new IRowFootnote[footnotesValue.length];
            for (int footnotesIndex = 0; footnotesIndex < footnotesValue.length; footnotesIndex++) {
                IRowFootnote footnotesElement = footnotesValue[footnotesIndex];
                // Footnotes that are IModels are deep-copied. Any other element, including null,
                // is placed into the new array as the same reference.
                footnotesTemp[footnotesIndex] = (footnotesElement instanceof IModel)
                        ? (IRowFootnote) ((IModel) footnotesElement).deepCopy() : footnotesElement;
            }
            copyObj.setFootnotes(footnotesTemp);
        }
        String[] appearanceValue = this.appearance;
        if (appearanceValue != null) {
            // A new array keeps the two rows independent when an entry is replaced. The String
            // elements themselves can be shared because strings are immutable.
            String[] appearanceTemp = new String[appearanceValue.length];
            for (int appearanceIndex = 0; appearanceIndex < appearanceValue.length; appearanceIndex++) {
                String appearanceElement = appearanceValue[appearanceIndex];
                appearanceTemp[appearanceIndex] = appearanceElement;
            }
            copyObj.setAppearance(appearanceTemp);
        }
        copyObj.setLocalId(this.localId);
        IAbstractScoreboard scoreValue = this.score;
        if ((scoreValue != null) && (scoreValue instanceof IModel))
            copyObj.setScore((IAbstractScoreboard) scoreValue.deepCopy());

        return (T) copyObj;
    }

    /**
     * Returns true for the same reference. It returns false for null or for an object that is not
     * an instance of this class; a subclass instance passes that test. Otherwise it compares field
     * by field and returns false at the first mismatch.
     */
    public boolean isEqualToObject(Object obj) {
        if (this != obj) {
            if (!getClass().isInstance(obj))
                return false;
            else {
                ScoreRow scoreRow = (ScoreRow) obj;
                String typeLeft = this._type;
                String typeRight = scoreRow._type;
                // Null-aware pattern used for every string field: two nulls match, a null left
                // against a non-null right fails, and a non-null left relies on equals, which is
                // false for a null right.
                if ((typeLeft == null) && (typeRight != null))
                    return false;
                if ((typeLeft != null) && !typeLeft.equals(typeRight))
                    return false;
                String idLeft = this._id;
                String idRight = scoreRow._id;
                if ((idLeft == null) && (idRight != null))
                    return false;
                if ((idLeft != null) && !idLeft.equals(idRight))
                    return false;
                if (this._delete != scoreRow._delete)
                    return false;
                String _e2sortLeft = this._sort;
                String _e2sortRight = scoreRow._sort;
                if ((_e2sortLeft == null) && (_e2sortRight != null))
                    return false;
                if ((_e2sortLeft != null) && !_e2sortLeft.equals(_e2sortRight))
                    return false;
                String _e2groupLeft = this._group;
                String _e2groupRight = scoreRow._group;
                if ((_e2groupLeft == null) && (_e2groupRight != null))
                    return false;
                if ((_e2groupLeft != null) && !_e2groupLeft.equals(_e2groupRight))
                    return false;
                if (this._col != scoreRow._col)
                    return false;
                IAbstractRef _e2refLeft = this.ref;
                IAbstractRef _e2refRight = scoreRow.ref;
                // The nested ref is compared by content through its own isEqualToObject, not by
                // identity.
                if (_e2refLeft == null && _e2refRight != null) return false;
                else if (_e2refLeft != null && !_e2refLeft.isEqualToObject(_e2refRight))
                    return false;
                IRowFootnote[] footnotesLeft = this.footnotes;
                IRowFootnote[] footnotesRight = scoreRow.footnotes;
                // A null array never equals a non-null one, so null and an empty array count as
                // different.
                if ((footnotesLeft == null) && (footnotesRight != null)
                        || (footnotesLeft != null) && (footnotesRight == null)) return false;
                if (footnotesLeft != null && footnotesRight != null) {
                    if (footnotesLeft.length != footnotesRight.length) return false;
                    for (int footnotesIndex = 0; footnotesIndex < footnotesLeft.length; footnotesIndex++) {
                        IRowFootnote footnotesLeftElement = footnotesLeft[footnotesIndex];
                        IRowFootnote footnotesRightElement = footnotesRight[footnotesIndex];
                        // IModel elements are compared by content; other elements use equals, and
                        // a null element matches only null.
                        if (footnotesLeftElement instanceof IModel) {
                            if (!((IModel) footnotesLeftElement).isEqualToObject(footnotesRightElement))
                                return false;
                        } else if (footnotesLeftElement == null ? footnotesRightElement != null : !footnotesLeftElement.equals(footnotesRightElement))
                            return false;
                    }
                }
                String[] appearanceLeft = this.appearance;
                String[] appearanceRight = scoreRow.appearance;
                if ((appearanceLeft == null) && (appearanceRight != null)
                        || (appearanceLeft != null) && (appearanceRight == null)) return false;
                if (appearanceLeft != null && appearanceRight != null) {
                    if (appearanceLeft.length != appearanceRight.length) return false;
                    for (int appearanceIndex = 0; appearanceIndex < appearanceLeft.length; appearanceIndex++) {
                        String appearanceLeftElement = appearanceLeft[appearanceIndex];
                        String appearanceRightElement = appearanceRight[appearanceIndex];
                        if ((Object) appearanceLeftElement instanceof IModel) {
                            if (!((IModel) (Object) appearanceLeftElement).isEqualToObject(appearanceRightElement))
                                return false;
                        } else if (appearanceLeftElement == null ? appearanceRightElement != null : !appearanceLeftElement.equals(appearanceRightElement))
                            return false;
                    }
                }
                String _e2localIdLeft = this.localId;
                String _e2localIdRight = scoreRow.localId;
                if ((_e2localIdLeft == null) && (_e2localIdRight != null))
                    return false;
                if ((_e2localIdLeft != null) && !_e2localIdLeft.equals(_e2localIdRight))
                    return false;
                IAbstractScoreboard _e2scoreLeft = this.score;
                IAbstractScoreboard _e2scoreRight = scoreRow.score;
                if (_e2scoreLeft == null && _e2scoreRight != null) return false;
                else if (_e2scoreLeft != null && !_e2scoreLeft.isEqualToObject(_e2scoreRight))
                    return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> elements = new HashMap<>();
        if (_type != null)
            elements.put("_type", _type);
        if (_id != null)
            elements.put("_id", _id);
        // _delete and _col are always present, boxed, because they have no null state.
        elements.put("_delete", new Boolean(_delete));
        if (_sort != null)
            elements.put("_sort", _sort);
        if (_group != null)
            elements.put("_group", _group);
        elements.put("_col", new Integer(_col));
        if (ref != null)
            elements.put("ref", ref.primitiveAttributesMap());
        // Skipping both null and zero-length arrays keeps absent and empty alike in the map.
        if (footnotes != null && footnotes.length > 0) {
            ArrayList<Object> list = new ArrayList<>();
            for (int footnotesIndex = 0; footnotesIndex < footnotes.length; footnotesIndex++) {
                IRowFootnote footnotesItem = footnotes[footnotesIndex];
                // Footnotes that are IModels go in as nested maps the way ref and score do.
                list.add(footnotesItem instanceof IModel ? ((IModel)footnotesItem).primitiveAttributesMap() : footnotesItem);
            }
            elements.put("footnotes", list);
        }
        if (appearance != null && appearance.length > 0) {
            ArrayList<Object> list = new ArrayList<>();
            for (int appearanceIndex = 0; appearanceIndex < appearance.length; appearanceIndex++) {
                String appearanceItem = appearance[appearanceIndex];
                list.add(appearanceItem);
            }
            elements.put("appearance", list);
        }
        if (localId != null)
            elements.put("local_id", localId);
        if (score != null)
            elements.put("score", score.primitiveAttributesMap());
        return elements;
    }
}
