/*
 * Holds one goal highlight, made of a player, a score and a side flag on top of the inherited
 * _type, appearance, ref, _id and state fields. It moves that data between parsed JSON fields, a
 * Jackson JSON writer, a deep copy, a field-by-field equality check and a plain map of values.
 * updateJsonAttributes reads fields by their JSON names and writeJsonAttributes writes the same
 * names, so both must change together when a field is added. Nested objects are handled through
 * IModel: deepCopy, isEqualToObject and primitiveAttributesMap call the same method on each nested
 * value, so each result reaches down the whole object tree.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IGoalHighlightItem;
import com.tickaroo.apimodel.IRowPlayer;
import com.tickaroo.apimodel.IScore;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoalHighlightItem extends AbstractHighlightItem implements IParsableModel, IGoalHighlightItem {

    /**
     * The constructor stores this in _type, and the strict-mode error message uses it. A "_type"
     * field in parsed input replaces the constructor's value.
     */
    public static final String TypeName = "Tik::ApiModel::GoalHighlightItem";
    public static final long serialVersionUID = 0L;

    protected IRowPlayer player;
    protected IScore score;
    /**
     * A plain boolean, so it is false until set and has no null state. For that reason it is
     * always written to JSON and always put in the map, unlike the object fields.
     */
    protected boolean isOpponent1;

    /**
     * Each new instance starts tagged with its own type name, before any parsing or copying
     * happens.
     */
    public GoalHighlightItem() {
        this._type = TypeName;
    }

    @Override
    public IRowPlayer getPlayer() {
        return this.player;
    }

    @Override
    public void setPlayer(IRowPlayer player) {
        this.player = player;
    }

    @Override
    public IScore getScore() {
        return this.score;
    }

    @Override
    public void setScore(IScore score) {
        this.score = score;
    }

    @Override
    public boolean getIsOpponent1() {
        return this.isOpponent1;
    }

    @Override
    public void setIsOpponent1(boolean isOpponent1) {
        this.isOpponent1 = isOpponent1;
    }


    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
        // Fields are applied in list order, so if the same name appears twice the later entry
        // wins.
        for (ParsedField field:fields) {
            switch (field.name) {
            case "_type":
                this._type = field.stringValue;
                break;
            case "appearance":
                // The array is sized from the parsed list before toArray, so the elements land in
                // this new array. An empty list gives an empty array, not null.
                this.appearance = new String[field.listValue.size()];
                field.listValue.toArray(this.appearance);
                break;
            case "ref":
                // If the parsed object does not implement IAbstractRef, this cast throws
                // ClassCastException. The same holds for the state, player and score casts below.
                this.ref = (IAbstractRef)field.objectValue;
                break;
            case "_id":
                this._id = field.stringValue;
                break;
            case "state":
                this.state = (IAbstractState)field.objectValue;
                break;
            case "player":
                this.player = (IRowPlayer)field.objectValue;
                break;
            case "score":
                this.score = (IScore)field.objectValue;
                break;
            case "is_opponent1":
                this.isOpponent1 = field.booleanValue;
                break;
            // In lenient mode, unknown names are skipped. In strict mode, the first unknown name
            // throws an IOException, and fields applied before it keep their new values.
            default:
                if ( strict ) {
                    throw new IOException("Unknown field " + field.name + " on type " + TypeName );
                }
            }
        }
    }


    @Override
    public void writeJsonAttributes(JsonGenerator json_generator) throws IOException {
        // Null fields are left out rather than written as JSON null, so reading this output back
        // leaves those fields untouched on the target.
        if ( this._type != null ) {
            json_generator.writeStringField("_type", this._type );
        }
        if ( this.appearance != null ) {
            // The field name goes out first. Jackson then needs exactly one value after it, which
            // the serialize helper is expected to write.
            json_generator.writeFieldName("appearance");
            FastJsonParser.serializeArray(json_generator, this.appearance);
        }
        if ( this.ref != null ) {
            json_generator.writeFieldName("ref");
            FastJsonParser.serializeObject(json_generator, this.ref);
        }
        if ( this._id != null ) {
            json_generator.writeStringField("_id", this._id );
        }
        if ( this.state != null ) {
            json_generator.writeFieldName("state");
            FastJsonParser.serializeObject(json_generator, this.state);
        }
        if ( this.player != null ) {
            json_generator.writeFieldName("player");
            FastJsonParser.serializeObject(json_generator, this.player);
        }
        if ( this.score != null ) {
            json_generator.writeFieldName("score");
            FastJsonParser.serializeObject(json_generator, this.score);
        }
        // Written even when false, so the output always carries the side flag.
        json_generator.writeBooleanField("is_opponent1", this.isOpponent1 );
    }



    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {

        // The copy starts with _type set to TypeName, and the values below then overwrite it field
        // by field.
        GoalHighlightItem copyObj = new GoalHighlightItem();

        copyObj.set_type( this._type );
        // A fresh array is built so that replacing slots in the copy's appearance does not touch
        // this object. The String elements are shared, which is enough because String is
        // immutable.
        final String[] array_of_appearance = this.appearance;
        if ( array_of_appearance != null ) {
            final String[] array_of_appearance_copy = new String[array_of_appearance.length];
            for (int i=0;i<array_of_appearance.length;i++) {
                final String subValue = array_of_appearance[i];
                array_of_appearance_copy[i] = subValue;
            }
            copyObj.setAppearance(array_of_appearance_copy);
        } else {
            copyObj.setAppearance( this.appearance );
        }
        // Each nested object is copied through its own deepCopy and cast back to the field's
        // interface type. When the field is null, nothing is set and the copy keeps its null
        // default.
        if (this.ref != null && this.ref instanceof IModel) {
            copyObj.setRef( (IAbstractRef)( (IModel)this.ref).deepCopy() );
        }
        copyObj.set_id( this._id );
        if (this.state != null && this.state instanceof IModel) {
            copyObj.setState( (IAbstractState)( (IModel)this.state).deepCopy() );
        }
        if (this.player != null && this.player instanceof IModel) {
            copyObj.setPlayer( (IRowPlayer)( (IModel)this.player).deepCopy() );
        }
        if (this.score != null && this.score instanceof IModel) {
            copyObj.setScore( (IScore)( (IModel)this.score).deepCopy() );
        }
        copyObj.setIsOpponent1( this.isOpponent1 );
        return (T)copyObj;
    }



    @SuppressWarnings("unchecked")
    public boolean isEqualToObject(Object other) {
        // The same reference returns true at once. A null argument, or one of another class, makes
        // isInstance false and returns false. Because isInstance is used, an instance of a
        // subclass of this class also passes this check.
        if ( this == other ) {
            return true;
        } else if ( !( getClass().isInstance(other) ) ) {
            return false;
        } else {
            GoalHighlightItem otherModel = (GoalHighlightItem)other;
        
        // The fields below are compared in turn, and the first mismatch returns false. For
        // strings, null matches only null: _type null against "x" fails the first test, and "x"
        // against null fails on equals.
        final String value = this._type;
        final String otherValue = otherModel._type;
        if ( ( value == null && otherValue != null ) ) {
            return false;
        } else if ( ( value != null ) && ( value.equals(otherValue) == false ) ) {
            return false;
        }
        final String[] array_of_appearance = this.appearance;
        final String[] array_of_appearance_otherValue = otherModel.appearance;
        if ( (array_of_appearance == null) && (array_of_appearance_otherValue != null) ) {
            return false;
        }
        if ( (array_of_appearance != null) && (array_of_appearance_otherValue == null) ) {
            return false;
        }
        if ( array_of_appearance != null && array_of_appearance_otherValue != null ) {
            // The arrays must have the same length and equal elements at each index. For example,
            // ["a","b"] and ["b","a"] already differ at index 0.
            if ( array_of_appearance.length != array_of_appearance_otherValue.length ) {
                return false;
            }
            for (int i=0;i<array_of_appearance.length;i++) {
                final String subValue_of_appearance = array_of_appearance[i];
                final String otherSubValue_of_appearance = array_of_appearance_otherValue[i];
                if ( (Object)subValue_of_appearance instanceof IModel ) {
                    if ( ((IModel)(Object)subValue_of_appearance).isEqualToObject(otherSubValue_of_appearance) == false ) {
                        return false;
                    }
                } else if ( subValue_of_appearance == null ? otherSubValue_of_appearance != null : subValue_of_appearance.equals(otherSubValue_of_appearance) == false ) {
                    return false;
                }
            }
        }
        final IAbstractRef ref = this.ref;
        final IAbstractRef otherRef = otherModel.ref;
        if ( ( ref == null && otherRef != null ) ) {
            return false;
        } else if ( ( ref != null ) && ( ((IModel)ref).isEqualToObject(otherRef) == false ) ) {
            return false;
        }
        final String value2 = this._id;
        final String otherValue2 = otherModel._id;
        if ( ( value2 == null && otherValue2 != null ) ) {
            return false;
        } else if ( ( value2 != null ) && ( value2.equals(otherValue2) == false ) ) {
            return false;
        }
        final IAbstractState state = this.state;
        final IAbstractState otherState = otherModel.state;
        if ( ( state == null && otherState != null ) ) {
            return false;
        } else if ( ( state != null ) && ( ((IModel)state).isEqualToObject(otherState) == false ) ) {
            return false;
        }
        final IRowPlayer player = this.player;
        final IRowPlayer otherPlayer = otherModel.player;
        if ( ( player == null && otherPlayer != null ) ) {
            return false;
        } else if ( ( player != null ) && ( ((IModel)player).isEqualToObject(otherPlayer) == false ) ) {
            return false;
        }
        final IScore score = this.score;
        final IScore otherScore = otherModel.score;
        if ( ( score == null && otherScore != null ) ) {
            return false;
        } else if ( ( score != null ) && ( ((IModel)score).isEqualToObject(otherScore) == false ) ) {
            return false;
        }
        if ( this.isOpponent1 != otherModel.isOpponent1 ) {
            return false;
        }
        }
        return true;
    }



    @SuppressWarnings("unchecked")
    public Map<String,Object> primitiveAttributesMap() {
        // A new HashMap is built on each call, keyed by the JSON field names.
        final Map<String,Object> primitiveMap = new HashMap<String,Object>();

        if ( this._type != null ) {
            primitiveMap.put("_type", this._type );
        }
        final String[] array_of_appearance = this.appearance;
        // Null and empty arrays are both left out. So an empty appearance produces no key here,
        // even though writeJsonAttributes writes it as an empty array.
        if ( array_of_appearance != null && array_of_appearance.length > 0 ) {
            final List<String> primitive_list_of_appearance = new ArrayList<String>();
            for (int i=0;i<array_of_appearance.length;i++) {
                final String subValue = array_of_appearance[i];
                primitive_list_of_appearance.add( subValue );
            }
            primitiveMap.put("appearance", primitive_list_of_appearance);
        }
        if ( this.ref != null ) {
            // Each nested object becomes its own map, so the result is a tree of maps, lists,
            // strings and booleans.
            primitiveMap.put("ref", ( (IModel)this.ref).primitiveAttributesMap() );
        }
        if ( this._id != null ) {
            primitiveMap.put("_id", this._id );
        }
        if ( this.state != null ) {
            primitiveMap.put("state", ( (IModel)this.state).primitiveAttributesMap() );
        }
        if ( this.player != null ) {
            primitiveMap.put("player", ( (IModel)this.player).primitiveAttributesMap() );
        }
        if ( this.score != null ) {
            primitiveMap.put("score", ( (IModel)this.score).primitiveAttributesMap() );
        }
        // Boxed so the map can hold it as an Object. The key is always present and holds false
        // when the flag was never set.
        primitiveMap.put("is_opponent1", new Boolean(this.isOpponent1) );

        return primitiveMap;
    }


}
