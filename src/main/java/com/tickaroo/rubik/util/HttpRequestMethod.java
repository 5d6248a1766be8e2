/*
 * Names the HTTP methods GET, POST and PUT for building requests.
 */
package com.tickaroo.rubik.util;

public enum HttpRequestMethod {
    GET, POST, PUT
}
