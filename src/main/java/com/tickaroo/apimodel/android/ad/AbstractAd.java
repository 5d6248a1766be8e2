package com.tickaroo.apimodel.android.ad;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITrackAction;
import com.tickaroo.apimodel.ITrackable;
import com.tickaroo.apimodel.ad.IAbstractAd;
import com.tickaroo.apimodel.android.ApiObject;
import com.tickaroo.apimodel.android.FastJsonParser;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base ad model. Subclasses re-declare TypeName and override parsing, writing, copying, comparison
 * and the attribute map without calling super, so a field added here must also be handled in each
 * subclass.
 */
public class AbstractAd extends ApiObject implements IParsableModel, 
IAbstractAd, 
ITrackable
{
     
     public static final String TypeName = "Tik::ApiModel::Ad::AbstractAd";
     
     public static final long serialVersionUID = 0;
      
         
        
     protected ITrackAction trackable ;
     
        
     
     /**
      * Defaults to 0 and is always written to JSON and the attribute map, so an unset value and an
      * explicit 0 look the same.
      */
     protected int probability  =  0;
     
        
        
        

     public AbstractAd(){
       // Sets the type tag at construction. A parsed "_type" field later overwrites it.
       this._type = TypeName;
     }
         
         
     

    /**
     * getter for the trackable field
     */
   public  ITrackAction getTrackable()
    {
        return trackable;
    }

    /**
     * setter for the trackable field
     */
    public  void setTrackable(ITrackAction trackable)
    {
        this.trackable = trackable;
    }
     
         
     

    /**
     * getter for the probability field
     */
   public  int getProbability()
    {
        return probability;
    }

    /**
     * setter for the probability field
     */
    public  void setProbability(int probability)
    {
        this.probability = probability;
    }
     
         
    /**
    * Updates the attributes of this object, based on its parsed json attributes.
    */    
    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields,boolean fail) throws IOException {
        // Fields are applied in list order, so a repeated name keeps its last value. Unmatched
        // names are skipped unless fail is true. Then the first one throws an IOException, and
        // fields applied before it stay set.
        for (ParsedField f : parsedFields) {
	        switch (f.name) {
              case "_type": {
                  this._type = f.stringValue;
               break;
             }
              case "trackable": {
                  // Throws ClassCastException if the parsed object does not implement
                  // ITrackAction.
                  this.trackable = (ITrackAction) f.objectValue;
               break;
             }
              case "probability": {
                  this.probability = f.intValue;
               break;
             }
                
            default:{
            	  if(fail){
            		  throw new IOException("Unknown field " + f.name + " on type Tik::ApiModel::Ad::AbstractAd");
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
         // Written every time, unlike the nullable fields above.
         gen.writeNumberField("probability", this.probability);
     }
    
    /**
    * Creates a deep copy of this object.
    */
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
    	 // Builds a new AbstractAd directly, so each subclass needs its own version for the copy
    	 // to keep its runtime type.
    	 AbstractAd copyObj = new AbstractAd();
    	    	 copyObj.set_type(this._type);
         ITrackAction obj = this.trackable;
        if (obj != null) {
            // A trackable that is not an IModel is not carried over, and the copy's trackable
            // stays null.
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
        // Any instance of this object's runtime class passes the type check, subclass instances
        // included. Only the fields declared here are compared.
        if(this==o){ equals=true;}
        else if (!(this.getClass().isInstance(o))) {
        	 equals = false;
        } else {
        	AbstractAd other = (AbstractAd) o;
        	    	// Fields are compared in this order, and the first mismatch ends the
        	    	// comparison.
        	    	Object val = this._type;
        	Object otherVal = other._type;
        	if(val==null && otherVal!=null){
        		equals=false;
        	}else if(val!=null && !val.equals(otherVal)){
        		equals=false;
	        } else {        	    	val = this.trackable;
        	otherVal = other.trackable;
        	// The trackable is compared through IModel.isEqualToObject, so it must implement
        	// IModel or the cast throws.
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
	    	    	    	  // The trackable is flattened into its own nested map. Null fields
	    	    	    	  // are left out, but probability is always present.
	    	    	    	  HashMap<String, Object> attrMap = new HashMap<String, Object>();
    	  if(this._type!=null){

	          attrMap.put("_type", this._type);
	  }
	 if(this.trackable!=null){

	        	 attrMap.put("trackable", this.trackable.primitiveAttributesMap());
	 
	  }
	attrMap.put("probability", new Integer(this.probability));  
	
	    	    	return attrMap;
	}

}
