/*
 * Adds a user id to BasicModification. Every modification class shown here extends it and so
 * inherits getUserId and setUserId.
 */
package com.tickaroo.sync.modification;

public class UserModification
    extends BasicModification
    implements IUserModification
{
    /**
     * Null until setUserId runs.
     */
    private String user_id;

    public UserModification()
    {
        super();
    }

    public String getUserId()
    {
        String m = user_id;
        return this.convertTypeToInterface(m);
    }

    public void setUserId(String value)
    {
        user_id = (String) convertInterfaceToType(value);
    }

    /**
     * Each subclass shown overrides this with its own interface, so an instance reports its most
     * derived one.
     */
    public Class tikNativeInterface()
    {
        return IUserModification.class;
    }

    private String tikCPPType()
    {
        return "Tik::Model::Modification::UserModification";
    }
}
