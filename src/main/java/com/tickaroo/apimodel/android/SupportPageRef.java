/*
 * Holds a support page reference with a type tag, a url, an alternative url and an internal flag,
 * and moves it between parsed JSON fields, a JsonGenerator, a copy, an equality check and a plain
 * map. updateJsonAttributes fills the fields from a parsed list, writeJsonAttributes writes them
 * under the same keys, and primitiveAttributesMap produces the same keys as a map. Null strings
 * are left out of both outputs, while is_internal is always included.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ISupportPageRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupportPageRef extends UrlRef implements IParsableModel, ISupportPageRef {
    public static final long serialVersionUID = 0L;
    /**
     * The constructor puts this name into _type, so a fresh instance reports it until a parsed
     * _type field replaces it; it also appears in the strict-mode error message.
     */
    public static final String TypeName = "Tik::ApiModel::SupportPageRef";

    /**
     * Default Constructor for SupportPageRef.
     */
    public SupportPageRef() {
        this._type = TypeName;

    }
    /**
     * Applies each parsed field in list order, so a name that appears twice keeps its later value,
     * and fields absent from the list keep their current values.
     */
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strictMode) throws IOException {
        for (ParsedField pf:parsedFields) {
            switch (pf.name) {
                case "_type":
                    this._type = pf.stringValue;
                    break;



                case "url":
                    this.url = pf.stringValue;
                    break;



                case "alt_url":
                    this.altUrl = pf.stringValue;
                    break;



                case "is_internal":
                    this.isInternal = pf.booleanValue;
                    break;

// Unknown names are skipped unless strictMode is true; then the first one stops the loop with an
// IOException, and fields applied before it stay applied.
default: if (strictMode) throw new IOException("Unknown field " + pf.name +" on type " + TypeName); break;
           
            }
        }
    }

    /**
     * Writes fields only, with no object start or end, so the caller must already have opened a
     * JSON object on the generator.
     */
    public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {

        if (this._type != null) jsonGenerator.writeStringField("_type", this._type);


        if (this.url != null) jsonGenerator.writeStringField("url", this.url);


        if (this.altUrl != null) jsonGenerator.writeStringField("alt_url", this.altUrl);

        jsonGenerator.writeBooleanField("is_internal", this.isInternal);

     }
    /**
     * The cast to T is unchecked, so asking for a type that SupportPageRef does not fit fails with
     * ClassCastException at the caller; sharing the strings is enough because Java strings are
     * immutable.
     */
    @SuppressWarnings("unchecked") public <T extends IModel> T deepCopy() {
        SupportPageRef copyObj = new SupportPageRef();

        copyObj.set_type(this._type);
        
        copyObj.setUrl(this.url);

        copyObj.setAltUrl(this.altUrl);

        copyObj.setIsInternal(this.isInternal);

    return (T) copyObj;
    }

    @Override
    public boolean isEqualToObject(Object obj) {
        if (this == obj) { return true; }

        // isInstance is false for null, so a null argument is unequal; an instance of a subclass
        // passes this check.
        if (!this.getClass().isInstance(obj)) {
            return false;
        }

        SupportPageRef objSupportPageRef = (SupportPageRef) obj;
        String _thisString = null;
        String _otherString = null;
        
        _thisString = this._type; 
        _otherString = objSupportPageRef._type;
        // Two nulls count as equal, a null here against a non-null there is unequal, and a
        // non-null here goes to equals, which is false for a null there.
        if ((_thisString == null  ) && (_otherString != null )) {
            return false;
        }

        if ((_thisString != null) && (!_thisString.equals(_otherString))) {
            return false;
        }
        
        _thisString = this.url; 
        _otherString = objSupportPageRef.url;
        if ((_thisString == null  ) && (_otherString != null )) {
            return false;
        }

        if ((_thisString != null) && (!_thisString.equals(_otherString))) {
            return false;
        }
        
        _thisString = this.altUrl; 
        _otherString = objSupportPageRef.altUrl;
        if ((_thisString == null  ) && (_otherString != null )) {
            return false;
        }

        if ((_thisString != null) && (!_thisString.equals(_otherString))) {
            return false;
        }
        if (this.isInternal != objSupportPageRef.isInternal) {
            return false;
        }

        return true;

    }
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> result = new HashMap<String, Object>();

        if (this._type != null)  {
            result.put("_type", this._type);
        }
        if (this.url != null)  {
            result.put("url", this.url);
        }
        if (this.altUrl != null)  {
            result.put("alt_url", this.altUrl);
        }
        result.put("is_internal", new Boolean(this.isInternal));
        return result;
    }
    
}
