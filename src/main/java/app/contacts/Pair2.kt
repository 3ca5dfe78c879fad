/*
 * Holds two mutable, nullable values of any type.
 */
package app.contacts

data class Pair2(var a : Any?, var b : Any?){
    /**
     * The Int argument is ignored; both values start null.
     */
    constructor(i : Int) : this(b = null, a = null)
}
