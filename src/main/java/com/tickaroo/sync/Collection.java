/*
 * Paged result model: a total count, an offset, an id, an items array and a facets array. Facets
 * are Collection[], so a collection can nest further collections. Items are typed WriteModel[], so
 * any model subclass can appear in one list. Both arrays pass through WriteModel's array
 * converters, and scalars pass through its single-value pair.
 */
package com.tickaroo.sync;

public class Collection extends WriteModel implements ICollection {
    private Collection[] facets ;
    private WriteModel[] items ;
    private int offset ;
    private int total ;
    private String _id ;

    public ICollection[] getFacets(){
        return  (ICollection[]) convertTypeToInterfaceArray(facets, ICollection[].class);
    }
    public void setFacets( ICollection[] facets) {

        this.facets = (Collection[])(Collection[])convertInterfaceToTypeArray(facets, Collection[].class) ;
    }
    public IWriteModel[] getItems(){
        return  (IWriteModel[]) convertTypeToInterfaceArray(items, IWriteModel[].class);
    }
    public void setItems( IWriteModel[] items) {

        // Because the target is WriteModel[], items of different model classes can share this
        // array.
        this.items = (WriteModel[])(WriteModel[])convertInterfaceToTypeArray(items, WriteModel[].class) ;
    }
    public int getOffset(){
        return (int)convertTypeToInterface(offset);
    }
    public void setOffset(int offset) {

        // Offset and total are stored as given; nothing here checks that offset is within total.
        this.offset = (Integer)convertInterfaceToType(offset);
    }
    public int getTotal(){
        return (int)convertTypeToInterface(total);
    }
    public void setTotal(int total) {

        this.total = (Integer)convertInterfaceToType(total);
    }
    public String get_id(){
        return (String)convertTypeToInterface(_id);
    }
    public void set_id(String _id) {

        this._id = (String)convertInterfaceToType(_id);
    }

    @Override
        public Class tikNativeInterface() {
            return ICollection.class;
        }
    
        private String tikCPPType(){
            return "Tik::Model::Collection";
        }
    }
