/*
 * Models a score row that carries a nested ITitleScoreboard on top of the fields it inherits from
 * ScoreRow. It moves that data between four forms: parsed JSON fields, JSON output, a deep copy
 * and a map of plain values. updateJsonAttributes fills the fields from ParsedField entries,
 * writeJsonAttributes emits them again in a fixed order, and primitiveAttributesMap flattens them,
 * nesting the scoreboard's own map under "score". deepCopy and isEqualToObject walk the same
 * fields and hand the scoreboard, the ref and any IModel footnotes to those objects' own deepCopy
 * and isEqualToObject, so copies and comparisons reach down into nested objects.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IRowFootnote;
import com.tickaroo.apimodel.ITitleScoreRow;
import com.tickaroo.apimodel.ITitleScoreboard;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TitleScoreRow extends ScoreRow implements IParsableModel, ITitleScoreRow
{
    public static final long serialVersionUID = 0L;
    /**
     * The nested scoreboard. When it is null, writeJsonAttributes and primitiveAttributesMap leave
     * it out, and isEqualToObject treats it as equal only to another null.
     */
    protected ITitleScoreboard score;
    /**
     * Type tag stored in _type by the constructor and named in the strict-mode parse error.
     */
    public static final String TypeName = "Tik::ApiModel::TitleScoreRow";

    public TitleScoreRow()
    {
        super();
        // Assigned after super() so this tag replaces any _type the ScoreRow constructor set; a
        // parsed "_type" field can still overwrite it later.
        this._type = TitleScoreRow.TypeName;;
    }

    /* (non-Javadoc)
     * @see com.tickaroo.apimodel.ITitleScoreRow#getScore()
     */
    public ITitleScoreboard getScore()
    {
        return score;
    }

    /* (non-Javadoc)
     * @see com.tickaroo.apimodel.ITitleScoreRow#setScore(com.tickaroo.apimodel.ITitleScoreboard)
     */
    public void setScore(ITitleScoreboard score)
    {
        this.score = score;
    }

    /**
     * Applies the parsed fields in list order, so if a name appears twice the last value wins;
     * fields whose names are absent keep their current values. Each case reads the ParsedField
     * slot that matches the field's type, and casting objectValue to the wrong interface throws
     * ClassCastException.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean isStrict) throws IOException
    {
        for(ParsedField field: fields)
        {
            switch (field.name) 
            {
                case "_type":
                    this._type = field.stringValue;
                    break;
                case "_id":
                    this._id = field.stringValue;
                    break;
                case "_delete":
                    this._delete = field.booleanValue;
                    break;
                case "_sort":
                    this._sort = field.stringValue;
                    break;
                case "_group":
                    this._group = field.stringValue;
                    break;
                case "_col":
                    this._col = field.intValue;
                    break;
                case "ref":
                    this.ref = (IAbstractRef)field.objectValue;
                    break;
                case "footnotes":
                    // The new array is sized from the list and filled by List.toArray, which
                    // throws ArrayStoreException if an element is not an IRowFootnote; the
                    // previous array is replaced, not merged.
                    this.footnotes = new IRowFootnote[field.listValue.size()];
                    field.listValue.toArray(this.footnotes);
                    break;
                case "appearance":
                    this.appearance = new String[field.listValue.size()];
                    field.listValue.toArray(this.appearance);
                    break;
                // The JSON key local_id maps to the field localId; writeJsonAttributes and
                // primitiveAttributesMap use the same key, so the name round-trips.
                case "local_id":
                    this.localId = field.stringValue;
                    break;
                case "score":
                    this.score = (ITitleScoreboard)field.objectValue;
                    break;
                default:
                    // In lenient mode unknown names are skipped silently. In strict mode the first
                    // unknown name throws, and the fields applied before it stay set.
                    if (isStrict)
                    {
                        throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
            }
        }
    }

    /**
     * Writes only name/value pairs, so the caller must already have opened a JSON object on
     * jsonGenerator and must close it afterwards. Null references are omitted rather than written
     * as JSON null, while _delete and _col are written unconditionally; for example, a row with
     * only _type set still produces _type, _delete and _col.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException
    {
        if (this._type != null)
        {
            jsonGenerator.writeStringField("_type", this._type);
        }
        if (this._id != null)
        {
            jsonGenerator.writeStringField("_id", this._id);
        }
        jsonGenerator.writeBooleanField("_delete", this._delete);
        if (this._sort != null)
        {
            jsonGenerator.writeStringField("_sort", this._sort);
        }
        if (this._group != null)
        {
            jsonGenerator.writeStringField("_group", this._group);
        }
        jsonGenerator.writeNumberField("_col", this._col);
        if (this.ref != null)
        {
            jsonGenerator.writeFieldName("ref");
            // Nested objects go through FastJsonParser.serializeObject right after their field
            // name, so each name stays paired with its value.
            FastJsonParser.serializeObject(jsonGenerator, this.ref);
        }
        if (this.footnotes != null)
        {
            jsonGenerator.writeFieldName("footnotes");
            // An empty footnotes array is still written here, unlike in primitiveAttributesMap,
            // which drops empty arrays.
            FastJsonParser.serializeArray(jsonGenerator, this.footnotes);
        }
        if (this.appearance != null)
        {
            jsonGenerator.writeFieldName("appearance");
            FastJsonParser.serializeArray(jsonGenerator, this.appearance);
        }
        if (this.localId != null)
        {
            jsonGenerator.writeStringField("local_id", this.localId);
        }
        if (this.score != null)
        {
            jsonGenerator.writeFieldName("score");
            FastJsonParser.serializeObject(jsonGenerator, this.score);
        }
    }

    /**
     * Builds a new TitleScoreRow and copies it field by field: strings and primitives are assigned
     * directly, arrays get fresh backing arrays, and nested values are deep-copied only when they
     * are IModel instances. The cast to T is unchecked, so a caller expecting an incompatible type
     * gets a ClassCastException at the call site.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy()
    {
        TitleScoreRow copyObj = new TitleScoreRow();
        copyObj.set_type(this._type);
        copyObj.set_id(this._id);
        copyObj.set_delete(this._delete);
        copyObj.set_sort(this._sort);
        copyObj.set_group(this._group);
        copyObj.set_col(this._col);
        {
            IAbstractRef obj = this.ref;
            // A ref that is not an IModel is not set on the copy, so the copy keeps whatever ref
            // its constructor left.
            if ((obj != null) && (obj instanceof IModel)) 
            {
                copyObj.setRef((IAbstractRef) ((IModel) obj).deepCopy());
            }
        }
        {
            IRowFootnote[] array = this.footnotes;
            if (array != null)
            {
                IRowFootnote copyArray[] = new IRowFootnote[array.length];
                for (int i = 0; i < array.length; i++)
                {
                    IRowFootnote subValue = array[i];
                    {
                        // IModel footnotes are cloned through their own deepCopy; other footnotes,
                        // and null slots, are shared with the source array as they are.
                        copyArray[i] = subValue instanceof IModel ? (IRowFootnote) ((IModel) subValue).deepCopy() : subValue;
                    }
                }
                copyObj.setFootnotes(copyArray);
            }
        }
        {
            String[] array = this.appearance;
            if (array != null)
            {
                String copyArray[] = new String[array.length];
                for (int i = 0; i < array.length; i++)
                {
                    String subValue = array[i];
                    {
                        // Strings are immutable, so sharing them is enough; only the array itself
                        // is new, so replacing an entry in one row's array does not affect the
                        // other.
                        copyArray[i] = subValue;
                    }
                }
                copyObj.setAppearance(copyArray);
            }
        }
        copyObj.setLocalId(this.localId);
        {
            ITitleScoreboard obj = this.score;
            // Follows the same IModel-only rule as ref, with the copy coming from the scoreboard's
            // own deepCopy.
            if ((obj != null) && (obj instanceof IModel)) 
            {
                copyObj.setScore((ITitleScoreboard) ((IModel) obj).deepCopy());
            }
        }
        return (T)copyObj;
    }

    /**
     * Compares fields in declaration order, and every block after the first runs only while
     * objectEquality is still true, so the first mismatch decides the result. A null other fails
     * isInstance and returns false. Because other passes when it is this class or a subclass of
     * it, swapping receiver and argument can give a different answer when one side is a subclass.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean isEqualToObject(Object other)
    {
        boolean objectEquality = false;
        if (this == other)
            objectEquality = true;
        else if(this.getClass().isInstance(other))
        {
            objectEquality = true;
            TitleScoreRow otherTitleScoreRow = (TitleScoreRow) other;
            {
                String val = this._type;
                String otherVal = otherTitleScoreRow._type;
                // Null-safe string check: two nulls match, a single null does not, and otherwise
                // String.equals decides.
                if (val == null)
                {
                    if (otherVal != null) 
                    {
                        objectEquality = false;
                    }
                }
                else if (!val.equals(otherVal))
                {
                    objectEquality = false;
                }
            }

            if (objectEquality == true)
            {
                String val = this._id;
                String otherVal = otherTitleScoreRow._id;
                if (val == null)
                {
                    if (otherVal != null) 
                    {
                        objectEquality = false;
                    }
                }
                else if (!val.equals(otherVal))
                {
                    objectEquality = false;
                }
            }

            if (objectEquality == true)
            {
                boolean val = this._delete;
                boolean otherVal = otherTitleScoreRow._delete;
                if (val != otherVal)
                {
                    objectEquality = false;
                }
            }

            if (objectEquality == true)
            {
                String val = this._sort;
                String otherVal = otherTitleScoreRow._sort;
                if (val == null)
                {
                    if (otherVal != null) 
                    {
                        objectEquality = false;
                    }
                }
                else if (!val.equals(otherVal))
                {
                    objectEquality = false;
                }
            }

            if (objectEquality == true)
            {
                String val = this._group;
                String otherVal = otherTitleScoreRow._group;
                if (val == null)
                {
                    if (otherVal != null) 
                    {
                        objectEquality = false;
                    }
                }
                else if (!val.equals(otherVal))
                {
                    objectEquality = false;
                }
            }

            if (objectEquality == true)
            {
                int val = this._col;
                int otherVal = otherTitleScoreRow._col;
                if (val != otherVal)
                {
                    objectEquality = false;
                }
            }

            if (objectEquality == true)
            {
                IAbstractRef val = this.ref;
                IAbstractRef otherVal = otherTitleScoreRow.ref;
                // Nested objects compare through this row's value's isEqualToObject; both null
                // counts as a match, one null as a mismatch.
                if ((val != null))
                {
                    if (otherVal == null) 
                    {
                        objectEquality = false;
                    } 
                    else if (!val.isEqualToObject(otherVal))
                    {
                            objectEquality = false;
                    }
                } else if ((otherVal != null)) 
                {
                    objectEquality = false;
                }
            }

            if (objectEquality == true)
            {
                IRowFootnote[] array = this.footnotes;
                IRowFootnote[] otherArray = otherTitleScoreRow.footnotes;
                // A null array never equals an empty one, and the lengths must match before any
                // element is compared.
                if ((array == null) && (otherArray != null)) 
                {
                    objectEquality = false;
                }
                else if ((array != null) && (otherArray == null))
                {
                    objectEquality = false;
                }
                else if ((array != null) && (otherArray != null))
                {
                    if (array.length != otherArray.length) 
                    {
                        objectEquality = false;
                    }
                    else
                    {
                        for (int i = 0; i < array.length; i++) 
                        {
                            IRowFootnote val = array[i];
                            IRowFootnote otherVal = otherArray[i];
                            // For example, footnotes [a, b] against [a, c] pass at index 0, fail
                            // at index 1, set the result to false and break out of the loop.
                            if (val instanceof IModel)
                            {
                                if (!((IModel)val).isEqualToObject(otherVal)) 
                                {
                                    objectEquality = false;
                                    break;
                                }
                            } else if (val == null ? otherVal != null : !val.equals(otherVal))
                            {
                                objectEquality = false;
                                break;
                            }
                        }
                    }
                }
            }

            if (objectEquality == true)
            {
                String[] array = this.appearance;
                String[] otherArray = otherTitleScoreRow.appearance;
                if ((array == null) && (otherArray != null)) 
                {
                    objectEquality = false;
                }
                else if ((array != null) && (otherArray == null))
                {
                    objectEquality = false;
                }
                else if ((array != null) && (otherArray != null))
                {
                    if (array.length != otherArray.length) 
                    {
                        objectEquality = false;
                    }
                    else
                    {
                        for (int i = 0; i < array.length; i++) 
                        {
                            String val = array[i];
                            String otherVal = otherArray[i];
                            // A String is never an IModel, so appearance entries always fall
                            // through to the null-safe equals below.
                            if (((Object)val) instanceof IModel)
                            {
                                if (!((IModel)(Object)val).isEqualToObject(otherVal)) 
                                {
                                    objectEquality = false;
                                    break;
                                }
                            } else if (val == null ? otherVal != null : !val.equals(otherVal))
                            {
                                objectEquality = false;
                                break;
                            }
                        }
                    }
                }
            }

            if (objectEquality == true)
            {
                String val = this.localId;
                String otherVal = otherTitleScoreRow.localId;
                if (val == null)
                {
                    if (otherVal != null) 
                    {
                        objectEquality = false;
                    }
                }
                else if (!val.equals(otherVal))
                {
                    objectEquality = false;
                }
            }

            if (objectEquality == true)
            {
                ITitleScoreboard val = this.score;
                ITitleScoreboard otherVal = otherTitleScoreRow.score;
                // Scoreboard equality is delegated, so two rows differ whenever their scoreboards
                // differ in any field that the scoreboard's isEqualToObject checks.
                if ((val != null))
                {
                    if (otherVal == null) 
                    {
                        objectEquality = false;
                    } 
                    else if (!val.isEqualToObject(otherVal))
                    {
                            objectEquality = false;
                    }
                } else if ((otherVal != null)) 
                {
                    objectEquality = false;
                }
            }
        }

        return objectEquality;
    }

    /**
     * Flattens the row into a HashMap keyed by the JSON names, so entry order is not preserved.
     * Null references are left out, _delete and _col are always added as boxed values, and nested
     * objects become nested maps.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap()
    {
        Map<String, Object> primitiveAttributesMap = new HashMap<String, Object>();
        if (this._type != null)
        {
            primitiveAttributesMap.put("_type", this._type);
        }
        if (this._id != null)
        {
            primitiveAttributesMap.put("_id", this._id);
        }
        primitiveAttributesMap.put("_delete", new Boolean(this._delete)) ;
        if (this._sort != null)
        {
            primitiveAttributesMap.put("_sort", this._sort);
        }
        if (this._group != null)
        {
            primitiveAttributesMap.put("_group", this._group);
        }
        primitiveAttributesMap.put("_col", new Integer(this._col)) ;
        if (this.ref != null)
        {
            primitiveAttributesMap.put("ref", this.ref.primitiveAttributesMap());
        }
        // Empty arrays are skipped as well as null ones, so an empty footnotes array and a missing
        // one produce the same map.
        if (this.footnotes != null && this.footnotes.length > 0)
        {
            // Footnotes that are IModels go in as their attribute maps.
            List<Object> subValues = new ArrayList<Object>();
            for (int i = 0; i < this.footnotes.length; i++) 
            {
                IRowFootnote subValue = this.footnotes[i];
                subValues.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }
            primitiveAttributesMap.put("footnotes", subValues);
        }
        if (this.appearance != null && this.appearance.length > 0)
        {
            // Copied into a new List so the map holds no reference to the row's own array.
            List<String> subValues = new ArrayList<String>();
            for (int i = 0; i < this.appearance.length; i++) 
            {
                String subValue = this.appearance[i];
                subValues.add(subValue);
            }
            primitiveAttributesMap.put("appearance", subValues);
        }
        if (this.localId != null)
        {
            primitiveAttributesMap.put("local_id", this.localId);
        }
        if (this.score != null)
        {
            // The scoreboard's own map is nested under "score"; for a TitleScoreboard it holds
            // keys such as _type and title.
            primitiveAttributesMap.put("score", this.score.primitiveAttributesMap());
        }

        return primitiveAttributesMap;
    }
}
