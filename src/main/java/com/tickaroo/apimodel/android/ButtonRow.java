/*
 * Holds a button row model that adds an icon, a title and a button type to the row fields it
 * inherits. It converts the model between parsed JSON fields, a Jackson JsonGenerator, a deep
 * copy, a field-by-field comparison and a plain map. The same snake_case keys are read in
 * updateJsonAttributes and written in writeJsonAttributes and primitiveAttributesMap. The button
 * type travels as its internal string: ButtonType.fromInternalValue turns it into a ButtonType on
 * read, and getInternalValue turns it back on write.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ButtonType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IButtonRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses _type, _id, _delete, _sort, _group, _col and ref without declaring them, so they are
 * inherited from AbstractRow or a class above it.
 */
public class ButtonRow extends  AbstractRow   implements IParsableModel,IButtonRow
{
public static final String TypeName = "Tik::ApiModel::ButtonRow";
protected ButtonType buttonType;
protected String icon;
protected String title;

public ButtonRow()
   {
   // Presets the type tag; parsing or deepCopy may replace it.
   _type = ButtonRow.TypeName;
   }

public String getIcon()
{
return this.icon;
}
public void setIcon(String icon)
{
this.icon = icon;
}
public String getTitle()
{
return this.title;
}
public void setTitle(String title)
{
this.title = title;
}
public ButtonType getButtonType()
{
return this.buttonType;
}
public void setButtonType(ButtonType buttonType)
{
this.buttonType = buttonType;
}

public static final long serialVersionUID = 0L;

@Override
public void updateJsonAttributes(
List<ParsedField> parsedFields,
boolean strict) throws IOException
   {
   // Later duplicates win, and fields missing from the list are left as they are.
   for (ParsedField parsedField : parsedFields)
      {
      switch (parsedField.name)
         {
         case "_type":
         _type =  parsedField.stringValue ;
         break; 
         case "_id":
         _id =  parsedField.stringValue ;
         break; 
         case "_delete":
         _delete =  parsedField.booleanValue ;
         break; 
         case "_sort":
         _sort =  parsedField.stringValue ;
         break; 
         case "_group":
         _group =  parsedField.stringValue ;
         break; 
         case "_col":
         _col =  parsedField.intValue ;
         break; 
         case "ref":
         ref =  (IAbstractRef) parsedField.objectValue ;
         break; 
         case "icon":
         icon =  parsedField.stringValue ;
         break; 
         case "title":
         title =  parsedField.stringValue ;
         break; 
         case "button_type":
         // The string is passed to ButtonType.fromInternalValue, and whatever that method returns
         // for it, including for an unknown or null string, is stored as is.
         buttonType =  ButtonType.fromInternalValue(parsedField.stringValue);
         break; 
         default:
         // Strict mode stops at the first unknown name with an IOException, and fields applied
         // earlier in this call stay set; lenient mode skips the name.
         if (strict)
         {
         throw new IOException("Unknown field " + parsedField.name +" on type Tik::ApiModel::ButtonRow" );
         }
         break;
         }
      }
   }

@Override
public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException
   {
   if(_type != null)
   {
   jsonGenerator.writeStringField("_type", this._type);
   }
   if(_id != null)
   {
   jsonGenerator.writeStringField("_id", this._id);
   }
   // _delete and _col are primitives, so they are always written, as false and 0 when never set.
   jsonGenerator.writeBooleanField("_delete", this._delete);
   if(_sort != null)
   {
   jsonGenerator.writeStringField("_sort", this._sort);
   }
   if(_group != null)
   {
   jsonGenerator.writeStringField("_group", this._group);
   }
   jsonGenerator.writeNumberField("_col", this._col);
   if(ref != null)
   {
   jsonGenerator.writeFieldName("ref");
   FastJsonParser.serializeObject(jsonGenerator, this.ref);
   }
   if(icon != null)
   {
   jsonGenerator.writeStringField("icon", this.icon);
   }
   if(title != null)
   {
   jsonGenerator.writeStringField("title", this.title);
   }
   if(buttonType != null)
   {
   // Written as the internal string, which is the form updateJsonAttributes reads back through
   // fromInternalValue.
   jsonGenerator.writeStringField("button_type", this.buttonType.getInternalValue());
   }
   }

@SuppressWarnings("unchecked")
@Override
public <T extends IModel> T deepCopy()
   {
   ButtonRow copyObj = new ButtonRow();
   copyObj.set_type(this._type);
   copyObj.set_id(this._id);
   copyObj.set_delete(this._delete);
   copyObj.set_sort(this._sort);
   copyObj.set_group(this._group);
   copyObj.set_col(this._col);
    IAbstractRef refValue = this.ref;
   // ref is copied only when it is an IModel, through its own deepCopy; otherwise the copy keeps
   // whatever its constructor left in that field.
   if(refValue != null && refValue instanceof IModel)
   {
   IAbstractRef copiedValue= ((IModel) refValue).deepCopy();
   copyObj.setRef(copiedValue);
   }
   copyObj.setIcon(this.icon);
   copyObj.setTitle(this.title);
   // buttonType is shared by reference rather than copied.
   copyObj.setButtonType(this.buttonType);
   return (T) copyObj;
   }

@Override
public boolean isEqualToObject(Object obj)  
   {
   boolean result = true;
   if(this == obj)
   {
   return true;
   }
   // Subclass instances pass this check, so the comparison can hold in one direction only; null
   // fails it.
   if(!this.getClass().isInstance(obj))
   {
   return false;
   }
   ButtonRow other= (ButtonRow) obj;
   String _typeValue = this._type;
   String _typeOtherValue = other._type;
   if(_typeValue == null && _typeOtherValue != null)
   {
   return false;
   }
   else if(_typeValue != null && !_typeValue.equals(_typeOtherValue))
   {
   return false;
   }
   String _idValue = this._id;
   String _idOtherValue = other._id;
   if(_idValue == null && _idOtherValue != null)
   {
   return false;
   }
   else if(_idValue != null && !_idValue.equals(_idOtherValue))
   {
   return false;
   }
   if(this._delete != other._delete)
   {
   return false;
   }
   String _sortValue = this._sort;
   String _sortOtherValue = other._sort;
   if(_sortValue == null && _sortOtherValue != null)
   {
   return false;
   }
   else if(_sortValue != null && !_sortValue.equals(_sortOtherValue))
   {
   return false;
   }
   String _groupValue = this._group;
   String _groupOtherValue = other._group;
   if(_groupValue == null && _groupOtherValue != null)
   {
   return false;
   }
   else if(_groupValue != null && !_groupValue.equals(_groupOtherValue))
   {
   return false;
   }
   if(this._col != other._col)
   {
   return false;
   }
   IAbstractRef refValue = this.ref;
   IAbstractRef refOtherValue = other.ref;
   if(refValue == null && refOtherValue != null)
   {
   return false;
   }
   else if(refValue != null && !refValue.isEqualToObject(refOtherValue))
   {
   return false;
   }
   String iconValue = this.icon;
   String iconOtherValue = other.icon;
   if(iconValue == null && iconOtherValue != null)
   {
   return false;
   }
   else if(iconValue != null && !iconValue.equals(iconOtherValue))
   {
   return false;
   }
   String titleValue = this.title;
   String titleOtherValue = other.title;
   if(titleValue == null && titleOtherValue != null)
   {
   return false;
   }
   else if(titleValue != null && !titleValue.equals(titleOtherValue))
   {
   return false;
   }
   ButtonType buttonTypeValue = this.buttonType;
   ButtonType buttonTypeOtherValue = other.buttonType;
   // buttonType is compared by reference, so two distinct ButtonType objects count as unequal here
   // even if their internal values match; because this is the last check, clearing result has the
   // same effect as returning false.
   if(buttonTypeValue != buttonTypeOtherValue)
   {
   result = false;
   }
   return result;
   }

@Override
public Map<String,Object> primitiveAttributesMap()
   {
   Map<String,Object> primitiveAttributesMap = new HashMap<String,Object>();
   if(this._type != null)
   {
   primitiveAttributesMap.put("_type", this._type);
   }
   if(this._id != null)
   {
   primitiveAttributesMap.put("_id", this._id);
   }
   // _delete and _col are always present, boxed as Boolean and Integer.
   primitiveAttributesMap.put("_delete", new Boolean(this._delete));
   if(this._sort != null)
   {
   primitiveAttributesMap.put("_sort", this._sort);
   }
   if(this._group != null)
   {
   primitiveAttributesMap.put("_group", this._group);
   }
   primitiveAttributesMap.put("_col", new Integer(this._col));
   if(this.ref != null)
   {
   primitiveAttributesMap.put("ref", this.ref.primitiveAttributesMap());
   }
   if(this.icon != null)
   {
   primitiveAttributesMap.put("icon", this.icon);
   }
   if(this.title != null)
   {
   primitiveAttributesMap.put("title", this.title);
   }
   if(this.buttonType != null)
   {
   // Stores the internal string rather than the ButtonType object, so the map holds only strings,
   // boxed primitives and the nested ref map.
   primitiveAttributesMap.put("button_type", this.buttonType.getInternalValue());
   }
   return primitiveAttributesMap;
   }

}
