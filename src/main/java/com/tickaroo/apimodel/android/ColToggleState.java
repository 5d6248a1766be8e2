/*
 * Holds one toggle state's title and two integers, current_col and target_state, and converts it
 * between parsed JSON, JsonGenerator output, copies, equality checks and plain maps. Of the fields
 * it may inherit, only _type is read, written, copied, compared or mapped here. The conversion
 * methods all visit _type, title, current_col and target_state in that order.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IColToggleState;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColToggleState extends ApiObject implements IParsableModel, IColToggleState {
    public static final String TypeName = "Tik::ApiModel::ColToggleState";//$NON-NLS-N$
    public static final long serialVersionUID = 0l;

    protected String title;
    protected int currentCol;
    protected int targetState;

    /**
     * Presets _type so that a state built in code is written out with its type tag even without a
     * parsed _type.
     */
    public ColToggleState() {
        _type = TypeName;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String value) {
        title = value;
    }

    @Override
    public int getCurrentCol() {
        return currentCol;
    }

    @Override
    public void setCurrentCol(int value) {
        currentCol = value;
    }

    @Override
    public int getTargetState() {
        return targetState;
    }

    @Override
    public void setTargetState(int value) {
        targetState = value;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> values, boolean throwExceptionOnUnknownField) throws IOException {
        for (ParsedField parsedField : values) {
            switch (parsedField.name) {
                case "_type":
                    _type = parsedField.stringValue;
                    break;

                    case "title":
                    title = parsedField.stringValue;
                    break;
                case "current_col":
                    currentCol = parsedField.intValue;
                    break;
                case "target_state":
                    targetState = parsedField.intValue;
                    break;
                default:
                    if (throwExceptionOnUnknownField) {
                        throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
                    }
                    break;
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jg) throws IOException {

        if (_type != null) {
            jg.writeStringField("_type", _type);
        }

    if(title != null){
        jg.writeStringField("title", title);
    }

        jg.writeNumberField("current_col", currentCol);
    jg.writeNumberField("target_state", targetState);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        ColToggleState copyObj = new ColToggleState();
        copyObj.set_type(_type);

    copyObj.setTitle(title);

        copyObj.setCurrentCol(currentCol);

    copyObj.setTargetState(targetState);

        return (T) copyObj;
    }

    @Override
    public boolean isEqualToObject(Object objetToCompare) {
        if (this == objetToCompare) {
            return true;
        }
        if (!getClass().isInstance(objetToCompare)) {
            return false;
        }
        ColToggleState objToCompare = (ColToggleState) objetToCompare;

        String s1;
        String s2;

        s1 = _type;
        s2 = objToCompare._type;
        if(s1== null && s2 != null){
            return false;
        }
        if(s1!= null && !s1.equals(s2)){
            return false;
        }

    s1 = title;
    s2 = objToCompare.title;
    if(s1== null && s2 != null){
        return false;
    }
    if(s1!= null && !s1.equals(s2)){
        return false;
    }

    if(this.currentCol != objToCompare.currentCol){
        return false;
    }

    if(this.targetState != objToCompare.targetState){
        return false;
    }

        return true;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {

        HashMap<String, Object> result = new HashMap<>();

        if (_type != null) {
            result.put("_type", _type);
        }

    if(title != null){
        result.put("title", title);
    }

    result.put("current_col", new Integer(currentCol));
    result.put("target_state", new Integer(targetState));

        return result;
    }
}
