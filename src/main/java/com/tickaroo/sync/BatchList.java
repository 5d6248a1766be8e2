/*
 * Wrapper model around an array of batches, stored as Batch[] and converted to and from IBatch[]
 * by WriteModel's array converters, which are given the target array class.
 */
package com.tickaroo.sync;

public class BatchList extends WriteModel implements IBatchList {
    private Batch[] batches ;

    public IBatch[] getBatches(){
        return  (IBatch[]) convertTypeToInterfaceArray(batches, IBatch[].class);
    }
    public void setBatches( IBatch[] batches) {

        this.batches = (Batch[])(Batch[])convertInterfaceToTypeArray(batches, Batch[].class) ;
    }

    @Override
        public Class tikNativeInterface() {
            return IBatchList.class;
        }
    
        private String tikCPPType(){
            return "Tik::Model::BatchList";
        }
    }
