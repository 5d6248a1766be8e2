/*
 * Navigation model that holds a type tag, a screen config inherited from its base class, and an
 * array of navigation items. It is filled from the field list that FastJsonParser builds, where
 * nested objects arrive as models and the items array arrives as a list, and it writes the same
 * names back through FastJsonParser. deepCopy, isEqualToObject and primitiveAttributesMap each
 * walk the items array, handling elements that are IModels recursively and treating all other
 * elements as plain values.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IFlatNavigation;
import com.tickaroo.apimodel.INavigationItem;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlatNavigation extends AbstractNavigation implements IParsableModel, IFlatNavigation {

    public static final long serialVersionUID = 0L;
    public static final String TypeName = "Tik::ApiModel::FlatNavigation";

    protected INavigationItem[] items;

    public FlatNavigation(){
        _type = TypeName;
    }

    public INavigationItem[] getItems() {
        return items;
    }

    public void setItems(INavigationItem[] items) {
        this.items = items;
    }

    /**
     * The nested object for target_screen_config must implement IScreenConfig, and every element
     * of the items list must be an INavigationItem; otherwise the cast or the toArray call throws.
     * An empty JSON array gives a zero-length array, not null.
     */
    public void updateJsonAttributes(List<ParsedField> lookaheadBuffer, boolean strict) throws IOException {
        for (ParsedField field : lookaheadBuffer) {
            switch (field.name){
                case "_type":
                    _type = field.stringValue;
                    break;
                case "target_screen_config":
                    targetScreenConfig= (IScreenConfig) field.objectValue;
                    break;
                case "items":
                    items = new INavigationItem[field.listValue.size()];
                    field.listValue.toArray(items);
                    break;
                default:
                    if(strict){
                        throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
            }
        }
    }

    public void writeJsonAttributes(JsonGenerator generator) throws IOException {
        if(_type != null){
            generator.writeStringField("_type", _type);
        }
        if(targetScreenConfig != null){
            // The field name is written first so that serializeObject's braces become its value.
            generator.writeFieldName("target_screen_config");
            FastJsonParser.serializeObject(generator,targetScreenConfig);
        }
        if(items != null){
            generator.writeFieldName("items");
            FastJsonParser.serializeArray(generator,items);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        FlatNavigation copyObj = new FlatNavigation();
        copyObj.set_type(_type);
        // The screen config and the items that are IModels are deep-copied here.
        if (targetScreenConfig != null && targetScreenConfig instanceof IModel) {
            copyObj.setTargetScreenConfig((IScreenConfig) targetScreenConfig.deepCopy());
        }
        // Elements that are not IModels are shared with the original rather than copied, and a
        // null items array stays null.
        if (items != null) {
            INavigationItem[] copyArray = new INavigationItem[items.length];
            for (int i0 = 0; i0 < items.length; i0++) {
                INavigationItem subValue = items[i0];
                copyArray[i0] = subValue instanceof IModel ? (INavigationItem) ((IModel) subValue).deepCopy() : subValue;
            }
            copyObj.setItems(copyArray);
        } else {
            copyObj.setItems(items);
        }
        return (T)copyObj;
    }

    @Override
    public boolean isEqualToObject(Object object) {
        if (this == object) return true;

        if (!getClass().isInstance(object)) return false;

        FlatNavigation that = (FlatNavigation) object;

        String v1, v2;

        v1 = this._type;
        v2 = that._type;
        if (v1 == null && v2 != null) return false;
        if (v1 != null && !v1.equals(v2)) return false;

        {
            IScreenConfig s1, s2;
            s1 = this.targetScreenConfig;
            s2 = that.targetScreenConfig;
            if (s1 == null && s2 != null) return false;
            // Delegates to the config's own value comparison rather than comparing references.
            if (s1 != null && !s1.isEqualToObject(s2)) return false;
        }

        {
            INavigationItem[] a1, a2;
            a1 = this.items;
            a2 = that.items;
            // Two null arrays are equal; otherwise both arrays must match in length and element by
            // element, in order.
            if ((a1 == null && a2 != null) || a1 != null && a2 == null) return false;
            // Reached with both arrays null, which ends the comparison as equal because items is
            // the last attribute checked.
            if (a1 == null || a2 == null) return true;
            if (a1.length != a2.length) return false;
            for (int i = 0; i < a1.length; i++) {
                INavigationItem s1, s2;
                s1 = a1[i];
                s2 = a2[i];
                // IModel elements are compared by value through isEqualToObject; other elements
                // fall back to equals, with two nulls counted as equal.
                if(s1 instanceof IModel){
                    if(!((IModel)s1).isEqualToObject(s2)){
                        return false;
                    }
                } else {
                    if(s1 == null ? s2 != null : !s1.equals(s2)){
                        return false;
                    }
                }
            }
        }

        return true;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> map = new HashMap<>();

        if (_type != null) {
            map.put("_type", _type);
        }
        if (targetScreenConfig != null) {
            // The config is stored as its own nested map, not as the object itself.
            map.put("target_screen_config", targetScreenConfig.primitiveAttributesMap());
        }
        // An empty array is omitted from the map, the same as null. Items that are IModels are
        // turned into attribute maps as target_screen_config is.
        if (items != null && items.length > 0) {
            List<Object> list1 = new ArrayList<>();
            for (int i0 = 0; i0 < items.length; i0++) {
                INavigationItem subValue = items[i0];
                list1.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }
            map.put("items", list1);
        }

        return map;
    }
}
