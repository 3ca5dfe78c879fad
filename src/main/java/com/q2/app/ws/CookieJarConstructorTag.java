/*
 * Empty abstract marker type passed to UUXCookieJar's public constructor, which ignores it.
 */
package com.q2.app.ws;

public abstract class CookieJarConstructorTag {
}
