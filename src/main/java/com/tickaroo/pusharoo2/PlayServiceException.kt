/*
 * Exception that carries an integer error code for the caller to inspect.
 */
package com.tickaroo.pusharoo2

class PlayServiceException(val errorCode: Int) : Exception()
