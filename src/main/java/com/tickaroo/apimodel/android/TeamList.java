/*
 * Holds one page of team resources, with a links object and an array of teams. Parsed fields fill
 * _type, links and items. The same keys are written to JSON through FastJsonParser and put in a
 * map as nested maps and lists. deepCopy and isEqualToObject recurse into links and into each team
 * that is an IModel.
 */
package com.tickaroo.apimodel.android;

import com.tickaroo.apimodel.ILinks;
import com.tickaroo.apimodel.ITeam;
import com.tickaroo.apimodel.ITeamList;

public class TeamList extends AbstractResourceList implements com.tickaroo.sharedmodel.parser.IParsableModel, ITeamList {
public static final String TypeName = "Tik::ApiModel::TeamList";
public static final long serialVersionUID = 0L;

protected ILinks links;
protected ITeam[] items;


    public TeamList() {
        _type = TypeName;
    }


        public ILinks getLinks() {
        return links;
        }

public void setLinks(ILinks links) {
        this.links = links;
    }

        public ITeam[] getItems() {
        return items;
        }

public void setItems(ITeam[] items) {
        this.items = items;
    }




@Override
    public void updateJsonAttributes(java.util.List<com.tickaroo.sharedmodel.parser.ParsedField> fields, boolean strict)
            throws java.io.IOException {
        // Fields are applied in list order, so a repeated key ends with its last value. Unknown
        // keys are skipped unless strict is true, when the first one throws.
        for (com.tickaroo.sharedmodel.parser.ParsedField field : fields) {
            switch (field.name) {
                case "_type":
                    _type = field.stringValue;
                    break;
                case "links":
                    links = (ILinks) field.objectValue;
                    break;
                case "items":
                    // List.toArray fills the presized array. A list of 2 teams gives a length-2
                    // array, and an empty list gives an empty array rather than null. An element
                    // that is not an ITeam throws ArrayStoreException.
                    items = new ITeam[field.listValue.size()];
                    field.listValue.toArray(items);
                    break;
                default:
                    if (strict) {
                        throw new java.io.IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
            }
        }
    }


@Override
    public void writeJsonAttributes(com.fasterxml.jackson.core.JsonGenerator generator)
            throws java.io.IOException {

        if (_type != null) {
        generator.writeStringField("_type", _type);
        }


        // Each nested value is preceded by its field name, then FastJsonParser writes it; a null
        // links or items is omitted entirely.
        if (links != null) {
        generator.writeFieldName("links");

        if (links != null) {
            FastJsonParser.serializeObject(generator, links);
        } 

        }


        if (items != null) {
        generator.writeFieldName("items");

        if (items != null) {
            FastJsonParser.serializeArray(generator, items);
        } 

        }

    }



    /**
     * Deep copies the current object. This is pretty useful for cloning an object.
     * 
     * @return A deep copy of the object.
     */
    public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
        TeamList copyObj = new TeamList();
        copyObj.set_type(_type);

        // links is copied only when it is an IModel, through its own deepCopy. A links value that
        // is not an IModel is not set on the copy.
        if (links != null && links instanceof com.tickaroo.sharedmodel.IModel) {
            copyObj.setLinks((ILinks) ((com.tickaroo.sharedmodel.IModel) links).deepCopy());
        }

        // Each team that is an IModel is deep-copied into the same position. Other elements, null
        // included, are shared with the original array.
        if (items != null) {
            ITeam[] copyItems = new ITeam[items.length];
            for (int i = 0; i < copyItems.length; i++) {
                ITeam subValue = items[i];
                if (subValue instanceof com.tickaroo.sharedmodel.IModel) {
                    copyItems[i] = (ITeam) ((com.tickaroo.sharedmodel.IModel) subValue).deepCopy();
                } else {
                    copyItems[i] = subValue;
                }
            }
            copyObj.setItems(copyItems);
        }

        return (T) copyObj;
    }

    @Override
    public boolean isEqualToObject(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(this.getClass().isInstance(obj))) {
            return false;
        }

        TeamList objToCompare = (TeamList) obj;
        String obj1, obj2;
        obj1 = _type;
        obj2 = objToCompare._type;

        if (obj1 == null && obj2 != null) {
            return false;
        } else if (obj1 != null && !obj1.equals(obj2)) {
            return false;
        }

        ILinks links1 = links;
        ILinks links2 = objToCompare.links;

        if (links1 == null && links2 != null) {
            return false;
        } else if (links1 != null && !links1.isEqualToObject(links2)) {
            return false;
        }

        ITeam[] items1 = items;
        ITeam[] items2 = objToCompare.items;
        
        // Exactly one null array is unequal. Arrays must then match in length and position, so the
        // same teams in another order compare unequal.
        if ((items1 == null && items2 != null) || (items1 != null && items2 == null)) {
            return false;
        }
        
        if (items1 != null && items2 != null) {
            if (items1.length != items2.length) {
                return false;
            }

            for (int i = 0; i < items1.length; i++) {
                ITeam value1 = items1[i];
                ITeam value2 = items2[i];
                    
                // IModel teams use their own isEqualToObject. Other values use equals, with two
                // nulls counting as equal.
                if (value1 instanceof com.tickaroo.sharedmodel.IModel) {
                    if (!((com.tickaroo.sharedmodel.IModel) value1).isEqualToObject(value2)) {
                        return false;
                    }
                } else {
                    if (value1 == null ? value2 != null : !value1.equals(value2)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    @Override
    public java.util.Map<String, Object> primitiveAttributesMap() {
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();

        if (_type != null) {
            map.put("_type", _type);
        }

        // links becomes a nested map rather than the object itself.
        if (links != null) {
         map.put("links", links.primitiveAttributesMap());
        }

        // An empty array is left out here, unlike in writeJsonAttributes. ITeam objects that are
        // IModels become nested maps, as links does.
        if (items != null && items.length > 0) {
            java.util.List list = new java.util.ArrayList();
            for (int i = 0; i < items.length; i++) {
                ITeam subValue = items[i];
                list.add(subValue instanceof com.tickaroo.sharedmodel.IModel ? ((com.tickaroo.sharedmodel.IModel)subValue).primitiveAttributesMap() : subValue);
            }
            map.put("items", list);
        }

      return map;
    }


}
