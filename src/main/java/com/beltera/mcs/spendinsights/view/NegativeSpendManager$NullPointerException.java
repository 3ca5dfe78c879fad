/*
 * Declares an unchecked exception that has only the implicit no-argument constructor.
 */
package com.beltera.mcs.spendinsights.view;

public class NegativeSpendManager$NullPointerException extends RuntimeException {}
