/*
 * Model pairing a list of modifications with a list of undo modifications and a has_undo flag.
 * Both lists are stored as BasicModification[] from the modification package and exposed as
 * IBasicModification[] through WriteModel's array converters. The flag is a separate field:
 * nothing here keeps it in step with whether undo_modifications holds any entries.
 */
package com.tickaroo.sync;

import com.tickaroo.sync.modification.BasicModification;
import com.tickaroo.sync.modification.IBasicModification;

public class ChangeSet extends WriteModel implements IChangeSet {
    private BasicModification[] undo_modifications ;
    private boolean has_undo ;
    private BasicModification[] modifications ;

    public boolean getHasUndo(){
        return (boolean)convertTypeToInterface(has_undo);
    }
    public void setHasUndo(boolean has_undo) {

        // Setting the flag does not touch either modification array, and setting the arrays does
        // not change the flag.
        this.has_undo = (Boolean)convertInterfaceToType(has_undo);
    }
    public IBasicModification[] getUndoModifications(){
        return  (IBasicModification[]) convertTypeToInterfaceArray(undo_modifications, IBasicModification[].class);
    }
    public void setUndoModifications( IBasicModification[] undo_modifications) {

        // Converted to the concrete BasicModification[] before storage, the same way as
        // modifications.
        this.undo_modifications = (BasicModification[])(BasicModification[])convertInterfaceToTypeArray(undo_modifications, BasicModification[].class) ;
    }
    public IBasicModification[] getModifications(){
        return  (IBasicModification[]) convertTypeToInterfaceArray(modifications, IBasicModification[].class);
    }
    public void setModifications( IBasicModification[] modifications) {

        this.modifications = (BasicModification[])(BasicModification[])convertInterfaceToTypeArray(modifications, BasicModification[].class) ;
    }

    @Override
        public Class tikNativeInterface() {
            return IChangeSet.class;
        }
    
        private String tikCPPType(){
            return "Tik::Model::ChangeSet";
        }
    }
