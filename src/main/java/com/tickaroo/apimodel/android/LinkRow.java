/*
 * Holds the data of one link row: a title, text, icon name, an image, a list of appearance
 * strings, and the inherited reference and identity fields. updateJsonAttributes sets fields from
 * a list of parsed name/value pairs, and writeJsonAttributes writes them back out as JSON.
 * primitiveAttributesMap turns them into maps and lists, with the ref and image as nested maps.
 * deepCopy and isEqualToObject visit the same fields, recursing into the ref and the image when
 * they are models. All five methods list the fields explicitly and must stay in step with one
 * another.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.ILinkRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinkRow extends AbstractRow implements IParsableModel, ILinkRow , IAppearable
{
    public static final long serialVersionUID = 0L;
    
    public static final String TypeName = "Tik::ApiModel::LinkRow";

	/**
	 * Copied element by element in deepCopy and compared string by string in isEqualToObject.
	 */
	protected String[] appearance;
	protected IImage image;
	protected String icon;
	protected String title;
	protected String text;

	/**
	 * Default constructor
	 */
	public LinkRow()
	{
		super();
		// Gives an unparsed row its type name. A parsed "_type" field replaces it.
		_type = "Tik::ApiModel::LinkRow";		
	}

	public String[] getAppearance() {                           
		return appearance;
	}
	
	public void setAppearance(String[] appearance) {
		this.appearance = appearance;
	}
	    
	public IImage getImage() {         
		return image;
	}

	public void setImage(IImage image) {
		this.image = image;
	}
	    
	public String getIcon() {         
		return icon;
	}
	
	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	public String getTitle() {         
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getText() {         
		return text;
	}
	
	public void setText(String text) {
		this.text = text;
	}
	
@Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException
  {
    // A repeated name keeps the last value, and names missing from the list leave the existing
    // field values in place.
    for (ParsedField parsedField : parsedFields)
    {
      switch (parsedField.name)
      {
        case "appearance":
          // An empty list yields a zero-length array, which is written to JSON but omitted from
          // the primitive map.
          appearance = new String[parsedField.listValue.size()];
          parsedField.listValue.toArray(appearance);
          break;
        case "_type":
          _type = parsedField.stringValue;
          break;
        case "image":
          // The parsed object must already implement IImage, or the cast throws a
          // ClassCastException.
          image = (IImage) parsedField.objectValue;
          break;
        case "_id":
          _id = parsedField.stringValue;
          break;
        case "_delete":
          _delete = parsedField.booleanValue;
          break;
        case "_sort":
          _sort = parsedField.stringValue;
          break;
        case "_group":
          _group = parsedField.stringValue;
          break;
        case "ref":
          // ref is not declared in this class; the assignment fills the inherited field.
          ref = (IAbstractRef) parsedField.objectValue;
          break;
        case "title":
          title = parsedField.stringValue;
          break;
        case "text":
          text = parsedField.stringValue;
          break;
        case "icon":
          icon = parsedField.stringValue;
          break;
        case "_col":
          _col = parsedField.intValue;
          break;
        // Unknown names are ignored unless strict is true. In strict mode the IOException is
        // thrown after earlier fields in the list have already been set.
        default:
          if(strict) {
        	throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::LinkRow");
          }                
      }
    }
  }

/**
 * Emits field pairs only, so the caller must have started a JSON object. _delete and _col are
 * always written, and every other field only when non-null.
 */
@Override
  public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException
  {
    if(_type != null){
       jsonGenerator.writeStringField("_type",_type);
    }   
    if(_id != null){
       jsonGenerator.writeStringField("_id",_id);
    }     
    jsonGenerator.writeBooleanField("_delete",_delete);
    if(_sort != null){
       jsonGenerator.writeStringField("_sort",_sort);
    }   
    if(_group != null){
       jsonGenerator.writeStringField("_group",_group);
    }      
    jsonGenerator.writeNumberField("_col", _col);
    // The name is written only when a value follows, since Jackson requires a value after each
    // field name.
    if(ref != null) {    
      jsonGenerator.writeFieldName("ref");
      FastJsonParser.serializeObject(jsonGenerator,ref);
    }
    if(appearance != null){
      jsonGenerator.writeFieldName("appearance");
        FastJsonParser.serializeArray(jsonGenerator,appearance);  
    }    
    if(image != null) {    
      jsonGenerator.writeFieldName("image");
      FastJsonParser.serializeObject(jsonGenerator,image);
    }
    if(icon != null){
       jsonGenerator.writeStringField("icon",icon);
    }  
    if(title != null){
       jsonGenerator.writeStringField("title",title);
    }    
    if(text != null){
       jsonGenerator.writeStringField("text",text);
    }  	
  }

  /**
   * Returns an independent LinkRow. Arrays are new, the ref and image are deep-copied when they
   * are models, and the strings are shared. The unchecked cast to T fails at the call site if the
   * caller expects an incompatible type.
   */
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy(){
    LinkRow copyObj = new LinkRow();
		
    copyObj.set_type(_type);
    copyObj.set_id(_id);
    copyObj.set_delete(_delete);
    copyObj.set_sort(_sort);
    copyObj.set_group(_group);
    copyObj.set_col(_col);
    IAbstractRef refRef = ref;
    // A ref that is not an IModel is not carried over, so the copy's ref stays null.
    if(refRef != null && refRef instanceof IModel) {
      copyObj.setRef((IAbstractRef)((IModel)refRef).deepCopy());
    } 
    String[] appearanceRef = appearance;
    if(appearanceRef != null) {
      // A fresh array holding the same string references, so later changes to either array do not
      // affect the other. Example: ["a", null] becomes a new array ["a", null].
      String[] appearanceCopy =  new String[appearanceRef.length];
      for(int i = 0; i< appearanceRef.length;i++) {
        String subValue = (String)appearanceRef[i];    
        appearanceCopy[i] = subValue;
      }
      copyObj.setAppearance(appearanceCopy);
    } 
    
    IImage imageRef = image;
    // As with ref, an image that is not an IModel leaves the copy's image null.
    if(imageRef != null && imageRef instanceof IModel) {
      copyObj.setImage((IImage)((IModel)imageRef).deepCopy());
    }
    copyObj.setIcon(icon);
    copyObj.setTitle(title);
    copyObj.setText(text);
	
    return (T)copyObj;
  }  

  /**
   * Returns false at the first field that differs. isInstance rejects null and accepts subclasses
   * of this object's runtime class, so the result can depend on which side the method is called
   * on.
   */
  public boolean isEqualToObject(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    if (!this.getClass().isInstance(obj))
    {
      return false;
    }

    LinkRow o1 = (LinkRow) obj;
	  
		String typeRef = _type;
    String typeObj1Ref = o1._type;
      
    if((typeRef == null && typeObj1Ref != null) || (typeRef != null && !typeRef.equals(typeObj1Ref))) {
       return false;
    }     
		String idRef = _id;
    String idObj1Ref = o1._id;
      
    if((idRef == null && idObj1Ref != null) || (idRef != null && !idRef.equals(idObj1Ref))) {
       return false;
    }     
		if(_delete != o1._delete) {
       return false;
    }    		
		String sortRef = _sort;
    String sortObj1Ref = o1._sort;
      
    if((sortRef == null && sortObj1Ref != null) || (sortRef != null && !sortRef.equals(sortObj1Ref))) {
       return false;
    }     
		String groupRef = _group;
    String groupObj1Ref = o1._group;
      
    if((groupRef == null && groupObj1Ref != null) || (groupRef != null && !groupRef.equals(groupObj1Ref))) {
       return false;
    }     
		if(_col != o1._col) {
       return false;
    }    		
 
    IAbstractRef refRef = ref;
    IAbstractRef refObj1 = o1.ref;
		
    // A non-null ref decides the result through its own isEqualToObject. When this side's ref is
    // null, the other side's ref must be null too.
    if((refRef == null && refObj1 != null) || (refRef != null && !refRef.isEqualToObject(refObj1))) {
       return false;
    }   
  String[] appearanceRef = appearance;
  String[] appearanceObj1 = o1.appearance;
  if((appearanceRef == null && appearanceObj1 != null) || (appearanceRef != null && appearanceObj1 == null)){
       return false;
  } 
  if(appearanceRef != null && appearanceObj1 != null) {
    int appearanceRefLength = appearanceRef.length;
    if(appearanceRefLength != appearanceObj1.length) {
      return false;
    } else {
      // Strings are compared pairwise with equals, and a null element matches only another null.
      for(int i = 0; i< appearanceRefLength; i++) {     
        String subValue = (String)appearanceRef[i];
        String objValue = (String)appearanceObj1[i];
        if((Object)subValue instanceof IModel) {
          if(!((IModel)(Object)subValue).isEqualToObject(objValue))
          return false;           
        } else if(subValue == null ? objValue != null : !subValue.equals(objValue)) {
          return false;
        }
      }
    }
  }
 
    IImage imageRef = image;
    IImage imageObj1 = o1.image;
		
    // Compared the same way as ref: the image on this side decides, and a null image matches only
    // a null image.
    if((imageRef == null && imageObj1 != null) || (imageRef != null && !imageRef.isEqualToObject(imageObj1))) {
       return false;
    }   
	
		String iconRef = icon;
    String iconObj1Ref = o1.icon;
      
    if((iconRef == null && iconObj1Ref != null) || (iconRef != null && !iconRef.equals(iconObj1Ref))) {
       return false;
    }     
		String titleRef = title;
    String titleObj1Ref = o1.title;
      
    if((titleRef == null && titleObj1Ref != null) || (titleRef != null && !titleRef.equals(titleObj1Ref))) {
       return false;
    }     
		String textRef = text;
    String textObj1Ref = o1.text;
      
    if((textRef == null && textObj1Ref != null) || (textRef != null && !textRef.equals(textObj1Ref))) {
       return false;
    }     
    
    return true;
  }
  
  /**
   * Keys are the JSON names. Null fields and empty or null appearance arrays are left out, and
   * _delete and _col are always added as boxed values.
   */
  public Map<String,Object> primitiveAttributesMap() {

		Map<String,Object> objMap = new HashMap<String,Object>();
		
    if(_type != null) {
      objMap.put("_type",_type);
    }
    if(_id != null) {
      objMap.put("_id",_id);
    }
		objMap.put("_delete",new Boolean(_delete));
    if(_sort != null) {
      objMap.put("_sort",_sort);
    }
    if(_group != null) {
      objMap.put("_group",_group);
    }
		objMap.put("_col",new Integer(_col));
    if(ref != null) {
      objMap.put("ref",ref.primitiveAttributesMap());
    }
    String[] appearanceRef = appearance; 
    // The list is rebuilt from the array, so callers that change the map do not touch this row's
    // array.
    if(appearanceRef != null && appearanceRef.length > 0) {
      ArrayList<String> appearanceCopy =  new ArrayList<String>();
      for(int i = 0; i< appearanceRef.length;i++) {
        String subValue = (String)appearanceRef[i];    
        appearanceCopy.add(subValue);
      }
      objMap.put("appearance", appearanceCopy);
    }    
    if(image != null) {
      // The image appears as its own nested map.
      objMap.put("image",image.primitiveAttributesMap());
    }
    if(icon != null) {
      objMap.put("icon",icon);
    }
    if(title != null) {
      objMap.put("title",title);
    }
    if(text != null) {
      objMap.put("text",text);
    }		
    
    return objMap;
  }

}
