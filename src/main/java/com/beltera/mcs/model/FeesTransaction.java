/*
 * Carries one fee transaction as a mutable record of an amount, two descriptions and a date held
 * as a String, with getters, setters and chaining with* methods that return the same instance.
 * toString builds a one-line text by placing runtime-decoded labels before the field values.
 */
package com.beltera.mcs.model;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

/*
Defines a fee transaction: its date, descriptions and amount.
 */

public class FeesTransaction
{
  /**
   * Boxed, so an amount that was never set is null rather than 0.0.
   */
  private Double amount;
  private String shortDescription;
  /**
   * Stored as the text it was given; nothing here parses or checks it.
   */
  private String transactionDate;
  private String transactionDescription;


  public Double getAmount()
  {
    return this.amount;
  }

  public String getShortDescription()
  {
    return this.shortDescription;
  }

  public String getTransactionDate()
  {
    return this.transactionDate;
  }

  public String getTransactionDescription()
  {
    return this.transactionDescription;
  }

  public void setAmount( Double amount )
  {
    this.amount = amount;
  }

  public void setShortDescription( String shortDescription )
  {
    this.shortDescription = shortDescription;
  }

  public void setTransactionDate( String transactionDate )
  {
    this.transactionDate = transactionDate;
  }

  public void setTransactionDescription( String transactionDescription )
  {
    this.transactionDescription = transactionDescription;
  }

  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    // field labels are decoded at runtime
    int key = StringDecryptor.key();
    // Each label comes from StringDecryptor.decrypt with a fixed index, and a fresh key is fetched
    // before every label. The second argument is chosen by whether the key times a small factor
    // divides evenly by the key.
    builder.append( StringDecryptor.decrypt( 6, key * 3 % key == 0 ? "" : StringDecryptor.decrypt( 115, "" ) ) );
    // Fields print in this order: date, transaction description, short description, amount; each
    // of the three strings is followed by a single quote.
    builder.append( this.transactionDate );
    builder.append( '\'' );
    key = StringDecryptor.key();
    builder.append( StringDecryptor.decrypt( 1479, key * 3 % key != 0 ? StringDecryptor.decrypt( 71, "" ) : "" ) );
    builder.append( this.transactionDescription );
    builder.append( '\'' );
    key = StringDecryptor.key();
    builder.append( StringDecryptor.decrypt( 104, key * 4 % key != 0 ? StringDecoder.decode( "", 22 ) : "" ) );
    builder.append( this.shortDescription );
    builder.append( '\'' );
    key = StringDecryptor.key();
    builder.append( StringDecryptor.decrypt( 5, key * 3 % key == 0 ? "" : StringDecryptor.decrypt( 30, "" ) ) );
    // The amount gets no quote and the text ends with '}'; a null field prints as the word null.
    return builder.append( this.amount ).append( '}' ).toString();
  }

  public FeesTransaction withAmount( Double amount )
  {
    setAmount( amount );
    return this;
  }

  public FeesTransaction withShortDescription( String shortDescription )
  {
    setShortDescription( shortDescription );
    return this;
  }

  /**
   * Assigns the field directly, while the other with* methods go through their setters; the effect
   * is the same as long as setTransactionDate only assigns.
   */
  public FeesTransaction withTransactionDate( String transactionDate )
  {   
      this.transactionDate = transactionDate;
    return this;
  }

  public FeesTransaction withTransactionDescription( String transactionDescription )
  {
    setTransactionDescription( transactionDescription );
    return this;
  }
}
