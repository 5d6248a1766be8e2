package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ColorType;
import com.tickaroo.apimodel.Gravity;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.IFloatingActionButton;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuFloatingActionButtonAction;
import com.tickaroo.apimodel.IMenuable;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("serial")
public class MenuFloatingActionButtonAction extends UserAction implements IParsableModel, IMenuFloatingActionButtonAction, IMenuable, IFloatingActionButton, IAppearable {
	public static final String TypeName = "Tik::ApiModel::MenuFloatingActionButtonAction";
	
	public MenuFloatingActionButtonAction() {
		_type = MenuFloatingActionButtonAction.TypeName;
	}
	
	public static final long serialVersionUID = 0L;
	
	protected IMenu menu;
	protected String title;
	protected String icon;
	protected ColorType iconBackgroundColorType;
	protected Gravity gravity;
	protected String[] appearance;
	
	@Override
	public IMenu getMenu() {
		return menu;
	}
	
	@Override
	public void setMenu(IMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public String getTitle() {
		return title;
	}
	
	@Override
	public void setTitle(String title) {
		this.title = title;
	}
	
	@Override
	public String getIcon() {
		return icon;
	}
	
	@Override
	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	@Override
	public ColorType getIconBackgroundColorType() {
		return iconBackgroundColorType;
	}
	
	@Override
	public void setIconBackgroundColorType(ColorType iconBackgroundColorType) {
		this.iconBackgroundColorType = iconBackgroundColorType;
	}
	
	@Override
	public Gravity getGravity() {
		return gravity;
	}
	
	@Override
	public void setGravity(Gravity gravity) {
		this.gravity = gravity;
	}
	
	@Override
	public String[] getAppearance() {
		return appearance;
	}
	
	@Override
	public void setAppearance(String[] appearance) {
		this.appearance = appearance;
	}
	
	/**
	* Manual marshalling method; Do not edit.
	* This method binds the parsed fields, including the inherited ones, to this object.
	* In strict mode an unknown field raises an IOException.
	*/
	@Override
	 public void updateJsonAttributes(List<ParsedField> pfields, boolean strict)
	 throws IOException{
		 // iterator over all fields to parse fields of this type
	 	for (ParsedField parsedField : pfields) {
	 		switch (parsedField.name) {
			
		 		case "_type" : // bind string field "_type"
		 		{
					this._type = parsedField.stringValue;
					break;
				}
		 		case "_id" : // bind string field "_id"
		 		{
					this._id = parsedField.stringValue;
					break;
				}
		 		case "_delete" : // bind boolean field "_delete"
		 		{
					this._delete = parsedField.booleanValue;
					break;
				}
		 		case "_sort" : // bind string field "_sort"
		 		{
					this._sort = parsedField.stringValue;
					break;
				}
		 		case "_group" : // bind string field "_group"
		 		{
					this._group = parsedField.stringValue;
					break;
				}
		 		case "_col" : // bind integer field "_col"
		 		{
					this._col = parsedField.intValue;
					break;
				}
		 		case "failure_actions" : // bind field array field "failure_actions"
		 		{
		 			this.failureActions = new com.tickaroo.apimodel.IAbstractAction[parsedField.listValue.size()];
					parsedField.listValue.toArray(this.failureActions);
					break;
				}
		 		case "sucess_actions" : // bind field array field "sucess_actions"
		 		{
		 			this.sucessActions = new com.tickaroo.apimodel.IAbstractAction[parsedField.listValue.size()];
					parsedField.listValue.toArray(this.sucessActions);
					break;
				}
		 		case "menu" : // bind object field "menu"
		 		{
					this.menu = (IMenu) parsedField.objectValue;
					break;
				}
		 		case "title" : // bind string field "title"
		 		{
					this.title = parsedField.stringValue;
					break;
				}
		 		case "icon" : // bind string field "icon"
		 		{
					this.icon = parsedField.stringValue;
					break;
				}
		 		case "icon_background_color_type" : // bind string field "icon_background_color_type"
		 		{
					this.iconBackgroundColorType = ColorType.fromInternalValue(parsedField.stringValue);
					break;
				}
		 		case "gravity" : // bind string field "gravity"
		 		{
					this.gravity = Gravity.fromInternalValue(parsedField.stringValue);
					break;
				}
		 		case "appearance" : // bind field array field "appearance"
		 		{
		 			this.appearance = new String[parsedField.listValue.size()];
					parsedField.listValue.toArray(this.appearance);
					break;
				}

			default:
				if (strict){
					throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::MenuFloatingActionButtonAction" );
				}
			}
	 	}	
	}
	
	/**
	* Manual marshalling method; Do not edit.
	* This method serializes this object's attributes, including the inherited ones.
	*/
	@Override
	 public void writeJsonAttributes(JsonGenerator jg)
	 throws IOException{
		 if (_type!=null){
				jg.writeStringField("_type",this._type);
		} 
		 if (_id!=null){
				jg.writeStringField("_id",this._id);
		} 
		jg.writeBooleanField("_delete",this._delete);
		 if (_sort!=null){
				jg.writeStringField("_sort",this._sort);
		} 
		 if (_group!=null){
				jg.writeStringField("_group",this._group);
		} 
		jg.writeNumberField("_col",this._col); 
		
		 if( failureActions != null){
			jg.writeFieldName("failure_actions");
			FastJsonParser.serializeArray(jg, failureActions);	
		} 
		 if( sucessActions != null){
			jg.writeFieldName("sucess_actions");
			FastJsonParser.serializeArray(jg, sucessActions);	
		} 
		 if (menu!=null){
			jg.writeFieldName("menu");
			FastJsonParser.serializeObject(jg, menu);
		} 
		 if (title!=null){
				jg.writeStringField("title",this.title);
		} 
		 if (icon!=null){
				jg.writeStringField("icon",this.icon);
		} 
		 if (iconBackgroundColorType!=null){
				jg.writeStringField("icon_background_color_type",this.iconBackgroundColorType.getInternalValue());
		} 
		 if (gravity!=null){
				jg.writeStringField("gravity",this.gravity.getInternalValue());
		} 
		 if( appearance != null){
			jg.writeFieldName("appearance");
			FastJsonParser.serializeArray(jg, appearance);	
		}
	} 
	
	/**
	* Manual marshalling method; Do not edit.
	* This method performs a deep copy.
	*/
	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy(){
		MenuFloatingActionButtonAction copyObj = new MenuFloatingActionButtonAction();
		
		copyObj.set_type(this._type);
		 
		copyObj.set_id(this._id);
		 
		// non arrays or objects 
		copyObj.set_delete(this._delete);
		// finished copy smpl'type
		
		 
		copyObj.set_sort(this._sort);
		 
		copyObj.set_group(this._group);
		 
		// non arrays or objects 
		copyObj.set_col(this._col);
		// finished copy smpl'type
		
		 
			if(failureActions != null){
				IAbstractAction[] copyArray = new IAbstractAction[this.failureActions.length];
				for(int index=0 ; index < this.failureActions.length ; index++ ) {
					IAbstractAction subValue = this.failureActions[index];
						
						copyArray[index]= subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue; 
				}
				copyObj.setFailureActions(copyArray);
			} else {
				copyObj.setFailureActions(this.failureActions);
			}
	
		 
			if(sucessActions != null){
				IAbstractAction[] copyArray = new IAbstractAction[this.sucessActions.length];
				for(int index=0 ; index < this.sucessActions.length ; index++ ) {
					IAbstractAction subValue = this.sucessActions[index];
						
						copyArray[index]= subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue; 
				}
				copyObj.setSucessActions(copyArray);
			} else {
				copyObj.setSucessActions(this.sucessActions);
			}
	
		 
			if (menu!=null){
					if ( menu instanceof com.tickaroo.sharedmodel.IModel){
					copyObj.setMenu( (com.tickaroo.apimodel.IMenu) ((com.tickaroo.sharedmodel.IModel)this.menu).deepCopy());
				}
			} 
		 
		 
		copyObj.setTitle(this.title);
    	 
		copyObj.setIcon(this.icon);
    	 
		// non arrays or objects 
		copyObj.setIconBackgroundColorType(this.iconBackgroundColorType);
		// finished copy smpl'type
		
		 
		// non arrays or objects 
		copyObj.setGravity(this.gravity);
		// finished copy smpl'type
		
		 
			if(appearance != null){
				String[] copyArray = new String[this.appearance.length];
				for(int index=0 ; index < this.appearance.length ; index++ ) {
					String subValue = this.appearance[index];
						// non arrays or objects 
						copyArray[index]=subValue; 
						// finished copy smpl'type
				}
				copyObj.setAppearance(copyArray);
			} else {
				copyObj.setAppearance(this.appearance);
			}
	
		
		return (T) copyObj;
	}
	
	/**
	* Manual marshalling method; Do not edit.
	* This method performs an equality check based on all fields of all inherited types.
	*/
	@Override
	public boolean isEqualToObject(Object o) {
		 // self check
		 if (this == o) {
			return true;
		 }
		 
		 // null check
		 if (o == null) {
			return false;
		 }
		 // type check and cast
		 if (!(getClass().isInstance(o))){ 	
			 return false;	
		 }
		 
		MenuFloatingActionButtonAction other = (MenuFloatingActionButtonAction)o;
		String val=null;
		String otherVal=null;
		 
		// check equality of all attributes
		 
		val = this._type;
        otherVal = other._type;
		if (val == null && otherVal != null) {
            return false;
		}
        if (val != null && !val.equals(otherVal)) {
            return false;
        }
		 
		val = this._id;
        otherVal = other._id;
		if (val == null && otherVal != null) {
            return false;
		}
        if (val != null && !val.equals(otherVal)) {
            return false;
        }
		 
		if (this._delete != other._delete ) {
			return false; 
		}  
		 
		val = this._sort;
        otherVal = other._sort;
		if (val == null && otherVal != null) {
            return false;
		}
        if (val != null && !val.equals(otherVal)) {
            return false;
        }
		 
		val = this._group;
        otherVal = other._group;
		if (val == null && otherVal != null) {
            return false;
		}
        if (val != null && !val.equals(otherVal)) {
            return false;
        }
		 
		if (this._col != other._col) {
			return false; 
		}    
		 
		{
			IAbstractAction[] array = this.failureActions;
			IAbstractAction[] otherArray = other.failureActions;
			// null check: exactly one of them is null
			if (  (array == null && otherArray != null) || (array != null && otherArray == null)){
				return false;
			}
			// equality check if none is null
			if (array != null && otherArray != null ){
				// simple attribute check: length
				if( array.length != otherArray.length){
					return false;
				}
				// complex attribute check: iterate
				for (int index = 0; index < array.length; index++) {
					IAbstractAction val1 = array[index];
					IAbstractAction otherVal1 = otherArray[index];
					if (val1 instanceof IModel){
						if(!((IModel) val1).isEqualToObject(otherVal1)){
							return false;
						}	
					} else {
						if (val1 == null ? otherVal1 != null : !val1.equals(otherVal1) ){
							return false;
						}
					}
				}
			}
		}
		
		{
			IAbstractAction[] array = this.sucessActions;
			IAbstractAction[] otherArray = other.sucessActions;
			// null check: exactly one of them is null
			if (  (array == null && otherArray != null) || (array != null && otherArray == null)){
				return false;
			}
			// equality check if none is null
			if (array != null && otherArray != null ){
				// simple attribute check: length
				if( array.length != otherArray.length){
					return false;
				}
				// complex attribute check: iterate
				for (int index = 0; index < array.length; index++) {
					IAbstractAction val1 = array[index];
					IAbstractAction otherVal1 = otherArray[index];
					if (val1 instanceof IModel){
						if(!((IModel) val1).isEqualToObject(otherVal1)){
							return false;
						}	
					} else {
						if (val1 == null ? otherVal1 != null : !val1.equals(otherVal1) ){
							return false;
						}
					}
				}
			}
		}
		
		IMenu val1 = this.menu;
		IMenu otherVal1 = other.menu;
		if (val1 == null && otherVal1 != null){
            return false;
		} 
        if (val1 != null && !val1.isEqualToObject(otherVal1)){
            return false;
        }
		val = this.title;
        otherVal = other.title;
		if (val == null && otherVal != null) {
            return false;
		}
        if (val != null && !val.equals(otherVal)) {
            return false;
        }
		val = this.icon;
        otherVal = other.icon;
		if (val == null && otherVal != null) {
            return false;
		}
        if (val != null && !val.equals(otherVal)) {
            return false;
        }
		 
		if (this.iconBackgroundColorType != other.iconBackgroundColorType) {
			return false; 
		}
		 
		if (this.gravity != other.gravity) {
			return false; 
		}
		 
		{
			String[] array = this.appearance;
			String[] otherArray = other.appearance;
			// null check: exactly one of them is null
			if (  (array == null && otherArray != null) || (array != null && otherArray == null)){
				return false;
			}
			// equality check if none is null
			if (array != null && otherArray != null ){
				// simple attribute check: length
				if( array.length != otherArray.length){
					return false;
				}
				// complex attribute check: iterate
				for (int index = 0; index < array.length; index++) {
					String val2 = array[index];
					String otherVal2 = otherArray[index];
					if ((Object) val2 instanceof IModel){
						if(!((IModel) (Object) val2).isEqualToObject(otherVal2)){
							return false;
						}	
					} else {
						if (val2 == null ? otherVal2 != null : !val2.equals(otherVal2) ){
							return false;
						}
					}
				}
			}
		}
		return true;
	}
	
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        final Map<String, Object> map = new HashMap<String, Object>();
		 
		if (_type!=null){
			map.put("_type",this._type);
		}   
		 
		if (_id!=null){
			map.put("_id",this._id);
		}   
		 
		// non arrays or objects 
		map.put("_delete",new Boolean(_delete));
		// finished copy smpl'type
		 
		if (_sort!=null){
			map.put("_sort",this._sort);
		}   
		 
		if (_group!=null){
			map.put("_group",this._group);
		}   
		 
		// non arrays or objects 
		map.put("_col",new Integer(_col));
		// finished copy smpl'type
		 
			if (this.failureActions != null && this.failureActions.length>0){
				List list = new ArrayList();
				for(int index=0 ; index < this.failureActions.length ; index++ ) {
					IAbstractAction subValue = this.failureActions[index];
					list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
				}
				map.put("failure_actions", list);
			}
		 
			if (this.sucessActions != null && this.sucessActions.length>0){
				List list = new ArrayList();
				for(int index=0 ; index < this.sucessActions.length ; index++ ) {
					IAbstractAction subValue = this.sucessActions[index];
					list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
				}
				map.put("sucess_actions", list);
			}
		 
		if ( menu != null){
			map.put("menu",this.menu.primitiveAttributesMap());
		}
		 
		if (title!=null){
			map.put("title",this.title);
		}  
		 
		if (icon!=null){
			map.put("icon",this.icon);
		}  
		 
		if (iconBackgroundColorType!=null){
			map.put("icon_background_color_type",this.iconBackgroundColorType.getInternalValue());
		}  
		 
		if (gravity!=null){
			map.put("gravity",this.gravity.getInternalValue());
		}  
		 
			if (this.appearance != null && this.appearance.length>0){
				List list = new ArrayList();
				for(int index=0 ; index < this.appearance.length ; index++ ) {
					String subValue = this.appearance[index];
					list.add(subValue);
				}
				map.put("appearance", list);
			}
		 
        return map;
    }
}
