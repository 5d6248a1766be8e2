/*
 * Model carrying a single error message string, read and written through WriteModel's
 * convertTypeToInterface and convertInterfaceToType like the other models.
 */
package com.tickaroo.sync;

public class ApiError extends WriteModel implements IApiError {
    private String message ;

    public String getMessage(){
        return (String)convertTypeToInterface(message);
    }
    public void setMessage(String message) {

        this.message = (String)convertInterfaceToType(message);
    }

    @Override
        public Class tikNativeInterface() {
            return IApiError.class;
        }
    
        private String tikCPPType(){
            return "Tik::Model::ApiError";
        }
    }
