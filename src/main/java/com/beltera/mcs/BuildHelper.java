/*
 * Non-instantiable holder of one constant flag, INCLUDE, always true.
 */
package com.beltera.mcs;

public class BuildHelper {

    public static final boolean INCLUDE = true;


    private BuildHelper(){

    }
}
