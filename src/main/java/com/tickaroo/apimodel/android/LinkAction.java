/*
 * Holds the data of one link action: its title, subtitle, icon name, icon background colour type
 * and a reference, plus the inherited identity fields and the success and failure action arrays.
 * It moves that data between three forms. updateJsonAttributes fills the fields from a list of
 * already parsed name/value pairs, writeJsonAttributes emits them as JSON through a Jackson
 * generator, and primitiveAttributesMap flattens them into nested maps and lists. deepCopy and
 * isEqualToObject walk the same fields in nearly the same order and recurse into nested models.
 * Each method names every field by hand, so a new field has to be added to all five methods to
 * round-trip.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ColorType;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IBarAction;
import com.tickaroo.apimodel.ILinkAction;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinkAction extends UserAction implements IParsableModel, ILinkAction , IMenuAction , IReferable , IBarAction
{
    public static final long serialVersionUID = 0L;
    
    /**
     * Same string the constructor assigns to _type and the one named in the strict-mode error
     * message.
     */
    public static final String TypeName = "Tik::ApiModel::LinkAction";

	protected IAbstractRef ref;
	protected String icon;
	protected String subtitle;
	protected String title;
	/**
	 * Travels as its internal string value in both JSON and the primitive map, and is turned back
	 * into a ColorType by ColorType.fromInternalValue when parsed.
	 */
	protected ColorType iconBackgroundColorType;

	/**
	 * Default constructor
	 */
	public LinkAction()
	{
		super();
		// Set here so a freshly built instance serializes with its type name even if it was never
		// parsed. A parsed "_type" field later overwrites it.
		_type = "Tik::ApiModel::LinkAction";		
	}

	public String getSubtitle() {         
		return subtitle;
	}
	
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	
	    
	public ColorType getIconBackgroundColorType() {
		return iconBackgroundColorType;
	}
	
	public void setIconBackgroundColorType(ColorType iconBackgroundColorType) {
		this.iconBackgroundColorType = iconBackgroundColorType;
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
	
	    
	public String getIcon() {         
		return icon;
	}
	
	public void setIcon(String icon) {
		this.icon = icon;
	}
	
@Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException
  {
    // Fields are applied in list order, so a name that appears twice keeps its last value. Fields
    // absent from the list keep whatever the instance already held, so parsing into an existing
    // object merges rather than resets.
    for (ParsedField parsedField : parsedFields)
    {
      switch (parsedField.name)
      {
        case "_col":
          _col = parsedField.intValue;
          break;
        case "failure_actions":
          // The array is sized from the list and then filled by toArray. An empty list gives a
          // zero-length array rather than null, which writeJsonAttributes still emits but
          // primitiveAttributesMap leaves out.
          failureActions = new IAbstractAction[parsedField.listValue.size()];
          parsedField.listValue.toArray(failureActions);
          break;
        case "sucess_actions":
          sucessActions = new IAbstractAction[parsedField.listValue.size()];
          parsedField.listValue.toArray(sucessActions);
          break;
        case "_type":
          _type = parsedField.stringValue;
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
        case "subtitle":
          subtitle = parsedField.stringValue;
          break;
        case "ref":
          // The parsed object must already be an IAbstractRef; anything else fails here with a
          // ClassCastException.
          ref = (IAbstractRef) parsedField.objectValue;
          break;
        case "title":
          title = parsedField.stringValue;
          break;
        case "icon_background_color_type":
          iconBackgroundColorType = ColorType.fromInternalValue(parsedField.stringValue);
          break;
        case "icon":
          icon = parsedField.stringValue;
          break;
        // In non-strict mode unknown names are skipped silently. In strict mode the first unknown
        // name aborts with an IOException, and the fields before it in the list have already been
        // applied.
        default:
          if(strict) {
        	throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::LinkAction");
          }                
      }
    }
  }

/**
 * Writes only name/value pairs, never the object's start or end, so the caller must already have
 * opened a JSON object on the generator. Null references and null strings are left out entirely.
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
    // _delete and _col are primitives, so they are always written, including false and 0.
    jsonGenerator.writeBooleanField("_delete",_delete);
    if(_sort != null){
       jsonGenerator.writeStringField("_sort",_sort);
    }   
    if(_group != null){
       jsonGenerator.writeStringField("_group",_group);
    }      
    jsonGenerator.writeNumberField("_col", _col);
    if(failureActions != null){
      
      // Jackson expects exactly one value after writeFieldName, so serializeArray has to supply
      // it. The null check keeps a name from being written with no value.
      jsonGenerator.writeFieldName("failure_actions");
        FastJsonParser.serializeArray(jsonGenerator,failureActions);  
    }    
    if(sucessActions != null){
      
      jsonGenerator.writeFieldName("sucess_actions");
        FastJsonParser.serializeArray(jsonGenerator,sucessActions);  
    }    
    if(subtitle != null){
       jsonGenerator.writeStringField("subtitle",subtitle);
    }
    if(iconBackgroundColorType != null){
       jsonGenerator.writeStringField("icon_background_color_type",iconBackgroundColorType.getInternalValue());
    }   
    if(ref != null) {    
      jsonGenerator.writeFieldName("ref");
      FastJsonParser.serializeObject(jsonGenerator,ref);
    }
	  if(title != null){
       jsonGenerator.writeStringField("title",title);
    }    
    if(icon != null){
       jsonGenerator.writeStringField("icon",icon);
    }  	
  }

  /**
   * Builds a new LinkAction field by field. Example: with failureActions holding [a, null] where a
   * is an IModel, the copy holds a fresh array [copy of a, null], so replacing an element of
   * either array leaves the other untouched.
   */
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy(){
    LinkAction copyObj = new LinkAction();
		
    copyObj.set_type(_type);
    copyObj.set_id(_id);
    copyObj.set_delete(_delete);
    copyObj.set_sort(_sort);
    copyObj.set_group(_group);
    copyObj.set_col(_col);
    IAbstractAction[] failureActionsRef = failureActions;
    if(failureActionsRef != null) {
      IAbstractAction[] failureActionsCopy =  new IAbstractAction[failureActionsRef.length];
      for(int i = 0; i< failureActionsRef.length;i++) {
        IAbstractAction subValue = (IAbstractAction)failureActionsRef[i];    
        // Elements that implement IModel are copied recursively. Other elements are shared by
        // reference, and so are null elements, because instanceof is false for null.
        failureActionsCopy[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
      }
      copyObj.setFailureActions(failureActionsCopy);
    } 
    
    IAbstractAction[] sucessActionsRef = sucessActions;
    if(sucessActionsRef != null) {
      IAbstractAction[] sucessActionsCopy =  new IAbstractAction[sucessActionsRef.length];
      for(int i = 0; i< sucessActionsRef.length;i++) {
        IAbstractAction subValue = (IAbstractAction)sucessActionsRef[i];    
        sucessActionsCopy[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
      }
      copyObj.setSucessActions(sucessActionsCopy);
    } 
    
    // Strings and the colour type are shared, not copied.
    copyObj.setSubtitle(subtitle);
    copyObj.setIconBackgroundColorType(iconBackgroundColorType);
    IAbstractRef refRef = ref;
    // Only a ref that implements IModel is carried over; any other ref leaves the copy's ref null.
    if(refRef != null && refRef instanceof IModel) {
      copyObj.setRef((IAbstractRef)((IModel)refRef).deepCopy());
    }
    copyObj.setTitle(title);
    copyObj.setIcon(icon);
	
    // Unchecked cast: T is chosen by the caller, and assigning the result to a type LinkAction is
    // not fails with a ClassCastException at the call site.
    return (T)copyObj;
  }  

  /**
   * Compares field by field and returns false at the first difference. isInstance accepts obj when
   * it is this runtime class or a subclass and rejects null, so calling the method on a subclass
   * instance with a plain LinkAction argument returns false, while the reverse call can return
   * true.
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

    LinkAction o1 = (LinkAction) obj;
	  
		String typeRef = _type;
    String typeObj1Ref = o1._type;
      
    // Null-safe string comparison: two nulls match, one null against a value does not, and
    // otherwise equals decides.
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
  IAbstractAction[] failureActionsRef = failureActions;
  IAbstractAction[] failureActionsObj1 = o1.failureActions;
  // A null array matches only another null array. When both are non-null, the lengths must match
  // before any element is compared.
  if((failureActionsRef == null && failureActionsObj1 != null) || (failureActionsRef != null && failureActionsObj1 == null)){
       return false;
  } 
  if(failureActionsRef != null && failureActionsObj1 != null) {
    int failureActionsRefLength = failureActionsRef.length;
    if(failureActionsRefLength != failureActionsObj1.length) {
      return false;
    } else {
      for(int i = 0; i< failureActionsRefLength; i++) {     
        IAbstractAction subValue = (IAbstractAction)failureActionsRef[i];
        IAbstractAction objValue = (IAbstractAction)failureActionsObj1[i];
        // IModel elements are compared with their own isEqualToObject. Other elements use equals,
        // and a null element matches only null.
        if(subValue instanceof IModel) {
          if(!((IModel)subValue).isEqualToObject(objValue))
          return false;           
        } else if(subValue == null ? objValue != null : !subValue.equals(objValue)) {
          return false;
        }
      }
    }
  }
  IAbstractAction[] sucessActionsRef = sucessActions;
  IAbstractAction[] sucessActionsObj1 = o1.sucessActions;
  if((sucessActionsRef == null && sucessActionsObj1 != null) || (sucessActionsRef != null && sucessActionsObj1 == null)){
       return false;
  } 
  if(sucessActionsRef != null && sucessActionsObj1 != null) {
    int sucessActionsRefLength = sucessActionsRef.length;
    if(sucessActionsRefLength != sucessActionsObj1.length) {
      return false;
    } else {
      for(int i = 0; i< sucessActionsRefLength; i++) {     
        IAbstractAction subValue = (IAbstractAction)sucessActionsRef[i];
        IAbstractAction objValue = (IAbstractAction)sucessActionsObj1[i];
        if(subValue instanceof IModel) {
          if(!((IModel)subValue).isEqualToObject(objValue))
          return false;           
        } else if(subValue == null ? objValue != null : !subValue.equals(objValue)) {
          return false;
        }
      }
    }
  }
		String subtitleRef = subtitle;
    String subtitleObj1Ref = o1.subtitle;
      
    if((subtitleRef == null && subtitleObj1Ref != null) || (subtitleRef != null && !subtitleRef.equals(subtitleObj1Ref))) {
       return false;
    }     
		// Colour types are compared by identity, not with equals.
		if(iconBackgroundColorType != o1.iconBackgroundColorType) {
       return false;
    }    		
 
    IAbstractRef refRef = ref;
    IAbstractRef refObj1 = o1.ref;
		
    // A non-null ref decides equality through its own isEqualToObject, called with the other
    // side's ref, which may be null.
    if((refRef == null && refObj1 != null) || (refRef != null && !refRef.isEqualToObject(refObj1))) {
       return false;
    }   
	
		String titleRef = title;
    String titleObj1Ref = o1.title;
      
    if((titleRef == null && titleObj1Ref != null) || (titleRef != null && !titleRef.equals(titleObj1Ref))) {
       return false;
    }     
		String iconRef = icon;
    String iconObj1Ref = o1.icon;
      
    if((iconRef == null && iconObj1Ref != null) || (iconRef != null && !iconRef.equals(iconObj1Ref))) {
       return false;
    }     
    
    return true;
  }
  
  /**
   * Keys match the JSON field names. Null fields are omitted, while _delete and _col are always
   * present as boxed values. Example: a default instance with only a title set yields _type,
   * _delete=false, _col=0 and title.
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
    IAbstractAction[] failureActionsRef = failureActions; 
    // Unlike the JSON writer, this skips an empty array as well as a null one, so an empty list
    // and a missing list produce the same map.
    if(failureActionsRef != null && failureActionsRef.length > 0) {
      ArrayList<Object> failureActionsCopy =  new ArrayList<Object>();
      for(int i = 0; i< failureActionsRef.length;i++) {
        IAbstractAction subValue = (IAbstractAction)failureActionsRef[i];    
        failureActionsCopy.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
      }
      objMap.put("failure_actions", failureActionsCopy);
    }    
    IAbstractAction[] sucessActionsRef = sucessActions; 
    if(sucessActionsRef != null && sucessActionsRef.length > 0) {
      ArrayList<Object> sucessActionsCopy =  new ArrayList<Object>();
      for(int i = 0; i< sucessActionsRef.length;i++) {
        IAbstractAction subValue = (IAbstractAction)sucessActionsRef[i];    
        sucessActionsCopy.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
      }
      objMap.put("sucess_actions", sucessActionsCopy);
    }    
    if(subtitle != null) {
      objMap.put("subtitle",subtitle);
    }
		if(iconBackgroundColorType != null) {
      objMap.put("icon_background_color_type",iconBackgroundColorType.getInternalValue());
    }
    if(ref != null) {
      // The ref is stored as its own nested map rather than as the object itself.
      objMap.put("ref",ref.primitiveAttributesMap());
    }
    if(title != null) {
      objMap.put("title",title);
    }
    if(icon != null) {
      objMap.put("icon",icon);
    }		
    
    return objMap;
  }

}
