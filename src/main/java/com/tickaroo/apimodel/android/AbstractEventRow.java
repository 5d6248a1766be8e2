/*
 * Models an event row as a mutable bean that is filled from parsed JSON fields, written out
 * through a Jackson JsonGenerator, deep-copied, compared field by field and flattened into a map
 * of plain values. Its own fields are actions, appearance, menu and ticker. The inherited _type,
 * _id, _delete, _sort, _group, _col and ref are handled by the same methods, always in that order
 * before the others. The keys written by writeJsonAttributes are the ones updateJsonAttributes
 * recognizes. Nested ref, menu and ticker values, and actions that are IModels, are handed to
 * their own deepCopy, isEqualToObject and primitiveAttributesMap.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractEventRow;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IActionable;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuable;
import com.tickaroo.apimodel.IRowTicker;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractEventRow extends AbstractRow implements IParsableModel, IAbstractEventRow, IActionable, IAppearable, IMenuable {


    public static final long serialVersionUID = 0L;

    /**
     * Same type identifier the constructor stores in _type and the strict-mode parse error names,
     * so a freshly constructed row writes exactly this string under "_type".
     */
    public static final String TypeName = "Tik::ApiModel::AbstractEventRow";

    /**
     * A null array and a zero-length array behave differently here: writeJsonAttributes skips the
     * key for null but writes [] for empty, while primitiveAttributesMap leaves the key out for
     * both.
     */
    protected IAbstractAction[] actions;

    /**
     * deepCopy gives the copy its own array but shares the String elements, which is enough
     * because Strings are immutable.
     */
    protected String[] appearance;

    /**
     * Null means the "menu" key is left out of both the JSON output and the primitive map; a
     * non-null menu is compared and flattened through its own methods.
     */
    protected IMenu menu;

    protected IRowTicker ticker;

    /**
     * Presets _type so a row built in code already reports its type; a parsed "_type" field later
     * overwrites it.
     */
    public AbstractEventRow() {
        super();
        this._type = "Tik::ApiModel::AbstractEventRow";
    }

    @Override
    public IAbstractAction[] getActions() {
        // Returns the stored array itself, so writing into it changes this row's actions directly.
        return actions;
    }

    @Override
    public void setActions(IAbstractAction[] actions) {
        // Keeps the caller's array reference; later changes the caller makes to that array show up
        // on this row.
        this.actions = actions;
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
    public IMenu getMenu() {
        return menu;
    }

    @Override
    public void setMenu(IMenu menu) {
        this.menu = menu;
    }

    @Override
    public IRowTicker getTicker() {
        return ticker;
    }

    @Override
    public void setTicker(IRowTicker ticker) {
        this.ticker = ticker;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
        for (ParsedField parsedField : parsedFields) {
            switch (parsedField.name) {
                case "_type":
                    this._type = parsedField.stringValue;
                    break;
                case "_id":
                    this._id = parsedField.stringValue;
                    break;
                case "_delete":
                    this._delete = parsedField.booleanValue;
                    break;
                case "_sort":
                    this._sort = parsedField.stringValue;
                    break;
                case "_group":
                    this._group = parsedField.stringValue;
                    break;
                case "_col":
                    this._col = parsedField.intValue;
                    break;
                case "ref":
                    // objectValue is cast without a check, so a nested object of another type ends
                    // in ClassCastException rather than the strict-mode IOException.
                    this.ref = (IAbstractRef) parsedField.objectValue;
                    break;
                case "actions":
                    // The array is sized to the list, so toArray fills it in place: a 3-element
                    // list gives a 3-slot array with the same elements in list order.
                    this.actions = new IAbstractAction[parsedField.listValue.size()];
                    parsedField.listValue.toArray(this.actions);
                    break;
                case "appearance":
                    this.appearance = new String[parsedField.listValue.size()];
                    parsedField.listValue.toArray(this.appearance);
                    break;
                case "menu":
                    this.menu = (IMenu) parsedField.objectValue;
                    break;
                case "ticker":
                    this.ticker = (IRowTicker) parsedField.objectValue;
                    break;
                default:
                    // Without strict mode, unknown names are dropped silently, so a payload with
                    // extra keys still loads.
                    if (strict) {
                        throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::AbstractEventRow");
                    }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator generator) throws IOException {
        if (this._type != null) {
            generator.writeStringField("_type", this._type);
        }
        if (this._id != null) {
            generator.writeStringField("_id", this._id);
        }
        generator.writeBooleanField("_delete", this._delete);
        if (this._sort != null) {
            generator.writeStringField("_sort", this._sort);
        }
        if (this._group != null) {
            generator.writeStringField("_group", this._group);
        }
        generator.writeNumberField("_col", this._col);
        if (this.ref != null) {
            // The field name goes first and FastJsonParser then writes the value, so the two
            // together form one JSON entry.
            generator.writeFieldName("ref");
            FastJsonParser.serializeObject(generator, this.ref);
        }
        if (this.actions != null) {
            generator.writeFieldName("actions");
            FastJsonParser.serializeArray(generator, this.actions);
        }
        if (this.appearance != null) {
            generator.writeFieldName("appearance");
            FastJsonParser.serializeArray(generator, this.appearance);
        }
        if (this.menu != null) {
            generator.writeFieldName("menu");
            FastJsonParser.serializeObject(generator, this.menu);
        }
        if (this.ticker != null) {
            generator.writeFieldName("ticker");
            FastJsonParser.serializeObject(generator, this.ticker);
        }
    }

    @Override
    public <T extends IModel> T deepCopy() {

        AbstractEventRow copyObj = new AbstractEventRow();

        copyObj.set_type(_type);

        copyObj.set_id(_id);

        copyObj.set_delete(_delete);

        copyObj.set_sort(_sort);

        copyObj.set_group(_group);

        copyObj.set_col(_col);

        IAbstractRef obj_ref = ref;
        // ref is carried over only when it is non-null and an IModel; otherwise setRef is never
        // called and the copy keeps whatever ref its constructor left.
        if (obj_ref != null && obj_ref instanceof IModel) {
            copyObj.setRef((IAbstractRef) obj_ref.deepCopy());
        }

        IAbstractAction[] actions_array = actions;
        if (actions_array != null) {
            // For example, two actions where only the first is an IModel give a new two-slot array
            // holding a deep copy of the first and the very same second object; a null slot stays
            // null.
            IAbstractAction[] actions_arrayCopy = new IAbstractAction[actions_array.length];
            for (int ai = 0; ai < actions_array.length; ai++) {
                //noinspection ArrayIndexOutOfBoundsException
                IAbstractAction a_value = actions_array[ai];

                //noinspection ArrayIndexOutOfBoundsException
                IAbstractAction a_valueCopy = a_value instanceof IModel ? (IAbstractAction)((IModel)a_value).deepCopy() : a_value;

                //noinspection ArrayIndexOutOfBoundsException
                actions_arrayCopy[ai] = a_valueCopy;
            }
            copyObj.setActions(actions_arrayCopy);
        } else {
            // actions is null here, so the copy also gets null rather than an empty array, which
            // keeps the null/empty difference that writeJsonAttributes shows.
            copyObj.setActions(actions);
        }

        String[] appearance_array = appearance;
        if (appearance_array != null) {
            // Only the array is new; the String elements are shared references.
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

        IMenu obj_menu = menu;
        if (obj_menu != null && obj_menu instanceof IModel) {
            copyObj.setMenu((IMenu) obj_menu.deepCopy());
        }

        IRowTicker obj_ticker = ticker;
        if (obj_ticker != null && obj_ticker instanceof IModel) {
            copyObj.setTicker((IRowTicker) obj_ticker.deepCopy());
        }

        // The cast is unchecked, so its type is checked only where the caller assigns the result.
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
                AbstractEventRow comp = (AbstractEventRow) compareTo;

                String _type_a = this._type;
                String _type_b = comp._type;
                if (_type_a == null && _type_b != null) {
                    equal = false;
                } else if (_type_a != null && !_type_a.equals(_type_b)) {
                    equal = false;
                } else {
                    String _id_a = this._id;
                    String _id_b = comp._id;
                    boolean _delete_a = this._delete;
                    boolean _delete_b = comp._delete;
                    if (_id_a == null && _id_b != null) {
                        equal = false;
                    } else if (_id_a != null && !_id_a.equals(_id_b)) {
                        equal = false;
                    } else if (_delete_a != _delete_b) {
                        equal = false;
                    } else {
                        String _sort_a = this._sort;
                        String _sort_b = comp._sort;
                        if (_sort_a == null && _sort_b != null) {
                            equal = false;
                        } else if (_sort_a != null && !_sort_a.equals(_sort_b)) {
                            equal = false;
                        } else {
                            String _group_a = this._group;
                            String _group_b = comp._group;
                            int _col_a = this._col;
                            int _col_b = comp._col;
                            if (_group_a == null && _group_b != null) {
                                equal = false;
                            } else if (_group_a != null && !_group_a.equals(_group_b)) {
                                equal = false;
                            } else if (_col_a != _col_b) {
                                equal = false;
                            } else {
                                IAbstractRef ref_a = this.ref;
                                IAbstractRef ref_b = comp.ref;
                                if (ref_a == null && ref_b != null) {
                                    equal = false;
                                } else if (ref_a != null && !ref_a.isEqualToObject(ref_b)) {
                                    equal = false;
                                } else {
                                    IAbstractAction[] actions_a = this.actions;
                                    IAbstractAction[] actions_b = comp.actions;
                                    // Exactly one null side means unequal, so a null array and an
                                    // empty array differ here even though primitiveAttributesMap
                                    // treats them alike.
                                    if ((actions_a == null && actions_b != null) || (actions_a != null && actions_b == null)) {
                                        equal = false;
                                    } else {

                                        if (actions_a != null && actions_b != null) {
                                            // For example, arrays of lengths 2 and 1 return false
                                            // without looking at any element.
                                            if (actions_a.length != actions_b.length) {
                                                return false;
                                            } else {
                                                for (int i = 0; i < actions_a.length; i++) {
                                                    //noinspection ArrayIndexOutOfBoundsException
                                                    IAbstractAction actions_a_value = actions_a[i];
                                                    //noinspection ArrayIndexOutOfBoundsException
                                                    IAbstractAction actions_b_value = actions_b[i];

                                                    // IModel elements are compared structurally; any
                                                    // other element falls back to equals, and two null
                                                    // slots count as equal.
                                                    if (actions_a_value instanceof IModel) {
                                                        if (!((IModel) actions_a_value).isEqualToObject(actions_b_value)) {
                                                            return false;
                                                        }
                                                    } else if (actions_a_value == null ? actions_b_value != null : !actions_a_value.equals(actions_b_value)) {
                                                        return false;
                                                    }
                                                }
                                            }
                                        }

                                        String[] appearance_a = this.appearance;
                                        String[] appearance_b = comp.appearance;
                                        if ((appearance_a == null && appearance_b != null) || (appearance_a != null && appearance_b == null)) {
                                            equal = false;
                                        } else {

                                            if (appearance_a != null && appearance_b != null) {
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
                                            IMenu menu_a = this.menu;
                                            IMenu menu_b = comp.menu;
                                            if (menu_a == null && menu_b != null) {
                                                equal = false;
                                            } else if (menu_a != null && !menu_a.isEqualToObject(menu_b)) {
                                                equal = false;
                                            } else {
                                                IRowTicker ticker_a = this.ticker;
                                                IRowTicker ticker_b = comp.ticker;
                                                if (ticker_a == null && ticker_b != null) {
                                                    equal = false;
                                                } else if (ticker_a != null && !ticker_a.isEqualToObject(ticker_b)) {
                                                    equal = false;
                                                }
                                            }
                                        }
                                    }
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
        if (_id != null) {
            result.put("_id", _id);
        }
        // Boxed here, so the map holds a Boolean object even when the value is false.
        result.put("_delete", new Boolean(_delete));
        if (_sort != null) {
            result.put("_sort", _sort);
        }
        if (_group != null) {
            result.put("_group", _group);
        }
        result.put("_col", new Integer(_col));
        if (ref != null) {
            result.put("ref", ref.primitiveAttributesMap());
        }
        // A null array and a zero-length array both leave the key out; for example, actions of
        // length 0 gives a map with no "actions" entry.
        if (actions != null && actions.length > 0) {
            ArrayList<Object> actions_list = new ArrayList<>();
            IAbstractAction[] actions_array = actions;
            for (int ai = 0; ai < actions_array.length; ai++) {
                //noinspection ArrayIndexOutOfBoundsException
                IAbstractAction a_value = actions_array[ai];
                // Actions that are IModels go in as their primitive maps, like ref, menu and
                // ticker.
                actions_list.add(a_value instanceof IModel ? ((IModel)a_value).primitiveAttributesMap() : a_value);
            }
            result.put("actions", actions_list);
        }
        // Same rule as actions: appearance appears only when it holds at least one element, and
        // each String goes in unchanged.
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
        if (menu != null) {
            result.put("menu", menu.primitiveAttributesMap());
        }
        if (ticker != null) {
            result.put("ticker", ticker.primitiveAttributesMap());
        }
        return result;
    }

}
