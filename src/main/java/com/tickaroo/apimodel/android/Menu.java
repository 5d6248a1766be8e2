/*
 * Holds a menu made of an optional header and an array of actions, and converts it between parsed
 * JSON fields and JSON output. updateJsonAttributes takes a ParsedField list from a parser,
 * writeJsonAttributes writes the header and actions back through FastJsonParser, and deepCopy,
 * isEqualToObject and primitiveAttributesMap recurse into header and actions that are IModels. The
 * constructor sets _type, which a parsed "_type" field can override.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IMenuHeader;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Menu extends ApiObject implements IParsableModel, IMenu {
    public static final long serialVersionUID = 0;
    
    /**
     * Set as _type by the constructor, so a new menu carries this name until parsing or set_type
     * replaces it.
     */
    public static final String TypeName = "Tik::ApiModel::Menu";
    
    protected IMenuHeader header;
    /**
     * May be null; isEqualToObject treats a null array and an empty array as different.
     */
    protected IMenuAction[] items;
    
    public Menu(){
        this._type = TypeName;
    }
    
    /* Getters and Setters */
    public IMenuHeader getHeader(){
        return this.header;
    }
    public void setHeader(IMenuHeader header){
        this.header = header;
    }
    public IMenuAction[] getItems(){
        return this.items;
    }
    public void setItems(IMenuAction[] items){
        this.items = items;
    }
    
    /* Serializable Implementation */
    public void updateJsonAttributes(List<ParsedField> fields, boolean isStrictParsing) throws IOException{
        // Fields are applied in list order, so a repeated name keeps its last value and absent
        // fields keep their current values.
        for(ParsedField field : fields){
            switch(field.name){
                case "_type":
                this._type = field.stringValue;
                break;
                case "header":
                // The parser must already have built the header object; a value that is not an
                // IMenuHeader fails this cast with ClassCastException.
                this.header = (IMenuHeader) field.objectValue;
                break;
                case "items":
                // The array is sized to the list and filled by toArray, which throws
                // ArrayStoreException if an element is not an IMenuAction; three parsed actions
                // give an array of length 3.
                this.items = new IMenuAction[field.listValue.size()];
                field.listValue.toArray(this.items);
                break;
                default:
                    // Strict parsing turns an unknown key into an IOException, keeping fields
                    // applied earlier; otherwise the key is skipped.
                    if(isStrictParsing){
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::Menu");
                    }
                break;
            }
        }
    }
    
    public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException{
        // Each entry is written only when non-null, and FastJsonParser writes the nested header
        // and actions under the field names written just before them.
        if(this._type != null){jsonGenerator.writeStringField("_type", this._type);}
        if(this.header != null){
            jsonGenerator.writeFieldName("header");
            FastJsonParser.serializeObject(jsonGenerator, this.header);
        }
        if(this.items != null){
            jsonGenerator.writeFieldName("items");
            FastJsonParser.serializeArray(jsonGenerator, this.items);
        }
    }
    
    /* Copyable Implementation */
    public <T extends IModel> T deepCopy(){
        // The header and the actions that are IModels are copied deeply into a new array.
        Menu copyObj = new Menu();
        copyObj.set_type(this._type);
        IMenuHeader obj = this.header;
        // A header that is not an IModel is not carried over, so the copy's header stays null in
        // that case.
        if(obj != null && obj instanceof IModel){
            copyObj.setHeader((IMenuHeader)((IModel)obj).deepCopy());
        }
        IMenuAction[] array = this.items;
        if(array != null){
            IMenuAction[] copyArray = new IMenuAction[array.length];
            for (int i = 0; i < array.length; i++) { 
                IMenuAction subValue = array[i];
                // Actions that are not IModels are placed in the new array as the same objects.
                copyArray[i] = subValue instanceof IModel ? (IMenuAction)((IModel)subValue).deepCopy() : subValue;
            }
            copyObj.setItems(copyArray);
        }
        return (T) copyObj;
    }
    
    public boolean isEqualToObject(Object other){
        if (this == other) {
            return true;
        }
        // isInstance accepts this menu's runtime class or a subclass, so the cast below cannot
        // fail.
        if (!this.getClass().isInstance(other)) {
            return false;
        }
        Menu otherCasted = (Menu) other;
        String val = this._type;
        String otherVal = otherCasted._type;
        if(val == null && otherVal != null || val != null && !val.equals(otherVal)){
            return false;
        }
        IMenuHeader isRef = this.header;
        IMenuHeader othersRef = otherCasted.header;
        // The header is compared through its own isEqualToObject, so nested contents decide
        // equality.
        if(isRef == null && othersRef != null || isRef != null && !isRef.isEqualToObject(othersRef)){
            return false;
        }
        IMenuAction[] isItems = this.items;
        IMenuAction[] othersItems = otherCasted.items;
        // Exactly one null array makes the menus differ; lengths of 2 and 3 return false before
        // any action is checked.
        if((isItems == null && othersItems != null) || (isItems != null && othersItems == null)){
            return false;
        }else if(isItems != null && othersItems != null){
            if(isItems.length != othersItems.length){
                return false;
            }
            for (int i = 0; i < isItems.length; i++) { 
                IMenuAction isSubRef = isItems[i];
                IMenuAction othersSubRef = othersItems[i];
                // The action on this side chooses the test: an IModel uses isEqualToObject,
                // anything else uses equals, and two null slots count as equal.
                if(isSubRef instanceof IModel){
                if(!((IModel)isSubRef).isEqualToObject(othersSubRef)){ return false; }
                }else{
                if(isSubRef == null ? othersSubRef != null : !isSubRef.equals(othersSubRef)){return false;}
                }
            }
        }
        return true;
    }
    
    public Map<String, Object> primitiveAttributesMap(){
        Map<String, Object> jsonOptMap = new HashMap<String, Object>();
        if(this._type != null){jsonOptMap.put("_type", this._type);}
        if(this.header != null){
            // The header is nested as its own attribute map rather than stored as an object.
            jsonOptMap.put("header", this.header.primitiveAttributesMap());
        }
        // An empty actions array is omitted here, though writeJsonAttributes still writes it.
        // Actions that are IModels are nested as their own attribute maps.
        if(this.items != null && this.items.length > 0){
            List<Object> jsonOptSubList = new ArrayList<Object>();
            for(int i = 0; i < this.items.length; i++){
                IMenuAction subItem = this.items[i];
                jsonOptSubList.add(subItem instanceof IModel ? ((IModel)subItem).primitiveAttributesMap() : subItem);
            }
            jsonOptMap.put("items", jsonOptSubList);
        }
        return jsonOptMap;
    }

}
