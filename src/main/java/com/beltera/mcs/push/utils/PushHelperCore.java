/*
 * Empty abstract class; it declares no fields or methods for subclasses.
 */
package com.beltera.mcs.push.utils;

public abstract class PushHelperCore {

}
