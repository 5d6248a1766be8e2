/*
 * Fetches one result from a location endpoint and passes it to a single callback. setValue stores
 * the input, getData builds the URL and issues a GET request, and handleOnRequestComplete clears
 * the pending request and calls the callback. At most one request is tracked, because each getData
 * cancels the previous one first.
 */
package com.tickaroo.rubik.util;

import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.ILocation;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;

public class ApiCallController<T> implements Cancellable, IApiCallController<T>{

    /**
     * Each constant fixes the ApiEndpoint that getData requests; only Location sends query
     * parameters.
     */
    public enum EnpointType {
        Location(ApiEndpoint.LocationGeocode), LocationCurrent(ApiEndpoint.LocationCurrent);
        
        private ApiEndpoint endpoint;

        private EnpointType(ApiEndpoint endpoint) {
            this.endpoint = endpoint;
        }

        public ApiEndpoint getEndpoint() {
            return endpoint;
        }
    }
    
    
    private final IRubikEnvironment environment;
    private final EnpointType enpointType;

    private T value;
    private final Handler<T> callback;
    /**
     * Handle of the request in flight, or null when none is pending; set by getData and cleared
     * when a response arrives.
     */
    private Cancellable currentRequest;


    public ApiCallController(IRubikEnvironment environment, EnpointType enpointType, Handler<T> callback) {
        this.environment = environment;
        this.enpointType = enpointType;
        this.callback = callback;
    }
    
    @Override
    public void setValue(T value) {
        this.value = value;
    }
    
    @Override
    public void getData() {
        cancel();
        ParamsBuilder builder = new ParamsBuilder();
        // For Location the value must be an ILocation or the cast throws; with no value, or for
        // LocationCurrent, the URL gets no query string.
        if (enpointType == EnpointType.Location && value != null) {
            ILocation location = (ILocation) value;
            builder.addParam("address", location.getAddress());
            builder.addParam("city", location.getCity());
            builder.addParam("zip", location.getZip());
            builder.addParam("state", location.getState());
            builder.addParam("country", location.getCountry());
            builder.addParam("lat", location.getLat());
            builder.addParam("lng", location.getLng());
        }
        String url = enpointType.getEndpoint().getEndpointPathWithParams(builder);
        currentRequest = environment.makeApiRequest(HttpRequestMethod.GET, url, null, new HttpResponseCallback<IApiObject>() {
            @Override
            public void onRequestComplete(HttpResponse<IApiObject> response) {
                handleOnRequestComplete(response);
            }
            
        });
    }
    
    private void handleOnRequestComplete(HttpResponse<IApiObject> response) {
        currentRequest = null;
        // Any status other than 200 is passed on as null; a 200 response's entity is cast to T
        // without a check.
        if (response.getStatus() == 200) {
            callback.handle((T) response.getEntity());
        } else {
            callback.handle(null);
        }
    }

    @Override
    public boolean cancel() {
        // Returns false when nothing is pending; otherwise returns the result of cancelling the
        // tracked request.
        return currentRequest != null ? currentRequest.cancel() : false;
    }

}
