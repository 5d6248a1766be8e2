/*
 * Holds a row that carries one scoreboard list under the key "list", alongside the row fields
 * inherited from AbstractRow. updateJsonAttributes fills it from parsed fields, and
 * writeJsonAttributes emits the same keys through a Jackson generator. deepCopy, isEqualToObject
 * and primitiveAttributesMap each cover the same fields.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractScoreboardList;
import com.tickaroo.apimodel.IScoreboardListRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreboardListRow extends AbstractRow implements IParsableModel, IScoreboardListRow {
    /**
     * The constructor puts this value into _type, and it is written out under the "_type" key.
     */
    public static final String TypeName = "Tik::ApiModel::ScoreboardListRow";
    public static final long serialVersionUID = 0;

    protected IAbstractScoreboardList list;

    public ScoreboardListRow() {
        // Presetting _type lets a new row serialize with its type name. Parsing or deepCopy may
        // replace it.
        _type = TypeName;
    }

    @Override
    public IAbstractScoreboardList getList() {
        return list;
    }

    @Override
    public void setList(IAbstractScoreboardList list) {
        this.list = list;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean isImport) throws IOException {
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
                case "list":
                    // A parsed object that is not an IAbstractScoreboardList fails here with a
                    // ClassCastException.
                    this.list = (IAbstractScoreboardList) f.objectValue;
                    break;
                default:
                    if (isImport) {
                        throw new IOException("Unknown field " + f.name + " on type Tik::ApiModel::ScoreboardListRow");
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
        if (list != null) {
            generator.writeFieldName("list");
            FastJsonParser.serializeObject(generator, list);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        ScoreboardListRow copyObj = new ScoreboardListRow();
        copyObj.set_type(_type);
        copyObj.set_id(_id);
        copyObj.set_delete(_delete);
        copyObj.set_sort(_sort);
        copyObj.set_group(_group);
        copyObj.set_col(_col);
        IAbstractRef refValue = this.ref;
        if ((refValue != null) && (refValue instanceof IModel))
            copyObj.setRef((IAbstractRef) refValue.deepCopy());

        IAbstractScoreboardList listValue = this.list;
        // The copy gets a list only when the source list is an IModel.
        if ((listValue != null) && (listValue instanceof IModel))
            copyObj.setList((IAbstractScoreboardList) listValue.deepCopy());

        return (T) copyObj;
    }

    /**
     * Same reference gives true; null or an object that is not an instance of this class gives
     * false. Otherwise each field is compared in turn, strings null-aware and nested objects by
     * content.
     */
    public boolean isEqualToObject(Object obj) {
        if (this != obj) {
            if (!getClass().isInstance(obj))
                return false;
            else {
                ScoreboardListRow scoreboardListRow = (ScoreboardListRow) obj;
                String typeLeft = this._type;
                String typeRight = scoreboardListRow._type;
                if ((typeLeft == null) && (typeRight != null))
                    return false;
                if ((typeLeft != null) && !typeLeft.equals(typeRight))
                    return false;
                String idLeft = this._id;
                String idRight = scoreboardListRow._id;
                if ((idLeft == null) && (idRight != null))
                    return false;
                if ((idLeft != null) && !idLeft.equals(idRight))
                    return false;
                if (this._delete != scoreboardListRow._delete)
                    return false;
                String _e2sortLeft = this._sort;
                String _e2sortRight = scoreboardListRow._sort;
                if ((_e2sortLeft == null) && (_e2sortRight != null))
                    return false;
                if ((_e2sortLeft != null) && !_e2sortLeft.equals(_e2sortRight))
                    return false;
                String _e2groupLeft = this._group;
                String _e2groupRight = scoreboardListRow._group;
                if ((_e2groupLeft == null) && (_e2groupRight != null))
                    return false;
                if ((_e2groupLeft != null) && !_e2groupLeft.equals(_e2groupRight))
                    return false;
                if (this._col != scoreboardListRow._col)
                    return false;
                IAbstractRef _e2refLeft = this.ref;
                IAbstractRef _e2refRight = scoreboardListRow.ref;
                if (_e2refLeft == null && _e2refRight != null) return false;
                else if (_e2refLeft != null && !_e2refLeft.isEqualToObject(_e2refRight))
                    return false;
                // Two null lists match; a null left against a non-null right fails; a non-null
                // left delegates to its own isEqualToObject.
                IAbstractScoreboardList _e2listLeft = this.list;
                IAbstractScoreboardList _e2listRight = scoreboardListRow.list;
                if (_e2listLeft == null && _e2listRight != null) return false;
                else if (_e2listLeft != null && !_e2listLeft.isEqualToObject(_e2listRight))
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
        elements.put("_delete", new Boolean(_delete));
        if (_sort != null)
            elements.put("_sort", _sort);
        if (_group != null)
            elements.put("_group", _group);
        elements.put("_col", new Integer(_col));
        if (ref != null)
            elements.put("ref", ref.primitiveAttributesMap());
        if (list != null)
            elements.put("list", list.primitiveAttributesMap());
        return elements;
    }
}
