/*
 * Holds a reference to an article within a team scope, with a team id and an article id. Fields
 * from the parser arrive as a list and are matched by their JSON keys. writeJsonAttributes and
 * primitiveAttributesMap both emit the same keys and leave out null values. deepCopy and
 * isEqualToObject cover _type and both ids.
 */
package com.tickaroo.apimodel.android;

import com.tickaroo.apimodel.ITeamArticleRef;
import com.tickaroo.apimodel.ITeamScope;

public class TeamArticleRef extends AbstractRef implements com.tickaroo.sharedmodel.parser.IParsableModel, ITeamArticleRef, ITeamScope {
public static final String TypeName = "Tik::ApiModel::TeamArticleRef";
public static final long serialVersionUID = 0L;

protected String scopeTeamId;
protected String articleId;


    public TeamArticleRef() {
        _type = TypeName;
    }


        public String getScopeTeamId() {
        return scopeTeamId;
        }

public void setScopeTeamId(String scopeTeamId) {
        this.scopeTeamId = scopeTeamId;
    }

        public String getArticleId() {
        return articleId;
        }

public void setArticleId(String articleId) {
        this.articleId = articleId;
    }




@Override
    public void updateJsonAttributes(java.util.List<com.tickaroo.sharedmodel.parser.ParsedField> fields, boolean strict)
            throws java.io.IOException {
        // Fields are applied in list order, so a repeated key ends with its last value. A key with
        // no case is ignored unless strict is true, when the first one throws an IOException.
        for (com.tickaroo.sharedmodel.parser.ParsedField field : fields) {
            switch (field.name) {
                case "_type":
                    _type = field.stringValue;
                    break;
                case "scope_team_id":
                    scopeTeamId = field.stringValue;
                    break;
                case "article_id":
                    articleId = field.stringValue;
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


        // Each id is written only when it is non-null, so a reader of this output sees a missing
        // key, never a JSON null.
        if (scopeTeamId != null) {
        generator.writeStringField("scope_team_id", scopeTeamId);
        }

        if (articleId != null) {
        generator.writeStringField("article_id", articleId);
        }

    }



    /**
     * Deep copies the current object. This is pretty useful for cloning an object.
     * 
     * @return A deep copy of the object.
     */
    public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
        TeamArticleRef copyObj = new TeamArticleRef();
        // The copy takes _type from this object, so a type string that parsing changed survives
        // copying instead of reverting to TypeName.
        copyObj.set_type(_type);
        copyObj.setScopeTeamId(scopeTeamId);
        copyObj.setArticleId(articleId);

        return (T) copyObj;
    }

    @Override
    public boolean isEqualToObject(Object obj) {
        if (this == obj) {
            return true;
        }
        // isInstance returns false for null, so comparing with null gives false; an object of this
        // class or of a subclass passes and is cast.
        if (!(this.getClass().isInstance(obj))) {
            return false;
        }

        TeamArticleRef objToCompare = (TeamArticleRef) obj;
        String obj1, obj2;
        obj1 = _type;
        obj2 = objToCompare._type;

        // Two nulls count as equal. A null on the other side only, checked second, fails because
        // String.equals returns false for null.
        if (obj1 == null && obj2 != null) {
            return false;
        } else if (obj1 != null && !obj1.equals(obj2)) {
            return false;
        }

        obj1 = scopeTeamId;
        obj2 = objToCompare.scopeTeamId;

        if (obj1 == null && obj2 != null) {
            return false;
        } else if (obj1 != null && !obj1.equals(obj2)) {
            return false;
        }

        obj1 = articleId;
        obj2 = objToCompare.articleId;

        if (obj1 == null && obj2 != null) {
            return false;
        } else if (obj1 != null && !obj1.equals(obj2)) {
            return false;
        }

        return true;
    }

    @Override
    public java.util.Map<String, Object> primitiveAttributesMap() {
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();

        if (_type != null) {
            map.put("_type", _type);
        }

        // The keys match the JSON keys, so the map and the written JSON name fields the same way.
        if (scopeTeamId != null) {
            map.put("scope_team_id", scopeTeamId);
        }

        if (articleId != null) {
            map.put("article_id", articleId);
        }

      return map;
    }


}
