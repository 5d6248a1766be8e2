/*
 * Models an ad whose JSON type tag is Tik::ApiModel::Ad::AbstractVideoAd and which carries only
 * the fields declared in AbstractAd: _type, trackable and probability. The constructor stamps the
 * type tag. updateJsonAttributes fills the fields from a list of parsed name/value pairs, and
 * writeJsonAttributes emits them under the same JSON names. deepCopy, isEqualToObject and
 * primitiveAttributesMap copy, compare and flatten the same three fields. Each method is restated
 * here, so copies are AbstractVideoAd instances and parse errors name this type.
 */
package com.tickaroo.apimodel.android.ad;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITrackAction;
import com.tickaroo.apimodel.ad.IAbstractVideoAd;
import com.tickaroo.apimodel.android.FastJsonParser;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractVideoAd extends AbstractAd implements IParsableModel, 
IAbstractVideoAd
{
     
     public static final String TypeName = "Tik::ApiModel::Ad::AbstractVideoAd";
     
     public static final long serialVersionUID = 0;
      
         
        
     
        
     
        
     
        
        

     public AbstractVideoAd(){
       // Every new instance starts with _type set to this class's tag, so writeJsonAttributes
       // emits it unless a parsed _type or set_type replaces it.
       this._type = TypeName;
     }
         
         
      
    /**
    * Updates the attributes of this object, based on its parsed json attributes.
    */    
    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields,boolean fail) throws IOException {
        // Fields are applied in list order, so if a name appears twice the later value wins;
        // fields absent from the list keep their current values.
        for (ParsedField f : parsedFields) {
	        switch (f.name) {
              case "_type": {
                  this._type = f.stringValue;
               break;
             }
              case "trackable": {
                  this.trackable = (ITrackAction) f.objectValue;
               break;
             }
              case "probability": {
                  this.probability = f.intValue;
               break;
             }
                
            // Unknown names are skipped when fail is false; with fail true the first unknown name
            // aborts with an IOException, and list entries before it have already been applied.
            default:{
            	  if(fail){
            		  throw new IOException("Unknown field " + f.name + " on type Tik::ApiModel::Ad::AbstractVideoAd");
	             }
	         }
          }
      }
    }
    
    /**
    * Writes the attributes of this object into its appropriate json representation.
    */
    @Override
    public void writeJsonAttributes(JsonGenerator gen) throws IOException {
         if(this._type != null){
            gen.writeStringField("_type", this._type);
        }
        if(this.trackable != null){
            gen.writeFieldName("trackable");

            FastJsonParser.serializeObject(gen,this.trackable);
                 
         }
         // probability is a primitive, so it is always written, as 0 when never set, whereas a
         // null _type or trackable is left out entirely.
         gen.writeNumberField("probability", this.probability);
     }
    
    /**
    * Creates a deep copy of this object.
    */
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
    	 AbstractVideoAd copyObj = new AbstractVideoAd();
    	    	 copyObj.set_type(this._type);
         ITrackAction obj = this.trackable;
        if (obj != null) {
            // Only a trackable that is also an IModel is copied; any other ITrackAction leaves the
            // copy's trackable null.
            if(obj instanceof IModel) { 

                 copyObj.setTrackable((ITrackAction) ((IModel)obj).deepCopy());
                
            }
        }

     	 copyObj.setProbability(this.probability);
            
    	return (T)copyObj;
    }
    
    /**
     * Checks if this objects content equals to the content of the object provided
     *
     * @param o obj used to compare against this object
     * @return true if the contents of this object equals the contents of the object provided, false otherwise.
     */
    @Override
    public boolean isEqualToObject(Object o) {
		boolean equals =true;
        // A reference to itself is equal; otherwise o must be an instance of this object's runtime
        // class, so a null o or a plain AbstractAd gives false.
        if(this==o){ equals=true;}
        else if (!(this.getClass().isInstance(o))) {
        	 equals = false;
        } else {
        	AbstractVideoAd other = (AbstractVideoAd) o;
        	    	// Fields are compared in the order _type, trackable, probability, and each
        	    	// check runs only in the else branch of the one before, so the first mismatch
        	    	// decides; two null values count as equal.
        	    	Object val = this._type;
        	Object otherVal = other._type;
        	if(val==null && otherVal!=null){
        		equals=false;
        	}else if(val!=null && !val.equals(otherVal)){
        		equals=false;
	        } else {        	    	val = this.trackable;
        	otherVal = other.trackable;
        	if(val==null && otherVal!=null){
        		equals=false;
        	}else if(val!=null && !((IModel)val).isEqualToObject(otherVal)){
        		equals=false;
	        } else {        	    	int valint = this.probability;
        	int otherValint = other.probability;
        	if(valint!=otherValint){
        		equals=false;
	        } else {        	 }
	         }
	         }
        }
    	return equals;
    }

    /**
     * Creates a Map containing all primitive attributes/values of this object.
     */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
	    	    	    	  HashMap<String, Object> attrMap = new HashMap<String, Object>();
    	  if(this._type!=null){

	          attrMap.put("_type", this._type);
	  }
	 if(this.trackable!=null){

	        	 attrMap.put("trackable", this.trackable.primitiveAttributesMap());
	  }
	// probability is boxed as an Integer and is present even when 0, while trackable contributes
	// its own nested attribute map rather than the object itself.
	attrMap.put("probability", new Integer(this.probability));  
	
	    	    	return attrMap;
	}

}
