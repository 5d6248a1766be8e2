/*
 * Concrete location model on WriteModel, implementing ILocation. It holds a name, postal address
 * parts and coordinates as nine private strings. Every getter passes its field through the
 * inherited convertTypeToInterface helper, and every setter stores the result of
 * convertInterfaceToType. Whatever conversion those helpers apply therefore happens at this
 * boundary for all nine fields alike. tikNativeInterface reports ILocation as the interface
 * matching this class, and tikCPPType names the corresponding native model type.
 */
package com.tickaroo.sync;

public class Location extends WriteModel implements ILocation
{
    /**
     * Fields stay null until their setter runs, and the getters hand that null to the conversion
     * helper.
     */
    private String _id;
    private String name;
    private String address;
    private String city;
    private String zip;
    private String state;
    private String country;
    /**
     * Latitude and longitude are kept as strings, not numbers, so no range or format check happens
     * here.
     */
    private String latitude;
    private String longitude;

    @Override
    public String getLongitude()
    {
        return convertTypeToInterface(longitude);
    }

    @Override
    public void setLongitude(String longitude)
    {
        this.longitude = convertInterfaceToType(longitude);
    }

    @Override
    public String getLatitude()
    {
        return convertTypeToInterface(latitude);
    }

    @Override
    public void setLatitude(String latitude)
    {
        this.latitude = convertInterfaceToType(latitude);
    }

    @Override
    public String getCountry()
    {
        return convertTypeToInterface(country);
    }

    @Override
    public void setCountry(String country)
    {
        this.country = convertInterfaceToType(country);
    }

    @Override
    public String getState()
    {
        return convertTypeToInterface(state);
    }

    @Override
    public void setState(String state)
    {
        this.state = convertInterfaceToType(state);
    }

    @Override
    public String getZip()
    {
        return convertTypeToInterface(zip);
    }

    @Override
    public void setZip(String zip)
    {
        this.zip = convertInterfaceToType(zip);
    }

    @Override
    public String getCity()
    {
        return convertTypeToInterface(city);
    }

    @Override
    public void setCity(String city)
    {
        this.city = convertInterfaceToType(city);
    }

    @Override
    public String getAddress()
    {
        return convertTypeToInterface(address);
    }

    @Override
    public void setAddress(String address)
    {
        this.address = convertInterfaceToType(address);
    }

    @Override
    public String getName()
    {
        return convertTypeToInterface(name);
    }

    @Override
    public void setName(String name)
    {
        this.name = convertInterfaceToType(name);
    }

    @Override
    public String get_id()
    {
        return convertTypeToInterface(_id);
    }

    @Override
    public void set_id(String _id)
    {
        this._id = convertInterfaceToType(_id);
    }

    /**
     * Returns the interface class itself, not an instance, typed as the raw Class the override
     * declares.
     */
    @Override
    public Class tikNativeInterface()
    {
        return ILocation.class;
    }

    private String tikCPPType()
    {
        return "Tik::Model::Location";
    }
}
