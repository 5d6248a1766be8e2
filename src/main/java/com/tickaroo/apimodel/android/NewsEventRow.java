/*
 * Models a news event row: besides the inherited row fields and ref, it holds a menu, title, text,
 * icon, an int publish value, an array of attributes, a main media item and arrays of media and
 * web embed items. updateJsonAttributes fills these from a list of already parsed fields, and
 * writeJsonAttributes writes them back under the same JSON keys through a Jackson JsonGenerator.
 * deepCopy, isEqualToObject and primitiveAttributesMap walk the fields in the same order,
 * recursing into nested models and into each element of the three arrays.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuable;
import com.tickaroo.apimodel.INewsEventRow;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IRowWebEmbedItem;
import com.tickaroo.apimodel.text.IAbstractAttribute;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every method below uses the fields directly rather than the getters, so a new field needs a case
 * in updateJsonAttributes and matching steps in the write, copy, compare and map methods.
 */
public class NewsEventRow extends AbstractRow implements IParsableModel, INewsEventRow, IMenuable {

    public static final long serialVersionUID = 0L;

    public NewsEventRow() {
        super();
        // Pre-sets _type to TypeName's value, so rows built in code carry their type; a parsed
        // _type field replaces it.
        this._type = "Tik::ApiModel::NewsEventRow";
    }

    public static final String TypeName = "Tik::ApiModel::NewsEventRow";

    protected IMenu menu;
    public IMenu getMenu() {
        return this.menu;
    }

    public void setMenu(IMenu menu) {
        this.menu = menu;
    }

    protected String title;
    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The getter and setter hand out and store this array itself, not a copy, so a caller that
     * replaces a slot changes this row; the same holds for mediaItems and webEmbedItems.
     */
    protected IAbstractAttribute[] attrs;
    public IAbstractAttribute[] getAttrs() {
        return this.attrs;
    }

    public void setAttrs(IAbstractAttribute[] attrs) {
        this.attrs = attrs;
    }

    protected String text;
    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    protected String icon;
    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * A primitive int, so an unset value reads as 0 and cannot be told apart from a parsed 0; it
     * is always written, mapped and compared.
     */
    protected int publishedAt;
    public int getPublishedAt() {
        return this.publishedAt;
    }

    public void setPublishedAt(int publishedAt) {
        this.publishedAt = publishedAt;
    }

    protected IRowMediaItem mainMediaItem;
    public IRowMediaItem getMainMediaItem() {
        return this.mainMediaItem;
    }

    public void setMainMediaItem(IRowMediaItem mainMediaItem) {
        this.mainMediaItem = mainMediaItem;
    }

    protected IRowMediaItem[] mediaItems;
    public IRowMediaItem[] getMediaItems() {
        return this.mediaItems;
    }

    public void setMediaItems(IRowMediaItem[] mediaItems) {
        this.mediaItems = mediaItems;
    }

    protected IRowWebEmbedItem[] webEmbedItems;
    public IRowWebEmbedItem[] getWebEmbedItems() {
        return this.webEmbedItems;
    }

