/*
 * Holds one row item with an optional reference, a title, a subtitle and an image, and converts it
 * between parsed JSON fields, JSON output, deep copies, equality checks and plain maps.
 * updateJsonAttributes and writeJsonAttributes use the same field names, so a non-null field
 * survives a round trip. The _type string lives in the superclass; the constructor sets it to
 * TypeName, and parsing or copying may replace it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.apimodel.ISimpleRowItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleRowItem extends AbstractRowItem implements IParsableModel, ISimpleRowItem, IReferable {

    /**
     * Names this type in serialized output and in the strict-mode parse error.
     */
    public final static String TypeName = "Tik::ApiModel::SimpleRowItem";
    public final static long serialVersionUID = 0;

    protected IAbstractRef ref;

    protected String title;

    protected String subtitle;

    protected IImage image;

    public SimpleRowItem() {
        this._type = TypeName;
    }

    public IAbstractRef getRef() {
        return ref;
    }

    public void setRef(IAbstractRef ref) {
        this.ref = ref;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public IImage getImage() {
        return image;
    }

    public void setImage(IImage image) {
        this.image = image;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {

        for (ParsedField field : fields) {
            switch (field.name) {
	    		case "_type":
		            _type = field.stringValue;
		            break;
                case "ref":
                    ref = (IAbstractRef)field.objectValue;
                    break;
                case "title":
                    title = field.stringValue;
                    break;
                case "subtitle":
                    subtitle = field.stringValue;
                    break;
                case "image":
                    image = (IImage)field.objectValue;
                    break;

                default:
                    if (strict) {
                        // The message names the key, so a stray "foo" gives "Unknown field foo on
                        // type Tik::ApiModel::SimpleRowItem".
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::SimpleRowItem");
                    }
                    break;
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator generator) throws IOException {
    	if (this._type != null) {
            generator.writeStringField("_type", this._type);
    	}
        
        if (this.ref != null) {
            generator.writeFieldName("ref");
            FastJsonParser.serializeObject(generator, this.ref);
        }

        if (this.title != null) {
            generator.writeStringField("title", this.title);
        }

        if (this.subtitle != null) {
            generator.writeStringField("subtitle", this.subtitle);
        }

        if (this.image != null) {
            generator.writeFieldName("image");
            FastJsonParser.serializeObject(generator, this.image);
        }

    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        SimpleRowItem copyObj = new SimpleRowItem();
    	
    	copyObj.set_type(this._type);
    	

        // ref and image are copied only when non-null and an IModel; otherwise the copy keeps
        // null.
        IAbstractRef obj0 = this.ref;
        if (obj0 != null && obj0 instanceof IModel) {
            copyObj.setRef((IAbstractRef) obj0.deepCopy());

        }
        copyObj.setTitle(this.title);

        copyObj.setSubtitle(this.subtitle);

        IImage obj3 = this.image;
        if (obj3 != null && obj3 instanceof IModel) {
            copyObj.setImage((IImage) obj3.deepCopy());

        }

        return (T)copyObj;
    }

    @Override
    public boolean isEqualToObject(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!getClass().isInstance(obj)) {
            return false;
        }
        
        SimpleRowItem other = (SimpleRowItem) obj;

        String val0 = this._type;
        String otherObj0 = other._type;
        if (val0 == null && otherObj0 != null) {
            return false;
        }
        else if (val0 != null && !val0.equals(otherObj0)) {
            return false;
        }

        IAbstractRef val1 = this.ref;
        IAbstractRef otherObj1 = other.ref;
        if (val1 == null && otherObj1 != null) {
            return false;
        }
        else if (val1 != null && !val1.isEqualToObject(otherObj1)) {
            return false;
        }

        String val2 = this.title;
        String otherObj2 = other.title;
        if (val2 == null && otherObj2 != null) {
            return false;
        }
        else if (val2 != null && !val2.equals(otherObj2)) {
            return false;
        }

        String val3 = this.subtitle;
        String otherObj3 = other.subtitle;
        if (val3 == null && otherObj3 != null) {
            return false;
        }
        else if (val3 != null && !val3.equals(otherObj3)) {
            return false;
        }

        IImage val4 = this.image;
        IImage otherObj4 = other.image;
        if (val4 == null && otherObj4 != null) {
            return false;
        }
        else if (val4 != null && !val4.isEqualToObject(otherObj4)) {
            return false;
        }


        return true;

        
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> map = new HashMap<String, Object>();
    	if (_type != null) {
            map.put("_type", _type);
        }
        

        if (ref != null) {
            map.put("ref", ref.primitiveAttributesMap());
        }

        if (title != null) {
            map.put("title", title);
        }

        if (subtitle != null) {
            map.put("subtitle", subtitle);
        }

        if (image != null) {
            map.put("image", image.primitiveAttributesMap());
        }

        return map;

    }
}
