package com.tickaroo.sharedmodel.parser;

import java.util.List;

/**
 * One buffered JSON field: its name and the value slot that matches the JSON value's kind.
 */
public class ParsedField {

    public String name;
    public String stringValue;
    public int intValue;
    public float floatValue;
    public boolean booleanValue;
    public Object objectValue;
    public List<Object> listValue;
}
