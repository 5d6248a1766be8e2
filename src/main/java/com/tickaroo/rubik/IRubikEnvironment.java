package com.tickaroo.rubik;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.ObjectFactory;
import com.tickaroo.rubik.i18n.IRubikLocale;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.sync.IApi;
import com.tickaroo.sync.INativeObject;
import com.tickaroo.sync.IObjectFactory;
import com.tickaroo.sync.IWriteModel;

/**
 * The Environment of Rubik that controls the specific functionality of each
 * implementation
 * 
 * 
 */
@JsType
public interface IRubikEnvironment {

	/**
	 * Returns the application id
	 * 
	 * @return
	 */
	public String getAppId();

	/**
	 * Returns the user id
	 * 
	 * @return
	 */
	public String getUserId();

	/**
	 * Performs a logging
	 * 
	 * @param message
	 */
	public void log(String message);

	/**
	 * Persists a key value
	 * 
	 * @param key
	 * @param value
	 */
	public void persistPreference(String key, String value);

	/**
	 * Retrieves a string value
	 * 
	 * @param key
	 * @return
	 */
	public String retrievePreference(String key);

	/**
	 * Returns an implementation of a write object factory
	 * 
	 * @return
	 */
	public IObjectFactory getWriteFactory();

	/**
	 * Returns an implementation of the api object factory
	 * 
	 * @return
	 */
	public ObjectFactory getApiFactory();

	/**
	 * Informs about the locale
	 * 
	 * @return
	 */
	public IRubikLocale locale();

	/**
	 * Creates a new HTTP request with a write model over network
	 * 
	 * @param method
	 * @param url
	 * @param model
	 * @param callback
	 * @return
	 */
	public Cancellable makeWriteApiRequest(HttpRequestMethod method, String url, IWriteModel model,
			HttpResponseCallback<IWriteModel> callback);

	/**
	 * Creates a new HTTP request with a read model over network
	 * 
	 * @param method
	 * @param url
	 * @param model
	 * @param callback
	 * @return
	 */
	public Cancellable makeApiRequest(HttpRequestMethod method, String url, IWriteModel model,
			HttpResponseCallback<IApiObject> callback);

	/**
	 * Returns an independent api implementation to use
	 * 
	 * @return
	 */
	public IApi getGameManager();

	/**
	 * Returns a runtime model class reference type behind the given obj if
	 * there is one
	 * 
	 * @param obj
	 * @return
	 */
	public Class<? extends INativeObject> typeOf(INativeObject obj);

	/**
	 * Returns the used Push manager
	 * 
	 * @return
	 */
	public IPushManager getPushManager();

}