    public void setWebEmbedItems(IRowWebEmbedItem[] webEmbedItems) {
        this.webEmbedItems = webEmbedItems;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
        for (ParsedField field : fields) {
            // Fields are applied in list order and a repeated name keeps its last value; object
            // fields are cast from objectValue, so a value of another class fails with a
            // ClassCastException.
            switch (field.name) {
                case "_type": this._type = field.stringValue; break;
                case "_id": this._id = field.stringValue; break;
                case "_delete": this._delete = field.booleanValue; break;
                case "_sort": this._sort = field.stringValue; break;
                case "_group": this._group = field.stringValue; break;
                case "_col": this._col = field.intValue; break;
                case "ref":
                this.ref = (com.tickaroo.apimodel.IAbstractRef) field.objectValue; break;
                case "menu":
                this.menu = (com.tickaroo.apimodel.IMenu) field.objectValue; break;
                case "title":
                this.title = field.stringValue; break;
                case "attrs":
                    // Each array field is rebuilt at the list's size and filled in list order by
                    // List.toArray. For example, a three element list gives a length 3 array, and
                    // an element not of the array's component type raises ArrayStoreException. An
                    // empty list gives an empty array, not null.
                    this.attrs = new IAbstractAttribute[field.listValue.size()];
                    field.listValue.toArray(this.attrs); break;
                case "text":
                this.text = field.stringValue; break;
                case "icon":
                this.icon = field.stringValue; break;
                // JSON keys in snake_case map onto camelCase fields, such as published_at onto
                // publishedAt and main_media_item onto mainMediaItem; writeJsonAttributes and
                // primitiveAttributesMap use the same keys.
                case "published_at":
                this.publishedAt = field.intValue; break;
                case "main_media_item":
                this.mainMediaItem = (com.tickaroo.apimodel.IRowMediaItem) field.objectValue; break;
                case "media_items":
                    this.mediaItems = new IRowMediaItem[field.listValue.size()];
                    field.listValue.toArray(this.mediaItems); break;
                case "web_embed_items":
                    this.webEmbedItems = new IRowWebEmbedItem[field.listValue.size()];
                    field.listValue.toArray(this.webEmbedItems); break;
                default:
                    // Unknown names are ignored unless strict is true. In that case the first one
                    // stops parsing with an IOException such as "Unknown field foo on type
                    // Tik::ApiModel::NewsEventRow", and fields applied before it stay set.
                    if(strict)  throw new IOException("Unknown field " + field.name + " on type " + "Tik::ApiModel::NewsEventRow");
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator gen) throws IOException{
        // Null strings, nested values and arrays are omitted rather than written as JSON null;
        // _delete, _col and published_at are primitives and are always written.
        if (this._type != null) {
            gen.writeStringField("_type", this._type);
        }
        if (this._id != null) {
            gen.writeStringField("_id", this._id);
        }
        gen.writeBooleanField("_delete", this._delete);
        if (this._sort != null) {
            gen.writeStringField("_sort", this._sort);
        }
        if (this._group != null) {
            gen.writeStringField("_group", this._group);
        }
        gen.writeNumberField("_col", this._col);
        if(this.ref != null) {
            gen.writeFieldName("ref");
            FastJsonParser.serializeObject(gen, this.ref);
        }
        if(this.menu != null) {
            gen.writeFieldName("menu");
            FastJsonParser.serializeObject(gen, this.menu);
        }
        if (this.title != null) {
            gen.writeStringField("title", this.title);
        }
        // Arrays go through FastJsonParser.serializeArray and single nested values through
        // serializeObject, each after its field name; a non-null empty array still gets its key
        // written here.
        if(this.attrs != null) {
            gen.writeFieldName("attrs");
            FastJsonParser.serializeArray(gen, this.attrs);
        }
        if (this.text != null) {
            gen.writeStringField("text", this.text);
        }
        if (this.icon != null) {
            gen.writeStringField("icon", this.icon);
        }
        // Written even when 0, unlike the optional fields around it.
        gen.writeNumberField("published_at", this.publishedAt);
        if(this.mainMediaItem != null) {
            gen.writeFieldName("main_media_item");
            FastJsonParser.serializeObject(gen, this.mainMediaItem);
        }
        if(this.mediaItems != null) {
            gen.writeFieldName("media_items");
            FastJsonParser.serializeArray(gen, this.mediaItems);
        }
        if(this.webEmbedItems != null) {
            gen.writeFieldName("web_embed_items");
            FastJsonParser.serializeArray(gen, this.webEmbedItems);
        }
    }

    /**
    * Returns a deep copy of this instance. For cloning purpose.
    * @return the cloned object.
    */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy(){
        // Strings and primitives carry over by value; ref, menu and mainMediaItem reach the copy
        // only when they implement IModel, through their own deepCopy.
        NewsEventRow copyObj = new NewsEventRow();
        copyObj.set_type(this._type);
        copyObj.set_id(this._id);
        copyObj.set_delete(this._delete);
        copyObj.set_sort(this._sort);
        copyObj.set_group(this._group);
        copyObj.set_col(this._col);
        IAbstractRef obj = this.ref;
        if(obj != null && obj instanceof IModel){
            copyObj.setRef((IAbstractRef) ((IModel)obj).deepCopy());
        }
        IMenu obj1 = this.menu;
        if(obj1 != null && obj1 instanceof IModel){
            copyObj.setMenu((IMenu) ((IModel)obj1).deepCopy());
        }
        copyObj.setTitle(this.title);
        // The copy gets a new array, and elements that are IModels are deep-copied. Replacing a
        // slot or changing an element in one row does not affect the other.
        if(this.attrs != null) {
            IAbstractAttribute[] attrs = this.attrs;
            IAbstractAttribute[] copyArray = new IAbstractAttribute[attrs.length];
            for (int i = 0; i < attrs.length; i++) {
                IAbstractAttribute subValue = null;
                subValue = (IAbstractAttribute)  attrs[i];
                // Elements that are not IModels, null included, go into the new array as the same
                // reference.
                copyArray[i] = subValue instanceof IModel ? (IAbstractAttribute)((IModel)subValue).deepCopy() : subValue;
            }
            copyObj.setAttrs(copyArray);
        }
        copyObj.setText(this.text);
        copyObj.setIcon(this.icon);
        copyObj.setPublishedAt(this.publishedAt);
        IRowMediaItem obj2 = this.mainMediaItem;
        if(obj2 != null && obj2 instanceof IModel){
            copyObj.setMainMediaItem((IRowMediaItem) ((IModel)obj2).deepCopy());
        }
        // mediaItems and webEmbedItems are copied the same way as attrs: a fresh array of equal
        // length with IModel elements deep-copied. A null array stays null on the copy.
        if(this.mediaItems != null) {
            IRowMediaItem[] mediaItems = this.mediaItems;
            IRowMediaItem[] copyArray = new IRowMediaItem[mediaItems.length];
            for (int i = 0; i < mediaItems.length; i++) {
                IRowMediaItem subValue = null;
                subValue = (IRowMediaItem) mediaItems[i];
                copyArray[i] = subValue instanceof IModel ? (IRowMediaItem)((IModel)subValue).deepCopy() : subValue;
            }
            copyObj.setMediaItems(copyArray);
        }
        if(this.webEmbedItems != null) {
            IRowWebEmbedItem[] webEmbedItems = this.webEmbedItems;
            IRowWebEmbedItem[] copyArray = new IRowWebEmbedItem[webEmbedItems.length];
            for (int i = 0; i < webEmbedItems.length; i++) {
                IRowWebEmbedItem subValue = null;
                subValue = (IRowWebEmbedItem) webEmbedItems[i];
                copyArray[i] = subValue instanceof IModel ? (IRowWebEmbedItem)((IModel)subValue).deepCopy() : subValue;
            }
            copyObj.setWebEmbedItems(copyArray);
        }
        return (T)copyObj;
    }

    @Override
    public boolean isEqualToObject(Object object){
        if (this == object) return true;

        // isInstance rejects null and accepts this row's class or a subclass of it, so a null
        // argument returns false before any field is read.
        if (!getClass().isInstance(object)) return false;
        NewsEventRow other = (NewsEventRow) object;
        String val = this._type;
        String otherVal = other._type;
        // Strings match when both are null or String.equals holds; nested models delegate to their
        // own isEqualToObject, which receives the other value even when it is null.
        if(val == null && otherVal != null) return false;
        if(val != null && !val.equals(otherVal) ) return false;
        val = this._id;
        otherVal = other._id;
        if(val == null && otherVal != null) return false;
        if(val != null && !val.equals(otherVal) ) return false;
        if(this._delete != other._delete) return false;
        val = this._sort;
        otherVal = other._sort;
        if(val == null && otherVal != null) return false;
        if(val != null && !val.equals(otherVal) ) return false;
        val = this._group;
        otherVal = other._group;
        if(val == null && otherVal != null) return false;
        if(val != null && !val.equals(otherVal) ) return false;
        if(this._col != other._col) return false;
        IAbstractRef val1 = this.ref;
        IAbstractRef otherVal1 = other.ref;
        if(val1 == null && otherVal1 != null) return false;
        if(val1 != null && !val1.isEqualToObject(otherVal1) ) return false;
        IMenu val2 = this.menu;
        IMenu otherVal2 = other.menu;
        if(val2 == null && otherVal2 != null) return false;
        if(val2 != null && !val2.isEqualToObject(otherVal2) ) return false;
        String val3 = this.title;
        String otherVal3 = other.title;
        if(val3 == null && otherVal3 != null) return false;
        if(val3 != null && !val3.equals(otherVal3) ) return false;
        IAbstractAttribute[] valArray;
        IAbstractAttribute[] otherValArray;

        valArray = this.attrs;
        otherValArray = other.attrs;
        // Two null arrays count as equal, and a null array never equals a non-null one, even an
        // empty one; mediaItems and webEmbedItems below follow the same rule.
        if( (valArray == null && otherValArray != null) || (valArray != null && otherValArray == null) ) {
            return false;
        }
        if(valArray != null && otherValArray != null) {
            // A length mismatch fails before any element is read; for example, lengths 2 and 3
            // return false at once.
            if(valArray.length != otherValArray.length) {
                return false;
            }
            for(int i=0; i< valArray.length; i++) {
                Object obj = valArray[i]; Object otherObj = otherValArray[i];
                // Slots are compared in order: IModel elements by isEqualToObject, others by
                // equals, with a null slot matching only a null slot; the first mismatch returns
                // false.
                if(obj instanceof IModel) {
                    if( ! ((IModel)obj).isEqualToObject(otherObj)) return false;
                } else {
                    if( obj == null ? otherObj != null : ! obj.equals(otherObj)) return false;
                }
            }
        }
        String val4 = this.text;
        String otherVal4 = other.text;
        if(val4 == null && otherVal4 != null) return false;
        if(val4 != null && !val4.equals(otherVal4) ) return false;
        val4 = this.icon;
        otherVal4 = other.icon;
        if(val4 == null && otherVal4 != null) return false;
        if(val4 != null && !val4.equals(otherVal4) ) return false;
        if(this.publishedAt != other.publishedAt) return false;
        IRowMediaItem val5 = this.mainMediaItem;
        IRowMediaItem otherVal5 = other.mainMediaItem;
        if(val5 == null && otherVal5 != null) return false;
        if(val5 != null && !val5.isEqualToObject(otherVal5) ) return false;
        IRowMediaItem[] valArray1;
        IRowMediaItem[] otherValArray1;

        valArray1 = this.mediaItems;
        otherValArray1 = other.mediaItems;
        if( (valArray1 == null && otherValArray1 != null) || (valArray1 != null && otherValArray1 == null) ) {
            return false;
        }
        if(valArray1 != null && otherValArray1 != null) {
            if(valArray1.length != otherValArray1.length) {
                return false;
            }
            for(int i=0; i< valArray1.length; i++) {
                Object obj = valArray1[i]; Object otherObj = otherValArray1[i];
                if(obj instanceof IModel) {
                    if( ! ((IModel)obj).isEqualToObject(otherObj)) return false;
                } else {
                    if( obj == null ? otherObj != null : ! obj.equals(otherObj)) return false;
                }
            }
        }
        IRowWebEmbedItem[] valArray2;
        IRowWebEmbedItem[] otherValArray2;

        valArray2 = this.webEmbedItems;
        otherValArray2 = other.webEmbedItems;
        if( (valArray2 == null && otherValArray2 != null) || (valArray2 != null && otherValArray2 == null) ) {
            return false;
        }
        if(valArray2 != null && otherValArray2 != null) {
            if(valArray2.length != otherValArray2.length) {
                return false;
            }
            for(int i=0; i< valArray2.length; i++) {
                Object obj = valArray2[i]; Object otherObj = otherValArray2[i];
                if(obj instanceof IModel) {
                    if( ! ((IModel)obj).isEqualToObject(otherObj)) return false;
                } else {
                    if( obj == null ? otherObj != null : ! obj.equals(otherObj)) return false;
                }
            }
        }
        return true;
    }    /**
    * Converts the value of this instance into a map of String (Name of Attribute) and its
    * value; nested models and array entries that are IModels are converted to maps.
    */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
      // Null strings and nested values leave their keys out, while _delete, _col and published_at
      // are always boxed into the map.
      Map<String, Object> map = new HashMap<>();
      if(this._type != null) map.put("_type", this._type);
      if(this._id != null) map.put("_id", this._id);
      map.put("_delete", new Boolean(this._delete));
      if(this._sort != null) map.put("_sort", this._sort);
      if(this._group != null) map.put("_group", this._group);
      map.put("_col", new Integer(this._col));
      if (this.ref != null) map.put("ref", this.ref.primitiveAttributesMap());
      if (this.menu != null) map.put("menu", this.menu.primitiveAttributesMap());
      if (this.title != null) map.put("title", this.title);
      // An empty array is treated like a null one and adds no key, so both give the same map even
      // though isEqualToObject tells them apart; media_items and web_embed_items follow the same
      // rule.
      if(this.attrs != null && this.attrs.length > 0) {
          List<Object> attrsMaps = new ArrayList<>();
          for (int i = 0; i < this.attrs.length; i++) {
              Object subValue = null;
              subValue = (IAbstractAttribute) this.attrs[i];
              // Entries keep array order in an ArrayList; a non-IModel element, including null, is
              // added unchanged.
              attrsMaps.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
          }
          map.put("attrs", attrsMaps);
      }
      if (this.text != null) map.put("text", this.text);
      if (this.icon != null) map.put("icon", this.icon);
      map.put("published_at", new Integer(this.publishedAt));
      if (this.mainMediaItem != null) map.put("main_media_item", this.mainMediaItem.primitiveAttributesMap());
      if(this.mediaItems != null && this.mediaItems.length > 0) {
          List<Object> mediaItemsMaps = new ArrayList<>();
          for (int i = 0; i < this.mediaItems.length; i++) {
              Object subValue = null;
              subValue = (IRowMediaItem) this.mediaItems[i];
              mediaItemsMaps.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
          }
          map.put("media_items", mediaItemsMaps);
      }
      if(this.webEmbedItems != null && this.webEmbedItems.length > 0) {
          List<Object> webEmbedItemsMaps = new ArrayList<>();
          for (int i = 0; i < this.webEmbedItems.length; i++) {
              Object subValue = null;
              subValue = (IRowWebEmbedItem) this.webEmbedItems[i];
              webEmbedItemsMaps.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
          }
          map.put("web_embed_items", webEmbedItemsMaps);
      }
        // The map and its lists are built fresh on each call, so adding or removing keys in the
        // result does not touch this row.
        return map;
    }
}
