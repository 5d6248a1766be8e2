/*
 * Models a highlight item as a bean with appearance names, a ref, an _id and a state, plus the
 * inherited _type. Parsed JSON fields fill it, a Jackson JsonGenerator writes it out, and it can
 * be deep-copied, compared field by field and flattened into a map. Each of those methods walks
 * the same five fields in the same order: _type, appearance, ref, _id, state. Nested ref and state
 * values are handled by their own serializer, deepCopy, isEqualToObject and
 * primitiveAttributesMap.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractHighlightItem;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractHighlightItem extends AbstractRowItem implements IParsableModel, IAbstractHighlightItem, IAppearable, IReferable {


    public static final long serialVersionUID = 0L;

    /**
     * Same type identifier the constructor stores in _type and the strict-mode parse error names.
     */
    public static final String TypeName = "Tik::ApiModel::AbstractHighlightItem";

    /**
     * null skips the key in JSON output and in the primitive map, while a zero-length array is
     * written as [] but still left out of the map.
     */
    protected String[] appearance;

    protected IAbstractRef ref;

    protected String _id;

    /**
     * Compared, copied and flattened through its own methods; null leaves the key out of both
     * outputs.
     */
    protected IAbstractState state;

    /**
     * Presets _type so an item built in code already reports its type; a parsed "_type" field
     * replaces it.
     */
    public AbstractHighlightItem() {
        super();
        this._type = "Tik::ApiModel::AbstractHighlightItem";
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
    public IAbstractRef getRef() {
        return ref;
    }

    @Override
    public void setRef(IAbstractRef ref) {
        this.ref = ref;
    }

    @Override
    public String get_id() {
        return _id;
    }

    @Override
    public void set_id(String _id) {
        this._id = _id;
    }

    @Override
    public IAbstractState getState() {
        return state;
    }

    @Override
    public void setState(IAbstractState state) {
        this.state = state;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
        for (ParsedField parsedField : parsedFields) {
            switch (parsedField.name) {
                case "_type":
                    this._type = parsedField.stringValue;
                    break;
                case "appearance":
                    // The array is sized to the list, so toArray fills it in place with the
                    // elements in list order.
                    this.appearance = new String[parsedField.listValue.size()];
                    parsedField.listValue.toArray(this.appearance);
                    break;
                case "ref":
                    // Unchecked cast: a nested object of another type fails with
                    // ClassCastException, whether or not strict mode is on.
                    this.ref = (IAbstractRef) parsedField.objectValue;
                    break;
                case "_id":
                    this._id = parsedField.stringValue;
                    break;
                case "state":
                    this.state = (IAbstractState) parsedField.objectValue;
                    break;
                default:
                    if (strict) {
                        throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::AbstractHighlightItem");
                    }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator generator) throws IOException {
        if (this._type != null) {
            generator.writeStringField("_type", this._type);
        }
        if (this.appearance != null) {
            generator.writeFieldName("appearance");
            FastJsonParser.serializeArray(generator, this.appearance);
        }
        if (this.ref != null) {
            generator.writeFieldName("ref");
            FastJsonParser.serializeObject(generator, this.ref);
        }
        if (this._id != null) {
            generator.writeStringField("_id", this._id);
        }
        if (this.state != null) {
            generator.writeFieldName("state");
            FastJsonParser.serializeObject(generator, this.state);
        }
    }

    @Override
    public <T extends IModel> T deepCopy() {

        AbstractHighlightItem copyObj = new AbstractHighlightItem();

        copyObj.set_type(_type);

        String[] appearance_array = appearance;
        if (appearance_array != null) {
            String[] appearance_arrayCopy = new String[appearance_array.length];
            for (int ai = 0; ai < appearance_array.length; ai++) {
                //noinspection ArrayIndexOutOfBoundsException
                String a_value = appearance_array[ai];

                //noinspection ArrayIndexOutOfBoundsException
                String a_valueCopy = a_value;

                //noinspection ArrayIndexOutOfBoundsException
                appearance_arrayCopy[ai] = a_valueCopy;
            }
            copyObj.setAppearance(appearance_arrayCopy);
        } else {
            copyObj.setAppearance(appearance);
        }

        IAbstractRef obj_ref = ref;
        if (obj_ref != null && obj_ref instanceof IModel) {
            // Runs only for a non-null IModel ref; otherwise the copy keeps the ref its
            // constructor left.
            copyObj.setRef((IAbstractRef) obj_ref.deepCopy());
        }

        // _id is an immutable String, so sharing the reference copies it fully.
        copyObj.set_id(_id);

        IAbstractState obj_state = state;
        if (obj_state != null && obj_state instanceof IModel) {
            copyObj.setState((IAbstractState) obj_state.deepCopy());
        }

        return (T) copyObj;
    }

    @Override
    public boolean isEqualToObject(Object compareTo) {
        boolean equal = true;

        if (this == compareTo) {
            equal = true;
        } else {
            //Check for null and compare run-time types
            if ((!getClass().isInstance(compareTo))) {
                equal = false;
            } else {
                AbstractHighlightItem comp = (AbstractHighlightItem) compareTo;

                String _type_a = this._type;
                String _type_b = comp._type;
                if (_type_a == null && _type_b != null) {
                    equal = false;
                } else if (_type_a != null && !_type_a.equals(_type_b)) {
                    equal = false;
                } else {
                    String[] appearance_a = this.appearance;
                    String[] appearance_b = comp.appearance;
                    // Exactly one null array means unequal, so null and a zero-length appearance
                    // are different here.
                    if ((appearance_a == null && appearance_b != null) || (appearance_a != null && appearance_b == null)) {
                        equal = false;
                    } else {

                        if (appearance_a != null && appearance_b != null) {
                            // For example, arrays of lengths 3 and 2 return false before any
                            // element is read.
                            if (appearance_a.length != appearance_b.length) {
                                return false;
                            } else {
                                for (int i = 0; i < appearance_a.length; i++) {
                                    //noinspection ArrayIndexOutOfBoundsException
                                    String appearance_a_value = appearance_a[i];
                                    //noinspection ArrayIndexOutOfBoundsException
                                    String appearance_b_value = appearance_b[i];

                                    if ((Object) appearance_a_value instanceof IModel) {
                                        if (!((IModel) (Object) appearance_a_value).isEqualToObject(appearance_b_value)) {
                                            return false;
                                        }
                                    } else if (appearance_a_value == null ? appearance_b_value != null : !appearance_a_value.equals(appearance_b_value)) {
                                        return false;
                                    }
                                }
                            }
                        }
                        IAbstractRef ref_a = this.ref;
                        IAbstractRef ref_b = comp.ref;
                        if (ref_a == null && ref_b != null) {
                            equal = false;
                        } else if (ref_a != null && !ref_a.isEqualToObject(ref_b)) {
                            equal = false;
                        } else {
                            String _id_a = this._id;
                            String _id_b = comp._id;
                            if (_id_a == null && _id_b != null) {
                                equal = false;
                            } else if (_id_a != null && !_id_a.equals(_id_b)) {
                                equal = false;
                            } else {
                                IAbstractState state_a = this.state;
                                IAbstractState state_b = comp.state;
                                if (state_a == null && state_b != null) {
                                    equal = false;
                                } else if (state_a != null && !state_a.isEqualToObject(state_b)) {
                                    equal = false;
                                }
                            }
                        }
                    }
                }
            }

        }

        return equal;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> result = new HashMap<String, Object>();
        if (_type != null) {
            result.put("_type", _type);
        }
        if (appearance != null && appearance.length > 0) {
            ArrayList<Object> appearance_list = new ArrayList<>();
            String[] appearance_array = appearance;
            for (int ai = 0; ai < appearance_array.length; ai++) {
                //noinspection ArrayIndexOutOfBoundsException
                String a_value = appearance_array[ai];
                appearance_list.add(a_value);
            }
            result.put("appearance", appearance_list);
        }
        if (ref != null) {
            // ref becomes a nested map built by its own primitiveAttributesMap, the same way state
            // does below.
            result.put("ref", ref.primitiveAttributesMap());
        }
        if (_id != null) {
            result.put("_id", _id);
        }
        if (state != null) {
            result.put("state", state.primitiveAttributesMap());
        }
        return result;
    }

}
