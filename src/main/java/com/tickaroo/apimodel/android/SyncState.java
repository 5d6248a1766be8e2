/*
 * Carries a sync status made of a type tag, a title, an icon and an integer progress, with plain
 * getters and setters and the parse, write, copy, compare and map steps that match the other API
 * models. updateJsonAttributes reads fields named _type, title, icon and progress from a parsed
 * list. writeJsonAttributes and primitiveAttributesMap put them back under those names, skipping
 * null strings but always including progress. deepCopy and isEqualToObject cover the same four
 * fields, so a field added here has to be added to all five methods for a parse, write and copy to
 * keep it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ISyncState;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyncState extends ApiObject implements IParsableModel, ISyncState {
    public static final long serialVersionUID = 0L;
    public static final String TypeName = "Tik::ApiModel::SyncState";

    
    //Fields
    protected String title;
    protected String icon;
    /**
     * No range is enforced: the setter and the parser store any int, including negatives or values
     * above 100, and an unset progress is 0.
     */
    protected int progress; 
    
    /**
     * Default Constructor for SyncState.
     */
    public SyncState() {
        this._type = TypeName;

    }
    
    
    
    /* (non-Javadoc)
     * @see com.tickaroo.apimodel.ISyncState#getTitle()
     */
    

    public String getTitle() {
        return title;
    }
     /* (non-Javadoc)
     * @see com.tickaroo.apimodel.ISyncState#setTitle(java.lang.String)
     */
    

    public void setTitle( String title) {
        this.title = title;
    }
    
    /* (non-Javadoc)
     * @see com.tickaroo.apimodel.ISyncState#getIcon()
     */
    

    public String getIcon() {
        return icon;
    }
     /* (non-Javadoc)
     * @see com.tickaroo.apimodel.ISyncState#setIcon(java.lang.String)
     */
    

    public void setIcon( String icon) {
        this.icon = icon;
    }
    
    /* (non-Javadoc)
     * @see com.tickaroo.apimodel.ISyncState#getProgress()
     */
    

    public int getProgress() {
        return progress;
    }
     /* (non-Javadoc)
     * @see com.tickaroo.apimodel.ISyncState#setProgress(int)
     */
    

    public void setProgress( int progress) {
        this.progress = progress;
    }
    
    
    /**
     * Each entry overwrites the matching field in list order; a repeated name keeps its last
     * value, and names missing from the list leave their fields untouched.
     */
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strictMode) throws IOException {
        for (ParsedField pf:parsedFields) {
            switch (pf.name) {
                case "_type":
                    this._type = pf.stringValue;
                    break;



                case "title":
                    this.title = pf.stringValue;
                    break;



                case "icon":
                    this.icon = pf.stringValue;
                    break;



                case "progress":
                    this.progress = pf.intValue;
                    break;

// In non-strict mode unknown names are ignored; in strict mode the first unknown name throws,
// leaving earlier fields already applied.
default: if (strictMode) throw new IOException("Unknown field " + pf.name +" on type " + TypeName); break;
           
            }
        }
    }

    public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {

        // Only fields are written here, so the caller must already have opened a JSON object on
        // the generator.
        if (this._type != null) jsonGenerator.writeStringField("_type", this._type);


        if (this.title != null) jsonGenerator.writeStringField("title", this.title);


        if (this.icon != null) jsonGenerator.writeStringField("icon", this.icon);


        // progress is a primitive with no null state, so it is always written and appears as 0
        // when it was never set.
        jsonGenerator.writeNumberField("progress", this.progress);

     }
    /**
     * The unchecked cast lets callers choose T; choosing a type that SyncState does not fit fails
     * with ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked") public <T extends IModel> T deepCopy() {
        SyncState copyObj = new SyncState();

        copyObj.set_type(this._type);
        
        copyObj.setTitle(this.title);

        copyObj.setIcon(this.icon);

        copyObj.setProgress(this.progress);

    return (T) copyObj;
    }

    @Override
    public boolean isEqualToObject(Object obj) {
        if (this == obj) { return true; }

        // isInstance rejects null, so a null argument makes the objects unequal; a subclass
        // instance passes this check.
        if (!this.getClass().isInstance(obj)) {
            return false;
        }

        SyncState objSyncState = (SyncState) obj;
        String _thisString = null;
        String _otherString = null;
        
        _thisString = this._type; 
        _otherString = objSyncState._type;
        // Two nulls count as equal; a null against a non-null is unequal, and a non-null value is
        // compared with equals, which is false for a null on the other side.
        if ((_thisString == null  ) && (_otherString != null )) {
            return false;
        }

        if ((_thisString != null) && (!_thisString.equals(_otherString))) {
            return false;
        }
        
        _thisString = this.title; 
        _otherString = objSyncState.title;
        if ((_thisString == null  ) && (_otherString != null )) {
            return false;
        }

        if ((_thisString != null) && (!_thisString.equals(_otherString))) {
            return false;
        }
        
        _thisString = this.icon; 
        _otherString = objSyncState.icon;
        if ((_thisString == null  ) && (_otherString != null )) {
            return false;
        }

        if ((_thisString != null) && (!_thisString.equals(_otherString))) {
            return false;
        }
        // Progress is compared by value last; each string check above returns false at the first
        // mismatch.
        if (this.progress != objSyncState.progress) {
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
        if (this.title != null)  {
            result.put("title", this.title);
        }
        if (this.icon != null)  {
            result.put("icon", this.icon);
        }
        // Boxed into an Integer because the map holds Objects; progress is always present, even at
        // 0, unlike the null-skipped strings.
        result.put("progress", new Integer(this.progress));
        return result;
    }
    
}
